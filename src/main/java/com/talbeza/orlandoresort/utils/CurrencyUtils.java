/*
 * Formats BigDecimal amounts as US-dollar strings and parses strings into numbers, returning null
 * rather than throwing on the handled failures.
 */
package com.talbeza.orlandoresort.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Provides utility methods for handling currency amounts.
 */
public class CurrencyUtils {

    public static String formatCurrency(BigDecimal currencyValue) {
        if(currencyValue == null) {
            return null;
        }
        return NumberFormat.getCurrencyInstance(Locale.US).format(currencyValue);
    }

    public static String formatCurrencyWithDigits(BigDecimal currencyValue, int minDigits, int maxDigits) {
        if(currencyValue == null) {
            return null;
        }
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
        // Both bounds apply, so 3.5 with min 2 and max 2 becomes "$3.50", and 3.456 becomes
        // "$3.46".
        currencyInstance.setMinimumFractionDigits(minDigits);
        currencyInstance.setMaximumFractionDigits(maxDigits);
        return currencyInstance.format(currencyValue);
    }

    public static boolean isWholeAmount(BigDecimal currencyValue) {
        if(currencyValue == null) {
            return false;
        }
        // Zero passes the signum test outright; otherwise trailing zeros are stripped, so 12.00
        // gives true and 12.50, still scale 1 after stripping, gives false.
        return currencyValue.signum() == 0 || currencyValue.scale() <= 0 || currencyValue.stripTrailingZeros().scale() <= 0;
    }

    public static BigDecimal parseBigDecimal(String currencyValue)  {
        try{
            return new BigDecimal(currencyValue);
        }catch (NumberFormatException e) {
            return null;
        }
    }
    public static BigInteger parseBigInteger(String integerValue)  {
        try{
            // Catches any Exception, so null input yields null here as well as malformed text.
            return new BigInteger(integerValue);
        }catch (Exception e) {
            return null;
        }
    }

    public static Double parseDouble(String currencyValue)  {
        try{
            return Double.parseDouble(currencyValue);
        }catch (NumberFormatException e) {
            return null;
        }
    }

    public static Float parseFloat(String currencyValue)  {
        try{
            return Float.parseFloat(currencyValue);
        }catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * useDefaultOnError is false, so the 0 default is never used and bad input gives null.
     */
    public static Integer parseInteger(String currencyValue)  {
        return parseIntegerOrDefault(currencyValue, 0, false);
    }

    /**
     * Integer.parseInt throws NumberFormatException on null too, so null input returns
     * defaultValue or null; "12.5" is rejected the same way.
     */
    public static Integer parseIntegerOrDefault(String currencyValue, Integer defaultValue, boolean useDefaultOnError)  {
        try{
            return Integer.parseInt(currencyValue);
        }catch (NumberFormatException e) {
            if(useDefaultOnError) {
                return defaultValue;
            }
            return null;
        }
    }



}
