package com.example.rensarel.ui.model

/**
 * A reason for a manual status change in an inventory sheet.
 */
data class ManualInputReasonUiModel(
    val id: String,
    val name: String,
)
