/*
 * Tests MainMenuComponent and MainSettingsComponent directly, without UI, under Robolectric with a
 * fresh Koin graph built from appModules. Each component gets a resumed Decompose context and
 * appends its outputs to a list. waitFor pumps the main looper until a model condition holds. One
 * test checks that a push badge is counted once per id and cleared when the item is opened. The
 * other checks that Save acts only on changes, that Back asks for confirmation, and that saved
 * settings reach a new menu.
 */
package com.example.rensarel.feature.mainMenu

import android.content.Intent
import android.os.Looper
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.example.rensarel.core.di.appModules
import com.example.rensarel.feature.authUser.domain.PushNotificationBadgeInteractor
import com.example.rensarel.feature.mainMenu.domain.MainMenuItemId
import com.example.rensarel.feature.mainSettings.MainSettingsComponent
import com.example.rensarel.feature.mainSettings.MainSettingsState
import com.example.rensarel.feature.serverPermissions.domain.ServerPermission
import com.example.rensarel.feature.serverPermissions.domain.ServerPermissionsInteractor
import com.example.rensarel.push.PushNotificationMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuSettingsRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val koin = run {
        stopKoin() // the app's own onCreate has started one already
        // The graph is stopped again in tearDown, so the next test's run block can start its own.
        startKoin { androidContext(app); modules(appModules("13")) }.koin
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * The lifecycle is resumed at once, so the component acts as if it were on screen from
     * creation.
     */
    private fun context() = DefaultComponentContext(LifecycleRegistry().apply { resume() })

    /**
     * The five dependencies come from Koin by the constructor's parameter types, and each output
     * is appended to [outputs].
     */
    private fun menu(outputs: MutableList<MainMenuComponentState.Output>) =
        MainMenuComponent(context(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get()) { outputs += it }

    /**
     * Polls [condition] for up to 5 s and runs the main looper's queued tasks between tries, since
     * under Robolectric posted work runs only when the looper is idled. On timeout, check throws
     * IllegalStateException.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun pushRaisesTheInventoryBadgeOnceAndOpeningTheItemClearsIt() {
        runBlocking {
            // Only the INVENTORIES permission is granted, so Identify is not permitted.
            koin.get<ServerPermissionsInteractor>()
                .replacePermissions(listOf(ServerPermission("1", "tsdInterface", "INVENTORIES")))
        }
        val outputs = mutableListOf<MainMenuComponentState.Output>()
        val menu = menu(outputs)
        waitFor { menu.model.value.menuGroups.isNotEmpty() }

        // Firebase finds the receiver through the manifest and hands it the message (twice: one id).
        val receivers = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0,
        )
        // single() fails unless exactly one service answers the messaging intent.
        assertEquals(PushNotificationMessagingService::class.java.name, receivers.single().serviceInfo.name)
        val service = Robolectric.buildService(PushNotificationMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder("app@fcm.googleapis.com")
            .setData(mapOf("id" to "n1", "type" to "inventory", "status" to "in_progress")).build()
        service.onMessageReceived(message)
        // The same id sent twice must count once, so the badge ends at 1, not 2.
        service.onMessageReceived(message)
        waitFor { menu.model.value.notificationCounts[MainMenuItemId.Inventory] == 1 }

        menu.onMenuItemClick(MainMenuItemId.Identify, "absent") // not permitted: ignored
        menu.onMenuItemClick(MainMenuItemId.Inventory, "Инвентаризация")
        // The model's counts clear at once on click, while the stored count is cleared later,
        // hence the wait below.
        assertTrue(menu.model.value.notificationCounts.isEmpty())
        // single() also shows that the Identify click emitted nothing.
        assertEquals("Инвентаризация", (outputs.single() as MainMenuComponentState.Output.Inventory).title)
        waitFor { runBlocking { koin.get<PushNotificationBadgeInteractor>().getCounts().inventory } == 0 }
    }

    @Test
    fun settingsSaveOnlyChangesAskOnBackWithChangesAndReachTheMenu() {
        val outputs = mutableListOf<MainSettingsState.Output>()
        val settings = MainSettingsComponent(context(), koin.get()) { outputs += it }
        waitFor { !settings.model.value.isLoading }
        settings.onSaveClick() // nothing changed: nothing saved
        assertNull(settings.model.value.saveMessage)

        settings.onMainMenuClick(MainMenuState.MenuLayoutMode.List)
        settings.onAccountingObjectFieldClick(MainSettingsState.AccountingObjectField.Barcode)
        settings.onBackClick()
        assertTrue(settings.model.value.isExitConfirmDialogVisible)
        assertTrue(outputs.isEmpty())
        // Save and close must store the changes before emitting Back, so waiting for the output
        // also covers the save.
        settings.onExitConfirmSaveAndCloseClick()
        waitFor { outputs.isNotEmpty() }
        assertEquals(MainSettingsState.Output.Back, outputs.single())

        // A new component reads the stored values, which shows that the save reached storage.
        val reopened = MainSettingsComponent(context(), koin.get()) { outputs += it }
        waitFor { !reopened.model.value.isLoading }
        assertEquals(MainMenuState.MenuLayoutMode.List, reopened.model.value.mainMenu)
        assertTrue(reopened.model.value.accountingObjectSettings.isBarcode)
        reopened.onInventoryOptionClick(MainSettingsState.InventoryOption.AutoSave)
        reopened.onSaveClick()
        waitFor { reopened.model.value.saveMessage == "Сохранено" }
        // isDirty false means the model now matches what was saved.
        assertFalse(reopened.model.value.isDirty)

        val menu = menu(mutableListOf()) // starts in the saved layout, takes it again on return from settings
        waitFor { menu.model.value.menuLayoutMode == MainMenuComponentState.MenuLayoutMode.List }
        // onSettingsChanged replaces the layout picked in the menu with the saved List.
        menu.onMenuLayoutModeClick(MainMenuComponentState.MenuLayoutMode.Grid)
        assertEquals(MainMenuComponentState.MenuLayoutMode.Grid, menu.model.value.menuLayoutMode)
        menu.onSettingsChanged()
        waitFor { menu.model.value.menuLayoutMode == MainMenuComponentState.MenuLayoutMode.List }
    }
}
