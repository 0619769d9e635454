/*
 * Holds one auth_server row as an immutable value; protocol may be null.
 */
package com.example.rensarel.core.database

public data class Auth_server(
  public val id: Long,
  public val protocol: String?,
  public val host: String,
  public val port: Long,
)
