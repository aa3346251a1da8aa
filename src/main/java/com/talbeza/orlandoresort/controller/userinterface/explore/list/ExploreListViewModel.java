/*
 * Backs the explore list through data binding: it owns the DiffAdapter that receives list items,
 * plus observable flags and texts for the list, the no-favorites message, the no-results texts,
 * the footer, paddings and swipe-to-refresh state. Each setter stores its value and calls
 * notifyPropertyChanged with a fixed id so bound views re-read the matching getter. The
 * headerInterface object answers sticky-header queries by reading items from that same adapter, so
 * it always follows whichever adapter setPoiAdapterAndCallback installed last. Only the plain
 * fields are parceled; the adapter and header helper come from construction.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore.list;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecorationAlt.StickyHeaderAdapterAlt;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.IdentifiableBindingItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ExploreListViewModel extends BaseObservable {

    /**
     * Only assigned in setPoiAdapterAndCallback, which the constructor calls, so it is never null
     * after construction; it is left out of parceling.
     */
    private DiffAdapter dataBoundAdapter;
    boolean showList;
    boolean showNoFavorites;
    boolean swipeRefreshEnabled;
    boolean refreshing;
    String noResultsPrimary;
    String noResultsSecondary;
    String footer;
    String showNoFavoritesMessagePart1;
    String showNoFavoritesMessagePart2;
    String showFavoritesTitle;
    int edgePadding;
    int nonEdgePadding;

    /**
     * Starts with no footer, the list shown, the no-favorites message hidden, not refreshing, and
     * an adapter with a null listener; a caller that needs a listener calls
     * setPoiAdapterAndCallback again, which swaps in a new adapter.
     */
    public ExploreListViewModel() {
        setFooter(null);
        setShowList(true);
        setShowNoFavorites(false);
        setRefreshing(false);
        setPoiAdapterAndCallback(null);
    }

    /**
     * Forwards the list to the current adapter; items submitted here are not carried over if
     * setPoiAdapterAndCallback later replaces that adapter.
     */
    public void submitItems(List<IdentifiableBindingItem> items) {
        dataBoundAdapter.submitList(items);
    }

    public int characterDrawableForLocation() {
        // Hands AppConfig.resolve a provider that supplies R.drawable.ic_tv_blank and returns
        // whatever resolve produces from it.
        return AppConfig.resolve(new ValueProvider<Integer>() {

            @Override
            public Integer getValue() {
                return R.drawable.ic_tv_blank;
            }
        });
    }

    @Bindable
    public DiffAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    @Bindable
    public int getEdgePadding() {
        return edgePadding;
    }

    public void setEdgePadding(int edgePadding) {
        this.edgePadding = edgePadding;
        notifyPropertyChanged(345);
    }

    @Bindable
    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
        notifyPropertyChanged(433);
    }

    @Bindable
    public StickyHeaderAdapterAlt getHeaderInterface() {
        return headerInterface;
    }

    @Bindable
    public String getNoResultsPrimary() {
        return noResultsPrimary;
    }

    public void setNoResultsPrimary(String noResultsPrimary) {
        this.noResultsPrimary = noResultsPrimary;
        notifyPropertyChanged(742);
    }

    @Bindable
    public String getNoResultsSecondary() {
        return noResultsSecondary;
    }

    public void setNoResultsSecondary(String noResultsSecondary) {
        this.noResultsSecondary = noResultsSecondary;
        notifyPropertyChanged(743);
    }

    @Bindable
    public int getNonEdgePadding() {
        return nonEdgePadding;
    }

    public void setNonEdgePadding(int nonEdgePadding) {
        this.nonEdgePadding = nonEdgePadding;
        notifyPropertyChanged(746);
    }

    public void setPoiAdapterAndCallback(DiffAdapter.DiffListener diffListener) {
        // Builds a new adapter rather than changing the old one's listener, so items submitted to
        // the previous adapter are not carried over, and bound views are told to fetch the new
        // adapter.
        this.dataBoundAdapter = new DiffAdapter(diffListener);
        notifyPropertyChanged(284);
    }

    @Bindable
    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        notifyPropertyChanged(931);
    }

    @Bindable
    public String getShowFavoritesTitle() {
        return showFavoritesTitle;
    }

    public void setShowFavoritesTitle(String showFavoritesTitle) {
        this.showFavoritesTitle = showFavoritesTitle;
        notifyPropertyChanged(1103);
    }

    @Bindable
    public boolean isShowList() {
        return showList;
    }

    public void setShowList(boolean showList) {
        this.showList = showList;
        notifyPropertyChanged(1108);
    }

    @Bindable
    public boolean isShowNoFavorites() {
        return showNoFavorites;
    }

    public void setShowNoFavorites(boolean showNoFavorites) {
        this.showNoFavorites = showNoFavorites;
        notifyPropertyChanged(1117);
    }

    @Bindable
    public String getShowNoFavoritesMessagePart1() {
        return showNoFavoritesMessagePart1;
    }

    public void setShowNoFavoritesMessagePart1(String showNoFavoritesMessagePart1) {
        this.showNoFavoritesMessagePart1 = showNoFavoritesMessagePart1;
        notifyPropertyChanged(1118);
    }

    @Bindable
    public String getShowNoFavoritesMessagePart2() {
        return showNoFavoritesMessagePart2;
    }

    public void setShowNoFavoritesMessagePart2(String showNoFavoritesMessagePart2) {
        this.showNoFavoritesMessagePart2 = showNoFavoritesMessagePart2;
        notifyPropertyChanged(1119);
    }

    @Bindable
    public boolean isSwipeRefreshEnabled() {
        return swipeRefreshEnabled;
    }

    public void setSwipeRefreshEnabled(boolean swipeRefreshEnabled) {
        this.swipeRefreshEnabled = swipeRefreshEnabled;
        notifyPropertyChanged(1211);
    }

    // Returns the postion of the section list that is the header for the section for a given
