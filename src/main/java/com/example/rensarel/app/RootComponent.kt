/*
 * Defines the contract between navigation logic and the UI. An implementation exposes a Decompose
 * child stack as an observable Value, and AppContent reads its active Child to decide which screen
 * to draw. Each Child subtype pairs one destination with the object that destination's screen is
 * given, so the set of subtypes is the full list of destinations the UI can render.
 */
package com.example.rensarel.app

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.example.rensarel.feature.accountingObjects.detail.AccountingObjectDetailComponentState
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState
import com.example.rensarel.feature.actions.detail.ActionDetailComponentState
import com.example.rensarel.feature.actions.list.ActionsComponentState
import com.example.rensarel.feature.actions.menu.ActionsMenuComponentState
import com.example.rensarel.feature.authServer.AuthServerComponentState
import com.example.rensarel.feature.authUser.AuthUserState
import com.example.rensarel.feature.barcodeCamera.BarcodeCameraState
import com.example.rensarel.feature.camera.CameraState
import com.example.rensarel.feature.identify.IdentifyComponentState
import com.example.rensarel.feature.inventory.accountingObjectRecord.InventoryAccountingObjectRecordComponentState
import com.example.rensarel.feature.inventory.list.InventoryListComponentState
import com.example.rensarel.feature.mainMenu.MainMenuComponentState
import com.example.rensarel.feature.mainSettings.MainSettingsState
import com.example.rensarel.feature.splash.SplashComponent

interface RootComponent {

    /**
     * The star projection hides the configuration type, so consumers can read only Child instances
     * and not the configurations an implementation pushes to create them.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Sealed so that a when over Child, as in AppContent, is checked for exhaustiveness. Each
     * subtype is a plain class that holds only its component.
     */
    sealed interface Child {
        class Splash(val component: SplashComponent) : Child
        class AuthServer(val component: AuthServerComponentState) : Child
        class AuthUser(val component: AuthUserState) : Child
        class MainMenu(val component: MainMenuComponentState) : Child
        class MainSettings(val component: MainSettingsState) : Child
        class AccountingObjects(val component: AccountingObjectsComponentState) : Child
        class AccountingObjectDetail(val component: AccountingObjectDetailComponentState) :
            Child
        class Camera(val component: CameraState) : Child
        class Identify(val component: IdentifyComponentState) : Child
        class BarcodeCamera(val component: BarcodeCameraState) : Child
        class InventoryList(val component: InventoryListComponentState) : Child
        class InventoryAccountingObjectRecord(val component: InventoryAccountingObjectRecordComponentState) : Child
        class ActionsMenu(val component: ActionsMenuComponentState) : Child
        class Actions(val component: ActionsComponentState) : Child
        class ActionDetail(val component: ActionDetailComponentState) : Child
    }
}
