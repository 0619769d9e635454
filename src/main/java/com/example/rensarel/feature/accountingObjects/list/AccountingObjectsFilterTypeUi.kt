/*
 * Lists the filter kinds; each filter definition entry carries one.
 */
package com.example.rensarel.feature.accountingObjects.list

internal enum class AccountingObjectsFilterTypeUi {
    ORGANIZATION,
    DEPARTMENT,
    ORGANIZATIONAL_UNIT,
    LOCATION,
    MOL,
    EXPLOITING,
    STATUS,
    ASSET_TYPE,
}
