/*
 * Keeps the cabana tier screen's views in step with a loading callback and a tier view model.
 * Setters and observable notifications OR bits into a shared dirty mask and request a rebind.
 * executeBindings then snapshots and clears that mask, re-reads only the view-model getters whose
 * bits are set, and pushes the results into four text views, a RecyclerView adapter and two
 * included child bindings. The location item model is fetched from the tier model and
 * re-registered on each relevant pass, so its own changes also mark this binding dirty. All mask
 * updates happen under the binding's own monitor, so bits set from another thread during a pass
 * are not lost.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.solranex.core.binding.ItemAdapter;

/**
 * Binds the cabana tier screen. It takes a LoadingViewModel and an AddOnSelectCabanaTierViewModel,
 * and drives two included layouts that have their own bindings.
 */
public class AddOnSelectCabanaTierBinding extends CabanaTierBinding {

    /**
     * Slot 0 (the root FrameLayout) hosts the loading layout, whose binding lands at index 8. Slot
     * 1 (the LinearLayout) hosts the location item layout at index 7. mapBindings uses this table
     * to create child bindings for those includes instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes =  new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[] {"include_loading"}, new int[]{8}, new int[]{com.talbeza.hollywoodresort.R.layout.include_loading});
        includes.setIncludes(1, new String[] {"item_add_on_select_location"}, new int[]{7}, new int[]{com.talbeza.hollywoodresort.R.layout.item_add_on_select_location});
        viewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final CommonBinding mboundView8;
    private final AddOnSelectLocationItemBinding mboundView7;
    private final android.widget.TextView mboundView6;
    private final RecyclerView mboundView5;

    /**
     * The array from mapBindings has 9 entries, indexed as the casts in the private constructor
     * expect; entries 7 and 8 hold child bindings, not Views.
     */
    public AddOnSelectCabanaTierBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private AddOnSelectCabanaTierBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots: 0 for the location item model, 1 for the
        // callback and 2 for the tier model. This matches the updateRegistration calls and the
        // onFieldChange switch.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (CommonBinding) bindings[8];
        // A contained binding follows this binding's lifecycle, but it still needs the explicit
        // invalidateAll, hasPendingBindings and executeBindingsOn calls made below.
        setContainedBinding(this.mboundView8);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (AddOnSelectLocationItemBinding) bindings[7];
        setContainedBinding(this.mboundView7);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding object so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Starting with a full invalidation makes the first pass fill every view before any
        // variable is set. With both variables null, the texts are cleared and the adapter is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is in every mask tested by executeBindings, so this single bit forces
                // all getters to be re-read and all views rewritten. The includes keep their dirty
                // bits in their own objects, so they are invalidated separately.
                mDirtyFlags = 0x100L;
        }
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings flushes both children as
        // part of this binding's pass.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than the two handled returns false and leaves the fields and dirty flags
        // untouched.
        if (667 == variableId) {
            setCallback((LoadingViewModel) variable);
        }
        else if (283 == variableId) {
            setViewModel((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AddOnSelectCabanaTierViewModel ViewModel) {
        // Slot 2 registration drops the listener on the previous model and listens to the new one,
        // so its property notifications reach onFieldViewModel. Passing null only removes the old
        // listener.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every view-model mask (0x124, 0x105, 0x10c, 0x184, 0x114, 0x144), so a
            // new model re-reads all of its getters but does not re-push the callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCallback(LoadingViewModel Callback) {
        // The callback is also observed on slot 1, so a notification from it sets 0x2 and
        // re-passes it to the loading include through mask 0x102.
        updateRegistration(1, Callback);
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldGeneral0((AddOnSelectLocationItemViewModel) object, fieldId);
            case 1 :
                return onFieldCallback((LoadingViewModel) object, fieldId);
            case 2 :
                return onFieldViewModel((AddOnSelectCabanaTierViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldGeneral0(AddOnSelectLocationItemViewModel object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; it sets the same bit as replacing the tier model's
            // location model, so the include is handed its model again. Any other id returns false
            // and triggers no pass.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldCallback(LoadingViewModel object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFieldViewModel(AddOnSelectCabanaTierViewModel object, int fieldId) {
        switch (fieldId) {
            // Case 0 covers the whole model. Each other id sets one bit for a single getter; for
            // example, 1274 sets 0x8, which only the title mask 0x10c contains. Unknown ids return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 1274: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 1205: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 1037: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 284: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 1034: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a notification arriving mid-pass sets fresh
            // bits and schedules another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectTierLabel = null;
        LoadingViewModel callback = mCallback;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierViewModel viewModel = mViewModel;
        java.lang.String summary = null;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationItemViewModel locationViewModel = null;
        ItemAdapter dataBoundAdapter = null;
        java.lang.String selectLocationLabel = null;
        java.lang.String title = null;

                // 0x1fd is every bit except 0x2, so a change to the callback alone skips all
                // getter reads. Example: a lone title change gives dirtyFlags 0x8. Then 0x8 &
                // 0x1fd is nonzero, only the 0x10c test below matches, and only mboundView2's text
                // is set.
                if (
                            (dirtyFlags & 0x1fdL) != 0) {

                if (
                                        (dirtyFlags & 0x124L) != 0) {
                // With a null view model every getter is skipped and its local stays null, so the
                // matching text is cleared below; the adapter is removed the same way.
                if(viewModel != null)   { 
                        selectTierLabel = viewModel.getSelectTierLabel();
                }               
                }

                if (
                                        (dirtyFlags & 0x105L) != 0) {
                if(viewModel != null)   { 
                        locationViewModel = viewModel.getLocationViewModel();
                }               
                // Re-registering slot 0 on each such pass follows whichever location model the
                // tier model now returns; a null result just drops the old listener.
                updateRegistration(0, locationViewModel);
                }

                if (
                                        (dirtyFlags & 0x10cL) != 0) {
                if(viewModel != null)   { 
                        title = viewModel.getTitle();
                }               
                }

                if (
                                        (dirtyFlags & 0x184L) != 0) {
                if(viewModel != null)   { 
                        selectLocationLabel = viewModel.getSelectLocationLabel();
                }               
                }

                if (
                                        (dirtyFlags & 0x114L) != 0) {
                if(viewModel != null)   { 
                        summary = viewModel.getSummary();
                }               
                }

                if (
                                        (dirtyFlags & 0x144L) != 0) {
                if(viewModel != null)   { 
                        dataBoundAdapter = viewModel.getDataBoundAdapter();
                }               
                }
            }

        // Each write is gated by the same mask that gated its read, so a local that stayed null
        // only because it was not read is never pushed into a view.
        if ((dirtyFlags & 0x102L) != 0) {
        mboundView8.setCommonCallbacks(callback);
        }
        if ((dirtyFlags & 0x105L) != 0) {
        mboundView7.setViewModel(locationViewModel);
        }
        if ((dirtyFlags & 0x114L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, summary);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x124L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, selectTierLabel);
        }
        if ((dirtyFlags & 0x144L) != 0) {
        this.mboundView5.setAdapter(dataBoundAdapter);
        }
        if ((dirtyFlags & 0x184L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, selectLocationLabel);
        }
        // Children apply their own pending bindings synchronously here, so values just set on them
        // appear together with this layout's changes.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationViewModel
        flag 1 (0x2L): callback
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.summary
        flag 5 (0x20L): viewModel.selectTierLabel
        flag 6 (0x40L): viewModel.dataBoundAdapter
        flag 7 (0x80L): viewModel.selectLocationLabel
        flag 8 (0x100L): null
    flag mapping end*/
}
