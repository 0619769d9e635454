package com.example.rensarel.feature.actions.data

import com.example.rensarel.core.network.ApiBusinessException
import com.example.rensarel.feature.actions.domain.ActionsRepository
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogItemsResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogLocationPathResult
import com.example.rensarel.feature.actions.domain.GetActionCatalogStructuralUnitPathResult
import com.example.rensarel.feature.actions.domain.GetActionRecordsResult
import com.example.rensarel.feature.actions.domain.GetActionsFilterItemsResult
import com.example.rensarel.feature.actions.domain.SaveActionRecordsResult
import com.example.rensarel.feature.actions.domain.SaveActionResult
import com.example.rensarel.feature.actions.domain.ValidatePinCodeResult

internal class ActionRepositoryImpl(
    private val actionRemoteDataSource: ActionRemoteDataSource,
) : ActionsRepository {
    /**
     * Private marker exceptions, so no code outside this class can throw them. They carry no
     * message; each mapper below supplies the user-facing text for its own result type.
     */
    private class MissingActionException : IllegalStateException()
    private class MissingActionRecordException : IllegalStateException()
    private class MissingActionRecordFieldsException : IllegalStateException()
    private class MissingActionCatalogItemException : IllegalStateException()

    // Helpers below map thrown errors onto the repository's result types.
    private fun Throwable.toSaveActionResult(): SaveActionResult {
        /**
         * Branch order matters only in that markers and ApiBusinessException are checked before
         * the catch-all. Any other Throwable, including non-network failures, is reported as
         * NetworkError.
         */
        return when (this) {
            is MissingActionException -> SaveActionResult.BusinessError(
                message = "Операция не найдена",
            )
            is ApiBusinessException -> SaveActionResult.BusinessError(message = message)
            else -> SaveActionResult.NetworkError
        }
    }

    /**
     * Two distinct markers give separate messages: a missing record versus a record with no
     * document or accounting object.
     */
    private fun Throwable.toSaveActionRecordsResult(): SaveActionRecordsResult {
        return when (this) {
            is MissingActionRecordException -> SaveActionRecordsResult.BusinessError(
                message = "Запись операции не найдена",
            )
            is MissingActionRecordFieldsException -> SaveActionRecordsResult.BusinessError(
                message = "Не указан документ или объект учета для записи операции",
            )
            is ApiBusinessException -> SaveActionRecordsResult.BusinessError(message = message)
            else -> SaveActionRecordsResult.NetworkError
        }
    }

    /**
     * No marker exception here: the only business outcome is the server's own message, and every
     * other failure becomes NetworkError.
     */
    private fun Throwable.toValidatePinCodeResult(): ValidatePinCodeResult {
        return when (this) {
            is ApiBusinessException -> ValidatePinCodeResult.BusinessError(message = message)
            else -> ValidatePinCodeResult.NetworkError
        }
    }

    /**
     * ApiBusinessException's message is passed through unchanged as the business error text.
     */
    private fun Throwable.toGetActionRecordsResult(): GetActionRecordsResult {
        return when (this) {
            is ApiBusinessException -> GetActionRecordsResult.BusinessError(message = message)
            else -> GetActionRecordsResult.NetworkError
        }
    }

    private fun Throwable.toGetActionCatalogItemsResult(): GetActionCatalogItemsResult {
        return when (this) {
            is ApiBusinessException -> GetActionCatalogItemsResult.BusinessError(message = message)
            else -> GetActionCatalogItemsResult.NetworkError
        }
    }

    private fun Throwable.toGetActionsFilterItemsResult(): GetActionsFilterItemsResult {
        return when (this) {
            is ApiBusinessException -> GetActionsFilterItemsResult.BusinessError(message = message)
            else -> GetActionsFilterItemsResult.NetworkError
        }
    }

    /**
     * MissingActionCatalogItemException is shared by three lookups. Each mapper attaches a message
     * specific to its kind of catalog item, so the same exception must be mapped with the mapper
     * matching the call.
     */
    private fun Throwable.toGetActionCatalogItemResult(): GetActionCatalogItemResult {
        return when (this) {
            is MissingActionCatalogItemException -> GetActionCatalogItemResult.BusinessError(
                message = "Сотрудник не найден",
            )
            is ApiBusinessException -> GetActionCatalogItemResult.BusinessError(message = message)
            else -> GetActionCatalogItemResult.NetworkError
        }
    }

    private fun Throwable.toGetActionCatalogStructuralUnitPathResult(): GetActionCatalogStructuralUnitPathResult {
        return when (this) {
            is MissingActionCatalogItemException -> GetActionCatalogStructuralUnitPathResult.BusinessError(
                message = "Подразделение не найдено",
            )
            is ApiBusinessException -> GetActionCatalogStructuralUnitPathResult.BusinessError(message = message)
            else -> GetActionCatalogStructuralUnitPathResult.NetworkError
        }
    }

    private fun Throwable.toGetActionCatalogLocationPathResult(): GetActionCatalogLocationPathResult {
        return when (this) {
            is MissingActionCatalogItemException -> GetActionCatalogLocationPathResult.BusinessError(
                message = "Местоположение не найдено",
            )
            is ApiBusinessException -> GetActionCatalogLocationPathResult.BusinessError(message = message)
            else -> GetActionCatalogLocationPathResult.NetworkError
        }
    }
}
