/*
 * Binds a venue list screen made of a title text, a view-orders button, a list with empty-state
 * support and an included loading view. Two models are observed, slot 0 for the loading model and
 * slot 1 for the venue model. Their change events set bits in mDirtyFlags through onFieldChange,
 * and executeBindings then calls only the getters whose bits are set. The venue listener is not
 * observed; it is read when the button is clicked. The included loading binding receives its model
 * here and is executed at the end of each pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.interfaces.VenueActionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.venues.models.VenuesViewModel;
import com.solranex.core.binding.ItemAdapter;

public class FoodOrderingVenueBindingImpl extends VenueListBinding  implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven view slots. The included loading layout fills slot 4 inside the root at
        // slot 0, and slots 5 and 6 are found by view id rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"mobile_food_ordering_loading_view"},
            new int[]{4}, new int[]{com.talbeza.hollywoodresort.R.layout.mobile_food_ordering_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.toolbar, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.order_history_container, 6);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final CommonViewModelBinding mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FoodOrderingVenueBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FoodOrderingVenueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, matching ids 0 and 1 passed to updateRegistration in
        // the setters.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (CommonViewModelBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.button.setTag(null);
        this.emptyList.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Invalidate through binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as pending here too, since its flags
        // are kept separately.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask in executeBindings includes it, so one
                // invalidate redraws every view and re-attaches the click listener.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated as well, because its own dirty flags are not covered
        // by this field.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommonModelChanged((LoadingViewModel) object, fieldId);
            case 1 :
                return onVenueModelChanged((VenuesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onCommonModelChanged(LoadingViewModel CommonModel, int fieldId) {
        // Field 0 means the whole loading model reported a change. It maps to bit 0x1, the same
        // bit its setter uses. Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVenueModelChanged(VenuesViewModel VenueModel, int fieldId) {
        // Each recognised field id sets a single bit, so only the view fed by that property is
        // rebound. Unknown ids return false and change nothing. Field 0 sets 0x2, the same bit as
        // setVenueModel, which refreshes every view derived from the venue model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1289) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1367) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 504) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1098) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String venueName = null;
        java.lang.String viewOrdersLabel = null;
        VenuesViewModel venueModel = this.venueModel;
        StickyHeaderDecoration.StickyHeaderAdapter headerInterface = null;
        boolean showEmptyState = false;
        ItemAdapter dataBoundAdapter = null;
        LoadingViewModel commonModel = this.commonHandler;
        // Mask 0x1fa combines the full-refresh bit, the model bit 0x2 and the five property bits
        // 0x8 to 0x80. All venue getters are skipped when only the loading model or the listener
        // changed.
        if ((dirtyFlags & 0x1faL) != 0) {


            // Each getter runs only when its own property bit, the model bit or the full-refresh
            // bit is set. For example, a change to field 1367 sets 0x10, so mask 0x112 matches and
            // the label is read, while 0x142, 0x182, 0x122 and 0x10a do not match.
            if (((dirtyFlags & 0x112L) != 0)) {
                    if (venueModel != null) {
                        // read venueModel.getViewMyOrdersLabel()
                        viewOrdersLabel = venueModel.getViewMyOrdersLabel();
                    }
            }
            if (((dirtyFlags & 0x142L) != 0)) {
                    if (venueModel != null) {
                        // read venueModel.getHeaderInterface()
                        headerInterface = venueModel.getHeaderInterface();
                    }
            }
            if (((dirtyFlags & 0x182L) != 0)) {
                    if (venueModel != null) {
                        // read venueModel.isErrorVisible()
                        showEmptyState = venueModel.isErrorVisible();
                    }
            }
            if (((dirtyFlags & 0x122L) != 0)) {
                    if (venueModel != null) {
                        // read venueModel.getDataBoundAdapter()
                        dataBoundAdapter = venueModel.getDataBoundAdapter();
                    }
            }
            if (((dirtyFlags & 0x10aL) != 0)) {
                    if (venueModel != null) {
                        // read venueModel.getTitle()
                        venueName = venueModel.getTitle();
                    }
            }
        }
        // The loading model is handed to the included binding when its bit or the full-refresh bit
        // is set. A null model is passed through unchanged.
        if ((dirtyFlags & 0x101L) != 0) {

                this.mboundView4.setCommonViewModel(commonModel);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The click listener object never changes, so it is attached only on a full refresh.
            // It looks up the venue listener itself at click time.
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, viewOrdersLabel);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            this.emptyList.setAdapter(dataBoundAdapter);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.setDividerItemDecoration(this.emptyList, headerInterface);
        }
        // A null venue model leaves showEmptyState false, so the empty state is hidden.
        if ((dirtyFlags & 0x182L) != 0) {

            this.emptyList.setShowEmptyState(showEmptyState);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, venueName);
        }
        // The included binding runs after its model was set above, so it binds the new value in
        // this same pass.
        ViewDataBinding.executeBindingsOn(mboundView4);
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // venueListener
        VenueActionListener venueListener = this.venueListener;
        boolean venueListenerJavaLangObjectNull = false;



        // With no listener set the click is ignored. sourceId is not checked because mCallback1 is
        // the only click source.
        venueListenerJavaLangObjectNull = (venueListener) != (null);
        if (venueListenerJavaLangObjectNull) {


            venueListener.onViewOrdersClicked();

        }
    }
    @Override
    public void setVenueListener(VenueActionListener venueListener) {
        this.venueListener = venueListener;
        synchronized(this) {
            // Bit 0x4 is tested by no mask in executeBindings, because the listener is read only
            // in handleClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setVenueModel(VenuesViewModel venueModel) {
        // Registering slot 1 routes the new model's change events to onVenueModelChanged. Setting
        // a different model replaces the registration of the previous one.
        updateRegistration(1, venueModel);
        this.venueModel = venueModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonHandler(LoadingViewModel commonModel) {
        // Registering slot 0 routes the loading model's change events to onCommonModelChanged.
        updateRegistration(0, commonModel);
        this.commonHandler = commonModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 667, 147 and 283 select the three setters. Any other id returns false.
        if (667 == variableId) {
            setCommonHandler((LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setVenueListener((VenueActionListener) variable);
        }
        else if (283 == variableId) {
            setVenueModel((VenuesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonModel
        flag 1 (0x2L): venueModel
        flag 2 (0x4L): venueListener
        flag 3 (0x8L): venueModel.venueName
        flag 4 (0x10L): venueModel.viewOrdersLabel
        flag 5 (0x20L): venueModel.dataBoundAdapter
        flag 6 (0x40L): venueModel.headerInterface
        flag 7 (0x80L): venueModel.showEmptyState
        flag 8 (0x100L): null
    flag mapping end*/
}
