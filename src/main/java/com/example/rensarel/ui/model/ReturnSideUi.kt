package com.example.rensarel.ui.model

enum class ReturnSideUi(
    val id: String,
    val title: String,
) {
    /**
     * fromId compares against id, not the entry name.
     */
    RECEIVING("RECEIVING", "Я принимаю"),
    RETURNING("RETURNING", "Я возвращаю");

    companion object {
        // Matches the trimmed, upper-cased id; unknown or null ids fall back to RECEIVING.
        fun fromId(id: String?): ReturnSideUi {
            // An id of " returning " becomes "RETURNING" and matches RETURNING, while an empty id
            // falls back.
            val normalized = id?.trim()?.uppercase()
            return entries.firstOrNull { it.id == normalized } ?: RECEIVING
        }
    }
}
