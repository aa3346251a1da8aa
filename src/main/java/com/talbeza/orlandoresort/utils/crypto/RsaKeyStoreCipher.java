/*
 * Keeps an RSA key pair under an alias in a KeyStore and uses it to turn strings into Base64
 * ciphertext and back. getOrCreateKeyPair must run first for an alias, because encryptString and
 * decryptString only read the existing private key entry for that alias and never create one.
 * encryptString uses the certificate's public key and decryptString uses the private key. Both get
 * their cipher from getRsaCipher, which picks the OAEP variant by API level. Failures are logged
 * and return null instead of throwing.
 */
package com.talbeza.orlandoresort.utils.crypto;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

import timber.log.Timber;

public class RsaKeyStoreCipher {

    //  ----------------------------------------------------------------------------------------------------------
    // Methods
    //  ----------------------------------------------------------------------------------------------------------

    public static KeyPair getOrCreateKeyPair(final KeyStore keyStore, final String alias) {
        KeyPair generatedKeyPair = null;
        try {
            // An existing alias is reused, so repeated calls return the stored pair rather than a
            // new one.
            if (!keyStore.containsAlias(alias)) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid from the moment of creation until one year later.
                end.add(Calendar.YEAR, 1);
                final Context context = UniversalOrlandoApplication.getAppContext();
                // Below API 18 nothing is generated, so the method returns null for a new alias.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    final KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                            .setAlias(alias)
                            .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();
                    // Generating through the AndroidKeyStore provider also stores the new pair in
                    // the device key store under the alias.
                    final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    generator.initialize(spec);

                    generatedKeyPair = generator.generateKeyPair();
                }
            } else {
                final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
                // Rebuilds the pair from the stored entry, taking the public key from the entry's
                // certificate.
                generatedKeyPair = new KeyPair(privateKeyEntry.getCertificate().getPublicKey(), privateKeyEntry.getPrivateKey());
            }
        } catch (NoSuchAlgorithmException | KeyStoreException | NoSuchProviderException | InvalidAlgorithmParameterException | UnrecoverableEntryException e) {
            Timber.e(e);
        }
        return generatedKeyPair;
    }

    public static String decryptString(final KeyStore keyStore, String alias, String cipherText) {
        String decryptedString = null;
        try {
            final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            final PrivateKey privateKey = privateKeyEntry.getPrivateKey();
            // This must match the transformation that encryptString used, which holds when both
            // run on the same API level.
            final Cipher output = getRsaCipher();
            if (output != null) {
                output.init(Cipher.DECRYPT_MODE, privateKey);

                final CipherInputStream cipherInputStream = new CipherInputStream(
                        new ByteArrayInputStream(Base64.decode(cipherText, Base64.DEFAULT)), output);
                // Reads the decrypted stream one byte at a time, boxing each byte into the list,
                // then copies the list into a plain array below.
                final ArrayList<Byte> values = new ArrayList<>();
                int nextByte;
                while ((nextByte = cipherInputStream.read()) != -1) {
                    values.add((byte) nextByte);
                }

                final byte[] bytes = new byte[values.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = values.get(i);
                }

                // Decodes as UTF-8 to match the encoding that encryptString writes.
                decryptedString = new String(bytes, 0, bytes.length, "UTF-8");
            }
        } catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | InvalidKeyException | IOException e) {
            Timber.e(e);
        }
        return decryptedString;
    }

    public static String encryptString(final KeyStore keyStore, final String alias, final String initialText) {
        String encryptedString = null;
        try {
            final KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(alias, null);
            final RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

            // Encrypt the text
            final Cipher inputCipher = getRsaCipher();
            if (inputCipher != null) {
                inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);

                final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                final CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, inputCipher);
                // RSA encrypts a single block, so the text must be short enough to fit one block
                // after OAEP padding; that limit depends on the key size and the digest.
                cipherOutputStream.write(initialText.getBytes(StandardCharsets.UTF_8));
                // Closing finishes the cipher and flushes the ciphertext into outputStream;
                // reading the stream before close would give an empty or partial result.
                cipherOutputStream.close();

                final byte[] vals = outputStream.toByteArray();
                // Base64.DEFAULT may insert line breaks, which the DEFAULT decode in decryptString
                // accepts.
                encryptedString = Base64.encodeToString(vals, Base64.DEFAULT);
            }
        } catch (UnrecoverableEntryException | NoSuchAlgorithmException | KeyStoreException | InvalidKeyException | IOException e) {
            Timber.e(e);
        }
        return encryptedString;
    }

    private static Cipher getRsaCipher() {
        try {
            // API 22 and below use OAEP with SHA-1; newer versions use OAEP with SHA-512 through
            // the AndroidKeyStoreBCWorkaround provider.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                return Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            } else {
                return Cipher.getInstance("RSA/ECB/OAEPwithSHA-512andMGF1Padding", "AndroidKeyStoreBCWorkaround");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | NoSuchProviderException e) {
            Timber.e(e);
            // Both callers check for null and then return null without using the key.
            return null;
        }
    }
}
