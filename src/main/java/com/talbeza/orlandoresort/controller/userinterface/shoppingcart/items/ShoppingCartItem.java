/*
 * Base for every cart row: on bind it fetches the shared TridionConfig once per item, caches it,
 * and passes it to the row's binding so each layout can format prices and labels.
 */
package com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.BindingViewHolder;
import com.solranex.core.binding.ItemBinder;

public abstract class ShoppingCartItem extends BaseBindingItem implements ItemBinder {

    private TridionConfig tridionConfig;

    @Override
    public void bind(BindingViewHolder holder) {
        if (tridionConfig == null) {
            tridionConfig = CartInventoryErrors.getTridionConfig();
        }
        // A null holder or binding skips the variable, but the config stays cached for the next
        // bind.
        if (holder != null && holder.getBinding() != null) {
            holder.getBinding().setVariable(1309, tridionConfig);
        }
    }
}
