/*
 * Serves the accounting-objects feature by combining several server controller APIs with local
 * image records, a local image-file store and a locally stored identification list. Each online
 * operation first points the auth server repository at the configured base URL when a config
 * exists, then runs its call on the IO dispatcher. Operations that return a result type turn any
 * thrown error into that result: an ApiBusinessException or one of the private marker exceptions
 * becomes a business error with a message, and anything else becomes a network error. Server DTOs
 * are mapped to domain objects here, with names picked through fallback chains and info rows built
 * only from non-blank values. Image lists merge server and local records, and an upload renames
 * the local file to the server id before the local record is saved.
 */
package com.example.rensarel.feature.accountingObjects.data

import com.example.rensarel.core.network.ApiBusinessException
import com.example.rensarel.core.network.ItemResponse
import com.example.rensarel.core.network.ListResponse
import com.example.rensarel.core.network.accountingObject.AccountingObjectControllerApi
import com.example.rensarel.core.network.accountingObject.AccountingObjectDto
import com.example.rensarel.core.network.accountingObject.AccountingObjectFileControllerApi
import com.example.rensarel.core.network.accountingObject.AccountingObjectFileDto
import com.example.rensarel.core.network.accountingObject.AccountingObjectUploadedFileDto
import com.example.rensarel.core.network.balanceUnit.BalanceUnitControllerApi
import com.example.rensarel.core.network.balanceUnit.BalanceUnitDto
import com.example.rensarel.core.network.counterparty.CounterpartyDto
import com.example.rensarel.core.network.employee.EmployeeControllerApi
import com.example.rensarel.core.network.employee.EmployeeDto
import com.example.rensarel.core.network.enums.EnumDto
import com.example.rensarel.core.network.equipmentTypes.EquipmentTypeDto
import com.example.rensarel.core.network.equipmentTypes.EquipmentTypesControllerApi
import com.example.rensarel.core.network.labelType.LabelTypeDto
import com.example.rensarel.core.network.location.LocationControllerApi
import com.example.rensarel.core.network.location.LocationDto
import com.example.rensarel.core.network.measurementUnit.MeasurementUnitDto
import com.example.rensarel.core.network.model.ModelDto
import com.example.rensarel.core.network.nomenclature.NomenclatureDto
import com.example.rensarel.core.network.nomenclatureGroup.NomenclatureGroupDto
import com.example.rensarel.core.network.plant.PlantControllerApi
import com.example.rensarel.core.network.plant.PlantDto
import com.example.rensarel.core.network.producer.ProducerDto
import com.example.rensarel.core.network.project.ProjectDto
import com.example.rensarel.core.network.store.StoreDto
import com.example.rensarel.core.network.structuralUnit.StructuralUnitControllerApi
import com.example.rensarel.core.network.structuralUnit.StructuralUnitDto
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectImage
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectInfoField
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectInfoRow
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectStatus
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterItem
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterItemsPage
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterLocationLevel
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterSelection
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsFilterType
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsPage
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsRepository
import com.example.rensarel.feature.accountingObjects.domain.ChangeAccountingObjectLocalFieldResult
import com.example.rensarel.feature.accountingObjects.domain.DeleteAccountingObjectImageResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsFilterItemsResult
import com.example.rensarel.feature.accountingObjects.domain.GetAccountingObjectsResult
import com.example.rensarel.feature.accountingObjects.domain.UploadAccountingObjectImageResult
import com.example.rensarel.feature.authServer.domain.AuthServerRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own; all persistence goes through the injected DAOs and the image
 * file storage, and every server call relies on the base URL set just before it from
 * authServerRepository.
 */
