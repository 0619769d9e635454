/*
 * One page of filter options; page and total stay null unless they are given.
 */
package com.example.rensarel.feature.accountingObjects.domain

data class AccountingObjectsFilterItemsPage(
  val items: List<AccountingObjectsFilterItem>,
  val page: Int? = null,
  val total: Int? = null,
)
