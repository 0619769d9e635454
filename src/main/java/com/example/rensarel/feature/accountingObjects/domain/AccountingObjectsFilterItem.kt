/*
 * One selectable filter option; locationLevel stays null unless it is passed in.
 */
package com.example.rensarel.feature.accountingObjects.domain

data class AccountingObjectsFilterItem(
  val id: String,
  val title: String,
  val hasChildren: Boolean = false,
  val locationLevel: AccountingObjectsFilterLocationLevel? = null,
)
