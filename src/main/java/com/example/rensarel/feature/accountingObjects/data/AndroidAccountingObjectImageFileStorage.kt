/*
 * Keeps accounting object images as plain files in the app's internal files directory, and reads,
 * moves and deletes them on the IO dispatcher. Each operation first resolves the name through
 * accountingObjectImageFile, and a name it rejects yields null or false without touching the disk.
 */
package com.example.rensarel.feature.accountingObjects.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class AndroidAccountingObjectImageFileStorage(
    private val context: Context
) : AccountingObjectImageFileStorage {
    override suspend fun read(fileName: String): AccountingObjectImageUploadFile? {
        return withContext(Dispatchers.IO) {
            val file = context.accountingObjectImageFile(fileName) ?: return@withContext null
            // A missing file is reported as null, the same result as a rejected name.
            if (!file.exists()) return@withContext null

            AccountingObjectImageUploadFile(
                fileName = fileName,
                bytes = file.readBytes(),
                contentType = accountingObjectImageContentType(fileName)
            )
        }
    }

    override suspend fun move(
        sourceFileName: String,
        targetFileName: String
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val source = context.accountingObjectImageFile(sourceFileName) ?: return@withContext false
            val target = context.accountingObjectImageFile(targetFileName) ?: return@withContext false

            if (!source.exists()) return@withContext false
            // When both names resolve to the same path there is nothing to move, so this returns
            // success before the step that would delete the target, which here is also the source.
            if (source.absolutePath == target.absolutePath) return@withContext true

            // Any exception from deleting, renaming or copying becomes false instead of
            // propagating.
            runCatching {
                if (target.exists()) {
                    target.delete()
                }
                // renameTo can fail, for example across file systems, so the fallback is to copy
                // with overwrite and then remove the source; success is judged only by whether the
                // target exists.
                if (!source.renameTo(target)) {
                    source.copyTo(target, overwrite = true)
                    source.delete()
                }
                target.exists()
            }.getOrDefault(false)
        }
    }

    override suspend fun delete(fileName: String): Boolean {
        return withContext(Dispatchers.IO) {
            val file = context.accountingObjectImageFile(fileName) ?: return@withContext false
            // A file that is already absent counts as deleted, so repeated deletes return true.
            !file.exists() || file.delete()
        }
    }

    /**
     * Returns null when the name fails isSafeLocalImageFileName, and otherwise a File directly
     * inside filesDir.
     */
    private fun Context.accountingObjectImageFile(fileName: String) =
        fileName.takeIf { it.isSafeLocalImageFileName() }
            ?.let { File(filesDir, it) }
}
