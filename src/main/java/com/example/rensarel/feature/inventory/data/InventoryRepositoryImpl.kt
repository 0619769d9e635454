/*
 * Implements the inventory repository on top of four network controller APIs and the auth server
 * repository. Each public method switches to the IO dispatcher and passes the stored server
 * config, if any, to setBaseUrl. It then makes one API call and maps the response to domain
 * models. Failures are caught and turned into sealed result types by private Throwable mappers,
 * except in markInventoryAsViewed, where they propagate. Private extension functions convert DTOs
 * in both directions, drop deleted entries and trim blank text to null.
 */
package com.example.rensarel.feature.inventory.data

import com.example.rensarel.core.network.ApiBusinessException
import com.example.rensarel.core.network.DecimalNumber
import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.inventory.InventoryControllerApi
import com.example.rensarel.core.network.inventory.InventoryDto
import com.example.rensarel.core.network.inventory.accountingObjectRecord.AccountingObjectRecordControllerApi
import com.example.rensarel.core.network.inventory.accountingObjectRecord.AccountingObjectRecordDto
import com.example.rensarel.core.network.inventory.accountingObjectRecord.AccountingObjectsRecordStatusDto
import com.example.rensarel.core.network.inventory.inventorySettings.InventorySettingsControllerApi
import com.example.rensarel.core.network.inventory.inventorySettings.InventorySettingsDto
import com.example.rensarel.core.network.manualInputReasons.ManualInputReasonsControllerApi
import com.example.rensarel.feature.authServer.domain.AuthServerRepository
import com.example.rensarel.feature.inventory.domain.GetInventoriesResult
import com.example.rensarel.feature.inventory.domain.GetInventoryAccountingObjectRecordsResult
import com.example.rensarel.feature.inventory.domain.GetInventoryRecordCountersResult
import com.example.rensarel.feature.inventory.domain.GetInventoryResult
import com.example.rensarel.feature.inventory.domain.GetInventoryRuleSettingsResult
import com.example.rensarel.feature.inventory.domain.GetManualInputReasonsResult
import com.example.rensarel.feature.inventory.domain.InventoriesPage
import com.example.rensarel.feature.inventory.domain.Inventory
import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecordsPage
import com.example.rensarel.feature.inventory.domain.InventoryRecordCounters
import com.example.rensarel.feature.inventory.domain.InventoryRepository
import com.example.rensarel.feature.inventory.domain.InventoryRuleSettings
import com.example.rensarel.feature.inventory.domain.ManualInputReason
import com.example.rensarel.feature.inventory.domain.SaveInventoryAccountingObjectRecordsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Koin resolves each constructor parameter by its type, so the five get() calls in the module
 * supply these collaborators.
 */
