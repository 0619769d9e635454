package com.example.rensarel.ui.model

enum class AuthProtocolUi(val scheme: String) {
    Http(scheme = "http://"),
    Https(scheme = "https://");

    /**
     * Returns scheme unchanged, so the prefix includes the trailing "://".
     */
    val prefix: String
        get() = scheme
}
