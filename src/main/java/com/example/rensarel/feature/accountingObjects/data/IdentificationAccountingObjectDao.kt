/*
 * Contract for storing accounting objects, which are read whole, replaced whole, or cleared.
 */
package com.example.rensarel.feature.accountingObjects.data

import com.example.rensarel.feature.accountingObjects.domain.AccountingObject

internal interface IdentificationAccountingObjectDao {
    fun getAll(): List<AccountingObject>
    fun replaceAll(accountingObjects: List<AccountingObject>)
    fun clear()
}
