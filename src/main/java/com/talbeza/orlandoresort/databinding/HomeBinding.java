/*
 * Binds a QuickLinksObservable home handler to a home screen whose layout nests two included
 * bindings: a TwoTextBinding in headerContainer and an ItemDetailBinding in overlayFrame. It also
 * feeds two RecyclerViews, a caption and the overlay's visibility. Four local fields can report
 * changes: the handler, the QuickLinkObservable fetched from it during binding, and the two
 * included bindings; onFieldChange sends each to its own handler and dirty bit. executeBindings
 * re-reads handler properties by mask, re-registers the fetched observable and passes it to the
 * header binding. It finishes by running both included bindings, so one pass updates the whole
 * tree; bit 0x800 is the full-refresh bit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.home.QuickLinksObservable;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.baseobservable.QuickLinkObservable;

/**
 * Holds only the root ConstraintLayout and its own dirty bits; the other views and the homeHandler
 * field are inherited from HomeFragmentBinding.
 */
public class HomeBinding extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // state
    private long mDirtyFlags = -1L;

    static {
        // Fourteen slots, one per binding index; only indices 1 and 3 carry include entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        final String[] parkHours =
                { "layout_park_hours_container" };
        final String[] quickLinks =
                { "upr_quick_link_view" };
    // Index 1, headerContainer, includes layout_park_hours_container, whose binding lands at index
    // 6 and becomes sectionView. Index 3, overlayFrame, includes upr_quick_link_view at index 7,
    // which becomes headerBinding.
    sIncludes.setIncludes(1, parkHours
        , new int[]{6}
        , new int[]{
            R.layout.layout_park_hours_container
        });
    sIncludes.setIncludes(3, quickLinks, new int[]{7}, new int[]{R.layout.upr_quick_link_view});

        // Views without bindings that are still found by id, at indices 8 to 13, so the superclass
        // can keep references to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.fragment_home_viewpager_container, 9);
        sViewsWithIds.put(R.id.iv_home_hero_image, 10);
        sViewsWithIds.put(R.id.fragment_home_viewpager, 11);
        sViewsWithIds.put(R.id.fragment_home_dot_layout, 12);
        sViewsWithIds.put(R.id.footer_list_divider, 13);
    }

    /**
     * mapBindings fills a 14-slot array and expands the two includes into their own binding
     * objects in slots 6 and 7.
     */
    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeBinding(@NonNull DataBindingComponent bindingComponent,
                        @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the local field count, matching the four cases of onFieldChange.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.talbeza.orlandoresort.view.viewpager.JazzyViewPager) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (com.talbeza.orlandoresort.databinding.TwoTextBinding) bindings[6]
                , (com.solranex.globaldesign.databinding.ItemDetailBinding) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.headerContainer.setTag(null);
        this.overlayFrame.setTag(null);
        // Slot 0 is the root layout, which only this class keeps.
        mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Slots 6 and 7 hold bindings, not views, so instead of clearing a tag each one is marked
        // as contained in this binding.
        setContainedBinding(this.sectionView);
        setContainedBinding(this.headerBinding);
        this.firstRecycler.setTag(null);
        this.secondRecycler.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings is what runs
        // it.
        if (this.sectionView.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, then invalidates both included bindings as well, so
            // one call forces a complete redraw of the nested layouts.
            mDirtyFlags = 2048L;
        }
        this.sectionView.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the handler and its fetched observable. Ids 2 and 3 are the included
        // bindings, and each of their handlers accepts only field id 0.
        switch (localFieldId) {
            case 0:
                return onHomeModelChanged((com.talbeza.orlandoresort.controller.userinterface.home.QuickLinksObservable) object, fieldId);
            case 1:
                return onObservableChanged((com.solranex.globaldesign.baseobservable.QuickLinkObservable) object, fieldId);
            case 2:
                return onParkHoursChanged((com.talbeza.orlandoresort.databinding.TwoTextBinding) object, fieldId);
            case 3:
                return onQuickLinkChanged((com.solranex.globaldesign.databinding.ItemDetailBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Maps handler property ids to bits 0x10 through 0x400; id 0 sets 0x1, which every mask
     * contains. For example, id 918 sets 0x20, and only mask 0x821 contains it, so just
     * linksVisible is re-read and the caption's visibility updated.
     */
    private boolean onHomeModelChanged(com.talbeza.orlandoresort.controller.userinterface.home.QuickLinksObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 917) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 918) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 919) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 1209) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 345) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 746) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 440) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 on the fetched QuickLinkObservable sets 0x2, which only mask 0x803 contains, so the
     * header binding is handed the observable again.
     */
    private boolean onObservableChanged(com.solranex.globaldesign.baseobservable.QuickLinkObservable object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x4 and 0x8 appear in no mask of executeBindings. They only mark this binding pending;
     * the included bindings are then run through the executeBindingsOn calls at the end of the
     * pass.
     */
    private boolean onParkHoursChanged(com.talbeza.orlandoresort.databinding.TwoTextBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuickLinkChanged(com.solranex.globaldesign.databinding.ItemDetailBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is accepted, and it is routed to setHomeHandler.
        if (283 == variableId) {
            setHomeHandler((com.talbeza.orlandoresort.controller.userinterface.home.QuickLinksObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeHandler(@Nullable com.talbeza.orlandoresort.controller.userinterface.home.QuickLinksObservable homeHandler) {
        // Moves the field-0 listener to the new handler, then sets 0x1 so every handler-derived
        // value is recomputed on the next pass.
        updateRegistration(0, homeHandler);
        this.homeHandler = homeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock, so changes that arrive while views are being
        // written set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        DiffAdapter viewModelQuickLinkItem = null;
        int viewModelNonEdgePadding = 0;
        com.solranex.globaldesign.baseobservable.QuickLinkObservable quickLinkObservable = null;
        boolean viewModelIsLinksVisible = false;
        java.lang.String viewModelHeaderText = null;
        int viewModelEdgePadding = 0;
        ItemAdapter viewModelSwimLaneAdapter = null;
        QuickLinksObservable viewModel = homeHandler;
        boolean viewModelIsContainerVisible = false;

        if ((dirtyFlags & 0xc01L) != 0) {
        // read viewModel.quickLinkItem
                    viewModelQuickLinkItem = viewModel != null ? viewModel.getQuickLinkItem() : null;

        }
        if ((dirtyFlags & 0x821L) != 0) {
        // read viewModel.linksVisible
                    viewModelIsLinksVisible = viewModel != null ? viewModel.getLinksVisible() : false;

        }
        // Mask 0xb01 covers bits 0x100 and 0x200, so a change to either padding re-reads both for
        // addEdgeDecoration.
        if ((dirtyFlags & 0xb01L) != 0) {
        // read viewModel.nonEdgePadding
                    viewModelNonEdgePadding = viewModel != null ? viewModel.getNonEdgePadding() : 0;
        // read viewModel.edgePadding
                    viewModelEdgePadding = viewModel != null ? viewModel.getEdgePadding() : 0;

        }
        if ((dirtyFlags & 0x881L) != 0) {
        // read viewModel.swimLaneAdapter
                    viewModelSwimLaneAdapter = viewModel != null ? viewModel.getSwimLaneAdapter() : null;

        }
        if ((dirtyFlags & 0x841L) != 0) {
        // read viewModel.isContainerVisible
                    viewModelIsContainerVisible = viewModel != null ? viewModel.getContainerVisible() : false;

        }
        // The result of getQuickLinkAdapter is registered as local field 1 each time this block
        // runs. Passing null when the handler is null releases the earlier registration.
        if ((dirtyFlags & 0x803L) != 0) {
            quickLinkObservable = viewModel != null ? viewModel.getQuickLinkAdapter() : null;
            updateRegistration(1, quickLinkObservable);
        }
        if ((dirtyFlags & 0x811L) != 0) {
        // read viewModel.headerText
                    viewModelHeaderText = viewModel != null ? viewModel.getHeaderText() : null;

        }
        if ((dirtyFlags & 0x841L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.overlayFrame, viewModelIsContainerVisible);
        }
        if ((dirtyFlags & 0x803L) != 0) {
            // The header binding gets the same observable this binding just registered, so its own
            // pass at the end shows current data.
            this.headerBinding.setData(quickLinkObservable);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.firstRecycler.setAdapter(viewModelQuickLinkItem);
        }
        // Depends on no handler value, so the divider decoration is added only on a full refresh
        // and not each time the handler changes.
        if ((dirtyFlags & 0x800L) != 0) {
            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecorationForEachItem(this.firstRecycler, AppCompatResources.getDrawable(this.firstRecycler.getContext(), R.drawable.shape_divider_gray));
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.secondRecycler.setAdapter(viewModelSwimLaneAdapter);
        }
        if ((dirtyFlags & 0xb01L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.addEdgeDecoration(this.secondRecycler, viewModelEdgePadding, viewModelNonEdgePadding);
        }
        // Caption text (0x10) and caption visibility (0x20) have separate masks, so either can
        // change without rewriting the other.
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelHeaderText);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.captionText, viewModelIsLinksVisible);
        }
        // Runs after setData, so the included bindings bind with the values set earlier in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.sectionView);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

}
