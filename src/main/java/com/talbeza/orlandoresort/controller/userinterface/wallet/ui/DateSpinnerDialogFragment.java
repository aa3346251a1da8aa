/*
 * Shows a two-wheel picker dialog and reports the choice as text through OnDateSelectedListener.
 * newInstance stores the mode in the arguments. onCreateDialog reads the mode, sets up a month
 * wheel running 1 to 12 and a second wheel holding either years or days, and wires the OK and
 * Cancel buttons to onPositiveClicked and onCancelClicked. In day mode, the month wheel's change
 * listener keeps the day wheel's upper bound in step with the month. The listener has to be set
 * with setOnDateSelectedListener before a button is pressed, or the result is dropped.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.talbeza.hollywoodresort.R;

import java.util.Calendar;
import java.util.HashMap;

public class DateSpinnerDialogFragment extends AppCompatDialogFragment {

    // Dialog arguments
    private static final String KEY_ARG_PICKER_TYPE = "KEY_ARG_PICKER_TYPE";

    /**
     * Mode value for month and year; any other value given to newInstance selects month and day.
     */
    protected static final int TYPE_YEAR = 0;

    /**
     * Maps month number 1 to 12 to its largest day. February is 29 because no year is picked
     * alongside the day. The map is filled only in day mode.
     */
    private final HashMap<Integer, Integer> daysInMonth = new HashMap<>();

    private int pickerType;

    public interface OnDateSelectedListener {
        void onDateSelected(String dayOrYearSelection);
    }

    private OnDateSelectedListener listener;

    public static DateSpinnerDialogFragment newInstance(int type) {
        DateSpinnerDialogFragment fragment = new DateSpinnerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_ARG_PICKER_TYPE,type);
        fragment.setArguments(args);
        return fragment;
    }

    private void initDaysInMonth(){
        daysInMonth.put(1,31);
        daysInMonth.put(2,29);
        daysInMonth.put(3,31);
        daysInMonth.put(4,30);
        daysInMonth.put(5,31);
        daysInMonth.put(6,30);
        daysInMonth.put(7,31);
        daysInMonth.put(8,31);
        daysInMonth.put(9,30);
        daysInMonth.put(10,31);
        daysInMonth.put(11,30);
        daysInMonth.put(12,31);
    }

    /**
     * Runs on each month change in day mode. newValue comes from the month wheel and is always 1
     * to 12, so the lookup always finds a key; for example, moving to 4 caps the day wheel at 30.
     */
    private void updateDayMaxValue(final NumberPicker pickerDay, NumberPicker picker, int oldValue, int newValue){
        pickerDay.setMaxValue(daysInMonth.get(newValue));
    }

    private static String formatTwoDigits(int value) { return String.format("%02d", value); }

    /**
     * Sends null so the listener can tell Cancel apart from a real choice.
     */
    private void onCancelClicked(DialogInterface dialog, int which){
        if(listener != null) listener.onDateSelected(null);
        dialog.dismiss();
    }

    private void onPositiveClicked(NumberPicker firstPicker, NumberPicker secondPicker, DialogInterface dialog, int which){
        if(listener == null){
            dialog.dismiss();
            return;
        }
        // Year mode gives the padded month, a slash and the full year unpadded. Day mode pads both
        // parts, so month 2 and day 5 become 02/05.
        String date = (pickerType == TYPE_YEAR) ? formatTwoDigits(firstPicker.getValue()) + "/"
                + secondPicker.getValue() : formatTwoDigits(firstPicker.getValue())
                + "/" + formatTwoDigits(secondPicker.getValue());
        listener.onDateSelected(date);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener){
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View content = getActivity().getLayoutInflater().inflate(R.layout.spinner, null);
        final NumberPicker pickerMonth = content.findViewById(R.id.view_month_picker);
        final NumberPicker pickerYearOrDay = content.findViewById(R.id.view_year_picker);
        TextView labelText = content.findViewById(R.id.view_year_day_label);
        pickerMonth.setWrapSelectorWheel(false);
        pickerYearOrDay.setWrapSelectorWheel(false);
        pickerMonth.setMinValue(1);
        pickerMonth.setMaxValue(12);

        // Without arguments, pickerType keeps its field default of 0, which is year mode.
        if (getArguments() != null) {
            pickerType = getArguments().getInt(KEY_ARG_PICKER_TYPE, TYPE_YEAR);
        }

        if(pickerType == TYPE_YEAR) {
            labelText.setText(R.string.year_label);
            // Years run from the current year to ten years after it.
            pickerYearOrDay.setMinValue(Calendar.getInstance().get(Calendar.YEAR));
            pickerYearOrDay.setMaxValue(Calendar.getInstance().get(Calendar.YEAR)+ 10);
        }
        else{
            initDaysInMonth();
            labelText.setText(R.string.day_label);
            pickerYearOrDay.setMinValue(1);
            pickerYearOrDay.setMaxValue(31);
            // The listener is attached only in this branch, so updateDayMaxValue never runs before
            // initDaysInMonth has filled the map.
            pickerMonth.setOnValueChangedListener((picker, oldValue, newValue) -> updateDayMaxValue(pickerYearOrDay, picker, oldValue, newValue));
        }

        // The formatter changes only what is displayed; getValue still returns the plain int,
        // which onPositiveClicked pads again.
        pickerMonth.setFormatter(value -> formatTwoDigits(value));

        // Alert Dialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), R.style.WalletExpirationDateSpinner);
        alertDialog.setPositiveButton(getResources().getString(R.string.alert_dialog_ok), (dialog, which) -> onPositiveClicked(pickerMonth, pickerYearOrDay, dialog, which));
        alertDialog.setNegativeButton(getResources().getString(R.string.alert_dialog_cancel), (dialog, which) -> onCancelClicked(dialog, which));
        alertDialog.setView(content);

        // Create the dialog
        Dialog dialog = alertDialog.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
