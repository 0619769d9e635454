/*
 * Declares the two results a splash component reports: authorized or unauthorized.
 */
package com.example.rensarel.feature.splash

interface SplashComponent {
    sealed interface Output {
        data object Authorized : Output

        data object Unauthorized : Output
    }
}
