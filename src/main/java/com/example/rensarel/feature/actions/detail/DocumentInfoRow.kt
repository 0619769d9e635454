/*
 * One label and value line of document details, with display flags. By default it is multiline and
 * not strong, placeholder or required, and it carries neither an editable field nor a date field.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.ui.model.ActionDocumentDateFieldUi
import com.example.rensarel.ui.model.ActionDocumentFieldUi

internal data class DocumentInfoRow(
    val label: String,
    val value: String,
    val strong: Boolean = false,
    val isPlaceholder: Boolean = false,
    val isRequired: Boolean = false,
    val multiline: Boolean = true,
    val editableField: ActionDocumentFieldUi? = null,
    val dateField: ActionDocumentDateFieldUi? = null,
)
