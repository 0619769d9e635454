package com.example.rensarel.feature.accountingObjects

/**
 * Режим отображения статуса ОУ.
 */
enum class AccountingObjectStatusPresentation {
    Detailed,
    Grouped,
}
