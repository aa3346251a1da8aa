/*
 * Feeds a spinner of saved addresses wrapped by two extra rows. Position 0 shows the select
 * prompt, positions 1 to n show the backing list's items shifted by one, and the last position is
 * an extra row. getCount adds the two rows, and both view methods map a position back to the list
 * with getItem(i - 1). The dropdown styles the last row as the add-address entry with a plus icon,
 * while the closed spinner shows the select prompt for both extra rows. Rows are recycled through
 * a holder stored in each view's tag.
 */
package com.talbeza.orlandoresort.controller.userinterface.checkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.address.AddressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.ImageTextItemBinding;

import java.util.List;

public class AddressSpinnerAdapter extends ArrayAdapter<AddressViewModel> {

    /**
     * Caches the label and icon views of an inflated row. It is stored as the row's tag, so a
     * recycled row skips the binding lookup.
     */
    static class AddressViewHolder {
        TextView label;
        ImageView icon;
    }

    /**
     * The layout passed to the superclass is not used for drawing, because getView and
     * getDropDownView both inflate their rows themselves.
     */
    public AddressSpinnerAdapter(Context context, List<AddressViewModel> addresses) {
        super(context, R.layout.item_add_address, addresses);
    }

    /**
     * Returns the index in the backing list, not the spinner row. With three addresses getCount()
     * is 5 and size is 3, so a match on the second address returns 1, which getDropDownView draws
     * at row 2. A null id, an empty list or no match gives -1.
     */
    public int findAddressPosition(String id) {
        int position = -1;
        if (id != null) {
            int size = getCount() - 2;
            for (int index = 0; index < size; ++index) {
                AddressViewModel model = getItem(index);
                if (model != null) {
                    if (id.equals(model.getAddressId())) {
                        position = index;
                        break;
                    }
                }
            }
        }
        return position;
    }

    @Override
    public int getCount() {
        return super.getCount() + 2; // extra rows for the select prompt and the add-address entry
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup parent) {
        View row;
        AddressViewHolder holder = null;

        if (view == null) {
            ImageTextItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_add_address, parent, false);
            row = binding.getRoot();

            holder = new AddressViewHolder();
            holder.label = binding.titleText;
            holder.icon = binding.iconImage;
            row.setTag(holder);
        } else {
            row = view;
            holder = (AddressViewHolder) view.getTag();
        }

        // The last row is tested before position 0. With an empty list getCount() is 2, so row 0
        // is the prompt and row 1 is the add-address entry.
        if (i == getCount() - 1) {
            holder.label.setText(CartInventoryErrors.getTridionConfig().getAddAddressLabel());
            holder.label.setTextColor(
                ContextCompat.getColor(row.getContext(), R.color.text_primary));
            holder.icon.setImageDrawable(
                ContextCompat.getDrawable(row.getContext(), R.drawable.plus_unfilled));
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            if (i == 0) {
                holder.label.setText(
                    CartInventoryErrors.getTridionConfig().getSelectLabel());
            } else {
                AddressViewModel model = getItem(i - 1);
                holder.label.setText(model != null ? model.toString() : null);
            }
            // Color and icon visibility are reset on every other row because a recycled view may
            // have last shown the add-address entry.
            holder.label.setTextColor(
                ContextCompat.getColor(row.getContext(), R.color.text_gray_darkest));
            holder.icon.setVisibility(View.GONE);
        }

        return row;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View row;
        AddressViewHolder holder = null;

        if (view == null) {
            ImageTextItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_add_address, viewGroup, false);
            row = binding.getRoot();

            holder = new AddressViewHolder();
            holder.label = binding.titleText;
            holder.icon = binding.iconImage;
            row.setTag(holder);
        } else {
            row = view;
            holder = (AddressViewHolder) view.getTag();
        }

        // The collapsed spinner shows the select prompt for both the prompt row and the
        // add-address row, so the add entry's own label never appears there.
        if (i == this.getCount() - 1 || i == 0) {
            holder.label.setText(CartInventoryErrors.getTridionConfig().getSelectLabel());
        } else {
            AddressViewModel model = this.getItem(i - 1);
            holder.label.setText(model != null ? model.toString() : null);
            holder.label.setTextColor(
                ContextCompat.getColor(row.getContext(), R.color.text_gray_darkest));
        }

        // Every row of the collapsed spinner shows the icon, using a fixed drawable resource id.
        holder.icon.setImageDrawable(
            ContextCompat.getDrawable(row.getContext(), 2131230980));
        holder.icon.setVisibility(View.VISIBLE);
        return row;
    }
}
