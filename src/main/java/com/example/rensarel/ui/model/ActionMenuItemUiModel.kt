/*
 * Holds the display data for one action-menu row. Only id and actionTypeLabel are required, viewed
 * defaults to true, and every other field defaults to null.
 */
package com.example.rensarel.ui.model

data class ActionMenuItemUiModel(
    val id: String,
    val code: String? = null,
    val creationDate: String? = null,
    val actionType: ActionTypeUi? = null,
    val actionStatusId: ActionStatusUi? = null,
    val viewed: Boolean = true,
    val actionTypeLabel: String,
    val participantName: String? = null,
    val fromLabel: String? = null,
    val fromName: String? = null,
    val toLabel: String? = null,
    val toName: String? = null,
    val accountingObjectsCount: Int? = null
)
