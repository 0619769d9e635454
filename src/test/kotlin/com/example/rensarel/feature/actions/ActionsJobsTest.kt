package com.example.rensarel.feature.actions

import android.Manifest
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.example.rensarel.AppRule
import com.example.rensarel.stubs.CameraStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/** For the tests written for a phone-sized screen; the completion test keeps the default (its PIN dialog has a text field). */
private const val PhoneScreen = "w411dp-h891dp"

@RunWith(RobolectricTestRunner::class)
class ActionsJobsTest {
    @get:Rule
    val app = AppRule()

    private fun gone(text: String) = app.compose.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()

    /**
     * The GIVE list shows open documents grouped by day, newest first; a status filter previews and
     * narrows it; opening a document marks it viewed; "create" opens a new document.
     */
    @Config(qualifiers = PhoneScreen)
    @Test
    fun giveListGroupsFiltersOpensAndCreates() {
        app.signIn()
        app.click("Выдача")
        app.waitFor("ВД-0001", substring = true)
        app.waitFor("04.06.2025")
        app.waitFor("02.06.2025")
        assertTrue(gone("ВД-0000"))
        app.clickIcon(0)
        app.click("Статус")
        app.clickLast("Ожидает подтверждения", atLeast = 2)
        app.click("Показать 1")
        app.waitFor("Ожидает подтверждения")
        assertTrue(gone("ВД-0001"))
        app.click("ВД-0002", substring = true)
        app.waitFor("Парам.")
        assertEquals("true", app.backend.db.getValue("actions").first { it["id"].toString() == "\"act-4\"" }["viewed"].toString())
        app.back()
        app.clickIcon(1)
        app.waitFor("Новый документ", substring = true)
    }

    /**
     * A new GIVE takes a receiver from the employee catalog (bringing his unit) and a unit from the tree,
     * opened at the current value; "create" POSTs it and the reopened document shows the same values.
     */
    @Config(qualifiers = PhoneScreen)
    @Test
    fun giveDocumentPicksFromCatalogsAndSaves() {
        app.signIn()
        app.click("Выдача")
        app.waitFor("ВД-0001", substring = true)
        app.clickIcon(1)
        app.click("Получатель")
        app.clickLast("Петров Пётр Петрович")
        app.click("Подтвердить")
        app.waitFor("Бухгалтерия")
        app.click("Подразделение получателя")
        app.clickLast("ИТ-отдел")
        app.click("Подтвердить")
        app.click("Создать")
        app.waitFor("№ ДОК", substring = true)
        val saved = app.backend.db.getValue("actions").last()
        assertEquals(listOf("emp-1", "emp-2", "su-3"), listOf("molId", "molReceivingId", "structuralUnitToId").map { saved[it].toString().trim('"') })
        app.back()
        app.click("ДОК-", substring = true)
        app.waitFor("Петров Пётр Петрович")
        assertTrue(gone("Бухгалтерия"))
    }

    private fun recordsOf(actionId: String) = app.backend.db.getValue("actionRecords")
        .filter { it["actionId"].toString() == "\"$actionId\"" && it["deleted"].toString() == "false" }
        .map { it["accountingObjectId"].toString().trim('"') }

    /**
     * Admin (no exploiting restriction) edits the return ВЗ-0001 of Петров: his monitor, removed, comes back
     * from the picker (which lists the document's exploiting's objects), a scanned object joins, saved; then all
     * are cleared and saved.
     */
    @Config(qualifiers = PhoneScreen)
    @Test
    fun recordsAddFromPickerDeleteAndClear() {
        app.signIn()
        app.click("Возврат")
        app.click("ВЗ-0001", substring = true)
        app.click("ОУ (1)")
        app.waitFor("Список объектов (1)")
        val removeButtons = app.compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
        removeButtons[removeButtons.fetchSemanticsNodes().indexOfLast { it.size.width < 30 * app.compose.density.density }].performClick()
        app.waitFor("Список объектов (0)")
        app.click("Из справочника")
        app.clickLast("Монитор Dell P2422H")
        app.click("Добавить (1)")
        app.waitFor("Список объектов (1)")
        shadowOf(app.compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        CameraStandIn.show("4600000000009")
        app.click("Сканировать")
        app.waitFor("Список объектов (2)")
        CameraStandIn.show()
        app.click("Сохранить")
        app.until { recordsOf("act-2").toSet() == setOf("ao-2", "ao-9") }
        app.until { app.click("Очистить список"); !gone("Список объектов (0)") } // once the save has settled
        app.click("Сохранить")
        app.until { recordsOf("act-2").isEmpty() }
    }

    /**
     * Smirnova (no NFC or PIN waiver, no receiver confirmation) completes a RELOCATION: her NFC
     * tag through the reader-mode callback, then a wrong and the right PIN; the objects move.
     */
    @Test
    fun relocationCompletesWithNfcTagThenPin() {
        shadowOf(app.compose.activity.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app.compose.activity)).setEnabled(true)
        app.signIn("smirnova")
        app.click("Перемещение")
        app.click("ПМ-0001", substring = true)
        app.click("Провести")
        app.waitFor("поднесите карточку", substring = true)
        val tagId = "04D4E5F6A7B8C9".chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val createMockTag = Tag::class.java.methods.first { it.name == "createMockTag" } // (id, techs, extras[, cookie])
        val tag = createMockTag.invoke(null, tagId, IntArray(0), arrayOf<Bundle>(), *listOf(0L).take(createMockTag.parameterCount - 3).toTypedArray()) as Tag
        shadowOf(NfcAdapter.getDefaultAdapter(app.compose.activity)).dispatchTagDiscovered(tag)
        app.waitFor("Проведение по ПИН-коду")
        app.type(0, "1111")
        app.click("Продолжить")
        app.waitFor("Неверный ПИН-код")
        app.type(0, "5678")
        app.click("Продолжить")
        app.waitFor("Проведён")
        val moved = app.backend.db.getValue("accountingObjects").first { it["id"].toString() == "\"ao-4\"" }
        assertEquals("\"su-3\"", moved["structuralUnitId"].toString())
    }

    /** Receiver confirmation: the receiver confirms a waiting GIVE as it stands (no re-save); the object is issued to him. */
    @Test
    @Config(qualifiers = PhoneScreen)
    fun receiverConfirmsAWaitingDocument() {
        app.signIn()
        app.click("Ожидают подтверждения")
        app.click("ВД-0002", substring = true)
        app.click("Подтвердить")
        app.waitFor("Проведён")
        val issued = app.backend.db.getValue("accountingObjects").first { it["id"].toString() == "\"ao-8\"" }
        assertEquals("\"emp-1\"", issued["exploitingId"].toString())
    }

    /** Receiver confirmation: a sender who needs it sends a RETURN to waiting for the receiver instead of completing it. */
    @Test
    fun senderWithReceiverConfirmationSendsToWaiting() {
        app.signIn("petrov")
        app.click("Возврат")
        app.click("ВЗ-0001", substring = true)
        app.click("Провести")
        app.waitFor("Ожидает подтверждения", substring = true)
        assertEquals("\"WAITING_CONFIRMATION\"", app.backend.db.getValue("actions").first { it["id"].toString() == "\"act-2\"" }["actionStatusId"].toString())
    }
}
