/*
 * Builds a text input from Compose's BasicTextField wrapped in Material 3's outlined decoration
 * box and container, so the caller sets height, shape, padding and colours. The text is hoisted:
 * value comes in, edits go out through onValueChange, and the field keeps no text state of its
 * own. One interaction source and one colour set are shared by the field, decoration and
 * container, so focus and error styling stay in step.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

/**
 * placeholderStyle defaults to textStyle because it is declared later in the list. isError changes
 * only the border and decoration colours, since every container colour except the disabled one is
 * backgroundColor.
 */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    isError: Boolean = false,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    backgroundColor: Color = AppTheme.colors.field,
    borderColor: Color = MaterialTheme.colorScheme.outline,
    focusedBorderColor: Color = MaterialTheme.colorScheme.primary,
    cursorColor: Color = MaterialTheme.colorScheme.primary,
    height: Dp = InputControlDefaults.height,
    shape: Shape = InputControlDefaults.shape,
    textStyle: TextStyle = AppTypography.normal16,
    placeholderStyle: TextStyle = textStyle,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The field, decoration box and container must all use this same remembered source. A separate
    // source would stop focus in the text from reaching the border colour.
    val interactionSource = remember { MutableInteractionSource() }
    // A disabled field shows its text in the placeholder colour. This matches the
    // disabledTextColor given to the decoration below.
    val effectiveTextColor = if (enabled) {
        MaterialTheme.colorScheme.onSurface
    } else {
        AppTheme.colors.placeholder
    }
    // copy replaces any colour already in the caller's textStyle. Text colour therefore follows
    // only the enabled flag.
    val contentTextStyle = textStyle.copy(color = effectiveTextColor)
    // Colours not named here keep the Material defaults, including the error border. A disabled
    // field fills with surfaceTint instead of backgroundColor.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        disabledTextColor = AppTheme.colors.placeholder,
        focusedContainerColor = backgroundColor,
        unfocusedContainerColor = backgroundColor,
        disabledContainerColor = MaterialTheme.colorScheme.surfaceTint,
        errorContainerColor = backgroundColor,
        cursorColor = cursorColor,
        focusedBorderColor = focusedBorderColor,
        unfocusedBorderColor = borderColor,
        disabledBorderColor = borderColor,
    )

    // Height is fixed through the modifier, and the vertical content padding is zero. This keeps
    // the default padding from taking any of that height.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.height(height),
        enabled = enabled,
        textStyle = contentTextStyle,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        keyboardOptions = keyboardOptions,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = {
                    Text(
                        text = placeholder,
                        color = AppTheme.colors.placeholder,
                        style = placeholderStyle,
                    )
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = fieldColors,
                contentPadding = PaddingValues(
                    horizontal = InputControlDefaults.horizontalPadding,
                    vertical = 0.dp,
                ),
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = enabled,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = fieldColors,
                        shape = shape,
                    )
                },
            )
        },
    )
}
