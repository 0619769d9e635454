/*
 * The values that a filter option's locationLevel can take.
 */
package com.example.rensarel.feature.accountingObjects.domain

enum class AccountingObjectsFilterLocationLevel {
  BUILDING,
  FLOOR,
  PREMISES,
  WORK_PLACE,
}
