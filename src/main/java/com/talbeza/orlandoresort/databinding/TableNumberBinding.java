/*
 * Binds a table-number screen: a text view fed from a TableNumberInfo, and an included list-item
 * layout whose own binding receives a selection model and a selection listener. Setters and
 * observable notifications set dirty bits. executeBindings pushes the changed values into the text
 * view and the included binding, then runs that binding's pending work in the same pass.
 * hasPendingBindings and invalidateAll both reach into the included binding, so the two are
 * refreshed together.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberSelectionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberInfo;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel;

public class TableNumberBinding extends TableNumbersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views in total. The view at index 2 holds one included layout whose binding is
        // stored at index 3, and the table image at index 4 is found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                2,
                new String[]{"mfdo_table_number_list_item"},
                new int[]{3},
                new int[]{R.layout.mfdo_table_number_list_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_number_image, 4);
    }

    /**
     * Bits: 0x1 selection model, 0x2 included binding, 0x4 table info, 0x8 callbacks, 0x10 one
     * table-info property, 0x20 full rebind.
     */
    private long dirtyFlags = -1;

    // views
    private final androidx.core.widget.NestedScrollView scrollView;
    private final android.widget.FrameLayout containerLayout;

    public TableNumberBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TableNumberBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // 3 observable slots, matching onFieldChange: 0 selection model, 1 included binding, 2
        // table info.
        super(
                bindingComponent,
                view,
                3,
                (TableNumbersBinding5) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.ImageView) bindings[4]);
        // Attaches the included binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.tableNumberPicker);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.tableNumberText.setTag(null);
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
        // Also counts as pending when the included binding still has unapplied changes.
        if (tableNumberPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        // Invalidates the included binding too, so a full rebind refreshes its views as well.
        tableNumberPicker.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((MFDOListItemViewModel) object, fieldId);
            case 1:
                return onItemBindingChanged((TableNumbersBinding5) object, fieldId);
            case 2:
                return onTableNumberChanged((TableNumberInfo) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(MFDOListItemViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemBindingChanged(TableNumbersBinding5 itemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x4 and fieldId 1215 sets 0x10. Both fall in the 0x34 mask, so either one
     * refreshes tableNumberText.
     */
    private boolean onTableNumberChanged(TableNumberInfo tableNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1215) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 606, 283 and 591 are the ids each setter passes to notifyPropertyChanged; other ids
        // return false.
        if (606 == variableId) {
            setTableNumberSelectionModel((MFDOListItemViewModel) variable);
        } else if (283 == variableId) {
            setTableNumbersViewModel((TableNumberInfo) variable);
        } else if (591 == variableId) {
            setTableNumbersCallbacks((TableNumberSelectionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTableNumbersViewModel(TableNumberInfo TableNumbersViewModel) {
        // Registered in slot 2 so its notifications reach onTableNumberChanged.
        updateRegistration(2, TableNumbersViewModel);
        this.mTableNumbersViewModel = TableNumbersViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setTableNumbersCallbacks(TableNumberSelectionListener TableNumbersCallbacks) {
        // Not observed, so only a new call to this setter reaches the included binding.
        this.mTableNumbersCallbacks = TableNumbersCallbacks;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(591);
        super.requestRebind();
    }

    @Override
    public void setTableNumberSelectionModel(MFDOListItemViewModel TableNumberSelectionModel) {
        // Registered in slot 0. Its changes set 0x1, which the 0x21 mask passes on to the included
        // binding.
        updateRegistration(0, TableNumberSelectionModel);
        this.mTableNumberSelectionModel = TableNumberSelectionModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(606);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MFDOListItemViewModel selectionViewModel = mTableNumberSelectionModel;
        TableNumberInfo tableNumbersViewModel = mTableNumbersViewModel;
        TableNumberSelectionListener tableNumbersCallbacks = mTableNumbersCallbacks;
        java.lang.String tableNumbersViewModelTableNumberText = null;

        // Example: a 1215 notification leaves only 0x10 set. That matches this mask and the text
        // update below, but not 0x28 or 0x21, so the included binding keeps its values.
        if ((dirtyFlags & 0x34L) != 0) {
            if (tableNumbersViewModel != null) {
                // read tableNumbersViewModel
                tableNumbersViewModelTableNumberText = tableNumbersViewModel.getTableDeliveryBody();
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.tableNumberPicker.setTableNumberCallback(tableNumbersCallbacks);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.tableNumberPicker.setTableNumberModel(selectionViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tableNumberText, tableNumbersViewModelTableNumberText);
        }
        // Runs after the variables above are handed to the included binding, so it binds with the
        // new values in this same pass.
        ViewDataBinding.executeBindingsOn(tableNumberPicker);
    }
}
