/*
 * Describes one inventory: its identity, type and state, where it is held, its planned and actual
 * dates, and its object counts.
 */
package com.example.rensarel.feature.inventory.domain

/**
 * Only id is required; other fields default to null, dates stay raw strings, and viewed defaults
 * to true.
 */
data class Inventory(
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
