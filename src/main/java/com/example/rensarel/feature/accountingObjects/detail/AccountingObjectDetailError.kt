package com.example.rensarel.feature.accountingObjects.detail

/**
 * Ошибки detail-экрана.
 */
enum class AccountingObjectDetailError {
    /** Не удалось загрузить детальную карточку объекта учета. */
    LoadFailed,
}
