/*
 * Holds the state of a payment card entry form as a data-binding observable, where each setter
 * stores a value and notifies bound views and validation reads the stored fields. Expiration month
 * and year are kept as indices into the static months and years tables, which are filled once when
 * the class loads, and are turned back into numbers only for the expiry check. The card type is
 * derived from the number whenever the number is set, or assigned from a brand name, and it drives
 * the per-brand checks.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.utils.CardUtils;

import io.card.payment.CardType;

import java.util.Calendar;
import java.util.Locale;

public class CardDetailsViewModel extends BaseObservable
{
    /**
     * Null until a number or brand name is set; null, INSUFFICIENT_DIGITS and UNKNOWN all count as
     * unrecognized.
     */
    private CardType cardType;

    private String securityCode;
    private String nameOnCard;
    private String creditCardNumber;

    private int expirationMonth = -1;//Index into months, negative when not selected
    private int expirationYear = -1;//Index into years, negative when not selected

    private boolean nameInvalid;
    private boolean rememberCard;
    private boolean primary;
    private String displayNumber;

    /**
     * Eleven year strings starting at the year the class loaded, so index 0 is that year and index
     * 10 is ten years later; the table is not refreshed while the class stays loaded.
     */
    public static String[] years = new String[11];
    public static String[] months = new String[12];


    static
    {
        // Initialize years to show starting with the current calendar year
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for(int i = 0; i < years.length; i++)
        {
            years[i] = Integer.toString(year);
            year++;
        }

        for(int i = 0; i < months.length; i++)
        {
            // Each entry holds the one-based month as a two-digit display string
            months[i] = String.format(Locale.US, "%02d", i + 1);
        }
    }

    /**
     * Each brand check returns true for its own brand and also whenever the type is not
     * recognized, so with no usable number all six return true together.
     */
    public boolean isAmexOrUnknownCard() {
        return !hasRecognizedCardType() || cardType.equals(CardType.AMEX);
    }
    public boolean isDinersClubOrUnknownCard() {
        return !hasRecognizedCardType() || cardType.equals(CardType.DINERSCLUB);
    }
    public boolean isDiscoverOrUnknownCard() {
        return !hasRecognizedCardType() || cardType.equals(CardType.DISCOVER);
    }
    public boolean isJcbOrUnknownCard() {
        return !hasRecognizedCardType() || cardType.equals(CardType.JCB);
    }
    public boolean isMastercardOrUnknownCard() {
        return !hasRecognizedCardType() || cardType.equals(CardType.MASTERCARD);
    }
    public boolean isVisaOrUnknownCard() {
        return !hasRecognizedCardType() || cardType.equals(CardType.VISA);
    }

    public void setNameOnCard(String nameOnCard)
    {
        this.nameOnCard = nameOnCard;
        notifyPropertyChanged(163);
    }

    void setCardType(CardType cardType) {
        this.cardType = cardType;
        notifyPropertyChanged(368);
    }

    public void updateCardTypeFromNumber(String creditCardNumber)
    {
        this.cardType = CardUtils.getCardType(creditCardNumber);
        notifyPropertyChanged(368);
    }

    /**
     * Compares the label ignoring case; both the plain Discover label and the combined Discover or
     * Diners Club label give DISCOVER, and null or any other label, such as Diners Club alone,
     * gives UNKNOWN.
     */
    public void setCardTypeByName(String type)
    {
        CardType cardType = CardType.UNKNOWN;
        if (type != null)
        {
            if (type.equalsIgnoreCase("visa"))
            {
                cardType = CardType.VISA;
            }
            else if(type.equalsIgnoreCase("american express"))
            {
                cardType = CardType.AMEX;
            }
            else if(type.equalsIgnoreCase("mastercard"))
            {
                cardType = CardType.MASTERCARD;
            }
            else if(type.equalsIgnoreCase("discover") || type.equalsIgnoreCase("discover or diners club international"))
            {
                cardType = CardType.DISCOVER;
            }
            else if(type.equalsIgnoreCase("jcb - japanese credit bureau"))
            {
                cardType = CardType.JCB;
            }
        }
        this.cardType = cardType;
        notifyPropertyChanged(368);
    }

    /**
     * @param expirationMonth index of the selected entry in {@link #months}, or -1 for none
     */
    public void setExpirationMonth(int expirationMonth) {
        this.expirationMonth = expirationMonth;
        notifyPropertyChanged(389);
    }

    /**
     * @param expirationYear index of the selected entry in {@link #years}, or -1 for none
     */
    public void setExpirationYear(int expirationYear) {
        this.expirationYear = expirationYear;
        notifyPropertyChanged(391);
    }

    public void setNameInvalid(boolean nameInvalid) {
        this.nameInvalid = nameInvalid;
        notifyPropertyChanged(580);
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public void setRememberCard(boolean rememberCard) {
        this.rememberCard = rememberCard;
        notifyPropertyChanged(858);
    }
    public void setSecurityCode(String securityCode)
    {
        this.securityCode = securityCode;
        notifyPropertyChanged(1027);
    }



    /**
     * Requires a non-empty number and security code, both indices at or above zero, and a
     * selection not in the past; the expiry part reads the fields, not the index arguments.
     */
    private boolean isCardComplete(String creditCardNumber, String securityCode, int curMonth, int curYear)
    {
        return  !(
                TextUtils.isEmpty(creditCardNumber)
                || TextUtils.isEmpty(securityCode)
                || curMonth < 0
                || curYear < 0)
                && !isExpirationInPast();
    }

    /**
     * A name counts only when it is non-empty and has not been flagged through setNameInvalid.
     */
    private boolean isNameComplete(String newName)
    {
        return !TextUtils.isEmpty(newName) && !isNameInvalid();
    }

    /**
     * True when either the card part or the name part is complete on its own, so a filled name
     * with no card details still returns true.
     */
    public boolean areAllFieldsValid() {
        return isCardComplete(creditCardNumber, securityCode, expirationMonth, expirationYear) || isNameComplete(nameOnCard);
    }
    public String getCreditCardNumber()
    {
        return creditCardNumber;
    }

    /**
     * Resets through the setters so every bound view is notified; clearing the number also
     * re-derives the card type, while primary and the display number keep their values.
     */
    public void clear() {
        setNameOnCard(null);
        setCreditCardNumber(null);
        setSecurityCode(null);
        setExpirationMonth(-1);
        setExpirationYear(-1);
        setNameInvalid(false);
        setRememberCard(false);
    }

    /**
     * Takes a one-based month and a full year, and a card stays valid through its whole expiration
     * month: with the current month 4 of year Y, month 4 of Y is not expired, month 3 of Y is, and
     * any year below Y is.
     */
    public static boolean isExpired(int cardExpirationMonth, int cardExpirationYear)
    {
        final Calendar now = Calendar.getInstance();
        final int thisYear = now.get(Calendar.YEAR);
        final int thisMonth = now.get(Calendar.MONTH) + 1;// START FROM 1
        return thisYear > cardExpirationYear
                || (thisYear == cardExpirationYear && thisMonth > cardExpirationMonth);
    }


    public boolean hasRecognizedCardType()
    {
        return cardType != null
                && !cardType.equals(CardType.INSUFFICIENT_DIGITS)
                && !cardType.equals(CardType.UNKNOWN);
    }


    public String getNameOnCard() {
        return nameOnCard;
    }

    public CardType getCardType() {
        return cardType;
    }
    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }
    public String getSecurityCode() {
        return securityCode;
    }
    /**
     * Month index 2 gives "03" and so 3; an unselected or out-of-range index stays -1, and a year
     * of -1 is below the current year, so an empty year selection counts as in the past.
     */
    public boolean isExpirationInPast()
    {
        int cardExpirationMonth = -1;
        int cardExpirationYear = -1;

        if(expirationMonth >= 0 && expirationMonth < months.length)
        {
            cardExpirationMonth = Integer.parseInt(months[expirationMonth]);
        }
        if(expirationYear >= 0 && expirationYear < years.length)
        {
            cardExpirationYear = Integer.parseInt(years[expirationYear]);
        }

        return isExpired(cardExpirationMonth, cardExpirationYear);
    }

    /**
     * Setting the number re-derives the card type, so the card-type notification fires before the
     * number's own.
     */
    public void setCreditCardNumber(String creditCardNumber) {
        this.creditCardNumber = creditCardNumber;
        updateCardTypeFromNumber(creditCardNumber);
        notifyPropertyChanged(261);
    }

    public boolean isNameInvalid() {
        return nameInvalid;
    }
    public boolean isRememberCard() {
        return rememberCard;
    }

    /**
     * Whether the card is, or is to become, the guest's primary card; the wallet's card form shows it.
     */
    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
        notifyPropertyChanged(1409);
    }
}
