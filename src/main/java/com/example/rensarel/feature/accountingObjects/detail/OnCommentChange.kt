/*
 * Passes each new comment text, unchanged, to the held detail state's onCommentChange.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnCommentChange(
    private val state: AccountingObjectDetailState,
) : (String) -> Unit {

    override fun invoke(value: String) {
        state.onCommentChange(value)
    }
}
