/*
 * Stores the identification list of accounting objects in a local SQLDelight table and reads it
 * back as domain objects. replaceAll writes a whole new list, getAll returns the rows that are
 * stored, and clear empties the table. The write side and the read side each spell out every
 * column, so a field added to AccountingObject needs changes in both the insert call and
 * toAccountingObject. Nullable booleans and the status enum are stored in plain column forms and
 * converted back when read.
 */
package com.example.rensarel.feature.accountingObjects.data

import com.example.rensarel.core.database.IdentificationAccountingObjectQueries
import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.core.database.SelectIdentificationAccountingObjects
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus

/**
 * The identification list, kept in its order; info rows are not stored.
 */
internal class SqlDelightIdentificationAccountingObjectDao(
    database: RensarelDatabase
) : IdentificationAccountingObjectDao {

    /**
     * The generated query object for the identification table, taken once from the database; every
     * method below goes through it.
     */
    private val queries: IdentificationAccountingObjectQueries = database.identificationAccountingObjectQueries

    /**
     * Runs the select once and maps each row to a domain object; an empty table gives an empty
     * list.
     */
    override fun getAll(): List<AccountingObject> {
        return queries.selectIdentificationAccountingObjects().executeAsList().map { it.toAccountingObject() }
    }

    /**
     * Clearing and inserting run in one transaction, so readers never see a half-filled table and
     * a failing insert rolls back to the previous list. An empty input list leaves the table
     * empty.
     */
    override fun replaceAll(accountingObjects: List<AccountingObject>) {
        queries.transaction {
            queries.clearIdentificationAccountingObjects()
            // The list position becomes sortOrder: the first item gets 0 and the third gets 2.
            // Each nullable flag becomes 1L or 0L, or stays null, and the status is stored by its
            // enum name.
            accountingObjects.forEachIndexed { index, item ->
                queries.insertIdentificationAccountingObject(
                    id = item.id,
                    sortOrder = index.toLong(),
                    catalogItemName = item.catalogItemName,
                    factoryNumber = item.factoryNumber,
                    inventoryNumber = item.inventoryNumber,
                    barcodeValue = item.barcodeValue,
                    organizationName = item.organizationName,
                    departmentName = item.departmentName,
                    organizationalUnitName = item.organizationalUnitName,
                    locationName = item.locationName,
                    molName = item.molName,
                    exploitingId = item.exploitingId,
                    exploitingName = item.exploitingName,
                    assetTypeName = item.assetTypeName,
                    mainImageFileName = item.mainImageFileName,
                    mainImageUrl = item.mainImageUrl,
                    mainImageThumbnailUrl = item.mainImageThumbnailUrl,
                    accountingObjectStatus = item.accountingObjectStatus?.name,
                    accountingObjectStatusName = item.accountingObjectStatusName,
                    comment = item.comment,
                    forWriteOff = item.forWriteOff?.let { if (it) 1L else 0L },
                    requiresRepair = item.requiresRepair?.let { if (it) 1L else 0L },
                )
            }
        }
    }

    /**
     * A single statement that runs outside any transaction.
     */
    override fun clear() {
        queries.clearIdentificationAccountingObjects()
    }

    /**
     * Reverses the insert mapping. A stored status name that matches no AccountingObjectStatus
     * entry turns into null instead of throwing. Any nonzero flag reads as true, so 1L gives true,
     * 0L gives false and null stays null.
     */
    private fun SelectIdentificationAccountingObjects.toAccountingObject(): AccountingObject {
        return AccountingObject(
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
            exploitingId = exploitingId,
            exploitingName = exploitingName,
            assetTypeName = assetTypeName,
            mainImageFileName = mainImageFileName,
            mainImageUrl = mainImageUrl,
            mainImageThumbnailUrl = mainImageThumbnailUrl,
            accountingObjectStatus = accountingObjectStatus?.let { status ->
                AccountingObjectStatus.entries.firstOrNull { it.name == status }
            },
            accountingObjectStatusName = accountingObjectStatusName,
            comment = comment,
            forWriteOff = forWriteOff?.let { it != 0L },
            requiresRepair = requiresRepair?.let { it != 0L },
        )
    }
}
