// Stands in for ML Kit's BarcodeScanning (same name, on the test class path only): its scanner is
// native code from Play services that a JVM cannot load. getClient hands out the scanner of
// CameraStandIn (stubs/CameraStandIn.kt), which reports the barcodes shown to the camera.
package com.google.mlkit.vision.barcode

import com.example.rensarel.stubs.CameraStandIn

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = CameraStandIn.install().let { CameraStandIn.scanner() }

    @JvmStatic
    fun getClient(options: BarcodeScannerOptions): BarcodeScanner = getClient()
}
