/*
 * Saves and reads whether the disclaimer was accepted, as one boolean in a private
 * SharedPreferences file; apply() writes to disk asynchronously.
 */
package com.solranex.ridereservation

import android.content.Context

/**
 * Key/value store for disclaimer status.
 */
object DisclaimerPreferences {

    fun setDisclaimerAccepted(context: Context, state: Boolean) {
        val session = context.getSharedPreferences("STATE_HOLDER_PREF", Context.MODE_PRIVATE)
        session.edit().putBoolean("DISCLAIMER_STATE", state).apply()
    }

    fun isDisclaimerAccepted(context: Context): Boolean {
        val session = context.getSharedPreferences("STATE_HOLDER_PREF", Context.MODE_PRIVATE)

        // Before any value is saved, this returns true.
        return session.getBoolean("DISCLAIMER_STATE", true)
    }
}
