/*
 * Names the filter kinds whose selectable items are fetched page by page.
 */
package com.example.rensarel.feature.accountingObjects.domain

enum class AccountingObjectsFilterType {
    ORGANIZATION,
    DEPARTMENT,
    ORGANIZATIONAL_UNIT,
    LOCATION,
    MOL,
    EXPLOITING,
    STATUS,
    ASSET_TYPE
}
