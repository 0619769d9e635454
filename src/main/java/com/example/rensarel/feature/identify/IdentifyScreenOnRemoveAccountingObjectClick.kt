/*
 * Forwards the id of the object to remove to IdentifyState.onRemoveAccountingObjectClick as a
 * one-argument function.
 */
package com.example.rensarel.feature.identify

private class IdentifyScreenOnRemoveAccountingObjectClick(
    private val state: IdentifyState,
) : Function1<String, Unit> {

    override fun invoke(id: String) {
        state.onRemoveAccountingObjectClick(id)
    }
}
