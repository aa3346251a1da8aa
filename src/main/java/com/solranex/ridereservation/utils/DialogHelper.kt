/*
 * Builds Material-themed AlertDialogs from a WeakReference to a Context and optionally shows them.
 * The theme is one of two DialogThemes values. showDialog forwards every argument unchanged to
 * createDialog and calls show on the result, so both take the same parameters with the same
 * defaults. If the referenced Context has been cleared, createDialog returns null and showDialog
 * does nothing. A null title, message, button text or listener is passed straight to the builder.
 */
package com.solranex.ridereservation.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solranex.ridereservation.DialogThemes

import java.lang.ref.WeakReference

/**
 * Helper to create Dialogs with Material Themes
 */
object DialogHelper {

    /**
     * Creates a dialog with the given params
     */
    fun createDialog(
        weakContext: WeakReference<Context>,
        title: String? = null,
        message: String? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        onCancelListener: DialogInterface.OnCancelListener? = null,
        isDarkTheme: Boolean = true,
        cancelable: Boolean = false
    ): AlertDialog? {
        // get() yields null once the referenced Context has been cleared; let is then skipped and
        // the function returns null instead of building a dialog.
        return weakContext.get()?.let {
            // The theme is chosen when the builder is created. Because cancelable defaults to
            // false, dialogs ignore back-press and outside taps unless a caller passes true.
            MaterialAlertDialogBuilder(
                it,
                if (isDarkTheme) {
                    // isDarkTheme defaults to true, so callers get the dark theme unless they pass
                    // false.
                    DialogThemes.dark
                } else {
                    DialogThemes.light
                }
            )
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .setOnDismissListener(onDismissListener)
                .setOnCancelListener(onCancelListener)
                .setCancelable(cancelable)
                .create()
        }
    }

    /**
     * Builds and shows a dialog in one call but returns nothing; callers that need the dialog
     * later, for example to dismiss it, should call createDialog and show it themselves.
     */
    fun showDialog(
        weakContext: WeakReference<Context>,
        title: String? = null,
        message: String? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        onDismissListener: DialogInterface.OnDismissListener? = null,
        onCancelListener: DialogInterface.OnCancelListener? = null,
        isDarkTheme: Boolean = true,
        cancelable: Boolean = false
    ) {
        // The safe call shows the dialog only when createDialog returned one, so a cleared context
        // is skipped without an error.
        createDialog(
            weakContext,
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            positiveListener,
            negativeListener,
            onDismissListener,
            onCancelListener,
            isDarkTheme,
            cancelable
        )?.show()
    }
}
