package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.actions.ActionsControllerApi
import com.example.rensarel.core.network.actions.records.ActionRecordControllerApi
import com.example.rensarel.core.network.employee.pincode.EmployeePinCodeControllerApi
import com.example.rensarel.core.network.employee.pincode.EmployeePinCodeDto
import com.example.rensarel.feature.actions.domain.ActionStatus
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionRecordsResult
import com.example.rensarel.feature.actions.domain.SaveActionResult
import com.example.rensarel.feature.actions.domain.ValidatePinCodeResult
import com.example.rensarel.feature.actions.domain.actionDetail.ActionDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActionRepositoryImpl(
    private val actionsControllerApi: ActionsControllerApi,
    private val actionRecordControllerApi: ActionRecordControllerApi,
    private val employeePinCodeControllerApi: EmployeePinCodeControllerApi,
) : ActionsRepository {
    override suspend fun completeActionById(
        actionDetail: ActionDetail,
        targetStatus: ActionStatus,
    ): SaveActionResult = withContext(Dispatchers.IO) {
        // This runs outside the try, so anything it throws reaches the caller instead of becoming
        // a SaveActionResult.
        prepareOnlineRequest()
        try {
            // The status goes out as the enum constant's name, so server status ids must match
            // ActionStatus names exactly.
            val actionDtoWithoutExtended = actionDetail.toActionDtoWithoutExtended(actionStatusId = targetStatus.name)
            val actionId = actionDetail.id
            actionsControllerApi.postCompleteActionById(
                id = actionId,
                request = actionDtoWithoutExtended,
            )
            // Re-read after posting so the result reflects what the server stored, not the local
            // actionDetail that was sent.
            val savedAction = actionsControllerApi.getActionsById(actionId)
            SaveActionResult.Success(action = savedAction.toActionDetail())
        } catch (throwable: Throwable) {
            // Every failure from the post or the re-read is returned as a result value, not
            // thrown.
            throwable.toSaveActionResult()
        }
    }

    override suspend fun validatePinCode(
        employeeId: String,
        pinCode: String
    ): ValidatePinCodeResult = withContext(Dispatchers.IO) {
        // Like the other calls, this sits outside the try, so its failures are not mapped to a
        // result.
        prepareOnlineRequest()
        try {
            val result = employeePinCodeControllerApi.validPinCode(
                EmployeePinCodeDto(
                    employeeId = employeeId,
                    pinCode = pinCode,
                )
            )
            if (result.valid) {
                ValidatePinCodeResult.Success
            } else {
                // A null or blank server message is replaced by a fixed text, so the error is
                // never empty.
                ValidatePinCodeResult.BusinessError(
                    result.message.takeUnlessNullOrBlank() ?: "Неверный ПИН-код"
                )
            }
        } catch (throwable: Throwable) {
            throwable.toValidatePinCodeResult()
        }
    }

    override suspend fun getActionRecords(page: Int, size: Int, actionId: String): GetActionRecordsResult =
        withContext(Dispatchers.IO) {
            prepareOnlineRequest()
            try {
                val response = actionRecordControllerApi.getActionRecords(
                    page = page,
                    size = size,
                    actionId = actionId,
                )
                GetActionRecordsResult.Success(response.toActionRecordsPage())
            } catch (throwable: Throwable) {
                throwable.toGetActionRecordsResult()
            }
        }
}
