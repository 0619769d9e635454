/*
 * Holds one settings row keyed by id, with every flag stored as a nullable Long column.
 */
package com.example.rensarel.core.database

data class Accounting_object_settings(
  val id: Long,
  val isInventoryNumber: Long?,
  val isSerialNumber: Long?,
  val isLocation: Long?,
  val isMol: Long?,
  val isExploiting: Long?,
  val isBalanceUnit: Long?,
  val isPlant: Long?,
  val isStructuralUnit: Long?,
  val isBarcode: Long?,
)
