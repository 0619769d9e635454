/*
 * Immutable value that describes one action entry; equality, hashing and copy come from all of its
 * constructor fields.
 */
package com.example.rensarel.feature.actions.domain

/**
 * Only id and actionTypeLabel must be given; every other field defaults to null, except viewed,
 * which defaults to true.
 */
data class ActionMenuItem(
    val id: String,
    val code: String? = null,
    val creationDate: String? = null,
    val actionType: ActionType? = null,
    val actionStatusId: ActionStatus? = null,
    val viewed: Boolean = true,
    val actionTypeLabel: String,
    val participantName: String? = null,
    val fromLabel: String? = null,
    val fromName: String? = null,
    val toLabel: String? = null,
    val toName: String? = null,
    val accountingObjectsCount: Int? = null
)
