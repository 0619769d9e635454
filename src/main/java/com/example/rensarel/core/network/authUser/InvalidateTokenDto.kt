/*
 * Serializable payload pairing a token with a terminal flag and terminal identifier.
 */
package com.example.rensarel.core.network.authUser

import kotlinx.serialization.Serializable

@Serializable
class InvalidateTokenDto(
    val isTerminal: Boolean,
    val terminalId: String,
    val token: String
)
