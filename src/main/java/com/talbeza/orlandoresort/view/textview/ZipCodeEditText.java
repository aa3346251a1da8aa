package com.talbeza.orlandoresort.view.textview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text for a zip code: for a US address digits and a dash, at most ten characters
 * (12345-6789).
 */
public class ZipCodeEditText extends AppCompatEditText {

    private static final int MAX_LENGTH = 10;

    public ZipCodeEditText(Context context) {
        super(context);
        init();
    }

    public ZipCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZipCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDomesticZip(true);
    }

    /**
     * A domestic (US) zip takes digits and a dash; any other postal code takes letters, digits,
     * spaces and dashes. Either way at most ten characters.
     */
    public void setDomesticZip(boolean domestic) {
        setInputType(domestic ? InputType.TYPE_CLASS_PHONE
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH),
                (source, start, end, dest, dstart, dend) -> {
                    StringBuilder kept = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        if (Character.isDigit(c) || c == '-'
                                || (!domestic && (Character.isLetter(c) || c == ' '))) {
                            kept.append(c);
                        }
                    }
                    return kept.length() == end - start ? null : kept;
                }});
    }
}