// item position.
    private StickyHeaderAdapterAlt headerInterface = new StickyHeaderAdapterAlt() {

        /*  It will return position of nearest header element above the passed-in element.

        So if your list looks like this (H: header, E: element, others are not relevant here):
        H
        E
        E
        H
        E
        H

        getSectionForPosition(0) == 0; // nearest header element above is the H in pos. 0
        getSectionForPosition(1) == 0; // nearest header element above is the H in pos. 0
        getSectionForPosition(2) == 0; // nearest header element above is the H in pos. 0
        getSectionForPosition(3) == 3; // nearest header element above is the H in pos. 3
        getSectionForPosition(4) == 3; //  nearest header element above is the H in pos. 3
        getSectionForPosition(5) == 5; //  nearest header element above is the H in pos. 5
         */
        @Override
        public int getSectionForPosition(int itemPosition) {
            // sectionPosition stays 0 when the walk runs past the top, so a position with no
            // header above it reports section 0; for E, E, H the call for position 1 checks 1 and
            // 0, steps to -1 and returns 0.
            int sectionPosition = 0;
            boolean keepGoing;
            do {
                keepGoing = !isHeaderPosition(itemPosition);
                if (keepGoing) {
                    // The bound check comes right after the decrement, so isHeaderPosition is
                    // never called with a negative index.
                    itemPosition--;
                    if (itemPosition < 0) {
                        sectionPosition = 0;
                        keepGoing = false;
                    }
                } else {
                    sectionPosition = itemPosition;
                }
            } while (keepGoing);
            return sectionPosition;
        }

        // Returns true if the position is that of a header item.
        @Override
        public boolean isHeaderPosition(int position) {
            // Reads the item straight from the adapter; instanceof is false for null, so a null
            // item counts as not a header.
            IdentifiableBindingItem item = ExploreListViewModel.this.dataBoundAdapter.getItemAt(position);
            return item instanceof ExploreHeaderItem;
        }

        @Override
        public IdentifiableBindingItem getItem(int pos) {
            // Gives the sticky header code the raw adapter item, indexed the same way as
            // isHeaderPosition.
            return ExploreListViewModel.this.dataBoundAdapter.getItemAt(pos);
        }
    };
}
