/*
 * Picks a font for a TypeWeight from the session label of a DesignActivity, either as a font
 * resource id or as a font file name put into a text. Both public methods read
 * context.designSession.label and compare it with the language tags of Locale.US ("en-US") and
 * Locale.JAPAN ("ja-JP"). Any other label takes the same result as "en-US". When the context is
 * not a DesignActivity, getTextAppearanceResource returns -1, while applyFontFileName throws a
 * ClassCastException.
 */
package com.solranex.globaldesign.style

import android.content.Context
import com.solranex.globaldesign.FontResources
import com.solranex.globaldesign.activity.DesignActivity
import timber.log.Timber
import java.util.Locale

object TextAppearanceResolver {

    /**
     * Gives the resource used for "en-US" and for any unmatched label. The when has no else, so a
     * new TypeWeight constant would need a branch here before this compiles.
     */
    private fun getFontResource(type: TypeWeight): Int {
        return when (type) {
            TypeWeight.TYPE_WEIGHT_1 -> FontResources.defaultWeight1
            TypeWeight.TYPE_WEIGHT_2 -> FontResources.defaultWeight2
            TypeWeight.TYPE_WEIGHT_3 -> FontResources.defaultWeight3
            TypeWeight.TYPE_WEIGHT_4 -> FontResources.defaultWeight4
            TypeWeight.TYPE_WEIGHT_5 -> FontResources.defaultWeight5
            TypeWeight.TYPE_WEIGHT_6 -> FontResources.defaultWeight6
        }
    }

    fun getTextAppearanceResource(
        context: Context,
        textAppearanceType: TypeWeight
    ): Int {
        if (context !is DesignActivity) {
            Timber.e("Invalid context: The context should be of type UPRThemeActivity")
            // -1 is returned in place of a resource id, and TypefaceLoader passes it on to
            // ResourcesCompat.getFont as it is.
            return -1
        }

        val locale = context.designSession.label

        // The match is on the exact string, so labels such as "en-GB" or "ja" fall through to the
        // else branch.
        return when (locale) {
            // Only English and Japanese are supported, so everything
            // else falls back to English
            Locale.US.toLanguageTag() -> getFontResource(textAppearanceType)
            Locale.JAPAN.toLanguageTag() -> {
                when (textAppearanceType) {
                    TypeWeight.TYPE_WEIGHT_1 -> FontResources.japaneseWeight1
                    TypeWeight.TYPE_WEIGHT_2 -> FontResources.japaneseWeight2
                    TypeWeight.TYPE_WEIGHT_3 -> FontResources.japaneseWeight3
                    TypeWeight.TYPE_WEIGHT_4 -> FontResources.japaneseWeight4
                    TypeWeight.TYPE_WEIGHT_5 -> FontResources.japaneseWeight5
                    TypeWeight.TYPE_WEIGHT_6 -> FontResources.japaneseWeight6
                }
            }

            else -> {
                // The error is logged, and the weight then resolves exactly as it does for
                // "en-US".
                Timber.e("Unsupported locale: content locale doesn't match with supported locales.")
                getFontResource(textAppearanceType)
            }
        }
    }

    @Throws(ClassCastException::class)
    fun applyFontFileName(
        context: Context,
        function: () -> String
    ): String {
        if (context !is DesignActivity) {
            throw ClassCastException("Invalid context: The context should be of type UPRThemeActivity")
        }

        val locale = context.designSession.label

        val fontFileName = when (locale) {
            // Only English and Japanese are supported, so everything
            // else falls back to English
            Locale.US.toLanguageTag() -> "avenir_next_medium.otf"
            Locale.JAPAN.toLanguageTag() -> "tazugane_info_regular.otf"
            else -> "avenir_next_medium.otf"
        }

        // The template is built on every call, and every "#FONT_FILE_NAME#" in it is replaced; for
        // example, with label "ja-JP", "src: url(#FONT_FILE_NAME#)" becomes "src:
        // url(tazugane_info_regular.otf)".
        return function().replace("#FONT_FILE_NAME#", fontFileName)
    }
}
