/*
 * Wraps InputTextField as a password input. The caller-held isPasswordVisible flag picks both the
 * masking transformation and the eye icon. The icon's tap only calls onPasswordVisibilityClick, so
 * nothing changes on screen until the caller flips the flag and recomposes.
 */
package com.example.rensarel.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * An InputTextField that masks its text until the trailing eye icon is tapped. Visibility is held
 * by the caller, like the value.
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    isPasswordVisible: Boolean,
    onPasswordVisibilityClick: () -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
) {
    // Value, error state, modifier and enabled pass straight through; only the transformation, the
    // keyboard type and the trailing icon are set here.
    InputTextField(
        value = value,
        onValueChange = onValueChange,
        placeholder = placeholder,
        isError = isError,
        modifier = modifier,
        enabled = enabled,
        visualTransformation = if (isPasswordVisible) {
            VisualTransformation.None
        } else {
            // While the text is hidden, every character is drawn masked; the stored value itself
            // is never altered.
            PasswordVisualTransformation()
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            IconButton(onClick = onPasswordVisibilityClick, enabled = enabled) {
                Icon(
                    imageVector = if (isPasswordVisible) {
                        // The icon shows what a tap would do: a crossed eye while the text is
                        // shown, an open eye while it is masked. The button is disabled together
                        // with the field.
                        Icons.Outlined.VisibilityOff
                    } else {
                        Icons.Outlined.Visibility
                    },
                    contentDescription = null,
                )
            }
        },
    )
}
