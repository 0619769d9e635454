/*
 * Declares every operation the accounting objects feature needs from its data layer, from paged
 * and filtered listing to image and local field changes. Remote-style calls report failures
 * through sealed result types that callers match on. The identification list and image read and
 * save calls return plain values or nothing, so any failure there surfaces only as a thrown
 * exception.
 */
package com.example.rensarel.feature.accountingObjects.domain

interface AccountingObjectsRepository {
    /**
     * These defaults apply only when a call is made through this interface type;
     * AccountingObjectsInteractor always passes every argument, so its own defaults take effect
     * for its callers.
     */
    suspend fun getAccountingObjects(
        page: Int,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc",
        extend: Boolean = true,
        writtenOff: Boolean = false,
        accountingObjectStatus: AccountingObjectStatus? = null,
        excludeAccountingObjectStatus: Boolean = false,
        exploitingId: String? = null,
        barcodeValue: String? = null,
        filters: AccountingObjectsFilterSelection = AccountingObjectsFilterSelection()
    ): GetAccountingObjectsResult

    /**
     * page and size have no defaults, so every caller states them; searchQuery defaults to an
     * empty string.
     */
    suspend fun getAccountingObjectsFilterItems(
        type: AccountingObjectsFilterType,
        page: Int,
        size: Int,
        searchQuery: String = "",
        parentId: String? = null,
        parentLocationLevel: AccountingObjectsFilterLocationLevel? = null
    ): GetAccountingObjectsFilterItemsResult

    suspend fun getEmployeeAccountingObjects(
        page: Int,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc"
    ): GetAccountingObjectsResult

    suspend fun getAccountingObject(
        id: String,
        extend: Boolean = true
    ): GetAccountingObjectResult

    suspend fun getIdentificationAccountingObjects(): List<AccountingObject>

    suspend fun replaceIdentificationAccountingObjects(
        accountingObjects: List<AccountingObject>
    )

    suspend fun clearIdentificationAccountingObjects()

    suspend fun getAccountingObjectImages(accountingObjectId: String): List<AccountingObjectImage>

    suspend fun saveAccountingObjectImage(image: AccountingObjectImage)

    suspend fun uploadAccountingObjectImage(
        accountingObjectId: String,
        localFileName: String
    ): UploadAccountingObjectImageResult

    suspend fun deleteAccountingObjectImage(
        image: AccountingObjectImage
    ): DeleteAccountingObjectImageResult

    suspend fun changeComment(
        id: String,
        comment: String
    ): ChangeAccountingObjectLocalFieldResult

    suspend fun changeBarcode(
        id: String,
        barcode: String
    ): ChangeAccountingObjectLocalFieldResult

    /**
     * Unlike changeComment and changeBarcode, these two calls take no value, so the new state is
     * decided by the implementation.
     */
    suspend fun changeForWriteOff(id: String): ChangeAccountingObjectLocalFieldResult

    suspend fun changeRequiresRepair(id: String): ChangeAccountingObjectLocalFieldResult
}
