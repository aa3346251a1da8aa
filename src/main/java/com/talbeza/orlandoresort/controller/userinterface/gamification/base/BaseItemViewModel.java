package com.talbeza.orlandoresort.controller.userinterface.gamification.base;

import android.text.TextUtils;
import android.view.View;

import com.solranex.core.binding.BaseBindingItem;
import com.talbeza.orlandoresort.helper.GamificationTheme;

/**
 * Base of the gamification view models and list items: the colours of the area's theme, a
 * loading state, a description, and the notification state that the gamification screens show.
 * The theme may be null (a header built without one); every colour then reads 0.
 */
public abstract class BaseItemViewModel extends BaseBindingItem {

    protected final GamificationTheme theme;

    private boolean progressVisible;

    private String description;

    private int notificationCount;

    private String notificationTitle;

    private String status;

    protected BaseItemViewModel(GamificationTheme theme) {
        this.theme = theme;
    }

    /**
     * Items shown in a list name their layout; screen view models have none.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public boolean isTitleVisible() {
        return !TextUtils.isEmpty(getTitle());
    }

    public String getImageUrl() {
        return theme != null ? theme.getName() : null;
    }

    // Loading

    public void showLoading() {
        progressVisible = true;
        notifyChange();
    }

    public void hideLoading() {
        progressVisible = false;
        notifyChange();
    }

    public int getProgressVisibility() {
        return progressVisible ? View.VISIBLE : View.GONE;
    }

    public int getContentVisibility() {
        return progressVisible ? View.GONE : View.VISIBLE;
    }

    // Description

    public String getDescriptionText() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyChange();
    }

    // Notifications: the unlocked content not yet seen, and the last message of the area

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
        notifyChange();
    }

    public int getBadgeVisibility() {
        return notificationCount > 0 ? View.VISIBLE : View.GONE;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
        notifyChange();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyChange();
    }

    // Colours of the theme

    public int getTextColor() {
        return theme != null ? theme.getTextColor() : 0;
    }

    public int getBackgroundColor() {
        return theme != null ? theme.getPrimaryColor() : 0;
    }

    public int getBackground() {
        return theme != null ? theme.getTertiaryColor() : 0;
    }

    public int getAccentColor() {
        return theme != null ? theme.getAccentColor() : 0;
    }

    public int getRippleColor() {
        return theme != null ? theme.getAccentTranslucentColor() : 0;
    }

    public int getDividerColor() {
        return theme != null ? theme.getDividerColor() : 0;
    }

    public int getButtonColor() {
        return theme != null ? theme.getButtonColor() : 0;
    }

    public int getButtonTextColor() {
        return theme != null ? theme.getButtonTextColor() : 0;
    }

    public int getIconColor() {
        return theme != null ? theme.getIconColor() : 0;
    }

    public int getProgressColor() {
        return theme != null ? theme.getProgressColor() : 0;
    }

    public int getTintColor() {
        return theme != null ? theme.getHighlightAltColor() : 0;
    }

    public int getIndeterminateTintColor() {
        return getProgressColor();
    }

    /**
     * The border of an item follows its state (see getItemState).
     */
    public int getBorderColor() {
        return getItemState();
    }

    public int getSelectedColor() {
        return theme != null ? theme.getAccentTranslucentColor() : 0;
    }

    public int getDefaultColor() {
        return theme != null ? theme.getPrimaryColor() : 0;
    }

    // States of an answer, as the border colour that shows them

    public int getItemState() {
        return getDefaultState();
    }

    public int getDefaultState() {
        return theme != null ? theme.getAccentColor() : 0;
    }

    public int getNeutralState() {
        return theme != null ? theme.getMutedColor() : 0;
    }

    public int getSelectedState() {
        return theme != null ? theme.getHighlightColor() : 0;
    }

    public int getCorrectState() {
        return theme != null ? theme.getBorderColor() : 0;
    }

    public int getIncorrectState() {
        return theme != null ? theme.getStatusColor() : 0;
    }
}
