/*
 * Drives the accounting object card end to end through AppRule: sign in, search the list for the
 * laptop, open its card, then check loading, comment autosave, flag toggles and adding and
 * deleting photos. Tests change the stub backend's in-memory rows directly to alter what the
 * server answers, then check both the screen and those rows. Gallery and camera results are fed
 * back through Robolectric's shadow of the activity.
 */
package com.example.rensarel.feature.accountingObjects

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import coil3.EventListener
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.fetch.FetchResult
import coil3.fetch.Fetcher
import coil3.request.ImageRequest
import coil3.request.Options
import com.example.rensarel.AppRule
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DetailJobsTest {
    @get:Rule
    val app = AppRule()

    /**
     * Read on every access, because backend is only set once the rule runs. Writing into this row
     * changes what the stub server answers next.
     */
    private val laptop get() = app.backend.db.getValue("accountingObjects").first { it["id"] == JsonPrimitive("ao-1") }
    private val activity get() = app.compose.activity
    /**
     * Lazy for the same reason. The bytes of an existing photo are reused as the picked or taken
     * image.
     */
    private val png by lazy { URL(app.backend.baseUrl + "/api/files/accounting-objects/ao-1/ao-1-back.png").readBytes() }

    /** Signed in, the laptop found and its card open; [beforeOpen] runs with the list shown. */
    private fun openLaptop(beforeOpen: () -> Unit = {}) {
        app.signIn()
        app.click("Объекты учёта")
        app.type(0, "Lenovo")
        app.waitFor("Показано 1 из 1")
        // Runs after the search has narrowed the list to the laptop and before its card opens, so
        // a test can change the row that the card will load.
        beforeOpen()
        app.click("Ноутбук Lenovo ThinkPad T14")
    }

    /**
     * Rows without a deleted field count as live, since only an explicit true excludes them.
     */
    private fun liveImages() = app.backend.db.getValue("files")
        .count { it["objectId"] == JsonPrimitive("ao-1") && it["deleted"] != JsonPrimitive(true) }

    /** An object gone from the server says so; retry loads it; every section shows its fields and photos. */
    @Test
    fun detailLoadsWithRetryAndSections() {
        // A surrogate pair makes one character outside the basic plane, so the name has to survive
        // URL encoding and decoding.
        val emojiPhoto = "ao-1-\uD83D\uDCF7.png"
        // The back photo is renamed in the store before sign-in, so the card lists it under the
        // new name.
        app.backend.db.getValue("files").first { it["id"] == JsonPrimitive("ao-1-back.png") }["id"] = JsonPrimitive(emojiPhoto)
        val fetched = CopyOnWriteArrayList<String>()
        // Replaces Coil's singleton loader with one whose listener records each fetched URL,
        // decoded as UTF-8 so the raw name can be matched.
        SingletonImageLoader.setUnsafe(ImageLoader.Builder(activity).eventListener(object : EventListener() {
            override fun fetchEnd(request: ImageRequest, fetcher: Fetcher, options: Options, result: FetchResult?) {
                fetched += URLDecoder.decode(request.data.toString(), Charsets.UTF_8)
            }
        }).build())
        // The row is marked deleted before the card opens, so the first load reports the object as
        // not found.
        openLaptop { laptop["deleted"] = JsonPrimitive(true) }
        app.waitFor("Имущество не найдено")
        // Restoring the row lets the retry succeed.
        laptop["deleted"] = JsonPrimitive(false)
        app.click("Повторить")
        app.waitFor("Краткая информация")
        app.waitFor("INV-0001")
        app.click("Подробно")
        app.waitFor("Идентификаторы")
        app.waitFor("PF-2A1B01")
        app.click("Характеристики")
        app.waitFor("Номенклатура и категория")
        app.waitFor("ThinkPad T14")
        app.click("Фото")
        app.waitFor("Снимков: 2")
        // Passes only once Coil has fetched the renamed photo.
        app.until("photo with an emoji in its name fetched") { fetched.any { emojiPhoto in it } }
    }

    /** A typed comment is saved after the pause and survives reopening; repair toggles, a refused write-off rolls back. */
    @Test
    fun commentAutosavesAndFlagsToggle() {
        openLaptop()
        app.waitFor("Введите комментарий")
        app.type(0, "Царапина на крышке")
        // Gives the autosave pause time to pass before polling the server row.
        app.idle(1000)
        app.until("comment saved") { laptop["comment"] == JsonPrimitive("Царапина на крышке") }
        // Leaves through the top-bar back icon, then reopens the card so the comment is shown as
        // reloaded.
        app.compose.onNode(hasContentDescription("Назад")).performClick()
        app.click("Ноутбук Lenovo ThinkPad T14")
        app.waitFor("Царапина на крышке")

        app.click("В ремонт")
        app.until("repair flag set") { laptop["requiresRepair"] == JsonPrimitive(true) }
        app.compose.onNode(hasText("В ремонт") and isToggleable()).assertIsOn()

        // With the row deleted the server refuses the write-off. The app must show its error, and
        // after OK the toggle must be back off.
        laptop["deleted"] = JsonPrimitive(true)
        app.click("На списание")
        app.waitFor("Запись ao-1 не найдена")
        app.click("ОК")
        app.compose.onNode(hasText("На списание") and isToggleable()).assertIsOff()
    }

    /** A gallery image is copied, uploaded and shown under its server name; one photo is deleted everywhere. */
    @Test
    fun photosFromGalleryAndDelete() {
        openLaptop()
        app.click("Фото")
        app.waitFor("Снимков: 2")
        app.click("Из галереи")
        // The app has launched a content picker for a result; the test answers it in place of a
        // gallery app.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = Uri.parse("content://gallery/images/1")
        // The resolver returns the photo bytes for the picked uri.
        shadowOf(activity.contentResolver).registerInputStream(picked, png.inputStream())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        app.waitFor("Снимков: 3")
        assertEquals(3, liveImages())
        // The last files row is the upload. JsonPrimitive.toString keeps the quotes, hence the
        // trim.
        val uploaded = app.backend.db.getValue("files").last()["id"].toString().trim('"')
        // The local copy is stored under the server's name and has the source's full size.
        assertEquals(png.size.toLong(), File(activity.filesDir, uploaded).length())

        // The first delete button. The count drops to 2 on screen and on the server, and the local
        // file is removed.
        app.compose.onAllNodes(hasContentDescription("Удалить"))[0].performClick()
        app.waitFor("Снимков: 2")
        assertEquals(2, liveImages())
        assertFalse(File(activity.filesDir, uploaded).exists())
    }

    /** The camera screen opens the camera app; a cancel removes the empty file, a taken photo is uploaded. */
    @Test
    fun photoCaptureScreen() {
        openLaptop()
        app.click("Фото")
        app.click("Снять")
        app.waitFor("Открываем камеру")
        var request = shadowOf(activity).nextStartedActivityForResult
        // The file the camera would write: the last segment of the EXTRA_OUTPUT uri the app
        // passed, resolved under filesDir.
        var target = File(activity.filesDir, request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        // An empty file, as a camera app leaves it; the cancel must delete it.
        target.createNewFile()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        app.waitFor("Снимков: 2")
        assertFalse(target.exists())

        app.click("Снять")
        request = shadowOf(activity).nextStartedActivityForResult
        target = File(activity.filesDir, request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        // A taken photo: real bytes in the target, then OK with no data intent.
        target.writeBytes(png)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        app.waitFor("Снимков: 3")
        assertEquals(3, liveImages())
    }
}
