package com.example.rensarel

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.rensarel.stubs.StubBackend
import java.time.Duration
import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Plays the host's part for a job test: the backend stand-in on a free port of 127.0.0.1, a fresh
 * app process (Koin started by the app's own Application, the compose-resources provider that
 * Android would create from the manifest), then MainActivity through the compose rule.
 */
class AppRule : TestRule {
    lateinit var backend: StubBackend
    val compose = createAndroidComposeRule<MainActivity>()

    override fun apply(base: Statement, description: Description): Statement {
        val app = compose.apply(base, description)
        return object : Statement() {
            override fun evaluate() {
                backend = StubBackend.start()
                newProcess()
                Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.example.rensarel.resources.AndroidContextProvider")
                try {
                    app.evaluate()
                } finally {
                    backend.stop()
                    stopKoin()
                    koinStarted.setBoolean(null, false)
                }
            }
        }
    }

    /** Koin outlives a Robolectric test in the JVM; a real start is a new process, so start over. */
    private fun newProcess() {
        stopKoin()
        koinStarted.setBoolean(null, false)
        ApplicationProvider.getApplicationContext<RensarelApp>().onCreate()
    }

    /** Lets the main looper (virtual clock) and background work run for [millis]. */
    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(10)
        compose.waitForIdle()
    }

    fun waitFor(text: String, substring: Boolean = false, timeoutMillis: Long = 30_000): SemanticsNodeInteraction {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (compose.onAllNodes(hasText(text, substring), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "'$text' did not appear in ${texts()}" }
            idle()
        }
        return compose.onAllNodes(hasText(text, substring), useUnmergedTree = true)[0]
    }

    /** The texts on screen, for failure messages. */
    fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes()
        .flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        }
        .filter { it.isNotBlank() }

    fun click(text: String, substring: Boolean = false) {
        val node = waitFor(text, substring)
        // In a dialog or popup window the control's own click action is used: a touch there can land
        // outside the window after other tests, which dismisses it.
        val inWindow = compose.onAllNodes(hasText(text, substring) and hasClickAction() and (hasAnyAncestor(isDialog()) or hasAnyAncestor(isPopup())))
        if (inWindow.fetchSemanticsNodes().isNotEmpty()) inWindow[0].performSemanticsAction(SemanticsActions.OnClick)
        // A control below the fold is scrolled to first, as a user would.
        else node.apply { runCatching { performScrollTo() } }.performClick()
        idle()
    }

    /** Clicks the last node showing [text] (a sheet's row rather than the screen below it). */
    fun clickLast(text: String, atLeast: Int = 1) {
        until("'$text' shown $atLeast times") { compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size >= atLeast }
        compose.onAllNodes(hasText(text), useUnmergedTree = true).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        idle()
    }

    /** Clicks the [index]th clickable without text (an icon); a negative index counts from the end. */
    fun clickIcon(index: Int) {
        val icons = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))
        icons[if (index < 0) icons.fetchSemanticsNodes().size + index else index].performClick()
        idle()
    }

    /** System Back, as the user presses it. */
    fun back() {
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle(500)
    }

    /** Lets the app run until [condition] holds. */
    fun until(what: String = "the condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "$what did not happen" }
            idle()
        }
    }

    /** Types into the [index]th text field on screen. */
    fun type(index: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(text)
        idle()
    }

    /** From launch to the main menu: the server screen pointed at the stand-in, then the sign-in screen. */
    fun signIn(login: String = "admin", password: String = login, activeDirectory: Boolean = false) {
        click("https")
        click("http")
        type(0, "127.0.0.1")
        type(1, backend.port.toString())
        click("Далее")
        waitFor("Войти")
        if (activeDirectory) compose.onNode(isToggleable()).performScrollTo().performClick()
        type(0, login)
        type(1, password)
        click("Войти")
    }

    /** Closes the app and starts it again in a new process (the database stays, as on a device). */
    fun relaunch() {
        compose.activityRule.scenario.close()
        newProcess()
        ActivityScenario.launch(MainActivity::class.java)
        idle()
    }

    private companion object {
        val koinStarted = Class.forName("com.example.rensarel.core.di.KoinInitializerKt")
            .getDeclaredField("isKoinInitialized").apply { isAccessible = true }
    }
}
