/*
 * Enumerates the slots a top bar's content is divided into.
 */
package com.example.rensarel.ui

internal enum class BaseTopBarSlot {
    Navigation,
    Title,
    Actions,
}
