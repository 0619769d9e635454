/*
 * Names the four kinds of filter offered for actions.
 */
package com.example.rensarel.feature.actions.domain

enum class ActionsFilterType {
    EMPLOYEE,
    BALANCE_UNIT,
    STRUCTURAL_UNIT,
    STATUS
}
