/*
 * Exposes IdentifyState.onClearClick as a no-argument click callback.
 */
package com.example.rensarel.feature.identify

private class IdentifyScreenOnClearClick(
    private val state: IdentifyState,
) : Function0<Unit> {

    override fun invoke() {
        state.onClearClick()
    }
}
