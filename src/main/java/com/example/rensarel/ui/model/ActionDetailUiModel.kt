/*
 * Holds the detail-screen state of one action document as an immutable value: identity, deletion
 * flag and version, the side of the operation, titles for the two parameter groups, audit strings,
 * many optional reference ids, the from and to parameter lists, and the document field policy with
 * its required field sets. Changes are made by copying with new values. A model built without the
 * required sets or the fill flag carries empty sets and a flag of true. The only derived value is
 * the side title, which is read from the side at each access.
 */
package com.example.rensarel.ui.model

/**
 * The operationSideId default is the enum name of whatever operationSide is passed, since defaults
 * may read earlier parameters. copy(operationSide = ...) keeps the old operationSideId unless that
 * is passed as well. fromParams and toParams have no defaults and must always be given.
 */
data class ActionDetailUiModel(
    val id: String,
    val deleted: Boolean,
    val version: Int? = null,
    val title: String,
    val operationSide: OperationSideUi = OperationSideUi.IN_ORGANISATION,
    val operationSideId: String? = operationSide.name,
    val returnSideId: String = ReturnSideUi.RECEIVING.id,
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
    val fromParams: List<ActionParamUiModel>,
    val toParams: List<ActionParamUiModel>,
    val documentFieldsPolicy: ActionDocumentFieldsPolicyUiModel = ActionDocumentFieldsPolicyUiModel(),
    val requiredFields: Set<ActionDocumentFieldUi> = emptySet(),
    val requiredDateFields: Set<ActionDocumentDateFieldUi> = emptySet(),
    val hasFilledRequiredDocumentFields: Boolean = true,
) {
    // Computed on each read, so after copy(operationSide = ...) it follows the new side, while
    // operationSideId keeps its old value. Being declared in the body, it is left out of the
    // generated equals, hashCode, copy and toString.
    val operationSideTitle: String
        get() = operationSide.title
}
