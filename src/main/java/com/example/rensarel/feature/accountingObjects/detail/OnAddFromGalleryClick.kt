/*
 * A no-argument click handler that forwards each call to the held detail state's
 * onAddFromGalleryClick.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal class OnAddFromGalleryClick(
    private val state: AccountingObjectDetailState,
) : () -> Unit {

    override fun invoke() {
        state.onAddFromGalleryClick()
    }
}
