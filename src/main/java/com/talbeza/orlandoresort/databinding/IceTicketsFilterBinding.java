/*
 * Binds a ticket filter sheet: a FilterViewModel supplies the title, apply label, loading
 * visibility and list adapter, while a TicketFilterListener receives the close and apply clicks.
 * The FilterViewModel is observed in slot 0, and its property ids map to dirty bits that
 * executeBindings turns into only the matching view updates. The TicketFilterListener is not
 * observed and is read only when a click arrives. The constructor stores the views and creates the
 * listeners before invalidateAll schedules the first full pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.FilterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.TicketFilterListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class IceTicketsFilterBinding extends ShoppingFilterBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    /**
     * There are no included layouts and no id-only views; every bound view comes from layout tags
     * into the six slots mapped below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    private final ImageButton closeButton;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final Button applyButton;

    @NonNull
    private final FrameLayout loadingContainer;

    // clickListeners
    @Nullable
    private final View.OnClickListener closeClickListener;

    @Nullable
    private final View.OnClickListener applyClickListener;

    /**
     * Dirty bits are 0x1 for a replaced or wholly changed FilterViewModel, 0x2 for a replaced
     * listener, 0x4 for the title, 0x8 for the adapter, 0x10 for the loading flag and 0x20 for
     * full invalidation.
     */
    private long dirtyFlags = -1L;

    public IceTicketsFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IceTicketsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed slot, the FilterViewModel; mapped slot 4 is the RecyclerView held
        // by the superclass.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
        );

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        applyButton = (Button) bindings[3];
        applyButton.setTag(null);
        loadingContainer = (FrameLayout) bindings[5];
        loadingContainer.setTag(null);
        this.mRecyclerView.setTag(null);
        setRootTag(root);

        // listeners
        closeClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        applyClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Property 1274 sets 0x4 (title), 284 sets 0x8 (adapter) and 1109 sets 0x10 (loading). The
     * apply label has no property bit, so it is reread only when the model is replaced or on full
     * invalidation; other ids return false.
     */
    private boolean onFilterChanged(FilterViewModel filter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1274) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1109) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only this binding's own bits count, since there are no includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the bits with 0x20 is enough because every mask in executeBindings
            // contains 0x20.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFilterChanged((FilterViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Source 1 is the close button and calls onFilterCancelled; source 2 is the apply button and
     * calls onFilterApplied. The listener is read at click time, and a null listener drops the
     * click.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // filterViewModel != null
                boolean filterViewModelJavaLangObjectNull = false;
                // filterViewModel
                TicketFilterListener filterViewModel
                        = null;


                filterViewModel = mFilterViewModel;
                filterViewModelJavaLangObjectNull = (filterViewModel) != (null);
                if (filterViewModelJavaLangObjectNull) {


                    filterViewModel.onFilterCancelled();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // filterViewModel != null
                boolean filterViewModelJavaLangObjectNull = false;
                // filterViewModel
                TicketFilterListener filterViewModel
                        = null;


                filterViewModel = mFilterViewModel;
                filterViewModelJavaLangObjectNull = (filterViewModel) != (null);
                if (filterViewModelJavaLangObjectNull) {


                    filterViewModel.onFilterApplied();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 147 sets the click listener and 283 the observed FilterViewModel; other ids return
        // false.
        if (147 == variableId) {
            setFilterViewModel((TicketFilterListener) variable);
        }
        else if (283 == variableId) {
            setFilterHandler((FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterViewModel(@Nullable TicketFilterListener FilterViewModel) {
        // There is no updateRegistration here, and no mask in executeBindings tests 0x2, so this
        // bit only causes a pass that rewrites no view; the new listener takes effect on the next
        // click.
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setFilterHandler(@Nullable FilterViewModel FilterHandler) {
        // Moves the slot 0 observer to the new model. Bit 0x1 is in every data mask, so all four
        // values are reread; a null model hides the loading container and clears the title, label
        // and adapter.
        updateRegistration(0, FilterHandler);
        this.mFilterHandler = FilterHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field variables
        com.talbeza.orlandoresort.controller.userinterface.ice_tickets.filter.FilterViewModel filterHandler = mFilterHandler;
        boolean filterHandlerShowLoading = false;
        ItemAdapter filterHandlerRecyclerAdapter = null;
        java.lang.String filterHandlerTitle = null;
        java.lang.String filterHandlerApplyLabel = null;

        // Mask 0x3d leaves out only 0x2, so a listener-only pass reads nothing. For example,
        // property 1109 sets 0x10, which matches only 0x31, so only showLoading is reread and
        // setVisible applied.
        if ((dirtyFlags & 0x3dL) != 0) {



            if ((dirtyFlags & 0x31L) != 0) {

                    if (filterHandler != null) {
                        // read filter.showLoading
                        filterHandlerShowLoading = filterHandler.isShowLoading();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (filterHandler != null) {
                        // read filter.title
                        filterHandlerTitle = filterHandler.getTitle();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {

                    if (filterHandler != null) {
                        // read filter.applyLabel
                        filterHandlerApplyLabel = filterHandler.getApplyLabel();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (filterHandler != null) {
                        // read filter.dataBoundAdapter
                        filterHandlerRecyclerAdapter = filterHandler.getDataBoundAdapter();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs on full invalidation only: the click listeners and the list divider are set
            // here once.
            this.closeButton.setOnClickListener(closeClickListener);
            this.applyButton.setOnClickListener(applyClickListener);
            Bindings.setDividerItemDecoration(this.mRecyclerView,
                    AppCompatResources.getDrawable(this.mRecyclerView.getContext(), R.drawable.shape_divider_shopping_filter));
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, filterHandlerTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.applyButton, filterHandlerApplyLabel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewExtensions.setVisible(this.loadingContainer, filterHandlerShowLoading);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mRecyclerView.setAdapter(filterHandlerRecyclerAdapter);
        }
    }

}
