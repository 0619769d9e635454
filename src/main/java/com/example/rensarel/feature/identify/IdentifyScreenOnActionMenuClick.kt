/*
 * Exposes IdentifyState.onActionMenuClick as a no-argument click callback.
 */
package com.example.rensarel.feature.identify

private class IdentifyScreenOnActionMenuClick(
    private val state: IdentifyState,
) : Function0<Unit> {

    override fun invoke() {
        state.onActionMenuClick()
    }
}
