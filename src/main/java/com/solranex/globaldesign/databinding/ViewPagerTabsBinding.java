/*
 * Binds a ConstraintLayout root, and the UPRViewPagerWithTabs inside it, to a
 * UprViewPagerWithTabsBaseObservable view model. setViewModel and the property callbacks only
 * record dirty bits under the object's lock. executeBindings later swaps the bits out and reads
 * the affected getters. It pushes padding onto the root layout, and tab names, font, colors,
 * adapter, initial tab and a click callback onto the pager. Each property owns one bit from 0x2 to
 * 0x1000, while 0x1 (model replaced) and 0x2000 (full rebind) appear in every mask, so either one
 * refreshes everything.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BR;

public class ViewPagerTabsBinding extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds= null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.solranex.globaldesign.view.viewpager.UPRViewPagerWithTabs viewPager;

    // bit 0x1: view model replaced, 0x2..0x1000: changed properties, 0x2000: full rebind
    private long dirtyFlags = -1;
    public ViewPagerTabsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root layout and index 1 is the pager, matching the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (com.solranex.globaldesign.view.viewpager.UPRViewPagerWithTabs) bindings[1];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Sets bit 0x2000, replacing the initial -1, so the first executeBindings pushes every
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, because 0x2000 already appears in each mask tested in
            // executeBindings.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a property change, a new model or a full rebind,
            // counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and other ids return false. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable ViewModel) {
        // Registers the listener under local field id 0. onFieldChange() dispatches on that same id, so the
        // two must stay in step.
        updateRegistration(0, ViewModel);
        // pagerModel is the field executeBindings reads, so it is assigned before the rebind is
        // requested.
        this.pagerModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the model, even with null, refreshes all
            // properties.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModel((com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModel(com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable ViewModel, int fieldId) {
        // BR._all is treated like a replaced model. Each recognised fieldId ORs in its own bit and
        // returns true. An unknown fieldId returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.paddingRight) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.paddingTop) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.paddingBottom) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.paddingLeft) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.calendarClickCallback) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.initialTab) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.unselectedTabTextColor) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.selectedTabTextColor) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.tabFont) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.tabNames) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.indicatorColor) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.viewPagerAdapter) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so changes arriving during the view
        // updates set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<java.lang.String> tabNames = null;
        int paddingLeft = 0;
        androidx.recyclerview.widget.RecyclerView.Adapter viewPagerAdapter = null;
        int initialTab = 0;
        com.solranex.globaldesign.baseobservable.callback.CalendarCallback calendarClickCallback = null;
        java.lang.Integer unselectedTabTextColor = null;
        java.lang.String tabFont = null;
        // With no model, every local keeps its 0 or null default, and those defaults are pushed to
        // the views.
        com.solranex.globaldesign.baseobservable.viewpager.UprViewPagerWithTabsBaseObservable viewModel = pagerModel;
        java.lang.Integer selectedTabTextColor = null;
        java.lang.Integer tabIndicatorColor = null;
        int paddingRight = 0;
        int paddingBottom = 0;
        int paddingTop = 0;

        // 0x201f is the four padding bits (0x2 to 0x10) plus 0x1 and 0x2000. The left and right
        // values come from getPaddingStart and getPaddingEnd.
        if ((dirtyFlags & 0x201fL) != 0) {
            if (viewModel != null) {
                paddingLeft = viewModel.getPaddingStart();
                paddingRight = viewModel.getPaddingEnd();
                paddingBottom = viewModel.getPaddingBottom();
                paddingTop = viewModel.getPaddingTop();
            }
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            if (viewModel != null) {
                tabNames = viewModel.getTabNames();
            }
        }
        // The adapter is re-read only for bit 0x1000, a new model or a full rebind.
        if ((dirtyFlags & 0x3001L) != 0) {
            if (viewModel != null) {
                viewPagerAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            if (viewModel != null) {
                initialTab = viewModel.getInitialTab();
            }
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            if (viewModel != null) {
                calendarClickCallback = viewModel.getGdsClickListener();
            }
        }
        // 0x2981 combines the unselectedTabTextColor (0x80), selectedTabTextColor (0x100) and
        // indicatorColor (0x800) bits. A change to any one of them re-reads and re-applies all
        // three colors together. Example: an indicatorColor change sets 0x800, and 0x800 & 0x2981
        // is non-zero.
        if ((dirtyFlags & 0x2981L) != 0) {
            if (viewModel != null) {
                unselectedTabTextColor = viewModel.getTabTextColorInt();
                selectedTabTextColor = viewModel.getSelectedTabTextColorInt();
                tabIndicatorColor = viewModel.getSelectedTabIndicatorColorInt();
            }
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            if (viewModel != null) {
                tabFont = viewModel.getTabFont();
            }
        }
        // Values go to setPaddingRatios in left, right, top, bottom order.
        if ((dirtyFlags & 0x201fL) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setPaddingRatios(this.rootLayout, paddingLeft, paddingRight, paddingTop, paddingBottom);
        }
        // View writes run in a fixed order: initial tab, font, tab names, adapter, colors, then
        // the selection callback.
        if ((dirtyFlags & 0x2041L) != 0) {
            this.viewPager.setInitialTab(initialTab);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            this.viewPager.setTabFont(tabFont);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            this.viewPager.setTabNames(tabNames);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            this.viewPager.setViewPagerAdapter(viewPagerAdapter);
        }
        if ((dirtyFlags & 0x2981L) != 0) {
            com.solranex.globaldesign.view.viewpager.UPRViewPagerWithTabs.applyTabColors(this.viewPager, unselectedTabTextColor, selectedTabTextColor, tabIndicatorColor);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            // bindTabSelection receives the current model as well as the callback, and the model
            // may be null when none is set.
            com.solranex.globaldesign.util.ViewExtensions.bindTabSelection(this.viewPager, calendarClickCallback, viewModel);
        }
    }
}
