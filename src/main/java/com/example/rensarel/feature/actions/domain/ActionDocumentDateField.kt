/*
 * Ties each document date field to a display title and a parameter section and key.
 */
package com.example.rensarel.feature.actions.domain

enum class ActionDocumentDateField(
    val title: String,
    val paramSection: ActionDocumentParamSection,
    val paramKey: ActionDocumentParamKey
) {
    /**
     * Only entry; it lives in the TO section under the key of the same name.
     */
    ISSUE_PLANNED_RETURN_DATE(
        title = "Плановая дата возврата",
        paramSection = ActionDocumentParamSection.TO,
        paramKey = ActionDocumentParamKey.ISSUE_PLANNED_RETURN_DATE
    )
}
