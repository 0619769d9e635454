/*
 * Checks three inventory rules directly, with no app running. isWorkBlockedBy compares the planned
 * start and end dates with today under InventoryRuleSettings. withRecordStatusChange shifts the
 * found and not-found counters when a record's found flag flips. toNewInventoryRecord turns a
 * scanned AccountingObject into a record. Dates are built from the current day, so the
 * expectations hold whatever day the suite runs.
 */
package com.example.rensarel.feature.inventory

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.inventory.accountingObjectRecord.isWorkBlockedBy
import com.example.rensarel.feature.inventory.accountingObjectRecord.toNewInventoryRecord
import com.example.rensarel.feature.inventory.accountingObjectRecord.withRecordStatusChange
import com.example.rensarel.feature.inventory.domain.Inventory
import com.example.rensarel.feature.inventory.domain.InventoryRecordCounters
import com.example.rensarel.feature.inventory.domain.InventoryRuleSettings
import kotlin.time.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InventoryRulesTest {
    /**
     * The dates below are written with LocalDate.toString, the ISO form such as 2025-01-01, so the
     * rules must read that form. Taking today in the device zone keeps tomorrow and yesterday on
     * the intended side.
     */
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    /**
     * Both rules are on here, while the default InventoryRuleSettings() used below is expected to
     * block nothing.
     */
    private val forbidBoth = InventoryRuleSettings(
        forbidStartInventoryBeforePlannedStartDate = true,
        forbidWorkWithInventoryAfterPlannedEndDate = true,
    )

    @Test
    fun workIsBlockedOutsideThePlannedDatesOnlyWhenTheRulesForbidIt() {
        val notStarted = Inventory(id = "1", plannedInventoryStartDate = today.plus(DatePeriod(days = 1)).toString())
        val ended = Inventory(id = "2", plannedInventoryEndDate = today.minus(DatePeriod(days = 1)).toString())
        assertTrue(notStarted.isWorkBlockedBy(forbidBoth))
        assertTrue(ended.isWorkBlockedBy(forbidBoth))
        assertFalse(notStarted.isWorkBlockedBy(InventoryRuleSettings()))
        assertFalse(ended.isWorkBlockedBy(InventoryRuleSettings()))
        // A plain end date lasts the whole day; a missing or unreadable date never blocks.
        assertFalse(Inventory(id = "3", plannedInventoryStartDate = today.toString(), plannedInventoryEndDate = today.toString()).isWorkBlockedBy(forbidBoth))
        assertFalse(Inventory(id = "4", plannedInventoryStartDate = "soon").isWorkBlockedBy(forbidBoth))
    }

    @Test
    fun countersFollowAFoundFlip() {
        // One record moves between the two counters. On a find, 5 found and 3 not found become 6
        // and 2; on a loss they become 4 and 4. A flag that stays the same returns an equal value.
        val counters = InventoryRecordCounters(totalCount = 8, foundCount = 5, notFoundCount = 3)
        val found = counters.withRecordStatusChange(previousFound = false, nextFound = true)
        assertEquals(listOf(6, 2), listOf(found.foundCount, found.notFoundCount))
        val notFound = counters.withRecordStatusChange(previousFound = true, nextFound = false)
        assertEquals(listOf(4, 4), listOf(notFound.foundCount, notFound.notFoundCount))
        assertEquals(counters, counters.withRecordStatusChange(previousFound = true, nextFound = true))
    }

    @Test
    fun aScannedObjectBecomesALocalNewRecord() {
        val record = AccountingObject(id = "7", catalogItemName = "Стол", barcodeValue = "123")
            .toNewInventoryRecord(inventoryId = "inv", readingDate = "2025-01-01T00:00:00Z")
        assertTrue(record.isNew)
        assertFalse(record.isFound)
        // The record is marked new and not found even though it came from a scan, and it is not
        // yet on the server.
        assertFalse(record.isStoredOnServer)
        assertEquals(listOf("7", "inv", "123", "Стол"), listOf(record.accountingObjectId, record.inventoryId, record.barcodeValue, record.accountingObjectName))
    }
}