class InventoryRepositoryImpl(
    private val inventoryControllerApi: InventoryControllerApi,
    private val accountingObjectRecordControllerApi: AccountingObjectRecordControllerApi,
    private val inventorySettingsControllerApi: InventorySettingsControllerApi,
    private val manualInputReasonsControllerApi: ManualInputReasonsControllerApi,
    private val authServerRepository: AuthServerRepository,
) : InventoryRepository {

    /**
     * Loads one page of inventories. page, size, searchQuery and sort go to the API unchanged, and
     * the filtered page is returned as Success.
     */
    override suspend fun getInventories(
        page: Int,
        size: Int,
        searchQuery: String,
        sort: String,
    ): GetInventoriesResult = withContext(Dispatchers.IO) {
        // This runs before runCatching, so an exception from getConfig or setBaseUrl reaches the
        // caller instead of becoming NetworkError. When getConfig returns null, setBaseUrl is not
        // called.
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        // Any throwable from the API call or from the mapping step is captured here and folded
        // into a result value.
        runCatching {
            inventoryControllerApi.getInventories(
                page = page,
                size = size,
                searchQuery = searchQuery,
                sort = sort,
            ).toInventoriesPage()
        }.fold(
            onSuccess = { GetInventoriesResult.Success(it) },
            onFailure = { throwable -> throwable.toGetInventoriesResult() },
        )
    }

    /**
     * A missing or deleted inventory makes toInventory throw InventoryNotFoundException, which
     * toGetInventoryResult turns into NotFound.
     */
    override suspend fun getInventory(id: String): GetInventoryResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            inventoryControllerApi.getInventoryById(id).toInventory()
        }.fold(
            onSuccess = { GetInventoryResult.Success(it) },
            onFailure = { throwable -> throwable.toGetInventoryResult() },
        )
    }

    /**
     * Fetches the status totals for one inventory and converts them into four counters, each of
     * which defaults to zero.
     */
    override suspend fun getAccountingObjectRecordCounters(
        inventoryId: String,
    ): GetInventoryRecordCountersResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            accountingObjectRecordControllerApi
                .getAccountingObjectsRecordStatuses(inventoryId = inventoryId)
                .toInventoryRecordCounters()
        }.fold(
            onSuccess = { GetInventoryRecordCountersResult.Success(it) },
            onFailure = { throwable -> throwable.toGetInventoryRecordCountersResult() },
        )
    }

    /**
     * Loads one page of records for a given inventory. Deleted records are dropped after the
     * fetch, so a page can hold fewer than size items.
     */
    override suspend fun getAccountingObjectRecords(
        inventoryId: String,
        page: Int,
        size: Int,
        searchQuery: String,
    ): GetInventoryAccountingObjectRecordsResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            accountingObjectRecordControllerApi.getAccountingObjectsRecords(
                page = page,
                size = size,
                searchQuery = searchQuery,
                inventoryId = inventoryId,
            ).toInventoryAccountingObjectRecordsPage()
        }.fold(
            onSuccess = { GetInventoryAccountingObjectRecordsResult.Success(it) },
            onFailure = { throwable -> throwable.toGetInventoryAccountingObjectRecordsResult() },
        )
    }

    /**
     * Fetches the manual input reasons as one list of id and name pairs.
     */
    override suspend fun getManualInputReasons(): GetManualInputReasonsResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            manualInputReasonsControllerApi
                .getManualInputReasons()
                .toManualInputReasons()
        }.fold(
            onSuccess = { GetManualInputReasonsResult.Success(it) },
            onFailure = { throwable -> throwable.toGetManualInputReasonsResult() },
        )
    }

    /**
     * Updates an existing record by its id. The API's return value is ignored, so Success carries
     * no data.
     */
    override suspend fun putAccountingObjectRecord(
        record: InventoryAccountingObjectRecord,
    ): SaveInventoryAccountingObjectRecordsResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            accountingObjectRecordControllerApi.putAccountingObjectRecord(
                id = record.id,
                record = record.toDto(),
            )
        }.fold(
            onSuccess = { SaveInventoryAccountingObjectRecordsResult.Success },
            onFailure = { throwable -> throwable.toSaveInventoryAccountingObjectRecordsResult() },
        )
    }

    /**
     * Creates a record. toDto sends an empty id when the record is not yet stored on the server.
     */
    override suspend fun postAccountingObjectRecord(
        record: InventoryAccountingObjectRecord,
    ): SaveInventoryAccountingObjectRecordsResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            accountingObjectRecordControllerApi.postAccountingObjectRecord(
                record = record.toDto(),
            )
        }.fold(
            onSuccess = { SaveInventoryAccountingObjectRecordsResult.Success },
            onFailure = { throwable -> throwable.toSaveInventoryAccountingObjectRecordsResult() },
        )
    }

    /**
     * Converts every record and sends them in a single request, which yields one result for the
     * whole list; an empty list is still sent.
     */
    override suspend fun postAccountingObjectRecordList(
        records: List<InventoryAccountingObjectRecord>,
    ): SaveInventoryAccountingObjectRecordsResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            accountingObjectRecordControllerApi.postAccountingObjectRecordList(
                records = records.map { it.toDto() },
            )
        }.fold(
            onSuccess = { SaveInventoryAccountingObjectRecordsResult.Success },
            onFailure = { throwable -> throwable.toSaveInventoryAccountingObjectRecordsResult() },
        )
    }

    /**
     * Passes the inventory id as the API's id parameter, and the response is discarded.
     */
    override suspend fun putInventoryRecordsNotFound(
        inventoryId: String,
    ): SaveInventoryAccountingObjectRecordsResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            accountingObjectRecordControllerApi.putInventoryRecordsNotFound(
                id = inventoryId,
            )
        }.fold(
            onSuccess = { SaveInventoryAccountingObjectRecordsResult.Success },
            onFailure = { throwable -> throwable.toSaveInventoryAccountingObjectRecordsResult() },
        )
    }

    /**
     * Requests settings with size 1. See toInventoryRuleSettings for the defaults used when that
     * entry is absent or deleted.
     */
    override suspend fun getInventoryRuleSettings(): GetInventoryRuleSettingsResult = withContext(Dispatchers.IO) {
        authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
        runCatching {
            inventorySettingsControllerApi.getSettings(
                size = 1,
            ).toInventoryRuleSettings()
        }.fold(
            onSuccess = { GetInventoryRuleSettingsResult.Success(it) },
            onFailure = { throwable -> throwable.toGetInventoryRuleSettingsResult() },
        )
    }

    /**
     * Unlike the other methods, this returns nothing and does not catch failures, so any exception
     * from markAsViewed propagates to the caller.
     */
    override suspend fun markInventoryAsViewed(id: String) {
        withContext(Dispatchers.IO) {
            authServerRepository.getConfig()?.let(authServerRepository::setBaseUrl)
            inventorySettingsControllerApi.markAsViewed(id)
        }
    }

    /**
     * Deleted entries are left out of items while page and total are copied from the response as
     * is. For example, 20 returned entries with 2 deleted give 18 items.
     */
    private fun ListResponse<InventoryDto>.toInventoriesPage(): InventoriesPage = InventoriesPage(
        items = list.filter { !it.deleted }.map { it.toDomain() },
        page = page,
        total = total,
    )

    /**
     * A null value and a deleted inventory both throw; the runCatching in getInventory turns the
     * exception into NotFound.
     */
    private fun ItemResponse<InventoryDto>.toInventory(): Inventory = value
        ?.takeIf { !it.deleted }
        ?.toDomain()
        ?: throw InventoryNotFoundException()

    /**
     * Each count becomes an Int, with zero used for null or unconvertible values. The plan count
     * becomes totalCount and the actual count becomes foundCount.
     */
    private fun AccountingObjectsRecordStatusDto.toInventoryRecordCounters(): InventoryRecordCounters = InventoryRecordCounters(
        totalCount = byPlanCount.toIntValue(),
        newCount = newCount.toIntValue(),
        foundCount = actualCount.toIntValue(),
        notFoundCount = notFindRecordsCount.toIntValue(),
    )

    /**
     * Drops deleted records in the same way as toInventoriesPage and keeps the response's page and
     * total.
     */
    private fun ListResponse<AccountingObjectRecordDto>.toInventoryAccountingObjectRecordsPage(): InventoryAccountingObjectRecordsPage = InventoryAccountingObjectRecordsPage(
        items = list.filter { !it.deleted }.map { it.toDomain() },
        page = page,
        total = total,
    )

    /**
     * Keeps every entry in its original order and copies only the id and name.
     */
    private fun ListResponse<EnumDto>.toManualInputReasons(): List<ManualInputReason> = list.map { reason ->
        ManualInputReason(
            id = reason.id,
            name = reason.name,
        )
    }

    private fun ListResponse<InventorySettingsDto>.toInventoryRuleSettings(): InventoryRuleSettings {
        // Uses the first entry that is not deleted. When there is none, settings is null and the
        // defaults below apply.
        val settings = list.firstOrNull { !it.deleted }
        // The two forbid flags are true only when the server sends true, so null means false.
        // displayUnmarkedAccountingObjects defaults to true when it is missing.
        return InventoryRuleSettings(
            forbidStartInventoryBeforePlannedStartDate = settings?.forbidStartInventoryBeforePlannedStartDate == true,
            forbidWorkWithInventoryAfterPlannedEndDate = settings?.forbidWorkWithInventoryAfterPlannedEndDate == true,
            displayUnmarkedAccountingObjects = settings?.displayUnmarkedAccountingObjectsFlag ?: true,
        )
    }

    /**
     * Type and state ids prefer the plain field and fall back to the id of the nested extended
     * object. Names come only from the extended objects, trimmed, with blank becoming null. A null
     * viewed flag counts as viewed.
     */
    private fun InventoryDto.toDomain(): Inventory = Inventory(
        id = id,
        code = code,
        dateInsert = dateInsert,
        typeId = inventoryTypeId ?: extendedInventoryType?.id,
        typeName = extendedInventoryType?.name,
        stateId = inventoryStateId ?: extendedInventoryState?.id,
        stateName = extendedInventoryState?.name,
        organizationName = extendedBalanceUnit?.catalogItemName.takeUnlessNullOrBlank(),
        departmentName = extendedStructuralUnit?.catalogItemName.takeUnlessNullOrBlank(),
        warehouseName = extendedPlant?.catalogItemName.takeUnlessNullOrBlank(),
        molName = extendedMol?.catalogItemName.takeUnlessNullOrBlank(),
        plannedInventoryStartDate = plannedInventoryStartDate,
        plannedInventoryEndDate = plannedInventoryEndDate,
        inventoryStartDate = inventoryStartDate,
        inventoryEndDate = inventoryEndDate,
        accountingObjectsCount = accountingObjectsCount,
        accountingObjectsFoundAndNewCount = accountingObjectsFoundAndNewCount,
        remainsCount = remainsCount,
        viewed = viewed ?: true,
    )

    private fun AccountingObjectRecordDto.toDomain(): InventoryAccountingObjectRecord {
        // The nested accounting object serves as the fallback source for names, numbers, unit
        // names and images.
        val linkedAccountingObject = extendedAccountingObject
        // Each display field takes the first trimmed non-blank value down its chain. name tries
        // the record's accounting object name, then its catalog name, then the linked object's
        // catalog name and name; for example, a blank accounting object name with catalog name
        // "Desk" gives "Desk". barcodeValue prefers the linked barcode over the nomenclature code,
        // and mainImageUrl prefers the thumbnail over the full url. The raw accountingObject*
        // fields are kept untrimmed so that toDto can send them back.
        return InventoryAccountingObjectRecord(
            id = id,
            deleted = deleted,
            dateInsert = dateInsert,
            dateUpdate = dateUpdate,
            version = version,
            catalogItemName = catalogItemName,
            code = code,
            userInserted = userInserted,
            userUpdated = userUpdated,
            accountingObjectId = accountingObjectId,
            inventoryId = inventoryId,
            name = accountingObjectName.takeUnlessNullOrBlank()
                ?: catalogItemName.takeUnlessNullOrBlank()
                ?: linkedAccountingObject?.catalogItemName.takeUnlessNullOrBlank()
                ?: linkedAccountingObject?.name.takeUnlessNullOrBlank(),
            inventoryNumber = accountingObjectInventoryNumber.takeUnlessNullOrBlank()
                ?: linkedAccountingObject?.inventoryNumber.takeUnlessNullOrBlank(),
            factoryNumber = accountingObjectFactoryNumber.takeUnlessNullOrBlank()
                ?: linkedAccountingObject?.factoryNumber.takeUnlessNullOrBlank(),
            barcodeValue = linkedAccountingObject?.barcodeValue.takeUnlessNullOrBlank()
                ?: accountingObjectNomenclatureCode.takeUnlessNullOrBlank(),
            accountingObjectName = accountingObjectName,
            accountingObjectFactoryNumber = accountingObjectFactoryNumber,
            accountingObjectInventoryNumber = accountingObjectInventoryNumber,
            accountingObjectCategory = accountingObjectCategory,
            accountingObjectNomenclatureCode = accountingObjectNomenclatureCode,
            organizationName = linkedAccountingObject?.extendedBalanceUnit?.catalogItemName.takeUnlessNullOrBlank(),
            departmentName = linkedAccountingObject?.extendedStructuralUnit?.catalogItemName.takeUnlessNullOrBlank(),
            organizationalUnitName = linkedAccountingObject?.extendedPlant?.catalogItemName.takeUnlessNullOrBlank(),
            locationName = linkedAccountingObject?.extendedLocation?.catalogItemName.takeUnlessNullOrBlank(),
            molName = linkedAccountingObject?.extendedMol?.catalogItemName.takeUnlessNullOrBlank(),
            exploitingName = linkedAccountingObject?.extendedExploiting?.catalogItemName.takeUnlessNullOrBlank(),
            mainImageUrl = linkedAccountingObject?.mainImageData?.thumbnailUrl.takeUnlessNullOrBlank()
                ?: linkedAccountingObject?.mainImageData?.url.takeUnlessNullOrBlank(),
            mainImageThumbnailUrl = linkedAccountingObject?.mainImageData?.thumbnailUrl.takeUnlessNullOrBlank(),
            readingDate = readingDate,
            inventoryRecordStatusId = inventoryRecordStatusId,
            manualInput = manualInput,
            manualInputReasonId = manualInputReasonId,
            manualInputReasonName = extendedManualInputReason?.name.takeUnlessNullOrBlank(),
            comment = comment,
        )
    }

    /**
     * Each raw field falls back to its derived display value only when it is null, not when it is
     * blank. For example, a null accountingObjectName with name "Desk" sends "Desk", while an
     * empty string is sent as it is. catalogItemName also falls back to name.
     */
    private fun InventoryAccountingObjectRecord.toDto(): AccountingObjectRecordDto = AccountingObjectRecordDto(
        // Records not yet stored on the server are sent with an empty id
        id = if (isStoredOnServer) id else "",
        accountingObjectFactoryNumber = accountingObjectFactoryNumber
            ?: factoryNumber,
        accountingObjectInventoryNumber = accountingObjectInventoryNumber
            ?: inventoryNumber,
        accountingObjectNomenclatureCode = accountingObjectNomenclatureCode
            ?: barcodeValue,
        accountingObjectId = accountingObjectId,
        accountingObjectName = accountingObjectName
            ?: name,
        catalogItemName = catalogItemName
            ?: name,
        code = code,
        comment = comment,
        inventoryRecordStatusId = inventoryRecordStatusId,
        manualInput = manualInput,
        manualInputReasonId = manualInputReasonId,
        readingDate = readingDate,
        inventoryId = inventoryId,
        accountingObjectCategory = accountingObjectCategory,
        dateInsert = dateInsert,
        dateUpdate = dateUpdate,
        deleted = deleted,
        userInserted = userInserted,
        userUpdated = userUpdated,
        version = version,
    )

    /**
     * A business exception keeps its message. Every other throwable, including an error raised
     * while mapping, is reported as NetworkError.
     */
    private fun Throwable.toGetInventoriesResult(): GetInventoriesResult = when (this) {
        is ApiBusinessException -> GetInventoriesResult.BusinessError(message)
        else -> GetInventoriesResult.NetworkError
    }

    /**
     * InventoryNotFoundException is checked first, so NotFound comes only from the lookup in
     * getInventory.
     */
    private fun Throwable.toGetInventoryResult(): GetInventoryResult = when (this) {
        is InventoryNotFoundException -> GetInventoryResult.NotFound
        is ApiBusinessException -> GetInventoryResult.BusinessError(message)
        else -> GetInventoryResult.NetworkError
    }

    private fun Throwable.toGetInventoryRecordCountersResult(): GetInventoryRecordCountersResult = when (this) {
        is ApiBusinessException -> GetInventoryRecordCountersResult.BusinessError(message)
        else -> GetInventoryRecordCountersResult.NetworkError
    }

    /**
     * Applies the same two-way split as the other mappers: business message or NetworkError.
     */
    private fun Throwable.toGetInventoryAccountingObjectRecordsResult(): GetInventoryAccountingObjectRecordsResult = when (this) {
        is ApiBusinessException -> GetInventoryAccountingObjectRecordsResult.BusinessError(message)
        else -> GetInventoryAccountingObjectRecordsResult.NetworkError
    }

    private fun Throwable.toGetManualInputReasonsResult(): GetManualInputReasonsResult = when (this) {
        is ApiBusinessException -> GetManualInputReasonsResult.BusinessError(message)
        else -> GetManualInputReasonsResult.NetworkError
    }

    private fun Throwable.toGetInventoryRuleSettingsResult(): GetInventoryRuleSettingsResult = when (this) {
        is ApiBusinessException -> GetInventoryRuleSettingsResult.BusinessError(message)
        else -> GetInventoryRuleSettingsResult.NetworkError
    }

    /**
     * The put, post, post list and not-found marking methods all share this mapping.
     */
    private fun Throwable.toSaveInventoryAccountingObjectRecordsResult(): SaveInventoryAccountingObjectRecordsResult = when (this) {
        is ApiBusinessException -> SaveInventoryAccountingObjectRecordsResult.BusinessError(message)
        else -> SaveInventoryAccountingObjectRecordsResult.NetworkError
    }

}

/**
 * Null input, or a value whose toIntOrNull gives null, becomes 0, so missing counters read as
 * zero.
 */
private fun DecimalNumber?.toIntValue(): Int = this?.toIntOrNull() ?: 0

/**
 * Trims first, then maps empty or whitespace-only text to null. For example, " A-12 " gives "A-12"
 * and "   " gives null.
 */
private fun String?.takeUnlessNullOrBlank(): String? {
    return this?.trim()?.takeUnless { it.isBlank() }
}
