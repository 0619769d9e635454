/*
 * Network failure kinds for list loads: refresh, first load, next page.
 */
package com.example.rensarel.feature.accountingObjects.list

enum class AccountingObjectsComponentError {
    RefreshFailed,
    LoadFailed,
    NextPageFailed,
}
