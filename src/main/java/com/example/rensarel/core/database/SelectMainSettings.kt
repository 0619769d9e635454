/*
 * Holds the nullable main menu, OS version and device values.
 */
package com.example.rensarel.core.database

public data class SelectMainSettings(
  public val mainMenu: String?,
  public val operationSystemVersion: String?,
  public val device: String?,
)
