/*
 * Exposes IdentifyState.onBackClick as a no-argument click callback.
 */
package com.example.rensarel.feature.identify

private class IdentifyScreenOnBackClick(
    private val state: IdentifyState,
) : Function0<Unit> {

    override fun invoke() {
        state.onBackClick()
    }
}
