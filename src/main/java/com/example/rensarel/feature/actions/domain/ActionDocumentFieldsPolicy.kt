/*
 * Decides which document fields and date fields may be edited: canEdit checks membership in the
 * matching set. hasEditableFields is false only when both sets are empty, which is the default.
 */
package com.example.rensarel.feature.actions.domain

data class ActionDocumentFieldsPolicy(
    val editableFields: Set<ActionDocumentField> = emptySet(),
    val editableDateFields: Set<ActionDocumentDateField> = emptySet()
) {
    val hasEditableFields: Boolean
        get() = editableFields.isNotEmpty() || editableDateFields.isNotEmpty()

    fun canEdit(field: ActionDocumentField): Boolean = field in editableFields

    fun canEdit(field: ActionDocumentDateField): Boolean = field in editableDateFields
}
