/*
 * Keeps the screen stack as a list of serializable Config values, which Decompose saves and
 * restores, and turns each value into a live screen in createChild. Screens move in four ways:
 * push a Config, pop, replace the whole stack with one Config, or pop and then hand a result to
 * the screen left on top (popTo). Photos, scanned barcodes and picked accounting objects travel
 * back by that last route, so the screen that asked must sit directly below the one answering. A
 * coroutine bound to this component's lifecycle also collects auth-server redirect events.
 */
package com.example.rensarel.app

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.example.rensarel.core.network.AuthServerRedirectEventBus
import com.example.rensarel.feature.accountingObjects.detail.AccountingObjectDetailComponent
import com.example.rensarel.feature.accountingObjects.detail.AccountingObjectDetailComponentState
import com.example.rensarel.feature.accountingObjects.domain.AccountingObject
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectsInteractor
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponent
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsComponentState
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsListType
import com.example.rensarel.feature.actions.detail.ActionDetailComponent
import com.example.rensarel.feature.actions.detail.ActionDetailComponentState
import com.example.rensarel.feature.actions.detail.InitialActionAccountingObject
import com.example.rensarel.feature.actions.detail.toInitialActionAccountingObject
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.list.ActionsComponent
import com.example.rensarel.feature.actions.list.ActionsComponentState
import com.example.rensarel.feature.actions.menu.ActionsMenuComponent
import com.example.rensarel.feature.actions.menu.ActionsMenuComponentState
import com.example.rensarel.feature.authServer.AuthServerComponent
import com.example.rensarel.feature.authServer.AuthServerComponentState
import com.example.rensarel.feature.authServer.domain.ActiveDirectoryUse
import com.example.rensarel.feature.authUser.AuthUserComponent
import com.example.rensarel.feature.authUser.AuthUserState
import com.example.rensarel.feature.barcodeCamera.BarcodeCameraComponent
import com.example.rensarel.feature.barcodeCamera.BarcodeCameraState
import com.example.rensarel.feature.camera.CameraComponent
import com.example.rensarel.feature.camera.CameraState
import com.example.rensarel.feature.identify.IdentifyComponent
import com.example.rensarel.feature.identify.IdentifyComponentState
import com.example.rensarel.feature.inventory.accountingObjectRecord.InventoryAccountingObjectRecordComponent
import com.example.rensarel.feature.inventory.accountingObjectRecord.InventoryAccountingObjectRecordComponentState
import com.example.rensarel.feature.inventory.list.InventoryListComponent
import com.example.rensarel.feature.inventory.list.InventoryListComponentState
import com.example.rensarel.feature.mainMenu.MainMenuComponent
import com.example.rensarel.feature.mainMenu.MainMenuComponentState
import com.example.rensarel.feature.mainSettings.MainSettingsComponent
import com.example.rensarel.feature.mainSettings.MainSettingsState
import com.example.rensarel.feature.splash.DefaultSplashComponent
import com.example.rensarel.feature.splash.SplashComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The app's navigation: one stack of screens, each built from its [Config] with interactors from
 * Koin, each component's output handled by the matching on...Output method below.
 */
