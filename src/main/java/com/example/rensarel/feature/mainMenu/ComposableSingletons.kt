/*
 * Defines composable icon lambdas stored as values so they can be passed straight into slots that
 * take a @Composable () -> Unit. All three set contentDescription to null, so the icon itself
 * gives screen readers no label.
 */
package com.example.rensarel.feature.mainMenu

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.ic_drawer_settings
import com.example.rensarel.ui.theme.AppTheme
import org.jetbrains.compose.resources.painterResource

internal val menuIcon: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.Rounded.Menu,
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            tint = AppTheme.colors.textPrimary,
        )
    }
/**
 * Tint Color.Unspecified draws the drawable in its own colors instead of recoloring it the way the
 * other two icons are.
 */
internal val settingsIcon: @Composable () -> Unit =
    {
        Icon(
            painter = painterResource(Res.drawable.ic_drawer_settings),
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = Color.Unspecified,
        )
    }
/**
 * Tinted with the theme's danger color and sized 21.dp like the settings icon, slightly smaller
 * than the 22.dp menu icon.
 */
internal val logoutIcon: @Composable () -> Unit =
    {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Logout,
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = AppTheme.colors.danger,
        )
    }
