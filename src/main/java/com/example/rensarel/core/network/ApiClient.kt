/*
 * Suspending contract for fetching the body at a URL as text.
 */
package com.example.rensarel.core.network

interface ApiClient {
    suspend fun getText(url: String): String
}
