/*
 * Defines two reusable composable lambdas for button contents: a primary label in medium16
 * typography and onPrimary color, and a cancel label that keeps the default text style.
 */
package com.example.rensarel.feature.actions.pincode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.rensarel.ui.theme.AppTypography

internal object ComposableSingletonsActionCompletePinCode {
    @JvmField
    val completeButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "ПРОВЕСТИ",
            style = AppTypography.medium16,
            color = MaterialTheme.colorScheme.onPrimary
        )
    }

    @JvmField
    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "ОТМЕНА")
    }
}
