/*
 * Groups action menu items under one display label, identified by a string key.
 */
package com.example.rensarel.ui.model

data class ActionsDateGroupUiModel(
    val key: String,
    val label: String,
    val items: List<ActionMenuItemUiModel>
)
