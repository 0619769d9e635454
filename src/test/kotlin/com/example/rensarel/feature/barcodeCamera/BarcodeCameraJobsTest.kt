package com.example.rensarel.feature.barcodeCamera

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performImeAction
import com.example.rensarel.AppRule
import com.example.rensarel.stubs.CameraStandIn
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeCameraJobsTest {
    @get:Rule
    val app = AppRule()

    private fun grantCamera() = shadowOf(app.compose.activity.application).grantPermissions(Manifest.permission.CAMERA)

    private fun openIdentify() {
        app.signIn()
        app.click("Идентификация")
    }

    private fun search(text: String) {
        app.type(0, text)
        app.compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        app.idle()
    }

    private fun scan(barcode: String) {
        CameraStandIn.show(barcode)
        app.clickIcon(-3)
        app.waitFor("Наведите камеру на штрихкод объекта")
    }

    /** Typed and scanned objects listed; repeat and unknown barcodes; remove, open, action, clear. */
    @Test
    fun identify() {
        grantCamera()
        openIdentify()
        search("INV-0002")
        app.waitFor("Монитор Dell P2422H")
        scan("4600000000001")
        app.waitFor("Ноутбук Lenovo ThinkPad T14")
        // A repeat is not asked for: a new name on the server does not show.
        app.backend.db.getValue("accountingObjects").first { it["id"] == JsonPrimitive("ao-1") }["name"] = JsonPrimitive("Переименован")
        scan("4600000000001")
        app.waitFor("Отсканировано: 2")
        app.idle(1500)
        assertTrue(app.compose.onAllNodes(hasText("Переименован", substring = true)).fetchSemanticsNodes().isEmpty())
        scan("4699999999999")
        app.waitFor("Объект не найден")
        app.clickIcon(0)
        app.waitFor("Отсканировано: 1")
        app.click("Монитор Dell P2422H")
        app.waitFor("INV-0002")
        app.back()
        app.waitFor("Отсканировано: 1")
        app.clickIcon(-1)
        app.click("Выдача")
        app.waitFor("ОУ (1)")
        app.back()
        app.waitFor("Отсканировано: 1")
        app.clickIcon(-2)
        app.waitFor("Отсканировано: 0")
    }

    /** The permission is asked; denied state; once granted, a shown barcode returns to Identify. */
    @Test
    fun barcodeCamera() {
        openIdentify()
        app.click("Начать")
        val activity = shadowOf(app.compose.activity)
        val request = activity.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        app.compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        app.waitFor("Нет доступа к камере")
        grantCamera()
        CameraStandIn.show(" 4600000000003 ")
        app.click("Дать доступ")
        app.waitFor("Принтер HP LaserJet Pro")
    }

    /** A barcode scanned from an object's detail is bound after confirmation; a refused one is not shown as bound. */
    @Test
    fun bindBarcode() {
        grantCamera()
        openIdentify()
        search("INV-0011")
        app.click("Шкаф для документов")
        CameraStandIn.show("4600000000111")
        app.click("Привязать штрихкод")
        app.click("Да")
        app.waitFor("4600000000111")
        val row = app.backend.db.getValue("accountingObjects").first { it["id"] == JsonPrimitive("ao-11") }
        repeat(100) { if (row["barcodeValue"] == null) app.idle() } // the PUT may still be on its way
        assertEquals(JsonPrimitive("4600000000111"), row["barcodeValue"])
        // A refused save puts the bound barcode back on screen and says why.
        row["deleted"] = JsonPrimitive(true)
        CameraStandIn.show("4600000000222")
        app.click("Привязать штрихкод")
        app.click("Да")
        app.waitFor("Запись ao-11 не найдена")
        assertEquals(0, app.compose.onAllNodes(hasText("4600000000222"), useUnmergedTree = true).fetchSemanticsNodes().size)
        app.waitFor("4600000000111")
    }
}
