/*
 * A composable side effect for Android that finds the hosting Activity's window through the
 * current view and changes the bar icon appearance with WindowCompat's insets controller.
 */
package com.example.rensarel.feature.splash

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Switches the system bars to light icons while in composition and restores
 * the previous appearance when the effect leaves.
 */
@Composable
public fun SplashSystemBarsEffect() {
    val view = LocalView.current
    val context = view.context
    // If the view's context is not itself an Activity, or there is no window, nothing is changed.
    val activity = context as? Activity ?: return
    val window = activity.window ?: return
    val insetsController = WindowCompat.getInsetsController(window, view)

    // Because the effect is keyed on window and view, a change to either disposes it, which
    // restores the old appearance, and then applies it again.
    DisposableEffect(window, view) {
        // These are saved before being overwritten so that onDispose can put back exactly what was
        // there.
        val previousStatusBarLightIcons = insetsController.isAppearanceLightStatusBars
        val previousNavigationBarLightIcons = insetsController.isAppearanceLightNavigationBars

        insetsController.isAppearanceLightStatusBars = false
        insetsController.isAppearanceLightNavigationBars = false

        onDispose {
            insetsController.isAppearanceLightStatusBars = previousStatusBarLightIcons
            insetsController.isAppearanceLightNavigationBars = previousNavigationBarLightIcons
        }
    }
}
