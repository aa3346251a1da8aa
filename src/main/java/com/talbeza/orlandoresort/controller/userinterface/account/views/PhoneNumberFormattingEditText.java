/*
 * Formats phone digits as the user types: a watcher strips the entry to digits, lays up to ten of
 * them out as "(123) 456-7890", leaves eleven or more as bare digits, then notifies an optional
 * listener. The watcher detaches itself around each setText so its own rewrite does not re-enter
 * it, and hasCompletePhoneNumber lets callers check the result.
 */
package com.talbeza.orlandoresort.controller.userinterface.account.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PhoneNumberFormattingEditText extends AppCompatEditText {
    /**
     * Optional; stays null until setTextChangeListener is called, and a null value just skips the
     * notification.
     */
    private FormatListener formatListener;

    public interface FormatListener {
        void onPhoneNumberFormatted();
    }

    public PhoneNumberFormattingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Field initializers run before this body, so formatWatcher is already assigned when
        // initView registers it.
        initView();
    }

    private void initView() {
        setSingleLine();
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(formatWatcher);
        //restrict length to 15 characters;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
    }

    private TextWatcher formatWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps only digits and dots, so "(123) 45" becomes "12345" before it is laid out
            // again.
            String newText = s.toString().trim().replaceAll("[^\\d.]", "");
            if (TextUtils.isEmpty(newText)) {
                return;
            }

            // setText below would fire this watcher again; removing it first prevents endless
            // re-formatting.
            removeTextChangedListener(this);
            //long enough text: keep the plain digits without brackets and hyphen;
            if (newText.length() >= 11) {
                // This branch returns before the listener call, so formatListener hears nothing
                // once eleven or more characters remain.
                setText(newText);
                setSelection(newText.length());
                addTextChangedListener(this);
                return;
            } else {
                StringBuilder sb = new StringBuilder();
                // Example: "1234567" gives "(123) 456-7" and "1234" gives "(123) 4"; three or
                // fewer digits stay unchanged.
                if (newText.length() > 3) {
                    sb.append("(");
                    sb.append(newText.substring(0, 3));
                    sb.append(") ");
                    if (newText.length() > 6) {
                        sb.append(newText.substring(3, 6));
                        sb.append("-");
                        newText = newText.substring(6, newText.length());
                    } else {
                        newText = newText.substring(3, newText.length());
                    }
                }
                sb.append(newText);
                setText(sb.toString());
                setSelection(sb.length());
            }

            addTextChangedListener(this);

            if (formatListener != null) {
                formatListener.onPhoneNumberFormatted();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public boolean hasCompletePhoneNumber() {
        // Counts only digits, so "(123) 456-7890" has ten and passes while nine digits fail.
        String text = getText().toString().replaceAll("\\D", "");
        return text.length() >= 10;
    }

    public void setTextChangeListener(FormatListener listener) {
        formatListener = listener;
    }
}
