/*
 * Binds the home screen to a HomeBindingState model: a title with its own visibility, an overlay,
 * two RecyclerViews with adapters and edge padding, and an included quick-link layout fed from the
 * model's state object. setHomeViewModel or a property notification from the model, its state
 * object or the include sets bits in mDirtyFlags. executeBindings takes a snapshot of those bits
 * and rereads only the getters whose mask matches. It then pushes each value to its view and
 * finally runs the include's own bindings. Each property has one bit, and bit 0x400 (initial
 * binding) is part of every mask, so invalidateAll refreshes everything.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

public class HomeFragmentBindingImpl extends HomeScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the include under slot 2 is placed in slot 5, slots 6 to 11 come from view
        // ids, and slots 0, 1, 3 and 4 are found through binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[] {"upr_quick_link_view"}, new int[] {5}, new int[] {R.layout.upr_quick_link_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_scroll_view, 6);
        sViewsWithIds.put(R.id.fragment_home_viewpager_container, 7);
        sViewsWithIds.put(R.id.fragment_home_hero_image, 8);
        sViewsWithIds.put(R.id.fragment_home_viewpager, 9);
        sViewsWithIds.put(R.id.fragment_home_dot_layout, 10);
        sViewsWithIds.put(R.id.footerListTopDivider, 11);
    }

    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the quick-link state object, 1 is the view model and 2
        // is the included layout, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.talbeza.orlandoresort.view.viewpager.JazzyViewPager) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (com.solranex.globaldesign.databinding.ItemDetailBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.overlayLayout.setTag(null);
        // Links the include as a child so its rebind requests go through this binding.
        setContainedBinding(this.includedLayout);
        this.footerLayout.setTag(null);
        this.listView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x400, which every mask in executeBindings contains, so
                // the next pass refreshes every view and adds the divider decoration again.
                mDirtyFlags = 0x400L;
        }
        // The include is invalidated as well, so its own views are also redone.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setHomeViewModel((com.talbeza.orlandoresort.controller.userinterface.home.HomeBindingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeViewModel(com.talbeza.orlandoresort.controller.userinterface.home.HomeBindingState HomeViewModel) {
        // Observes the new model under local id 1 and drops the listener on the previous one, so
        // its notifications reach onChangeHomeViewModel.
        updateRegistration(1, HomeViewModel);
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            // Bit 0x2 is in every model-derived mask, so a new model makes the next pass reread
            // all of its getters.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding under the same id that setVariable matches.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickLink((com.solranex.globaldesign.baseobservable.QuickLinkObservable) object, fieldId);
            case 1 :
                return onChangeHomeViewModel((com.talbeza.orlandoresort.controller.userinterface.home.HomeBindingState) object, fieldId);
            case 2 :
                return onChangeIncludedLayout((com.solranex.globaldesign.databinding.ItemDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickLink(com.solranex.globaldesign.baseobservable.QuickLinkObservable QuickLink, int fieldId) {
        // Only a whole-object change counts; bit 0x1 leads to getState being reread and passed to
        // the include through setData.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModel(com.talbeza.orlandoresort.controller.userinterface.home.HomeBindingState HomeViewModel, int fieldId) {
        // Each model property id sets one bit that selects only the views depending on it.
        // Example: id 918 sets 0x10, which matches mask 0x412 but not 0x582, so the next pass
        // rereads isLoading and updates titleText visibility while leaving padding alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 917) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 918) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 919) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1209) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 345) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 746) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 434) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.solranex.globaldesign.databinding.ItemDetailBinding IncludedLayout, int fieldId) {
        // Bit 0x4 is in none of the masks in executeBindings, so this change only leads to the
        // include running its own pending bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; bits set by another thread after this point are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model every derived value keeps its default (false, 0 or null), and those
        // defaults are still pushed to the views.
        com.talbeza.orlandoresort.controller.userinterface.home.HomeBindingState homeViewModel = this.mHomeViewModel;
        boolean homeViewShowProgress = false;
        boolean homeListProgressVisibility = false;
        int homePadding = 0;
        com.solranex.globaldesign.baseobservable.QuickLinkObservable quickLinkobj = null;
        com.solranex.core.binding.ItemAdapter homeViewHeader = null;
        com.solranex.core.binding.DiffAdapter homeViewBinding = null;
        java.lang.String homeViewTitle = null;
        int homeEdgePadding = 0;

        // 0x7fb is every bit except 0x4, so the model is read only when something other than the
        // include changed.
        if ((dirtyFlags & 0x7fbL) != 0) {
                if ((dirtyFlags & 0x412L) != 0 && homeViewModel != null) {
                        homeListProgressVisibility = homeViewModel.isLoading();
                }
                if ((dirtyFlags & 0x582L) != 0 && homeViewModel != null) {
                        homePadding = homeViewModel.getNonEdgePadding();
                        homeEdgePadding = homeViewModel.getEdgePadding();
                }
                if ((dirtyFlags & 0x442L) != 0 && homeViewModel != null) {
                        homeViewHeader = homeViewModel.getHeader();
                }
                // Unlike the other reads, this block runs even for a null model;
                // updateRegistration then gets null and stops observing the previous state object.
                if ((dirtyFlags & 0x403L) != 0) {
                    quickLinkobj = homeViewModel != null ? homeViewModel.getState() : null;
                    // Observes the state object under local id 0 and replaces any earlier
                    // registration, so its notifications land in onChangeQuickLink.
                    updateRegistration(0, quickLinkobj);
                }
                if ((dirtyFlags & 0x602L) != 0 && homeViewModel != null) {
                        homeViewBinding = homeViewModel.getBinding();
                }
                if ((dirtyFlags & 0x422L) != 0 && homeViewModel != null) {
                        homeViewShowProgress = homeViewModel.isVisible();
                }
                if ((dirtyFlags & 0x40aL) != 0 && homeViewModel != null) {
                        homeViewTitle = homeViewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {
                this.recyclerView.setAdapter(homeViewBinding);
        }
        // Only the initial-binding bit leads here, that is, after construction and after
        // invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
                com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecorationForEachItem(this.recyclerView, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.recyclerView.getContext(), R.drawable.shape_divider_gray));
        }
        if ((dirtyFlags & 0x422L) != 0) {
                com.solranex.globaldesign.util.ViewExtensions.setVisible(this.overlayLayout, homeViewShowProgress);
        }
        if ((dirtyFlags & 0x403L) != 0) {
                this.includedLayout.setData(quickLinkobj);
        }
        if ((dirtyFlags & 0x442L) != 0) {
                this.listView.setAdapter(homeViewHeader);
        }
        if ((dirtyFlags & 0x582L) != 0) {
                // Both paddings come from one read, so a change to either property (bit 0x80 or
                // 0x100) reapplies both.
                com.solranex.globaldesign.util.ViewExtensions.addEdgeDecoration(this.listView, homeEdgePadding, homePadding);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, homeViewTitle);
        }
        if ((dirtyFlags & 0x412L) != 0) {
                // The same TextView takes its text from getTitle and its visibility from
                // isLoading; each is refreshed on its own bit.
                com.solranex.globaldesign.util.ViewExtensions.setVisible(this.titleText, homeListProgressVisibility);
        }
        // Runs after setData in this pass, so the include binds the state object it was just
        // given.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeViewModel.getState()
        flag 1 (0x2L): homeViewModel
        flag 2 (0x4L): includedLayout
        flag 3 (0x8L): homeViewModel.getTitle()
        flag 4 (0x10L): homeViewModel.isLoading()
        flag 5 (0x20L): homeViewModel.isVisible()
        flag 6 (0x40L): homeViewModel.getHeader()
        flag 7 (0x80L): homeViewModel padding
        flag 8 (0x100L): homeViewModel padding
        flag 9 (0x200L): homeViewModel.getBinding()
        flag 10 (0x400L): initial binding
    flag mapping end*/
}
