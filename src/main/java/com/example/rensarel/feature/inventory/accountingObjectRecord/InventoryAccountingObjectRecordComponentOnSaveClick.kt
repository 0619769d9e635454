/*
 * Saves a batch of queued record edits through persistPendingRecordsResult on Dispatchers.IO. On
 * success each record becomes its new baseline and the save state is cleared; a failure goes to
 * applySaveError.
 */
package com.example.rensarel.feature.inventory.accountingObjectRecord

import com.example.rensarel.feature.inventory.domain.InventoryAccountingObjectRecord
import com.example.rensarel.feature.inventory.domain.SaveInventoryAccountingObjectRecordsResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports its outcome only by writing _model. On success the whole pendingRecordChanges queue is
 * emptied, including edits not in recordsToSave.
 */
internal suspend fun InventoryAccountingObjectRecordComponent.saveRecords(
    recordsToSave: List<InventoryAccountingObjectRecord>,
) {
    when (
        val result = withContext(Dispatchers.IO) {
            persistPendingRecordsResult(recordsToSave)
        }
    ) {
        SaveInventoryAccountingObjectRecordsResult.Success -> {
            recordsToSave.forEach(::markRecordAsSaved)
            pendingRecordChanges.clear()
            _model.value = _model.value.copy(
                isSaveInProgress = false,
                hasPendingChanges = false,
                saveErrorMessage = null,
            )
        }

        is SaveInventoryAccountingObjectRecordsResult.BusinessError -> applySaveError(result.message)

        SaveInventoryAccountingObjectRecordsResult.NetworkError -> {
            applySaveError("Не удалось сохранить изменения ведомости")
        }
    }
}
