/*
 * Card helpers that build an intent for the card.io scanner activity and validate a card number by
 * Luhn checksum and a CVV by length only.
 */
package com.talbeza.orlandoresort.controller.userinterface.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.CurrencyUtils;

import io.card.payment.CardIOActivity;
import io.card.payment.CardType;

import timber.log.Timber;

public class CardUtils {

    private static final int NUMBER_ZERO = 0;
    private static final int SINGLE_DIGIT_MAX = 9;

    public static Intent createCardScanIntent(final Context context) {
        Timber.d("captureCard() intent created");
        final Intent scanIntent = new Intent(context, CardIOActivity.class);
        // The scanner asks only for the number: expiry, CVV and postal code are not required; the
        // logo, confirmation screen and manual entry are hidden; and the guide frame uses the
        // app's blue color.
        scanIntent.putExtra("io.card.payment.requireExpiry", false);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.guideColor", ContextCompat.getColor(context, R.color.blue_color));
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        return scanIntent;
    }

    public static CardType getCardType(final String cardNumber) {
        return CardType.fromCardNumber(cardNumber);
    }

    /**
     * Luhn checksum over the digits of the card number.
     */
    private static boolean isValidLuhn(String cardNumber) {
        if (cardNumber == null) {
            return false;
        }

        int sum = 0;
        boolean alternate = false;
        // Walks from the rightmost digit and doubles every second digit; a doubled value above 9
        // becomes (value % 10) + 1, the same as subtracting 9. Example "79927398713":
        // 3+2+7+7+9+6+7+4+9+9+7 = 70, which is divisible by 10, so it is valid.
        for (int idx = cardNumber.length() - 1; idx >= 0; idx--) {
            Integer value = CurrencyUtils.parseInteger(cardNumber.substring(idx, idx + 1));
            // Any character that parseInteger turns into null fails the whole check.
            if (value == null) {
                return false;
            }
            if (alternate) {
                value = value * 2;
                value = value > SINGLE_DIGIT_MAX ? (value % 10) + 1 : value;
            }
            sum += value;
            alternate = !alternate;
        }
        return (sum % 10 == NUMBER_ZERO);
    }

    public static boolean isValidCardNumber(final String cardNumber) {
        boolean isValid = false;

        // A null or empty number is invalid without running the checksum.
        if (!TextUtils.isEmpty(cardNumber)) {
            isValid = isValidLuhn(cardNumber);
        }

        return isValid;
    }

    public static boolean isValidCvv(final String textNumber) {
        boolean isValid = false;

        if (!TextUtils.isEmpty(textNumber)) {
            // Accepts 3 or 4 characters, whatever they are.
            if (textNumber.length() >= 3 && textNumber.length() < 5) {
                isValid = true;
            }
        }

        return isValid;
    }

}
