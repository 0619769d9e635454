/*
 * Draws a labelled form row: a label, an optional value line, up to one clear button and one
 * trailing action (edit pencil or a supplied icon), and an optional 1 dp divider underneath.
 * ParamClickField does all the layout and decides which buttons appear from the flags and which
 * callbacks are non-null. DateParamClickField only forwards its arguments, with a calendar icon as
 * the default trailing icon and one onClick shared by the row and that icon. The private label,
 * edit-button and icon-button composables are the pieces ParamClickField places inside its row.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.action_detail_date_picker_calendar_icon
import com.example.rensarel.design.resources.common_clear_field_content_description
import com.example.rensarel.design.resources.common_edit_field_content_description
import com.example.rensarel.design.resources.ic_actions_detail_calendar
import com.example.rensarel.design.resources.ic_actions_detail_field_clear
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Each optional control appears only when its flag, isEnabled and its callback all allow it.
 * showRequiredMark defaults to isRequired but is what actually colours the label, so a required
 * field can be shown without the mark.
 */
@Composable
fun ParamClickField(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    isClickable: Boolean = false,
    isEnabled: Boolean = true,
    isRequired: Boolean = false,
    showRequiredMark: Boolean = isRequired,
    showClearButton: Boolean = false,
    multiline: Boolean = false,
    strongValue: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 11.dp),
    showDivider: Boolean = false,
    labelTextStyle: TextStyle = AppTypography.normal13,
    valueTextStyle: TextStyle = AppTypography.normal14,
    clearIcon: DrawableResource = Res.drawable.ic_actions_detail_field_clear,
    clearContentDescriptionResource: StringResource = Res.string.common_clear_field_content_description,
    trailingIcon: DrawableResource? = null,
    trailingContentDescriptionResource: StringResource? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
) {
    // An empty (placeholder) field that can be clicked shows an edit button instead of a value
    val editClick: (() -> Unit)? = if (isPlaceholder && isClickable && isEnabled) onClick else null

    // The outer column stacks the tappable row above the divider, so the divider never falls
    // inside the row's padding or click area.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before padding, so the padded area is part of the tap target. The 32 dp
        // minimum height keeps a placeholder row, which has no value line, from collapsing to the
        // label's height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    if (isClickable && isEnabled && onClick != null) {
                        // The row reacts to taps only when isClickable, isEnabled and onClick all
                        // hold. For example, isClickable = true with isEnabled = false falls
                        // through to the plain Modifier, and the row is inert.
                        Modifier.clickable(onClick = onClick)
                    } else {
                        Modifier
                    },
                )
                .padding(contentPadding)
                .heightIn(min = 32.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column only the width left after the trailing buttons, so
            // the buttons stay on screen and a long single-line value is ellipsized instead of
            // pushing them out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The mark flag, not isRequired, is passed as the label's required state, so only
                // showRequiredMark switches the label to the danger colour.
                ParamClickFieldLabel(label, showRequiredMark, labelTextStyle)

                // In placeholder mode the value string is ignored entirely; the row shows just the
                // label and possibly the edit pencil.
                if (!isPlaceholder) {
                    // A single-line value is cut to one line with an ellipsis and a 16 sp line
                    // height. A multiline value has no line limit, clips instead, and uses a 17.5
                    // sp line height. strongValue picks Medium over Normal weight.
                    Text(
                        text = value,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        overflow = if (multiline) TextOverflow.Clip else TextOverflow.Ellipsis,
                        maxLines = if (multiline) Int.MAX_VALUE else 1,
                        style = valueTextStyle.copy(
                            fontWeight = if (strongValue) FontWeight.Medium else FontWeight.Normal,
                            lineHeight = if (multiline) 17.5.sp else 16.sp,
                        ),
                    )
                }
            }

            // The clear button does not depend on isPlaceholder, so it can appear next to the edit
            // pencil. A null onClearClick hides it even when showClearButton is true.
            if (showClearButton && isEnabled && onClearClick != null) {
                Spacer(modifier = Modifier.width(6.dp))
                ParamClickFieldIconButton(
                    icon = clearIcon,
                    contentDescription = stringResource(clearContentDescriptionResource),
                    onClick = onClearClick,
                )
            }

            // The edit pencil wins over any trailing icon. A DateParamClickField with
            // isPlaceholder, isClickable and isEnabled all true shows the pencil, not the
            // calendar. The pencil runs the same onClick as the row.
            if (editClick != null) {
                Spacer(modifier = Modifier.width(8.dp))
                ParamClickFieldEditButton(
                    contentDescription = stringResource(Res.string.common_edit_field_content_description),
                    onClick = editClick,
                )
            } else if (trailingIcon != null && isEnabled && onTrailingIconClick != null) {
                // The trailing icon needs an icon, isEnabled and a handler. It sits 8 dp from the
                // text, against 6 dp for the clear button. With no description resource, its
                // content description is null.
                Spacer(modifier = Modifier.width(8.dp))
                ParamClickFieldIconButton(
                    icon = trailingIcon,
                    contentDescription = trailingContentDescriptionResource?.let { stringResource(it) },
                    onClick = onTrailingIconClick,
                )
            }
        }

        // The divider spans the full width and uses the muted divider colour.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppTheme.colors.dividerMuted),
            )
        }
    }
}

