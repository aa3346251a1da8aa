/*
 * Holds the notification list for the notifications screen. It owns an item adapter that the
 * layout binds through getAdapter, and filterNotifications rebuilds that adapter's items from the
 * repository's unlocked content. Each kept card is wrapped in a NotificationItem that shares this
 * model's theme, and taps reach the listener handed to the item adapter.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.notifications;

import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.base.BaseItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks2;
import com.talbeza.orlandoresort.helper.GamificationTheme;
import com.talbeza.orlandoresort.model.gamification.ContentCard;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The Notifications ViewModel
 */
public final class GameNotificationsAdapter extends BaseItemViewModel {

    /**
     * Populates the RecyclerView with the list of unlocked Notifications
     */
    private ItemAdapter bindingAdapter;
    private GamificationTheme resourceHelper;

    GameNotificationsAdapter(GamificationCallbacks2 notificationListener,
                             GamificationTheme theme) {
        super(theme);
        resourceHelper = theme;
        this.bindingAdapter = new ItemAdapter(notificationListener);
    }

    /**
     * Order the list by ascending priorityOrder.
     */
    private static int compareByPriority(ContentCard contentCard, ContentCard contentCard2) {
        // Subtraction gives a negative, zero or positive result, so priorities 3, 1, 2 sort to 1,
        // 2, 3.
        return contentCard.getPriorityOrder() - contentCard2.getPriorityOrder();
    }

    public RecyclerView.Adapter getAdapter() {
        return bindingAdapter;
    }

    void filterNotifications(Map<String, ContentCard> contentCardMapByContentId,
                             String notificationOrder) {
        // Copies the map's values into a list, because map values have no order that can be sorted
        // in place.
        List<ContentCard> contentCardList = new ArrayList<>(contentCardMapByContentId.values());
        Collections.sort(contentCardList,
                (contentCard, contentCard2) -> compareByPriority(contentCard, contentCard2));
        // Clears first so repeated calls from onResume replace the list instead of appending to
        // it.
        bindingAdapter.clearItems();
        for (ContentCard notification : contentCardList) {
            // Only cards whose link url equals the given value are kept; when none match, the list
            // stays empty.
            if (notification.getLinkUrl().equals(notificationOrder)) {
                NotificationItem notificationItem = new NotificationItem(notification, resourceHelper);
                bindingAdapter.addItem(notificationItem);
            }
        }
    }
}
