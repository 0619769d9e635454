/*
 * Return directions, each pairing an id string with a Russian title.
 */
package com.example.rensarel.feature.actions.domain

enum class ReturnSide(
	val id: String,
	val title: String,
) {
	RECEIVING(
		id = "RECEIVING",
		title = "Я принимаю",
	),
	RETURNING(
		id = "RETURNING",
		title = "Я возвращаю",
	);

	companion object {
		/**
		 * Trims and upper-cases the id before matching, so " returning " yields RETURNING; null or
		 * unknown ids fall back to RECEIVING.
		 */
		fun fromId(id: String?): ReturnSide {
			val normalizedId = id?.trim()?.uppercase()
			return entries.firstOrNull { it.id == normalizedId } ?: RECEIVING
		}
	}
}
