/*
 * Helpers for the Rtoaster tracker that decode Base64 config strings to UTF-8 text, keep only the
 * String values of a map, and turn a 44-character user id into a UUID. parseUuid reads 32 hex
 * digits two at a time into two longs, patching the version and variant digits on the way.
 * normalizeVariantNibble supplies the variant patch.
 */
package com.solranex.analytics.rtoaster

import android.util.Base64
import java.util.UUID

object ValueDecoder {

    private val BASE_64_FLAGS: Int = Base64.NO_PADDING or Base64.NO_WRAP

    fun filterStringValues(dataMap : Map<String, Any?>) : HashMap<String,String>{
        val resultMap = HashMap<String,String>()

        // Entries with null or non-String values are skipped, so the result may hold fewer entries
        // than the input.
        for(key : Map.Entry<String, Any?> in dataMap){
            if( key.value is String){
                resultMap.put(key.key, key.value.toString())
            }
        }
        return resultMap
    }




    fun deobfuscate(stringToDeobfuscate: String): String {
        // Invalid Base64 input makes decode throw IllegalArgumentException.
        val binaryData = Base64.decode(stringToDeobfuscate, BASE_64_FLAGS)
        val deobfuscatedString = String(binaryData, Charsets.UTF_8)
        return deobfuscatedString
    }


        /**
         * Builds a UUID from the 32 hex characters at positions 4..35 of a 44-char id,
         * forcing the version nibble to 5 and the variant nibble into the RFC 4122 range.
         */
        fun parseUuid(id: String): UUID? {
            // Only the length is checked; characters 0..3 and 36..43 are never read.
            if(id.length != 44){
               throw java.lang.NumberFormatException("Passed String has to be 44 char")
            }

            var msb = 0L
            var lsb = 0L
            // i walks the string from index 4 to 35 two characters at a time, while j counts bytes
            // 0..15, the first 8 going into msb and the rest into lsb.
            var i = 4
            var j = 0
            while (i < 36) { // two hex digits per byte
                var hexbyte = id[i].code

                // Index 16 is the 13th hex digit, the UUID version nibble, and is forced to '5'
                // (0x35).
                if (i == 16) {
                    hexbyte = 0x35
                } else if(i == 20) {
                    // Index 20 is the 17th hex digit, the variant nibble, and is mapped to 8, 9, a
                    // or b.
                    hexbyte = normalizeVariantNibble(hexbyte.toChar()).code
                }

                // first digit, high 4 bits
                if (hexbyte >= '0'.code && hexbyte <= '9'.code) {
                    hexbyte -= '0'.code
                } else if (hexbyte >= 'a'.code && hexbyte <= 'f'.code) {
                    // Subtracting 'a'.code - 10 maps 'a'..'f' to 10..15.
                    hexbyte -= 'a'.code - 10
                } else if (hexbyte >= 'A'.code && hexbyte <= 'F'.code) {
                    hexbyte -= 'A'.code - 10
                } else {
                    throw NumberFormatException(
                        "Non-hex character at #$i: '${hexbyte.toChar()}' (value 0x${
                            Integer.toHexString(hexbyte)
                        })"
                    )
                }
                hexbyte = hexbyte shl 4
                ++i

                // second digit, add 4 more bits
                var nextByte = id[i].code
                if (nextByte in '0'.code..'9'.code) {
                    nextByte -= '0'.code
                } else if (nextByte in 'a'.code..'f'.code) {
                    nextByte -= 'a'.code - 10
                } else if (nextByte in 'A'.code..'F'.code) {
                    nextByte -= 'A'.code - 10
                } else {
                    throw NumberFormatException(
                        "Non-hex character at #$i: '${nextByte.toChar()}' (value 0x${
                            Integer.toHexString(
                                nextByte
                            )
                        })"
                    )
                }
                // The two digits form one byte; e.g. "3f" gives 0x30 after the shift, then 0x3f
                // here.
                hexbyte = hexbyte or nextByte
                // Bytes are appended big-endian, so the first byte read ends up as the top 8 bits
                // of msb.
                if (j < 8) {
                    msb = msb shl 8
                    msb = msb or hexbyte.toLong()
                } else {
                    lsb = lsb shl 8
                    lsb = lsb or hexbyte.toLong()
                }
                ++i
                ++j
            }

            return UUID(msb, lsb)
        }

        /**
         * Keeps the low two bits of the hex digit and sets the top two to binary 10; e.g. '6'
         * (0110) becomes 'a' (1010). Any other character passes through unchanged and then fails
         * parseUuid's hex check.
         */
        private fun normalizeVariantNibble(c1: Char): Char {
            return when (c1) {
                '0', '4', '8', 'c', 'C' -> '8'
                '1', '5', '9', 'd', 'D' -> '9'
                '2', '6', 'a', 'A', 'e', 'E' -> 'a'
                '3', '7', 'b', 'B', 'f', 'F' -> 'b'
                else -> c1
            }
        }
    }
