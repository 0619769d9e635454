package com.example.rensarel.ui

/**
 * Common request resolver for authenticated app/chat image surfaces.
 *
 * - Resolves image URLs against the current API origin.
 * - Adds an Accept-Language header to every request.
 * - Adds Bearer token only for same-server media URLs.
 */
class ApiRemoteImageRequestResolver(
    private val baseUrlProvider: () -> String,
    private val accessTokenProvider: () -> String?,
    private val acceptLanguage: String = "ru"
) : RemoteImageRequestResolver {
    override fun resolve(imageUrl: String): RemoteImageRequest {
        // Read once so URL resolution and the same-server check both use the same base URL.
        val baseUrl = baseUrlProvider()
        val resolvedUrl = imageUrl.toConfiguredApiFileUrl(baseUrl)
        val headers = mutableMapOf(
            "Accept-Language" to acceptLanguage
        )
        // A blank or whitespace-only token is dropped, and a token is sent only to URLs that
        // isSameServerUrl accepts, so other hosts never receive it.
        accessTokenProvider()
            ?.trim()
            ?.takeIf { it.isNotBlank() }
            ?.let { token ->
                if (resolvedUrl.isSameServerUrl(baseUrl)) token else null
            }
            ?.let { token ->
                headers["Authorization"] = "Bearer $token"
            }
        return RemoteImageRequest(
            url = resolvedUrl,
            headers = headers.toMap()
        )
    }
}
