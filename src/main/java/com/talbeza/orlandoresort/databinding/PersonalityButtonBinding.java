/*
 * Binds one answer button: a PersonalityAnswerItem supplies the label text and the border, ripple,
 * background and text colours of a notched layout, and a PersonalityAnswerListener receives the
 * item's answer when the layout is tapped. Setters and item property changes OR bits into
 * dirtyFlags under the object lock and request a rebind. executeBindings takes and clears those
 * bits and updates only the affected views. Bit 0x1 is the whole item, 0x2 the callback, 0x4 a
 * single item property and 0x8 a full invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.PersonalityAnswerListener;
import com.talbeza.orlandoresort.controller.userinterface.gamification.personality.PersonalityAnswerItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class PersonalityButtonBinding extends com.talbeza.orlandoresort.databinding.PersonalityBinding5 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private final View.OnClickListener onClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long dirtyFlags = -1L;

    public PersonalityButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 becomes notchLayout and index 1 nameLabel.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PersonalityButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; setPersonality registers the item in slot 0.
        super(bindingComponent, root, 1
                , (NotchableLinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.notchLayout.setTag(null);
        this.nameLabel.setTag(null);

        setRootTag(root);
        // listeners
        onClickListener = new ClickListener(this, 1);
        // 0x8 makes the first pass attach the click listener and apply every colour and the text.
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
            // 0x8 is contained in masks 0xd and 0x9 and in the listener test, so it alone
            // refreshes every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return markDirty((PersonalityAnswerItem) object, fieldId);
        }
        return false;
    }


    /**
     * Field id 0 sets 0x1 and refreshes colours and text. Id 72 sets 0x4, which is in mask 0xd but
     * not 0x9, so only the text is refreshed and the colours are left alone. Any other id returns
     * false and no rebind follows.
     */
    private boolean markDirty(PersonalityAnswerItem item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg0) {
        // localize variables for thread safety
        PersonalityAnswerListener mPersonalityCallback = this.mPersonalityCallback;
        PersonalityAnswerItem mPersonalityViewModel = this.mPersonalityViewModel;
        boolean personalityCallbackNotNull = false;
        boolean personalityViewModelNotNull = false;

        // Both the callback and the item must be non-null, otherwise the tap is ignored. The
        // answer is read at tap time, so it reflects the item as it is then, even before a pending
        // rebind.
        personalityCallbackNotNull = (mPersonalityCallback) != (null);
        personalityViewModelNotNull = (mPersonalityViewModel) != (null);
        if (personalityCallbackNotNull) {
            if (personalityViewModelNotNull) {
                mPersonalityCallback.onAnswerSelected(mPersonalityViewModel.getAnswer());
            }
        }
    }

    /**
     * The callback is read only in handleClick, so changing it alters no view.
     */
    public void setCallback(@Nullable PersonalityAnswerListener callback) {
        this.mPersonalityCallback = callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setPersonality(@Nullable PersonalityAnswerItem item) {
        // Registers the item in slot 0 so its notifications reach onFieldChange, replacing the
        // observer on any previous item.
        updateRegistration(0, item);
        this.mPersonalityViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 147 selects the callback setter and 283 the item setter; other ids return
        // false.
        boolean variableSet = true;
        if (147 == variableId) {
            setCallback((PersonalityAnswerListener) variable);
        } else if (283 == variableId) {
            setPersonality((PersonalityAnswerItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int personalityViewModelBorderColor = 0;
        PersonalityAnswerItem mPersonalityViewModel = this.mPersonalityViewModel;
        int personalityViewModelRippleColor = 0;
        int personalityViewModelBackgroundColor = 0;
        int personalityViewModelTextColor = 0;
        String personalityViewModelText = null;

        // 0xd covers 0x1, 0x4 and 0x8: the whole item, the text property and full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            // The colours are read only for 0x9, the whole item or full invalidation; with a null
            // item they stay 0.
            if ((dirtyFlags & 0x9L) != 0 && mPersonalityViewModel != null) {
                personalityViewModelBorderColor = mPersonalityViewModel.getBorderColor();
                personalityViewModelRippleColor = mPersonalityViewModel.getRippleColor();
                personalityViewModelTextColor = mPersonalityViewModel.getTextColor();
                personalityViewModelBackgroundColor = mPersonalityViewModel.getBackgroundColor();
            }
            // The text is read whenever the outer test passes; with a null item it stays null and
            // the label is cleared.
            if (mPersonalityViewModel != null) {
                personalityViewModelText = mPersonalityViewModel.getText();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.notchLayout.setBorderColor(personalityViewModelBorderColor);
            Bindings.updateRippleColor(this.notchLayout, personalityViewModelRippleColor);
            // With a null item every colour is 0, so the label gets a fully transparent
            // ColorDrawable background and a transparent text colour.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.nameLabel, androidx.databinding.adapters.Converters.convertColorToDrawable(personalityViewModelBackgroundColor));
            this.nameLabel.setTextColor(personalityViewModelTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on full invalidation.
            this.notchLayout.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, personalityViewModelText);
        }
    }
}
