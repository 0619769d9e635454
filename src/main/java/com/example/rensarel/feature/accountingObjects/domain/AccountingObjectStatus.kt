/*
 * The fixed set of values an accounting object's status can take.
 */
package com.example.rensarel.feature.accountingObjects.domain

enum class AccountingObjectStatus {
  AVAILABLE,
  GIVEN,
  REVIEW,
  REPAIR,
  DECOMMISSIONED,
  TRANSIT,
  WRITTEN_OFF,
  RESERVED,
}
