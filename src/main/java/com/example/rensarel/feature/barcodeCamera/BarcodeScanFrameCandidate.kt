/*
 * Pairs a decoded barcode value with its squared distance from the scan frame's center.
 */
package com.example.rensarel.feature.barcodeCamera

internal data class BarcodeScanFrameCandidate(
    val value: String,
    val distanceToScanFrameCenterSquared: Float,
)
