/*
 * Supplies the design library's label as the current locale string, read from LocalizedStrings on
 * every call.
 */
package com.talbeza.orlandoresort.controller.userinterface.theme

import com.solranex.globaldesign.LabelProvider
import com.solranex.uprlocalization.LocalizedStrings

class ThemeContentProvider(private val uprContentProvider: LocalizedStrings) : LabelProvider {
    override fun getLabel(): String {
        return uprContentProvider.currentLocale
    }
}
