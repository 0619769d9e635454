/*
 * Sends an Active Directory sign-in request as a JSON POST through the injected Ktor client and
 * decodes the reply into a SignInResponse.
 */
package com.example.rensarel.core.network.authUser

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class AuthUserADControllerApi(
    private val httpClient: HttpClient
) {
    suspend fun signInFromActiveDirectory(request: SignInDto?): SignInResponse = httpClient.post("api/auth/sign-in-from-active-directory") {
        contentType(ContentType.Application.Json)
        setBody(request)
    }.body()
}
