/*
 * Checks that AuthProtocol.normalizeHost trims surrounding spaces and removes an http or https
 * scheme, for both a host name and an IPv4 address.
 */
package com.example.rensarel.feature.authServer

import com.example.rensarel.feature.authServer.domain.AuthProtocol
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthProtocolTest {
    @Test
    fun normalizeHostStripsSchemeAndSpaces() {
        assertEquals("server.local", AuthProtocol.normalizeHost("  https://server.local "))
        assertEquals("10.0.0.5", AuthProtocol.normalizeHost("http://10.0.0.5"))
    }
}
