/*
 * Holds what one menu entry needs: the UI action type it stands for, its drawable icon and its
 * background color.
 */
package com.example.rensarel.feature.actions.menu

import androidx.compose.ui.graphics.Color
import com.example.rensarel.ui.model.ActionTypeUi
import org.jetbrains.compose.resources.DrawableResource

class ActionTypeMenuUiItem(
    val type: ActionTypeUi,
    val icon: DrawableResource,
    val backgroundColor: Color,
)
