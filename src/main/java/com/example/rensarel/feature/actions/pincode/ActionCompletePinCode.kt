/*
 * Shows a modal dialog that confirms an action with a six-digit PIN. The caller owns all state:
 * the entered PIN, the error flag and message, and the loading flag come in as parameters, and
 * edits, confirm and dismiss go back out through callbacks. ActionCompletePinCode lays out the
 * title, the PIN field, an optional error line, an optional spinner and two buttons.
 * PinCodeTextField hides a real BasicTextField under a row of PinCodeCell boxes and passes only
 * digits upward. While loading, the field and both buttons are disabled and outside dismissal is
 * ignored.
 */
package com.example.rensarel.feature.actions.pincode

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.example.rensarel.ui.BaseButton
import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

/**
 * Sets both the number of cells drawn and the most digits kept, so pasting "12345678" leaves
 * "123456".
 */
private const val PinCodeLength = 6

@Composable
fun ActionCompletePinCode(
    pinCode: String,
    isPinCodeError: Boolean,
    pinCodeErrorMessage: String?,
    isLoading: Boolean,
    onPinCodeChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Blocks back-press and outside-tap dismissal while isLoading is true. Keying remember on
    // isLoading and onDismiss rebuilds the lambda when either changes, so it never reads a stale
    // loading flag.
    val dismissRequest = remember(isLoading, onDismiss) {
        { if (!isLoading) onDismiss() }
    }

    Dialog(onDismissRequest = dismissRequest) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.extraLarge,
            color = AppTheme.colors.canvas,
            tonalElevation = 8.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Проведение по ПИН-коду",
                    style = AppTypography.medium16,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.onSurface,
                )

                PinCodeTextField(
                    value = pinCode,
                    onValueChange = onPinCodeChanged,
                    isError = isPinCodeError,
                    enabled = !isLoading,
                    modifier = Modifier.fillMaxWidth(),
                )

                // The error line appears only when the caller sets the flag. A null message falls
                // back to a fixed default string.
                if (isPinCodeError) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = pinCodeErrorMessage ?: "Не введён пин-код",
                        style = AppTypography.normal14,
                        color = MaterialTheme.colorScheme.error,
                        textAlign = TextAlign.Start,
                    )
                }

                if (isLoading) {
                    CircularProgressIndicator()
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Cancel calls onDismiss directly rather than dismissRequest. Because the
                    // button is disabled during loading, both paths still ignore dismissal while
                    // loading.
                    TextButton(
                        modifier = Modifier.weight(1f),
                        enabled = !isLoading,
                        onClick = onDismiss,
                    ) {
                        Text(text = "Отменить")
                    }

                    // Confirm does not check the PIN length, so validation and setting
                    // isPinCodeError are left to the caller's onConfirm.
                    BaseButton(
                        modifier = Modifier.weight(1f),
                        enabled = !isLoading,
                        onClick = onConfirm,
                    ) {
                        Text(text = "Продолжить")
                    }
                }
            }
        }
    }
}

@Composable
private fun PinCodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The focus requester lets a tap on the cell row focus the hidden field. isFocused decides
    // whether any cell is highlighted.
    val focusRequester = remember { FocusRequester() }
    var isFocused by remember { mutableStateOf(false) }

    val fieldModifier = modifier
        .focusRequester(focusRequester)
        .onFocusChanged { isFocused = it.isFocused }

    // The transparent text colour and cursor brush keep the field from drawing its own glyphs and
    // caret over the cells.
    val textStyle = AppTypography.medium16.copy(
        color = Color.Transparent,
        textAlign = TextAlign.Center,
    )
    val cursorBrush = SolidColor(Color.Transparent)
    // The numeric keyboard is only a hint, since paste or some keyboards can still deliver other
    // characters. That is why the change handler filters input.
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)

    // Raw input is reduced before it reaches the caller. For example, "12a3-45678" becomes
    // "12345678" after filtering and then "123456" after take. The lambda is keyed on
    // onValueChange so a new callback is picked up.
    val handleValueChange = remember(onValueChange) {
        { rawValue: String ->
            val digitsOnly = rawValue.filter(Char::isDigit).take(PinCodeLength)
            onValueChange(digitsOnly)
        }
    }

    BasicTextField(
        value = value,
        onValueChange = handleValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        textStyle = textStyle,
        cursorBrush = cursorBrush,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The real input stays invisible; the cells below render the entered value.
                Box(modifier = Modifier.matchParentSize().alpha(0f)) {
                    // The inner field must stay composed so it keeps focus and receives key input.
                    // alpha(0f) hides it, and matchParentSize stretches it over the area the cells
                    // cover.
                    innerTextField()
                }

                // This row is drawn above the invisible field and takes the taps. It forwards them
                // as a focus request, and does nothing when disabled.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = enabled) { focusRequester.requestFocus() },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each index below value.length shows a bullet and the rest stay empty, so
                    // entered digits are never displayed.
                    repeat(PinCodeLength) { index ->
                        val cellText = value.getOrNull(index)?.let { "\u2022" }.orEmpty()
                        // The active cell is the next one to fill, clamped to the last cell. With
                        // "123" cell 3 is highlighted, and with six digits cell 5 stays
                        // highlighted. No cell is highlighted unless the field is focused.
                        PinCodeCell(
                            symbol = cellText,
                            isActive = isFocused && index == value.length.coerceAtMost(PinCodeLength - 1),
                            isError = isError,
                            enabled = enabled,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun PinCodeCell(
    symbol: String,
    isActive: Boolean,
    isError: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val colorScheme = MaterialTheme.colorScheme
    // An error overrides the focus highlight, so every cell takes the error colour while isError
    // is true.
    val borderColor = when {
        isError -> colorScheme.error
        isActive -> colorScheme.primary
        else -> colorScheme.outline
    }
    // The background switches to surfaceVariant when the field is disabled, for example during
    // loading.
    val containerColor = if (enabled) colorScheme.surfaceTint else colorScheme.surfaceVariant
    Box(
        modifier = modifier
            .height(56.dp)
            .background(containerColor, MaterialTheme.shapes.large)
            .border(width = 1.dp, color = borderColor, shape = MaterialTheme.shapes.large)
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The bullet colour also dims when disabled, matching the container colour change.
        Text(
            text = symbol,
            style = AppTypography.medium16,
            textAlign = TextAlign.Center,
            color = if (enabled) colorScheme.onSurface else colorScheme.onSurfaceVariant,
        )
    }
}
