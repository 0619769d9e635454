package com.example.rensarel.feature.actions.detail

/**
 * Icon of a document block (the sending or the receiving side).
 */
internal enum class DocumentBlockIconKind {
    GiveIssue,
    Give,
    Receive,
    Responsible,
    Move,
}