/**
 * The signature matches ParamClickField except onTrailingIconClick, which is dropped: onClick
 * serves both the row and the calendar icon. Passing trailingIcon = null removes the calendar.
 */
@Composable
fun DateParamClickField(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    isPlaceholder: Boolean = false,
    isClickable: Boolean = false,
    isEnabled: Boolean = true,
    isRequired: Boolean = false,
    showRequiredMark: Boolean = isRequired,
    showClearButton: Boolean = false,
    multiline: Boolean = false,
    strongValue: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = 15.dp, vertical = 11.dp),
    showDivider: Boolean = false,
    labelTextStyle: TextStyle = AppTypography.normal13,
    valueTextStyle: TextStyle = AppTypography.normal14,
    clearIcon: DrawableResource = Res.drawable.ic_actions_detail_field_clear,
    clearContentDescriptionResource: StringResource = Res.string.common_clear_field_content_description,
    trailingIcon: DrawableResource? = Res.drawable.ic_actions_detail_calendar,
    trailingContentDescriptionResource: StringResource? = Res.string.action_detail_date_picker_calendar_icon,
    onClick: (() -> Unit)? = null,
    onClearClick: (() -> Unit)? = null,
) {
    // onClick goes to both slots, so the calendar still opens the picker when isClickable is
    // false. It needs only isEnabled and a non-null onClick, even though the row itself is inert
    // then.
    ParamClickField(
        label = label,
        value = value,
        modifier = modifier,
        isPlaceholder = isPlaceholder,
        isClickable = isClickable,
        isEnabled = isEnabled,
        isRequired = isRequired,
        showRequiredMark = showRequiredMark,
        showClearButton = showClearButton,
        multiline = multiline,
        strongValue = strongValue,
        contentPadding = contentPadding,
        showDivider = showDivider,
        labelTextStyle = labelTextStyle,
        valueTextStyle = valueTextStyle,
        clearIcon = clearIcon,
        clearContentDescriptionResource = clearContentDescriptionResource,
        trailingIcon = trailingIcon,
        trailingContentDescriptionResource = trailingContentDescriptionResource,
        onTrailingIconClick = onClick,
        onClick = onClick,
        onClearClick = onClearClick,
    )
}

/**
 * The label may wrap to two lines, then ellipsizes. The isRequired parameter here receives the
 * caller's showRequiredMark and picks the danger colour over the muted one.
 */
@Composable
private fun ParamClickFieldLabel(
    label: String,
    isRequired: Boolean,
    textStyle: TextStyle,
) {
    Text(
        text = label,
        modifier = Modifier.fillMaxWidth(),
        color = if (isRequired) AppTheme.colors.danger else AppTheme.colors.textMuted,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = textStyle,
    )
}

/**
 * The pencil has a 20 dp circular hit area around a 16 dp icon, with no press indication. The
 * interaction source is remembered so it persists across recompositions. The placeholder colour
 * ties the pencil visually to an empty field.
 */
@Composable
private fun ParamClickFieldEditButton(
    contentDescription: String,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.placeholder,
        )
    }
}

/**
 * This has the same 20 dp circular, indication-free hit area as the edit button, but draws a
 * drawable resource. Color.Unspecified keeps the drawable's own colours instead of tinting it. A
 * null contentDescription leaves the icon without an accessibility label.
 */
@Composable
private fun ParamClickFieldIconButton(
    icon: DrawableResource,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified,
        )
    }
}
