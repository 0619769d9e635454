/*
 * Draws a single-line search field with an optional leading icon, an optional square search button
 * beside it, and optional helper and error lines beneath. The outer column stacks the input row
 * above those two texts, and inside that row the field takes all width left after the button and
 * the 8 dp gap. The component keeps no state: each edit goes straight to onValueChange, so the
 * caller must feed the new text back through value. onSearchClick is reached both from the
 * keyboard's Search action and from the button.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.rensarel.ui.theme.AppDesignBrush
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

/**
 * Passing null for leadingIcon removes the icon entirely, and a null fieldHeight lets the padded
 * text line decide the height. placeholderTextStyle defaults to whatever textStyle the caller
 * passed, not to the library default.
 */
@Composable
fun SearchView(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    helperText: String? = null,
    errorText: String? = null,
    leadingIcon: (@Composable () -> Unit)? = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    },
    showSearchButton: Boolean = false,
    onSearchClick: (() -> Unit)? = null,
    searchButtonIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
    },
    fieldHeight: Dp? = null,
    fieldShape: Shape = RoundedCornerShape(11.dp),
    fieldPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 9.dp),
    fieldBackgroundColor: Color = AppTheme.colors.separator,
    fieldBorderColor: Color? = null,
    textStyle: TextStyle = AppTypography.search15,
    placeholderTextStyle: TextStyle = textStyle
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters: background and border share fieldShape so the outline
            // follows the fill. Padding comes last, so with the defaults the text sits 12 dp from
            // the sides and 9 dp from the top and bottom, inside the fill rather than outside it.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .then(if (fieldHeight != null) Modifier.height(fieldHeight) else Modifier)
                    .background(fieldBackgroundColor, fieldShape)
                    .then(
                        if (fieldBorderColor != null) {
                            Modifier.border(1.dp, fieldBorderColor, fieldShape)
                        } else {
                            Modifier
                        }
                    )
                    .padding(fieldPadding),
                horizontalArrangement = Arrangement.spacedBy(9.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.invoke()
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.weight(1f),
                    enabled = enabled,
                    singleLine = true,
                    textStyle = textStyle.copy(color = AppTheme.colors.textPrimary),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { onSearchClick?.invoke() }),
                    cursorBrush = SolidColor(AppTheme.colors.brand),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.CenterStart
                        ) {
                            // isBlank treats whitespace as empty, so a value of three spaces still
                            // shows the placeholder, with the text field drawn over it.
                            if (value.isBlank()) {
                                Text(
                                    text = placeholder,
                                    color = AppTheme.colors.textMuted,
                                    style = placeholderTextStyle,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                            // Called after the placeholder so the field and cursor draw on top of
                            // it within the Box; leaving this call out would hide the editable
                            // text.
                            innerTextField()
                        }
                    }
                )
            }

            // Both conditions are needed: showSearchButton true with a null onSearchClick shows no
            // button, and the null check lets onSearchClick be passed straight to clickable.
            if (showSearchButton && onSearchClick != null) {
                val shape = RoundedCornerShape(11.dp)
                // When disabled, the button gets a separate brush and clickable is switched off
                // too, so it looks inactive and ignores taps.
                val background = if (enabled) {
                    AppDesignBrush.secondaryButton()
                } else {
                    AppDesignBrush.disabledControl()
                }
                // clip comes before clickable, so the press feedback is bounded by the same 11 dp
                // rounded shape as the button.
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .appRaisedControlSurface(shape, background)
                        .clip(shape)
                        .clickable(enabled = enabled, onClick = onSearchClick),
                    contentAlignment = Alignment.Center
                ) {
                    searchButtonIcon()
                }
            }
        }

        // Helper and error texts are independent, so both can show at once, with the helper line
        // above the error.
        if (helperText != null) {
            Text(
                text = helperText,
                modifier = Modifier.padding(start = 2.dp, top = 3.dp),
                color = AppTheme.colors.textMuted,
                style = AppTypography.normal11_5,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }

        // The error text gets more top spacing and up to two lines before it is cut with an
        // ellipsis, while the helper text is cut after one.
        if (errorText != null) {
            Text(
                text = errorText,
                modifier = Modifier.padding(start = 2.dp, top = 6.dp),
                color = AppTheme.colors.danger,
                style = AppTypography.normal12_5,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