internal class AccountingObjectsRepositoryImpl(
    private val accountingObjectControllerApi: AccountingObjectControllerApi,
    private val accountingObjectFileControllerApi: AccountingObjectFileControllerApi,
    private val balanceUnitControllerApi: BalanceUnitControllerApi,
    private val structuralUnitControllerApi: StructuralUnitControllerApi,
    private val plantControllerApi: PlantControllerApi,
    private val locationControllerApi: LocationControllerApi,
    private val employeeControllerApi: EmployeeControllerApi,
    private val equipmentTypesControllerApi: EquipmentTypesControllerApi,
    private val authServerRepository: AuthServerRepository,
    private val imageDao: AccountingObjectImageDao,
    private val identificationAccountingObjectDao: IdentificationAccountingObjectDao,
    private val imageFileStorage: AccountingObjectImageFileStorage,
) : AccountingObjectsRepository {
    /**
     * The exploitingId argument wins over the one in filters unless it is null or blank; for
     * example, an exploitingId of "  " trims to nothing, so filters.exploitingId is sent instead.
     */
    override suspend fun getAccountingObjects(
        page: Int,
        size: Int,
        searchQuery: String,
        sort: String,
        extend: Boolean,
        writtenOff: Boolean,
        accountingObjectStatus: AccountingObjectStatus?,
        excludeAccountingObjectStatus: Boolean,
        exploitingId: String?,
        barcodeValue: String?,
        filters: AccountingObjectsFilterSelection
    ): GetAccountingObjectsResult = getAccountingObjectsPage {
        // The remaining filter ids are passed through unchanged, and statusId from the filter is
        // sent only when no explicit accountingObjectStatus was given, so the two status
        // parameters never reach the server together.
        accountingObjectControllerApi.getAccountingObjects(
            page = page,
            size = size,
            searchQuery = searchQuery,
            sort = sort,
            extend = extend,
            writtenOff = writtenOff,
            // A leading "!" asks the server to exclude the status instead of matching it
            accountingObjectStatus = accountingObjectStatus?.let { status ->
                if (excludeAccountingObjectStatus) {
                    "!${status.name}"
                } else {
                    status.name
                }
            },
            exploitingId = exploitingId.nullIfBlank() ?: filters.exploitingId,
            barcodeValue = barcodeValue,
            balanceUnitId = filters.organizationId,
            structuralUnitId = filters.departmentId,
            plantId = filters.organizationalUnitId,
            locationId = filters.locationId,
            molId = filters.molId,
            accountingObjectStatusId = filters.statusId.takeIf { accountingObjectStatus == null },
            typeId = filters.assetTypeId,
        )
    }

    /**
     * Loads one page of selectable values for a filter screen; the type picks the controller and
     * the mapper, and every mapper drops deleted or id-less entries.
     */
    override suspend fun getAccountingObjectsFilterItems(
        type: AccountingObjectsFilterType,
        page: Int,
        size: Int,
        searchQuery: String,
        parentId: String?,
        parentLocationLevel: AccountingObjectsFilterLocationLevel?,
    ): GetAccountingObjectsFilterItemsResult = withContext(Dispatchers.IO) {
        // Runs inside the IO context, so the base URL is set before whichever controller the when
        // below picks.
        prepareOnlineRequest()
        try {
            // The when is exhaustive over AccountingObjectsFilterType, so a new filter type will
            // not compile until it gets a branch here.
            val response = when (type) {
                AccountingObjectsFilterType.ORGANIZATION -> {
                    balanceUnitControllerApi.getBalanceUnits(page = page, size = size, searchQuery = searchQuery)
                        .toAccountingObjectsFilterItemsPage { it.toOrganizationFilterItem() }
                }

                // Departments form a tree; parentId narrows the list to the children of one unit,
                // and the mapped items carry hasChildren so the caller can drill down.
                AccountingObjectsFilterType.DEPARTMENT -> {
                    structuralUnitControllerApi.getStructuralUnits(
                        page = page,
                        size = size,
                        searchQuery = searchQuery,
                        // Without a parent a NUL character is sent rather than an empty id
                        parentId = parentId ?: StructuralUnitRootParentId,
                    ).toAccountingObjectsFilterItemsPage { it.toDepartmentFilterItem() }
                }

                AccountingObjectsFilterType.ORGANIZATIONAL_UNIT -> {
                    plantControllerApi.getPlants(page = page, size = size, searchQuery = searchQuery)
                        .toAccountingObjectsFilterItemsPage { it.toPlantFilterItem() }
                }

                // Locations have four levels and are handled by getLocationFilterItems, which can
                // throw MissingAccountingObjectsFilterItemException when a child level is asked
                // for without a parent id.
                AccountingObjectsFilterType.LOCATION -> {
                    getLocationFilterItems(
                        page = page,
                        size = size,
                        searchQuery = searchQuery,
                        parentId = parentId,
                        parentLocationLevel = parentLocationLevel,
                    )
                }

                // MOL and exploiting filters both list employees, so both load the same endpoint
                // and map items the same way.
                AccountingObjectsFilterType.MOL,
                AccountingObjectsFilterType.EXPLOITING -> {
                    employeeControllerApi.getEmployees(page = page, size = size, searchQuery = searchQuery)
                        .toAccountingObjectsFilterItemsPage { it.toEmployeeFilterItem() }
                }

                // Statuses come from a single unpaged call; page, size and searchQuery are not
                // used for this type.
                AccountingObjectsFilterType.STATUS -> {
                    accountingObjectControllerApi.getStatuses()
                        .toAccountingObjectsFilterItemsPage { it.toStatusFilterItem() }
                }

                AccountingObjectsFilterType.ASSET_TYPE -> {
                    equipmentTypesControllerApi.getEquipmentTypes(page = page, size = size, searchQuery = searchQuery)
                        .toAccountingObjectsFilterItemsPage { it.toAssetTypeFilterItem() }
                }
            }

            // Any exception from the branches above, including the marker exception from the
            // location lookup, is caught below and mapped to a business or network error.
            GetAccountingObjectsFilterItemsResult.Success(response)
        } catch (throwable: Throwable) {
            throwable.toGetAccountingObjectsFilterItemsResult()
        }
    }

    /**
     * Lists the accounting objects of the current employee through the same wrapper as
     * getAccountingObjects, so paging, image lookup and error mapping match.
     */
    override suspend fun getEmployeeAccountingObjects(
        page: Int,
        size: Int,
        searchQuery: String,
        sort: String,
    ): GetAccountingObjectsResult = getAccountingObjectsPage {
        accountingObjectControllerApi.getEmployeeAccountingObjects(
            page = page,
            size = size,
            searchQuery = searchQuery,
            sort = sort,
        )
    }

    /**
     * Loads a single object; a response with no value is reported as a business error with a fixed
     * message, not as a network error.
     */
    override suspend fun getAccountingObject(id: String, extend: Boolean): GetAccountingObjectResult =
        withContext(Dispatchers.IO) {
            // Repeats prepareOnlineRequest inline: the base URL is set only when a config is
            // stored, otherwise the current one is kept.
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            try {
                // toAccountingObject also reads the local image DAO to attach the file name of the
                // first stored image as the main image file.
                GetAccountingObjectResult.Success(
                    accountingObjectControllerApi.getAccountingObject(
                        id = id,
                        extend = extend,
                    ).toAccountingObject(),
                )
            } catch (throwable: Throwable) {
                throwable.toGetAccountingObjectResult()
            }
        }

    /**
     * The identification list is purely local; these three methods only move the DAO call onto the
     * IO dispatcher and never contact the server.
     */
    override suspend fun getIdentificationAccountingObjects(): List<AccountingObject> =
        withContext(Dispatchers.IO) {
            identificationAccountingObjectDao.getAll()
        }

    /**
     * Whatever replaceAll does with existing rows is up to the DAO; this method adds no merging of
     * its own.
     */
    override suspend fun replaceIdentificationAccountingObjects(accountingObjects: List<AccountingObject>) {
        withContext(Dispatchers.IO) {
            identificationAccountingObjectDao.replaceAll(accountingObjects)
        }
    }

    override suspend fun clearIdentificationAccountingObjects() {
        withContext(Dispatchers.IO) {
            identificationAccountingObjectDao.clear()
        }
    }

    /**
     * Returns server images first, followed by local images the server does not list; if the
     * server call fails, the local list alone is returned.
     */
    override suspend fun getAccountingObjectImages(accountingObjectId: String): List<AccountingObjectImage> =
        withContext(Dispatchers.IO) {
            // Local images are read before any network work, so they are available as the fallback
            // when the server call throws.
            val localImages = imageDao.getImages(accountingObjectId)
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            // Deleted server files are dropped and the main image is moved to the front by
            // toAccountingObjectImages.
            val remoteImages = try {
                accountingObjectFileControllerApi
                    .getFiles(accountingObjectId)
                    .toAccountingObjectImages(accountingObjectId)
            } catch (_: Throwable) {
                // Falling back to localImages makes the merge below return the local list
                // unchanged, because every local id is then in the remote id set.
                localImages
            }

            // For example, remote ids [a, b] and local ids [b, c] give [a, b, c], where b keeps
            // its server version and c is local-only.
            remoteImages.mergeWithLocalImages(localImages)
        }

    /**
     * Writes only the local record; nothing is sent to the server until
     * uploadAccountingObjectImage is called.
     */
    override suspend fun saveAccountingObjectImage(image: AccountingObjectImage) {
        withContext(Dispatchers.IO) {
            imageDao.save(image)
        }
    }

    /**
     * Uploads a prepared local file, then stores a local record that uses the server id as its id;
     * the record is saved only after the upload succeeds.
     */
    override suspend fun uploadAccountingObjectImage(
        accountingObjectId: String,
        localFileName: String,
    ): UploadAccountingObjectImageResult =
        withContext(Dispatchers.IO) {
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            try {
                // A file the storage cannot read raises the private marker exception, which maps
                // to a business error with a fixed message and sends nothing to the server.
                val preparedFile = imageFileStorage.read(localFileName)
                    ?: throw MissingAccountingObjectImageFileException()
                val uploadedFile = accountingObjectFileControllerApi.uploadAccountingObjectFile(
                    objectId = accountingObjectId,
                    fileName = preparedFile.fileName,
                    bytes = preparedFile.bytes,
                    contentType = preparedFile.contentType,
                )
                // May rename the local file to the server id, so the record saved next points at
                // the file name that actually exists on disk.
                val image = uploadedFile.toAccountingObjectImage(
                    accountingObjectId = accountingObjectId,
                    localFileName = localFileName,
                )
                imageDao.save(image)
                UploadAccountingObjectImageResult.Success(image)
            } catch (throwable: Throwable) {
                throwable.toUploadAccountingObjectImageResult()
            }
        }

    /**
     * Deletes on the server first; the local file and the DAO row are removed only when that call
     * returns without throwing, so a failed server delete leaves the local copy in place.
     */
    override suspend fun deleteAccountingObjectImage(
        image: AccountingObjectImage,
    ): DeleteAccountingObjectImageResult =
        withContext(Dispatchers.IO) {
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            try {
                // The image id, which holds the server file id for uploaded images, is sent as the
                // fileName parameter.
                accountingObjectFileControllerApi.deleteAccountingObjectFile(
                    objectId = image.accountingObjectId,
                    fileName = image.id,
                )
                // The local file is addressed by fileName, which can differ from the id when the
                // rename after upload failed.
                imageFileStorage.delete(image.fileName)
                imageDao.delete(image.id)
                DeleteAccountingObjectImageResult.Success
            } catch (throwable: Throwable) {
                throwable.toDeleteAccountingObjectImageResult()
            }
        }

    /**
     * Sends the new comment to the server only; no local record is written, so callers see the
     * change after their next read from the server.
     */
    override suspend fun changeComment(
        id: String,
        comment: String,
    ): ChangeAccountingObjectLocalFieldResult =
        withContext(Dispatchers.IO) {
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            try {
                // A thrown ApiBusinessException keeps its server message in the result; any other
                // error becomes NetworkError.
                accountingObjectControllerApi.putComment(
                    id = id,
                    comment = comment,
                )
                ChangeAccountingObjectLocalFieldResult.Success
            } catch (throwable: Throwable) {
                throwable.toChangeAccountingObjectLocalFieldResult()
            }
        }

    /**
     * Same flow as changeComment, applied to the barcode value.
     */
    override suspend fun changeBarcode(
        id: String,
        barcode: String,
    ): ChangeAccountingObjectLocalFieldResult =
        withContext(Dispatchers.IO) {
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            try {
                accountingObjectControllerApi.putBarcode(
                    id = id,
                    barcode = barcode,
                )
                ChangeAccountingObjectLocalFieldResult.Success
            } catch (throwable: Throwable) {
                throwable.toChangeAccountingObjectLocalFieldResult()
            }
        }

    /**
     * Flags the object for write-off on the server; the call takes only the id, so the flag value
     * itself is not sent.
     */
    override suspend fun changeForWriteOff(id: String): ChangeAccountingObjectLocalFieldResult =
        withContext(Dispatchers.IO) {
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            try {
                accountingObjectControllerApi.putForWriteOff(id)
                ChangeAccountingObjectLocalFieldResult.Success
            } catch (throwable: Throwable) {
                throwable.toChangeAccountingObjectLocalFieldResult()
            }
        }

    /**
     * Flags the object as needing repair on the server, with the same base URL setup and error
     * mapping as the other change methods.
     */
    override suspend fun changeRequiresRepair(id: String): ChangeAccountingObjectLocalFieldResult =
        withContext(Dispatchers.IO) {
            val authConfig = authServerRepository.getConfig()
            if (authConfig != null) {
                authServerRepository.setBaseUrl(authConfig)
            }

            try {
                accountingObjectControllerApi.putRequiresRepair(id)
                ChangeAccountingObjectLocalFieldResult.Success
            } catch (throwable: Throwable) {
                throwable.toChangeAccountingObjectLocalFieldResult()
            }
        }

    /**
     * Shared wrapper for paged object lists: sets the base URL, runs the given request on the IO
     * dispatcher and maps the page or the error.
     */
    private suspend fun getAccountingObjectsPage(
        request: suspend () -> ListResponse<AccountingObjectDto>,
    ): GetAccountingObjectsResult = withContext(Dispatchers.IO) {
        prepareOnlineRequest()
        try {
            GetAccountingObjectsResult.Success(request().toDomain())
        } catch (throwable: Throwable) {
            throwable.toGetAccountingObjectsResult()
        }
    }

    /**
     * Must run before a controller call so the request goes to the configured auth server; without
     * a stored config the base URL is left as it was.
     */
    private suspend fun prepareOnlineRequest() {
        val authConfig = authServerRepository.getConfig()
        if (authConfig != null) {
            authServerRepository.setBaseUrl(authConfig)
        }
    }

    /**
     * parentLocationLevel is the level of the item being opened, not the level to load: null loads
     * buildings, BUILDING loads floors, FLOOR loads premises and PREMISES loads work places.
     */
    private suspend fun getLocationFilterItems(
        page: Int,
        size: Int,
        searchQuery: String,
        parentId: String?,
        parentLocationLevel: AccountingObjectsFilterLocationLevel?,
    ): AccountingObjectsFilterItemsPage = when (parentLocationLevel) {
        // Only the top level accepts searchQuery; the child levels are fetched by parent id with
        // paging alone.
        null -> locationControllerApi.getBuildings(page = page, size = size, searchQuery = searchQuery)
            .toAccountingObjectsFilterItemsPage { it.toBuildingFilterItem() }

        AccountingObjectsFilterLocationLevel.BUILDING -> {
            // A null or blank parent id at a child level throws the marker exception, which the
            // caller maps to a business error with a fixed message.
            val buildingId = parentId.nullIfBlank() ?: throw MissingAccountingObjectsFilterItemException()
            locationControllerApi.getFloors(buildingId = buildingId, page = page, size = size)
                .toAccountingObjectsFilterItemsPage { it.toFloorFilterItem() }
        }

        AccountingObjectsFilterLocationLevel.FLOOR -> {
            val floorId = parentId.nullIfBlank() ?: throw MissingAccountingObjectsFilterItemException()
            locationControllerApi.getPremises(floorId = floorId, page = page, size = size)
                .toAccountingObjectsFilterItemsPage { it.toPremisesFilterItem() }
        }

        AccountingObjectsFilterLocationLevel.PREMISES -> {
            val premisesId = parentId.nullIfBlank() ?: throw MissingAccountingObjectsFilterItemException()
            locationControllerApi.getWorkPlaces(premisesId = premisesId, page = page, size = size)
                .toAccountingObjectsFilterItemsPage { it.toWorkPlaceFilterItem() }
        }

        // Work places have no children
        AccountingObjectsFilterLocationLevel.WORK_PLACE -> AccountingObjectsFilterItemsPage(
            items = emptyList(),
            page = null,
            total = 0,
        )
    }

    /**
     * Keeps the server's page and total as they are and attaches, per item, the file name of the
     * first local image stored for that object, or null when there is none.
     */
    private fun ListResponse<AccountingObjectDto>.toDomain(): AccountingObjectsPage =
        AccountingObjectsPage(
            items = list.map { it.toDomain(imageDao.getImages(it.id).firstOrNull()?.fileName) },
            page = page,
            total = total,
        )

    /**
     * Throws MissingAccountingObjectException when the response carries no value, so
     * getAccountingObject can report it as a business error.
     */
    private fun ItemResponse<AccountingObjectDto>.toAccountingObject(): AccountingObject {
        val dto = value ?: throw MissingAccountingObjectException()
        return dto.toDomain(imageDao.getImages(dto.id).firstOrNull()?.fileName)
    }

    /**
     * Items mapped to null are dropped while page and total stay as the server sent them, so items
     * can be shorter than the page the total suggests.
     */
    private fun <T> ListResponse<T>.toAccountingObjectsFilterItemsPage(
        mapItem: (T) -> AccountingObjectsFilterItem?,
    ): AccountingObjectsFilterItemsPage = AccountingObjectsFilterItemsPage(
        items = list.mapNotNull(mapItem),
        page = page,
        total = total,
    )

    /**
     * Builds the local record for a freshly uploaded file; the id is the server id, or the local
     * file name when the server returned a blank id.
     */
    private suspend fun AccountingObjectUploadedFileDto.toAccountingObjectImage(
        accountingObjectId: String,
        localFileName: String,
    ): AccountingObjectImage {
        // For example, local "tmp1.jpg" and server id "abc" give remoteFileName "abc"; a blank
        // server id gives "tmp1.jpg", and no rename is attempted.
        val remoteFileName = id.nullIfBlank() ?: localFileName
        // The local file takes the server id as its name when it can be renamed
        val fileName = if (remoteFileName != localFileName) {
            // When the move fails the record keeps id "abc" but fileName "tmp1.jpg", which is why
            // deletion uses fileName for the file and id for the DAO row.
            if (imageFileStorage.move(sourceFileName = localFileName, targetFileName = remoteFileName)) {
                remoteFileName
            } else {
                localFileName
            }
        } else {
            localFileName
        }

        return AccountingObjectImage(
            id = remoteFileName,
            accountingObjectId = accountingObjectId,
            fileName = fileName,
            url = url,
            thumbnailUrl = thumbnailUrl,
            mainImage = mainImage == true,
        )
    }

    /**
     * sortedByDescending on the boolean puts main images first; the sort is stable, so other files
     * keep their server order, and files with no usable name are skipped.
     */
    private fun List<AccountingObjectFileDto>.toAccountingObjectImages(
        accountingObjectId: String,
    ): List<AccountingObjectImage> =
        filter { it.deleted != true }
            .sortedByDescending { it.mainImage == true }
            .mapNotNull { file -> file.toAccountingObjectImage(accountingObjectId) }

    /**
     * The name comes from the id, else the last path segment of url, else of thumbnailUrl; with
     * all three empty the file is skipped, and the name doubles as both id and fileName.
     */
    private fun AccountingObjectFileDto.toAccountingObjectImage(
        accountingObjectId: String,
    ): AccountingObjectImage? {
        val fileName = id.nullIfBlank()
            ?: fileNameFromUrl(url)
            ?: fileNameFromUrl(thumbnailUrl)
            ?: return null

        return AccountingObjectImage(
            id = fileName,
            accountingObjectId = accountingObjectId,
            fileName = fileName,
            url = url.nullIfBlank(),
            thumbnailUrl = thumbnailUrl.nullIfBlank(),
            mainImage = mainImage == true,
        )
    }

    /**
     * Local images whose id matches a remote one are dropped, so the server version wins and no id
     * appears twice.
     */
    private fun List<AccountingObjectImage>.mergeWithLocalImages(
        localImages: List<AccountingObjectImage>,
    ): List<AccountingObjectImage> {
        val remoteIds = map { it.id }.toSet()
        return this + localImages.filterNot { it.id in remoteIds }
    }

    /**
     * localMainImageFileName comes from the local image DAO and is passed through unchanged; every
     * other value is derived from the DTO alone.
     */
    private fun AccountingObjectDto.toDomain(
        localMainImageFileName: String? = null,
    ): AccountingObject {
        // Name values are trimmed, and blank ones become null so that the info-row builders leave
        // them out.
        val organizationName = extendedBalanceUnit
            ?.catalogItemName
            .nullIfBlank()
        val departmentName = extendedStructuralUnit
            ?.catalogItemName
            .nullIfBlank()
        val organizationalUnitName = extendedPlant
            ?.catalogItemName
            .nullIfBlank()
        val locationName = extendedLocation
            ?.catalogItemName
            .nullIfBlank()
        val molName = extendedMol
            ?.catalogItemName
            .nullIfBlank()
        val exploitingName = extendedExploiting
            ?.catalogItemName
            .nullIfBlank()
        // Asset type, model, unit, nomenclature group and producer fall back to the values nested
        // under extendedNomenclature when the object's own extended value yields null.
        val assetTypeName = extendedEquipmentType
            ?.displayName
            ?: extendedNomenclature
                ?.extendedEquipmentType
                ?.displayName
        val statusName = extendedAccountingObjectStatus?.name
        val movementStatusName = extendedAccountingObjectMovementStatus?.name
        // Model has three sources: the extended model, then the raw model string, then the
        // nomenclature's model.
        val modelName = extendedModel
            ?.displayName
            ?: model.nullIfBlank()
            ?: extendedNomenclature
                ?.extendedModel
                ?.displayName
        val unitName = extendedMeasurementUnit?.displayName
            ?: extendedNomenclature
                ?.extendedMeasurementUnit
                ?.displayName
            ?: unit.nullIfBlank()
        // The raw status id wins over the id inside the extended status; toAccountingObjectStatus
        // then maps it, and unknown text becomes null.
        val status = accountingObjectStatusId ?: extendedAccountingObjectStatus?.id
        // mainImageUrl prefers the thumbnail and falls back to the full URL. mainImageThumbnailUrl
        // receives only the thumbnail, so it is null whenever the thumbnail is blank.
        val mainImageThumbnailUrl = mainImageData?.thumbnailUrl.nullIfBlank()
        // For example, a blank thumbnail with url "/f/p.jpg" gives mainImageUrl "/f/p.jpg" and a
        // null mainImageThumbnailUrl.
        val mainImageUrl = mainImageThumbnailUrl
            ?: mainImageData?.url.nullIfBlank()
        val nomenclatureName = extendedNomenclature?.displayName
        val nomenclatureCode = extendedNomenclature?.code
        val nomenclatureGroupName = extendedNomenclatureGroup?.displayName
            ?: extendedNomenclature
                ?.extendedNomenclatureGroup
                ?.displayName
        val producerName = extendedProducer?.displayName
            ?: extendedNomenclature
                ?.extendedProducer
                ?.displayName

        // The names computed above feed both the object fields and the two info-row lists, so a
        // change to a fallback shows up in both places.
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
            exploitingId = exploitingId ?: extendedExploiting?.id,
            exploitingName = exploitingName,
            assetTypeName = assetTypeName,
            mainImageFileName = localMainImageFileName,
            mainImageUrl = mainImageUrl,
            mainImageThumbnailUrl = mainImageThumbnailUrl,
            accountingObjectStatus = status.toAccountingObjectStatus(),
            accountingObjectStatusName = statusName,
            comment = comment,
            briefInfoRows = toBriefInfoRows(
                organizationName = organizationName,
                departmentName = departmentName,
                molName = molName,
                exploitingName = exploitingName,
            ),
            detailedInfoRows = toDetailedInfoRows(
                organizationName = organizationName,
                departmentName = departmentName,
                organizationalUnitName = organizationalUnitName,
                locationName = locationName,
                molName = molName,
                exploitingName = exploitingName,
                assetTypeName = assetTypeName,
                modelName = modelName,
                nomenclatureName = nomenclatureName,
                nomenclatureCode = nomenclatureCode,
                nomenclatureGroupName = nomenclatureGroupName,
                producerName = producerName,
                storeName = extendedStore?.displayName,
                invoiceName = extendedBookkeepingInvoice?.id ?: invoiceNumber,
            ),
            forWriteOff = forWriteOff,
            requiresRepair = requiresRepair,
        )
    }

    /**
     * Rows appear in this fixed order, and each null or blank value is left out instead of being
     * shown empty.
     */
    private fun AccountingObjectDto.toBriefInfoRows(
        organizationName: String?,
        departmentName: String?,
        molName: String?,
        exploitingName: String?,
    ): List<AccountingObjectInfoRow> = listOfNotNull(
        factoryNumber.infoRow(AccountingObjectInfoField.FactoryNumber),
        inventoryNumber.infoRow(AccountingObjectInfoField.InventoryNumber),
        barcodeValue.infoRow(AccountingObjectInfoField.BarcodeValue),
        organizationName.infoRow(AccountingObjectInfoField.Organization),
        departmentName.infoRow(AccountingObjectInfoField.Department),
        molName.infoRow(AccountingObjectInfoField.Mol),
        exploitingName.infoRow(AccountingObjectInfoField.Exploiting),
    )

    private fun AccountingObjectDto.toDetailedInfoRows(
        organizationName: String?,
        departmentName: String?,
        organizationalUnitName: String?,
        locationName: String?,
        molName: String?,
        exploitingName: String?,
        assetTypeName: String?,
        modelName: String?,
        nomenclatureName: String?,
        nomenclatureCode: String?,
        nomenclatureGroupName: String?,
        producerName: String?,
        storeName: String?,
        invoiceName: String?,
    ): List<AccountingObjectInfoRow> = listOfNotNull(
        nomenclatureName.infoRow(AccountingObjectInfoField.Nomenclature),
        nomenclatureCode.infoRow(AccountingObjectInfoField.NomenclatureCode),
        (catalogItemName ?: name).infoRow(AccountingObjectInfoField.CatalogItemName),
        subName.infoRow(AccountingObjectInfoField.SubName),
        nomenclatureGroupName.infoRow(AccountingObjectInfoField.NomenclatureGroup),
        producerName.infoRow(AccountingObjectInfoField.Producer),
        modelName.infoRow(AccountingObjectInfoField.Model),
        assetTypeName.infoRow(AccountingObjectInfoField.EquipmentType),
        factoryNumber.infoRow(AccountingObjectInfoField.FactoryNumber),
        organizationName.infoRow(AccountingObjectInfoField.Organization),
        departmentName.infoRow(AccountingObjectInfoField.Department),
        organizationalUnitName.infoRow(AccountingObjectInfoField.OrganizationalUnit),
        storeName.infoRow(AccountingObjectInfoField.Store),
        locationName.infoRow(AccountingObjectInfoField.Location),
        molName.infoRow(AccountingObjectInfoField.Mol),
        exploitingName.infoRow(AccountingObjectInfoField.Exploiting),
        fixedAssetCode.infoRow(AccountingObjectInfoField.FixedAssetCode),
        subNumber.infoRow(AccountingObjectInfoField.SubNumber),
        inventoryNumber.infoRow(AccountingObjectInfoField.InventoryNumber),
        barcodeValue.infoRow(AccountingObjectInfoField.BarcodeValue),
        rfidValue.infoRow(AccountingObjectInfoField.RfidValue),
        nfcValue.infoRow(AccountingObjectInfoField.NfcValue),
        extendedProvider?.displayName.infoRow(AccountingObjectInfoField.Provider),
        invoiceName.infoRow(AccountingObjectInfoField.InvoiceNumber),
        internalNumber.infoRow(AccountingObjectInfoField.InternalNumber),
    )

    /**
     * The stored value is trimmed, so " 12 " becomes a row with value "12".
     */
    private fun String?.infoRow(field: AccountingObjectInfoField): AccountingObjectInfoRow? =
        nullIfBlank()?.let { AccountingObjectInfoRow(field = field, value = it) }

    /**
     * Formats via toPlainDecimalString, so 12.0 is shown as "12" while 12.5 stays "12.5".
     */
    private fun Double?.infoRow(field: AccountingObjectInfoField): AccountingObjectInfoRow? =
        this?.let { AccountingObjectInfoRow(field = field, value = it.toPlainDecimalString()) }

    /**
     * Organization, plant and asset-type items all use catalogItemName as title, falling back to
     * the id.
     */
    private fun BalanceUnitDto.toOrganizationFilterItem(): AccountingObjectsFilterItem? =
        toAccountingObjectsFilterItem(id = id, deleted = deleted, title = catalogItemName)

    /**
     * The department title prefers name over catalogItemName, but only when name is null; a blank
     * name falls through to the id, not to catalogItemName.
     */
    private fun StructuralUnitDto.toDepartmentFilterItem(): AccountingObjectsFilterItem? =
        toAccountingObjectsFilterItem(
            id = id,
            deleted = deleted,
            title = name ?: catalogItemName,
            hasChildren = hasChildren == true,
        )

    private fun PlantDto.toPlantFilterItem(): AccountingObjectsFilterItem? =
        toAccountingObjectsFilterItem(id = id, deleted = deleted, title = catalogItemName)

    /**
     * Each location level reports children from its own flag: buildings from hasFloor, floors from
     * hasPremises, premises from hasWorkplace; work places always report none.
     */
    private fun LocationDto.toBuildingFilterItem(): AccountingObjectsFilterItem? =
        toLocationFilterItem(AccountingObjectsFilterLocationLevel.BUILDING, hasFloor == true)

    private fun LocationDto.toFloorFilterItem(): AccountingObjectsFilterItem? =
        toLocationFilterItem(AccountingObjectsFilterLocationLevel.FLOOR, hasPremises == true)

    private fun LocationDto.toPremisesFilterItem(): AccountingObjectsFilterItem? =
        toLocationFilterItem(AccountingObjectsFilterLocationLevel.PREMISES, hasWorkplace == true)

    private fun LocationDto.toWorkPlaceFilterItem(): AccountingObjectsFilterItem? =
        toLocationFilterItem(AccountingObjectsFilterLocationLevel.WORK_PLACE, false)

    /**
     * The level stored on the item is what the caller later passes back as parentLocationLevel
     * when opening it.
     */
    private fun LocationDto.toLocationFilterItem(
        level: AccountingObjectsFilterLocationLevel,
        hasChildren: Boolean,
    ): AccountingObjectsFilterItem? =
        toAccountingObjectsFilterItem(
            id = id,
            deleted = deleted,
            title = name ?: catalogItemName,
            hasChildren = hasChildren,
            locationLevel = level,
        )

    /**
     * Uses the employee's catalogItemName, or the composed full name when that is null.
     */
    private fun EmployeeDto.toEmployeeFilterItem(): AccountingObjectsFilterItem? =
        toAccountingObjectsFilterItem(
            id = id,
            deleted = deleted,
            title = catalogItemName ?: displayName,
        )

    /**
     * Status entries have no deleted flag, so only a blank id removes one; a blank name makes the
     * id the title.
     */
    private fun EnumDto.toStatusFilterItem(): AccountingObjectsFilterItem? {
        val statusId = id.nullIfBlank() ?: return null
        val title = name.nullIfBlank() ?: id
        return AccountingObjectsFilterItem(statusId, title)
    }

    private fun EquipmentTypeDto.toAssetTypeFilterItem(): AccountingObjectsFilterItem? =
        toAccountingObjectsFilterItem(id = id, deleted = deleted, title = catalogItemName)

    /**
     * Common item builder: deleted entries and entries with a blank id are dropped, and a blank
     * title is replaced by the trimmed id.
     */
    private fun toAccountingObjectsFilterItem(
        id: String?,
        deleted: Boolean,
        title: String?,
        hasChildren: Boolean = false,
        locationLevel: AccountingObjectsFilterLocationLevel? = null,
    ): AccountingObjectsFilterItem? {
        if (deleted) {
            return null
        }
        val itemId = id.nullIfBlank() ?: return null
        return AccountingObjectsFilterItem(itemId, title.nullIfBlank() ?: itemId, hasChildren, locationLevel)
    }

    /**
     * The displayName properties below try each candidate name in order and skip blank ones;
     * all-blank gives null.
     */
    private val BalanceUnitDto.displayName: String?
        get() = fullName.nullIfBlank()
            ?: catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()

    private val StructuralUnitDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: balanceUnitName.nullIfBlank()

    private val LocationDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: premises.nullIfBlank()
            ?: actualAddress.nullIfBlank()

    /**
     * Declared on the EquipmentTypeDto from the equipmentType package, written out in full so it
     * does not clash with the imported equipmentTypes one.
     */
    private val com.example.rensarel.core.network.equipmentType.EquipmentTypeDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()

    private val ModelDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    private val ProducerDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    /**
     * Counterparties have one more fallback than the other catalog types: the inn value after the
     * code.
     */
    private val CounterpartyDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()
            ?: inn.nullIfBlank()

    private val NomenclatureDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    private val NomenclatureGroupDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    private val LabelTypeDto.displayName: String?
        get() = id.nullIfBlank()

    private val MeasurementUnitDto.displayName: String?
        get() = fullName.nullIfBlank()
            ?: catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    private val PlantDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    private val StoreDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    private val ProjectDto.displayName: String?
        get() = catalogItemName.nullIfBlank()
            ?: name.nullIfBlank()
            ?: code.nullIfBlank()

    /**
     * Joins the non-blank parts of the name with single spaces; for example, lastname "A", a blank
     * firstname and patronymic "C" give "A C", and an all-blank name falls back to
     * catalogItemName.
     */
    private val EmployeeDto.displayName: String?
        get() = listOfNotNull(
            lastname.nullIfBlank(),
            firstname.nullIfBlank(),
            patronymic.nullIfBlank(),
        ).joinToString(" ").nullIfBlank()
            ?: catalogItemName.nullIfBlank()

    /**
     * Trims and upper-cases before the enum lookup, so " active " and "ACTIVE" match the same
     * constant when it exists; unknown text yields null instead of throwing.
     */
    private fun String?.toAccountingObjectStatus(): AccountingObjectStatus? {
        val rawValue = this ?: return null
        val normalizedValue = rawValue.trim()
        return runCatching { AccountingObjectStatus.valueOf(normalizedValue.uppercase()) }
            .getOrNull()
    }

    /**
     * Strips the query string and fragment and keeps the last path segment; for example,
     * "/files/p.jpg?v=2#top" gives "p.jpg", and a URL ending in "/" gives null.
     */
    private fun fileNameFromUrl(url: String?): String? {
        val normalizedUrl = url.nullIfBlank() ?: return null
        return normalizedUrl
            .substringBefore('?')
            .substringBefore('#')
            .substringAfterLast('/')
            .takeIf { fileName -> fileName.isNotBlank() }
    }

    /**
     * Used everywhere in this class, so every value it returns is trimmed as well as non-blank.
     */
    private fun String?.nullIfBlank(): String? = this?.trim()?.takeIf { it.isNotBlank() }

    /**
     * Whole numbers lose the ".0" suffix through toLong; NaN and infinite values fail the
     * remainder check and keep their toString form.
     */
    private fun Double.toPlainDecimalString(): String =
        if (this % 1.0 == 0.0) {
            toLong().toString()
        } else {
            toString()
        }

    /**
     * Maps the missing-value marker to a fixed message, keeps the server message of an
     * ApiBusinessException, and treats every other throwable as a network failure.
     */
    private fun Throwable.toGetAccountingObjectResult(): GetAccountingObjectResult = when (this) {
        is MissingAccountingObjectException ->
            GetAccountingObjectResult.BusinessError(
                message = "Имущество не найдено",
            )

        is ApiBusinessException ->
            GetAccountingObjectResult.BusinessError(
                message = message,
            )

        else -> GetAccountingObjectResult.NetworkError
    }

    /**
     * List loads have no marker exception, so only server business errors carry a message.
     */
    private fun Throwable.toGetAccountingObjectsResult(): GetAccountingObjectsResult = when (this) {
        is ApiBusinessException ->
            GetAccountingObjectsResult.BusinessError(
                message = message,
            )

        else -> GetAccountingObjectsResult.NetworkError
    }

    /**
     * The marker thrown for a missing location parent id becomes a business error with a fixed
     * message, not a network error.
     */
    private fun Throwable.toGetAccountingObjectsFilterItemsResult(): GetAccountingObjectsFilterItemsResult = when (this) {
        is MissingAccountingObjectsFilterItemException ->
            GetAccountingObjectsFilterItemsResult.BusinessError(
                message = "Не удалось загрузить значения",
            )

        is ApiBusinessException ->
            GetAccountingObjectsFilterItemsResult.BusinessError(
                message = message,
            )

        else -> GetAccountingObjectsFilterItemsResult.NetworkError
    }

    /**
     * An unreadable local file becomes a business error with a fixed message, separate from
     * failures reported by the server.
     */
    private fun Throwable.toUploadAccountingObjectImageResult(): UploadAccountingObjectImageResult = when (this) {
        is MissingAccountingObjectImageFileException ->
            UploadAccountingObjectImageResult.BusinessError(
                message = "Не удалось подготовить файл фото",
            )

        is ApiBusinessException ->
            UploadAccountingObjectImageResult.BusinessError(
                message = message,
            )

        else -> UploadAccountingObjectImageResult.NetworkError
    }

    /**
     * Deletion has no local-only failure case, so only server business errors carry a message.
     */
    private fun Throwable.toDeleteAccountingObjectImageResult(): DeleteAccountingObjectImageResult = when (this) {
        is ApiBusinessException ->
            DeleteAccountingObjectImageResult.BusinessError(
                message = message,
            )

        else -> DeleteAccountingObjectImageResult.NetworkError
    }

    /**
     * Shared by all four change methods, which therefore report errors the same way.
     */
    private fun Throwable.toChangeAccountingObjectLocalFieldResult(): ChangeAccountingObjectLocalFieldResult = when (this) {
        is ApiBusinessException ->
            ChangeAccountingObjectLocalFieldResult.BusinessError(
                message = message,
            )

        else -> ChangeAccountingObjectLocalFieldResult.NetworkError
    }

    /**
     * Private markers that exist only to steer the error mapping above; they are created and
     * caught inside this class only.
     */
    private class MissingAccountingObjectException : IllegalStateException()
    private class MissingAccountingObjectImageFileException : IllegalStateException()
    private class MissingAccountingObjectsFilterItemException : IllegalStateException()
}
