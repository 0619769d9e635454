/*
 * Which evidence dialog completion shows: an NFC tag or a PIN.
 */
package com.example.rensarel.feature.actions.detail

enum class ActionDetailComponentCompletionDialog {
    NFC,
    PIN_CODE,
}
