/*
 * Employee settings record where only id is non-null; every other field may be missing.
 */
package com.example.rensarel.core.database

data class Config_employee (
    val id: String,
    val catalogItemName: String?,
    val structuralUnitId: String?,
    val balanceUnitId: String?,
    val nfc: String?,
    val email: String?
)
