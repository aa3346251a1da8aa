/*
 * Holds two typefaces, a regular one and one for the selected state, as an object data binding can
 * observe.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons

import android.graphics.Typeface
import androidx.databinding.BaseObservable

class FontTypefaces(val fontTypeface: Typeface, val selectedTypeface: Typeface): BaseObservable() {
}
