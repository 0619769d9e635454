/*
 * Three list load failure kinds: refresh, first load and next page.
 */
package com.example.rensarel.feature.accountingObjects.list

enum class AccountingObjectsError {
    RefreshFailed,
    LoadFailed,
    NextPageFailed,
}
