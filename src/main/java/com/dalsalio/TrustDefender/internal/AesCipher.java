/*
 * Builds the AES S-box, its inverse, four lookup tables of inverse MixColumns multiples and the
 * round constants once in the static initializer, then uses them to expand a 16-byte key.
 * expandKey builds the AES-128 schedule of (numRounds + 1) * 4 words and passes it to
 * transformRoundKeys, which reverses and mixes it into decryption round keys. toBitPairs
 * separately splits an int into 2-bit fields.
 */
package com.dalsalio.TrustDefender.internal;

public final class AesCipher {
    static final byte[] sbox = new byte[256];
    static final byte[] invSbox = new byte[256];
    /**
     * Indexed by S-box output, so a lookup at sbox[b] yields the inverse MixColumns column of b
     * itself; tables 1 to 3 are byte rotations of table 0.
     */
    static final int[] encTable0 = new int[256];
    static final int[] encTable1 = new int[256];
    static final int[] encTable2 = new int[256];
    static final int[] encTable3 = new int[256];
    static final int[] rcon = new int[10];

    /**
     * Byte i of v, lowest byte first, becomes row i, holding its four 2-bit fields from least
     * significant up; v = 0x1B gives row 0 = {3, 2, 1, 0} and rows 1 to 3 all zero.
     */
    public static byte[][] toBitPairs(int v) {
        byte[][] result = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int element = v >>> (i << 3);
            result[i] = new byte[]{(byte) (element & 3), (byte) ((element >> 2) & 3), (byte) ((element >> 4) & 3), (byte) ((element >> 6) & 3)};
        }
        return result;
    }

    static {
        // a walks the field by multiplying by 3, b by its inverse, until a returns to 1
        byte a = (byte) 1;
        byte b = (byte) 1;
        int i;
        do {
            byte b2;
            if ((a & 128) != 0) {
                b2 = (byte) 27;
            } else {
                b2 = (byte) 0;
            }
            // Multiplies a by 3: a doubled, with 27 folded in when bit 7 overflows, XOR a; after
            // 255 steps a is 1 again, so every nonzero byte gets an entry.
            a = (byte) (a ^ (a << 1) ^ b2);
            b = (byte) (b ^ (b << 1));
            b = (byte) (b ^ (b << 2));
            b = (byte) (b ^ (b << 4));
            b2 = (byte) 0;
            if ((b & 128) != 0) {
                b2 = (byte) 9;
            }
            b = (byte) (b ^ b2);
            byte[] bArr = sbox;
            i = a & 255;
            int i2 = b & 255;
            // affine transformation of the multiplicative inverse
            bArr[i] = (byte) ((((b ^ 99) ^ ((i2 << 1) | (i2 >> 7))) ^ ((i2 << 2) | (i2 >> 6))) ^ ((i2 << 3) | (i2 >> 5))
                    ^ ((i2 >> 4) | (i2 << 4)));
        } while (i != 1);
        // Zero has no inverse and the walk never reaches it, so its entry is set directly.
        sbox[0] = (byte) 99;
        for (int x = 0; x < 256; x++) {
            int s = sbox[x] & 255;
            invSbox[s] = (byte) x;
            int x2 = x << 1;
            if (x2 >= 256) {
                // 283 is 256 + 27, so the XOR drops bit 8 and applies the same reduction used for
                // a above.
                x2 ^= 283;
            }
            int x4 = x2 << 1;
            if (x4 >= 256) {
                x4 ^= 283;
            }
            int x8 = x4 << 1;
            if (x8 >= 256) {
                x8 ^= 283;
            }
            int x9 = x8 ^ x;
            // column of multiples 14, 9, 13, 11 of x, stored under sbox[x]
            int t = ((x2 ^ (x4 ^ x8)) << 24) | (x9 << 16) | ((x9 ^ x4) << 8) | (x9 ^ x2);
            encTable0[s] = t;
            encTable1[s] = (t >>> 8) | (t << 24);
            encTable2[s] = (t >>> 16) | (t << 16);
            encTable3[s] = (t << 8) | (t >>> 24);
        }
        rcon[0] = 16777216;
        int r = 1;
        for (int n = 1; n < 10; n++) {
            r <<= 1;
            if (r >= 256) {
                r ^= 283;
            }
            rcon[n] = r << 24;
        }
    }

    /**
     * Only the length of keyBytes is checked. Each middle word passes through sbox and then the
     * tables keyed by S-box output, which yields InvMixColumns of the word, giving the key order
     * of AES's equivalent inverse cipher.
     */
    private static int[] transformRoundKeys(byte[] keyBytes, int[] roundKeys, int numRounds) throws IllegalArgumentException {
        if (keyBytes.length != 16) {
            throw new IllegalArgumentException();
        }
        int expandedKeyWords = (numRounds + 1) * 4;
        int[] fktab = new int[expandedKeyWords];
        // round keys are taken in reverse order; first and last are copied unchanged
        int j = numRounds * 4;
        fktab[0] = roundKeys[j];
        fktab[1] = roundKeys[j + 1];
        fktab[2] = roundKeys[j + 2];
        fktab[3] = roundKeys[j + 3];
        j -= 4;
        int k = 4;
        // With numRounds = 10, source words 36 to 39 land in 4 to 7, down to source words 4 to 7
        // landing in 36 to 39; j then sits at 0 for the final copy.
        for (int r = 1; r < numRounds; r++) {
            int temp = roundKeys[j];
            fktab[k] = (((encTable0[sbox[temp >>> 24] & 255] ^ encTable1[sbox[(temp >>> 16) & 255] & 255]) ^ encTable2[sbox[(temp >>> 8) & 255] & 255]) ^ encTable3[sbox[temp & 255] & 255]);
            temp = roundKeys[j + 1];
            fktab[k + 1] = (((encTable0[sbox[temp >>> 24] & 255] ^ encTable1[sbox[(temp >>> 16) & 255] & 255]) ^ encTable2[sbox[(temp >>> 8) & 255] & 255]) ^ encTable3[sbox[temp & 255] & 255]);
            temp = roundKeys[j + 2];
            fktab[k + 2] = (((encTable0[sbox[temp >>> 24] & 255] ^ encTable1[sbox[(temp >>> 16) & 255] & 255]) ^ encTable2[sbox[(temp >>> 8) & 255] & 255]) ^ encTable3[sbox[temp & 255] & 255]);
            temp = roundKeys[j + 3];
            fktab[k + 3] = (((encTable0[sbox[temp >>> 24] & 255] ^ encTable1[sbox[(temp >>> 16) & 255] & 255]) ^ encTable2[sbox[(temp >>> 8) & 255] & 255]) ^ encTable3[sbox[temp & 255] & 255]);
            j -= 4;
            k += 4;
        }
        fktab[k] = roundKeys[j];
        fktab[k + 1] = roundKeys[j + 1];
        fktab[k + 2] = roundKeys[j + 2];
        fktab[k + 3] = roundKeys[j + 3];
        return fktab;
    }

    /**
     * Packs the key big-endian into four words; each later word is the previous word XOR the word
     * four back. numRounds = 10 gives 44 words and uses all 10 rcon entries; higher values index
     * past rcon and throw ArrayIndexOutOfBoundsException.
     */
    static int[] expandKey(byte[] k, int numRounds) throws IllegalArgumentException {
        if (k.length != 16) {
            throw new IllegalArgumentException();
        }
        int expandedKeyWords = (numRounds + 1) * 4;
        int[] words = new int[expandedKeyWords];
        int i = 0;
        int keyPos = 0;
        while (i < 4) {
            words[i] = (k[keyPos] << 24) | ((k[keyPos + 1] & 255) << 16) | ((k[keyPos + 2] & 255) << 8) | (k[keyPos + 3] & 255);
            i++;
            keyPos += 4;
        }
        int countdown = 0;
        i = 4;
        int rconIndex = 0;
        while (i < expandedKeyWords) {
            int t = words[i - 1];
            if (countdown == 0) {
                // rotated and substituted word, then the round constant
                t = ((sbox[(t >>> 16) & 255] << 24) | ((sbox[(t >>> 8) & 255] & 255) << 16) | ((sbox[t & 255] & 255) << 8) | (sbox[t >>> 24] & 255)) ^ rcon[rconIndex];
                // Set to 4 and decremented at once, so the next transformation falls on i + 4.
                countdown = 4;
                rconIndex++;
            }
            words[i] = t ^ words[i - 4];
            i++;
            countdown--;
        }
        return transformRoundKeys(k, words, numRounds);
    }
}
