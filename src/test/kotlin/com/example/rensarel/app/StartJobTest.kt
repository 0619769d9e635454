/*
 * Checks the first launch under Robolectric: with no saved session the app gets past the splash to
 * the server screen, seen by its step caption and its next button.
 */
package com.example.rensarel.app

import com.example.rensarel.AppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @get:Rule
    val app = AppRule()

    /** Launch, splash, then the server screen (no saved session). */
    @Test
    fun launchShowsSplashThenServerScreen() {
        app.waitFor("Шаг 1 из 2", substring = true)
        app.waitFor("Далее")
    }
}
