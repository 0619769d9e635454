/*
 * Row type mirroring all four main_settings columns, including the id.
 */
package com.example.rensarel.core.database

public data class Main_settings(
  public val id: Long,
  public val mainMenu: String?,
  public val operationSystemVersion: String?,
  public val device: String?,
)
