/*
 * Declares suspending reads, moves and deletes of image files by file name, with moves and deletes
 * reporting success as a Boolean.
 */
package com.example.rensarel.feature.accountingObjects.data

internal interface AccountingObjectImageFileStorage {
    suspend fun read(fileName: String): AccountingObjectImageUploadFile?

    suspend fun move(sourceFileName: String, targetFileName: String): Boolean

    suspend fun delete(fileName: String): Boolean
}
