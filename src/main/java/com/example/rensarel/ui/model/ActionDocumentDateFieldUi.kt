/*
 * Names the date fields of an action document; there is currently one.
 */
package com.example.rensarel.ui.model

enum class ActionDocumentDateFieldUi {
    ISSUE_PLANNED_RETURN_DATE
}
