/*
 * Holds an ordered list of catalog items forming a location path.
 */
package com.example.rensarel.feature.actions.domain

data class ActionCatalogLocationPath(
    val items: List<ActionCatalogItem>
)
