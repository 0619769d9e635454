/*
 * Resolves server image URLs into fetch requests through a static composition local. By default it
 * passes the URL through with no headers, and ProvideRemoteImageRequestResolver swaps in another
 * resolver for a subtree. String helpers rebase links under the files path onto a configured base
 * URL and percent-encode unsafe characters, and they test whether a URL falls under that base.
 */
package com.example.rensarel.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** What image loading needs for one remote image: the URL to fetch and the headers to send. */
data class RemoteImageRequest(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
)

/** Turns an image URL from the server into the request that loads it. */
fun interface RemoteImageRequestResolver {
    fun resolve(imageUrl: String): RemoteImageRequest
}

private val DefaultRemoteImageRequestResolver = RemoteImageRequestResolver { imageUrl ->
    RemoteImageRequest(imageUrl)
}

/**
 * Being static, replacing the provided resolver recomposes the whole provided subtree instead of
 * only its readers.
 */
private val LocalRemoteImageRequestResolver: ProvidableCompositionLocal<RemoteImageRequestResolver> =
    staticCompositionLocalOf { DefaultRemoteImageRequestResolver }

@Composable
fun ProvideRemoteImageRequestResolver(
    resolver: RemoteImageRequestResolver,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalRemoteImageRequestResolver provides resolver, content = content)
}

@Composable
fun remoteImageRequestResolver(): RemoteImageRequestResolver = LocalRemoteImageRequestResolver.current

// Rewrites file links under the API files path onto the configured server base URL.
internal fun String.toConfiguredApiFileUrl(baseUrl: String?): String {
    val normalized = trim()

    val normalizedBaseUrl = baseUrl?.trim()?.trimEnd('/').orEmpty()
    if (normalizedBaseUrl.isBlank()) return normalized.encodeUnsafeUrlCharacters()

    if (normalized.startsWith(ApiFilesPath)) {
        return "$normalizedBaseUrl$normalized".encodeUnsafeUrlCharacters()
    }
    if (normalized.startsWith(ApiFilesPath.trimStart('/'))) {
        return "$normalizedBaseUrl/$normalized".encodeUnsafeUrlCharacters()
    }

    val schemeIndex = normalized.indexOf("://")
    if (schemeIndex < 0) return normalized.encodeUnsafeUrlCharacters()

    // Searching past "://" skips the scheme, so the first '/' found starts the path, which keeps
    // any query or fragment.
    val pathStart = normalized.indexOf('/', startIndex = schemeIndex + 3)
    if (pathStart < 0) return normalized.encodeUnsafeUrlCharacters()

    val path = normalized.substring(pathStart)
    return if (path.startsWith(ApiFilesPath)) {
        "$normalizedBaseUrl$path".encodeUnsafeUrlCharacters()
    } else {
        normalized.encodeUnsafeUrlCharacters()
    }
}

internal fun String.isSameServerUrl(baseUrl: String?): Boolean {
    val normalizedBaseUrl = baseUrl?.trim()?.trimEnd('/').orEmpty()
    if (normalizedBaseUrl.isBlank() || !startsWith(normalizedBaseUrl, ignoreCase = true)) return false

    return length == normalizedBaseUrl.length || this[normalizedBaseUrl.length] == '/' ||
        this[normalizedBaseUrl.length] == '?' || this[normalizedBaseUrl.length] == '#'
}

private fun String.encodeUnsafeUrlCharacters(): String {
    val value = trim()
    val result = StringBuilder(value.length)
    var index = 0

    while (index < value.length) {
        val character = value[index]
        // Existing %XX triples are copied as they are, so already-encoded input is not encoded
        // twice.
        if (character.isSafeUrlChar() || character.isPercentEncodedAt(value, index)) {
            result.append(character)
        } else {
            // A surrogate pair is one code point and is encoded as one UTF-8 sequence.
            val charCount = Character.charCount(value.codePointAt(index))
            // Each UTF-8 byte is masked to 0..255 and written as two uppercase hex digits, for
            // example a space becomes "%20" and 'é' becomes "%C3%A9".
            value.substring(index, index + charCount).encodeToByteArray().forEach { byte ->
                result
                    .append('%')
                    .append((byte.toInt() and 0xFF).toString(16).uppercase().padStart(length = 2, padChar = '0'))
            }
            // This skips the second char of a surrogate pair, and the index += 1 below then
            // advances past the code point.
            index += charCount - 1
        }
        index += 1
    }

    return result.toString()
}

/**
 * '%' is absent here, so a lone '%' without two hex digits after it gets encoded as "%25".
 */
private fun Char.isSafeUrlChar(): Boolean =
    this in 'A'..'Z' ||
        this in 'a'..'z' ||
        this in '0'..'9' ||
        this in "-._~:/?#[]@!$&'()*+,;="

private fun Char.isPercentEncodedAt(value: String, index: Int): Boolean =
    this == '%' &&
        index + 2 < value.length &&
        value[index + 1].isHexDigit() &&
        value[index + 2].isHexDigit()

private fun Char.isHexDigit(): Boolean = this in '0'..'9' || this in 'A'..'F' || this in 'a'..'f'

private const val ApiFilesPath = "/api/files/"
