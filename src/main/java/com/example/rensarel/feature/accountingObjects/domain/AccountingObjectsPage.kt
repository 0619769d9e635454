/*
 * Holds one loaded page of accounting objects, with optional page number and total.
 */
package com.example.rensarel.feature.accountingObjects.domain

class AccountingObjectsPage(
    val items: List<AccountingObject>,
    val page: Int? = null,
    val total: Int? = null
)
