/*
 * Builds the Ktor client over OkHttp that every request in this module goes through. Each request
 * gets the base URL, an optional bearer token, a JSON content type, the device time zone and a
 * Russian language header, and all traffic is logged with the token masked. Responses pass through
 * two checks: one for each response, and one for thrown response exceptions. Both parse an API
 * error body, signal the redirect bus on a 502 or on an error that asks for it, and throw a
 * business exception when one can be derived.
 */
package com.example.rensarel.core.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import java.util.TimeZone

// The device's IANA zone id, e.g. "Europe/Moscow", sent with every request.
private val systemTimeZoneId: String get() = TimeZone.getDefault().id

internal fun createHttpClient(
    networkSettings: NetworkSettings,
    authServerRedirectEventBus: AuthServerRedirectEventBus,
): HttpClient {
    return HttpClient(OkHttp) {
        // Non-2xx statuses throw ResponseException, which then reaches the handler below instead
        // of returning normally.
        expectSuccess = true

        defaultRequest {
            url(networkSettings.baseUrl)
            // With a null token, no Authorization header is added at all.
            networkSettings.accessToken?.let { accessToken ->
                header(HttpHeaders.Authorization, "Bearer $accessToken")
            }
            header(HttpHeaders.ContentType, ContentType.Application.Json.toString())
            header("X-Timezone", systemTimeZoneId)
            header(HttpHeaders.AcceptLanguage, "ru")
        }

        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    logNetworkMessage(message)
                }
            }
            level = LogLevel.ALL
            // LogLevel.ALL logs headers and bodies, so the bearer token is masked here.
            sanitizeHeader { header ->
                header == HttpHeaders.Authorization
            }
        }

        install(ContentNegotiation) {
            json(NetworkJson)
        }

        HttpResponseValidator {
            // Successful responses may still carry an API error payload.
            validateResponse { response ->
                val errorResponse = runCatching {
                    response.call.body<ApiErrorResponse>()
                }.getOrNull()
                if (
                    response.status == HttpStatusCode.BadGateway ||
                    errorResponse.requiresAuthServerRedirect()
                ) {
                    // A 502 triggers the redirect even when the body holds no error payload.
                    authServerRedirectEventBus.notifyRedirectRequired()
                }
                errorResponse?.toBusinessExceptionOrNull()?.let { throw it }
            }

            handleResponseExceptionWithRequest { cause, _ ->
                val responseException = cause as? ResponseException ?: return@handleResponseExceptionWithRequest
                val errorResponse = parseApiErrorResponse(responseException.response.bodyAsText())
                if (
                    responseException.response.status == HttpStatusCode.BadGateway ||
                    errorResponse.requiresAuthServerRedirect()
                ) {
                    authServerRedirectEventBus.notifyRedirectRequired()
                }
                // When no business exception is derived, the original ResponseException keeps
                // propagating.
                errorResponse?.toBusinessExceptionOrNull()?.let { throw it }
            }
        }
    }
}
