/*
 * Confirms a barcode only after the same value has kept appearing for stabilizationDelayMillis,
 * with no gap between sightings longer than candidateTimeoutMillis. Each update takes the current
 * read and a timestamp. A new value restarts the window, and so does a repeat after a long gap. A
 * null read clears state only once the timeout has passed since the last sighting.
 */
package com.example.rensarel.feature.barcodeCamera

internal class BarcodeScanStabilizer(
    private val stabilizationDelayMillis: Long = BarcodeCameraScanStabilizationDelayMillis,
    private val candidateTimeoutMillis: Long = BarcodeCameraScanCandidateTimeoutMillis,
) {

    private var pendingValue: String? = null
    private var pendingStartedAtMillis: Long = 0L
    private var pendingLastSeenAtMillis: Long = 0L

    fun update(
        candidate: String?,
        nowMillis: Long,
    ): String? {
        if (candidate == null) {
            // A zero last-seen time means nothing has been seen since construction or reset, so
            // there is no timeout to check.
            if (
                pendingLastSeenAtMillis > 0L &&
                nowMillis - pendingLastSeenAtMillis > candidateTimeoutMillis
            ) {
                reset()
            }
            return null
        }

        if (candidate != pendingValue) {
            pendingValue = candidate
            pendingStartedAtMillis = nowMillis
            pendingLastSeenAtMillis = nowMillis
            return null
        }

        // Same value seen again after a gap longer than the timeout: restart the stabilization window.
        if (nowMillis - pendingLastSeenAtMillis > candidateTimeoutMillis) {
            pendingStartedAtMillis = nowMillis
            pendingLastSeenAtMillis = nowMillis
            return null
        }

        pendingLastSeenAtMillis = nowMillis

        // With the defaults, a value first seen at 1000 and repeated every 100 ms is returned from
        // 1800 onward.
        return candidate.takeIf {
            nowMillis - pendingStartedAtMillis >= stabilizationDelayMillis
        }
    }

    fun reset() {
        pendingValue = null
        pendingStartedAtMillis = 0L
        pendingLastSeenAtMillis = 0L
    }

}
