package com.example.rensarel.feature.actions.domain

/**
 * One record is enough to tell whether an action has any records at all.
 */
private const val ActionRecordsPresenceCheckLimit = 1

private const val EmptyActionRecordsMessage = "Невозможно провести документ с пустой табличной частью"

private const val MissingEmployeeIdMessage = "Не указан id сотрудника"

private const val MissingPinCodeMessage = "Не введён пин-код"

private const val MissingCurrentEmployeeIdMessage = "Не указан id текущего сотрудника"

private const val MissingCreatedActionIdMessage = "Не удалось получить id созданной операции"

private const val ReceiverConfirmationRecordsEditingForbiddenMessage = "Нельзя редактировать ОУ в выдаче, ожидающей подтверждения"

/**
 * Key used where an action has no creation date.
 */
private const val NoCreationDateKey = "without-date"
