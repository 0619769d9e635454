package com.example.rensarel.feature.actions.detail

/**
 * Each call requests another records page via state.onLoadNextRecordsPage.
 */
private class LoadNextRecordsPageHandler(
    private val state: ActionDetailState,
) : () -> Unit {
    override fun invoke() = state.onLoadNextRecordsPage()
}
