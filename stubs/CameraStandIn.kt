// Stands in for the phone's back camera (CameraX's device part, camera-camera2, which needs real
// camera hardware) and, with stubs/BarcodeScanning.kt, for ML Kit's native barcode scanner.
// Installed through CameraX's own ProcessCameraProvider.configureInstance: the app binds its real
// Preview and ImageAnalysis, this camera hands the analysis a YUV frame (an ImageProxy over an
// android.media.Image) every 100 ms of the main looper's clock through CameraX's image reader
// hook, and the scanner reports the barcodes shown, each boxed at the frame's centre. The app's
// BarcodeAnalyzer, stabilizer and component then run as written.
// Use: CameraStandIn.show("4600000000001").
package com.example.rensarel.stubs

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.Image
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.CameraXConfig
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.UseCase
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceConfig
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor

object CameraStandIn {
    private val frameSize = Size(640, 480)
    private val attached = mutableSetOf<UseCase>()
    @Volatile private var shown: List<String> = emptyList()
    private var installed = false
    private var streaming = false
    @Volatile private var frame: ImageProxy? = null
    private var sendFrame: (() -> Unit)? = null

    /** Holds [barcodes] before the lens until the next call (none: takes them away). */
    fun show(vararg barcodes: String) {
        install()
        shown = barcodes.toList()
    }

    /**
     * Once a process (from here or the app's BarcodeScanning.getClient): the camera into CameraX,
     * and ML Kit's context with the registrars its manifests list (Robolectric merges no library
     * manifest, so MlKitInitProvider does not run).
     */
    fun install() {
        if (installed) return
        installed = true
        ProcessCameraProvider.configureInstance(config())
        MlKitContext.initializeIfNeeded(
            RuntimeEnvironment.getApplication(),
            listOf(CommonComponentRegistrar(), VisionCommonRegistrar()),
        )
    }

    /** The scanner: for any frame, the barcodes shown, each boxed around the frame's centre. */
    fun scanner(): BarcodeScanner = fake { name, args ->
        if (name != "process") return@fake Unset
        val image = args[0] as InputImage
        // The box follows no barcode in the image: it is always 200 by 60 px around the centre,
        // Rect(220, 210, 420, 270) for a 640 by 480 frame. ML Kit instead boxes what it decodes.
        val box = Rect(image.width / 2 - 100, image.height / 2 - 30, image.width / 2 + 100, image.height / 2 + 30)
        // The pixels are never read, every value is reported as EAN-13 whatever its digits, and
        // the Task is already complete when returned. ML Kit's process decodes the frame and
        // completes its Task later.
        Tasks.forResult(shown.map { value ->
            Barcode(fake<BarcodeSource> { field, _ ->
                when (field) {
                    "getRawValue", "getDisplayValue" -> value
                    "getBoundingBox" -> Rect(box)
                    "getFormat" -> Barcode.FORMAT_EAN_13
                    else -> Unset
                }
            })
        }) as Task<*>
    }

