/*
 * Shows a screen that opens the system camera when it first enters composition and saves the photo
 * into the app's private files through a FileProvider URI. The pending file name is kept in
 * saveable state between launch and result, so it survives activity recreation. The result
 * callback either hands that name to onPhotoCaptured or deletes the file and calls
 * onCaptureCancelled. Errors while preparing the file or launching the camera go to
 * onCaptureError, and the button retries the same path.
 */
@file:JvmName("CameraCaptureContentAndroid")

package com.example.rensarel.feature.camera

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.example.rensarel.ui.BaseButton
import com.example.rensarel.ui.theme.AppTypography
import java.io.File

@Composable
fun CameraCaptureContent(
    accountingObjectId: String,
    errorMessage: String?,
    onPhotoCaptured: (String) -> Unit,
    onCaptureCancelled: () -> Unit,
    onCaptureError: (String) -> Unit
) {
    val context = LocalContext.current
    // The launcher callback is registered once, so these wrappers make it call the latest lambdas
    // rather than those from the first composition.
    val currentOnPhotoCaptured by rememberUpdatedState(onPhotoCaptured)
    val currentOnCaptureCancelled by rememberUpdatedState(onCaptureCancelled)
    val currentOnCaptureError = rememberUpdatedState(onCaptureError)
    // Only the file name is stored, because it fits in a saved bundle; the result handler rebuilds
    // the File from filesDir.
    var pendingCapture by rememberSaveable { mutableStateOf<String?>(null) }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        val pending = pendingCapture
        // Cleared before dispatching, so a later result cannot reuse a stale name.
        pendingCapture = null
        if (success && pending != null) {
            currentOnPhotoCaptured(pending)
        } else {
            // On cancel or failure, the empty or partial file is removed so it does not pile up in
            // filesDir.
            pending?.let { File(context.filesDir, it).delete() }
            currentOnCaptureCancelled()
        }
    }

    fun launchCamera() {
        val target = context.createCameraCaptureTarget(accountingObjectId)
        if (target == null) {
            currentOnCaptureError.value("Не удалось подготовить файл для фото")
        } else {
            // Set before launching, because the result may arrive after recreation.
            pendingCapture = target.fileName
            // launch can throw, for example when no app handles the capture intent; the state and
            // file are then rolled back.
            runCatching { launcher.launch(target.uri) }
                .onFailure {
                    pendingCapture = null
                    target.file.delete()
                    currentOnCaptureError.value("Не удалось открыть камеру")
                }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        launchCamera()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (errorMessage == null) {
            CircularProgressIndicator()
            Spacer(modifier = Modifier.height(16.dp))
        }
        Text(
            text = errorMessage ?: "Открываем камеру",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            textAlign = TextAlign.Center,
            style = AppTypography.medium16
        )
        Spacer(modifier = Modifier.height(16.dp))
        BaseButton(
            onClick = ::launchCamera
        ) {
            Text("Открыть камеру")
        }
    }
}

private fun Context.createCameraCaptureTarget(accountingObjectId: String): CameraCaptureTarget? =
    runCatching {
        // Keep only characters that are safe in a file name
        val safeId = accountingObjectId.filter { it.isLetterOrDigit() || it == '-' || it == '_' }
        // For example, id "A/12 b" becomes "A12b_<millis>.jpg", and an id with no kept characters
        // becomes "accounting_object_<millis>.jpg".
        val fileName = "${safeId.ifBlank { "accounting_object" }}_${System.currentTimeMillis()}.jpg"
        val file = File(filesDir, fileName)
        // getUriForFile throws if no provider covers this authority and path; runCatching turns
        // that into null.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        CameraCaptureTarget(fileName, file, uri)
    }.getOrNull()
