package com.example.rensarel.feature.mainSettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

private val MainSettingsSwitchTrackWidthSmall = 44.dp
private val MainSettingsSwitchTrackHeightSmall = 26.dp
private val MainSettingsSwitchTrackWidthLarge = 88.dp
private val MainSettingsSwitchTrackHeightLarge = 52.dp
private val MainSettingsSwitchPadding = 2.dp
private val MainSettingsSwitchPaddingLarge = 4.dp
private val MainSettingsSwitchThumbSize = 22.dp
private val MainSettingsSwitchThumbSizeLarge = 44.dp

/**
 * Display-only switch with no click handling; its position comes from checked.
 */
@Composable
private fun MainSettingsSwitch(
    checked: Boolean,
    large: Boolean
) {
    val trackWidth = if (large) MainSettingsSwitchTrackWidthLarge else MainSettingsSwitchTrackWidthSmall
    val trackHeight = if (large) MainSettingsSwitchTrackHeightLarge else MainSettingsSwitchTrackHeightSmall
    // Each corner radius is half the track height (52/2, 26/2), so both track sizes render as
    // pills.
    val trackShape = RoundedCornerShape(if (large) 26.dp else 13.dp)
    val trackPadding = if (large) MainSettingsSwitchPaddingLarge else MainSettingsSwitchPadding
    // The thumb always fits the track's inner height exactly: 26 − 2×2 = 22 small, 52 − 2×4 = 44
    // large. Its travel is 44 − 4 − 22 = 18dp small and 36dp large.
    val thumbSize = if (large) MainSettingsSwitchThumbSizeLarge else MainSettingsSwitchThumbSize
    // Half the thumb size (44/2, 22/2), which makes the thumb a circle.
    val thumbShape = RoundedCornerShape(if (large) 22.dp else 11.dp)
    val thumbShadowOffset = if (large) DpOffset(0.dp, 2.dp) else DpOffset(0.dp, 1.dp)
    val thumbShadowRadius = if (large) 6.dp else 3.dp

    Box(
        modifier = Modifier
            .width(trackWidth)
            .height(trackHeight)
            .background(
                color = if (checked) AppTheme.colors.successSystem else AppTheme.colors.segmentedControlTrack,
                shape = trackShape
            )
            .padding(trackPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The shadow is drawn before the surface background, so the fill sits on top and only the
        // offset blur shows.
        Box(
            modifier = Modifier
                .align(if (checked) Alignment.CenterEnd else Alignment.CenterStart)
                .size(thumbSize)
                .dropShadow(
                    shape = thumbShape,
                    shadow = Shadow(
                        radius = thumbShadowRadius,
                        color = AppTheme.colors.shadow,
                        offset = thumbShadowOffset,
                        alpha = 0.25f
                    )
                )
                .background(
                    color = AppTheme.colors.surface,
                    shape = thumbShape
                )
        )
    }
}

@Composable
private fun MainSettingsDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(AppTheme.colors.settingsRowDivider)
    )
}

@Composable
private fun MainSettingsSaveStatus(
    errorMessage: String?,
    saveMessage: String?
) {
    // The error message takes precedence over the save message.
    (errorMessage ?: saveMessage)?.let { text ->
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = if (errorMessage != null) AppTheme.colors.danger else AppTheme.colors.successDeep,
            style = AppTypography.normal13,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun MainSettingsExitConfirmDialog(
    onSaveAndCloseClick: () -> Unit,
    onDiscardClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // A back press or outside tap acts as cancel, never as discard or save.
    Dialog(
        onDismissRequest = onCancelClick,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MainSettingsExitConfirmDialogContent(
            onSaveAndCloseClick = onSaveAndCloseClick,
            onDiscardClick = onDiscardClick,
            onCancelClick = onCancelClick
        )
    }
}
