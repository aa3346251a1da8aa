/*
 * Observable data-binding holder exposing the DiffAdapter that the dynamic page fragment fills.
 */
package com.talbeza.orlandoresort.utils.dynamicui

import androidx.databinding.BaseObservable
import com.solranex.core.binding.DiffAdapter

class DynamicUiBindingHolder(
    val adapter: DiffAdapter = DiffAdapter(null)) : BaseObservable() {
}
