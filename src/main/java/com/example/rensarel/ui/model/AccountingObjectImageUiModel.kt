/*
 * Holds one image of an accounting object for display; fileName falls back to id unless given.
 */
package com.example.rensarel.ui.model

data class AccountingObjectImageUiModel(
    val id: String,
    val accountingObjectId: String,
    val fileName: String = id,
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val mainImage: Boolean = false,
    val deleted: Boolean = false
)
