/*
 * Auth server result; protocol may be null, host and port may not.
 */
package com.example.rensarel.core.database

public data class SelectAuthServer(
  public val protocol: String?,
  public val host: String,
  public val port: Long,
)
