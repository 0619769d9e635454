/*
 * Holds one page of action menu items; the page number and total are optional and default to null.
 */
package com.example.rensarel.feature.actions.domain

class ActionsPage(
    val items: List<ActionMenuItem>,
    val page: Int? = null,
    val total: Int? = null,
)
