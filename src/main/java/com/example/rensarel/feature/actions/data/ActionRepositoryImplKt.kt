package com.example.rensarel.feature.actions.data

import com.example.rensarel.feature.actions.domain.ReturnSide
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail

private const val RelocationAccountingObjectsObjectTypeId = "ACCOUNTING_OBJECTS"

private const val StructuralUnitRootParentId = "\u0000"

/**
 * RETURN actions on the returning side send no operation side; all other actions send
 * operationSideId.
 */
fun ActionDetail.operationSideForRequest(): String? {
    val side = operationSideId
    if (actionTypeId != "RETURN") return side
    return if (ReturnSide.fromId(returnSideId) == ReturnSide.RETURNING) null else side
}
