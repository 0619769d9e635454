/*
 * Enumerates the seven catalog kinds, from employees through to locations.
 */
package com.example.rensarel.feature.actions.domain

enum class ActionCatalogType {
    EMPLOYEE,
    BALANCE_UNIT,
    STRUCTURAL_UNIT,
    COUNTERPARTY,
    PLANT,
    PROJECT,
    LOCATION
}
