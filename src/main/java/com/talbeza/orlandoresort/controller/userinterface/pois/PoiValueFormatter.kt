package com.talbeza.orlandoresort.controller.userinterface.pois

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Build
import androidx.core.util.Pair
import com.talbeza.orlandoresort.config.AppConfig
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Class to handle formatting of various values.
 */
class PoiValueFormatter {
    enum class PoiValueType {
        WAIT, HEIGHT, DINING_PRICE, SHOW_TIME, ENTERTAINMENT_PRICE
    }

    companion object {
        private fun inchesFromConfig(locale: Locale, value: Int): String = AppConfig.resolve { formatInches(value, locale) }

        /**
         * Properly formats the Inches string.
         * @param locale the locale
         * @param value The value
         * @return Formatted string based on locale
         */
        private fun formatInches(value: Int, locale: Locale): String {
            // This matches exact Locale equality, so a bare "ja" or a script-tagged Chinese tag
            // falls through to the English text.
            return when (locale) {
                Locale.JAPAN -> "$value インチ"
                Locale.KOREA -> "$value"+"인치"
                Locale.SIMPLIFIED_CHINESE -> "$value"+"英寸"
                else -> "$value inches"
            }
        }

        // Uses MeasureFormat where available, otherwise the manual fallback
        private fun formatMinutesShort(locale: Locale, value: Int): String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT).formatMeasures(Measure(value, MeasureUnit.MINUTE))
            else formatMinutes(locale, value)

        private fun formatMinutes(locale: Locale, value: Int): String {
            return when (locale) {
                Locale.JAPAN -> "$value 分"
                Locale.KOREA -> "$value"+"분"
                Locale.SIMPLIFIED_CHINESE -> "$value"+"分钟"
                else -> "$value min"
            }
        }

        private fun currencyForDefaultLocale(value: Int): String = AppConfig.resolve { formatCurrency(value, Locale.US)}

        /**
         * The currency is tied to the locale, so with Locale.US 5 formats as "$5.00".
         */
        private fun formatCurrency(value: Int, locale: Locale): String {
            val format = NumberFormat.getCurrencyInstance(locale).apply {
                currency = Currency.getInstance(locale)
            }
            return format.format(value)
        }

        /**
         * Build the list of default options for the given type.
         *
         * @param type           The PoiValueType
         * @param localeString   The Locale String
         * @param offString      The String to use when a 0 value is encountered
         * @param start          The starting value
         * @param end            The ending value
         * @return The list of Integer and String pairs representing default option values.
         */
         fun buildDefaultOptions(type: PoiValueType, localeString: String, offString: String, start: Int, end: Int): List<Pair<Int, String>> {
             return buildOptions(type, localeString, offString, start, end)
        }

         /**
          * Same as buildDefaultOptions, but the gap between values can be chosen.
          */
         fun buildOptionsWithStep(type: PoiValueType, localeString: String, offString: String, start: Int, end: Int, step: Int): List<Pair<Int, String>> {
            return buildOptions(type, localeString, offString, start, end, step)
         }

        /**
         * Build the list of options for the given type.
         *
         * @param type         The type
         * @param localeString The locale language tag
         * @param offString    The String to use when a 0 value is encountered
         * @param start        The starting value
         * @param end          The ending value
         * @param step         The step between values
         * @param formatString The format applied to wait, show time and price values
         * @return The list of Integer and String pairs representing option values.
         */
        fun buildOptions(type: PoiValueType, localeString: String, offString: String, start: Int, end: Int, step: Int = 1, formatString: String = "%s"): List<Pair<Int, String>> {
            val userLocale = Locale.forLanguageTag(localeString)
            val values: MutableList<Pair<Int, String>> = ArrayList()

            // start itself is never listed. If end is not above start, only the off entry is
            // returned.
            val startIter = start + 1

            // step must be positive, or the progression throws IllegalArgumentException.
            when (type) {
                PoiValueType.HEIGHT -> {
                    values.add(Pair.create(0, offString))
                    (startIter..end step step).map {
                        values.add(Pair.create(it, inchesFromConfig(userLocale, it)))
                    }
                }
                // formatString must hold one slot for the formatted value. Heights do not use it.
                PoiValueType.WAIT, PoiValueType.SHOW_TIME -> {
                    values.add(Pair.create(0, offString))
                    (startIter..end step step).map {
                        values.add(Pair.create(it, String.format(formatString, formatMinutesShort(userLocale, it))))
                    }
                }
                PoiValueType.DINING_PRICE, PoiValueType.ENTERTAINMENT_PRICE -> {
                    values.add(Pair.create(0, offString))
                    //not sensitive to locale for currency, therefore $
                    (startIter..end step step).map {
                        values.add(Pair.create(it, String.format(formatString, currencyForDefaultLocale(it))))
                    }
                }
            }
            return values
        }
    }
}
