/*
 * Fetches one page of a category's top filter list: the roots when no parent is open, otherwise
 * the open parent's children with its location level.
 */
package com.example.rensarel.feature.accountingObjects.list

import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterType

internal class AccountingObjectsFilterValuesResult(
    private val component: AccountingObjectsComponent,
    private val definition: AccountingObjectsFilterDefinition,
    private val page: Int,
    private val currentParentValue: AccountingObjectsComponentState.FilterValue?,
) {
    suspend operator fun invoke() = component.accountingObjectsInteractor.getAccountingObjectsFilterItems(
        type = AccountingObjectsFilterType.valueOf(definition.type.name),
        page = page,
        size = FilterPaginationPageSize,
        parentId = currentParentValue?.value,
        parentLocationLevel = currentParentValue?.locationLevel,
    )
}
