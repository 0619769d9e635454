/*
 * Fetches one page of child filter items below a given parent of a category, sending the parent's
 * location level and the shared filter page size.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterType

internal class AccountingObjectsFilterChildrenResult(
    private val component: AccountingObjectsComponent,
    private val definition: AccountingObjectsFilterDefinition,
    private val page: Int,
    private val parentId: String?,
    private val parentValue: AccountingObjectsComponentState.FilterValue,
) {
    suspend operator fun invoke() = component.accountingObjectsInteractor.getAccountingObjectsFilterItems(
        type = AccountingObjectsFilterType.valueOf(definition.type.name),
        page = page,
        size = FilterPaginationPageSize,
        parentId = parentId,
        parentLocationLevel = parentValue.locationLevel,
    )
}
