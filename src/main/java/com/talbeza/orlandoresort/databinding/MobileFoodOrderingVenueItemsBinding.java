/*
 * Binds a venue item list screen: a RecyclerView fed by the model's adapter, a footer button
 * showing the checkout label, a subtitle text, and an included loading view driven by a
 * LoadingViewModel. Two observed inputs, the loading model at local id 0 and the VenueItemsModel
 * at local id 1, report changes through onFieldChange, which turns them into bits in mDirtyFlags.
 * The listener input is read only on click. executeBindings takes the bits, derives each value
 * only when its mask matches, applies them, and then runs the included loading binding's own pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.interfaces.VenueItemsListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venueitems.models.VenueItemsModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class MobileFoodOrderingVenueItemsBinding extends VenueItemsListBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickCallback;
    private final FrameLayout containerView;
    private final FrameLayout footerContainer;
    private final CommonViewModelBinding loadingView;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        // The root layout (index 0) includes the loading layout into binding slot 5, which the
        // constructor reads as a CommonViewModelBinding.
        includedLayouts.setIncludes(0, new String[]{"mobile_food_ordering_loading_view"}, new int[]{5}, new int[]{R.layout.mobile_food_ordering_loading_view});
        // Views with ids but no expressions get slots 6 to 8, after the tagged ones.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(org.cocos2dx.lib.R.id.container, 6);
        sparseIntArray.put(R.id.app_bar_layout, 7);
        sparseIntArray.put(R.id.toolbar, 8);
    }

    public MobileFoodOrderingVenueItemsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private MobileFoodOrderingVenueItemsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (AppBarLayout) bindings[7], (CoordinatorLayout) bindings[6], (Button) bindings[4], (RecyclerView) bindings[2], (Toolbar) bindings[8], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.containerView = frameLayout;
        frameLayout.setTag(null);
        CommonViewModelBinding commonViewModelBinding = (CommonViewModelBinding) bindings[5];
        this.loadingView = commonViewModelBinding;
        setContainedBinding(commonViewModelBinding);
        FrameLayout footerLayout = (FrameLayout) bindings[3];
        this.footerContainer = footerLayout;
        footerLayout.setTag(null);
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(view);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }


    /**
     * Each model property has its own bit: 2 for the whole model (field 0), 8 for field 1289, 16
     * for 1123, 32 for 284 and 64 for 885. The masks in executeBindings decide which views each
     * bit refreshes, and unknown fields return false.
     */
    private boolean onVenueItemChanged(VenueItemsModel venueItemsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 1289) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 1123) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 885) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }

        return false;
    }

    private boolean onCommonItemChanged(LoadingViewModel fields, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included loading view counts too, so pending work in it alone keeps this binding
        // pending.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings, so the next pass reapplies every
            // view, including the click listener, which no other bit sets.
            this.mDirtyFlags = 128;
        }
        // Forwarded so that the included view also redraws fully.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onVenueItemChanged((VenueItemsModel) object, fieldId);
        }
        return onCommonItemChanged((LoadingViewModel) object, fieldId);
    }


    @Override
    public final void handleClick(int sourceId, View view) {
        // The listener is read at click time, so bit 4 from setVenueItemsCallbacks needs no view
        // work and no mask in executeBindings tests it. With no listener the click is dropped.
        VenueItemsListener venueItemsListener = this.venueItemsCallbacks;
        boolean hasListener = venueItemsListener != null;
        if (hasListener) {
            venueItemsListener.onRetryRequested();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (667 == variableId) {
            setCommonCallbacks((LoadingViewModel) variable);
        } else if (147 == variableId) {
            setVenueItemsCallbacks((VenueItemsListener) variable);
        } else if (283 != variableId) {
            return false;
        } else {
            setVenueItemsModel((VenueItemsModel) variable);
        }
        return true;
    }


    @Override
    public void setVenueItemsCallbacks(VenueItemsListener venueItemsListener) {
        this.venueItemsCallbacks = venueItemsListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setVenueItemsModel(VenueItemsModel venueItemsFields) {
        // Local id 1 routes this model's changes to onVenueItemChanged and replaces the
        // registration for the previous model.
        updateRegistration(1, venueItemsFields);
        this.venueItemsModel = venueItemsFields;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setCommonCallbacks(LoadingViewModel loadingViewModel) {
        updateRegistration(0, loadingViewModel);
        this.commonCallbacks = loadingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        float f = 0.0f;
        LoadingViewModel loadingViewModel = this.commonCallbacks;
        VenueItemsModel venueItemsModel = this.venueItemsModel;
        int i = 0;
        String checkoutLabel;
        ItemAdapter itemAdapter;
        String title;
        // Mask 250 covers bits 2, 8, 16, 32, 64 and 128. When none of these is set, all four
        // model-derived values stay null, and no mask below that uses them can match, so nothing
        // from the model is applied.
        if ((j & 250) != 0) {
            // Mask 194 covers bits 2, 64 and 128: a new model, a change to field 885, or a full
            // refresh. A null model gives a null label.
            checkoutLabel = ((j & 194) == 0 || venueItemsModel == null) ? null : venueItemsModel.getCheckoutLabel();
            if ((j & 146) != 0) {
                boolean venueCartHasItems = venueItemsModel != null && venueItemsModel.hasCartItems();
                j = (venueCartHasItems ? 512L : 256L) | j | (venueCartHasItems ? 2048L : 1024L);
                // Example: field 1123 changes, so j is 16 and 16 & 146 is set. With items in the
                // cart the footer gets visibility 0 (VISIBLE) and the list gets the button-padding
                // dimension; otherwise the footer gets 8 (GONE) and the list gets the no-padding
                // dimension.
                if (venueCartHasItems) {
                    f = this.recyclerView.getResources().getDimension(R.dimen.items_list_button_padding);
                } else {
                    f = this.recyclerView.getResources().getDimension(R.dimen.items_list_button_no_padding);
                }
                i = venueCartHasItems ? 0 : 8;
            }
            // Mask 162 covers bits 2, 32 and 128 (field 284 for the adapter); mask 138 covers bits
            // 2, 8 and 128 (field 1289 for the subtitle).
            itemAdapter = ((j & 162) == 0 || venueItemsModel == null) ? null : venueItemsModel.getDataBoundAdapter();
            title = ((j & 138) == 0 || venueItemsModel == null) ? null : venueItemsModel.getVenueSubtitle();
        } else {
            title = null;
            checkoutLabel = null;
            itemAdapter = null;
        }
        // Mask 129 covers a new loading model or a full refresh, and passes the model to the
        // included binding.
        if ((j & 129) != 0) {
            this.loadingView.setCommonViewModel(loadingViewModel);
        }
        if ((j & 146) != 0) {
            // Visibility and bottom padding are applied together, both from the cart state
            // computed above.
            Bindings.fadeVisibility(this.footerContainer, i);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, f);
        }
        if ((j & 128) != 0) {
            this.button.setOnClickListener(this.clickCallback);
        }
        if ((j & 194) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, checkoutLabel);
        }
        if ((162 & j) != 0) {
            this.recyclerView.setAdapter(itemAdapter);
        }
        if ((j & 138) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, title);
            // setTransitionName exists from API 21 on, so older builds get only the text.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.emptyText.setTransitionName(title);
            }
        }
        // Runs the included binding's pending work in the same pass, after its model was set
        // above.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
}
