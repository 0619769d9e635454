/*
 * Carries a server error code, which may be null, together with a message.
 */
package com.example.rensarel.core.network

class ApiBusinessException(
    val code: String?,
    override val message: String,
) : Exception(message)
