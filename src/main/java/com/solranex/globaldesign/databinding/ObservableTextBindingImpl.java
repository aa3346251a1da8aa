/*
 * Binds a text observable's gravity, padding, text, text size and text colour to a single TextView
 * that is the layout root. setObservable registers the model under local field 0 and marks bit
 * 0x1, and onObservableChanged gives each property its own bit. executeBindings snapshots and
 * clears the flags under the lock, reads the properties whose masks match and then writes the
 * matching view attributes; bit 0x400 forces a full rebind.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.util.ViewExtensions;

public class ObservableTextBindingImpl extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final TextView textView;

    // one bit per observed property, 0x400 forces a full rebind
    private long dirtyFlags = -1;
    public ObservableTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ObservableTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up; the TextView is held here, and one local field is reserved for
        // the observable.
        super(bindingComponent, root, 1
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask, so each attribute is rewritten on the next pass.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the item variable id is accepted; any other id returns false.
        if (com.solranex.globaldesign.BR.item == variableId) {
            setObservable((com.solranex.globaldesign.baseobservable.TextBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObservable(com.solranex.globaldesign.baseobservable.TextBaseObservable Observable) {
        // Registering under local field 0 routes property changes from the observable into
        // onFieldChange.
        updateRegistration(0, Observable);
        this.mBaseObservable = Observable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.solranex.globaldesign.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((com.solranex.globaldesign.baseobservable.TextBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Bits by property id: _all 0x1, horizontalGravity 0x2, verticalGravity 0x4, paddingLeft 0x8,
     * paddingTop 0x10, paddingRight 0x20, paddingBottom 0x40, text 0x80, textSize 0x100 and
     * textColorValue 0x200. Unknown ids return false.
     */
    private boolean onObservableChanged(com.solranex.globaldesign.baseobservable.TextBaseObservable Observable, int fieldId) {
        if (fieldId == com.solranex.globaldesign.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.horizontalGravity) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.verticalGravity) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingLeft) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingTop) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingRight) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.paddingBottom) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.text) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.textSize) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.solranex.globaldesign.BR.textColorValue) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String observableText = null;
        int observablePaddingTop = 0;
        float observableTextSize = 0f;
        int observablePaddingRight = 0;
        int observablePaddingBottom = 0;
        java.lang.Integer observableTextColorValue = null;
        int observableGravityHorizontalGravityObservableGravityVerticalGravity = 0;
        int observablePaddingLeft = 0;
        // Read once so the whole pass works on one observable.
        com.solranex.globaldesign.baseobservable.TextBaseObservable observable = this.mBaseObservable;

        // 0x7ff covers every bit from 0x1 to 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // Mask 0x407 joins both gravity bits, so a change to either rebuilds the combined
                // value horizontal OR vertical. Example: Gravity.LEFT 0x3 OR Gravity.TOP 0x30
                // gives 0x33. A null observable leaves gravity 0.
                if ((dirtyFlags & 0x407L) != 0) {
                    if (observable != null) {
                        // read observable.horizontalGravity
                        observableGravityHorizontalGravityObservableGravityVerticalGravity = observable.getHorizontalGravity();
                        // read observable.verticalGravity
                        observableGravityHorizontalGravityObservableGravityVerticalGravity |= observable.getVerticalGravity();
                    }
                }
                // Mask 0x479 is full rebind, item and the four padding bits 0x8, 0x10, 0x20 and
                // 0x40, so any one padding change re-reads all four.
                if ((dirtyFlags & 0x479L) != 0) {
                    if (observable != null) {
                        // read observable.paddingBottom
                        observablePaddingBottom = observable.getPaddingBottom();
                        // read observable.paddingLeft
                        observablePaddingLeft = observable.getPaddingLeft();
                        // read observable.paddingRight
                        observablePaddingRight = observable.getPaddingRight();
                        // read observable.paddingTop
                        observablePaddingTop = observable.getPaddingTop();
                    }
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (observable != null) {
                        // read observable.text
                        observableText = observable.getText();
                    }
                }
                // The colour stays a boxed Integer, so a null observable passes null to the
                // helper.
                if ((dirtyFlags & 0x601L) != 0) {
                    if (observable != null) {
                        // read observable.textColorValue
                        observableTextColorValue = observable.getTextColorValue();
                    }
                }
                // A null observable leaves the size at 0f.
                if ((dirtyFlags & 0x501L) != 0) {
                    if (observable != null) {
                        // read observable.textSize
                        observableTextSize = observable.getTextSize();
                    }
                }
        }
        // Each write uses the same mask as its read, so no attribute is written with a value this
        // pass did not read. Example: a textSize change sets 0x100, and of the five masks only
        // 0x501 matches, so text, gravity, colour and padding are left as they were.
        if ((dirtyFlags & 0x407L) != 0) {

            this.textView.setGravity(observableGravityHorizontalGravityObservableGravityVerticalGravity);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, observableText);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            ViewExtensions.setTextSizeValue(this.textView, observableTextSize);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewExtensions.setTextColorValue(this.textView, observableTextColorValue);
        }
        if ((dirtyFlags & 0x479L) != 0) {

            ViewExtensions.setPaddingRatios(this.textView, observablePaddingLeft, observablePaddingTop, observablePaddingRight, observablePaddingBottom);
        }
    }
}
