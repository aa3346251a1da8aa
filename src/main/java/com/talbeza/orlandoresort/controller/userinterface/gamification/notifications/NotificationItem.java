/*
 * Wraps one content card as a notification row for data binding, copying the fields it shows at
 * construction and rendering them with the item_game_notification layout.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.notifications;

import android.text.TextUtils;
import android.view.View;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ContentCard;

/**
 * Represents an individual Notification item
 */
public final class NotificationItem extends BaseItemViewModel {
    private String type;
    private String body;
    private String caption;
    private String date;
    private String title;
    private boolean read;

    NotificationItem(ContentCard contentCard,
                     GamificationTheme theme) {
        super(theme);
        bindContent(contentCard);
    }

    /**
     * Values are read once here, so later changes to the card do not reach the row. Body holds the
     * card's link content id, caption its link type, date its subtitle and read its enabled flag.
     */
    private void bindContent(ContentCard contentCard) {
        this.type = contentCard.getActivationTextType();
        this.body = contentCard.getLinkContentId(); // linkContentID
        this.caption = contentCard.getLinkType();
        this.date = contentCard.getSubtitle();
        this.title = contentCard.getTitle();
        this.read = contentCard.isEnabled();
    }

    public boolean isRead() {
        return read;
    }

    public String getBody() {
        return body;
    }

    public int getIconResId() {
        // Title blocks use the same icon as every other notification.
        "titleBlock".equals(type);
        // Every notification gets the unlock drawable, whatever its type.
        return R.drawable.ic_unlock;
    }

    public String getCaption() {
        return caption;
    }

    public int getCaptionVisibility() {
        // The caption row is hidden when either the body or the caption is null or empty, so a
        // link type without a body is never shown.
        return TextUtils.isEmpty(body) || TextUtils.isEmpty(caption) ?
                View.GONE : View.VISIBLE;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_game_notification;
    }

    public String getTitle() {
        return title;
    }
}
