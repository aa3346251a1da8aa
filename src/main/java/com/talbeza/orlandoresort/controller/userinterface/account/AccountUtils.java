package com.talbeza.orlandoresort.controller.userinterface.account;

import android.content.Context;
import android.text.TextUtils;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CountryStateOptions;
import com.talbeza.orlandoresort.model.state.country_state.CountryStateProvider;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Address;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.Contact;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfileResult;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.utils.ActivityInitializer;

import java.util.regex.Pattern;

public class AccountUtils {
    public static final Pattern emailPattern = Pattern.compile(
            "[a-zA-Z0-9\\.\\_\\%\\-]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );
    /**
     * Same domain rules as emailPattern, but the local part also allows the other listed symbols;
     * isValidEmail adds further checks on top of this.
     */
    public static final Pattern strictEmailPattern = Pattern.compile(
            "[A-Z0-9a-z._%\\-!#$%&'*/=?\\^`{|\\}~]{1,256}" +
                    "@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    /**
     * Formats an address city, state, and zip code (into a single line) from an {@link Address} object
     *
     * @param address
     * @return A single line of text with the formatted values (city, state, and zip).
     */
    public static String formatCityStateZip(Address address) {
        // address must not be null; it is read without a check. Example: "Orlando", "FL", "32819"
        // gives "Orlando FL, 32819".
        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(address.getCity())) {
            builder.append(address.getCity());
        }

        if (!TextUtils.isEmpty(address.getState())) {
            builder.append(" ").append(address.getState());
        }

        if (!TextUtils.isEmpty(address.getPostalCode())) {
            builder.append(", ").append(address.getPostalCode());
        }

        return builder.toString();
    }

    /**
     * Formats an address first and last name (into a single line) from an {@link Address} object
     *
     * @param address
     * @return A single line of text with the formatted values (first and last name).
     */
    public static String formatAddressName(Address address) {
        // A null address yields an empty string rather than a partial name.
        if (address == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(address.getFirstName())) {
            builder.append(address.getFirstName()).append(" ");
        }

        if (!TextUtils.isEmpty(address.getLastName())) {
            builder.append(address.getLastName());
        }

        return builder.toString();
    }

    /**
     * Formats an contact full name (into a single line) from an {@link Contact} object
     *
     * @param contact
     * @return A single line of text with the formatted values (prefix, first name, last name and suffix).
     */
    public static String formatContactName(Contact contact) {
        if (contact == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(contact.getNamePrefix())) {
            builder.append(contact.getNamePrefix()).append(" ");
        }

        if (!TextUtils.isEmpty(contact.getFirstName())) {
            builder.append(contact.getFirstName()).append(" ");
        }

        if (!TextUtils.isEmpty(contact.getLastName())) {
            builder.append(contact.getLastName());
        }

        if (!TextUtils.isEmpty(contact.getNameSuffix())) {
            builder.append(" ").append(contact.getNameSuffix());
        }

        return builder.toString();
    }

    /**
     * Gets from shared prefs the saved value for the users first name
     *
     * @return the saved value for the users first name
     */
    public static String getSavedFirstName() {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        // Key must stay identical to the one written in saveFirstName.
        return activityInitializer.getString("KEY_SHARED_PREFS_USER_NAME_FIRST", "");
    }

    /**
     * Formats a phone number of fewer than 11 characters as "(123) 456-7890"; longer values are returned as is
     */
    public static String formatPhoneNumber(String phoneNumber) {
        // Examples: "4075551234" gives "(407) 555-1234", "40755" gives "(407) 55", "407" gives
        // "(407)", "12" stays "12".
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        } else if (phoneNumber.length() >= 11) {
            return phoneNumber;
        }

        StringBuilder builder = new StringBuilder();

        // Fewer than 3 characters skips all formatting and is returned as given.
        if (phoneNumber.length() >= 3) {
            builder.append("(").append(phoneNumber.substring(0, 3)).append(")");
            if (phoneNumber.length() > 3) {
                builder.append(" ");
            }
            // The dash is added only when a fourth group exists; otherwise the rest follows the
            // area code directly.
            if (phoneNumber.length() > 6) {
                builder.append(phoneNumber.substring(3, 6)).append("-");
                phoneNumber = phoneNumber.substring(6, phoneNumber.length());
            } else {
                phoneNumber = phoneNumber.substring(3, phoneNumber.length());
            }
        }

        builder.append(phoneNumber);

        return builder.toString();
    }

