/*
 * Builds a Typeface for a TypeWeight by getting the font resource from TextAppearanceResolver,
 * loading it with ResourcesCompat.getFont and then applying textStyle (for example Typeface.BOLD)
 * through Typeface.create.
 */
package com.solranex.globaldesign.style

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

object TypefaceLoader {
    @Throws(Resources.NotFoundException::class)
    fun createTypeface(
        context: Context,
        universalTextAppearance: TypeWeight,
        textStyle: Int,
    ): Typeface {
        val fontResourceId =
            TextAppearanceResolver.getTextAppearanceResource(context, universalTextAppearance)
        return Typeface.create(
            ResourcesCompat.getFont(context, fontResourceId),
            textStyle
        )
    }
}
