package com.talbeza.orlandoresort.controller.userinterface.detail.items;

import com.talbeza.hollywoodresort.R;
import com.solranex.coredatalayer.model.pointofinterest.DiningMenuLink;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * One row of a restaurant's menu links: the menu's title, opening its page on a tap.
 */
public class DiningMenuItemViewModel extends BaseBindingItem {

    /**
     * A tap on a menu row.
     */
    public interface DiningMenuItemClickListener extends ItemAdapter.Listener {
        void onMenuClicked(DiningMenuLink menu);
    }

    private final DiningMenuLink menu;

    public DiningMenuItemViewModel(DiningMenuLink menu) {
        this.menu = menu;
    }

    public DiningMenuLink getMenu() {
        return menu;
    }

    public String getMenuName() {
        return menu.getTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_dining_menu_link_item;
    }
}
