/*
 * Binds a MultiChoiceFilterItemViewModel to a row made of a RelativeLayout, a label and a
 * CheckBox, and sends row clicks to a FilterListener2. The model is observed: its text drives the
 * label and isChecked drives the box. The listener is read only when the row is clicked, so
 * changing it never redraws views. Dirty bits are 1 for model replacement or a whole-model change,
 * 2 for the listener, 4 for property id 190 and 8 for the full refresh from invalidateAll.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.filter.FilterListener2;
import com.talbeza.orlandoresort.controller.userinterface.filter.MultiChoiceFilterItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class FilterCheckBoxItemBinding extends CheckBoxItemBinding
        implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * One ClickListener created with id 1 serves the row for its lifetime and calls back into
     * handleClick.
     */
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    public FilterCheckBoxItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: 0 the row root, 1 the label, 2 the checkbox.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds
        ));
    }

    private FilterCheckBoxItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.CheckBox) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Built before invalidateAll schedules the first pass, which attaches it to the row under
        // bit 8.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((MultiChoiceFilterItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(MultiChoiceFilterItemViewModel aModel,
            int _internal_callbackNotifierId) {
        // Id 0 means every model property changed and sets bit 1, which refreshes both the label
        // and the box. Id 190 sets bit 4, which only the checkbox mask includes.
        if (_internal_callbackNotifierId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (_internal_callbackNotifierId == 190) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setListener((FilterListener2) variable);
        } else if (283 == variableId) {
            setModel((MultiChoiceFilterItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @SuppressWarnings("unused")
    public void setListener(@Nullable FilterListener2 Listener) {
        // Bit 2 is in no mask in executeBindings. The new listener takes effect at the next click,
        // because handleClick reads the field at that moment.
        mFilterListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @SuppressWarnings("unused")
    public void setModel(@Nullable MultiChoiceFilterItemViewModel Model) {
        // Switches observation to the new model on local field 0. With a null model the next pass
        // clears the label text and unchecks the box.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int id, @SuppressWarnings("unused") View view) {
        // The fields are read at click time, so the current model and listener are used. With no
        // listener the click is dropped, while a null model is still passed on.
        final MultiChoiceFilterItemViewModel _localModel = mModel;
        final FilterListener2 _localListener = mFilterListener;
        final boolean listenerNotNull = _localListener != null;
        if (listenerNotNull) {
            _localListener.onFilterItemClicked(_localModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelChecked = false;
        MultiChoiceFilterItemViewModel Model = mModel;
        java.lang.String modelText = null;
        // Mask 13 is 8|4|1 and mask 9 is 8|1. For example, a change to property 190 sets bit 4: 13
        // matches, so isChecked is read again and the box is updated, but 9 does not, so getText
        // is skipped and the label is kept.
        if ((dirtyFlags & 13) != 0) {
            if ((dirtyFlags & 9) != 0) {
                if (Model != null) {
                    modelText = Model.getText();
                }
            }
            if (Model != null) {
                modelChecked = Model.isChecked();
            }
        }
        if ((dirtyFlags & 8) != 0) {
            // Bit 8 comes only from invalidateAll, so the click listener is attached on the first
            // pass and on full refreshes.
            rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 13) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelChecked);
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(label, modelText);
        }
    }
}
