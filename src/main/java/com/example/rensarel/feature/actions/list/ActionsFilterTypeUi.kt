/*
 * Kinds of values a filter category draws its options from.
 */
package com.example.rensarel.feature.actions.list

internal enum class ActionsFilterTypeUi {
    EMPLOYEE,
    BALANCE_UNIT,
    STRUCTURAL_UNIT,
    STATUS
}
