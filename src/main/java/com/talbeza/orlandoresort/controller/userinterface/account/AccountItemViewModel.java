package com.talbeza.orlandoresort.controller.userinterface.account;

import com.talbeza.hollywoodresort.R;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

/**
 * One row of the profile screen: an icon, a title, the stored value with its texts, and an action.
 */
public class AccountItemViewModel extends BaseBindingItem {

    /**
     * The action of a profile row, told which row by its account id.
     */
    public interface AccountActionHandler extends ItemAdapter.Listener {
        void onAccountSelected(String accountId);
    }

    private final String accountId;
    private final String title;
    private final int iconResId;
    private final String actionText;
    private String valueText;
    private String descriptionText;
    private String detailText;
    private String hintText;
    private String captionText;
    private String badgeText;

    public AccountItemViewModel(String accountId, String title, int iconResId, String actionText) {
        this.accountId = accountId;
        this.title = title;
        this.iconResId = iconResId;
        this.actionText = actionText;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getActionText() {
        return actionText;
    }

    public String getValueText() {
        return valueText;
    }

    public void setValueText(String valueText) {
        this.valueText = valueText;
        notifyPropertyChanged(500);
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
        notifyPropertyChanged(308);
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
        notifyPropertyChanged(307);
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        notifyPropertyChanged(499);
    }

    public String getCaptionText() {
        return captionText;
    }

    public void setCaptionText(String captionText) {
        this.captionText = captionText;
        notifyPropertyChanged(305);
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        notifyPropertyChanged(306);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_profile_edit;
    }
}
