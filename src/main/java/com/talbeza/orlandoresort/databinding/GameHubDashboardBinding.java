/*
 * Binds a game dashboard: a scroll view with a gradient background, two RecyclerViews with
 * adapters and edge padding, a title, and an included header layout. DashboardGamesObservable
 * feeds the lists, colours, padding and title. GHHeaderObservable is only handed on to the
 * included header binding. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings clears those bits under the lock, calls only the getters whose masks
 * match, updates the views, and finally runs the header binding's pending bindings.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.DashboardGamesObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class GameHubDashboardBinding extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; header_gh_landing is included inside slot 1, the ConstraintLayout, and its
        // binding lands in slot 5, which the constructor passes up as the DashboardBinding2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1
            , new String[] {"header_gh_landing"}
            , new int[] {5}
            , new int[] {R.layout.header_gh_landing});
        sViewsWithIds = null;
    }

    // views
    private final NestedScrollView scrollView;
    private final ConstraintLayout contentLayout;

    /**
     * Bits: 1 header state, 2 header layout binding, 4 dashboard object, 8 through 1024 one per
     * tracked property, 2048 full rebind. It starts as all ones until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public GameHubDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GameHubDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
                , (DashboardBinding2) bindings[5]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
        );
        // Marks the included header binding as contained in this one, so its rebind requests are
        // routed through this binding.
        this.setContainedBinding(this.includedBinding);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.title.setTag(null);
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
        // A pending change in the header binding also counts, since executeBindings ends by
        // running it.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is in every mask executeBindings tests, so this one bit forces a complete pass;
            // the header binding is invalidated as well.
            mDirtyFlags = 2048L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((GHHeaderObservable) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((DashboardBinding2) object, fieldId);
            case 2 :
                return onChangeDashboard((DashboardGamesObservable) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed bindable property; each one marks its own dirty flag
    private boolean onChangeDashboard(DashboardGamesObservable Dashboard, int fieldId) {
        // fieldId 0 marks bit 4, which is in every dashboard mask, so a whole-object change calls
        // every dashboard getter again. Ids 103 and 100 share the colour mask 2076, so a change to
        // either re-reads both colours.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
            case 103: { // background color
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
            case 100: { // background color
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
            case 1176: { // header adapter
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            }
            case 345: { // padding
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
            }
            case 746: { // padding
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return true;
            }
            case 458: { // title
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return true;
            }
            case 459: { // title visibility
                synchronized (this) {
                    mDirtyFlags |= 512L;
                }
                return true;
            }
            case 457: { // adapter
                synchronized (this) {
                    mDirtyFlags |= 1024L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderLayout(DashboardBinding2 HeaderLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeader(GHHeaderObservable Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 498 feeds setDashboardState with a GHHeaderObservable and 283 feeds
        // setDashboardCallbacks with a DashboardGamesObservable; any other id returns false.
        if (498 == variableId) {
            setDashboardState((GHHeaderObservable) value);
        } else if (283 == variableId) {
            setDashboardCallbacks((DashboardGamesObservable) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDashboardCallbacks(DashboardGamesObservable DashboardCallbacks) {
        // Points slot 2 at the new dashboard object, so its property changes arrive in
        // onChangeDashboard.
        updateRegistration(2, DashboardCallbacks);
        this.dashboardCallbacks = DashboardCallbacks;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setDashboardState(GHHeaderObservable DashboardState) {
        // Points slot 0 at the header state; its changes set bit 1, and mask 2049 hands it to the
        // header binding.
        updateRegistration(0, DashboardState);
        this.dashboardState = DashboardState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        GHHeaderObservable dashboardState = this.dashboardState;
        DashboardGamesObservable dashboard = this.dashboardCallbacks;
        int dashboardEdgePadding = 0;
        String dashboardBackgroundEndColor = null;
        String dashboardBackgroundStartColor = null;
        boolean dashboardTitleIsVisible = false;
        ItemAdapter dashboardTimedAdapter = null;
        int dashboardNonEdgePadding = 0;
        String dashboardTitle = null;
        DiffAdapter dashboardAllAdapter = null;

        // 4092 is every bit from 4 through 2048, leaving out the header-only bits 1 and 2, so a
        // header change alone calls no dashboard getter.
        if ((dirtyFlags & 4092L) != 0) {
            // Both colours are read under one mask because applyGradient takes the start and end
            // colour in a single call; the two paddings below are read together for the same
            // reason.
            if ((dirtyFlags & 2076L) != 0 && dashboard != null) {
                dashboardBackgroundEndColor = dashboard.getBackgroundEndColor();
                dashboardBackgroundStartColor = dashboard.getBackgroundStartColor();
            }
            if ((dirtyFlags & 2244L) != 0 && dashboard != null) {
                dashboardNonEdgePadding = dashboard.getNonEdgePadding();
                dashboardEdgePadding = dashboard.getEdgePadding();
            }
            if ((dirtyFlags & 2308L) != 0 && dashboard != null) {
                dashboardTitle = dashboard.getGamesListHeader();
            }
            if ((dirtyFlags & 2084L) != 0 && dashboard != null) {
                dashboardTimedAdapter = dashboard.getTopSection();
            }
            if ((dirtyFlags & 3076L) != 0 && dashboard != null) {
                dashboardAllAdapter = dashboard.getGamesSection();
            }
            if ((dirtyFlags & 2564L) != 0 && dashboard != null) {
                dashboardTitleIsVisible = dashboard.isVisible();
            }
        }
        // 2049 = 2048|1: only a full rebind or a new header state reaches the included binding.
        if ((dirtyFlags & 2049L) != 0) {
            this.includedBinding.setDashboardViewModel(dashboardState);
        }
        if ((dirtyFlags & 2076L) != 0) {
                    DashboardGamesObservable.applyGradient(this.scrollView, dashboardBackgroundStartColor, dashboardBackgroundEndColor);
        }
        if ((dirtyFlags & 3076L) != 0) {

                    this.primaryList.setAdapter(dashboardAllAdapter);
        }
        // Both lists get the same edge and non-edge padding; 2244 = 2048|128|64|4.
        if ((dirtyFlags & 2244L) != 0) {
                    ViewExtensions.addEdgeDecoration(this.primaryList, dashboardEdgePadding, dashboardNonEdgePadding);
                ViewExtensions.addEdgeDecoration(this.secondaryList, dashboardEdgePadding, dashboardNonEdgePadding);
        }
        // The top section goes to secondaryList, while the games section goes to primaryList
        // above.
        if ((dirtyFlags & 2084L) != 0) {

                    this.secondaryList.setAdapter(dashboardTimedAdapter);
        }
        if ((dirtyFlags & 2308L) != 0) {
                    TextViewBindingAdapter.setText(this.title, dashboardTitle);
        }
        if ((dirtyFlags & 2564L) != 0) {
                ViewExtensions.setVisible(this.title, dashboardTitleIsVisible);
        }
        // Runs the header binding last, after setDashboardViewModel has given it its value, so the
        // header updates in this same pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
}
