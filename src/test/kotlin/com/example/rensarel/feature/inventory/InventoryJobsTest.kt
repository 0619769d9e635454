package com.example.rensarel.feature.inventory

import android.Manifest
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.example.rensarel.AppRule
import com.example.rensarel.stubs.CameraStandIn
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InventoryJobsTest {
    @get:Rule
    val app = AppRule()

    /** The menu's inventory item ([0] is its group's title). */
    private fun openList() {
        app.waitFor("Инвентаризация")
        app.compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Инвентаризация"))
        app.compose.onAllNodes(hasText("Инвентаризация"))[1].performClick()
        app.idle()
    }

    /** Shows [code] to the camera stand-in and scans it through the sheet's own "Идентификация"; the camera hands it back to the sheet. */
    private fun scan(code: String) {
        CameraStandIn.show(code)
        app.click("Идентификация")
        app.waitFor("Всего:", substring = true)
        app.idle(500)
    }

    /** The stand-in's record of [objectId] in inv-1, as plain values. */
    private fun record(objectId: String): Map<String, String?> = app.backend.db.getValue("inventoryRecords")
        .first { it["accountingObjectId"].text == objectId && it["inventoryId"].text == "inv-1" }.mapValues { it.value.text }

    private val JsonElement?.text get() = (this as? JsonPrimitive)?.contentOrNull

    /** The menu's inventory opens the list; inv-1 (in progress) shows with its found / total. */
    @Test
    fun inventoryListShowsTheInventoryInProgress() {
        app.signIn()
        openList()
        app.waitFor("ИНВ-0001", substring = true)
        app.waitFor("1 / 4")
        app.waitFor("В работе")
        app.waitFor("ИТ-отдел", substring = true)
    }

    /** The sheet's counters; a status set by hand with a reason and a comment; a listed barcode found, an unlisted one added as new, an unknown one refused (each scanned through the sheet's camera); hide found. */
    @Test
    fun inventorySheetMarksByHandAndByScanAndHidesFound() {
        shadowOf(app.compose.activity.application).grantPermissions(Manifest.permission.CAMERA)
        app.signIn()
        openList()
        app.click("ИНВ-0001", substring = true)
        app.waitFor("Всего: 4")
        app.waitFor("Найдено: 1")
        app.click("Найден") // the found record's badge: not found is preselected
        app.waitFor("Причина ручной отметки статуса")
        val picker = app.compose.onAllNodes(hasClickAction() and hasText("") and !hasSetTextAction() and hasAnyAncestor(isDialog()))
        app.until("the reason picker shown") { picker.fetchSemanticsNodes().isNotEmpty() } // once the reasons arrive from the stand-in
        picker[0].performSemanticsAction(SemanticsActions.OnClick)
        app.click("Нет штрихкода")
        app.type(0, "Под столом")
        app.click("Сохранить и закрыть")
        app.waitFor("Найдено: 0")
        app.waitFor("Под столом")
        assertEquals(listOf("NOT_FOUND", "true", "NO_BARCODE", "Под столом"), record("ao-1").let { r -> listOf("inventoryRecordStatusId", "manualInput", "manualInputReasonId", "comment").map { r[it] } })

        scan("4600000000002")
        app.click("Да")
        app.waitFor("Найдено: 1")
        assertEquals("FOUND", record("ao-2")["inventoryRecordStatusId"])
        scan("4600000000013")
        app.waitFor("Запись инвентарной описи со штрихкодом не найдена")
        app.click("Добавить запись")
        scan("4600000000013")
        app.waitFor("Мышь Logitech")
        app.waitFor("Новый: 1")
        assertEquals("NEW", record("ao-13")["inventoryRecordStatusId"])
        scan("4600000000099")
        app.waitFor("Объект учёта со штрихкодом не найден")

        app.click("Скрывать найденные")
        app.compose.onAllNodes(hasText("Монитор Dell P2422H")).assertCountEquals(0)
        app.waitFor("Ноутбук Lenovo ThinkPad T14")
    }

    /** With auto-save off, a hand-set status waits for Save (a failed refresh keeps it), which sends it; reset sets all not found on the server; the list's card follows on return. */
    @Test
    fun inventorySheetSavesByHandAndResets() {
        app.signIn()
        app.waitFor("Инвентаризация")
        app.back() // the drawer
        app.click("Настройки")
        app.click("Ревизия")
        app.click("Автосохранение ведомости")
        app.click("Сохранить")
        app.waitFor("Сохранено")
        app.back()
        app.back() // the drawer, still open, closes
        openList()
        app.click("ИНВ-0001", substring = true)
        app.waitFor("Найдено: 1")
        app.click("Не найден") // the monitor's badge: found is preselected
        app.click("Сохранить и закрыть")
        app.waitFor("Найдено: 2")
        assertEquals("NOT_FOUND", record("ao-2")["inventoryRecordStatusId"])
        // A refresh that fails keeps the edit waiting for Save.
        val inventory = app.backend.db.getValue("inventories").first { it["id"].text == "inv-1" }
        inventory["deleted"] = JsonPrimitive(true)
        app.compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        app.waitFor("Документ инвентаризации недоступен")
        inventory["deleted"] = JsonPrimitive(false)
        app.click("Сохранить")
        app.until("the save's end") { app.compose.onAllNodes(hasText("Сбросить") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("FOUND", record("ao-2")["inventoryRecordStatusId"])
        app.click("Сбросить")
        app.click("ОК") // Cyrillic, as the resource has it
        app.waitFor("Найдено: 0")
        assertEquals(listOf("NOT_FOUND"), app.backend.db.getValue("inventoryRecords").filter { it["inventoryId"].text == "inv-1" }.map { it["inventoryRecordStatusId"].text }.distinct())
        app.back()
        app.waitFor("0 / 4")
    }
}
