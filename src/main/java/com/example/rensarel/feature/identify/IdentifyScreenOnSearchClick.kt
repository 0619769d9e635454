/*
 * Exposes IdentifyState.onSearchClick as a no-argument click callback.
 */
package com.example.rensarel.feature.identify

private class IdentifyScreenOnSearchClick(
    private val state: IdentifyState,
) : Function0<Unit> {

    override fun invoke() {
        state.onSearchClick()
    }
}
