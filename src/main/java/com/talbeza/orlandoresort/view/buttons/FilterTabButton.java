package com.talbeza.orlandoresort.view.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * A tab of the filter bar: its text under its icon, checked while its filter is on.
 */
public class FilterTabButton extends AppCompatCheckedTextView {

    public FilterTabButton(Context context) {
        super(context);
    }

    public FilterTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterTabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tap turns the tab's filter on or off before its listener hears of it.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    /**
     * Shows the drawable above the text; 0 removes it.
     */
    public void setImageDrawableResId(@DrawableRes int drawableResId) {
        setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
    }

    /**
     * The number of lines the text takes at the measured width; 0 before the first layout.
     */
    public int getTextLineCount() {
        return getLineCount();
    }
}
