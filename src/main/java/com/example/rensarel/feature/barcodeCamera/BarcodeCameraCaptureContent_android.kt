/*
 * Shows a back-camera barcode scanner in Compose. It first makes sure the app holds camera
 * permission, then binds a CameraX preview and an image-analysis use case to the lifecycle, and
 * the analysis feeds frames to a BarcodeAnalyzer that reports results or errors through the
 * callbacks. The helpers below map an ML Kit barcode's bounding box from image coordinates into
 * PreviewView coordinates. They keep a barcode only when its center falls inside a centered square
 * scan frame, and score it by squared distance to that frame's center. Focus and exposure metering
 * are aimed at the same square once the camera is bound.
 */
package com.example.rensarel.feature.barcodeCamera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.Surface
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.camera.view.transform.CoordinateTransform
import androidx.camera.view.transform.ImageProxyTransformFactory
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.example.rensarel.design.resources.Res
import com.example.rensarel.design.resources.barcode_camera_open_error
import com.example.rensarel.design.resources.barcode_camera_permission_denied
import com.example.rensarel.design.resources.barcode_camera_permission_request
import com.example.rensarel.design.resources.barcode_camera_recognition_error
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import org.jetbrains.compose.resources.stringResource
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

@Composable
fun BarcodeCameraCaptureContent(
    errorMessage: String?,
    onBackClick: () -> Unit,
    onBarcodeScanned: (String) -> Unit,
    onScanError: (String) -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The camera listener and the analyzer live as long as the binding, so they read these holders
    // on each call and see the latest lambdas without the camera being rebound.
    val onBarcodeScannedState = rememberUpdatedState(onBarcodeScanned)
    val onScanErrorState = rememberUpdatedState(onScanError)
    val permissionDeniedMessage = stringResource(Res.string.barcode_camera_permission_denied)
    val cameraOpenErrorMessage = stringResource(Res.string.barcode_camera_open_error)
    val barcodeRecognitionErrorMessage = stringResource(Res.string.barcode_camera_recognition_error)
    val density = LocalDensity.current
    val scanFrameSizePx = with(density) { BarcodeCameraFrameSize.toPx() }
    // The analyzer reads the frame size through a provider on every frame, so a density change
    // reaches it without restarting the camera effect.
    val scanFrameSizePxState = rememberUpdatedState(scanFrameSizePx)

    // Checked once on first composition; after that only the launcher result changes it.
    var hasCameraPermission by remember {
        mutableStateOf(hasCameraPermission(context))
    }
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        hasCameraPermission = isGranted
        // A grant only flips the state, which recomposes into the camera branch below; a denial
        // also reports the error message through the callback.
        if (!isGranted) {
            onScanErrorState.value(permissionDeniedMessage)
        }
    }

    // The Unit key runs this once when the content enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        if (!hasCameraPermission) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    if (!hasCameraPermission) {
        BarcodeCameraPermissionContent(
            errorMessage = errorMessage ?: stringResource(Res.string.barcode_camera_permission_request),
            onBackClick = onBackClick,
            onRequestPermissionClick = {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            },
        )
        // The early return means none of the camera objects below are created until permission is
        // held.
        return
    }

    val previewView = remember {
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
        }
    }
    val barcodeScanner = remember {
        BarcodeScanning.getClient()
    }
    val analysisExecutor = remember {
        // A single thread makes frames go through analysis one at a time and off the main thread.
        Executors.newSingleThreadExecutor()
    }
    val hasEmittedResult = remember {
        AtomicBoolean(false)
    }

    // The keys are remembered objects that never change, so this cleanup runs only when the
    // content leaves composition.
    DisposableEffect(barcodeScanner, analysisExecutor) {
        onDispose {
            barcodeScanner.close()
            analysisExecutor.shutdown()
        }
    }

    // If any key changes, for example the localized messages, the previous onDispose unbinds and a
    // fresh binding is built with the new values.
    DisposableEffect(
        previewView,
        lifecycleOwner,
        cameraOpenErrorMessage,
        barcodeRecognitionErrorMessage,
    ) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val mainExecutor = ContextCompat.getMainExecutor(context)
        // Belongs to this run of the effect, so a provider future that completes after disposal
        // cannot bind the camera to a composition that is gone.
        val isDisposed = AtomicBoolean(false)

        cameraProviderFuture.addListener(
            {
                if (isDisposed.get()) return@addListener
                // Any exception from getting the provider, building the use cases or binding them
                // is turned into the single camera-open error message.
                runCatching {
                    val cameraProvider = cameraProviderFuture.get()
                    // The display is null while the view is not attached, so rotation falls back
                    // to ROTATION_0.
                    val targetRotation = previewView.display?.rotation ?: Surface.ROTATION_0
                    val preview = Preview.Builder()
                        .setTargetRotation(targetRotation)
                        .build()
                        .apply {
                            setSurfaceProvider(previewView.surfaceProvider)
                        }
                    // KEEP_ONLY_LATEST drops frames while the analyzer is busy, so scanning stays
                    // close to what is on screen rather than working through a queue.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .setTargetRotation(targetRotation)
                        .build()
                        .apply {
                            setAnalyzer(
                                analysisExecutor,
                                BarcodeAnalyzer(
                                    scanner = barcodeScanner,
                                    previewView = previewView,
                                    scanFrameSizePxProvider = {
                                        scanFrameSizePxState.value
                                    },
                                    callbackExecutor = mainExecutor,
                                    hasEmittedResult = hasEmittedResult,
                                    scanErrorMessage = barcodeRecognitionErrorMessage,
                                    onBarcodeScanned = { barcodeValue ->
                                        onBarcodeScannedState.value(barcodeValue)
                                    },
                                    onScanError = { errorMessage ->
                                        onScanErrorState.value(errorMessage)
                                    },
                                ),
                            )
                        }

                    // Clears whatever is bound to the provider, including the use cases from an
                    // earlier run of this effect, before binding again.
                    cameraProvider.unbindAll()
                    // With a viewport, preview and analysis share one crop, so analysis
                    // coordinates match the visible area; when getViewPort returns null, both are
                    // bound without that shared crop.
                    val viewPort = previewView.getViewPort(targetRotation)
                    val camera = if (viewPort != null) {
                        val useCaseGroup = UseCaseGroup.Builder()
                            .setViewPort(viewPort)
                            .addUseCase(preview)
                            .addUseCase(imageAnalysis)
                            .build()
                        cameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            useCaseGroup,
                        )
                    } else {
                        cameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            preview,
                            imageAnalysis,
                        )
                    }
                    // Aims focus at the scan square as soon as the camera is bound.
                    focusOnScanFrame(
                        previewView = previewView,
                        scanFrameSizePx = scanFrameSizePxState.value,
                        cameraControl = camera.cameraControl,
                    )
                }.onFailure {
                    onScanErrorState.value(cameraOpenErrorMessage)
                }
            },
            mainExecutor,
        )

        onDispose {
            // The flag is set first so that a listener that has not run yet returns early;
            // unbinding happens only if the provider is already available, and any failure there
            // is swallowed.
            isDisposed.set(true)
            runCatching {
                if (cameraProviderFuture.isDone) {
                    cameraProviderFuture.get().unbindAll()
                }
            }
        }
    }

    BarcodeCameraScannerContent(
        errorMessage = errorMessage,
        onBackClick = onBackClick,
    ) {
        // The factory returns the remembered view, so the same PreviewView keeps its surface
        // across recompositions.
        AndroidView(
            factory = {
                previewView
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Returns the barcode center in view pixels. It prefers the exact CameraX transform and otherwise
 * uses a FILL_CENTER approximation. Example: a 640x480 image at 90 degrees counts as 480x640; in a
 * 1080x1920 view, scale = max(2.25, 3.0) = 3.0, offsetX = (1080 - 1440) / 2 = -180 and offsetY =
 * 0, so a rect centered at (240, 320) maps to (540, 960).
 */
private fun centerInPreview(
    rect: Rect,
    imageProxy: ImageProxy,
    previewView: PreviewView,
    imageProxyTransformFactory: ImageProxyTransformFactory,
    previewWidth: Int,
    previewHeight: Int,
): PointF? {
    val previewRect = imageProxy.toPreviewRect(
        rect = rect,
        previewView = previewView,
        imageProxyTransformFactory = imageProxyTransformFactory,
    )
    if (previewRect != null) {
        return PointF(previewRect.centerX(), previewRect.centerY())
    }

    // Fallback: map the image rect to the view assuming FILL_CENTER scaling.
    val rotatedWidth = imageProxy.rotatedImageWidth()
    val rotatedHeight = imageProxy.rotatedImageHeight()
    // A zero size on either side would divide by zero or give no meaningful scale, so the center
    // is reported as unknown.
    if (previewWidth <= 0 || previewHeight <= 0 || rotatedWidth <= 0f || rotatedHeight <= 0f) {
        return null
    }

    val viewWidth = previewWidth.toFloat()
    val viewHeight = previewHeight.toFloat()
    val scale = max(viewWidth / rotatedWidth, viewHeight / rotatedHeight)
    val offsetX = (viewWidth - (rotatedWidth * scale)) / 2f
    val offsetY = (viewHeight - (rotatedHeight * scale)) / 2f

    return PointF(
        rect.exactCenterX() * scale + offsetX,
        rect.exactCenterY() * scale + offsetY,
    )
}

private fun ImageProxy.toPreviewRect(
    rect: Rect,
    previewView: PreviewView,
    imageProxyTransformFactory: ImageProxyTransformFactory,
): RectF? {
    // Returns null while the PreviewView has no output transform, which sends the caller to the
    // fallback.
    val targetTransform = previewView.outputTransform ?: return null
    val sourceTransform = imageProxyTransformFactory.getOutputTransform(this)

    return RectF(rect).also {
        // mapRect rewrites the RectF in place, and also hands the same instance back.
        CoordinateTransform(sourceTransform, targetTransform).mapRect(it)
    }
}

/**
 * At 90 or 270 degrees the sides swap, so a 640x480 buffer counts as 480 wide and 640 tall.
 */
private fun ImageProxy.rotatedImageWidth(): Float =
    if (imageInfo.rotationDegrees % 180 == 0) {
        width.toFloat()
    } else {
        height.toFloat()
    }

private fun ImageProxy.rotatedImageHeight(): Float =
    if (imageInfo.rotationDegrees % 180 == 0) {
        height.toFloat()
    } else {
        width.toFloat()
    }

/**
 * A square of side scanFrameSizePx centered in the view. For 1080x1920 and 600 px it spans (240,
 * 660) to (840, 1260).
 */
private fun scanFrameRect(
    previewView: PreviewView,
    scanFrameSizePx: Float,
): RectF? {
    if (previewView.width <= 0 || previewView.height <= 0 || scanFrameSizePx <= 0f) {
        return null
    }

    val left = (previewView.width - scanFrameSizePx) / 2f
    val top = (previewView.height - scanFrameSizePx) / 2f
    return RectF(left, top, left + scanFrameSizePx, top + scanFrameSizePx)
}

/**
 * Returns false when the view or frame has no size, so the caller can retry after layout.
 */
private fun focusScanFrame(
    previewView: PreviewView,
    scanFrameSizePx: Float,
    cameraControl: CameraControl,
): Boolean {
    if (previewView.width <= 0 || previewView.height <= 0 || scanFrameSizePx <= 0f) {
        return false
    }

    // The metering region is sized relative to the shorter view side and clamped to 0.1..1. For
    // example, 600 / 1080 gives about 0.56. It is centered where scanFrameRect is.
    val scanFrameSizeRatio = (scanFrameSizePx / minOf(previewView.width, previewView.height))
        .coerceIn(0.1f, 1f)
    val focusPoint = previewView.meteringPointFactory.createPoint(
        previewView.width / 2f,
        previewView.height / 2f,
        scanFrameSizeRatio,
    )
    val focusMeteringAction = FocusMeteringAction.Builder(
        focusPoint,
        FocusMeteringAction.FLAG_AF or FocusMeteringAction.FLAG_AE,
    )
        .setAutoCancelDuration(3, TimeUnit.SECONDS)
        .build()
    // The returned future is not observed, so a failed focus request is neither reported nor
    // retried.
    cameraControl.startFocusAndMetering(focusMeteringAction)
    return true
}

private fun focusOnScanFrame(
    previewView: PreviewView,
    scanFrameSizePx: Float,
    cameraControl: CameraControl,
) {
    // Retry once after layout if the view has no size yet.
    if (!focusScanFrame(previewView, scanFrameSizePx, cameraControl)) {
        // post runs after pending layout; its result is ignored, so there is never a third
        // attempt.
        previewView.post {
            focusScanFrame(previewView, scanFrameSizePx, cameraControl)
        }
    }
}

private fun hasCameraPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA,
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Returns null when the value is missing or blank, there is no bounding box, the view has no size,
 * the center cannot be mapped, or the center lies outside the scan frame. The squared distance
 * keeps the same ordering as the true distance without a square root. For example, a center at
 * (600, 1000) against a frame center of (540, 960) gives 3600 + 1600 = 5200.
 */
internal fun Barcode.toScanFrameCandidate(
    imageProxy: ImageProxy,
    previewView: PreviewView,
    imageProxyTransformFactory: ImageProxyTransformFactory,
    scanFrameSizePx: Float,
): BarcodeScanFrameCandidate? {
    val value = rawValue?.takeIf { it.isNotBlank() } ?: return null
    val barcodeRect = boundingBox ?: return null
    val frameRect = scanFrameRect(previewView, scanFrameSizePx) ?: return null
    val barcodeCenter = centerInPreview(
        rect = barcodeRect,
        imageProxy = imageProxy,
        previewView = previewView,
        imageProxyTransformFactory = imageProxyTransformFactory,
        previewWidth = previewView.width,
        previewHeight = previewView.height,
    ) ?: return null

    // Only the center is tested, so a barcode that sticks out past the frame edges still qualifies
    // when its center is inside.
    if (!frameRect.contains(barcodeCenter.x, barcodeCenter.y)) {
        return null
    }

    val centerDeltaX = barcodeCenter.x - frameRect.centerX()
    val centerDeltaY = barcodeCenter.y - frameRect.centerY()

    return BarcodeScanFrameCandidate(
        value = value,
        distanceToScanFrameCenterSquared = centerDeltaX * centerDeltaX + centerDeltaY * centerDeltaY,
    )
}
