/*
 * Holds shared rounded-corner shapes for document screens: 14 dp for blocks and footer buttons, 12
 * dp for objects, 13 dp for controls.
 */
package com.example.rensarel.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

internal object AppDesignShape {
    val DocumentBlock: RoundedCornerShape = RoundedCornerShape(14.dp)

    val DocumentObject: RoundedCornerShape = RoundedCornerShape(12.dp)

    val DocumentControl: RoundedCornerShape = RoundedCornerShape(13.dp)

    val DocumentFooterButton: RoundedCornerShape = RoundedCornerShape(14.dp)
}
