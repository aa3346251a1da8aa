/*
 * Binds one table-number row to an MFDOListItemViewModel and a TableNumberSelectionListener. The
 * model is observed through slot 0, so its property changes set dirty bits and request a rebind.
 * executeBindings then fills the title, description and icon views from whichever bits are set. No
 * view depends on the listener; handleClick reads both fields only when the root is tapped. The
 * root's click listener is installed when a full invalidation is processed, which the constructor
 * triggers.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberSelectionListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Binds a MFDOListItemViewModel to a row. Tapping the row passes the model's mode to the selection
 * listener.
 */
public class TableNumberItemBinding extends TableNumbersBinding5 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRoot;
    private final android.view.View.OnClickListener mCallback;

    static {
        // right_arrow has no binding expression, so it is found by id and stored in slot 4 of the
        // five-slot array.
        sViewsWithIds.put(R.id.right_arrow, 4);
    }

    public TableNumberItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TableNumberItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
        );
        this.description.setTag(null);
        this.firstIcon.setTag(null);
        this.title.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The ClickListener forwards taps to handleClick with source id 1; executeBindings
        // attaches it to the root.
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is set by nothing else and is the only bit that installs the root click
                // listener; every read mask also includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 147 routes to the callback setter and 283 to the model setter; any other id returns
        // false.
        if (147 == variableId) {
            setTableNumberCallback((TableNumberSelectionListener) variable);
        }
        else if (283 == variableId) {
            setTableNumberModel((MFDOListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableNumberCallback(@Nullable TableNumberSelectionListener Listener) {
        // The listener is not registered for change events; a new one takes effect at the next
        // tap, not through a rebind.
        this.mTableNumberCallback = Listener;
        synchronized(this) {
            // 0x2 appears in no mask of executeBindings, so this rebind writes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setTableNumberModel(@Nullable MFDOListItemViewModel ViewModel) {
        // Unhooks the previous model's change listener and hooks this one into slot 0; with null,
        // the next pass gives the views null text and icon resource 0.
        updateRegistration(0, ViewModel);
        this.mTableNumberModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MFDOListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MFDOListItemViewModel ViewModel, int fieldId) {
        // Id 0 means any property may have changed and is handled like a model swap.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 302) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means changes arriving during the pass
        // set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel tableNumberModel = this.mTableNumberModel;
        int tableNumberModelImageResource = 0;
        java.lang.String tableNumberModelDescription = null;
        java.lang.String tableNumberModelTitle = null;

        // 0x3d is every bit except 0x2, so a callback-only change skips all model reads.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x29 is 0x20 | 0x8 | 0x1: the title is re-read on a full invalidation, on id 1274,
            // or on a model swap.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.title
                        tableNumberModelTitle = tableNumberModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.description
                        tableNumberModelDescription = tableNumberModel.getDescription();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    // The icon comes from getIconRes; with a null model Bindings.srcCompat
                    // receives 0.
                    if (tableNumberModel != null) {
                        // read tableNumberModel.imageResource
                        tableNumberModelImageResource = tableNumberModel.getIconRes();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.description, tableNumberModelDescription);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            Bindings.srcCompat(this.firstIcon, tableNumberModelImageResource);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.title, tableNumberModelTitle);
        }
        // Only the full-invalidation bit reaches here, so the listener is set once per
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mRoot.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // tableNumberCallback
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberSelectionListener tableNumberCallback = this.mTableNumberCallback;
        // tableNumberModel
        com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.MFDOListItemViewModel tableNumberModel = this.mTableNumberModel;
        // tableNumberCallback != null
        boolean tableNumberCallbackJavaLangObjectNull = (tableNumberCallback) != (null);
        // tableNumberModel != null
        boolean tableNumberModelJavaLangObjectNull = (tableNumberModel) != (null);


        // The tap is dropped unless both the listener and the model are present; sourceId is not
        // checked because only one ClickListener is created.
        if ((tableNumberCallbackJavaLangObjectNull) && (tableNumberModelJavaLangObjectNull)) {

            tableNumberCallback.onTableNumberModeSelected(tableNumberModel.getItemType());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
