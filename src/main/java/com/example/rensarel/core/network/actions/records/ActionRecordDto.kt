/*
 * Network record of one action, carrying its ids, insert and update details, and optional nested
 * ActionDto and AccountingObjectDto.
 */
package com.example.rensarel.core.network.actions.records

import com.example.rensarel.core.network.accountingObject.AccountingObjectDto
import com.example.rensarel.core.network.actions.ActionDto
import kotlinx.serialization.Serializable

/**
 * Only id and deleted lack defaults, so decoding fails if either is missing, while every other
 * field falls back to null.
 */
@Serializable
class ActionRecordDto(
    val id: String,
    val deleted: Boolean,
    val version: Int? = null,
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val actionId: String? = null,
    val accountingObjectId: String? = null,
    val extendedAction: ActionDto? = null,
    val extendedAccountingObject: AccountingObjectDto? = null
)
