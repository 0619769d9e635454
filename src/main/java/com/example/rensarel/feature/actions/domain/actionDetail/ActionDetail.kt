package com.example.rensarel.feature.actions.domain.actionDetail

import com.example.rensarel.feature.actions.domain.OperationSide
import com.example.rensarel.feature.actions.domain.ReturnSide

/**
 * operationSideId defaults to the enum name of the operationSide actually passed, not always
 * IN_ORGANISATION, because a default may read earlier parameters. A caller who sets operationSide
 * but not operationSideId gets matching values. Passing null is still allowed. fromParams and toParams
 * have no defaults and must always be supplied.
 */
data class ActionDetail(
    val id: String,
    val deleted: Boolean,
    val version: Int? = null,
    val title: String,
    val operationSide: OperationSide = OperationSide.IN_ORGANISATION,
    val operationSideId: String? = operationSide.name,
    val returnSideId: String = ReturnSide.RECEIVING.id,
    val fromParamsTitle: String = "Откуда",
    val toParamsTitle: String = "Куда",
    val dateInsert: String? = null,
    val dateUpdate: String? = null,
    val catalogItemName: String? = null,
    val code: String? = null,
    val userInserted: String? = null,
    val userUpdated: String? = null,
    val creationDate: String? = null,
    val completionDate: String? = null,
    val plannedReturnDate: String? = null,
    val internalNumber: String? = null,
    val structuralUnitId: String? = null,
    val locationFromId: String? = null,
    val locationToId: String? = null,
    val molId: String? = null,
    val employeeId: String? = null,
    val exploitingId: String? = null,
    val actionStatusId: String? = null,
    val actionTypeId: String? = null,
    val objectTypeId: String? = null,
    val structuralUnitFromId: String? = null,
    val structuralUnitToId: String? = null,
    val comment: String? = null,
    val balanceUnitId: String? = null,
    val molReceivingId: String? = null,
    val actionBaseId: String? = null,
    val plantFromId: String? = null,
    val plantToId: String? = null,
    val storeFromId: String? = null,
    val storeToId: String? = null,
    val balanceUnitFromId: String? = null,
    val balanceUnitToId: String? = null,
    val projectId: String? = null,
    val counterpartyId: String? = null,
    val hasFile: Boolean? = false,
    val fromParams: List<ActionParam>,
    val toParams: List<ActionParam>,
) {
    // This is declared in the body, so it is left out of equals, hashCode, copy and toString, and
    // is read from operationSide on every access.
    val operationSideTitle: String get() = operationSide.title
}
