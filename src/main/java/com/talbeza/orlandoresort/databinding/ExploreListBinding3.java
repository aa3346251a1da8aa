/*
 * Binds an ExploreListViewModel to an explore list screen of eleven mapped views: a
 * favorites-empty panel (title, two message lines, character image), a no-results panel with two
 * texts, and a RecyclerView inside a SwipeRefreshLayout. The model is observed as local field 0.
 * onModelFieldChanged turns each property change it reports into one bit of mDirtyFlags, and
 * setViewModel and invalidateAll set bits too. executeBindings then takes and clears those bits
 * under the lock, re-reads only the model properties whose mask hits a set bit, and pushes them to
 * the views. Bit 0x2000 is the full-refresh bit and is part of every mask.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecorationAlt.StickyHeaderAdapterAlt;
import com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel;

/**
 * Adds four views to those held by ExploreListBinding2 and keeps its own dirty-bit state; the
 * viewModel field it writes is inherited.
 */
public class ExploreListBinding3 extends ExploreListBinding2 {

    /**
     * Both are null: this layout has no include entries to expand and no views that are located by
     * id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView noFavoritesMessageView;
    @NonNull
    private final android.widget.ImageView characterImageView;
    @NonNull
    private final android.widget.TextView favoritesTitleView;
    @NonNull
    private final android.widget.TextView noFavoritesMessagePart1View;
    // state
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated root into an array of 11 slots, indices 0 to 10, and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public ExploreListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ExploreListBinding3(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the number of observable local fields, since only the view model (id 0) is
        // registered. Slots 0, 7, 3, 6, 5, 2 and 1 become the superclass views in parameter order.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ScrollView) bindings[7]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
        // Clears the tag the layout put on each view for mapBindings to find it, so the tag is
        // null once mapping is done.
        this.frame.setTag(null);
        this.topScrollView.setTag(null);
        this.bottomScrollView.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Slots 4, 8, 9 and 10 are the views only this class binds.
        this.noFavoritesMessageView = (android.widget.TextView) bindings[10];
        this.noFavoritesMessageView.setTag(null);
        this.characterImageView = (android.widget.ImageView) bindings[4];
        this.characterImageView.setTag(null);
        this.favoritesTitleView = (android.widget.TextView) bindings[8];
        this.favoritesTitleView.setTag(null);
        this.noFavoritesMessagePart1View = (android.widget.TextView) bindings[9];
        this.noFavoritesMessagePart1View.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the -1 start value with just the full-refresh bit and schedules the first
        // executeBindings, which then writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do; this class holds no nested
        // bindings that would also need asking.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2000 alone already satisfies every mask in
            // executeBindings.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onModelFieldChanged((com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id from the model into one dirty bit, and returns true to report the change
     * as relevant. Id 0 means all properties changed and sets 0x1, which every mask contains. For
     * example, id 931 sets 0x4, which only mask 0x2005 contains, so only isRefreshing is re-read
     * and setRefreshing called. Unknown ids return false and leave the flags untouched.
     */
    private boolean onModelFieldChanged(com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1211) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 931) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1108) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 345) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 746) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 1117) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 742) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 743) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 1103) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 1118) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 1119) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.explore.list.ExploreListViewModel viewModel) {
        // Moves the field-0 listener from the previous model to the new one, or drops it when
        // viewModel is null, so onModelFieldChanged hears only the current model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so the next pass re-reads every property of the new model.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 283 changed, then schedules the rebind.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a change reported while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults stand when the model is null. A value whose bits are clear is never
        // written to a view, so its default does not matter.
        StickyHeaderAdapterAlt viewModelHeaderInterface = null;
        java.lang.String viewModelNoResultsSecondary = null;
        int viewModelEdgePadding = 0;
        com.solranex.core.binding.DiffAdapter viewModelDataBoundAdapter = null;
        boolean viewModelIsShowNoFavorites = false;
        java.lang.String viewModelShowFavoritesTitle = null;
        boolean viewModelIsShowList = false;
        int viewModelNonEdgePadding = 0;
        int viewModelCharacterDrawableForLocation = 0;
        boolean viewModelIsSwipeRefreshEnabled = false;
        java.lang.String viewModelShowNoFavoritesMessagePart1 = null;
        boolean viewModelShowListNot = false;
        java.lang.String viewModelNoResultsPrimary = null;
        ExploreListViewModel viewModel = this.viewModel;
        boolean viewModelShowNoFavoritesNot = false;
        java.lang.String viewModelShowNoFavoritesMessagePart2 = null;
        boolean viewModelIsRefreshing = false;

        // showList is read when the model, the full-refresh bit, or field bits 0x8 or 0x80 are
        // dirty. Bit 0x80 is included because the empty-state visibility below combines showList
        // with showNoFavorites.
        if ((dirtyFlags & 0x2089L) != 0) {
            // read viewModel.showList
            viewModelIsShowList = false;
            if (viewModel != null) {viewModelIsShowList = viewModel.isShowList();}
            // read !viewModel.showList
            viewModelShowListNot = !viewModelIsShowList;
            if((dirtyFlags & 0x2089L) != 0) {
                // 0x8000: !viewModel.showNoFavorites is needed as well
                if(viewModelShowListNot) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        if ((dirtyFlags & 0x2101L) != 0) {
            // read viewModel.noResultsPrimary
            viewModelNoResultsPrimary = viewModel != null ? viewModel.getNoResultsPrimary() : null;
        }

        // Mask 0x2001 has no single-property bit, so these two are refreshed only on a new model,
        // an all-properties notification (id 0) or a full refresh.
        if ((dirtyFlags & 0x2001L) != 0) {
            // read viewModel.characterDrawableForLocation()
            viewModelCharacterDrawableForLocation = viewModel != null ? viewModel.characterDrawableForLocation() : 0;
            // read viewModel.headerInterface
            viewModelHeaderInterface = viewModel != null ? viewModel.getHeaderInterface() : null;
        }
        // Both paddings are re-read when either field bit 0x20 or 0x40 is set, because
        // addEdgeDecoration below takes them together.
        if ((dirtyFlags & 0x2061L) != 0) {
            // read viewModel.nonEdgePadding
            viewModelNonEdgePadding = viewModel != null ? viewModel.getNonEdgePadding() : 0;
            // read viewModel.edgePadding
            viewModelEdgePadding = viewModel != null ? viewModel.getEdgePadding() : 0;
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            // read viewModel.showFavoritesTitle
            viewModelShowFavoritesTitle = viewModel != null ? viewModel.getShowFavoritesTitle() : null;
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            // read viewModel.isRefreshing
            viewModelIsRefreshing = viewModel != null ? viewModel.isRefreshing() : false;
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            // read viewModel.showNoFavorites
            viewModelIsShowNoFavorites = viewModel != null ? viewModel.isShowNoFavorites() : false;
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // read viewModel.noResultsSecondary
            viewModelNoResultsSecondary = viewModel != null ? viewModel.getNoResultsSecondary() : null;
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            // read viewModel.dataBoundAdapter
            viewModelDataBoundAdapter = viewModel != null ? viewModel.getDataBoundAdapter() : null;
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // read viewModel.showNoFavoritesMessagePart2
            viewModelShowNoFavoritesMessagePart2 = viewModel != null ? viewModel.getShowNoFavoritesMessagePart2() : null;
        }

        if ((dirtyFlags & 0x2801L) != 0) {
            // read viewModel.showNoFavoritesMessagePart1
            viewModelShowNoFavoritesMessagePart1 = viewModel != null ? viewModel.getShowNoFavoritesMessagePart1() : null;
        }
        if ((dirtyFlags & 0x2003L) != 0) {
            // read viewModel.isSwipeRefreshEnabled
            viewModelIsSwipeRefreshEnabled = viewModel != null ? viewModel.isSwipeRefreshEnabled() : false;
        }
        // Reached only with 0x8000 set above. It re-reads showNoFavorites even if the 0x2081 block
        // already did, then negates it for the empty state.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read viewModel.showNoFavorites
                if (viewModel != null) {viewModelIsShowNoFavorites = viewModel.isShowNoFavorites();}
                // read !viewModel.showNoFavorites
                viewModelShowNoFavoritesNot = !viewModelIsShowNoFavorites;
        }
        // !viewModel.showList ? !viewModel.showNoFavorites : false
        boolean viewModelShowEmptyState = (dirtyFlags & 0x2089L) != 0 && viewModelShowListNot ? viewModelShowNoFavoritesNot : false;
        // topScrollView follows showNoFavorites directly.
        if ((dirtyFlags & 0x2081L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.topScrollView, viewModelIsShowNoFavorites);
        }
        if ((dirtyFlags & 0x2089L) != 0) {
            // The bottom panel shows only when both the list and the favorites-empty message are
            // hidden. showList false and showNoFavorites false set 0x8000, and !false gives true,
            // so the panel is visible; showList true gives false, so it is hidden.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.bottomScrollView, viewModelShowEmptyState);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            // titleText receives noResultsSecondary and emptyText receives noResultsPrimary, both
            // through the app's Bindings.setText helper.
            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.titleText, viewModelNoResultsSecondary);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            com.talbeza.orlandoresort.view.binding.Bindings.setText(this.emptyText, viewModelNoResultsPrimary);
        }
        // The list and the swipe container share one visibility from showList. Mask 0x2009 leaves
        // out bit 0x80 because neither view depends on showNoFavorites.
        if ((dirtyFlags & 0x2009L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.recyclerView, viewModelIsShowList);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.refreshLayout, viewModelIsShowList);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            // A null model gives a null adapter here, which detaches any previous adapter from the
            // list.
            this.recyclerView.setAdapter(viewModelDataBoundAdapter);
        }
        if ((dirtyFlags & 0x2001L) != 0) {
            // Uses the two values read under the same 0x2001 mask above.
            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecorationForDiffUtils(this.recyclerView, viewModelHeaderInterface);
            com.talbeza.orlandoresort.view.binding.Bindings.srcCompat(this.characterImageView, viewModelCharacterDrawableForLocation);
        }
        if ((dirtyFlags & 0x2061L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.addEdgeDecoration(this.recyclerView,viewModelEdgePadding, viewModelNonEdgePadding);
        }
        // Enablement (bit 0x2) and the refreshing state (bit 0x4) are written under separate
        // masks, so a change to one never rewrites the other.
        if ((dirtyFlags & 0x2003L) != 0) {
            this.refreshLayout.setEnabled(viewModelIsSwipeRefreshEnabled);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            this.refreshLayout.setRefreshing(viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Part 2 is driven by bit 0x1000, which is why its mask is 0x3001.
            TextViewBindingAdapter.setText(this.noFavoritesMessageView, viewModelShowNoFavoritesMessagePart2);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.favoritesTitleView, viewModelShowFavoritesTitle);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.noFavoritesMessagePart1View, viewModelShowNoFavoritesMessagePart1);
        }
    }

}