    private fun config(): CameraXConfig {
        val info = fake<CameraInfoInternal> { name, _ ->
            when (name) {
                "getCameraId" -> "0"
                "getLensFacing" -> CameraSelector.LENS_FACING_BACK
                "getSupportedResolutions" -> listOf(frameSize)
                "getSupportedDynamicRanges" -> setOf(DynamicRange.SDR)
                "getSensorRect" -> Rect(0, 0, frameSize.width, frameSize.height)
                "getCameraQuirks" -> Quirks(emptyList())
                "getTimebase" -> Timebase.UPTIME
                "getCameraState" -> MutableLiveData(CameraState.create(CameraState.Type.OPEN))
                "getImplementationType" -> "stand-in"
                else -> Unset
            }
        }
        val camera = fake<CameraInternal> { name, args ->
            when (name) {
                "getCameraInfoInternal" -> info
                "getCameraControlInternal" -> CameraControlInternal.DEFAULT_EMPTY_INSTANCE
                "getCameraState" -> ConstantObservable.withValue(CameraInternal.State.OPEN)
                "attachUseCases" -> attached.addAll(args[0] as Collection<UseCase>).also { stream() }
                "detachUseCases" -> attached.removeAll((args[0] as Collection<UseCase>).toSet())
                "release" -> androidx.camera.core.impl.utils.futures.Futures.immediateFuture(null)
                else -> Unset
            }
        }
        val factory = fake<CameraFactory> { name, _ ->
            when (name) {
                "getCamera" -> camera
                "getAvailableCameraIds" -> setOf("0")
                "getCameraCoordinator" -> fake<CameraCoordinator>()
                "getCameraPresenceSource" -> ConstantObservable.withValue(emptyList<Any>())
                else -> Unset
            }
        }
        val surfaces = fake<CameraDeviceSurfaceManager> { name, args ->
            when (name) {
                "transformSurfaceConfig" -> SurfaceConfig.create(SurfaceConfig.ConfigType.YUV, SurfaceConfig.ConfigSize.PREVIEW)
                "getSuggestedStreamSpecs" -> SurfaceStreamSpecQueryResult(
                    (args[3] as Map<UseCaseConfig<*>, *>).keys.associateWith { StreamSpec.builder(frameSize).build() },
                    emptyMap(), 30,
                )
                else -> Unset
            }
        }
        val useCaseConfig = MutableOptionsBundle.create().apply {
            insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.defaultEmptySessionConfig())
            insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, CaptureConfig.defaultEmptyCaptureConfig())
            insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, SessionConfig.OptionUnpacker { _, _, _ -> })
            insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, CaptureConfig.OptionUnpacker { _, _ -> })
            insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, ImageReaderProxyProvider { _, _, _, _, _ -> reader() })
        }
        return CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> factory }
            .setDeviceSurfaceManagerProvider { _, _, _ -> surfaces }
            .setUseCaseConfigFactoryProvider { _ -> UseCaseConfigFactory { _, _ -> OptionsBundle.from(useCaseConfig) } }
            .build()
    }

    /** While an analysis is attached, one frame every 100 ms to the reader CameraX made for it. */
    private fun stream() {
        if (streaming) return
        streaming = true
        val handler = Handler(Looper.getMainLooper())
        // Frames advance with the main looper's clock, so none arrive while a test leaves the
        // looper unidled. A real camera keeps streaming on its own.
        handler.post(object : Runnable {
            override fun run() {
                val send = sendFrame
                if (attached.none { it is ImageAnalysis } || send == null) {
                    streaming = false
                    return
                }
                frame = frame()
                send()
                handler.postDelayed(this, 100)
            }
        })
    }

    /** What CameraX's image reader hook asks for: a reader whose images are the frames sent. */
    private fun reader(): ImageReaderProxy {
        lateinit var reader: ImageReaderProxy
        reader = fake { name, args ->
        when (name) {
            "acquireLatestImage", "acquireNextImage" -> frame.also { frame = null }
            "getWidth" -> frameSize.width
            "getHeight" -> frameSize.height
            "getImageFormat" -> ImageFormat.YUV_420_888
            "getMaxImages" -> 4
            "getSurface" -> Surface(SurfaceTexture(false))
            "setOnImageAvailableListener" -> sendFrame = {
                (args[1] as Executor).execute { (args[0] as ImageReaderProxy.OnImageAvailableListener).onImageAvailable(reader) }
            }
            "clearOnImageAvailableListener" -> sendFrame = null
            else -> Unset
        }
        }
        return reader
    }

    /** A grey YUV_420_888 frame of [frameSize], upright (rotation 0), stamped with the looper's clock. */
    private fun frame(): ImageProxy {
        val (width, height) = frameSize.width to frameSize.height
        val planes = listOf(width * height, width * height / 4, width * height / 4).mapIndexed { i, bytes ->
            object : Image.Plane() {
                private val buffer = ByteBuffer.allocateDirect(bytes)
                override fun getRowStride() = if (i == 0) width else width / 2
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = buffer
            }
        }.toTypedArray<Image.Plane>()
        val timestamp = SystemClock.elapsedRealtimeNanos()
        val image = object : Image() {
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = width
            override fun getHeight() = height
            override fun getTimestamp() = timestamp
            override fun getPlanes() = planes
            // Closing frees nothing, unlike android.media.Image.close, after which reads of the
            // image fail.
            override fun close() {}
            override fun getTransform() = 0
            override fun getScalingMode() = 0
        }
        val info = fake<ImageInfo> { name, _ ->
            when (name) {
                "getTagBundle" -> TagBundle.emptyBundle()
                "getTimestamp" -> timestamp
                else -> Unset
            }
        }
        return fake { name, _ ->
            when (name) {
                "getImage" -> image
                "getImageInfo" -> info
                "getWidth" -> width
                "getHeight" -> height
                "getFormat" -> ImageFormat.YUV_420_888
                "getCropRect" -> Rect(0, 0, width, height)
                "getPlanes" -> emptyArray<ImageProxy.PlaneProxy>()
                else -> Unset
            }
        }
    }

    private object Unset

    /** An interface whose methods answer by [answer], or else by their default body or a blank value. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>) -> Any? = { _, _ -> Unset }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            val given = args ?: emptyArray()
            val value = answer(method.name, given)
            // Methods that [answer] leaves Unset run their default body if they have one.
            // Otherwise they give false, zero, an empty collection or null, where a real
            // implementation would do work or throw.
            when {
                value !== Unset -> value
                method.name == "equals" -> proxy === given[0]
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "${T::class.java.simpleName} stand-in"
                method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *given)
                else -> when (method.returnType) {
                    Boolean::class.javaPrimitiveType -> false
                    Int::class.javaPrimitiveType -> 0
                    Long::class.javaPrimitiveType -> 0L
                    Float::class.javaPrimitiveType -> 0f
                    List::class.java -> emptyList<Any>()
                    Set::class.java -> emptySet<Any>()
                    Map::class.java -> emptyMap<Any, Any>()
                    else -> null
                }
            }
        } as T
}
