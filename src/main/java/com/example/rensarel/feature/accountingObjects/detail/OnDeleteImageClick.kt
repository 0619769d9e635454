/*
 * Forwards the image it receives to the detail state's onDeleteImageClick; its type matches the
 * callback that DeleteImageAction binds to a single image.
 */
package com.example.rensarel.feature.accountingObjects.detail

import com.example.rensarel.ui.model.AccountingObjectImageUiModel

internal class OnDeleteImageClick(
    private val state: AccountingObjectDetailState,
) : (AccountingObjectImageUiModel) -> Unit {

    override fun invoke(image: AccountingObjectImageUiModel) {
        state.onDeleteImageClick(image)
    }
}
