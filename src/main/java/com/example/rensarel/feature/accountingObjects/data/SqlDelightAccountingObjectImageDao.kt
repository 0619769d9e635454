/*
 * Persists image records for accounting objects through SQLDelight queries and maps table rows to
 * AccountingObjectImage and back. The deleted flag is stored as a Long, 1 for true and 0 for
 * false.
 */
package com.example.rensarel.feature.accountingObjects.data

import com.example.rensarel.core.database.AccountingObjectImageQueries
import com.example.rensarel.core.database.RensarelDatabase
import com.example.rensarel.feature.accountingObjects.domain.AccountingObjectImage

class SqlDelightAccountingObjectImageDao(
    database: RensarelDatabase
) : AccountingObjectImageDao {

    private val queries: AccountingObjectImageQueries = database.accountingObjectImageQueries

    /**
     * Each row for the given accounting object id goes through mapToImage; when no rows match, the
     * list is empty.
     */
    override fun getImages(accountingObjectId: String): List<AccountingObjectImage> {
        return queries.selectAccountingObjectImages(
            accountingObjectId = accountingObjectId,
            mapper = ::mapToImage
        ).executeAsList()
    }

    override fun save(image: AccountingObjectImage) {
        queries.upsertAccountingObjectImage(
            id = image.id,
            accountingObjectId = image.accountingObjectId,
            deleted = if (image.deleted) 1L else 0L
        )
    }

    /**
     * Deletes the row by image id, whereas save with deleted set only marks the image.
     */
    override fun delete(id: String) {
        queries.deleteAccountingObjectImage(id)
    }

    private fun mapToImage(
        id: String,
        accountingObjectId: String,
        deleted: Long
    ): AccountingObjectImage {
        // Any nonzero value reads as deleted, so a stored 2 would also map to true.
        return AccountingObjectImage(
            id = id,
            accountingObjectId = accountingObjectId,
            deleted = deleted != 0L
        )
    }
}
