/*
 * Binds a PoiCardItemBaseObservable item and a SwimlaneCallback to one UPRPoiCardView inside a
 * FrameLayout, pushing text, flags, configs, image data and click handling onto the card. The item
 * is registered in observable slot 0, so each of its property notifications lands in
 * onChangeSwimlaneItem and sets one dirty bit. The callback is stored without registration, and
 * only setSwimlane marks it dirty. executeBindings takes and clears the bits, re-reads only the
 * getters whose mask matches, then calls only the matching card setters. A single property change
 * therefore touches one or two view calls rather than the whole card.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;
import com.solranex.globaldesign.model.BannerConfig;
import com.solranex.globaldesign.model.BubbleViewConfig;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.cardview.UPRPoiCardView;

public class PoiCardBinding2 extends AbstractSwimlaneBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout containerLayout;
    /**
     * This card view receives every bound value; the container only has its tag cleared.
     */
    private final UPRPoiCardView poiCardView;
    // Pending change bits; 0x20000 requests a full rebind
    private long mDirtyFlags = -1;

    public PoiCardBinding2(DataBindingComponent bindingComponent,
            View root) {
        // Two tagged views: element 0 is the FrameLayout root and element 1 is the card view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PoiCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item model only; the swimlane callback gets none.
        super(bindingComponent, root, 1
        );


        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.poiCardView = (UPRPoiCardView) bindings[1];
        this.poiCardView.setTag(null);

        setRootTag(root);
        // Full-rebind bit 0x20000 is part of every mask, so the first pass runs every setter,
        // using null, 0 or false when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough here, because 0x20000 alone matches every read and setter
                // mask.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the item model, and no other observable is registered.
            case 0 :
                return onChangeSwimlaneItem((PoiCardItemBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Bit map: 0x1 is _all or a new item, 0x4 description, 0x8 bubbleConfig, 0x10 displayName,
     * 0x20 sortOrder, 0x40 clickable, 0x80 highlighted, 0x100 ctaLabel, 0x200 ctaUrl, 0x400
     * imageUrl, 0x800 actionEnabled, 0x1000 caption, 0x2000 rating, 0x4000 title, 0x8000 visible,
     * 0x10000 bannerConfig. Bit 0x2 is reserved for setSwimlane. An unknown fieldId returns false
     * without touching the flags.
     */
    private boolean onChangeSwimlaneItem(PoiCardItemBaseObservable SwimlaneItem, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.description) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BindingIds.bubbleConfig) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BindingIds.displayName) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BindingIds.sortOrder) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BindingIds.clickable) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BindingIds.highlighted) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BindingIds.ctaLabel) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BindingIds.ctaUrl) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BindingIds.imageUrl) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BindingIds.actionEnabled) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BindingIds.caption) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rating) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.title) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.visible) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BindingIds.bannerConfig) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Two variables are accepted: BindingIds.swimlane for the callback and
        // BindingIds.viewModel for the item. Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (BindingIds.swimlane == variableId) {
            setSwimlane((SwimlaneCallback) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setSwimlaneItem((PoiCardItemBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSwimlane(SwimlaneCallback Swimlane) {
        // Stored without updateRegistration, so changes inside the callback are not observed. Bit
        // 0x2 appears only in the click-listener mask 0x20003, so a new callback rebinds click
        // listeners and nothing else.
        this.swimlaneViewModel = Swimlane;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.swimlane);
        super.requestRebind();
    }
    public void setSwimlaneItem(PoiCardItemBaseObservable SwimlaneItem) {
        // Moves the slot 0 listener to the new item, with null unregistering it. Bit 0x1 is in
        // every mask, so a new item refreshes the whole card.
        updateRegistration(0, SwimlaneItem);
        this.poiViewModel = SwimlaneItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so notifications that arrive mid-bind set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what the card receives for every field when the item
        // is null.
        java.lang.String poiViewModelLocateDescription = null;
        java.lang.String poiViewModelFavoriteDescription = null;
        java.lang.String poiViewModelFavoriteUrl = null;
        java.lang.String poiViewModelAdditionalInfo = null;
        java.lang.String poiViewModelDisplayName = null;
        java.lang.String poiViewModelImageUrl = null;
        BubbleViewConfig poiViewModelBubbleConfig = null;
        BannerConfig poiViewModelBannerConfig = null;
        java.lang.String poiViewModelTitle = null;
        int poiViewModelSortOrder = 0;
        int poiViewModelRating = 0;
        boolean poiViewModelHighlighted = false;
        SwimlaneCallback swimlaneViewModel = this.swimlaneViewModel;
        boolean poiViewModelVisible = false;
        boolean poiViewModelActionEnabled = false;
        boolean poiViewModelClickable = false;
        PoiCardItemBaseObservable poiViewModel = this.poiViewModel;

        // 0x3ffff covers all 18 bits and guards the reads. For example, a swimlane-only change
        // (0x2) enters this block but matches none of the inner masks, so no getter runs.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each inner mask is 0x20000 | 0x1 plus the property bit or bits feeding one setter.
            // Here caption (0x1000) feeds setLocateContentDesc.
            if ((dirtyFlags & 0x21001L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.locateDescription
                        poiViewModelLocateDescription = poiViewModel.getCaption();
                    }
            }
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.additionalInfo
                        poiViewModelAdditionalInfo = poiViewModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.actionEnabled
                        poiViewModelActionEnabled = poiViewModel.isActionEnabled();
                    }
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.sortOrder
                        poiViewModelSortOrder = poiViewModel.getSortOrder();
                    }
            }
            // imageUrl (0x400) and rating (0x2000) share one mask because loadCardImage takes
            // both. A rating change alone gives 0x2000 & 0x22401 != 0, so both values are read
            // again.
            if ((dirtyFlags & 0x22401L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.imageUrl
                        poiViewModelImageUrl = poiViewModel.getImageUrl();
                        // read poiViewModel.rating
                        poiViewModelRating = poiViewModel.getRating();
                    }
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.highlighted
                        poiViewModelHighlighted = poiViewModel.isHighlighted();
                    }
            }
            // ctaLabel (0x100) and ctaUrl (0x200) are read together because setFavoriteContentDesc
            // needs both.
            if ((dirtyFlags & 0x20301L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.favoriteDescription
                        poiViewModelFavoriteDescription = poiViewModel.getCtaLabel();
                        // read poiViewModel.favoriteUrl
                        poiViewModelFavoriteUrl = poiViewModel.getCtaUrl();
                    }
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.title
                        poiViewModelTitle = poiViewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.displayName
                        poiViewModelDisplayName = poiViewModel.getDisplayName();
                    }
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.bubbleConfig
                        poiViewModelBubbleConfig = poiViewModel.getBubbleConfig();
                    }
            }
            // bannerConfig uses bit 0x10000, giving 0x20000 | 0x10000 | 0x1 = 0x30001.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.bannerConfig
                        poiViewModelBannerConfig = poiViewModel.getBannerConfig();
                    }
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.visible
                        poiViewModelVisible = poiViewModel.isVisible();
                    }
            }
            if ((dirtyFlags & 0x20041L) != 0) {

                    if (poiViewModel != null) {
                        // read poiViewModel.clickable
                        poiViewModelClickable = poiViewModel.isClickable();
                    }
            }
        }
        // Each setter mask equals the mask of the read that feeds it, so a view call runs exactly
        // when its values were just re-read.
        if ((dirtyFlags & 0x20005L) != 0) {

            this.poiCardView.setAdditionalInfo(poiViewModelAdditionalInfo);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            UPRPoiCardView.setBubbleConfig(this.poiCardView, poiViewModelBubbleConfig);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            this.poiCardView.setDisplayNameText(poiViewModelDisplayName);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            this.poiCardView.setFavoriteDrawableRes(poiViewModelSortOrder);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            this.poiCardView.setFavoritesChecked(poiViewModelClickable);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            this.poiCardView.setFavoritesVisibility(poiViewModelHighlighted);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            this.poiCardView.setPoiClickable(poiViewModelActionEnabled);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            UPRPoiCardView.setLocateContentDesc(this.poiCardView, poiViewModelLocateDescription);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            this.poiCardView.setPoiHeaderText(poiViewModelTitle);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            this.poiCardView.setLocateVisibility(poiViewModelVisible);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.poiCardView.setBannerConfig(poiViewModelBannerConfig);
        }
        // This is the only call keyed to bit 0x2. It needs both the callback and the current item,
        // and either may be null here.
        if ((dirtyFlags & 0x20003L) != 0) {

            UPRPoiCardView.bindClickListeners(this.poiCardView, swimlaneViewModel, poiViewModel);
        }
        if ((dirtyFlags & 0x20301L) != 0) {

            UPRPoiCardView.setFavoriteContentDesc(this.poiCardView, poiViewModelFavoriteUrl, poiViewModelFavoriteDescription);
        }
        // Runs after an imageUrl, rating or item change, or on a full rebind, passing both values
        // in one call.
        if ((dirtyFlags & 0x22401L) != 0) {

            ViewExtensions.loadCardImage(this.poiCardView, poiViewModelImageUrl, poiViewModelRating);
        }
    }
}
