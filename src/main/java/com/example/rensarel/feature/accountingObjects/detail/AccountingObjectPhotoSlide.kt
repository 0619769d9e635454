/*
 * Pairs an optional remote image URL with an optional local file name for one photo slide.
 */
package com.example.rensarel.feature.accountingObjects.detail

internal data class AccountingObjectPhotoSlide(
    val imageUrl: String?,
    val fileName: String?,
)
