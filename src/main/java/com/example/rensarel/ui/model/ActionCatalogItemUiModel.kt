/*
 * Holds one catalog entry: its id and title, plus optional employee, structural-unit or location
 * details, each null by default.
 */
package com.example.rensarel.ui.model

data class ActionCatalogItemUiModel(
    val id: String,
    val title: String,
    val employeeInfo: ActionCatalogEmployeeInfoUiModel? = null,
    val structuralUnitInfo: ActionCatalogStructuralUnitInfoUiModel? = null,
    val locationInfo: ActionCatalogLocationInfoUiModel? = null
)
