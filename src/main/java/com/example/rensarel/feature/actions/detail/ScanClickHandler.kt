/*
 * Forwards each no-argument scan click to ActionDetailState.onScanClick.
 */
package com.example.rensarel.feature.actions.detail

internal class ScanClickHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onScanClick()
}
