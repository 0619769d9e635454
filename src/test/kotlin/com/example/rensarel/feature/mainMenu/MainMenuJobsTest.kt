package com.example.rensarel.feature.mainMenu

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import com.example.rensarel.AppRule
import com.example.rensarel.feature.authUser.domain.AuthUserInteractor
import com.example.rensarel.feature.mainSettings.domain.MainSettingsInteractor
import com.example.rensarel.push.PushNotificationMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainMenuJobsTest {
    @get:Rule
    val app = AppRule()

    /**
     * Gives the top edge of the node with [text] in root coordinates. Equal tops mean two items
     * share a row; a larger top means a lower row.
     */
    private fun top(text: String) = app.compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    /**
     * Counts matching nodes in the merged tree. Zero is a valid result, unlike onNodeWithText,
     * which fails when nothing matches.
     */
    private fun count(text: String) = app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /** Scrolls the menu to [text], opens its [index]th node and waits for [shown] on the section. */
    private fun open(text: String, shown: String, index: Int = 0) {
        // The menu scrolls by index, so an item far down may not be composed until scrolled to,
        // and clicking before that would find no node.
        app.compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text))
        app.compose.onAllNodes(hasText(text))[index].performClick()
        app.waitFor(shown, substring = true)
    }

    /** Layout modes, drawer on Back, every permitted section opens, a push badge is cleared on open. */
    @Test
    fun menuShowsPermittedItemsOpensSectionsAndClearsBadges() {
        app.signIn()
        app.waitFor("Выдача")
        assertEquals(top("Выдача"), top("Перемещение")) // compact grid: three a row
        app.compose.onNodeWithContentDescription("Список").performClick()
        app.idle()
        // In list mode each item takes its own row, so the second item sits lower than the first.
        assertTrue(top("Возврат") > top("Выдача"))
        app.compose.onNodeWithContentDescription("Сетка").performClick()
        app.idle()
        // Back in grid mode the first two items share a row and the third wraps below them.
        assertEquals(top("Выдача"), top("Возврат"))
        assertTrue(top("Перемещение") > top("Выдача"))

        app.back() // the drawer: employee and server
        app.compose.onNodeWithText("Выход из системы").assertIsDisplayed()
        app.waitFor("Иванов Иван Иванович")
        app.waitFor("http://127.0.0.1:${app.backend.port}")
        app.back()
        app.compose.onNodeWithText("Выход из системы").assertIsNotDisplayed()

        // Each pair is a menu item and a text its section shows once loaded. Back must return to
        // the menu, whose title Rensarel is awaited before the next item is opened.
        listOf(
            "Выдача" to "ВД-0001", "Возврат" to "ВЗ-0001", "Перемещение" to "ПМ-0001",
            "Объекты учёта" to "Показано", "Идентификация" to "Отсканировано",
            "Ожидают подтверждения" to "Документов: 1", "Моё имущество" to "Закреплено за мной",
        ).forEach { (item, shown) ->
            open(item, shown)
            app.back()
            app.waitFor("Rensarel")
        }

        // The push goes straight to the service's onMessageReceived rather than through Firebase;
        // its data marks an inventory notification.
        Robolectric.buildService(PushNotificationMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com")
                .setData(mapOf("id" to "n1", "type" to "inventory", "status" to "in_progress")).build(),
        )
        // The badge on the inventory item shows the count 1.
        app.waitFor("1")
        open("Инвентаризация", "Инвентаризации", index = 1) // [0] is the group title
        app.back()
        app.waitFor("Rensarel")
        assertEquals(0, count("1"))
    }

    /** Sign out from the drawer keeps host and port; the next user (petrov: no INVENTORIES) sees fewer items. */
    @Test
    fun signOutReturnsToServerScreenAndClearsTheSession() {
        app.signIn()
        app.waitFor("Выдача")
        assertEquals(2, count("Инвентаризация")) // group title and item
        // The menu button is found as a clickable node with neither text nor content description;
        // onNode fails unless exactly one node matches.
        app.compose.onNode(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
            and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).performClick() // menu button
        app.idle(500)
        app.compose.onNodeWithText("Выход из системы").assertIsDisplayed()
        app.click("Выход из системы")
        app.waitFor("Далее")
        app.waitFor("127.0.0.1")
        app.waitFor(app.backend.port.toString())
        // The session is also gone from the auth interactor, not only from the screen.
        assertFalse(runBlocking { GlobalContext.get().get<AuthUserInteractor>().isAuthorized() })
        app.click("https") // only host and port are kept: the protocol is back to its default
        app.click("http")
        app.click("Далее")
        app.waitFor("Войти")
        app.type(0, "petrov")
        app.type(1, "petrov")
        app.click("Войти")
        app.waitFor("Выдача")
        // Without the INVENTORIES permission, one of the two Инвентаризация nodes is gone.
        assertEquals(1, count("Инвентаризация"))
    }

    /** Three tabs, toggles, Back with changes asks, save, the saved settings outlive an activity restart. */
    @Test
    fun settingsSaveSurviveRestartAndAskBeforeLeavingUnsaved() {
        app.signIn()
        app.waitFor("Выдача")
        app.back()
        app.click("Настройки")
        app.waitFor("Android", substring = true) // Main tab: device info and menu layout
        app.click("Список")
        app.click("Карточка ОУ")
        app.click("Штрихкод")
        app.click("Ревизия")
        app.click("Автосохранение ведомости")
        app.back()
        // Back with unsaved changes asks first, and Cancel stays on the screen so that Save can
        // follow.
        app.click("Отмена")
        app.click("Сохранить")
        app.waitFor("Сохранено")

        // After the recreate the settings screen shows again, and the interactor taken from Koin
        // must report the saved Barcode and auto-save choices.
        app.compose.activityRule.scenario.recreate()
        app.waitFor("Ревизия")
        val saved = GlobalContext.get().get<MainSettingsInteractor>()
        assertTrue(runBlocking { saved.getAccountingObjectSettings().isBarcode })
        assertFalse(runBlocking { saved.getInventorySettings().isAutoSave })
        app.click("Основные")
        app.click("Сетка")
        app.back()
        // Leaving without saving drops the Grid choice made just before.
        app.click("Выйти без сохранения")
        app.waitFor("Выдача")
        assertTrue(top("Возврат") > top("Выдача")) // the saved list layout
    }
}
