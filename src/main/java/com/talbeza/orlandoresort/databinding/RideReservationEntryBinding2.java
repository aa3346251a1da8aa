/*
 * Binds an entry screen of three text views and a rounded-corner button to an
 * AboutScreenBaseObservable, with an ActionCallback that handles the button. setBaseObservables
 * registers the observable in slot 0. Its notifications map field ids to dirty bits in
 * onChangeBaseObservables, and executeBindings takes a snapshot of those bits and rewrites only
 * the matching views. A button tap goes through the ClickListener to handleClick, which calls
 * onAction.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.baseobservables.AboutScreenBaseObservable;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.entrypoint.callbacks.ActionCallback;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;

public class RideReservationEntryBinding2 extends RideReservationEntryBinding implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found through its layout tag; no untagged view is looked up
     * by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ScrollView mboundView0;
    /**
     * Held here because the button receives both the click listener and the ctaText label.
     */
    private final UPRRoundedCornerButton mboundView4;
    /**
     * The single ClickListener, with source id 1, is attached to the button only on a full rebind.
     */
    private final View.OnClickListener callback;
    /**
     * Bits: 0x1 observable replaced, 0x2 callbacks, 0x4 venueName, 0x8 title, 0x10 body, 0x20
     * ctaText, 0x40 full rebind. Starting at -1 holds the pending state until invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;


    public RideReservationEntryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RideReservationEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 scroll view root, 1 firstText, 2 secondText, 3 thirdText, 4 button. The 1 is
        // the one observable slot.
        super(bindingComponent, root, 1, (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        mboundView4 = (UPRRoundedCornerButton) bindings[4];
        mboundView4.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        thirdText.setTag(null);
        setRootTag(root);
        callback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        ActionCallback callbacks = this.callbacks;

        boolean callbacksJavaLangObjectNull = (callbacks) != (null);
        if (callbacksJavaLangObjectNull) {
            // callbacks.onAction()
            callbacks.onAction();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every executeBindings mask, so the first pass after construction sets the
            // click listener and all four texts.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBaseObservables((AboutScreenBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaseObservables(AboutScreenBaseObservable Observables, int fieldId) {
        // One bit per property means a single change updates only one view. Unlisted ids return
        // false.
        if (fieldId == 1358) { // venueName
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1274) { // title
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 122) { // body
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 272) { // ctaText
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 0) { // whole observable
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 147 and 283 are the ids the setters below report through notifyPropertyChanged. Any
        // other id returns false.
        if (147 == variableId) {
            setCallbacks((ActionCallback) variable);
        } else if (283 == variableId) {
            setBaseObservables((AboutScreenBaseObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbacks(ActionCallback callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            // No mask in executeBindings includes 0x2. handleClick reads callbacks at tap time, so
            // replacing them needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setBaseObservables(AboutScreenBaseObservable Observables) {
        // Moves the property listener from the previous observable to the new one.
        updateRegistration(0, Observables);
        this.baseObservables = Observables;
        synchronized (this) {
            // 0x1 appears in every property mask, so a new or null observable refreshes all four
            // texts. With null, each text is set to null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means changes made during the pass
        // set new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseObservablescaption = null;
        java.lang.String baseObservablestitle = null;
        Spanned baseObservablesbody = null;
        java.lang.String baseObservablesvenueName = null;
        AboutScreenBaseObservable baseObservables = this.baseObservables;
        java.lang.String baseObservablestitleObject = null;
        Spanned baseObservablesbodyObject = null;
        java.lang.String baseObservablesvenueNameObject = null;

        // Example: a venueName notification sets 0x4. Only the 0x45 test passes, so getVenueName()
        // is read and only secondText changes.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {
                // read baseObservables.body
                baseObservablesbodyObject = (baseObservables != null) ? baseObservables.getBody() : null;
                baseObservablesbody = baseObservablesbodyObject;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // read baseObservables.ctaText
                baseObservablescaption = (baseObservables != null) ? baseObservables.getCtaText() : null;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                // read baseObservables.venueName
                baseObservablesvenueNameObject = (baseObservables != null) ? baseObservables.getVenueName() : null;
                baseObservablesvenueName = baseObservablesvenueNameObject;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                // read baseObservables.title
                baseObservablestitleObject = (baseObservables != null) ? baseObservables.getTitle() : null;
                baseObservablestitle = baseObservablestitleObject;
            }

        }
        // Attached only on a full rebind, so the listener is set once after construction rather
        // than on every property change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView4.setOnClickListener(this.callback);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, baseObservablescaption);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, baseObservablesbody);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, baseObservablesvenueName);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, baseObservablestitle);
        }
    }

}
