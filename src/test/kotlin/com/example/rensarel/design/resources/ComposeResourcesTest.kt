/*
 * Checks that the compose-resources accessors work under Robolectric once the resources content
 * provider is set up before each test. String entries must resolve to their text, and a vector
 * drawable must load with its declared size.
 */
package com.example.rensarel.design.resources

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ComposeResourcesTest {
    // Android creates the manifest's providers at start; Robolectric only on first use.
    @Before
    fun startResourcesProvider() {
        Robolectric.setupContentProvider(
            AndroidContextProvider::class.java,
            "com.example.rensarel.resources.AndroidContextProvider",
        )
    }

    @Test
    fun stringAccessorReadsItsEntry() {
        // getString suspends, so runBlocking waits until the entry has been read.
        assertEquals("Далее", runBlocking { getString(Res.string.common_next) })
        assertEquals("Не удалось загрузить следующую страницу",
            runBlocking { getString(Res.string.inventory_record_next_page_failed) })
    }

    @Test
    fun drawableAccessorLoadsVector() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var painter: Painter? = null
        // The painter is captured from inside composition so that its size can be checked outside
        // it.
        activity.setContent {
            painter = painterResource(Res.drawable.ic_identify_scan)
            Image(painter = painter!!, contentDescription = null)
        }
        // Runs the pending composition on the main looper; until it runs, painter is still null.
        shadowOf(Looper.getMainLooper()).idle()
        // A 24 dp side converted to pixels as 24 times the display density, e.g. 48 at density 2.
        val side = 24 * activity.resources.displayMetrics.density
        assertEquals(Size(side, side), painter!!.intrinsicSize)
    }
}
