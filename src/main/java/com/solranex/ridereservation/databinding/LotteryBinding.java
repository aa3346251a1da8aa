/*
 * Keeps one label in sync with a LotteryTextItem through androidx data binding. setLottery, or
 * setVariable, registers the item in observable slot 0 and sets the item bit. Property changes on
 * the item arrive through onFieldChange and set narrower bits. executeBindings takes and clears
 * the flags under the lock, then re-applies only the text, text colour or background that a set
 * bit asks for. invalidateAll runs from the constructor, so the first pass applies everything.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryTextItem;

/**
 * Binds a LotteryTextItem's content, text colour resource and background colour resource onto a single
 * label.
 */
public class LotteryBinding extends LotteryTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;

    // bit 0: lottery item, bits 1-3: content, text color, text size, bit 4: full rebind
    private long dirtyFlags = -1L;

    public LotteryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: slot 0 is the root ConstraintLayout and slot 1 is the
        // label handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LotteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Replaces the -1L start value with only the full-rebind bit 0x10 and schedules the first
        // executeBindings pass.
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
            // Assigned rather than OR-ed, because bit 0x10 alone matches all three masks in
            // executeBindings, so any narrower bits would add nothing.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLotteryChange((LotteryTextItem) object, fieldId);
        }
        return false;
    }


    private boolean onLotteryChange(LotteryTextItem Lottery, int fieldId) {
        // Each property maps to one bit. BR._all sets only the item bit 0x1, yet that still
        // refreshes everything because each mask in executeBindings includes 0x1. Returning true
        // lets the library schedule a rebind. An unknown property returns false and changes
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.content) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.textColor) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.textSize) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setLottery((LotteryTextItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLottery(LotteryTextItem Lottery) {
        // updateRegistration moves the change listener from the previous item to this one, so a
        // replaced item no longer marks this binding dirty. With null the registration is dropped,
        // and the next pass passes null text and a null colour to the label.
        updateRegistration(0, Lottery);

        this.observable = Lottery;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so changes made while the views update
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field variables
        LotteryTextItem lottery = this.observable;

        int textSizeValue = 0;
        Integer textColor = null;
        String text = null;
        Integer textSize = null;

        // null checks
        if ((dirtyFlags & 0x1fL) != 0) {
            // Each mask combines one property bit with the item bit 0x1 and the full bit 0x10.
            // Example: a BR.content change sets 0x2. 0x2 & 0x13 is non-zero, while 0x2 & 0x15 and
            // 0x2 & 0x19 are zero, so only the text is read and set.
            if ((dirtyFlags & 0x13L) != 0) {
                if (lottery != null) {
                    text = lottery.getContent();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (lottery != null) {
                    textColor = lottery.getTextColorRes();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                if (lottery != null) {
                    // The value stored in textSize comes from getBackgroundColorRes and is later
                    // handed to setTextViewBackgroundRes.
                    textSize = lottery.getBackgroundColorRes();
                }
                // This runs even when the item is null. safeUnbox turns a null Integer into 0
                // instead of throwing, so 0 is what setTextViewBackgroundRes then receives.
                textSizeValue = ViewDataBinding.safeUnbox(textSize);
            }
        }

        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.label, text);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewExtensions.setTextColorResource(this.label, textColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setTextViewBackgroundRes(this.label, textSizeValue);
        }
    }
}
