package com.talbeza.orlandoresort.view.spinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * A spinner that starts with nothing chosen: it shows its prompt, reports no selected position
 * and tells its listener nothing until the guest (or setSelection) picks an item. setSelection(-1)
 * goes back to the prompt.
 */
public class NoDefaultSpinner extends NDSpinner {

    private boolean chosen;

    public NoDefaultSpinner(Context context) {
        super(context);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDefaultSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter == null ? null : new PromptAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the spinner's own first selection is not the guest's choice
                if (chosen) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onNothingSelected(parent);
            }
        });
    }

    @Override
    public int getSelectedItemPosition() {
        return chosen ? super.getSelectedItemPosition() : INVALID_POSITION;
    }

    @Override
    public void setSelection(int position) {
        if (choose(position)) {
            super.setSelection(position);
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        if (choose(position)) {
            super.setSelection(position, animate);
        }
    }

    /**
     * Notes whether position picks an item not already selected; on a change the adapter is set
     * again, so the shown view is made anew (prompt or item) and the next selection is reported.
     */
    private boolean choose(int position) {
        boolean was = chosen;
        chosen = position >= 0;
        if (chosen != was && getAdapter() != null) {
            super.setAdapter(getAdapter());
            // the reset already selects and reports its own position
            return chosen && position != super.getSelectedItemPosition();
        }
        return chosen;
    }

    /**
     * The adapter as given, but while nothing is chosen the spinner shows the prompt in the
     * item's view.
     */
    private class PromptAdapter extends BaseAdapter {

        private final SpinnerAdapter adapter;

        PromptAdapter(SpinnerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = adapter.getView(position, convertView, parent);
            if (!chosen && view instanceof TextView) {
                ((TextView) view).setText(getPrompt());
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return adapter.getDropDownView(position, convertView, parent);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }
}
