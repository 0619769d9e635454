/*
 * Converts an AccountingObject to and from a flat serializable copy and back. The status enum is
 * stored as its constant name in accountingObjectStatusId. On the way back that name is turned
 * into a constant again, and any name that matches no constant gives a null status.
 */
package com.example.rensarel.feature.actions.detail

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus
import kotlinx.serialization.Serializable

/**
 * Every field except id defaults to null, so decoding still works when optional keys are missing.
 */
@Serializable
data class InitialActionAccountingObject(
    val id: String,
    val catalogItemName: String? = null,
    val factoryNumber: String? = null,
    val inventoryNumber: String? = null,
    val barcodeValue: String? = null,
    val organizationName: String? = null,
    val departmentName: String? = null,
    val organizationalUnitName: String? = null,
    val locationName: String? = null,
    val molName: String? = null,
    val exploitingName: String? = null,
    val accountingObjectStatusId: String? = null,
    val accountingObjectStatusName: String? = null,
    val mainImageUrl: String? = null
)

/**
 * Copies each field unchanged except the status, which becomes its constant name through name; a
 * null status stays null.
 */
fun AccountingObject.toInitialActionAccountingObject(): InitialActionAccountingObject = InitialActionAccountingObject(
    id = id,
    catalogItemName = catalogItemName,
    factoryNumber = factoryNumber,
    inventoryNumber = inventoryNumber,
    barcodeValue = barcodeValue,
    organizationName = organizationName,
    departmentName = departmentName,
    organizationalUnitName = organizationalUnitName,
    locationName = locationName,
    molName = molName,
    exploitingName = exploitingName,
    accountingObjectStatusId = accountingObjectStatus?.name,
    accountingObjectStatusName = accountingObjectStatusName,
    mainImageUrl = mainImageUrl,
)

/**
 * When the stored name maps to no constant, accountingObjectStatus is null while
 * accountingObjectStatusName is still copied.
 */
fun InitialActionAccountingObject.toAccountingObject(): AccountingObject = AccountingObject(
    id = id,
    catalogItemName = catalogItemName,
    factoryNumber = factoryNumber,
    inventoryNumber = inventoryNumber,
    barcodeValue = barcodeValue,
    organizationName = organizationName,
    departmentName = departmentName,
    organizationalUnitName = organizationalUnitName,
    locationName = locationName,
    molName = molName,
    exploitingName = exploitingName,
    mainImageUrl = mainImageUrl,
    accountingObjectStatus = accountingObjectStatusId?.toAccountingObjectStatusOrNull(),
    accountingObjectStatusName = accountingObjectStatusName,
)

/**
 * valueOf throws on an unknown name and runCatching turns that into null. trim lets " X " match X,
 * but the match is still case-sensitive.
 */
private fun String.toAccountingObjectStatusOrNull(): AccountingObjectStatus? =
    runCatching { AccountingObjectStatus.valueOf(trim()) }.getOrNull()
