/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, and creates fresh
 * 256-bit keys. encrypt and decrypt build the cipher the same way, so a ciphertext opens only with
 * the same key bytes that produced it. Errors are logged rather than thrown, and they show up as a
 * null result.
 */
package com.talbeza.orlandoresort.utils.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * Helper class for doing AES encryption and decryption.
 * The IV is taken from the first 16 bytes of the key.
 */
public class AesCrypto {

    //  ----------------------------------------------------------------------------------------------------------
    // Methods
    //  ----------------------------------------------------------------------------------------------------------

    public static byte[] decrypt(byte[] aesKey, byte[] ciphertext) {
        SecretKeySpec k = new SecretKeySpec(aesKey, "AES");
        byte[] plainText = null;
        Cipher cipher = null;

        try {
            // Each call gets its own Cipher instance, so the static methods share no cipher state.
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (cipher != null) {
                // The IV depends only on the key, which is how decrypt rebuilds the same IV that
                // encrypt used.
                byte[] ivBytes = Arrays.copyOfRange(aesKey, 0, 16);
                cipher.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(ivBytes));

                // A wrong key or damaged data usually fails the padding check and lands in the
                // catch, leaving the result null.
                plainText = cipher.doFinal(ciphertext);
            }

        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            Timber.e(e);
        }

        // Null when any of the listed exceptions was caught.
        return plainText;
    }


    public static byte[] encrypt(byte[] aesKey, byte[] plainText) {
        SecretKeySpec k = new SecretKeySpec(aesKey, "AES");
        byte[] cipherText = null;
        Cipher cipher = null;

        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            if (cipher != null) {
                byte[] ivBytes = Arrays.copyOfRange(aesKey, 0, 16);

                cipher.init(Cipher.ENCRYPT_MODE, k, new IvParameterSpec(ivBytes));

                // The output length is the input rounded up to the next multiple of 16 bytes: a
                // 20-byte input gives 32 bytes, and a 16-byte input also gives 32, because a full
                // padding block is added.
                cipherText = cipher.doFinal(plainText);
            }

        } catch (NoSuchAlgorithmException | NoSuchPaddingException
                | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {

            Timber.e(e);

        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }

        return cipherText;
    }


    public static byte[] generateKey(byte[] aesKey) {
        KeyGenerator kgen = null;
        SecureRandom random = null;

        try {
            kgen = KeyGenerator.getInstance("AES");
            random = SecureRandom.getInstance("SHA1PRNG");

        } catch (NoSuchAlgorithmException e) {
            Timber.e(e);
        }

        // Overwrites the caller's array with random bytes; that array is changed in place but is
        // not what gets returned.
        random.nextBytes(aesKey);
        // The key is 256 bits, so the returned encoded key is 32 bytes long.
        kgen.init(256, random);

        byte[] newKey = kgen.generateKey().getEncoded();

        return newKey;
    }

}
