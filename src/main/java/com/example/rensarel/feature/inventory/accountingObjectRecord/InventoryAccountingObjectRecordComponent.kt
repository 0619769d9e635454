package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.inventory.domain.Inventory
import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.InventoryRecordCounters
import com.example.rensarel.feature.inventory.domain.InventoryRuleSettings

import kotlin.ranges.coerceAtLeast
import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

/**
 * Replaces the record with the same id in place. If that id is absent, or moveToTop is set, the
 * record goes first and any older copy is dropped.
 */
fun List<InventoryAccountingObjectRecord>.withUpdatedRecord(
    updatedRecord: InventoryAccountingObjectRecord,
    moveToTop: Boolean,
): List<InventoryAccountingObjectRecord> {
    return if (any { it.id == updatedRecord.id } && !moveToTop) {
        map { record ->
            if (record.id == updatedRecord.id) {
                updatedRecord
            } else {
                record
            }
        }
    } else {
        listOf(updatedRecord) + filterNot { it.id == updatedRecord.id }
    }
}

internal fun InventoryRecordCounters.withRecordStatusChange(
    previousFound: Boolean,
    nextFound: Boolean,
): InventoryRecordCounters {
    // One unit moves between the two counters only when the flag flips. For example, 5 found and 3
    // not found becoming found gives 6 and 2. Neither counter goes below zero.
    if (previousFound == nextFound) {
        return this
    }

    val foundChange = if (nextFound) 1 else -1

    return copy(
        foundCount = (foundCount + foundChange).coerceAtLeast(0),
        notFoundCount = (notFoundCount - foundChange).coerceAtLeast(0),
    )
}

internal fun InventoryRecordCounters.withNewRecordAdded(): InventoryRecordCounters {
    return copy(newCount = newCount + 1)
}

/**
 * Every found record becomes not found: 4 found and 2 not found becomes 0 and 6.
 */
internal fun InventoryRecordCounters.withFoundRecordsMarkedNotFound(): InventoryRecordCounters {
    return copy(
        foundCount = 0,
        notFoundCount = notFoundCount + foundCount,
    )
}

internal fun AccountingObject.toNewInventoryRecord(
    inventoryId: String,
    readingDate: String,
): InventoryAccountingObjectRecord {
    // The id depends only on the inventory and object ids, so adding the same object twice yields
    // the same id and withUpdatedRecord keeps one copy.
    return InventoryAccountingObjectRecord(
        id = "local-inventory-$inventoryId-accounting-object-$id",
        name = catalogItemName,
        accountingObjectId = id,
        inventoryId = inventoryId,
        catalogItemName = catalogItemName,
        inventoryNumber = inventoryNumber,
        factoryNumber = factoryNumber,
        barcodeValue = barcodeValue,
        accountingObjectName = catalogItemName,
        accountingObjectFactoryNumber = factoryNumber,
        accountingObjectInventoryNumber = inventoryNumber,
        organizationName = organizationName,
        departmentName = departmentName,
        organizationalUnitName = organizationalUnitName,
        locationName = locationName,
        molName = molName,
        exploitingName = exploitingName,
        readingDate = readingDate,
        inventoryRecordStatusId = "NEW",
        mainImageUrl = mainImageUrl,
        mainImageThumbnailUrl = mainImageThumbnailUrl,
    )
}

internal fun String?.takeUnlessNullOrBlank(): String? {
    return this?.trim()?.takeIf { it.isNotBlank() }
}

/**
 * Uses the device clock. A missing or unparsable date never blocks work.
 */
internal fun Inventory.isWorkBlockedBy(settings: InventoryRuleSettings): Boolean {
    val currentInstant = Clock.System.now()

    return (
        settings.forbidStartInventoryBeforePlannedStartDate &&
            plannedInventoryStartDate.toInventoryBoundaryInstantOrNull(InventoryDateBoundary.Start)
                ?.let { currentInstant < it } == true
        ) ||
        (
            settings.forbidWorkWithInventoryAfterPlannedEndDate &&
                plannedInventoryEndDate.toInventoryBoundaryInstantOrNull(InventoryDateBoundary.End)
                    ?.let { currentInstant > it } == true
            )
}

// Accepts a full instant or a plain date; a plain end date counts up to the start of the following day.
private fun String?.toInventoryBoundaryInstantOrNull(boundary: InventoryDateBoundary): kotlin.time.Instant? {
    val rawValue = this?.trim()?.takeIf { it.isNotBlank() } ?: return null

    // Tries a full instant first. Otherwise the text before 'T' or a space is parsed as a date in
    // the system time zone.
    return runCatching { Instant.parse(rawValue) }
        .getOrNull()
        ?: runCatching { LocalDate.parse(rawValue.substringBefore('T').substringBefore(' ')) }
            .getOrNull()
            ?.let { localDate ->
                val boundaryDate = when (boundary) {
                    InventoryDateBoundary.Start -> localDate
                    InventoryDateBoundary.End -> localDate.plus(DatePeriod(days = 1))
                }

                boundaryDate.atStartOfDayIn(TimeZone.currentSystemDefault())
            }
}

private enum class InventoryDateBoundary {
    Start,
    End,
}
