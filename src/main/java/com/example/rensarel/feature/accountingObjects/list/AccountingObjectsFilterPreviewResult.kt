/*
 * Counts objects for the filter sheet preview by turning pending filters into a selection and
 * loading page 0 with the given query.
 */
package com.example.rensarel.feature.accountingObjects.list

internal class AccountingObjectsFilterPreviewResult(
    private val component: AccountingObjectsComponent,
    private val searchQuery: String?,
    private val pendingFilters: Map<String, String>,
) {
    suspend operator fun invoke() = component.toAccountingObjectsFilterSelection(pendingFilters).let { selection ->
        component.loadAccountingObjects(
            page = 0,
            query = searchQuery,
            filters = selection,
        )
    }
}
