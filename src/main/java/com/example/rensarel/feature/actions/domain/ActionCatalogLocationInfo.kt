/*
 * Pairs a catalog location's level with whether it has nested children.
 */
package com.example.rensarel.feature.actions.domain

data class ActionCatalogLocationInfo(
    val level: ActionCatalogLocationLevel,
    val hasChildren: Boolean
)
