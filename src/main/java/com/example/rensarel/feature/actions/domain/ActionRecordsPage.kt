/*
 * Pairs one list of action records with optional page number and total.
 */
package com.example.rensarel.feature.actions.domain

class ActionRecordsPage(
    val items: List<ActionRecord>,
    val page: Int? = null,
    val total: Int? = null
)
