/*
 * Records completion evidence: an NFC flag, false by default, and an optional PIN.
 */
package com.example.rensarel.feature.actions.domain

data class ActionCompletionEvidence(
    val nfcPassed: Boolean = false,
    val pinCode: String? = null
)
