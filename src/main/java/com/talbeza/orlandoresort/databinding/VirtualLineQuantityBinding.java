/*
 * Binds a party-size observable to a header text, a quantity picker and an action button, and
 * writes picker changes back into the observable. Property callbacks and setters only OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes those bits and reads from the observable
 * only the values whose mask matches. Bit 0x100 from invalidateAll also attaches the button's
 * click listener and the picker's change listener. Clicks go through clickListener2 to
 * handleClick, which reads the current mClickListener when a click happens, so replacing that
 * listener needs no view update. Picker value changes go to quantityChangeListener, which calls
 * setPartySize on the current observable.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySizeObservable;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.PartySizeConfiguration;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.linearlayout.UPRQuantityPicker;

public class VirtualLineQuantityBinding extends PickerBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray SPARSE_INDICES = null;

    /**
     * Created once in the constructor with source id 1 and attached to the action button on the
     * full-rebind pass; it calls back into handleClick.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final ConstraintLayout rootLayout;
    private final UPRRoundedCornerButton actionButton;
    /**
     * Bits: 0x1 observable replaced or all changed, 0x2 click listener set, 0x4 property 798, 0x8
     * property 929, 0x10 property 15, 0x20 property 795, 0x40 property 800, 0x80 property 796,
     * 0x100 full rebind.
     */
    private long mDirtyFlags = -1L;

    public VirtualLineQuantityBinding(DataBindingComponent bindingComponent, View view) {
        // Four indexed views: 0 the root ConstraintLayout, 1 the header text, 2 the quantity
        // picker, 3 the action button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, SPARSE_INDICES));
    }
    private VirtualLineQuantityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1,(AppCompatTextView) bindings[1], (UPRQuantityPicker) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (UPRRoundedCornerButton) bindings[3];
        this.actionButton.setTag(null);
        this.quantityText.setTag(null);
        this.quantityPicker.setTag(null);
        setRootTag(view);
        // clickListener2 is assigned before invalidateAll, so it exists by the time the 0x100 pass
        // attaches it to the button.
        clickListener2 = new ClickListener(this, 1);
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
            // 256 is 0x100, which every view mask below contains, so a full rebind refreshes every
            // view and also attaches both listeners.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVirtualLineObservable((PartySizeObservable) object, fieldId);
        }
        return false;
    }
    // flags the bindings that depend on the changed property
    private boolean onChangeVirtualLineObservable(PartySizeObservable object, int fieldId) {
        // Each property id sets its own bit, so each one refreshes a single view. For example, 800
        // sets 0x40, which only the party-size mask 0x141 contains, so only setValue runs. Id 0
        // sets 0x1, which every read mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 798) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 929) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 795) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 800) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 796) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setObservable(PartySizeObservable observable) {
        // Slot 0 now listens to the new observable, so its property changes come back through
        // onChangeVirtualLineObservable.
        updateRegistration(0, observable);
        this.mObservable = observable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Sets bit 0x2, but no mask in executeBindings contains 0x2. This works because
        // handleClick reads mClickListener only when the button is clicked.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(797);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts variable 283 (observable) and 797 (click listener); any other id returns false.
        if (283 == variableId) {
            setObservable((PartySizeObservable) variable);
        }
        else if (797 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int minimumPartySize = 0;
        java.lang.String reduceButtonVoiceOver = null;
        java.lang.String header = null;
        com.talbeza.orlandoresort.controller.userinterface.virtualline.baseobservables.PartySizeObservable observable = this.mObservable;
        int maximumPartySize = 0;
        int partySize = 0;
        java.lang.String addButtonVoiceOver = null;
        java.lang.String buttonText = null;
        PartySizeConfiguration partySizeConfiguration = null;

        // 0x1fd is every bit except 0x2, the click-listener bit; a pass caused only by
        // setClickListener skips all observable reads.
        if ((dirtyFlags & 0x1fdL) != 0) {

            // 0x121 = 0x100|0x20|0x1: the minimum and maximum are read again only for a full
            // rebind, property 795, or a new observable.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (observable != null) {
                        // read observable.partySizeConfiguration
                        partySizeConfiguration = observable.getPartySizeConfiguration();
                    }


                // With no observable or no configuration, both bounds stay 0 and are still written
                // to the picker below.
                if (partySizeConfiguration != null) {
                    // read observable.partySizeConfiguration.minimum
                    minimumPartySize = partySizeConfiguration.getMinimum();
                    // read observable.partySizeConfiguration.maximum
                    maximumPartySize = partySizeConfiguration.getMaximum();
                }
            }

                // 0x141 covers property 800; with a null observable the picker receives 0.
                if ((dirtyFlags & 0x141L) != 0) {

                        if (observable != null) {
                            // read observable.partySize
                            partySize = observable.getPartySize();
                        }
                }

                // Masks 0x105, 0x109, 0x111 and 0x181 tie properties 798, 929, 15 and 796 to the
                // header, the decrement description, the increment description and the button
                // text, each also including 0x1 and 0x100.
                if ((dirtyFlags & 0x105L) != 0) {

                        if (observable != null) {
                            // read observable.header
                            header = observable.getPartySizeEditorHeaderText();
                        }
                }

                if ((dirtyFlags & 0x109L) != 0) {

                        if (observable != null) {
                            // read observable.reduceButtonVoiceOver
                            reduceButtonVoiceOver = observable.getReduceButtonVoiceOver();
                        }
                }

                if ((dirtyFlags & 0x111L) != 0) {

                        if (observable != null) {
                            // read observable.addButtonVoiceOver
                            addButtonVoiceOver = observable.getAddButtonVoiceOver();
                        }
                }

                if ((dirtyFlags & 0x181L) != 0) {

                        if (observable != null) {
                            // read observable.buttonText
                            buttonText = observable.getPartySizeEditorButtonText();
                        }
                }
            }

        // Only a full rebind attaches the listeners, so they are set once after construction and
        // not again on each property change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionButton.setOnClickListener(clickListener2);
            // Connects picker value changes to quantityChangeListener, which writes the value back
            // into the observable.
            this.quantityPicker.setValueAttrChanged(quantityChangeListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, header);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.quantityPicker.setDecrementQuantityContentDescription(reduceButtonVoiceOver);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.quantityPicker.setIncrementQuantityContentDescription(addButtonVoiceOver);
        }
        // Within one pass the range is written before the value; if both are dirty, setValue below
        // runs after setMaximumValue and setMinimumValue.
        if ((dirtyFlags & 0x121L) != 0) {
            this.quantityPicker.setMaximumValue(maximumPartySize);
            this.quantityPicker.setMinimumValue(minimumPartySize);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.quantityPicker.setValue(partySize);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        android.view.View.OnClickListener listener = this.mClickListener;
        boolean javaLangObjectNull1 = false;

        // With no listener set, clicks on the action button do nothing.
        javaLangObjectNull1 = (listener) != (null);
        if (javaLangObjectNull1) {


            listener.onClick(view);
        }
    }
    // writes the picker's value back to the observable's party size
    private InverseBindingListener quantityChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the value the user picked from the picker's current state, not from the
            // binding's flags.
            int partySize = quantityPicker.getValue();
            PartySizeObservable observable = VirtualLineQuantityBinding.this.mObservable;
            boolean javaLangObjectNull = false;

            javaLangObjectNull = (observable) != (null);
            // If there is no observable yet, the picked value is not stored anywhere.
            if (javaLangObjectNull) {


                observable.setPartySize(partySize);
            }
        }
    };
}
