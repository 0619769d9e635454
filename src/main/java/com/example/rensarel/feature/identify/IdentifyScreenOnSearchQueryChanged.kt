/*
 * Forwards each new search text unchanged to IdentifyState.onSearchQueryChanged as a one-argument
 * function.
 */
package com.example.rensarel.feature.identify

private class IdentifyScreenOnSearchQueryChanged(
    private val state: IdentifyState,
) : Function1<String, Unit> {

    override fun invoke(query: String) {
        state.onSearchQueryChanged(query)
    }
}
