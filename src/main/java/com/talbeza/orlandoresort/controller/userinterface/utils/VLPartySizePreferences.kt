/*
 * Persists the last Virtual Line party size chosen in a private SharedPreferences file, returning
 * 4 when nothing has been stored yet.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils

import android.content.Context
import androidx.core.content.edit
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication

object VLPartySizePreferences {

  /**
   * Created once, on first use of this object, from the app-wide context.
   */
  private val sharedPrefs =
    UniversalOrlandoApplication.getAppContext().getSharedPreferences("VL_STATE_PREF", Context.MODE_PRIVATE)

  /**
   * Read or write Virtual Line Party Size state.
   */
  var lastSelectedPartySize: Int
    get() = sharedPrefs.getInt("VL_LAST_SELECTED_PARTY_SIZE", 4)
    set(size) = sharedPrefs.edit {
      // core-ktx edit applies asynchronously, yet later reads in this process see the new value at
      // once.
      putInt("VL_LAST_SELECTED_PARTY_SIZE", size)
    }
}
