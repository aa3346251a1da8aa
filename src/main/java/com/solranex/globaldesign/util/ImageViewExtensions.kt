package com.solranex.globaldesign.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Shows the drawable [drawableRes] in this image view.
 */
fun ImageView.setDrawableResource(@DrawableRes drawableRes: Int) {
    setImageDrawable(AppCompatResources.getDrawable(context, drawableRes))
}
