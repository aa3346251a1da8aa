/*
 * Holds the data-bound state of the alerts list screen: the list rows (alerts plus headers and
 * footer), the ids of the selected alerts and two visibility flags. setItems replaces mItems and
 * pushes the same rows into the ItemAdapter. Row events go to the adapter's listener, callback,
 * which forwards them to actionCallback when one is set. headerInterface answers sticky-header
 * queries from mItems. Selection is kept both on each AlertItem and in mSelectedAlertIds.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.parceler.Parcel;

@Parcel
public class AlertsListViewModel extends BaseObservable {
    AlertItemListener callback = new AlertItemListener() {
        @Override
        public void onAlertSelected(AlertItem item) {
            if (actionCallback != null) {
                actionCallback.onAlertSelected(item);
            }
        }

        @Override
        public boolean isAlertRemovable(AlertItem item) {
            // With no actionCallback set, every alert counts as removable.
            return actionCallback == null || actionCallback.isAlertRemovable(item);
        }
    };
    private StickyHeaderDecoration.StickyHeaderAdapter headerInterface = new StickyHeaderDecoration.StickyHeaderAdapter() {

        @Override
        public boolean isHeaderPosition(int pos) {
            return getItem(pos) instanceof PoiSectionHeader;
        }

        // Walks back to the nearest header at or before position: with rows [header, a, b, header,
        // c], position 2 gives 0 and position 4 gives 3. If no header is found it stops at 0.
        // position must be within mItems.
        @Override
        public int getSectionForPosition(int position) {
            while (!isHeaderPosition(position)) {
                position--;
                if (position < 0) {
                    position = 0;
                    break;
                }
            }
            return position;
        }

        @Override
        public BaseBindingItem getItem(int position) {
            return mItems.get(position);
        }
    };
    private List<BaseBindingItem> mItems = new ArrayList<>();
    /**
     * Selection is tracked by alert id, so it survives setItems loading new rows that carry the
     * same ids.
     */
    Set<String> mSelectedAlertIds = new HashSet<>();

    private ItemAdapter dataBoundAdapter;
    private AlertItemListener actionCallback;

    boolean showAlerts;
    boolean showNoAlerts;

    public AlertsListViewModel() {
        // The adapter starts with no rows; setItems fills it later.
        setDataBoundAdapter(new ItemAdapter(callback, mItems.toArray()));
    }

    private void setDataBoundAdapter(ItemAdapter adapter) {
        dataBoundAdapter = adapter;
        notifyPropertyChanged(284);
    }

    private void update() {
        if(dataBoundAdapter != null) {
            dataBoundAdapter.replaceItems(mItems.toArray());
        }
    }

    public void clear() {
        mItems.clear();
        if(dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
        }
    }

    /**
     * The set is cleared first, and the loop then resets the selected flag on every AlertItem so
     * that bound views update.
     */
    public void deselectAllItems() {
        mSelectedAlertIds.clear();
        for (int i = 0; i < mItems.size(); i++) {
            setItemSelected(i, false);
        }
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public StickyHeaderDecoration.StickyHeaderAdapter getHeaderInterface() {
        return headerInterface;
    }

    public Set<String> getSelectedItemIds() {
        return mSelectedAlertIds;
    }

    /**
     * Ids with no matching row in mItems are left out, and only alert rows are checked.
     */
    public List<AlertItem> getSelectedItems() {
        List<AlertItem> selectedItems = new ArrayList<>();
        for (BaseBindingItem item : mItems) {
            if (item instanceof AlertItem) {
                AlertItem alert = (AlertItem) item;
                String alertId = alert.getAlertId();
                if (mSelectedAlertIds.contains(alertId)) {
                    selectedItems.add(alert);
                }
            }
        }
        return selectedItems;
    }

    public boolean isShowAlerts() {
        return showAlerts;
    }

    public boolean isShowNoAlerts() {
        return showNoAlerts;
    }

    public void setActionCallback(AlertItemListener actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setItemSelected(int index, boolean selected) {
        BaseBindingItem listItem = mItems.get(index);

        // the headers and the footer are list items too, so only alert items are selected
        if (listItem instanceof AlertItem) {
            AlertItem alert = (AlertItem) listItem;
            alert.setSelected(selected);
            // Keeps the id set in step with the item's own flag.
            setItemSelected(alert.getAlertId(), selected);
        }
    }

    public void setItemSelected(String alertId, boolean selected) {
        if (selected) {
            mSelectedAlertIds.add(alertId);
        } else {
            mSelectedAlertIds.remove(alertId);
        }
    }

    public void setItems(List<BaseBindingItem> items) {
        // clear empties both mItems and the adapter before the new rows are copied in and passed
        // on with replaceItems; the selected ids are left unchanged.
        clear();
        mItems.addAll(items);
        update();
    }

    public void setShowAlerts(boolean showAlerts) {
        this.showAlerts = showAlerts;
        notifyPropertyChanged(1071);
    }

    public void setShowNoAlerts(boolean showNoAlerts) {
        this.showNoAlerts = showNoAlerts;
        notifyPropertyChanged(1116);
    }
}
