package com.example.rensarel.feature.accountingObjects.detail

/**
 * Секции основного инфоблока detail-экрана.
 */
enum class AccountingObjectDetailComponentSection { Brief, Details, Characteristics, Photos }
