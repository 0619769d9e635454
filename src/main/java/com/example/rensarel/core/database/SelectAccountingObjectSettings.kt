/*
 * Holds nine nullable Long values for accounting object settings; unlike the row types, it has no
 * id field.
 */
package com.example.rensarel.core.database

public data class SelectAccountingObjectSettings(
  public val isInventoryNumber: Long?,
  public val isSerialNumber: Long?,
  public val isLocation: Long?,
  public val isMol: Long?,
  public val isExploiting: Long?,
  public val isBalanceUnit: Long?,
  public val isPlant: Long?,
  public val isStructuralUnit: Long?,
  public val isBarcode: Long?,
)
