/*
 * Opens the system image picker for an accounting object and copies the chosen image into
 * app-private storage. Each new requestId launches the picker, but only when both requestId and
 * accountingObjectId are non-null. The result callback reads the id and callbacks through
 * rememberUpdatedState, so it acts on the latest composition's values. A copied file's name goes
 * to onImagePicked. A missing id, failed copy or failed launch goes to onPickerError, and a
 * cancelled pick does nothing.
 */
package com.example.rensarel.feature.accountingObjects.detail

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import java.io.File

@Composable
fun AccountingObjectGalleryPickerEffect(
    requestId: Long?,
    accountingObjectId: String?,
    onPickerLaunched: () -> Unit,
    onImagePicked: (String) -> Unit,
    onPickerError: (String) -> Unit
) {
    val context = LocalContext.current
    val currentAccountingObjectId = rememberUpdatedState(accountingObjectId)
    val currentOnPickerLaunched = rememberUpdatedState(onPickerLaunched)
    val currentOnImagePicked = rememberUpdatedState(onImagePicked)
    val currentOnPickerError = rememberUpdatedState(onPickerError)
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            if (uri == null) return@rememberLauncherForActivityResult
            val currentId = currentAccountingObjectId.value
            if (currentId == null) {
                currentOnPickerError.value("Не удалось определить объект учета")
                return@rememberLauncherForActivityResult
            }
            val path = copyAccountingObjectGalleryImage(context, uri, currentId)
            if (path == null) {
                currentOnPickerError.value("Не удалось добавить фото из галереи")
            } else {
                currentOnImagePicked.value(path)
            }
        }
    )

    // Keyed on requestId, so recomposing with the same id does not reopen the picker; only a new
    // id does.
    LaunchedEffect(requestId) {
        if (requestId == null || accountingObjectId == null) return@LaunchedEffect
        // Runs before launch, so it is called even if launching then fails.
        currentOnPickerLaunched.value()
        // Launch can throw, for example when no activity handles the content request; runCatching
        // turns that into an error callback instead of a crash.
        val result = runCatching { launcher.launch("image/*") }
        if (result.isFailure) {
            currentOnPickerError.value("Не удалось открыть галерею")
        }
    }
}

// Copies the picked image into the app's files directory and returns the new file name, or null on failure.
private fun copyAccountingObjectGalleryImage(
    context: Context,
    sourceUri: Uri,
    accountingObjectId: String
): String? {
    return runCatching {
        val extension = context.contentResolver.getType(sourceUri)
            .toImageExtension()
        // Keeps only letters, digits, '-' and '_' so the id cannot add path separators. For
        // example, "a/b 7" becomes "ab7", and an id with none of these characters falls back to a
        // fixed prefix.
        val safeObjectId = accountingObjectId.filter { it.isLetterOrDigit() || it == '-' || it == '_' }
            .ifBlank { "accounting_object" }
        // The millisecond timestamp keeps repeated picks for the same object from overwriting each
        // other.
        val fileName = "${safeObjectId}_${System.currentTimeMillis()}_gallery.$extension"
        val outputFile = File(context.filesDir, fileName)
        context.contentResolver.openInputStream(sourceUri).use { input ->
            requireNotNull(input)
            outputFile.outputStream().use { output -> input.copyTo(output) }
        }
        // An empty or missing file yields null, which the caller reports as an error.
        fileName.takeIf { outputFile.exists() && outputFile.length() > 0L }
    }.getOrNull()
}

private fun String?.toImageExtension(): String {
    // Unlisted or null MIME types go to MimeTypeMap, and fall back to "jpg" when no extension is
    // known.
    return when (this) {
        "image/png" -> "png"
        "image/webp" -> "webp"
        "image/heic" -> "heic"
        "image/heif" -> "heif"
        else -> this
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?.takeIf { it.isNotBlank() }
            ?: "jpg"
    }
}
