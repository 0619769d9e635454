/*
 * Holds a tag's candidate strings; one check asks whether any is non-blank.
 */
package com.example.rensarel.feature.actions.nfc

data class NfcTagData(
    val values: List<String>,
) {
    fun hasNonBlankValue(): Boolean = values.any(String::isNotBlank)
}
