package com.talbeza.orlandoresort.view.textview;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * Input filters that the form bindings put on their text fields: characters kept out of a field,
 * the only characters let in, a length limit, and the characters an email address may hold.
 */
public class InputFilters {

    /**
     * Characters an email address may hold (letters and digits besides).
     */
    private static final String EMAIL_CHARS = "@._%-!#$&'*/=?^`{|}~+";

    public static void setInputFilters(TextView view, InputFilter[] filters) {
        view.setFilters(filters);
    }

    public static InputFilter[] arr(InputFilter... filters) {
        return filters;
    }

    /**
     * Drops each typed or pasted character found in chars.
     */
    public static InputFilter excludeChars(final String chars) {
        return (source, start, end, dest, dstart, dend) -> keep(source, start, end, chars, false);
    }

    /**
     * Lets in only the characters found in chars.
     */
    public static InputFilter allowedChars(final String chars) {
        return (source, start, end, dest, dstart, dend) -> keep(source, start, end, chars, true);
    }

    public static InputFilter length(int max) {
        return new InputFilter.LengthFilter(max);
    }

    /**
     * Letters, digits and the symbols an email address may hold; no spaces.
     */
    public static InputFilter getEmailAddressInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c) || EMAIL_CHARS.indexOf(c) >= 0) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        };
    }

    private static CharSequence keep(CharSequence source, int start, int end, String chars, boolean listed) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((chars.indexOf(c) >= 0) == listed) {
                kept.append(c);
            }
        }
        // null keeps the source as typed
        return kept.length() == end - start ? null : kept;
    }
}
