/*
 * Holds one server_permissions row; only id is non-null.
 */
package com.example.rensarel.core.database

public data class Server_permissions(
  public val id: String,
  public val model: String?,
  public val action: String?,
)
