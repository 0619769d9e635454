/*
 * Bundles a list of action menu items under a key and a display label.
 */
package com.example.rensarel.feature.actions.domain

class ActionsDateGroup(
    val key: String,
    val label: String,
    val items: List<ActionMenuItem>
)
