package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.content.Context;
import android.net.Uri;
import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreFooterItem;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiBadgeHelper;
import com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertItemData;
import com.solranex.coredatalayer.model.alert.AlertTags;
import com.solranex.coredatalayer.model.alert.AlertType;
import com.solranex.uprlocalization.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.parceler.Parcel;

import timber.log.Timber;

/**
 * Data bound view model for an item in the alerts list.
 */
@Parcel
public class AlertItem extends BaseBindingItem {
    /**
     * Shared by all instances: maps an alert type value to its section header string resource, and
     * is filled on the first lookup.
     */
    private static SparseIntArray sAlertHeaderStringResIdMap;
    String alertId;
    int alertTypeId;
    String displayName;
    String imageUrl;
    String interval;

    /**
     * The supplementary POI info.
     */
    WaitTimeBadgeViewModel waitTimeBadge = new WaitTimeBadgeViewModel();
    AlertEntity alertEntity;
    boolean selected;

    /**
     * Expects the alerts to be sorted by type and inserts a section header in between the alerts
     * wherever the type changes.
     *
     * @param alertItems An already sorted (by alert type) list of alerts.
     * @param context    the context
     * @return A list of list items including the alerts and the section headers (no footer)
     */
    public static List<BaseBindingItem> addHeaders(List<AlertItem> alertItems, Context context) {

        // An empty input gives an empty list. Unsorted input gives repeated headers, e.g. types
        // wait, show, wait yield three headers.
        List<BaseBindingItem> ret = new ArrayList<>();

        // not a header string resource, so the first alert always gets a header
        int lastTypeHeaderRes = -1;

        // iterate over each, adding section headers upon transitioning to a new type
        for (AlertItem item : alertItems) {
            int alertHeaderStringResId = getAlertHeaderStringResId(item.getAlertTypeId());
            // Unknown types map to the wait-time header, so one following wait-time alerts joins
            // that section without a new header.
            if (alertHeaderStringResId != lastTypeHeaderRes) {
                // transitioning to a new type, insert header
                ret.add(new PoiSectionHeader(context.getString(alertHeaderStringResId), ContextCompat.getColor(context, R.color.poi_list_section_header_background_gray)));

                lastTypeHeaderRes = alertHeaderStringResId;
            }

            ret.add(item);
        }

        return ret;
    }

    /**
     * Converts the list of alert item api (from server) data into list of alert item that the alerts list UI uses.
     */
    public static List<AlertItem> fromDataList(List<AlertItemData> alertItemDataList, Context context, String cloudinaryHeaderImageSize, Set<String> selectedAlerts, LocalizedStrings localizedStrings) {
        // let's re-map the alert item data to the item view model so that the UI can also do its job
        List<AlertItem> alertViewModels = new ArrayList<>();
        // A null input list gives an empty result.
        if (alertItemDataList != null) {
            // Besides the basic data, the badge and the interval shown next to the POI title are
            // set up depending on the alert type.
            for (AlertItemData item : alertItemDataList) {
                AlertItem alertViewModel = new AlertItem();

                alertViewModel.waitTimeBadge = PoiBadgeHelper.createWaitTimeBadgeViewModel(localizedStrings);

                Integer alertType = item.getAlertTypeId();
                Integer poiType = item.getPoiTypeId();

                // Let's re-map the alert item data to the item view model so that the UI can use
                // it
                String alertId = item.getAlertIdString();
                String displayName = item.getDisplayName();
                String imageUrl = item.getThumbnailImageUrl();

                alertViewModel.alertId = alertId;
                // item.getAlertTypeId() must not be null; unboxing it into the int field throws
                // otherwise.
                alertViewModel.alertTypeId = alertType;
                // A null name is stored as "" so the bound view never gets null.
                if (displayName == null) {
                    displayName = "";
                }
                alertViewModel.displayName = displayName;
                // selectedAlerts must not be null. It sets the initial selected flag by alert id.
                alertViewModel.selected = selectedAlerts.contains(item.getAlertIdString());

                alertViewModel.alertEntity = new AlertEntity("", alertType,
                        item.getPoiId(), item.getPoiName(), item.getShowTime(),
                        item.getNotifyMinBefore(), item.getNotifyThresholdInMin(), item.getCreatedDateInMillis());

                // Wait-time and ride-open alerts get the ride badge and a threshold or opening
                // interval. Show-time alerts get the show badge and a minutes-before interval. Any
                // other type gets no tag or badge setup, and its interval stays null.
                if (alertType == AlertType.WAIT_TIME.getValue()) {
                    alertViewModel.alertEntity.setAlertIdString(AlertTags.INSTANCE.waitTimeTag(item.getPoiId()));
                    updatePoiCircleBadge(alertViewModel, item, context, localizedStrings);
                } else if (alertType == AlertType.RIDE_OPEN.getValue()) {
                    alertViewModel.alertEntity.setAlertIdString(AlertTags.INSTANCE.rideOpenTag(item.getPoiId()));
                    updatePoiCircleBadge(alertViewModel, item, context, localizedStrings);
                } else if (alertType == AlertType.SHOW_TIME.getValue()) {
                    alertViewModel.alertEntity.setAlertIdString(AlertTags.INSTANCE.showTimeTag(item.getPoiId(), item.getShowTime()));

                    String showTime = item.getShowTime();
                    Integer notifyMinBefore = item.getNotifyMinBefore();
                    String notifyMinBeforeString = null;

                    if (notifyMinBefore != null) {
                        notifyMinBeforeString = AlertNotificationHelper.getIntervalLabel(context.getResources(), notifyMinBefore);
                    }

                    if (notifyMinBeforeString != null) {
                        // Locale.US keeps the upper-casing independent of the device locale, e.g.
                        // the Turkish dotted i.
                        alertViewModel.interval = notifyMinBeforeString.toUpperCase(Locale.US);
                    } else {
                        alertViewModel.interval = "";
                    }

                    PoiBadgeHelper.bindShowCircleBadgeModel(context, alertViewModel.getWaitTimeBadge(), item.getVirtualLineEnabled(), poiType, showTime, Locale.forLanguageTag(localizedStrings.getCurrentLocale()));
                }

                // The image URL is only used when the POI badge is not shown.
                if (!alertViewModel.getWaitTimeBadge().isShowCircleBadgeRootLayout()) {
                    Uri uri = null;
                    // A parse failure is logged and the item is still added.
                    try {
                        uri = Uri.parse(imageUrl);
                    } catch (Exception e) {
                        Timber.e(e, "bindView: invalid image URL: %s", imageUrl);
                    }

                    if (uri != null) {
                        alertViewModel.imageUrl = uri.buildUpon().appendQueryParameter("imageSize", cloudinaryHeaderImageSize).build().toString();
                    }
                }

                alertViewModels.add(alertViewModel);
            }
        }

        return alertViewModels;
    }

