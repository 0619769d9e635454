/*
 * Holds nullable employee details; only the two id fields may be omitted, defaulting to null.
 */
package com.example.rensarel.ui.model

data class ActionCatalogEmployeeInfoUiModel(
    val tabNumber: String?,
    val organization: String?,
    val structuralUnit: String?,
    val organizationId: String? = null,
    val structuralUnitId: String? = null,
)
