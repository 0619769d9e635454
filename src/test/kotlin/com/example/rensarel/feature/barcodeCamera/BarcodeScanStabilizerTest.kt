/*
 * Feeds BarcodeScanStabilizer timed readings and checks that it returns a value only after the
 * same one keeps arriving without long pauses, and returns null otherwise.
 */
package com.example.rensarel.feature.barcodeCamera

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BarcodeScanStabilizerTest {
    @Test
    fun valueSeenLongEnoughIsEmitted() {
        val stabilizer = BarcodeScanStabilizer()
        assertNull(stabilizer.update("A1", 0))
        assertNull(stabilizer.update("A1", 300))
        assertNull(stabilizer.update("A1", 600))
        assertEquals("A1", stabilizer.update("A1", 800))
    }

    @Test
    fun gapOrOtherValueRestartsTheWindow() {
        val stabilizer = BarcodeScanStabilizer()
        stabilizer.update("A1", 0)
        // The 400 ms pause restarts the window at 400, so at 700 it is only 300 ms old; B2 at 1000
        // and null at 1700 restart it again.
        assertNull(stabilizer.update("A1", 400))
        assertNull(stabilizer.update("A1", 700))
        assertNull(stabilizer.update("B2", 1000))
        assertNull(stabilizer.update("B2", 1300))
        assertNull(stabilizer.update(null, 1700))
        assertNull(stabilizer.update("B2", 1800))
    }
}
