/*
 * Nullable employee details for a catalog item; both ids default to null.
 */
package com.example.rensarel.feature.actions.domain

data class ActionCatalogEmployeeInfo(
    val tabNumber: String?,
    val organization: String?,
    val structuralUnit: String?,
    val organizationId: String? = null,
    val structuralUnitId: String? = null,
)
