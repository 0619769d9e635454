/*
 * Holds one shared composable lambda that draws the back-arrow drawable as a 22 dp icon. It is
 * tinted with the theme's primary color and is meant for a Row-scoped slot.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.ic_auth_arrow_left
import org.jetbrains.compose.resources.painterResource

/**
 * The null content description keeps accessibility services from announcing the icon, so any
 * spoken label has to come from the surrounding control. Because the tint is read from
 * MaterialTheme, it follows the active color scheme.
 */
@Suppress(names = ["unused", "RedundantVisibilityModifier", "PropertyName"])
public val backArrowIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(Res.drawable.ic_auth_arrow_left), null,
            Modifier.size(22.dp), MaterialTheme.colorScheme.primary
        )
}
