/*
 * Shows one photo in a lazy list as a thumbnail whose delete action reports that same photo to the
 * caller.
 */
package com.example.rensarel.feature.accountingObjects.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.example.rensarel.ui.model.AccountingObjectImageUiModel

@Composable
internal fun LazyItemScope.AccountingObjectPhotoItem(
    index: Int,
    items: List<AccountingObjectImageUiModel>,
    onDeleteImageClick: (AccountingObjectImageUiModel) -> Unit,
) {
    val image = items[index]
    // Keyed on both the image and the callback, so the same action instance survives
    // recompositions until either of them changes.
    val onDeleteClick = remember(image, onDeleteImageClick) {
        DeleteImageAction(
            onDeleteImageClick = onDeleteImageClick,
            image = image,
        )
    }

    AccountingObjectPhotoThumbnail(
        image = image,
        onDeleteClick = onDeleteClick,
    )
}
