/*
 * Draws a fixed-size rounded square with a tinted icon centred inside it. The vector overload
 * wraps its ImageVector in a remembered painter and forwards every argument to the painter
 * overload, which does all the drawing. Because iconSize is always passed on, the painter
 * overload's own default applies only to direct painter callers: with size 40.dp, a vector icon
 * gets 32.dp and a painter icon gets 24.dp.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Versão para ícones em vetor (ImageVector); converte o vetor em Painter
 * e delega para a versão com Painter.
 */
@Composable
fun BaseIconBox(
    size: Dp,
    backgroundColor: Color,
    icon: ImageVector,
    iconColor: Color,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    backgroundBrush: Brush? = null,
    shadow: Shadow? = null,
    cornerRadius: Dp = 14.dp,
    iconSize: Dp = size * 0.8f
) {
    // iconSize is computed with this overload's 0.8 default before forwarding, so the painter
    // overload's 0.6 default never applies here.
    BaseIconBox(
        size = size,
        backgroundColor = backgroundColor,
        icon = rememberVectorPainter(icon),
        iconColor = iconColor,
        modifier = modifier,
        contentDescription = contentDescription,
        backgroundBrush = backgroundBrush,
        shadow = shadow,
        cornerRadius = cornerRadius,
        iconSize = iconSize
    )
}
/**
 * Quadrado arredondado com ícone centralizado, contendo:
 * - tamanho fixo
 * - fundo sólido ou gradiente
 * - sombra opcional
 * - ícone centralizado
 */
@Composable
fun BaseIconBox(
    size: Dp,
    backgroundColor: Color,
    icon: Painter,
    iconColor: Color,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    backgroundBrush: Brush? = null,
    shadow: Shadow? = null,
    cornerRadius: Dp = 14.dp,
    iconSize: Dp = size * 0.6f
) {
    // One shape is shared by the shadow and the background so that both follow the same corners.
    val shape = RoundedCornerShape(cornerRadius)

    // A null shadow becomes the empty Modifier, so the chain below can use it unconditionally.
    val shadowModifier = shadow?.let {
        Modifier.dropShadow(shape, it)
    } ?: Modifier

    // When a brush is given, the gradient wins and backgroundColor is ignored.
    val backgroundModifier = if (backgroundBrush != null) {
        Modifier.background(backgroundBrush, shape)
    } else {
        Modifier.background(backgroundColor, shape)
    }

    // The shadow comes before size and background in the chain, so it is drawn beneath the filled
    // shape.
    Box(
        modifier = modifier
            .then(shadowModifier)
            .size(size)
            .then(backgroundModifier),
        contentAlignment = Alignment.Center
    ) {
        // The icon's size is independent of the box, and the tint colours the whole painter.
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = iconColor
        )
    }
}
