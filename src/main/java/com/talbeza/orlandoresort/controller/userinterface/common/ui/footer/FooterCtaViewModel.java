/*
 * Describes one footer call-to-action item. Style, icon, title and subtitle are fixed at
 * construction, while the background colour starts as the white detail background and can be
 * changed later with a binding notification.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.ui.footer;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class FooterCtaViewModel extends BaseBindingItem {
    private int icon;
    private String title;
    private String subtitle;
    private int style;
    private int backgroundColor;

    public FooterCtaViewModel(int style, int icon, String title, String subtitle) {
        this.style = style;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        backgroundColor = R.color.detail_background_white;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_footer_cta;
    }

    public String getTitle() {
        return title;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getIcon() {
        return icon;
    }

    public int getStyle() {
        return style;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setBackgroundColor(int backgroundColor) {
        // The only notifying setter, so the background colour is the only value bound views pick
        // up a change to after binding.
        this.backgroundColor = backgroundColor;
        notifyPropertyChanged(267);
    }
}
