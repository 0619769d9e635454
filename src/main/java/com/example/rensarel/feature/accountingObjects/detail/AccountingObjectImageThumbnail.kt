/*
 * Shows a remote image as a thumbnail loaded by Coil. The URL first passes through
 * remoteImageRequestResolver, which supplies the final URL and the HTTP headers to send.
 */
package com.example.rensarel.feature.accountingObjects.detail

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import com.example.rensarel.ui.remoteImageRequestResolver

@Composable
fun AccountingObjectRemoteImageThumbnail(
    imageUrl: String,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    val context = LocalContext.current
    val resolvedRequest = remoteImageRequestResolver().resolve(imageUrl)
    // The request is rebuilt only when the context or the resolved request changes, since remember
    // compares its keys by equality. Equal resolutions reuse the same ImageRequest.
    val request = remember(context, resolvedRequest) {
        ImageRequest.Builder(context)
            .data(resolvedRequest.url)
            .httpHeaders(
                NetworkHeaders.Builder()
                    .apply {
                        // Copies each resolved header onto the request, and set replaces any
                        // earlier value with the same name.
                        resolvedRequest.headers.forEach { (name, value) ->
                            set(name, value)
                        }
                    }
                    .build()
            )
            .build()
    }
    // Has no content description, and the caller's modifier is clipped to the theme's medium
    // shape.
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier.clip(MaterialTheme.shapes.medium),
        contentScale = contentScale
    )
}
