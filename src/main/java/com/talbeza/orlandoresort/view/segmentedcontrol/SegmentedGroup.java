package com.talbeza.orlandoresort.view.segmentedcontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A row of radio buttons shown as one segmented control (the ride reservation screen's about and
 * listing tabs). The tint colour marks the checked segment's text; unchecked segments keep the
 * text colour they were given.
 */
public class SegmentedGroup extends RadioGroup {

    private int tintColor;

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Tints the checked segment's text with the given colour and keeps it tinted as the checked
     * segment changes.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        updateSegments();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        updateSegments();
    }

    private void updateSegments() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                int unchecked = button.getTextColors().getDefaultColor();
                button.setTextColor(new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                        new int[]{tintColor, unchecked}));
            }
        }
    }
}
