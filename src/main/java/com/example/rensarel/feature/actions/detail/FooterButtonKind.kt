package com.example.rensarel.feature.actions.detail

/**
 * Look of a footer button: plain or the green completing one.
 */
internal enum class FooterButtonKind {
    Secondary,
    Success,
}