    public static String getLocationCode() {
        // Passing null never takes the "FL" shortcut, so the result always comes from the saved
        // address or the locale.
        return resolveLocationCode(null);
    }

    public static String resolveLocationCode(Boolean isAtUniversal) {
        // Only an explicit true short-circuits; null and false both go on to the address check.
        if (isAtUniversal != null && isAtUniversal) {
            return "FL";
        }

        CountryStateOptions countryStateOptions = new CountryStateOptions(CountryStateProvider.getCountryRepository().getAll(), CountryStateProvider.getStateRepository().getAll()
        );
        Address address = AccountState.getPrimaryAddress();
        AddressViewModel viewModel = null;
        if (address != null) {
            viewModel = new AddressViewModel(address, countryStateOptions);
        }

        // The locale is used when there is no primary address or its view model has no country
        // code.
        if (viewModel == null || viewModel.getCountryCode() == null) {
            // No saved address country, fall back to the device locale
            String countryCodeFromLocale = UniversalOrlandoApplication.getAppContext()
                    .getResources().getConfiguration().locale.getCountry();
            // A locale without a country gives an empty code, which is not "US" and so yields
            // "INT".
            if (countryCodeFromLocale != null) {
                if (countryCodeFromLocale.equalsIgnoreCase("US")) {
                    return "OUS";
                } else {
                    return "INT";
                }
            } else {
                return "OUS";
            }
        }

        // Domestic addresses split into "FL" or "OUS" by state; everything else is "INT".
        if (viewModel.isDomestic()) {
            if (viewModel.isFlorida()) {
                return "FL";
            } else {
                return "OUS";
            }
        } else {
            return "INT";
        }
    }


    /**
     * Gets from shared prefs the saved value for the users last name
     *
     * @return the saved value for the users last name
     */
    public static String getSavedLastName() {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        // Key must stay identical to the one written in saveLastName.
        return activityInitializer.getString("KEY_SHARED_PREFS_USERS_NAME_LAST", "");
    }

    /**
     * Gets from shared prefs the saved value for the users name suffix
     *
     * @return the saved value for the users name suffix
     */
    public static String getSavedNameSuffix() {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        // Key must stay identical to the one written in saveNameSuffix.
        return activityInitializer.getString("KEY_SHARED_PREFS_USERS_NAME_SUFFIX", "");
    }

    /**
     * Gets from shared prefs the saved value for the phone opt in marketing boolean
     *
     * @return the saved value for the phone opt in marketing
     */
    public static boolean isSavedPhoneOptInMarketing() {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        return activityInitializer
                .getBoolean("KEY_SHARED_PREFS_UNREGISTERED_USER_PHONE_OPT_IN_MARKETING", false);
    }

    /**
     * Gets from shared prefs the saved value for the unregistered users email address
     *
     * @return the saved value for the unregistered users email address
     */
    public static String getSavedUnregisteredEmail() {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        return activityInitializer
                .getString("KEY_SHARED_PREFS_UNREGISTERED_USER_EMAIL", "");
    }

    /**
     * Test to see if an email address is valid
     *
     * @param text
     * @return true if this is a valid email address
     */
    public static boolean isValidEmail(String text) {
        return strictEmailPattern.matcher(text).matches()
                && !text.startsWith(".")
                && !text.endsWith(".")
                && !text.contains("..")
                && !text.contains("+")
                && (text.charAt(text.indexOf("@") - 1) != '.');
    }

