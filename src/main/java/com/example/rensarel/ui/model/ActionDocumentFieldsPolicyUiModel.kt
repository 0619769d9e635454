/*
 * Marks which document fields and date fields are editable. canEdit checks set membership, so the
 * empty defaults leave every field read-only.
 */
package com.example.rensarel.ui.model

data class ActionDocumentFieldsPolicyUiModel(
    val editableFields: Set<ActionDocumentFieldUi> = emptySet(),
    val editableDateFields: Set<ActionDocumentDateFieldUi> = emptySet()
) {
    fun canEdit(field: ActionDocumentFieldUi): Boolean = editableFields.contains(field)

    fun canEdit(field: ActionDocumentDateFieldUi): Boolean = editableDateFields.contains(field)
}
