/*
 * Renders a generic dropdown field in Compose. DropdownItem owns the expanded flag and the
 * measured width of its outer box. It draws DropdownItemBox as the collapsed field and a Material3
 * DropdownMenu of DropdownMenuListItem rows anchored under it. Tapping the field sets expanded to
 * true, and dismissing closes it. Picking a row closes it and reports the item through
 * onItemSelected. The selection itself is not stored here: the caller must pass the new value back
 * as selectedItem for the field text and row highlight to change.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

/**
 * Implements a dropdown box.
 *
 *  * @param selectedItem The item that should be displayed when box is collapsed.
 *  * @param items The list of items, one of which may be selected.
 *  * @param onItemSelected The function invoked when the list item is clicked.
 *  * @param itemText A function that converts an item to a string.
 *  * @param modifier The modifier to apply to this layout.
 *  * @param enabled Controls the enabled state of the dropdown.
 *  * @param backgroundColor Background color of the box when the dropdown is enabled.
 *  * @param borderColor The border color of the box when the dropdown is collapsed.
 *  * @param activeBorderColor The border color of the box when the dropdown is expanded.
 *  * @param contentColor The input contents color.
 */
@Composable
fun <T> DropdownItem(
    selectedItem: T,
    items: List<T>,
    onItemSelected: (T) -> Unit,
    itemText: (T) -> String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = AppTheme.colors.field,
    borderColor: Color = MaterialTheme.colorScheme.outline,
    activeBorderColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.onSurface,
    activeContentColor: Color = MaterialTheme.colorScheme.primary,
    iconColor: Color? = null,
    height: Dp = InputControlDefaults.height,
    shape: Shape = InputControlDefaults.shape,
    textStyle: TextStyle = AppTypography.normal16
) {
    // The expanded flag is remembered across recompositions, and only this composable and its row
    // callbacks change it.
    var expanded by remember { mutableStateOf(false) }
    // Holds 0.dp until the first layout pass. After that, onPositioned writes the measured box
    // width here, which triggers a recomposition that applies it to the menu.
    var width by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // Follows the same enabled rule as surfaceColor in DropdownItemBox, so the popup background
    // matches the field.
    val containerColor = if (enabled) backgroundColor else MaterialTheme.colorScheme.surfaceTint
    // While width is still 0.dp, no width is forced and the menu sizes to its content. For
    // example, a box measured at 320 px with density 2 gives Modifier.width(160.dp).
    val widthModifier = if (width > 0.dp) Modifier.width(width) else Modifier
    // Keyed on density, so the lambda is rebuilt only when density changes. It converts the pixel
    // width reported by layout into dp.
    val onPositioned = remember(density) {{ coordinates: LayoutCoordinates ->
        width = with(density) { coordinates.size.width.toDp() }
    }}
    Box(
        modifier = modifier.onGloballyPositioned(onPositioned),
    ) {
        // Passes expanded twice. isActive drives the border and text colors, while expanded
        // chooses between the up and down arrow.
        DropdownItemBox(
            text = itemText(selectedItem),
            onClick = { expanded = true },
            enabled = enabled,
            isActive = expanded,
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            activeBorderColor = activeBorderColor,
            contentColor = contentColor,
            activeContentColor = activeContentColor,
            iconColor = iconColor,
            height = height,
            shape = shape,
            textStyle = textStyle,
            expanded = expanded,
        )
        // The popup anchors to the enclosing Box. onDismissRequest is the only path that closes it
        // without a selection.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = widthModifier,
            shape = shape,
            containerColor = containerColor,
            border = BorderStroke(1.dp, borderColor)
        ) {
            // Adds 4.dp above the first row and below the last. There is no horizontal inset, so
            // the rows span the full menu width.
            Column(Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 4.dp)) {
                // Every item gets a row. An empty list still opens a menu that holds only the
                // vertical padding.
                items.forEach { item ->
                    DropdownMenuListItem(
                        text = itemText(item),
                        onClick = remember(onItemSelected, item) {{
                            // The menu closes before the caller is told. The highlighted row
                            // depends on equality with selectedItem, so it moves only after the
                            // caller recomposes with the new value.
                            expanded = false
                            onItemSelected(item)
                        }},
                        enabled = enabled,
                        isActive = item == selectedItem,
                        contentColor = contentColor,
                        activeContentColor = activeContentColor,
                        height = height,
                        textStyle = textStyle
                    )
                }
            }
        }
    }
}

/**
 * Internal implementation of the Dropdown box.
 */
@Composable
private fun DropdownItemBox(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isActive: Boolean,
    backgroundColor: Color,
    borderColor: Color,
    activeBorderColor: Color,
    contentColor: Color,
    activeContentColor: Color,
    iconColor: Color?,
    height: Dp,
    shape: Shape,
    textStyle: TextStyle,
    expanded: Boolean
) {
    // The border uses activeBorderColor only while the menu is open.
    val borderColorNow = if (isActive) activeBorderColor else borderColor

    val surfaceColor = if (enabled) backgroundColor else MaterialTheme.colorScheme.surfaceTint

    // Disabled takes precedence over active: a disabled field always uses onSurfaceVariant, even
    // if expanded is still true.
    val textColor = when {
        !enabled -> MaterialTheme.colorScheme.onSurfaceVariant
        isActive -> activeContentColor
        else -> contentColor
    }
    // A null iconColor makes the arrow follow the same disabled and active color rule as the text.
    val iconTint = iconColor ?: textColor

    // Clipping comes before background and clickable, so the ripple stays inside the shape. With
    // enabled false, the click is ignored and the menu cannot open. Padding comes after clickable,
    // so the padded area is tappable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(shape)
            .background(color = surfaceColor, shape = shape)
            .border(1.dp, borderColorNow, shape)
            .clickable(
                onClick = onClick,
                enabled = enabled
            )
            .padding(horizontal = InputControlDefaults.horizontalPadding, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all space left over by the icon, pinning the arrow to the end.
        // Long text stays on one line and is cut off.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = textColor,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
            style = textStyle
        )
        // With a null contentDescription, accessibility services treat the arrow as decorative.
        Icon(
            imageVector =
                if (expanded) Icons.Filled.KeyboardArrowUp
                else Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            tint = iconTint,
        )
    }
}

/**
 * A single item in the dropdown list.
 */
@Composable
private fun DropdownMenuListItem(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean,
    isActive: Boolean,
    contentColor: Color,
    activeContentColor: Color,
    height: Dp,
    textStyle: TextStyle
) {
    // Uses the same color precedence as DropdownItemBox: disabled first, then the selected row.
    val textColor = when {
        !enabled -> MaterialTheme.colorScheme.onSurfaceVariant
        isActive -> activeContentColor
        else -> contentColor
    }
    // defaultMinSize sets only a minimum height, so rows can grow with larger text while staying
    // at least as tall as the field.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = height)
            .clickable(
                onClick = onClick,
                enabled = enabled
            )
            .padding(horizontal = InputControlDefaults.horizontalPadding, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text is not weighted and is clipped to a single line, so a wide label is cut by the
        // menu width.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Clip,
            softWrap = false,
            maxLines = 1,
            style = textStyle
        )
    }
}
