/*
 * Adapts LocalizedStrings to the Localizer interface by delegating each call. Plain and HTML
 * strings are looked up by key, with the replacement values spread into the provider's call.
 */
package com.talbeza.orlandoresort.ridereservation

import android.text.Spanned
import com.solranex.ridereservation.interfaces.Localizer
import com.solranex.uprlocalization.LocalizedStrings
import java.util.Locale

class ReservationStringProvider(private val contentProvider: LocalizedStrings) : Localizer {
    /**
     * The current locale is read as a language tag; any ill-formed subtag, and every subtag after
     * it, is dropped from the built Locale.
     */
    override fun getLocale(): Locale = Locale.forLanguageTag(contentProvider.currentLocale)

    override fun format(key: String, vararg replacementValues: String): String = contentProvider.getString(key, *replacementValues)

    override fun formatHtml(key: String, vararg replacementValues: String): Spanned = contentProvider.getHtml(key, *replacementValues)
}
