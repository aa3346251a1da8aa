/*
 * Shows a reservation's QR image and confirmation number from an
 * ItemDetailsQrImageAndConfirmationBaseObservable. setWalletItem registers the model on observable
 * slot 0 and stores it in mModel; notices for the QR code and the confirmation number each set
 * their own bit, and executeBindings refreshes only the view whose bit is set. The QR value is a
 * string handed to the setImageBase64 adapter for imageView, and the confirmation number goes
 * straight into a TextView.
 */
package com.solranex.ridereservation.databinding;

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

import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsQrImageAndConfirmationBaseObservable;

public class WalletItemBinding2 extends ImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView confirmationText;
    // one bit per observed property, the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public WalletItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 bound views: 0 root layout, 1 imageView, 2 confirmationText.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private WalletItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Only imageView is passed up; the root and the confirmation text view are kept as private
        // fields here.
        super(bindingComponent, view, 1
                , (ImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmationText = (TextView) bindings[2];
        this.confirmationText.setTag(null);
        setRootTag(view);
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
            // 8 is the full-rebind bit and is part of both masks in executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWalletItemChanged((ItemDetailsQrImageAndConfirmationBaseObservable) object, fieldId);
        }
        return false;
    }

    /**
     * Bits: _all 1, QR code 2, confirmation number 4; other properties return false and leave the
     * views untouched.
     */
    private boolean onWalletItemChanged(ItemDetailsQrImageAndConfirmationBaseObservable WalletItem, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rrReservationDetailsQrCode) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == BindingIds.rrReservationConfirmationNumber) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setWalletItem((ItemDetailsQrImageAndConfirmationBaseObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWalletItem(@Nullable ItemDetailsQrImageAndConfirmationBaseObservable Model) {
        // Moves the change listener to the new model, or removes it when null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 is in both masks, so a new model refreshes the image and the text.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change during this pass triggers
            // a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final ItemDetailsQrImageAndConfirmationBaseObservable Model = mModel;
        String ModelReservationConfirmationNumber = null;
        String ModelReservationDetailsQrCode = null;

        // Compute values based on status bits
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is full rebind, confirmation number and whole model; 0xb is full rebind, QR code
            // and whole model. Example: a QR change alone sets 2; 2 & 0xb is nonzero and 2 & 0xd
            // is 0, so only the image is reset.
            if (((dirtyFlags & 0xdL) != 0) && Model != null) {
                ModelReservationConfirmationNumber = Model.getRrReservationConfirmationNumber();
            }
            if (((dirtyFlags & 0xbL) != 0) && Model != null) {
                ModelReservationDetailsQrCode = Model.getRrReservationDetailsQrCode();
            }
        }
        // execute binding updates
        if ((dirtyFlags & 0xbL) != 0) {
            // With no model the adapter receives null, and so does the text view below.
            BindingAdapters.setImageBase64(this.imageView, ModelReservationDetailsQrCode);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.confirmationText, ModelReservationConfirmationNumber);
        }
    }
}
