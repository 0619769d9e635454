/*
 * Holds a one-character string, the NUL control character, visible only inside this module.
 */
package com.example.rensarel.feature.accountingObjects.data

internal const val StructuralUnitRootParentId = "\u0000"
