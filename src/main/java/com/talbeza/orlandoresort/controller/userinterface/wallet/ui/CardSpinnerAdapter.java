/*
 * Spinner adapter that lists wallet cards followed by one extra "add card" row. The collapsed view
 * and the dropdown both come from createItemView. Card rows show HTML text built by the content
 * config for that card, with the icon hidden. The final row shows the configured add-card label in
 * the primary colour, with the icon visible.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.databinding.ImageTextBinding;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioCard;

import java.util.List;

public class CardSpinnerAdapter extends ArrayAdapter<WalletFolioCard> {
    private LayoutInflater inflater;

    public CardSpinnerAdapter(Context context,
        List<WalletFolioCard> objects) {
        super(context, R.layout.spinner_cell_payment_method_card,
            R.id.spinner_cell_add_new_card_textview,
            objects);

        this.inflater = LayoutInflater.from(context);
    }

    // One extra row at the end for the add-card entry
    @Override
    public int getCount() {
        // The extra row has no matching list item, so createItemView must handle position
        // getCount() - 1 without calling getItem.
        return super.getCount() + 1;
    }

    private View createItemView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new binding.
        ImageTextBinding view = DataBindingUtil.inflate(this.inflater, R.layout.spinner_cell_payment_method_card, parent, false);

        if (position == this.getCount() - 1) {

            view.labelText.setText(CartInventoryErrors.getTridionConfig().getAddCardLabel());
            view.labelText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_primary));
            view.iconImage.setVisibility(View.VISIBLE);

        } else {
            // If getItem returns null, the row keeps the inflated layout's defaults.
            WalletFolioCard object = this.getItem(position);
            if (object !=null) {
               String html = TridionContentProvider.getTridionData().getTridionConfig().getCardTextForCard(object);
                view.labelText.setText(Html.fromHtml(html));
                view.labelText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_gray_darkest));
                view.iconImage.setVisibility(View.INVISIBLE);
            }
        }

        return view.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.createItemView(position, convertView, parent);
    }
}
