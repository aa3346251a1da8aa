/*
 * Binds a dialog layout made of a title and a RecyclerView to a ParkHoursViewModel observed in
 * local slot 0. onDialogChanged turns the view model's notifications into dirty bits.
 * executeBindings then refreshes the title or the adapter, and on a full rebind it also sets the
 * list's divider decoration.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.dialog.ParkHoursViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;

public class DialogListBinding2 extends DialogListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 view model replaced or all properties changed, 0x2 title, 0x4 adapter, 0x8 full
     * rebind. The value is -1 until the constructor's invalidateAll sets 0x8.
     */
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;

    public DialogListBinding2(DataBindingComponent bindingComponent, View view) {
        // Three views, all found by binding tag: the root container at index 0, the title at 1 and
        // the list at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DialogListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 1 observable slot, used for the view model.
        super(bindingComponent, view, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.TextView) bindings[1]
                );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dialogList.setTag(null);
        this.dialogTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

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
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDialogChanged((ParkHoursViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 1274 sets 0x2 and fieldId 13 sets 0x4. For example, a 13 notification matches only
     * the 0xd mask, so the adapter is reset and the title is left alone.
     */
    private boolean onDialogChanged(ParkHoursViewModel dialog, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 283 is the id notified by setDialogViewModel; any other id returns false.
            if (283 == variableId) {
                setDialogViewModel((ParkHoursViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setDialogViewModel(ParkHoursViewModel DialogViewModel) {
        // Registering here routes later notifications to onDialogChanged. Bit 0x1 lies in both the
        // 0xb and 0xd masks, so the title and the adapter are both refreshed.
        updateRegistration(0, DialogViewModel);
        this.mDialogViewModel = DialogViewModel;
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
        ParkHoursViewModel dialogViewModel = mDialogViewModel;
        java.lang.String dialogViewModelTitle = null;
        ItemAdapter dialogViewModelAdapter = null;
        // 0xf covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {
                    if (dialogViewModel != null) {
                        // read dialog.title
                        dialogViewModelTitle = dialogViewModel.getTitle();
                    }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (dialogViewModel != null) {
                        // read dialog.adapter
                        dialogViewModelAdapter = dialogViewModel.getAdapter();
                    }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.dialogList.setAdapter(dialogViewModelAdapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // Runs only on a full rebind (0x8), so the divider is applied per invalidateAll
                // rather than on each adapter change. The drawable is resolved from the list's own
                // context.
                Bindings.setDividerItemDecoration(this.dialogList, androidx.appcompat.content.res.AppCompatResources.getDrawable(dialogList.getContext(), R.drawable.shape_divider_gray));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, dialogViewModelTitle);
        }
    }
}
