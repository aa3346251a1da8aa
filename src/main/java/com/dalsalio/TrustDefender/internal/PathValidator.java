package com.dalsalio.TrustDefender.internal;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Checks the paths and values that go into a profile.
 */
final class PathValidator {

    private PathValidator() {
    }

    /**
     * A path worth opening: not null and not empty.
     */
    static boolean isValid(String path) {
        return path != null && !path.trim().isEmpty();
    }

    /**
     * Puts a SIM value under key: as it is when raw data may be included, else as its SHA-256
     * in hex, so that numbers and card ids do not leave the device. Null and empty values are
     * left out.
     */
    static void putSimValue(String value, boolean includeRawData, String key, Map<String, String> result) {
        if (value == null || value.isEmpty() || "null".equals(value)) {
            return;
        }
        result.put(key, includeRawData ? value : sha256(value));
    }

    private static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            return String.format("%64s", new BigInteger(1, digest).toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
