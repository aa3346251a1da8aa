/*
 * Screen showing one add-on product: it unwraps the product from the launching intent, binds it
 * together with the shared TridionConfig and a click listener into a data-bound layout, and sends
 * any product click to RoadblockActivity.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.items.AddOnsShoppingProductItem;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.misc.RoadblockActivity;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.databinding.AddOnsDetailBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

import org.parceler.Parcels;

public class AddOnsDetailActivity extends BaseNetworkActivity {

    /**
     * Ignores which product was clicked; every click opens RoadblockActivity with no extras.
     */
    ProductClickListener productListener = new ProductClickListener() {
        @Override
        public void onProductClicked(AddOnsShoppingProductItem product) {
            Intent intent = new Intent(AddOnsDetailActivity.this,
                    RoadblockActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public int getTitleType() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // Missing extras leave product null, which is then bound as is; otherwise the item is
        // unwrapped from the Parceler wrapper stored under "ADDONS_PRODUCT_ITEM".
        AddOnsShoppingProductItem product = extras == null ? null : Parcels.unwrap(extras.getParcelable(
                "ADDONS_PRODUCT_ITEM"));

        TridionConfig config = CartInventoryErrors.getTridionConfig();
        // DataBindingUtil.setContentView inflates and attaches the layout and returns its binding,
        // which the three setters then fill.
        AddOnsDetailBinding mAddOnsDetailBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_add_ons_detail);
        mAddOnsDetailBinding.setTridionConfig(config);
        mAddOnsDetailBinding.setProduct(product);
        mAddOnsDetailBinding.setDetailOptions(productListener);
    }

    /**
     * Implement this interface when a product is selected
     */
    public interface ProductClickListener {

        /**
         * Called when the product is selected
         * @param product the selected product
         */
        void onProductClicked(AddOnsShoppingProductItem product);
    }
}
