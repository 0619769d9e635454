package com.example.rensarel.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes shared by the input controls: text fields, dropdowns and buttons. */
internal object InputControlDefaults {
    val height: Dp = 48.dp
    val buttonHeight: Dp = 50.dp
    val horizontalPadding: Dp = 14.dp
    val shape: Shape = RoundedCornerShape(12.dp)
}
