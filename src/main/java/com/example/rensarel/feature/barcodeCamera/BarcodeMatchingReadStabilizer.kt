/*
 * Confirms a barcode only after the same value has been read a set number of times in a row. A
 * different value restarts the count, and a null read neither counts nor resets it.
 */
package com.example.rensarel.feature.barcodeCamera

internal class BarcodeMatchingReadStabilizer(
    private val requiredMatchingReads: Int,
) {

    private var pendingValue: String? = null
    private var matchingReadCount: Int = 0

    init {
        require(requiredMatchingReads > 0) {
            "Required matching read count must be positive"
        }
    }

    fun update(candidate: String?): String? {
        if (candidate == null) return null

        if (candidate != pendingValue) {
            pendingValue = candidate
            matchingReadCount = 1
        } else {
            matchingReadCount++
        }

        // With requiredMatchingReads 3, reads A, A, B, B, B return null four times and then B, and
        // each further B keeps returning B.
        return candidate.takeIf { matchingReadCount >= requiredMatchingReads }
    }

}