    /**
     * Unknown type values fall back to the wait-time header.
     */
    private static int getAlertHeaderStringResId(int alertTypeInt) {
        // lazy init
        if (sAlertHeaderStringResIdMap == null) {
            sAlertHeaderStringResIdMap = new SparseIntArray();

            sAlertHeaderStringResIdMap.put(AlertType.WAIT_TIME.getValue(), R.string.alerts_list_header_wait_time);
            sAlertHeaderStringResIdMap.put(AlertType.RIDE_OPEN.getValue(), R.string.alerts_list_header_ride_opening);
            sAlertHeaderStringResIdMap.put(AlertType.SHOW_TIME.getValue(), R.string.alerts_list_header_shows);
        }

        return sAlertHeaderStringResIdMap.get(alertTypeInt, R.string.alerts_list_header_wait_time);
    }

    public static BaseBindingItem getFooter(Context context) {
        return new ExploreFooterItem(context.getString(R.string.alerts_list_alert_reset_message));
    }

    /**
     * Sets the interval only for wait-time and ride-open alerts. A null ride-priority-access flag
     * counts as false.
     */
    private static void updatePoiCircleBadge(final AlertItem alertItemViewModel, AlertItemData item, Context context, LocalizedStrings localizedStrings) {
        final Integer notifyThreshold = item.getNotifyThresholdInMin();
        final Integer waitTime = item.getWaitTime();
        final boolean wasRidePriorityAccessEnabled = item.getRecurringWaitTime() != null ? item.getRecurringWaitTime() : false;

        if (item.getAlertTypeId() == AlertType.WAIT_TIME.getValue()) {
            // setting up the interval string shown below the POI title in the alerts list screen
            alertItemViewModel.interval = context.getString(R.string.alerts_list_wait_time_threshold, notifyThreshold);
        } else if (item.getAlertTypeId() == AlertType.RIDE_OPEN.getValue()) {
            // setting up the interval string shown below the POI title in the alerts list screen
            alertItemViewModel.interval = context.getString(R.string.alerts_list_when_ride_opens);
        }

        // setting up the ride badge
        String opensAtTime = item.getOpensAt();
        PoiBadgeHelper.bindRideCircleBadgeModel(alertItemViewModel.getWaitTimeBadge(), item.getVirtualLineEnabled(), context, waitTime, wasRidePriorityAccessEnabled, opensAtTime, localizedStrings);
    }

    public AlertEntity getAlertEntity() {
        return alertEntity;
    }

    public String getAlertId() {
        return alertId;
    }

    public int getAlertTypeId() {
        return alertTypeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_alert_item;
    }

    public String getInterval() {
        return interval;
    }

    public WaitTimeBadgeViewModel getWaitTimeBadge() {
        return waitTimeBadge;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this item's flag; AlertsListViewModel keeps its own set of selected ids, which
     * must be updated separately.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }
}
