/*
 * Supplies a list of integer minute values to an adapter-backed view, inflating one row per value
 * that shows the number plus up and down arrows. Rows are recycled through a ViewHolder kept in
 * each view's tag, so child views are looked up only when a row is first inflated. The arrows show
 * which neighbours exist: the first row hides its up arrow and the last row hides its down arrow.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;

import java.util.List;
import java.util.Locale;

public class FlipWaitTimeAdapter extends BaseAdapter {

    private final List<Integer> values;

    public FlipWaitTimeAdapter(List<Integer> values) {

        this.values = values;
    }

    @Override
    public int getCount() {

        return values != null ? values.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // A null list or an out-of-range position yields null instead of throwing.
        return values != null ? (position < values.size() && position >= 0 ? values.get(position) : null) : null;
    }

    @Override
    public long getItemId(int position) {

        Object item = getItem(position);
        // Integer.hashCode is the value itself, so a row showing 15 gets id 15; a missing item
        // gets 0.
        return item != null ? item.hashCode() : 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;

        ViewHolder holder;

        if (convertView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.flip_wait_time_item, parent, false);

            holder = new ViewHolder();

            holder.minutesText = itemView.findViewById(R.id.flip_wait_time_item_minutes_text);
            holder.upArrow = itemView.findViewById(R.id.flip_wait_time_item_up_arrow);
            holder.downArrow = itemView.findViewById(R.id.flip_wait_time_item_down_arrow);

            itemView.setTag(holder);
        }
        else {
            itemView = convertView;
            holder = (ViewHolder) itemView.getTag();
        }

        final Integer item = (Integer) getItem(position);

        if (item != null) {
            // Locale.US keeps the digits ASCII whatever the device locale is.
            holder.minutesText.setText(String.format(Locale.US, "%d", item));
        }

        // With three values, position 0 shows only the down arrow, position 1 shows both, and
        // position 2 shows only the up arrow.
        holder.downArrow.setVisibility(position + 1 < getCount() ? View.VISIBLE : View.GONE);
        holder.upArrow.setVisibility(position - 1 < 0 ? View.GONE : View.VISIBLE);

        return itemView;
    }

    private static class ViewHolder {
        TextView minutesText;
        ImageView upArrow;
        ImageView downArrow;
    }
}
