/*
 * Stores a composable lambda in a singleton object field, so every caller reuses one lambda
 * instance instead of building a new one on each composition.
 */
package com.example.rensarel.feature.authUser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.common_cancel
import org.jetbrains.compose.resources.stringResource

object ComposableSingletonsAuthUserScreenKt {
    // Content of the cancel text button.
    internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(Res.string.common_cancel)
        )
    }
}
