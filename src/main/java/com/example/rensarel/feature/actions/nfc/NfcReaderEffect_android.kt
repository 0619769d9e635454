/*
 * Registers the current activity for NFC reader mode while enabled is true and turns each
 * discovered tag into a list of candidate strings. The tag is converted on the reader callback's
 * thread, and the result is posted to the main looper for the latest onTagRead. A missing
 * activity, a missing adapter or disabled NFC calls onError once and registers nothing. Disposal
 * switches reader mode off again on the UI thread.
 */
package com.example.rensarel.feature.actions.nfc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import java.math.BigInteger
import java.util.Locale

private const val NfcDisabledMessage = "NFC выключен"
private const val NfcUnavailableMessage = "NFC недоступен"

@Composable
fun NfcReaderEffect(
    enabled: Boolean,
    onTagRead: (NfcTagData) -> Unit,
    onError: (String) -> Unit,
) {
    val context = LocalContext.current
    // The effect outlives recompositions, so these holders let the callback reach the newest
    // lambdas without re-registering reader mode each time the caller passes new ones.
    val currentOnTagRead = rememberUpdatedState(onTagRead)
    val currentOnError = rememberUpdatedState(onError)

    // Changing enabled or context disposes the previous registration before this block runs again.
    DisposableEffect(enabled, context) {
        if (!enabled) {
            return@DisposableEffect object : DisposableEffectResult {
                override fun dispose() = Unit
            }
        }

        val activity = context.findActivity()
        val adapter = NfcAdapter.getDefaultAdapter(context)

        if (activity == null || adapter == null) {
            currentOnError.value(NfcUnavailableMessage)
            return@DisposableEffect object : DisposableEffectResult {
                override fun dispose() = Unit
            }
        }

        if (!adapter.isEnabled) {
            currentOnError.value(NfcDisabledMessage)
            return@DisposableEffect object : DisposableEffectResult {
                override fun dispose() = Unit
            }
        }

        val mainHandler = Handler(Looper.getMainLooper())
        // Tag conversion reads the cached NDEF message here, off the main thread; only the
        // finished NfcTagData crosses to the main handler.
        val callback = NfcAdapter.ReaderCallback { tag ->
            val tagData = tag.toNfcTagData()
            mainHandler.post {
                currentOnTagRead.value(tagData)
            }
        }

        activity.runOnUiThread {
            adapter.enableReaderMode(
                activity,
                callback,
                NfcAdapter.FLAG_READER_NFC_A or
                    NfcAdapter.FLAG_READER_NFC_B or
                    NfcAdapter.FLAG_READER_NFC_F or
                    NfcAdapter.FLAG_READER_NFC_V or
                    NfcAdapter.FLAG_READER_NFC_BARCODE,
                null,
            )
        }

        object : DisposableEffectResult {
            override fun dispose() {
                activity.runOnUiThread {
                    adapter.disableReaderMode(activity)
                }
            }
        }
    }
}

/**
 * Follows the baseContext chain until an Activity appears; a context that is not a wrapper yields
 * null.
 */
private fun Context.findActivity(): Activity? {
    var current = this
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    return null
}

/**
 * Values come in a fixed order: plain hex UID, colon-separated hex, unsigned decimal, then NDEF
 * record values, so duplicates keep their first position. Example: id [0x04, 0xA1] gives "04A1",
 * "04:A1" and "1185".
 */
private fun Tag.toNfcTagData(): NfcTagData {
    val values = mutableListOf<String>()
    val tagId = id

    if (tagId != null) {
        values += tagId.toHexString()
        values += tagId.toHexString(":")
        values += BigInteger(1, tagId).toString()
    }

    // Tags without NDEF support or without a cached message add nothing.
    Ndef.get(this)
        ?.cachedNdefMessage
        ?.records
        ?.flatMap { record -> record.toCandidateValues() }
        ?.let(values::addAll)

    return NfcTagData(values = values.distinct())
}

private fun NdefRecord.toCandidateValues(): List<String> {
    val result = mutableListOf<String>()
    // The payload is tried both as whole UTF-8 and as a text record with its header stripped.
    payload.takeIf { it.isNotEmpty() }?.let { payloadBytes ->
        decodeToStringOrNull(payloadBytes)?.let(result::add)
        decodeTextPayload(payloadBytes)?.let(result::add)
    }
    id.takeIf { it.isNotEmpty() }?.let { recordId ->
        result += recordId.toHexString()
    }
    type.takeIf { it.isNotEmpty() }?.let { recordType ->
        decodeToStringOrNull(recordType)?.let(result::add)
    }
    toUri()?.toString()?.let(result::add)
    // Values are trimmed before the blank filter, so padding around a value does not keep it apart
    // from an equal value elsewhere.
    return result.map(String::trim).filter(String::isNotBlank)
}

// Skips the status byte and language code of an NDEF text record payload.
private fun decodeTextPayload(payload: ByteArray): String? {
    if (payload.isEmpty()) {
        return null
    }

    val status = payload[0].toInt() and 0xFF
    // The low six bits give the language code length; status 0x02 puts the text at index 3.
    val languageCodeLength = status and 0x3F
    val textOffset = 1 + languageCodeLength

    // An offset equal to the size means there is no text, so the result is null.
    if (textOffset >= payload.size) {
        return null
    }

    return decodeToStringOrNull(payload.copyOfRange(textOffset, payload.size))
}

private fun decodeToStringOrNull(bytes: ByteArray): String? {
    return runCatching {
        bytes.toString(Charsets.UTF_8)
    }.getOrNull()?.takeIf(String::isNotBlank)
}

private fun ByteArray.toHexString(separator: String = ""): String {
    // toUByte keeps bytes positive, so -1 prints as "FF" and 10 as "0A".
    return joinToString(separator) { byte ->
        byte.toUByte().toString(16).padStart(2, '0').uppercase(Locale.ROOT)
    }
}
