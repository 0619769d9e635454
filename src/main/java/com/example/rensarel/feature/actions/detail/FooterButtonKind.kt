package com.example.rensarel.feature.actions.detail

/**
 * Private at top level, so only this file can name these kinds.
 */
private enum class FooterButtonKind {
    Secondary,
    Success,
}
