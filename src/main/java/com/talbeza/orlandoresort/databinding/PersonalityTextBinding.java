/*
 * Binds a PersonalityQuestionHeaderItem to a single TextView, setting its text and its text color.
 * The setters and the model's change callbacks record bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values into the view. Bit 0x1 marks a new model or a change to all of its properties,
 * 0x2 a header-text change, and 0x4 a full invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionHeaderItem;

public class PersonalityTextBinding extends GamificationPersonalityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Starts with every bit set, so the binding never reads as clean before the constructor's
     * invalidateAll narrows the flags to the full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView textView;

    public PersonalityTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's one bound view into the array, and the private
        // constructor reads it from index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private PersonalityTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1);

        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        setRootTag(root);

        // allocate the mDirtyFlags after executing the binding requests
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flags: 0x4 alone is enough, because every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                // Local field 0 is the model that setModel registers, and it is the only object
                // this binding observes.
                return onModelFieldChange((PersonalityQuestionHeaderItem) object, fieldId);
        }

        return false;
    }
    private boolean onModelFieldChange(PersonalityQuestionHeaderItem model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Field id 0 reports a change to every property, so it sets the same bit as a
                // model swap and refreshes both the color and the text.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 910) {
            // header text
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable PersonalityQuestionHeaderItem Model) {
        // Registers the new model as observed field 0 in place of the previous one, so that its
        // later property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 283 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model
        if (283 == variableId) {
            setModel((PersonalityQuestionHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; a change that arrives while binding runs
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textViewTextColor = 0;
        java.lang.String headerText = null;
        com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityQuestionHeaderItem model = mViewModel;

        // 0x7 covers all three bits. With a null model, headerText stays null and the color stays
        // 0, and both are still written, so the view is cleared rather than left stale.
        if ((dirtyFlags & 0x7L) != 0) {


            // The color is re-read only for bits 0x1 or 0x4; a header-text notification alone
            // (0x2) leaves the color as it was.
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.textColor
                    textViewTextColor = model.getTextColor();
                }
            }
            if (model != null) {
                // read model.headerText
                headerText = model.getHeaderText();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.textView.setTextColor(textViewTextColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textView, headerText);
        }
    }
}
