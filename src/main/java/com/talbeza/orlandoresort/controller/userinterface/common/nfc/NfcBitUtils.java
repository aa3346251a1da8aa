package com.talbeza.orlandoresort.controller.userinterface.common.nfc;

/**
 * Utility class for bitwise operations on bytes.
 */
class NfcBitUtils {
    /**
     * Performs a bitwise AND of two bytes.
     *
     * @param a First byte to be compared.
     * @param b Second byte to be compared.
     * @return The AND of two bytes.
     */
    protected static int bitwiseAnd(byte a, byte b) {
        // Both bytes are sign-extended to int before the AND, so a high bit gives a negative
        // result, for example 0x80 & 0xFF gives -128.
        return a & b;
    }
}
