/*
 * Registers and deletes device push tokens through an injected Ktor HttpClient; both suspend calls
 * hit the same relative path, differ only in HTTP method, and send the given DTO as the request
 * body.
 */
package com.example.rensarel.core.network.pushToken

import io.ktor.client.HttpClient
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

class PushTokenControllerApi(
    private val httpClient: HttpClient
) {
    // POST api/devices/push-token
    // Регистрация push-токена
    suspend fun registerToken(request: RegisterPushTokenDto) {
        httpClient.request {
            method = HttpMethod.Post
            url("api/devices/push-token")
            setBody(request)  // тело запроса
        }
    }

    // DELETE api/devices/push-token
    // Удаление push-токена
    suspend fun deleteToken(request: DeletePushTokenDto) {
        httpClient.request {
            method = HttpMethod.Delete
            url("api/devices/push-token")
            // This DELETE carries a body, so the token travels in the payload rather than in the
            // URL.
            setBody(request)
        }
    }
}
