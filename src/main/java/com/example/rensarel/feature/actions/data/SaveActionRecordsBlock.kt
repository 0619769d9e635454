/*
 * Sends a batch of action records to the server. Records are sorted into delete, update and insert
 * groups by their deleted flag and whether they are stored on the server, then sent in that order,
 * and any thrown error becomes a failure result.
 */
package com.example.rensarel.feature.actions.data

import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.SaveActionRecordsResult

class SaveActionRecordsBlock(
    private val repo: ActionRepositoryImpl,
    private val records: List<ActionRecord>,
) {
    suspend operator fun invoke(): SaveActionRecordsResult {
        // An empty batch succeeds without preparing a request or touching the network.
        if (records.isEmpty()) {
            return SaveActionRecordsResult.Success(emptyList())
        }

        // Called outside runCatching, so anything it throws reaches the caller instead of becoming
        // a result.
        repo.prepareOnlineRequest()

        return runCatching {
            // A deleted record that is not stored on the server matches none of the three filters,
            // so it is left out of the returned list.
            val deleteRecords = records.filter { it.deleted && it.isStoredOnServer }
            val updateRecords = records.filter { !it.deleted && it.isStoredOnServer }
            val insertRecords = records.filter { !it.deleted && !it.isStoredOnServer }

            val deletedRecords = deleteRecords.map { record ->
                repo.actionRecordControllerApi.deleteActionRecordById(record.id)
                // Once removed on the server the deletion is saved, so the record is no longer changed
                record.copy(isChanged = false)
            }
            val updatedRecords = updateRecords.map { record ->
                with(repo) {
                    actionRecordControllerApi.putActionRecordById(record.id, record.toActionRecordDto()).toActionRecord()
                }
            }
            val insertedRecords = insertRecords.map { record ->
                with(repo) {
                    actionRecordControllerApi.postActionRecords(record.toActionRecordDto()).toActionRecord()
                }
            }

            // Results come back as updated, then inserted, then deleted records, not in input
            // order.
            SaveActionRecordsResult.Success(updatedRecords + insertedRecords + deletedRecords)
        }.getOrElse { error ->
            with(repo) { error.toSaveActionRecordsResult() }
        }
    }
}
