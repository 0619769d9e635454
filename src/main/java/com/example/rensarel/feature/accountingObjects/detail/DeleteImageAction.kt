/*
 * Binds one image to a delete callback, giving a no-argument action that passes that image to the
 * callback each time it is invoked.
 */
package com.example.rensarel.feature.accountingObjects.detail

import com.example.rensarel.ui.model.AccountingObjectImageUiModel

internal class DeleteImageAction(
    private val onDeleteImageClick: (AccountingObjectImageUiModel) -> Unit,
    private val image: AccountingObjectImageUiModel,
) : () -> Unit {

    override fun invoke() {
        onDeleteImageClick(image)
    }
}
