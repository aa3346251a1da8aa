package com.dalsalio.TrustDefender.internal;

import android.Manifest;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shared tables of the checks: the platform's permission names, which state keys refer to by
 * index, and the file digest.
 */
final class Registry {

    private static final Registry INSTANCE = new Registry();

    /**
     * Whether a native digest library is loaded to hash files. None ships with this build, so
     * FileHasher hashes in Java.
     */
    final boolean available = false;

    private List<String> permissionNames;

    private Registry() {
    }

    static Registry getInstance() {
        return INSTANCE;
    }

    /**
     * The permission names at these indices of the sorted table of platform permissions; null
     * for no indices. An index outside the table gives null in its place.
     */
    synchronized String[] namesFor(short[] indices) {
        if (indices == null) {
            return null;
        }
        if (permissionNames == null) {
            List<String> names = new ArrayList<>();
            for (Field field : Manifest.permission.class.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    try {
                        names.add((String) field.get(null));
                    } catch (IllegalAccessException e) {
                        // not readable: left out
                    }
                }
            }
            Collections.sort(names);
            permissionNames = names;
        }
        String[] result = new String[indices.length];
        for (int i = 0; i < indices.length; i++) {
            int index = indices[i];
            result[i] = index >= 0 && index < permissionNames.size() ? permissionNames.get(index) : null;
        }
        return result;
    }

    /**
     * The file's MD5 in lowercase hex, or null when it cannot be read.
     */
    String fileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            return String.format("%32s", new BigInteger(1, digest.digest()).toString(16)).replace(' ', '0');
        } catch (Exception e) {
            return null;
        }
    }
}
