/*
 * Binds a ticket-style item to a ticket layout with date, status and time texts, the layout's
 * style color and a text color shared by the three texts. Setting the item, or a property change,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * then updates only the views whose masks match. Bit 1 is the whole item, 2 ticket color, 4
 * status, 8 text color, 16 time, 32 date and 64 a full invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.globaldesign.view.linearlayout.UPRTicketStyleLinearLayout;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsTicketStyleBaseObservable;

public class WalletTicketBinding2 extends WalletTicketBaseBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1;

    public WalletTicketBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped, and the private constructor hands all of them to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WalletTicketBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (UPRTicketStyleLinearLayout) bindings[0]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.ticketLayout.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A field id outside the six handled here returns false, so the base class does not schedule a
     * rebind for it.
     */
    private boolean onChangeWalletViewModel(ItemDetailsTicketStyleBaseObservable object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == BindingIds.ticketColor) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == BindingIds.ticketStatus) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BindingIds.textColor) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == BindingIds.ticketTime) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId != BindingIds.ticketDate) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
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
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeWalletViewModel((ItemDetailsTicketStyleBaseObservable) object, fieldId);
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean variableSet;
        if (BindingIds.viewModel == id) {
            setWalletViewModel((ItemDetailsTicketStyleBaseObservable) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setWalletViewModel(ItemDetailsTicketStyleBaseObservable WalletViewModel) {
        // Swaps observation in slot 0 to the new item, then marks bit 1. Every mask includes that
        // bit, so all five view updates run.
        updateRegistration(0, WalletViewModel);
        this.viewModel = WalletViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String date;
        int textColor;
        String status;
        int textColor2;
        int ticketTimeId = 0;
        String date2 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemDetailsTicketStyleBaseObservable viewModel = this.viewModel;
        // Each mask is 64|1 plus one property bit: 67 ticket color, 69 status, 73 text color, 81
        // time and 97 date. 127 is their union.
        if ((127 & dirtyFlags) != 0) {
            if ((69 & dirtyFlags) == 0 || viewModel == null) {
                status = null;
            } else {
                status = viewModel.getTicketStatus();
            }
            // getTextColor supplies a color resource id, which ContextCompat.getColor resolves
            // against the root view's context into the color value the text views take.
            if ((73 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    textColor = viewModel.getTextColor();
                } else {
                    textColor = 0;
                }
                textColor2 = ContextCompat.getColor(getRoot().getContext(), textColor);
            } else {
                textColor2 = 0;
            }
            if ((81 & dirtyFlags) == 0 || viewModel == null) {
                date = null;
            } else {
                date = viewModel.getTicketTime();
            }
            // The ticket color goes to the layout as returned, with no resource resolution, unlike
            // the text color.
            if ((67 & dirtyFlags) != 0 && viewModel != null) {
                ticketTimeId = viewModel.getTicketColor();
            }
            if ((dirtyFlags & 97) != 0 && viewModel != null) {
                date2 = viewModel.getTicketDate();
            }
        } else {
            // With no bits set every local is reset, but no setter below runs in that case either.
            date2 = null;
            status = null;
            date = null;
            ticketTimeId = 0;
            textColor2 = 0;
        }
        if ((67 & dirtyFlags) != 0) {
            this.ticketLayout.setTicketStyleColor(ticketTimeId);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateText, date2);
        }
        // A text-color change alone sets bit 8: 8 & 73 is 8 while 8 & 67, 69, 81 and 97 are all 0.
        // So all three texts are recolored and nothing else is touched.
        if ((73 & dirtyFlags) != 0) {
            this.dateText.setTextColor(textColor2);
            this.statusText.setTextColor(textColor2);
            this.timeText.setTextColor(textColor2);
        }
        if ((69 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.statusText, status);
        }
        if ((81 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeText, date);
        }
    }
}
