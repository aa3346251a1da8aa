/*
 * Drives the game hub getting-started screen from a DetailHeaderModel: two button texts, two
 * chevron content descriptions, three RecyclerView adapters with shared edge padding, and a
 * gradient on the content layout built from title and subtitle. onDetailChanged maps each observed
 * property id to its own dirty bit, and executeBindings rereads and reapplies only the values
 * whose masks match, so one property change touches only its views. A GHHeaderObservable is only
 * passed on to the included header binding. The four click listeners go through handleClick, which
 * fetches the model's listener when the click happens.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.DashboardGamesObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.detail.DetailHeaderModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.button.ButtonStyle;
import com.solranex.globaldesign.view.button.UPRGDSButton;

/**
 * Binds the game hub getting-started screen. It observes a GHHeaderObservable in slot 0 and a
 * DetailHeaderModel in slot 1, plus two included layouts in slots 2 and 3. Changes in the included
 * layouts are forwarded here as dirty bits.
 */
public class GettingStartedFragmentBinding extends DashboardDetailBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fifteen binding slots. Slot 1, the content ConstraintLayout, holds the two
        // included layouts, whose bindings land in slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        final String[] layout1 = {
                "header_gh_landing",
                "container_detail_explore_map"
        };
        final int[] layout2 = {
                R.layout.header_gh_landing,
                R.layout.container_detail_explore_map
        };
        sIncludes.setIncludes(1, layout1, new int[] {9, 10}, layout2);
        // Views found only by id fill slots 11 to 14; they carry no binding expressions and go to
        // the superclass as plain views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.getting_started_viewpager_container, 11);
        sViewsWithIds.put(R.id.gh_getting_started_vp, 12);
        sViewsWithIds.put(R.id.gh_getting_started_vp_dots, 13);
        sViewsWithIds.put(R.id.view4, 14);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    // clickListeners
    @Nullable
    private final android.view.View.OnClickListener exploreClickListener;

    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    @Nullable
    private final android.view.View.OnClickListener tabClickListener;

    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;

    /**
     * Dirty bits are 0x1 for the dashboard model, 0x2 for a replaced or wholly changed detail
     * model, 0x4 for the header include and 0x8 for the explore-map include. Bits 0x10 through
     * 0x4000 each stand for one detail property, and 0x8000 is full invalidation. The field starts
     * all-ones until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public GettingStartedFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private GettingStartedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four observed slots are 0 for the dashboard model, 1 for the detail model, 2 for the
        // header include and 3 for the explore-map include, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.solranex.globaldesign.view.button.UPRGDSButton) bindings[7]
                , (com.solranex.globaldesign.view.button.UPRGDSButton) bindings[8]
                , (androidx.viewpager2.widget.ViewPager2) bindings[12]
                , (com.google.android.material.tabs.TabLayout) bindings[13]
                , (com.talbeza.orlandoresort.databinding.DashboardBinding2) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (com.talbeza.orlandoresort.databinding.TwoPaneBinding) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.view.View) bindings[14]
        );
        // mapBindings found these views by their layout tags; each tag is cleared once its view is
        // stored.
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        // Makes this binding the include's containing binding, so a rebind that the include
        // requests is routed through this binding.
        setContainedBinding(mTabsBinding);
        this.mIcon.setTag(null);
        setContainedBinding(mInnerBinding);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mIconAlt.setTag(null);
        this.mListOne.setTag(null);
        this.mListTwo.setTag(null);
        this.mListThree.setTag(null);
        setRootTag(root);

        // listeners
        exploreClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Each listener carries a source id that handleClick switches on: 1 for mIcon, 2 for
        // mIconAlt, 3 for the primary button and 4 for the secondary button. The views receive
        // them in the 0x8000 block of executeBindings.
        secondaryClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 4);
        tabClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        primaryClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        // Runs last, after every view and listener is stored, because it schedules the first full
        // pass.
        invalidateAll();
    }

    /**
     * Each detail property id gets one bit, so executeBindings rereads only what changed. Ids 100
     * and 103 set 0x10 and 0x20 (title and subtitle), 85 sets 0x40 (header items), 345 and 746 set
     * 0x80 and 0x100 (the paddings), 222 sets 0x200 (list adapter), 637 sets 0x400, 961 sets
     * 0x800, 723 sets 0x1000 (footer items), 270 sets 0x2000 and 271 sets 0x4000. Field id 0 sets
     * 0x2, which every detail mask includes; unknown ids return false.
     */
    private boolean onDetailChanged(DetailHeaderModel detail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 103) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 345) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 746) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 222) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 637) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 961) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 271) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Include-level changes only set a bit. No mask in executeBindings tests 0x4 or 0x8, so such a
     * change only causes a pass that ends by executing the includes.
     */
    private boolean onHeaderChanged(DashboardBinding2 childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0 on the dashboard model sets 0x1, which drives nothing but the hand-off to
     * the header include.
     */
    private boolean onDashboardChanged(GHHeaderObservable dashboard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onExploreMapChanged(TwoPaneBinding childBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if this binding has unprocessed bits or either include does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mTabsBinding.hasPendingBindings()) {
            return true;
        }
        if (mInnerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8000 instead of OR-ing loses nothing: every mask in executeBindings
            // contains 0x8000, so a full pass refreshes all views and also runs the one-time
            // listener and style setup.
            dirtyFlags = 0x8000L;
        }
        mTabsBinding.invalidateAll();
        mInnerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Slots 0 and 1 match the updateRegistration calls in the two setters, and slots 2 and 3 are
     * the includes; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDashboardChanged((GHHeaderObservable) object, fieldId);
            case 1 :
                return onDetailChanged((DetailHeaderModel) object, fieldId);
            case 2 :
                return onHeaderChanged((DashboardBinding2) object, fieldId);
            case 3 :
                return onExploreMapChanged((TwoPaneBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Listeners are fetched from the current detail model on each click rather than at bind time,
     * so a model that swaps its listener needs no rebind. A null model or null listener makes the
     * click do nothing. Source 1 runs the play-game listener, 2 the see-all-games listener, and 3
     * and 4 both run the chevron listener.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // detailViewModel.getPlayGameClickListener() != null
                boolean detailViewModelGetPlayGameClickListenerJavaLangObjectNull = false;
                // detailViewModel.getPlayGameClickListener()
                android.view.View.OnClickListener detailViewModelGetPlayGameClickListener = null;
                // detailViewModel
                DetailHeaderModel detailViewModel = mDetailViewModel;


                // The one flag first records whether the model exists and is then overwritten with
                // whether its listener exists, so it stays false when the model is null.
                detailViewModelGetPlayGameClickListenerJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelGetPlayGameClickListenerJavaLangObjectNull) {


                    detailViewModelGetPlayGameClickListener = detailViewModel.getPlayGameClickListener();

                    detailViewModelGetPlayGameClickListenerJavaLangObjectNull = (detailViewModelGetPlayGameClickListener) != (null);
                }


                if (detailViewModelGetPlayGameClickListenerJavaLangObjectNull) {


                    detailViewModelGetPlayGameClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // detailViewModel != null
                boolean detailViewModelGetSeeAllGamesClickListenerJavaLangObjectNull = false;
                // detailViewModel
                DetailHeaderModel detailViewModel = mDetailViewModel;
                // detailViewModel.getSeeAllGamesClickListener() != null
                boolean detailViewModelGetSeeAllGamesClickListenerJavaLangObjectNull1 = false;
                // detailViewModel.getSeeAllGamesClickListener()
                android.view.View.OnClickListener detailViewModelGetSeeAllGamesClickListener = null;


                detailViewModelGetSeeAllGamesClickListenerJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelGetSeeAllGamesClickListenerJavaLangObjectNull) {


                    detailViewModelGetSeeAllGamesClickListener = detailViewModel.getSeeAllGamesClickListener();

                    detailViewModelGetSeeAllGamesClickListenerJavaLangObjectNull1 = (detailViewModelGetSeeAllGamesClickListener) != (null);
                }


                if (detailViewModelGetSeeAllGamesClickListenerJavaLangObjectNull1) {


                    detailViewModelGetSeeAllGamesClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // detailViewModel != null
                boolean detailViewModelGetChevronClickListenerJavaLangObjectNull = false;
                // detailViewModel
                DetailHeaderModel detailViewModel = mDetailViewModel;
                // detailViewModel.getChevronClickListener() != null
                boolean detailViewModelGetChevronClickListenerJavaLangObjectNull1 = false;
                // detailViewModel.getChevronClickListener()
                android.view.View.OnClickListener detailViewModelGetChevronClickListener = null;


                detailViewModelGetChevronClickListenerJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelGetChevronClickListenerJavaLangObjectNull) {


                    detailViewModelGetChevronClickListener = detailViewModel.getChevronClickListener();

                    detailViewModelGetChevronClickListenerJavaLangObjectNull1 = (detailViewModelGetChevronClickListener) != (null);
                }


                if (detailViewModelGetChevronClickListenerJavaLangObjectNull1) {


                    detailViewModelGetChevronClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // detailViewModel != null
                boolean detailViewModelGetChevronClickListenerJavaLangObjectNull = false;
                // detailViewModel
                DetailHeaderModel detailViewModel = mDetailViewModel;
                // detailViewModel.getChevronClickListener() != null
                boolean detailViewModelGetChevronClickListenerJavaLangObjectNull1 = false;
                // detailViewModel.getChevronClickListener()
                android.view.View.OnClickListener detailViewModelGetChevronClickListener = null;


                detailViewModelGetChevronClickListenerJavaLangObjectNull = (detailViewModel) != (null);
                if (detailViewModelGetChevronClickListenerJavaLangObjectNull) {


                    detailViewModelGetChevronClickListener = detailViewModel.getChevronClickListener();

                    detailViewModelGetChevronClickListenerJavaLangObjectNull1 = (detailViewModelGetChevronClickListener) != (null);
                }


                if (detailViewModelGetChevronClickListenerJavaLangObjectNull1) {


                    detailViewModelGetChevronClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 498 sets the dashboard model and 283 the detail model; any other id returns
        // false to show the variable was not taken.
        if (498 == variableId) {
            setDashboardViewModel((GHHeaderObservable) variable);
        }
        else if (283 == variableId) {
            setDetailViewModel((DetailHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable DetailHeaderModel DetailViewModel) {
        // Moves the slot 1 observer to the new model so its property events reach onDetailChanged.
        // Bit 0x2 is in every detail mask, so a new model refreshes every detail-driven view; a
        // null model leaves both button texts null, all three adapters null and both paddings 0.
        updateRegistration(1, DetailViewModel);
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setDashboardViewModel(@Nullable GHHeaderObservable DashboardViewModel) {
        // Bit 0x1 only feeds the header include's dashboard model; no detail view is touched.
        updateRegistration(0, DashboardViewModel);
        this.mDashboardViewModel = DashboardViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable dashboardViewModel = mDashboardViewModel;
        java.lang.String detailViewModelPlayGameText = null;
        com.talbeza.orlandoresort.gamehub.framework.ui.detail.DetailHeaderModel detailViewModel = mDetailViewModel;
        java.lang.String detailViewModelSeeAllGamesText = null;
        int detailViewModelNonEdgePadding = 0;
        DiffAdapter detailViewModelDetailListDiffAdapter = null;
        java.lang.String detailViewModelLeftChevronDescription = null;
        java.lang.String detailViewModelRightChevronDescription = null;
        java.lang.String detailViewModelSubtitle = null;
        int detailViewModelEdgePadding = 0;
        ItemAdapter detailViewModelProductAdapter = null;
        java.lang.String detailViewModelTitle = null;
        DiffAdapter detailViewModelHeaderDiffAdapter = null;

        // Mask 0xfff2 covers 0x2, every per-property bit and 0x8000, but not 0x1, 0x4 or 0x8, so
        // dashboard-only or include-only passes skip the detail model. Each inner read runs only
        // for its own mask, and with a null model the locals stay null or 0.
        if ((dirtyFlags & 0xfff2L) != 0) {



            if ((dirtyFlags & 0xc002L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.seeAllGamesText
                        detailViewModelSeeAllGamesText = detailViewModel.getCtaSeeAllGames();
                    }
            }
            if ((dirtyFlags & 0x8042L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.headerItems
                        detailViewModelHeaderDiffAdapter = detailViewModel.getHeaderItems();
                    }
            }
            if ((dirtyFlags & 0x9002L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.footerItems
                        detailViewModelDetailListDiffAdapter = detailViewModel.getFooterItems();
                    }
            }
            // Title and subtitle share mask 0x8032 because applyGradient needs both, so a change
            // to property 100 or 103 rereads the pair.
            if ((dirtyFlags & 0x8032L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.subtitle
                        detailViewModelSubtitle = detailViewModel.getSubtitle();
                    }
            }
            if ((dirtyFlags & 0xa002L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.playGameText
                        detailViewModelPlayGameText = detailViewModel.getCtaPlayGame();
                    }
            }
            if ((dirtyFlags & 0x8032L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.title
                        detailViewModelTitle = detailViewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x8202L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.listAdapter
                        detailViewModelProductAdapter = detailViewModel.getListAdapter();
                    }
            }
            // Both paddings share mask 0x8182 because addEdgeDecoration takes the pair. For
            // example, property 345 sets 0x80; 0x80 & 0x8182 is non-zero, so both paddings are
            // reread and the three lists get new decorations while no other view changes.
            if ((dirtyFlags & 0x8182L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.nonEdgePadding
                        detailViewModelNonEdgePadding = detailViewModel.getNonEdgePadding();
                    }
            }
            if ((dirtyFlags & 0x8802L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.rightChevronDescription
                        detailViewModelRightChevronDescription = detailViewModel.getRightChevronContentDescription();
                    }
            }
            if ((dirtyFlags & 0x8402L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.leftChevronDescription
                        detailViewModelLeftChevronDescription = detailViewModel.getLeftChevronContentDescription();
                    }
            }
            if ((dirtyFlags & 0x8182L) != 0) {

                    if (detailViewModel != null) {
                        // read detail.edgePadding
                        detailViewModelEdgePadding = detailViewModel.getEdgePadding();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {

            // Runs only on full invalidation: click listeners, button styles and the divider on
            // the third list are set here and not reapplied on data changes.
            this.mPrimaryButton.setOnClickListener(primaryClickListener);
            UPRGDSButton.setStyle(this.mPrimaryButton, ButtonStyle.PRIMARY_LIGHT);
            this.mSecondaryButton.setOnClickListener(secondaryClickListener);
            UPRGDSButton.setStyle(this.mSecondaryButton, ButtonStyle.SECONDARY_LIGHT);
            this.mIcon.setOnClickListener(exploreClickListener);
            this.mIconAlt.setOnClickListener(tabClickListener);
            Bindings.setDividerItemDecorationForEachItem(
                    this.mListThree,
                    AppCompatResources.getDrawable(this.mListThree.getContext(), R.drawable.shape_divider_gray_1dp)
            );
        }
        // The setters below use the same masks as the reads above, so a view is written only in a
        // pass where its value was reread.
        if ((dirtyFlags & 0xa002L) != 0) {

            TextViewBindingAdapter.setText(this.mPrimaryButton, detailViewModelPlayGameText);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            TextViewBindingAdapter.setText(this.mSecondaryButton, detailViewModelSeeAllGamesText);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            this.mTabsBinding.setDashboardViewModel(dashboardViewModel);
        }
        if ((dirtyFlags & 0x8402L) != 0) {

            // Content descriptions are set only when the build SDK level is at least 4.
            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mIcon.setContentDescription(detailViewModelLeftChevronDescription);
            }
        }
        if ((dirtyFlags & 0x8032L) != 0) {

            DashboardGamesObservable.applyGradient(this.contentLayout, detailViewModelSubtitle, detailViewModelTitle);
        }
        if ((dirtyFlags & 0x8802L) != 0) {

            if(ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mIconAlt.setContentDescription(detailViewModelRightChevronDescription);
            }
        }
        if ((dirtyFlags & 0x8202L) != 0) {

            this.mListOne.setAdapter(detailViewModelProductAdapter);
        }
        if ((dirtyFlags & 0x8182L) != 0) {

            ViewExtensions.addEdgeDecoration(this.mListOne, detailViewModelEdgePadding, detailViewModelNonEdgePadding);
            ViewExtensions.addEdgeDecoration(this.mListTwo, detailViewModelEdgePadding, detailViewModelNonEdgePadding);
            ViewExtensions.addEdgeDecoration(this.mListThree, detailViewModelEdgePadding, detailViewModelNonEdgePadding);
        }
        if ((dirtyFlags & 0x8042L) != 0) {

            this.mListTwo.setAdapter(detailViewModelHeaderDiffAdapter);
        }
        if ((dirtyFlags & 0x9002L) != 0) {

            this.mListThree.setAdapter(detailViewModelDetailListDiffAdapter);
        }

        // The includes run after this binding has pushed its values, so the header sees a new
        // dashboard model in the same pass.
        ViewDataBinding.executeBindingsOn(mTabsBinding);
        ViewDataBinding.executeBindingsOn(mInnerBinding);
    }

}
