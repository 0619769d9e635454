/*
 * Shows an image stored in the app's private files directory as a rounded, center-cropped
 * thumbnail, or a broken-image icon on a surfaceVariant box when the file is missing or cannot be
 * decoded. Decoding takes two passes: a bounds-only read gives the dimensions, then a second read
 * uses a power-of-two sample factor from calculateInSampleSize to shrink the bitmap toward the 360
 * target.
 */
package com.example.rensarel.feature.accountingObjects.detail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.io.File

private const val ThumbnailTargetSize = 360

@Composable
fun AccountingObjectImageThumbnail(
    fileName: String,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Decoding runs during composition and is cached per fileName. A null result, from a missing
    // or undecodable file, selects the icon branch below.
    val bitmap = remember(fileName) { File(context.filesDir, fileName).decodeThumbnail()?.asImageBitmap() }
    val shape = MaterialTheme.shapes.medium
    if (bitmap == null) {
        Box(
            modifier = modifier
                .clip(shape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Filled.BrokenImage,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    } else {
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = modifier.clip(shape).fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

private fun File.decodeThumbnail(): Bitmap? {
    val existing = takeIf { it.exists() } ?: return null
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(existing.absolutePath, bounds)
    val sampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, ThumbnailTargetSize)
    val decodeOptions = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    return BitmapFactory.decodeFile(existing.absolutePath, decodeOptions)
}

/**
 * The factor doubles while both halved sides, divided by it, stay at or above targetSize. For
 * 4000x3000 the halves are 2000x1500, and the factor goes 1, 2, 4, 8, stopping at 250x187, so 8 is
 * returned and the image decodes to 500x375. When either halved side is already below targetSize,
 * the result is 1.
 */
private fun calculateInSampleSize(width: Int, height: Int, targetSize: Int): Int {
    val halfWidth = width / 2
    val halfHeight = height / 2
    var sampleSize = 1
    while (halfWidth / sampleSize >= targetSize && halfHeight / sampleSize >= targetSize) {
        sampleSize *= 2
    }
    return sampleSize
}
