/*
 * Exposes LocalizationManager's state and listener registration to callers; the listener is
 * wrapped in a WeakReference, so the caller must keep its own reference for notifications to
 * continue.
 */
package com.solranex.uprlocalization

import com.solranex.uprlocalization.common.LocalizationState
import java.lang.ref.WeakReference

object LocalizationStateHolder {

  val state: LocalizationState
    get() = LocalizationManager.localizationState

  fun clearStateListener() {
    LocalizationManager.setStateListener(null)
  }

  fun setStateListener(callback: StateListener) {
    LocalizationManager.setStateListener(WeakReference(callback))
  }

  interface StateListener {
    fun onStateChanged(state: LocalizationState)
  }
}
