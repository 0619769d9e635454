/*
 * Maps the root navigation stack onto screens. The Decompose Children composable observes
 * rootComponent.stack, and for the active entry this code picks the screen composable that matches
 * that entry's RootComponent.Child subtype. It then hands that screen the component the entry
 * wraps. Navigation state is held in RootComponent, not here.
 */
package com.example.rensarel.app

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.example.rensarel.feature.accountingObjects.detail.AccountingObjectDetailScreen
import com.example.rensarel.feature.accountingObjects.list.AccountingObjectsScreen
import com.example.rensarel.feature.actions.detail.ActionDetailScreen
import com.example.rensarel.feature.actions.list.ActionsScreen
import com.example.rensarel.feature.actions.menu.ActionsMenuScreen
import com.example.rensarel.feature.authServer.AuthServerScreen
import com.example.rensarel.feature.authUser.AuthUserScreen
import com.example.rensarel.feature.barcodeCamera.BarcodeCameraScreen
import com.example.rensarel.feature.camera.CameraScreen
import com.example.rensarel.feature.identify.IdentifyScreen
import com.example.rensarel.feature.inventory.accountingObjectRecord.InventoryAccountingObjectRecordScreen
import com.example.rensarel.feature.inventory.list.InventoryListScreen
import com.example.rensarel.feature.mainMenu.MainMenuScreen
import com.example.rensarel.feature.mainSettings.MainSettingsScreen
import com.example.rensarel.feature.splash.SplashContent

/**
 * Holds no state of its own, so the screen shown depends only on the current stack value. A push
 * or pop that changes the stack recomposes this function and swaps the screen.
 */
@Composable
fun AppContent(rootComponent: RootComponent) {
    // Children subscribes to the stack value and calls the lambda for the active child. The when
    // below must list every Child subtype, because Child is sealed and Kotlin rejects a
    // non-exhaustive when over a sealed type. Adding a destination to RootComponent.Child
    // therefore fails to compile until a matching branch is added here.
    Children(
        stack = rootComponent.stack,
    ) { child ->

        when (val instance = child.instance) {
            is RootComponent.Child.Splash ->
                SplashContent(component = instance.component)

            is RootComponent.Child.AuthServer ->
                AuthServerScreen(instance.component)

            is RootComponent.Child.AuthUser ->
                AuthUserScreen(instance.component)

            is RootComponent.Child.MainMenu ->
                MainMenuScreen(instance.component)

            is RootComponent.Child.MainSettings ->
                MainSettingsScreen(instance.component)

            is RootComponent.Child.AccountingObjects -> {
                AccountingObjectsScreen(instance.component)
            }

            is RootComponent.Child.AccountingObjectDetail ->
                AccountingObjectDetailScreen(instance.component)

            is RootComponent.Child.Camera ->
                CameraScreen(instance.component)

            is RootComponent.Child.Identify ->
                IdentifyScreen(instance.component)

            is RootComponent.Child.BarcodeCamera ->
                BarcodeCameraScreen(instance.component)

            is RootComponent.Child.InventoryList -> {
                InventoryListScreen(instance.component)
            }

            is RootComponent.Child.InventoryAccountingObjectRecord ->
                InventoryAccountingObjectRecordScreen(instance.component)

            is RootComponent.Child.ActionsMenu ->
                ActionsMenuScreen(instance.component)

            is RootComponent.Child.Actions -> {
                // The braces on this branch and a few others only wrap a single call and behave
                // the same as the plain expression branches around them.
                ActionsScreen(
                    component = instance.component
                )
            }

            is RootComponent.Child.ActionDetail -> ActionDetailScreen(instance.component)
        }
    }
}
