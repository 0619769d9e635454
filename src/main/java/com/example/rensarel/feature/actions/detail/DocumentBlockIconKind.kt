package com.example.rensarel.feature.actions.detail

/**
 * Private at top level, so only this file can use these values.
 */
private enum class DocumentBlockIconKind {
    GiveIssue,
    Give,
    Receive,
    Responsible,
    Move,
}