class DefaultRootComponent(
    componentContext: ComponentContext,
) : RootComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * All stack changes go through this source; childStack observes it and creates or destroys
     * child components to match.
     */
    val navigation = StackNavigation<Config>()

    val accountingObjectsInteractor: AccountingObjectsInteractor = get()

    /**
     * Starts at Splash and, after process death, rebuilds the saved Configs through the serializer
     * and createChild. With handleBackButton, a system back press pops the top screen directly, so
     * the popTo callbacks below do not run on that path unless a screen handles back itself.
     */
    override val stack: Value<ChildStack<*, RootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Splash,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    init {
        // SupervisorJob keeps one failed coroutine from cancelling the others, and Main keeps
        // navigation on the UI thread. The doOnDestroy cancel on the next line stops collection
        // when the root is destroyed.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        lifecycle.doOnDestroy { scope.cancel() }
        scope.launch {
            // collect suspends until the event flow ends or the scope is cancelled; the collector
            // receives both the scope and this root.
            get<AuthServerRedirectEventBus>().events.collect(AuthServerNavigationCollector(scope, this@DefaultRootComponent))
        }
    }

    /**
     * Called by childStack for every Config it holds, on push and on restore. Each bare get()
     * takes its type from the constructor parameter it fills, so Koin needs a definition for each
     * of those types or creation fails at runtime. The when is exhaustive over the sealed Config,
     * so a new Config does not compile until it has a branch here.
     */
    private fun createChild(config: Config, context: ComponentContext): RootComponent.Child = when (config) {
        Config.Splash -> RootComponent.Child.Splash(
            DefaultSplashComponent(context, get(), SplashOutputHandler(this)),
        )
        Config.AuthServer -> RootComponent.Child.AuthServer(
            AuthServerComponent(context, get(), AuthServerOutputHandler(this)),
        )
        is Config.AuthUser -> RootComponent.Child.AuthUser(
            AuthUserComponent(context, get(), config.activeDirectoryUse, config.serverAddress, AuthUserOutputHandler(this)),
        )
        // MainMenu is only ever set through replaceAll, so it is always the bottom screen;
        // Settings, pushed straight over it, pops back to it.
        Config.MainMenu -> RootComponent.Child.MainMenu(
            MainMenuComponent(context, get(), get(), get(), get(), get(), MainMenuOutputHandler(this)),
        )
        Config.MainSettings -> RootComponent.Child.MainSettings(
            MainSettingsComponent(context, get(), MainSettingsOutputHandler(this)),
        )
        is Config.AccountingObjects -> RootComponent.Child.AccountingObjects(
            AccountingObjectsComponent(
                context, get(), get(), get(), config.title, config.listType, config.exploitingId,
                config.selectedIds, AccountingObjectsOutputHandler(this),
            ),
        )
        is Config.AccountingObjectDetail -> RootComponent.Child.AccountingObjectDetail(
            AccountingObjectDetailComponent(context, get(), config.title, config.id, AccountingObjectDetailOutputHandler(this)),
        )
        is Config.Camera -> RootComponent.Child.Camera(
            CameraComponent(context, config.accountingObjectId, CameraOutputHandler(this)),
        )
        is Config.Identify -> RootComponent.Child.Identify(
            IdentifyComponent(context, get(), get(), config.title, IdentifyOutputHandler(this)),
        )
        // BarcodeCamera carries no arguments: the scan is routed back by the type of the screen
        // beneath it, so one Config serves every caller.
        Config.BarcodeCamera -> RootComponent.Child.BarcodeCamera(
            BarcodeCameraComponent(context, BarcodeCameraOutputHandler(this)),
        )
        Config.InventoryList -> RootComponent.Child.InventoryList(
            InventoryListComponent(context, get(), InventoryListOutputHandler(this)),
        )
        is Config.InventoryAccountingObjectRecord -> RootComponent.Child.InventoryAccountingObjectRecord(
            InventoryAccountingObjectRecordComponent(
                context, config.inventoryId, get(), get(), get(), InventoryAccountingObjectRecordOutputHandler(this),
            ),
        )
        is Config.ActionsMenu -> RootComponent.Child.ActionsMenu(
            ActionsMenuComponent(context, get(), config.title, ActionsMenuOutputHandler(this)),
        )
        is Config.Actions -> RootComponent.Child.Actions(
            ActionsComponent(context, get(), config.title, config.actionType, config.needConfirmation, ActionsOutputHandler(this)),
        )
        is Config.ActionDetail -> RootComponent.Child.ActionDetail(
            ActionDetailComponent(
                context, get(), get(), get(), config.actionId, config.actionType, config.initialObjects,
                ActionDetailOutputHandler(this),
            ),
        )
    }

    /**
     * Drops every other screen, so back cannot return to splash, to the sign-in screens or, after
     * sign-out, to signed-in screens.
     */
    private fun replaceAll(config: Config) = navigation.navigate { listOf(config) }

    private fun pop() = navigation.navigate(PopTransform)

    /** Pops, then hands the screen now on top to [block] when it is a [T]. */
    private inline fun <reified T : RootComponent.Child> popTo(crossinline block: (T) -> Unit) =
        navigation.navigate(PopTransform) { _, _ -> (stack.value.active.instance as? T)?.let(block) }

    /**
     * Opens a new document (actionId null) with the items pre-filled. They are mapped with
     * toInitialActionAccountingObject because the Config stores them in saved state. Both the
     * object list and Identify use this.
     */
    private fun openActionDetail(actionType: ActionType, items: List<AccountingObject>) =
        navigation.pushNew(Config.ActionDetail(null, actionType, items.map { it.toInitialActionAccountingObject() }))

    /**
     * Both branches replace Splash instead of pushing over it, so it never stays in the stack.
     */
    fun onSplashOutput(output: SplashComponent.Output) = when (output) {
        SplashComponent.Output.Authorized -> replaceAll(Config.MainMenu)
        SplashComponent.Output.Unauthorized -> replaceAll(Config.AuthServer)
    }

    /**
     * AuthUser is pushed over AuthServer, so its Back output pops to server entry, while SignedIn
     * replaces both.
     */
    fun onAuthServerOutput(output: AuthServerComponentState.Output) = when (output) {
        is AuthServerComponentState.Output.Continue ->
            navigation.pushNew(Config.AuthUser(output.activeDirectoryUse, output.serverAddress))
    }

    fun onAuthUserOutput(output: AuthUserState.Output) {
        when (output) {
            AuthUserState.Output.Back -> pop()
            AuthUserState.Output.SignedIn -> replaceAll(Config.MainMenu)
        }
    }

    /**
     * All and Employee open the same AccountingObjects screen with different list types.
     * ActionTypeSelected and ConfirmationRequired both open Actions: the first is filtered to one
     * type and titled with it, the second has no type and needConfirmation = true.
     */
    fun onMainMenuOutput(output: MainMenuComponentState.Output) = when (output) {
        MainMenuComponentState.Output.Settings -> navigation.pushNew(Config.MainSettings)
        MainMenuComponentState.Output.SignedOut -> replaceAll(Config.AuthServer)
        is MainMenuComponentState.Output.AccountingObjects ->
            navigation.pushNew(Config.AccountingObjects(output.title, AccountingObjectsListType.All))
        is MainMenuComponentState.Output.EmployeeAccountingObjects ->
            navigation.pushNew(Config.AccountingObjects(output.title, AccountingObjectsListType.Employee))
        is MainMenuComponentState.Output.ActionTypeSelected ->
            navigation.pushNew(Config.Actions(output.actionType.title, output.actionType))
        is MainMenuComponentState.Output.Actions -> navigation.pushNew(Config.ActionsMenu(output.title))
        is MainMenuComponentState.Output.ConfirmationRequired ->
            navigation.pushNew(Config.Actions(output.title, null, needConfirmation = true))
        is MainMenuComponentState.Output.Inventory -> navigation.pushNew(Config.InventoryList)
        is MainMenuComponentState.Output.Identify -> navigation.pushNew(Config.Identify(output.title))
    }

    /**
     * Any output other than Back does nothing here. After the pop, MainMenu is told through
     * onSettingsChanged; if another screen is on top, the pop still happens without the call.
     */
    fun onMainSettingsOutput(output: MainSettingsState.Output) {
        if (output == MainSettingsState.Output.Back) {
            popTo<RootComponent.Child.MainMenu> { it.component.onSettingsChanged() }
        }
    }

    /**
     * This list serves both browsing (All, Employee) and picking for an action (selection types
     * pushed from onActionDetailOutput). AccountingObjectsSelected pops onto ActionDetail with the
     * picks. CreateActionFromSelectedObjects pushes a new ActionDetail and leaves the list beneath
     * it.
     */
    fun onAccountingObjectsOutput(output: AccountingObjectsComponentState.Output) = when (output) {
        is AccountingObjectsComponentState.Output.AccountingObjectSelected ->
            navigation.pushNew(Config.AccountingObjectDetail(output.title, output.id))
        AccountingObjectsComponentState.Output.Back -> pop()
        is AccountingObjectsComponentState.Output.AccountingObjectsSelected ->
            popTo<RootComponent.Child.ActionDetail> { it.component.onAccountingObjectsSelected(output.items) }
        is AccountingObjectsComponentState.Output.CreateActionFromSelectedObjects ->
            openActionDetail(output.actionType, output.items)
    }

    fun onAccountingObjectDetailOutput(output: AccountingObjectDetailComponentState.Output) = when (output) {
        // Back always pops. Identify, if revealed, is told the detail closed; any other screen
        // below gets no call.
        AccountingObjectDetailComponentState.Output.Back ->
            popTo<RootComponent.Child.Identify> { it.component.onAccountingObjectDetailClosed() }
        is AccountingObjectDetailComponentState.Output.OpenCamera ->
            navigation.pushNew(Config.Camera(output.accountingObjectId))
        AccountingObjectDetailComponentState.Output.OpenBarcodeCamera -> navigation.pushNew(Config.BarcodeCamera)
    }

    /**
     * Only AccountingObjectDetail pushes Camera, so PhotoCaptured normally lands there with the
     * file name.
     */
    fun onCameraOutput(output: CameraState.Output) = when (output) {
        is CameraState.Output.PhotoCaptured ->
            popTo<RootComponent.Child.AccountingObjectDetail> { it.component.onImageCaptured(output.fileName) }
        CameraState.Output.Back -> pop()
    }

    /**
     * CreateAction pushes a new ActionDetail over Identify with the identified objects pre-filled.
     */
    fun onIdentifyOutput(output: IdentifyComponentState.Output) = when (output) {
        IdentifyComponentState.Output.Back -> pop()
        IdentifyComponentState.Output.OpenBarcodeCamera -> navigation.pushNew(Config.BarcodeCamera)
        is IdentifyComponentState.Output.OpenAccountingObjectDetail ->
            navigation.pushNew(Config.AccountingObjectDetail(output.title, output.id))
        is IdentifyComponentState.Output.CreateAction -> openActionDetail(output.actionType, output.accountingObjects)
    }

    /**
     * BarcodeScanned pops the camera and sends the value to the revealed screen, chosen by its
     * type. The four branches match the four screens that push BarcodeCamera:
     * AccountingObjectDetail, Identify, ActionDetail and InventoryAccountingObjectRecord. On any
     * other screen the scan is dropped.
     */
    fun onBarcodeCameraOutput(output: BarcodeCameraState.Output) = when (output) {
        BarcodeCameraState.Output.Back -> pop()
        is BarcodeCameraState.Output.BarcodeScanned -> popTo<RootComponent.Child> { child ->
            when (child) {
                is RootComponent.Child.AccountingObjectDetail -> child.component.onBarcodeScanned(output.barcode)
                is RootComponent.Child.Identify -> child.component.onBarcodeScanned(output.barcode)
                is RootComponent.Child.ActionDetail -> child.component.onBarcodeScanned(output.barcode)
                is RootComponent.Child.InventoryAccountingObjectRecord -> child.component.onBarcodeScanned(output.barcode)
                else -> Unit
            }
        }
    }

    fun onInventoryListOutput(output: InventoryListComponentState.Output) = when (output) {
        is InventoryListComponentState.Output.InventorySelected ->
            navigation.pushNew(Config.InventoryAccountingObjectRecord(output.inventoryId))
        InventoryListComponentState.Output.Back -> pop()
    }

    /**
     * Back carries the inventory id, so the list below is told which inventory changed.
     * Identification opens the barcode camera, whose result returns through onBarcodeCameraOutput.
     */
    fun onInventoryAccountingObjectRecordOutput(output: InventoryAccountingObjectRecordComponentState.Output) =
        when (output) {
            is InventoryAccountingObjectRecordComponentState.Output.Back ->
                popTo<RootComponent.Child.InventoryList> { it.component.onInventoryChanged(output.inventoryId) }
            InventoryAccountingObjectRecordComponentState.Output.Identification ->
                navigation.pushNew(Config.BarcodeCamera)
        }

    fun onActionsMenuOutput(output: ActionsMenuComponentState.Output) = when (output) {
        is ActionsMenuComponentState.Output.ActionTypeSelected ->
            navigation.pushNew(Config.Actions(output.actionType.title, output.actionType))
        ActionsMenuComponentState.Output.Back -> pop()
    }

    /**
     * When ActionSelected is handled nothing has been pushed yet, so the active Config is still
     * the Actions list that sent it. A list opened with RETURN, for example, opens the detail as
     * RETURN.
     */
    fun onActionsOutput(output: ActionsComponentState.Output) = when (output) {
        is ActionsComponentState.Output.CreateAction ->
            navigation.pushNew(Config.ActionDetail(null, output.actionType))
        // A document opened from the "confirmation required" list (no type) is read as a GIVE until loaded.
        is ActionsComponentState.Output.ActionSelected -> navigation.pushNew(
            Config.ActionDetail(output.actionId, (stack.value.active.configuration as? Config.Actions)?.actionType ?: ActionType.GIVE),
        )
        ActionsComponentState.Output.Back -> pop()
    }

    /**
     * Back pops in every case but calls onDetailStatusChanged only when the status changed and
     * Actions is revealed. A detail opened from Identify or from an object list gets no callback.
     */
    fun onActionDetailOutput(output: ActionDetailComponentState.Output) = when (output) {
        is ActionDetailComponentState.Output.Back -> popTo<RootComponent.Child.Actions> {
            if (output.statusChanged) it.component.onDetailStatusChanged()
        }
        ActionDetailComponentState.Output.OpenBarcodeCamera -> navigation.pushNew(Config.BarcodeCamera)
        is ActionDetailComponentState.Output.AddAccountingObjectsFromList -> navigation.pushNew(
            Config.AccountingObjects(
                title = null,
                listType = when (output.actionType) {
                    // Each action type picks its own selection list, and this when has no else, so
                    // a new ActionType will not compile until it is mapped. exploitingId and the
                    // already chosen ids travel in the Config.
                    ActionType.GIVE -> AccountingObjectsListType.GiveSelection
                    ActionType.RETURN -> AccountingObjectsListType.ReturnSelection
                    ActionType.RELOCATION -> AccountingObjectsListType.MoveSelection
                },
                exploitingId = output.exploitingId,
                selectedIds = output.selectedAccountingObjectIds,
            ),
        )
    }

    /**
     * childStack writes every Config into saved state, so each property must be serializable, and
     * lists such as selectedIds are stored in full. pushNew ignores a Config equal to the one on
     * top, as data class and data object equality decide.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object Splash : Config

        @Serializable
        data object AuthServer : Config

        @Serializable
        data class AuthUser(val activeDirectoryUse: ActiveDirectoryUse, val serverAddress: String) : Config

        @Serializable
        data object MainMenu : Config

        @Serializable
        data object MainSettings : Config

        /**
         * title is null when the list is opened as a picker from ActionDetail. exploitingId and
         * selectedIds keep their defaults for the browsing lists.
         */
        @Serializable
        data class AccountingObjects(
            val title: String?,
            val listType: AccountingObjectsListType,
            val exploitingId: String? = null,
            val selectedIds: List<String> = emptyList(),
        ) : Config

        @Serializable
        data class AccountingObjectDetail(val title: String?, val id: String) : Config

        @Serializable
        data class Camera(val accountingObjectId: String) : Config

        @Serializable
        data class Identify(val title: String?) : Config

        @Serializable
        data object BarcodeCamera : Config

        @Serializable
        data object InventoryList : Config

        @Serializable
        data class InventoryAccountingObjectRecord(val inventoryId: String) : Config

        @Serializable
        data class ActionsMenu(val title: String) : Config

        @Serializable
        data class Actions(val title: String, val actionType: ActionType?, val needConfirmation: Boolean = false) : Config

        /**
         * actionId null marks a new document; initialObjects stays empty when an existing document
         * is opened from Actions.
         */
        @Serializable
        data class ActionDetail(
            val actionId: String?,
            val actionType: ActionType,
            val initialObjects: List<InitialActionAccountingObject> = emptyList(),
        ) : Config
    }
}
