/*
 * One page of filter items; page and total stay null when not supplied.
 */
package com.example.rensarel.feature.actions.domain

data class ActionsFilterItemsPage(
    val items: List<ActionsFilterItem>,
    val page: Int? = null,
    val total: Int? = null
)
