/*
 * Observable list item whose layout is always MAIN_LAYOUT_ID; TitleItemBinding reads its title
 * into the text view.
 */
package com.solranex.core.binding.viewmodel;

import com.solranex.core.LayoutResources;
import com.solranex.core.binding.BaseBindingItem;

public final class TitledViewModel extends BaseBindingItem {

    private String title;

    @Override
    public int getLayoutId() {
        return LayoutResources.MAIN_LAYOUT_ID;
    }

    public final String getTitle() {
        return title;
    }
}
