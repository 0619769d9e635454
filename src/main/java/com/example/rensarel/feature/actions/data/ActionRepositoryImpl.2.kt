package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.ActionsControllerApi
import com.example.rensarel.feature.actions.domain.ActionRecord
import com.example.rensarel.feature.actions.domain.ActionType
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionResult
import com.example.rensarel.feature.actions.domain.GetActionSystemSettingsResult
import com.example.rensarel.feature.actions.domain.SaveActionRecordsResult
import com.example.rensarel.feature.actions.domain.SaveActionResult
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Repository calls run their network work on the IO dispatcher, after a shared
// online preparation step whose failure is not mapped to a result.
internal class ActionRepositoryImpl(
    private val actionsControllerApi: ActionsControllerApi,
) : ActionsRepository {

    override suspend fun getActionById(id: String): GetActionResult =
        withContext(Dispatchers.IO) {
            // Called before the try, so a failure here is thrown, never turned into a
            // GetActionResult.
            prepareOnlineRequest()
            try {
                val response = actionsControllerApi
                    .getActionsById(id = id)
                    .toActionDetail()

                GetActionResult.Success(response)
            } catch (error: Throwable) {
                // Failures from both the request and the mapping to ActionDetail end up here, so
                // these return a result instead of throwing.
                error.toGetActionResult()
            }
        }

    override suspend fun getActionSystemSettings(actionType: ActionType): GetActionSystemSettingsResult =
        withContext(Dispatchers.IO) {
            // No preparation step or catch is applied at this level, so anything the block throws
            // propagates unchanged.
            getActionSystemSettingsBlock(
                actionType = actionType,
                repository = this@ActionRepositoryImpl,
            )
        }

    override suspend fun createAction(actionDetail: ActionDetail): SaveActionResult =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            try {
                val result = actionsControllerApi
                    .postAction(
                        body = actionDetail.toActionDtoWithoutExtended(),
                    )
                    .toActionDetail()

                SaveActionResult.Success(result)
            } catch (error: Throwable) {
                error.toSaveActionResult()
            }
        }

    override suspend fun putActionById(actionDetail: ActionDetail): SaveActionResult =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            try {
                val result = actionsControllerApi
                    .putActionById(
                        id = actionDetail.id,
                        body = actionDetail.toActionDtoWithoutExtended(),
                    )
                    .toActionDetail()

                SaveActionResult.Success(result)
            } catch (error: Throwable) {
                error.toSaveActionResult()
            }
        }

    override suspend fun markActionAsViewed(id: String): Unit =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            // Unlike the other calls, nothing here is caught, so any failure of the request
            // reaches the caller as an exception.
            actionsControllerApi.putActionMarkAsViewed(id = id)
        }

    override suspend fun saveActionRecords(records: List<ActionRecord>): SaveActionRecordsResult =
        withContext(Dispatchers.IO) {
            saveActionRecordsBlock(
                records = records,
                repository = this@ActionRepositoryImpl,
            )
        }

}
