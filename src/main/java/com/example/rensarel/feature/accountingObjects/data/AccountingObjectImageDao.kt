/*
 * Declares reading the images of one accounting object by its id, saving one image, and deleting
 * one image by id.
 */
package com.example.rensarel.feature.accountingObjects.data

import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectImage

interface AccountingObjectImageDao {
    fun getImages(accountingObjectId: String): List<AccountingObjectImage>

    fun save(image: AccountingObjectImage)

    fun delete(id: String)
}
