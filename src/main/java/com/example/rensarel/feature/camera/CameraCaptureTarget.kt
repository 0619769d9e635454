/*
 * Bundles a capture's file name, file and camera-facing content URI.
 */
package com.example.rensarel.feature.camera

import android.net.Uri
import java.io.File

internal class CameraCaptureTarget(
    val fileName: String,
    val file: File,
    val uri: Uri
)
