/*
 * Holds the observable state of one footer button shown as a bound list item: label, background,
 * content and text colours, icon, enabled flag, and an analytics name fixed at construction. The
 * defaults give a blue button shape with white content and primary-colour text. Each setter stores
 * its value and notifies data binding under its own property id, so only the affected binding
 * refreshes.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.ui.footer;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;

public class FooterButtonViewModel extends BaseBindingItem {

    private String label;
    private int backgroundRes;
    private int contentColor;
    private int textColor;
    private int iconRes;
    private boolean enabled;
    private String analyticsName;

    public FooterButtonViewModel(boolean enabled, String analyticsName) {
        this.analyticsName = analyticsName;
        // The defaults are assigned directly without notifications, and only the enabled flag goes
        // through its notifying setter. Label and icon stay null and zero until their setters run.
        initDefaults();
        setEnabled(enabled);
    }

    private void initDefaults() {
        backgroundRes = R.drawable.shape_wallet_button_blue;
        contentColor = R.color.button_white;
        textColor = R.color.primary;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_footer_button;
    }

    public String getLabel() {
        return label;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getContentColor() {
        return contentColor;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        notifyPropertyChanged(97);
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
        notifyPropertyChanged(104);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(365);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyPropertyChanged(1236);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        notifyPropertyChanged(470);
    }

    public void setLabel(String label) {
        this.label = label;
        notifyPropertyChanged(611);
    }
}
