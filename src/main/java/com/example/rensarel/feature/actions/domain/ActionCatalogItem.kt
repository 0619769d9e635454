/*
 * Catalog entry with id and title plus optional employee, structural unit and location details.
 */
package com.example.rensarel.feature.actions.domain

data class ActionCatalogItem(
    val id: String,
    val title: String,
    val employeeInfo: ActionCatalogEmployeeInfo? = null,
    val structuralUnitInfo: ActionCatalogStructuralUnitInfo? = null,
    val locationInfo: ActionCatalogLocationInfo? = null,
)
