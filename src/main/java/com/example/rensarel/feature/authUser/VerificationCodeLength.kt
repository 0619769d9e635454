/*
 * Defines a compile-time integer constant of 6 that only code in this file can reference.
 */
package com.example.rensarel.feature.authUser

private const val VerificationCodeLength = 6
