package com.talbeza.orlandoresort.utils.image;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Utility class for obtaining the {@link Picasso} instance.
 */
public class ImageLoaderFactory {

    /**
     * Returns the shared {@link Picasso} instance. The arguments are not used.
     *
     * @return the {@link Picasso} instance
     */
    public static Picasso getPicasso(Context context, String cacheDir, long diskCacheSize,
            long memoryCacheSize) {

        // Picasso.get() returns the shared instance, so the cache directory and sizes passed in
        // have no effect.
        return Picasso.get();
    }
}
