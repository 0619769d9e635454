/*
 * One selectable filter value with its title and chosen flag.
 */
package com.example.rensarel.feature.actions.list

data class ActionsFilterOption(
    val value: String,
    val title: String,
    val isSelected: Boolean,
)
