/*
 * Holds helpers that pick an image content type from a file extension and check a file name before
 * local file use.
 */
@file:JvmName("AccountingObjectImageFileStorageKt")

package com.example.rensarel.feature.accountingObjects.data

internal fun accountingObjectImageContentType(fileName: String): String {
    // With no dot, substringAfterLast returns the empty default, so "photo" falls to image/jpeg,
    // while "a.PNG" lowercases to png.
    return when (fileName.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "heic" -> "image/heic"
        "heif" -> "image/heif"
        "webp" -> "image/webp"
        else -> "image/jpeg"
    }
}

/**
 * True only for non-blank names with no forward or back slash, so "a/b.jpg" is rejected.
 */
internal fun String.isSafeLocalImageFileName(): Boolean {
    return isNotBlank() && !contains('/') && !contains('\\')
}
