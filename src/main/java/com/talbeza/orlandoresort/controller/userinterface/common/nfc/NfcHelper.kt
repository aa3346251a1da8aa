package com.talbeza.orlandoresort.controller.userinterface.common.nfc

import android.content.Context
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import com.talbeza.orlandoresort.controller.userinterface.common.nfc.NfcBitUtils.bitwiseAnd
import timber.log.Timber

/**
 * Helper to check the current state of NFC.
 */
object NfcHelper {

    /**
     * Represents the current state of NFC.
     */
    enum class NfcState {
        NOT_SUPPORTED,
        NOT_ENABLED,
        READY
    }

    /**
     * Gets the current state of NFC.
     *
     * @param context Context
     * @return [NfcState]
     */
    fun getNfcState(context: Context): NfcState {
        val adapter = NfcAdapter.getDefaultAdapter(context)

        return when {
            // A null default adapter means the device has no NFC hardware.
            adapter == null -> NfcState.NOT_SUPPORTED
            adapter.isEnabled -> NfcState.READY
            else -> NfcState.NOT_ENABLED
        }
    }

    /**
     * Reads the payload of an NFC tag as String text.
     *
     * @param record The record of the NFC tag.
     */
    fun readTextRecord(record: NdefRecord): String? {
        // Any failure, such as an empty payload or a language length past the end, is logged and
        // returns null.
        return try {
            val payload = record.payload
            /*
             * payload[0] is the status byte.
             *
             * If bit 7 is 0 the text is encoded in UTF-8, otherwise in UTF-16.
             *
             * Bits 5 to 0 are the length of the language code that precedes the text.
             */
            val textEncoding = if (bitwiseAnd(payload[0], 128.toByte()) == 0) Charsets.UTF_8 else Charsets.UTF_16
            val languageCodeLength = bitwiseAnd(payload[0], 63).toInt()
            // Skips the status byte and the language code. For a 10-byte payload with status 0x02,
            // the text is UTF-8, starts at offset 3 and is 7 bytes long.
            String(payload, languageCodeLength + 1, payload.size - languageCodeLength - 1, textEncoding)
        } catch (e: Exception) {
            Timber.d( "Error while reading NFC record $e")
            null
        }
    }
}
