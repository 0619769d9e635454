/*
 * Holds a location catalog entry's level and whether it has child entries.
 */
package com.example.rensarel.ui.model

data class ActionCatalogLocationInfoUiModel(
    val level: LocationLevelUi,
    val hasChildren: Boolean
)
