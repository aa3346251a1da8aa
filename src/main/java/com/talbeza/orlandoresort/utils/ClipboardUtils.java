/*
 * Places plain text on the system clipboard using the application context from
 * UniversalOrlandoApplication, so callers need no Context; the label given to the clipboard is
 * resolved from a string resource id.
 */
package com.talbeza.orlandoresort.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.StringRes;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;

public class ClipboardUtils {

    public static void copyToClipboard(@StringRes int rLableStringRefId, String text) {
        Context context = UniversalOrlandoApplication.getAppContext();

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(context.getString(rLableStringRefId), text);
        clipboard.setPrimaryClip(clip);
    }

}
