/*
 * A list item carrying one footer text, bound to the view_explore_list_footer layout and made
 * parcelable by the @Parcel annotation.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

import org.parceler.Parcel;

@Parcel
public class ExploreFooterItem extends BaseBindingItem {
    /**
     * Package-private so the parcel code in this package reads and writes it directly.
     */
    String text;

    // Empty constructor for parceler.
    public ExploreFooterItem() {
    }

    public ExploreFooterItem(String text) {
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_explore_list_footer;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
