/*
 * Wraps three authentication endpoints as suspend functions that each POST a JSON body through the
 * shared Ktor client; sign-in and token invalidation decode typed responses, while the password
 * change returns nothing.
 */
package com.example.rensarel.core.network.authUser

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class AuthUserControllerApi(
    private val httpClient: HttpClient
) {
    suspend fun signIn(request: SignInDto?): SignInResponse = httpClient.post("api/auth/sign-in") {
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body()
    /**
     * The response is never read, so this call returns Unit without decoding any body.
     */
    suspend fun changePassword(request: ChangePasswordDto?) {
        httpClient.post("api/auth/change-password") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }
    suspend fun invalidateToken(request: InvalidateTokenDto?): InvalidateTokenResponse = httpClient.post("api/auth/invalidate-token") {
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body()
}
