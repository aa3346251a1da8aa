package com.talbeza.orlandoresort.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity counter: a minus button, the value and a plus button. The buttons report to the
 * listeners; the owner decides the new value and sets it back, and a button is enabled only
 * while the value is inside [min, max].
 */
public class TicketCounterView extends LinearLayout {

    /** Called when the plus button is tapped. */
    public interface OnTicketCounterIncremented {
        void onIncremented(TicketCounterView view);
    }

    /** Called when the minus button is tapped. */
    public interface OnTicketCounterDecremented {
        void onDecremented(TicketCounterView view);
    }

    private final TextView decrementButton;
    private final TextView valueText;
    private final TextView incrementButton;

    private int value;
    private int min;
    private int max = Integer.MAX_VALUE;
    private OnTicketCounterIncremented onIncremented;
    private OnTicketCounterDecremented onDecremented;

    public TicketCounterView(Context context) {
        this(context, null);
    }

    public TicketCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        decrementButton = button("\u2212");
        valueText = new TextView(context);
        valueText.setGravity(Gravity.CENTER);
        incrementButton = button("+");
        addView(decrementButton);
        addView(valueText);
        addView(incrementButton);
        decrementButton.setOnClickListener(v -> {
            if (onDecremented != null && value > min) {
                onDecremented.onDecremented(this);
            }
        });
        incrementButton.setOnClickListener(v -> {
            if (onIncremented != null && value < max) {
                onIncremented.onIncremented(this);
            }
        });
        update();
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        return button;
    }

    private void update() {
        valueText.setText(String.valueOf(value));
        decrementButton.setEnabled(value > min);
        incrementButton.setEnabled(value < max);
    }

    public int getValue() {
        return value;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    /** Shows or hides the two buttons, leaving the value visible. */
    public void showButtons(boolean show) {
        decrementButton.setVisibility(show ? VISIBLE : GONE);
        incrementButton.setVisibility(show ? VISIBLE : GONE);
    }

    public static void setValue(TicketCounterView view, int value) {
        view.value = value;
        view.update();
    }

    public static void setMin(TicketCounterView view, int min) {
        view.min = min;
        view.update();
    }

    public static void setMax(TicketCounterView view, int max) {
        view.max = max;
        view.update();
    }

    public static void setOnIncremented(TicketCounterView view, OnTicketCounterIncremented listener) {
        view.onIncremented = listener;
    }

    public static void setOnDecremented(TicketCounterView view, OnTicketCounterDecremented listener) {
        view.onDecremented = listener;
    }

    public static void setIncrementQuantityContentDescription(TicketCounterView view, CharSequence description) {
        view.incrementButton.setContentDescription(description);
    }

    public static void setDecrementQuantityContentDescription(TicketCounterView view, CharSequence description) {
        view.decrementButton.setContentDescription(description);
    }
}
