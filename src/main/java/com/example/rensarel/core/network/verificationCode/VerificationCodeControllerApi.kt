/*
 * Wraps a Ktor HttpClient to request a new Active Directory verification code. It sends the
 * sign-in payload as a JSON POST body, and the function returns nothing from the response.
 */
package com.example.rensarel.core.network.verificationCode

import com.example.rensarel.core.network.authUser.SignInDto
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class VerificationCodeControllerApi(
    private val httpClient: HttpClient,
) {
    /**
     * Запрос нового ключа доступа из Active Directory
     *
     * @param request
     * @return kotlin.Unit
     */
    suspend fun sendVerificationCodeForActiveDirectory(request: SignInDto?){
        httpClient.post { method = HttpMethod.Post
            // The nullable request is handed to setBody unchanged, with no null check first.
            setBody(body = request)
            contentType(ContentType.Application.Json)
            // The path is relative, so it resolves against the client's default base URL if one is
            // configured.
            url ("api/auth/send-verification-code-for-active-directory")
        }
    }
}
