package com.example.rensarel.feature.actions.domain

/**
 * One choice of an actions list filter: the id sent to the server and the title shown.
 */
data class ActionsFilterItem(
    val id: String,
    val title: String,
)
