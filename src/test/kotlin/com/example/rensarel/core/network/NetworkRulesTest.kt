/*
 * Pins two network rules: DecimalNumber reads plain numbers and comma-decimal strings down to a
 * whole number, and NetworkSettings normalises the base URL and drops a blank token.
 */
package com.example.rensarel.core.network

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NetworkRulesTest {
    @Test
    fun decimalNumberReadsNumbersAndCommaStrings() {
        assertEquals(12, Json.decodeFromString(DecimalNumber.serializer(), "12").toIntOrNull())
        // A quoted "12,5" gives 12, the whole part.
        assertEquals(12, Json.decodeFromString(DecimalNumber.serializer(), "\"12,5\"").toIntOrNull())
        assertNull(Json.decodeFromString(DecimalNumber.serializer(), "\"abc\"").toIntOrNull())
    }

    @Test
    fun baseUrlEndsWithExactlyOneSlash() {
        val settings = NetworkSettings()
        // Spaces are trimmed and the doubled trailing slash collapses to one.
        settings.baseUrl = " http://host:8080// "
        assertEquals("http://host:8080/", settings.baseUrl)
        settings.setAccessToken("  ")
        assertNull(settings.accessToken)
    }
}
