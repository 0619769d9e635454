/*
 * Names the modes in which the accounting objects list can be shown.
 */
package com.example.rensarel.feature.accountingObjects.list

enum class AccountingObjectsListType {
    All,
    Employee,
    GiveSelection,
    ReturnSelection,
    MoveSelection,
}
