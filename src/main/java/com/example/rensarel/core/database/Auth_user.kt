/*
 * Holds one auth_user row as an immutable value; every column except id may be null.
 */
package com.example.rensarel.core.database

public data class Auth_user(
  public val id: Long,
  public val accessToken: String?,
  public val refreshToken: String?,
  public val userLogin: String?,
  public val verificationCodeRequired: Long?,
  public val temporaryPassword: Long?,
)
