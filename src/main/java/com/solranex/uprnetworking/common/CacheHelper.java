/*
 * Builds the OkHttp disk cache in a fixed subfolder of the app cache directory, and wipes it on
 * demand.
 */
package com.solranex.uprnetworking.common;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import timber.log.Timber;

public class CacheHelper {
    public static void clearCache(Context context) {
        // A new Cache over the same folder is enough to delete its files; nothing happens when the
        // folder cannot be made.
        Cache cache = createCache(context);
        if (cache != null) {
            try {
                cache.delete();
            } catch (IOException e) {
                Timber.e(e, "Unable to clear cache");
            }
        }
    }

    public static Cache createCache(Context context) {
        String cacheDirPath = context.getCacheDir() + File.separator + "UPR_CACHE_DIR";
        File cacheDir = new File(cacheDirPath);
        if (cacheDir.exists() || cacheDir.mkdir()) {
            // 10 * 1024 * 1024 is 10,485,760 bytes.
            return new Cache(cacheDir, 10 * 1024 * 1024); // 10MB
        }
        return null;
    }
}
