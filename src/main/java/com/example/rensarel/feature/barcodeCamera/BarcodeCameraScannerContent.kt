/*
 * Builds the full-screen barcode camera screen: a caller-supplied preview at the bottom, then a
 * dimmed scrim with a rounded hole, an animated scan frame, a close bar, and instruction and
 * optional error text under the frame. The scrim and the frame each center a square of
 * BarcodeCameraFrameSize in the overlay on their own, so the hole and the border line up only
 * while both stay centered in boxes of the same size. The text column is positioned by working out
 * the frame's bottom edge from the overlay's measured height. The permission screen reuses the
 * same background and close bar, but shows a message and a button instead of a preview.
 */
package com.example.rensarel.feature.barcodeCamera

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.barcode_camera_close
import com.example.rensarel.design.resources.barcode_camera_instruction
import com.example.rensarel.ui.BaseButton
import com.example.rensarel.ui.BaseCenteredTopBarRow
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

import org.jetbrains.compose.resources.stringResource

private val BarcodeCameraFrameShape = RoundedCornerShape(24.dp)
private val BarcodeCameraCloseShape = RoundedCornerShape(20.dp)
private val BarcodeCameraErrorShape = RoundedCornerShape(16.dp)
private val BarcodeCameraScanLineShape = RoundedCornerShape(1.dp)
/**
 * Must equal the corner radius of BarcodeCameraFrameShape so that the scrim hole's corners follow
 * the drawn border; both are 24 dp.
 */
private val BarcodeCameraFrameRadius = 24.dp
/**
 * Shared by the frame size, the scrim hole and the text offset, so changing it moves all three
 * together.
 */
val BarcodeCameraFrameSize = 250.dp
private val BarcodeCameraScanLineHeight = 2.dp
private val BarcodeCameraScanLineVerticalInset = 12.dp
private val BarcodeCameraScanLineHorizontalInset = 12.dp

/**
 * The preview is added before the overlay, so the overlay draws on top of it; matchParentSize
 * sizes the overlay to the box without taking part in the box's own measurement. A null
 * errorMessage hides the error bubble.
 */
@Composable
fun BarcodeCameraScannerContent(
    errorMessage: String?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    previewContent: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.barcodeCameraBackground),
    ) {
        // Runs in BoxScope, so the preview can align or size itself against the full-screen box.
        previewContent()
        BarcodeCameraScannerOverlay(
            errorMessage = errorMessage,
            onBackClick = onBackClick,
            modifier = Modifier.matchParentSize(),
        )
    }
}

/**
 * Uses the same background and top bar as the scanner but has no preview, scrim or frame;
 * errorMessage is required here and is always shown, and the button only forwards taps to
 * onRequestPermissionClick.
 */
@Composable
fun BarcodeCameraPermissionContent(
    errorMessage: String,
    onBackClick: () -> Unit,
    onRequestPermissionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.barcodeCameraBackground),
    ) {
        // These modifiers match the scanner's top bar, so the close button sits in the same place
        // on both screens; systemBarsPadding comes before the 6 dp padding so the bar clears the
        // system bars first.
        BarcodeCameraScannerTopBar(
            onBackClick = onBackClick,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .systemBarsPadding()
                .padding(start = 16.dp, top = 6.dp, end = 16.dp),
        )

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.widthIn(max = 260.dp),
                text = errorMessage,
                color = AppTheme.colors.barcodeCameraInstruction,
                textAlign = TextAlign.Center,
                style = AppTypography.barcodeCameraInstruction13,
            )
            BaseButton(
                onClick = onRequestPermissionClick,
            ) {
                Text(text = "Дать доступ")
            }
        }
    }
}

/**
 * BoxWithConstraints provides maxHeight, which is used to place the texts below the centered frame
 * without measuring the frame itself. Children draw in order: scrim, frame, top bar, texts.
 */
@Composable
private fun BarcodeCameraScannerOverlay(
    errorMessage: String?,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier) {
        BarcodeCameraScrim(modifier = Modifier.matchParentSize())

        BarcodeCameraScannerFrame(
            modifier = Modifier.align(Alignment.Center),
        )

        BarcodeCameraScannerTopBar(
            onBackClick = onBackClick,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .systemBarsPadding()
                .padding(start = 16.dp, top = 6.dp, end = 16.dp),
        )

        // The centered frame ends at half of (height + frame size); the texts start just below it.
        val frameBottomOffset = (maxHeight + BarcodeCameraFrameSize) * 0.5f
        // Example: with maxHeight 800 dp the frame spans 275 to 525 dp, so frameBottomOffset is
        // 525 dp and the text column starts 551 dp from the top.
        val instructionTopPadding = frameBottomOffset + 26.dp

        // The column is aligned to TopCenter and pushed down by a computed top padding, because
        // Box children cannot be positioned relative to one another.
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(start = 24.dp, top = instructionTopPadding, end = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.widthIn(max = 230.dp),
                text = stringResource(Res.string.barcode_camera_instruction),
                color = AppTheme.colors.barcodeCameraInstruction,
                textAlign = TextAlign.Center,
                style = AppTypography.barcodeCameraInstruction13,
            )

            // The error bubble exists only while errorMessage is non-null, and the column's 14 dp
            // spacing separates it from the instruction.
            errorMessage?.let { message ->
                Text(
                    modifier = Modifier
                        .widthIn(max = 280.dp)
                        .clip(BarcodeCameraErrorShape)
                        .background(AppTheme.colors.barcodeCameraErrorSurface)
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    text = message,
                    color = AppTheme.colors.onBrand,
                    textAlign = TextAlign.Center,
                    style = AppTypography.normal13,
                )
            }
        }
    }
}

