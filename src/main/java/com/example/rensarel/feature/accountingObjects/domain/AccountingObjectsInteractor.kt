/*
 * Gives the rest of the feature one entry point for accounting object data: listing and searching
 * objects, paging filter options, reading one object, keeping a stored identification list,
 * handling images and changing local fields. Every method passes its arguments to the injected
 * AccountingObjectsRepository unchanged and returns the repository's result as is, so all network,
 * storage and error handling happens there. Apart from the repository reference, nothing is kept
 * between calls.
 */
package com.example.rensarel.feature.accountingObjects.domain

class AccountingObjectsInteractor(
    private val repository: AccountingObjectsRepository
) {
    /**
     * Every argument is passed on by name, so these defaults, not the repository's, are the ones
     * that apply to callers of this class; keep both sets in step when changing one. The default
     * sort is catalogItemName ascending, written as one comma-joined string.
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
    ): GetAccountingObjectsResult {
        // The status, its exclude flag and the filter selection are handed over without checks, so
        // a null status with the flag set reaches the repository as is.
        return repository.getAccountingObjects(
            page = page,
            size = size,
            searchQuery = searchQuery,
            sort = sort,
            extend = extend,
            writtenOff = writtenOff,
            accountingObjectStatus = accountingObjectStatus,
            excludeAccountingObjectStatus = excludeAccountingObjectStatus,
            exploitingId = exploitingId,
            barcodeValue = barcodeValue,
            filters = filters
        )
    }

    /**
     * parentId and parentLocationLevel are optional and passed separately; nothing here checks
     * that they are given together.
     */
    suspend fun getAccountingObjectsFilterItems(
        type: AccountingObjectsFilterType,
        page: Int,
        size: Int,
        searchQuery: String = "",
        parentId: String? = null,
        parentLocationLevel: AccountingObjectsFilterLocationLevel? = null
    ): GetAccountingObjectsFilterItemsResult {
        return repository.getAccountingObjectsFilterItems(
            type = type,
            page = page,
            size = size,
            searchQuery = searchQuery,
            parentId = parentId,
            parentLocationLevel = parentLocationLevel
        )
    }

    /**
     * Goes to its own repository call that takes only paging, search and sort, so the status,
     * barcode and filter options of getAccountingObjects do not apply here.
     */
    suspend fun getEmployeeAccountingObjects(
        page: Int,
        size: Int,
        searchQuery: String = "",
        sort: String = "catalogItemName,asc"
    ): GetAccountingObjectsResult {
        return repository.getEmployeeAccountingObjects(
            page = page,
            size = size,
            searchQuery = searchQuery,
            sort = sort
        )
    }

    suspend fun getAccountingObject(
        id: String,
        extend: Boolean = true
    ): GetAccountingObjectResult {
        return repository.getAccountingObject(
            id = id,
            extend = extend
        )
    }

    suspend fun getIdentificationAccountingObjects(): List<AccountingObject> {
        return repository.getIdentificationAccountingObjects()
    }

    /**
     * Reading, replacing and clearing the identification list are separate repository calls, so a
     * caller that needs them in a set order must await each one in turn.
     */
    suspend fun replaceIdentificationAccountingObjects(
        accountingObjects: List<AccountingObject>
    ) {
        repository.replaceIdentificationAccountingObjects(accountingObjects)
    }

    suspend fun clearIdentificationAccountingObjects() {
        repository.clearIdentificationAccountingObjects()
    }

    suspend fun getAccountingObjectImages(accountingObjectId: String): List<AccountingObjectImage> {
        return repository.getAccountingObjectImages(accountingObjectId)
    }

    suspend fun saveAccountingObjectImage(image: AccountingObjectImage) {
        repository.saveAccountingObjectImage(image)
    }

    suspend fun uploadAccountingObjectImage(
        accountingObjectId: String,
        localFileName: String
    ): UploadAccountingObjectImageResult {
        return repository.uploadAccountingObjectImage(
            accountingObjectId = accountingObjectId,
            localFileName = localFileName
        )
    }

    suspend fun deleteAccountingObjectImage(
        image: AccountingObjectImage
    ): DeleteAccountingObjectImageResult {
        return repository.deleteAccountingObjectImage(image)
    }

    suspend fun changeComment(
        id: String,
        comment: String
    ): ChangeAccountingObjectLocalFieldResult {
        return repository.changeComment(id, comment)
    }

    suspend fun changeBarcode(
        id: String,
        barcode: String
    ): ChangeAccountingObjectLocalFieldResult {
        return repository.changeBarcode(id, barcode)
    }

    suspend fun changeForWriteOff(id: String): ChangeAccountingObjectLocalFieldResult {
        return repository.changeForWriteOff(id)
    }

    suspend fun changeRequiresRepair(id: String): ChangeAccountingObjectLocalFieldResult {
        return repository.changeRequiresRepair(id)
    }
}
