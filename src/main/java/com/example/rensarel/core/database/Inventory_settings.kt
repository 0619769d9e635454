/*
 * Row type mirroring all four inventory_settings columns, including the id.
 */
package com.example.rensarel.core.database

public data class Inventory_settings(
  public val id: Long,
  public val isAutoSave: Long?,
  public val isConfirmStatusChanged: Long?,
  public val isHideEmptyEntity: Long?,
)
