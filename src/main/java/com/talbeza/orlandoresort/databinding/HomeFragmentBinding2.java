/*
 * Binds a home screen layout to a home view model: a title's text and visibility, a container's
 * visibility, the adapters and edge padding of two lists, and a quick-link observable handed to an
 * included layout. Changes come in through four registration slots, and each is mapped to a dirty
 * bit. executeBindings reads only the flagged values, applies them, and then runs the passes of
 * the two included bindings. invalidateAll and hasPendingBindings also reach into the included
 * bindings, so the whole tree rebinds and reports pending work together.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.home.HomeViewModel2;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.viewpager.JazzyViewPager;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.baseobservable.QuickLinkObservable;
import com.solranex.globaldesign.databinding.ItemDetailBinding;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Dirty bits are laid out as follows: 0x1 means the view model was replaced or all its properties
 * changed, 0x2 is the quick-link observable, 0x4 and 0x8 the two included bindings, 0x10 through
 * 0x400 one view-model property each, and 0x800 a full invalidation.
 */
public class HomeFragmentBinding2 extends HomeBinding2 {

    /**
     * The static block fills these in: two included layouts and six views located by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding index 0, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mRootLayout;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding2(final DataBindingComponent bindingComponent, final View view) {
        // There are 14 views: indices 6 and 7 are the included bindings, 8 to 13 are found by id,
        // and the remaining indices come from binding tags.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 is the number of observable slots: 0 the view model, 1 the quick-link observable,
        // and 2 and 3 routed to the handlers of the included bindings.
        super(bindingComponent, root, 4, (View) bindings[13], (LinearLayout) bindings[12], (ConstraintLayout) bindings[1], (JazzyViewPager) bindings[11], (ConstraintLayout) bindings[9], (ImageView) bindings[10], (FrameLayout) bindings[3], (NestedScrollView) bindings[8], (ParkHoursContainerBinding) bindings[6], (ItemDetailBinding) bindings[7], (RecyclerView) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[2]);
        this.headerLayout.setTag(null);
        this.container.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        // Makes each included binding a child of this one, so it is bound as part of this
        // binding's passes.
        this.setContainedBinding(this.carousel);
        this.setContainedBinding(this.bannerView);
        this.primaryList.setTag(null);
        this.secondaryList.setTag(null);
        this.titleLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding or either included binding has any, so a caller sees
        // child updates too.
        if (this.carousel.hasPendingBindings()) {
            return true;
        }
        if (this.bannerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2048 is 0x800, which every mask below contains, so the next pass re-reads every
            // value and adds the divider; the children are invalidated as well so the whole tree
            // redraws.
            mDirtyFlags = 2048L;
        }
        this.carousel.invalidateAll();
        this.bannerView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the view model, 1 the quick-link observable, 2 the park-hours binding and 3
        // the item-detail binding; an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeHomeViewModel((HomeViewModel2) object, fieldId);
            case 1:
                return this.onChangeObservable((QuickLinkObservable) object, fieldId);
            case 2:
                return this.onChangeParkHours((ParkHoursContainerBinding) object, fieldId);
            case 3:
                return this.onChangeQuickLinks((ItemDetailBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1, which every view-model mask includes, and each other known id sets one bit.
     * For example, 345 sets 0x100 and 746 sets 0x200; both fall inside mask 0xB01, so either one
     * re-reads both paddings and reapplies the edge decoration.
     */
    private boolean onChangeHomeViewModel(final HomeViewModel2 homeViewModel, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 917) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (localFieldId == 918) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (localFieldId == 919) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (localFieldId == 1209) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (localFieldId == 345) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (localFieldId == 746) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (localFieldId == 440) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuickLinks(final ItemDetailBinding utoItemDetailBinding, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParkHours(final ParkHoursContainerBinding parkHoursContainerBinding, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change (id 0) sets 0x2. Mask 0x803 turns that into a fresh
     * getQuickLinkObservable and a setData on bannerView.
     */
    private boolean onChangeObservable(final QuickLinkObservable quickLinkObservable, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // 283 is the only variable id this layout accepts; any other id returns false.
        boolean b = true;
        if (283 == variableId) {
            this.setViewModel((HomeViewModel2) object);
        } else {
            b = false;
        }
        return b;
    }

    public void setViewModel(final HomeViewModel2 homeViewModel) {
        // Moves the slot-0 listener to the new view model, or drops it for null, before the view
        // model is stored.
        this.updateRegistration(0, homeViewModel);
        this.mViewModel = homeViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long n = 0L;
        long n2 = 0L;
        synchronized(this) {
            // Snapshotting and clearing under the lock means changes that arrive mid-pass schedule
            // another pass instead of being lost.
            n2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        boolean b = false;
        boolean titleVisible = false;
        String titleText = null;
        DiffAdapter primaryAdapter = null;
        int edgePadding = 0;
        int nonEdgePadding = 0;
        ItemAdapter secondaryAdapter = null;
        QuickLinkObservable quickLinkObservable = null;
        final HomeViewModel2 mViewModel = this.mViewModel;

        // Each block reads a value only when its bit, 0x1 or 0x800 is set. A null view model
        // leaves the defaults (null adapters, false visibility, 0 padding), and those are then
        // applied.
        if (((n2 & 0xC01L) != n) && (mViewModel != null)) {
                primaryAdapter = mViewModel.getPrimaryAdapter();
        }
        if (((n2 & 0x821L) != n) && (mViewModel != null)) {
                titleVisible = mViewModel.isTitleVisible();
        }
        if (((n2 & 0xB01L) != n) && (mViewModel != null)) {
                nonEdgePadding = mViewModel.getNonEdgePadding();
                edgePadding = mViewModel.getEdgePadding();
        }
        if (((n2 & 0x881L) != n) && (mViewModel != null)) {
                secondaryAdapter = mViewModel.getSecondaryAdapter();
        }
        if (((n2 & 0x841L) != n) && (mViewModel != null)) {
                b = mViewModel.isContainerVisible();
        }
        // This block runs even when the view model is null: quickLinkObservable then stays null,
        // registering null drops the listener from the previous observable, and bannerView
        // receives null.
        if ((n2 & 0x803L) != n) {
            if (mViewModel != null) {
                quickLinkObservable = mViewModel.getQuickLinkObservable();
            }
            // Keeps slot 1 on whichever observable the view model now returns, so that
            // observable's changes arrive as slot 1 and set 0x2.
            this.updateRegistration(1, quickLinkObservable);
        }
        if (((0x811L & n2) != n) && (mViewModel != null)) {
                titleText = mViewModel.getTitle();
        }

        boolean b2 = b;
        int n3 = nonEdgePadding;
        int n4 = edgePadding;
        boolean b3 = titleVisible;
        String s = titleText;
        DiffAdapter diffAdapter = primaryAdapter;
        ItemAdapter adapter = secondaryAdapter;
        if ((n2 & 0x841L) != n) {

            ViewExtensions.setVisible(this.container, b2);
        }
        if ((n2 & 0x803L) != n) {

            this.bannerView.setData(quickLinkObservable);
        }
        if ((n2 & 0xC01L) != n) {

            this.primaryList.setAdapter(diffAdapter);
        }
        // Runs only on a full invalidation and never on a view-model change; the divider drawable
        // is loaded from the list's own context.
        if ((n2 & 0x800L) != n) {
            final RecyclerView primaryList = this.primaryList;
            Bindings.setDividerItemDecorationForEachItem(primaryList, AppCompatResources.getDrawable(primaryList.getContext(), R.drawable.shape_divider_gray));
        }
        if ((n2 & 0x881L) != n) {

            this.secondaryList.setAdapter(adapter);
        }
        if ((n2 & 0xB01L) != n) {

            // The edge padding is passed first and the non-edge padding second; both are read
            // together under mask 0xB01.
            ViewExtensions.addEdgeDecoration(this.secondaryList, n4, n3);
        }
        if ((n2 & 0x811L) != n) {

            TextViewBindingAdapter.setText(this.titleLabel, s);
        }
        if ((n2 & 0x821L) != n) {

            ViewExtensions.setVisible(this.titleLabel, b3);
        }
        // The children bind after this binding's own views, in the same pass, so bannerView's pass
        // sees the data set above.
        ViewDataBinding.executeBindingsOn(this.carousel);
        ViewDataBinding.executeBindingsOn(this.bannerView);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        HomeFragmentBinding2.sIncludes.setIncludes(1, new String[] {"layout_park_hours_container"}, new int[] {6}, new int[] {R.layout.layout_park_hours_container});
        HomeFragmentBinding2.sIncludes.setIncludes(3, new String[] {"upr_quick_link_view"}, new int[] {7}, new int[] {R.layout.upr_quick_link_view});
        (sViewsWithIds =  new SparseIntArray()).put(R.id.nestedScrollView, 8);
        HomeFragmentBinding2.sViewsWithIds.put(R.id.fragment_home_viewpager_container, 9);
        HomeFragmentBinding2.sViewsWithIds.put(R.id.iv_home_hero_image, 10);
        HomeFragmentBinding2.sViewsWithIds.put(R.id.fragment_home_viewpager, 11);
        HomeFragmentBinding2.sViewsWithIds.put(R.id.fragment_home_dot_layout, 12);
        HomeFragmentBinding2.sViewsWithIds.put(R.id.footer_list_divider, 13);
    }
}
