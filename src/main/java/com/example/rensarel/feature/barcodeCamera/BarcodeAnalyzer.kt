/*
 * CameraX analyzer that runs ML Kit barcode detection on each frame, keeps the barcode nearest the
 * on-screen scan frame centre, and passes it through a stabilizer before emitting. The shared
 * hasEmittedResult flag lets at most one value reach onBarcodeScanned; after it is set, later
 * frames are closed without analysis and failures are no longer reported. Listener callbacks run
 * on callbackExecutor. Each frame's ImageProxy is closed either at once or when the ML Kit task
 * completes.
 */
package com.example.rensarel.feature.barcodeCamera

import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import androidx.camera.view.transform.ImageProxyTransformFactory
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

internal class BarcodeAnalyzer(
    private val scanner: BarcodeScanner,
    private val previewView: PreviewView,
    private val scanFrameSizePxProvider: () -> Float,
    private val callbackExecutor: Executor,
    private val hasEmittedResult: AtomicBoolean,
    private val scanErrorMessage: String,
    private val onBarcodeScanned: (String) -> Unit,
    private val onScanError: (String) -> Unit,
) : ImageAnalysis.Analyzer {
    /**
     * Fed the nearest candidate and the current time on every processed frame; only its non-null
     * return is emitted.
     */
    private val barcodeScanStabilizer = BarcodeScanStabilizer()
    /**
     * Passed to toScanFrameCandidate for mapping detections into preview coordinates, with
     * rotation applied and the crop rect ignored.
     */
    private val imageProxyTransformFactory = ImageProxyTransformFactory().apply {
        isUsingCropRect = false
        isUsingRotationDegrees = true
    }

    @Suppress("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        if (hasEmittedResult.get()) {
            imageProxy.close()
            return
        }

        // Frames with no media image are closed and skipped, and never reach the stabilizer.
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }
        val inputImage = InputImage.fromMediaImage(
            mediaImage,
            imageProxy.imageInfo.rotationDegrees,
        )

        // The ImageProxy stays open until the complete listener runs, because the success listener
        // still reads it when mapping barcodes. scanFrameSizePxProvider is read per barcode, so it
        // uses the current frame size.
        scanner.process(inputImage)
            .addOnSuccessListener(callbackExecutor) { barcodes ->
                val nearestBarcode = barcodes.mapNotNull { barcode ->
                    barcode.toScanFrameCandidate(
                        imageProxy = imageProxy,
                        previewView = previewView,
                        imageProxyTransformFactory = imageProxyTransformFactory,
                        scanFrameSizePx = scanFrameSizePxProvider(),
                    )
                }.minByOrNull(BarcodeScanFrameCandidate::distanceToScanFrameCenterSquared)
                // A null candidate, meaning no usable barcode, is still passed on, so the
                // stabilizer also sees frames without a match.
                val valueToEmit = barcodeScanStabilizer.update(
                    candidate = nearestBarcode?.value,
                    nowMillis = SystemClock.elapsedRealtime(),
                )

                // compareAndSet lets only the first emitting callback through, even when callbacks
                // from several frames overlap.
                if (valueToEmit != null &&
                    hasEmittedResult.compareAndSet(false, true)
                ) {
                    onBarcodeScanned(valueToEmit)
                }
            }
            .addOnFailureListener(callbackExecutor) {
                // Reported only while nothing has been emitted, and may fire once for each failing
                // frame.
                if (!hasEmittedResult.get()) {
                    onScanError(scanErrorMessage)
                }
            }
            .addOnCompleteListener(callbackExecutor) {
                // Runs after both success and failure, so every analysed frame is released.
                imageProxy.close()
            }
    }
}
