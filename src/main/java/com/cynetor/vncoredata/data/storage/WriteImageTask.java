/*
 * Caches a bitmap on disk under a name derived from its URL. doInBackground reads any copy already
 * stored under that name and writes the new bitmap as PNG only when there is no stored copy or the
 * pixels differ. readImage decodes the stored file and can also be called on its own. Errors go to
 * the Storage listeners, not to the caller.
 */
package com.cynetor.vncoredata.data.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WriteImageTask extends AsyncTask<Object, Void, Void> {

    private Storage storage = null;

    public WriteImageTask(Storage storage) {
        this.storage = storage;
    }

    /**
     * Splits the URL at its midpoint and joins the String.hashCode values of the two halves. For
     * "abcd", "ab" gives 3105 and "cd" gives 3169, so the name is "31053169". Hash codes can be
     * negative, so a name may contain '-'.
     */
    private String getFilenameForUrl(String url) {
        int mid = url.length() / 2;
        String left = url.substring(0, mid);
        String right = url.substring(mid);
        return String.valueOf(left.hashCode()) + String.valueOf(right.hashCode());
    }

    @Override
    protected Void doInBackground(Object... params) {
        String url = (String) params[0];
        Bitmap bytes = (Bitmap) params[1];
        Bitmap image = readImage(url);
        OutputStream out = null;
        // Bitmap.sameAs compares size, configuration and pixels, so an identical image is not
        // rewritten.
        if (image == null || !image.sameAs(bytes)) {
            try {
                // Write file
                String filename = getFilenameForUrl(url);
                out = storage.openOutputStream(filename);
                if (out != null) {
                    // The quality value 100 has no effect for PNG, which is lossless.
                    bytes.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } catch (Exception e) {
                storage.notifyListeners("onCaughtException", e);
            } finally {
                if (out != null)
                    try {
                        out.close();
                    } catch (IOException e) {
                        storage.notifyListeners("onCaughtException", e);
                        e.printStackTrace();
                    }
            }
        }

        return null;
    }

    public Bitmap readImage(String url) {
        InputStream in = null;
        Bitmap rv = null;
        try {
            // Load file
            String filename = getFilenameForUrl(url);
            in = storage.openInputStream(filename);
            if (in != null) {
                // decodeStream returns null for data it cannot decode, so callers get null both
                // for a missing file and for an unreadable one.
                rv = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            storage.notifyListeners("onCaughtException", e);
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (IOException e) {
                    storage.notifyListeners("onCaughtException", e);
                    e.printStackTrace();
                }
        }
        return rv;
    }

}
