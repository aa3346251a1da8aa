/*
 * Backs a search results list for data binding. It keeps the current rows, results and section
 * headers alike, in mItems and mirrors them into an ItemAdapter. It also exposes a sticky-header
 * adapter that finds section headers in that same list. Item selections reach the adapter through
 * the inner callback, which forwards them to the current actionCallback or drops them if none is
 * set. Rows should change through setItems, because the adapter only sees a copied array taken by
 * update.
 */
package com.talbeza.orlandoresort.controller.userinterface.search;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SearchViewModel extends BaseObservable {
    @SuppressWarnings("WeakerAccess")
    boolean showResults;

    @SuppressWarnings("WeakerAccess")
    List<BaseBindingItem> mItems = new ArrayList<>();

    @SuppressWarnings("WeakerAccess")
    SearchItemCallback callback = new SearchItemCallback() {
        @Override
        public void onItemSelected(SearchResultItem item) {
            if (actionCallback != null) {
                actionCallback.onItemSelected(item);
            }
        }
    };

    private SearchItemCallback actionCallback;
    private ItemAdapter dataBoundAdapter;
    private StickyHeaderDecoration.StickyHeaderAdapter headerInterface = new StickyHeaderDecoration.StickyHeaderAdapter() {
        @Override
        public boolean isHeaderPosition(int pos) {
            // Throws for a position outside mItems, since getItem calls List.get directly.
            return (getItem(pos) instanceof PoiSectionHeader);
        }

        @Override
        public int getSectionForPosition(int itemPosition) {
            // walk back to the nearest header, or 0 if there is none
            int position = itemPosition;
            while (!isHeaderPosition(position)) {
                // Example: rows [header, a, b, header, c] give section 0 for position 2 and
                // section 3 for position 4.
                if (--position < 0) {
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


    public SearchViewModel() {
        // mItems is still empty here, so the adapter starts with no rows.
        setDataBoundAdapter(new ItemAdapter(callback, mItems.toArray()));
    }

    private void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        notifyPropertyChanged(284);
    }

    private void update() {
        if (dataBoundAdapter != null) {
            // toArray copies the list, so the adapter holds a snapshot until the next update.
            dataBoundAdapter.replaceItems(mItems.toArray());
        }
    }

    public void clear() {
        mItems.clear();
        if (dataBoundAdapter != null) {
            dataBoundAdapter.clearItems();
        }
    }


    //region getters/setters for data binding
    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public StickyHeaderDecoration.StickyHeaderAdapter getHeaderInterface() {
        return headerInterface;
    }

    public boolean isShowResults() {
        return showResults;
    }

    public void setActionCallback(SearchItemCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Replaces all rows: clear empties both the list and the adapter, then the new rows are copied
     * in and pushed to the adapter.
     */
    public void setItems(List<BaseBindingItem> searchItems) {
        clear();
        mItems.addAll(searchItems);
        update();
    }

    public void setShowResults(boolean showResults) {
        this.showResults = showResults;
        // the results list's binding shows or hides the list on this property's change
        notifyPropertyChanged(1126);
    }
    //endregion
}
