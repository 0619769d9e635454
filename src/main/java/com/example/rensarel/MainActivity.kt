/*
 * Creates the root navigator from this activity's component context and renders the whole UI under
 * the app theme, with one image-request resolver made available to every screen.
 */
package com.example.rensarel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.arkivanov.decompose.defaultComponentContext
import com.example.rensarel.app.AppContent
import com.example.rensarel.app.DefaultRootComponent
import com.example.rensarel.core.network.NetworkSettings
import com.example.rensarel.ui.ApiRemoteImageRequestResolver
import com.example.rensarel.ui.ProvideRemoteImageRequestResolver
import com.example.rensarel.ui.theme.AppTheme
import org.koin.android.ext.android.get

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // defaultComponentContext ties the root to this activity's lifecycle and saved state, so
        // the stack survives recreation.
        val root = DefaultRootComponent(defaultComponentContext())
        // Koin is already running here because RensarelApp.onCreate runs before any activity. The
        // resolver gets baseUrl and accessToken through lambdas rather than copies, so it sees
        // current values whenever it calls them.
        val networkSettings = get<NetworkSettings>()
        // Server images are loaded with the session's token, resolved against the configured server.
        val imageResolver = ApiRemoteImageRequestResolver({ networkSettings.baseUrl }, { networkSettings.accessToken })
        setContent {
            AppTheme {
                ProvideRemoteImageRequestResolver(imageResolver) {
                    AppContent(root)
                }
            }
        }
    }
}
