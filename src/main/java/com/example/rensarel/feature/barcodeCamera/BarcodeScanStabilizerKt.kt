/*
 * Default stabilization timings in milliseconds: the confirmation delay and the timeout between
 * sightings.
 */
@file:JvmName("BarcodeScanStabilizerKt")

package com.example.rensarel.feature.barcodeCamera

const val BarcodeCameraScanStabilizationDelayMillis: Long = 800L

const val BarcodeCameraScanCandidateTimeoutMillis: Long = 350L
