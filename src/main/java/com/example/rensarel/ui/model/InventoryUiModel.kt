/*
 * Immutable display model for one inventory record, where dates stay as raw strings and every
 * field except id may be omitted when built.
 */
package com.example.rensarel.ui.model

/**
 * Omitted viewed becomes true, while other omitted fields become null.
 */
data class InventoryUiModel(
    val id: String,
    val code: String? = null,
    val dateInsert: String? = null,
    val typeId: String? = null,
    val typeName: String? = null,
    val stateId: String? = null,
    val stateName: String? = null,
    val organizationName: String? = null,
    val departmentName: String? = null,
    val warehouseName: String? = null,
    val molName: String? = null,
    val plannedInventoryStartDate: String? = null,
    val plannedInventoryEndDate: String? = null,
    val inventoryStartDate: String? = null,
    val inventoryEndDate: String? = null,
    val accountingObjectsCount: Int? = null,
    val accountingObjectsFoundAndNewCount: Int? = null,
    val remainsCount: Int? = null,
    val viewed: Boolean = true,
)
