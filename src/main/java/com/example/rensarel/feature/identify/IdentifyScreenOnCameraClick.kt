/*
 * Exposes IdentifyState.onCameraClick as a no-argument click callback.
 */
package com.example.rensarel.feature.identify

private class IdentifyScreenOnCameraClick(
    private val state: IdentifyState,
) : Function0<Unit> {

    override fun invoke() {
        state.onCameraClick()
    }
}
