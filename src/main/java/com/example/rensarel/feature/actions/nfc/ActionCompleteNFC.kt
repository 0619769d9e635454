/*
 * Shows a modal dialog asking the user to confirm an operation by presenting an employee card, and
 * wires an NFC reader effect to the caller's callbacks. The caller owns all state: isLoading and
 * errorMessage come in, while tag data, errors and dismissal go back out through the lambdas.
 * While isLoading is true, the reader gets enabled = false, a spinner shows, and every dismissal
 * path is blocked.
 */
package com.example.rensarel.feature.actions.nfc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.example.rensarel.ui.theme.AppTheme
import com.example.rensarel.ui.theme.AppTypography

@Composable
fun ActionCompleteNFC(
    isLoading: Boolean,
    errorMessage: String?,
    onTagRead: (NfcTagData) -> Unit,
    onError: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // The same isLoading flag that shows the spinner also disables reading, so reading and loading
    // are never both turned on by this dialog.
    NfcReaderEffect(
        enabled = !isLoading,
        onTagRead = onTagRead,
        onError = onError,
    )

    // isLoading is a key because the closure captures it when created; without it, the remembered
    // lambda would keep the first value and could dismiss mid-load.
    val handleDismiss = remember(isLoading, onDismiss) {
        {
            if (!isLoading) {
                onDismiss()
            }
        }
    }

    // This guarded lambda handles both dialog dismissal requests and the cancel button, so no path
    // closes the dialog while loading.
    Dialog(onDismissRequest = handleDismiss) {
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
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Провести документ",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTypography.medium16,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = "Для подтверждения операции поднесите карточку сотрудника к считывателю",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTypography.normal14,
                    textAlign = TextAlign.Center,
                )

                // Rendered only when errorMessage is non-null, between the instructions and the
                // spinner.
                errorMessage?.let { message ->
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.error,
                        style = AppTypography.normal14,
                        textAlign = TextAlign.Center,
                    )
                }

                if (isLoading) {
                    CircularProgressIndicator()
                }

                // Disabled while loading as well as guarded in handleDismiss, so the button also
                // looks inactive.
                TextButton(
                    onClick = handleDismiss,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading,
                ) {
                    Text("ОТМЕНА")
                }
            }
        }
    }
}
