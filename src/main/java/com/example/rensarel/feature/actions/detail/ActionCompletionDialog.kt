/*
 * Declares an enum whose only constants are NFC and PIN_CODE.
 */
package com.example.rensarel.feature.actions.detail

enum class ActionCompletionDialog {
    NFC,
    PIN_CODE
}