/**
 * The row has a fixed height of 36 dp. Because clip comes before clickable, the touch area and its
 * ripple follow the rounded pill. Because padding comes after clickable, the 14 dp side padding is
 * still tappable.
 */
@Composable
private fun BarcodeCameraScannerTopBar(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BaseCenteredTopBarRow(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp),
        rowHeight = 36.dp,
        navigationContent = {
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .clip(BarcodeCameraCloseShape)
                    .background(AppTheme.colors.barcodeCameraTopControl)
                    .clickable(onClick = onBackClick)
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(Res.string.barcode_camera_close),
                    color = AppTheme.colors.onBrand,
                    style = AppTypography.barcodeCameraClose15,
                )
            }
        },
        titleContent = ComposableSingletonsBarcodeCameraScannerContentKt.titleText,
    )
}

/**
 * progress moves linearly from 0 to 1 over 1450 ms, then back from 1 to 0 with RepeatMode.Reverse.
 * The line therefore sweeps down and up forever without jumping back to the top.
 */
@Composable
private fun BarcodeCameraScannerFrame(
    modifier: Modifier = Modifier,
) {
    val transition = rememberInfiniteTransition(label = "barcodeCameraScanLineTransition")
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1_450,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "barcodeCameraScanLineProgress",
    )

    Box(
        modifier = modifier
            .size(BarcodeCameraFrameSize)
            .border(
                width = 3.dp,
                color = AppTheme.colors.barcodeCameraFrame,
                shape = BarcodeCameraFrameShape,
            ),
    ) {
        // 250 − 2 × 12 − 2 = 224 dp of travel. At progress 0 the line's top is at 12 dp, and at
        // progress 1 it is at 236 dp, so the line's 2 dp bottom edge ends 12 dp above the frame's
        // bottom.
        val availableLineTravel =
            BarcodeCameraFrameSize - (BarcodeCameraScanLineVerticalInset * 2) - BarcodeCameraScanLineHeight
        // The horizontal padding comes before fillMaxWidth, so the line fills the frame's width
        // minus 12 dp on each side.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = BarcodeCameraScanLineHorizontalInset)
                .offset(y = BarcodeCameraScanLineVerticalInset + (availableLineTravel * progress))
                .fillMaxWidth()
                .height(BarcodeCameraScanLineHeight)
                .dropShadow(
                    shape = BarcodeCameraScanLineShape,
                    Shadow(
                        radius = 12.dp,
                        color = AppTheme.colors.barcodeCameraScanLine,
                    ),
                )
                .background(
                    color = AppTheme.colors.barcodeCameraScanLine,
                    shape = BarcodeCameraScanLineShape,
                ),
        )
    }
}

/**
 * A Canvas is used so the dimmed layer can have a hole in it. The hole's rectangle is recomputed
 * from the canvas size on every draw, which keeps it centered the same way the frame is.
 */
@Composable
private fun BarcodeCameraScrim(
    modifier: Modifier = Modifier,
) {
    val scrimColor = AppTheme.colors.barcodeCameraScrim
    Canvas(modifier = modifier) {
        val frameSize = BarcodeCameraFrameSize.toPx()
        // Example: on a 1080 px wide canvas at density 3, frameSize is 750 px, so frameLeft is
        // (1080 − 750) × 0.5 = 165 px.
        val frameLeft = (size.width - frameSize) * 0.5f
        val frameTop = (size.height - frameSize) * 0.5f
        // Even-odd fill leaves the rounded frame area uncovered.
        val cutout = Path().apply {
            fillType = PathFillType.EvenOdd
            addRect(Rect(0f, 0f, size.width, size.height))
            addRoundRect(
                RoundRect(
                    rect = Rect(
                        left = frameLeft,
                        top = frameTop,
                        right = frameLeft + frameSize,
                        bottom = frameTop + frameSize,
                    ),
                    cornerRadius = CornerRadius(BarcodeCameraFrameRadius.toPx()),
                )
            )
        }

        // The whole-screen rectangle and the rounded rectangle overlap only at the hole, so the
        // scrim is painted everywhere except the frame area.
        drawPath(
            path = cutout,
            color = scrimColor,
        )
    }
}