    /**
     * Tests to see if the value has any of the invalid chars !#$%&*+[]/;=?^_{|}
     *
     * @param value
     * @return true if the value has none of the invalid chars !#$%&*+[]/;=?^_{|}
     */
    public static boolean isAllowedCharacters(String value) {
        // value must not be null. Apostrophe and hyphen are not in the list, so "O'Brien-Smith"
        // passes.
        return !value.matches(".*[!#$%&*+\\[\\]/;=?\\^_\\{|}].*");
    }

    /**
     * Return an int describing a password.
     *
     * @param password1 the password to check
     * @param password2 the value the password must not equal
     * @return 0 - acceptable, 1 - shorter than 8 characters, 2 - a single repeated character,
     * 3 - equal to password2, 4 - empty
     */
    public static int getPasswordStrength(String password1, String password2) {
        // Order matters: a 5-character password equal to password2 returns 1, not 3. "aaaaaaaa"
        // equal to password2 returns 3, not 2.
        if (TextUtils.isEmpty(password1)) {
            return 4;
        } else if (password1.length() < 8) {
            return 1;
        } else if (password1.equals(password2)) {
            return 3;
        } else if (password1.matches("^(.)\\1{1,}$")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Tests to see if the name has any of the invalid chars !#$%&*+[]/;=?^_{|}
     *
     * @param value
     * @return true if the name has none of the invalid chars !#$%&*+[]/;=?^_{|}
     */
    public static boolean isAllowedName(String value) {
        // Uses the same character set as isAllowedCharacters; keep the two in step.
        return !value.matches(".*[!#$%&*+\\[\\]/;=?\\^_\\{|}].*");
    }

    /**
     * Saves to shared prefs the current users first name
     *
     * @param firstName
     */
    public static void saveFirstName(String firstName) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        // Null is stored as an empty string, so the getter returns "" either way.
        activityInitializer
                .putString("KEY_SHARED_PREFS_USER_NAME_FIRST", firstName == null ? "" : firstName);
        activityInitializer.apply();
    }

    /**
     * Saves to shared prefs the current users last name
     *
     * @param lastName
     */
    public static void saveLastName(String lastName) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer
                .putString("KEY_SHARED_PREFS_USERS_NAME_LAST", lastName == null ? "" : lastName);
        activityInitializer.apply();
    }

    /**
     * Saves to shared prefs the current users name suffix
     *
     * @param nameSuffix
     */
    public static void saveNameSuffix(String nameSuffix) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putString("KEY_SHARED_PREFS_USERS_NAME_SUFFIX",
                nameSuffix == null ? "" : nameSuffix);
        activityInitializer.apply();
    }

    /**
     * Saves to shared prefs the current users opt in marketing boolean
     *
     * @param optInMarketing
     */
    public static void saveOptInMarketing(boolean optInMarketing) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putBoolean(
                "KEY_SHARED_PREFS_UNREGISTERED_USER_PHONE_OPT_IN_MARKETING", optInMarketing);
        activityInitializer.apply();
    }

    /**
     * Saves to shared prefs the current users email address
     *
     * @param email
     */
    public static void saveUnregisteredEmail(String email) {
        ActivityInitializer activityInitializer = new ActivityInitializer();
        activityInitializer.putString("KEY_SHARED_PREFS_UNREGISTERED_USER_EMAIL", email);
        activityInitializer.apply();
    }

    /**
     * Retrieves the last name, first name, and name suffix from the profile and saves them to shared prefs
     *
     * @param profileResponse
     */
    public static void saveGuestProfileName(GuestProfileResponse profileResponse, Context context) {
        if (profileResponse != null && profileResponse.getResult() != null) {
            GuestProfileResult result = profileResponse.getResult();

            // contact is read without a null check once a guest profile is present. Null name
            // parts are saved as empty strings.
            if (result.getGuestProfile() != null) {
                Contact contact = result.getGuestProfile().getContact();
                String firstName = contact.getFirstName();
                String lastName = contact.getLastName();
                String nameSuffix = contact.getNameSuffix();

                // Save to shared prefs
                saveFirstName(firstName);
                saveLastName(lastName);
                saveNameSuffix(nameSuffix);
            }
        }
    }


}
