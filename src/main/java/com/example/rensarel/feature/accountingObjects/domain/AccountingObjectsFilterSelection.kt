/*
 * Holds the chosen id for each filter category, where null means nothing is chosen in that
 * category. Because it is a data class, it compares by value and supports copy() for changing one
 * category.
 */
package com.example.rensarel.feature.accountingObjects.domain

data class AccountingObjectsFilterSelection(
  val organizationId: String? = null,
  val departmentId: String? = null,
  val organizationalUnitId: String? = null,
  val locationId: String? = null,
  val molId: String? = null,
  val exploitingId: String? = null,
  val statusId: String? = null,
  val assetTypeId: String? = null,
) {
  /**
   * True only when all eight ids are null; for example, setting just statusId makes it false.
   */
  val isEmpty: Boolean
    get() = organizationId == null &&
      departmentId == null &&
      organizationalUnitId == null &&
      locationId == null &&
      molId == null &&
      exploitingId == null &&
      statusId == null &&
      assetTypeId == null
}
