/*
 * Decodes error bodies from the server and turns them into either a business exception or a signal
 * that re-authentication is needed. parseApiErrorResponse yields an ApiErrorResponse or null, and
 * the two extensions read its fields.
 */
package com.example.rensarel.core.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

private const val FULL_AUTHENTICATION_REQUIRED_ERROR = "Full authentication is required to access this resource"

val NetworkJson: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

@Serializable
class ApiErrorResponse(
    val code: String? = null,
    val message: String? = null,
    val errorCode: String? = null,
    val error: String? = null,
)

fun ApiErrorResponse.toBusinessExceptionOrNull(): ApiBusinessException? {
    /**
     * The order of precedence is code, then errorCode, then error, and blank values count as
     * absent, so code="" with errorCode="E42" gives E42.
     */
    val resolvedCode = code?.takeIf(String::isNotBlank)
        ?: errorCode?.takeIf(String::isNotBlank)
        ?: error?.takeIf(String::isNotBlank)
        ?: return null
    return ApiBusinessException(
        code = resolvedCode,
        message = message?.takeIf(String::isNotBlank) ?: "Не удалось выполнить запрос",
    )
}

fun ApiErrorResponse?.requiresAuthServerRedirect(): Boolean {
    return this?.error
        ?.trim()
        ?.equals(FULL_AUTHENTICATION_REQUIRED_ERROR, ignoreCase = true)
        ?: false
}

/**
 * Malformed text gives null instead of throwing, and "{}" decodes to an instance whose fields are
 * all null.
 */
fun parseApiErrorResponse(jsonString: String): ApiErrorResponse? {
    return runCatching {
        NetworkJson.decodeFromString<ApiErrorResponse>(jsonString)
    }.getOrNull()
}
