/*
 * Hashes the file at the path from Environment2.getSourceDir with MD5, using Registry's fileMd5
 * when its available flag is set and otherwise MessageDigest, with failures yielding null.
 */
package com.dalsalio.TrustDefender.internal;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class FileHasher {
    private static final String logTag = Logger.getTag(FileHasher.class);

    FileHasher() {
    }

    private static String md5File(String filePath) throws InterruptedException {
        String str = null;
        // A set available flag hands hashing to the registry, skipping the local digest entirely.
        if (Registry.getInstance().available) {
            return Registry.getInstance().fileMd5(filePath);
        }
        MessageDigest messageDigest;
        InputStream inputStream;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e3) {
            return str;
        }
        try {
            inputStream = new FileInputStream(filePath);
        } catch (FileNotFoundException e2) {
            return str;
        }
        byte[] bArr = new byte[8192];
        try {
            int read;
            // read returns -1 at end of stream, stopping the loop; each chunk of up to 8192 bytes
            // feeds the digest.
            while ((read = inputStream.read(bArr)) > 0) {
                messageDigest.update(bArr, 0, read);
            }
            byte[] digest = messageDigest.digest();
            // BigInteger drops leading zeros, so a 30-digit hex value gets two spaces from %32s,
            // turned into zeros to keep 32 characters.
            str = String.format("%32s", new Object[]{new BigInteger(1, digest).toString(16)}).replace(' ', '0');
        } catch (IOException ioe) {
            // a read failure leaves the result null
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
        return str;
    }

    static String hashSourceDir(Environment2.Context2 context) throws InterruptedException {
        String sourceDir = Environment2.getSourceDir(context);
        Logger.debug(logTag, "sourceDir: " + sourceDir);
        // An invalid path yields null without opening the file.
        return PathValidator.isValid(sourceDir) ? md5File(sourceDir) : null;
    }
}
