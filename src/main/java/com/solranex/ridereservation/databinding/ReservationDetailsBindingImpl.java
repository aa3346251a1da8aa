/*
 * Binds a ConfirmationDetailsItem to seven text views of a reservation details layout and shows or
 * hides two of them by the children count. Setting the item, or a property change, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits and updates only
 * the views whose masks match. Bit 1 is the whole item, 2 notes, 4 confirm date, 8 confirm time,
 * 16 guest count, 32 children count, 64 guest header, 128 children header and 256 a full
 * invalidation.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ViewIds;
import com.solranex.ridereservation.ui.reservation.baseobservable.ConfirmationDetailsItem;

public class ReservationDetailsBindingImpl extends ReservationDetailsBinding2 {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the two guideline view ids to slots 8 and 9 of the ten-slot array, so mapBindings finds
     * those views by id and the private constructor can read them from those slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial value is replaced with 256 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(ViewIds.guideline_start, 8);
        sViewsWithIds.put(ViewIds.guideline_end, 9);
    }

    public ReservationDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReservationDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order: 8 and 9 are the guidelines, then arrival 5,
        // duration 7, departure 2, price 4, seats 6, status 3 and title 1.
        super(bindingComponent, root, 1
                , (Guideline) bindings[8]
                , (Guideline) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.departureText.setTag(null);
        this.arrivalText.setTag(null);
        this.durationText.setTag(null);
        this.seatsText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each of the eight fields the item reports gets its own bit. A field id outside this set
     * returns false, so the base class ignores it.
     */
    private boolean onChangeDetailsViewModel(ConfirmationDetailsItem object, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BindingIds.notes) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BindingIds.confirmDate) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BindingIds.confirmTime) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BindingIds.noOfGuests) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BindingIds.noOfChildren) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == BindingIds.guestHeader) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId != BindingIds.childrenHeader) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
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
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDetailsViewModel((ConfirmationDetailsItem) object, fieldId);
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean variableSet;
        if (BindingIds.viewModel == id) {
            setDetailsViewModel((ConfirmationDetailsItem) object);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the object observed in slot 0 to the new item before storing it, then marks bit 1.
     * That bit is in every mask, so all seven views are refreshed.
     */
    public void setDetailsViewModel(ConfirmationDetailsItem DetailsViewModel) {
        updateRegistration(0, DetailsViewModel);
        this.viewModel = DetailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String departureTime;
        String status;
        String no_of_guests;
        String duration;
        String title;
        boolean childVisible = false;
        String noOfChildren = null;
        String confirmTime = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ConfirmationDetailsItem viewModel = this.viewModel;
        // 511 is every bit from 1 to 256. Each mask is 256|1 plus one property bit; for example,
        // 273 is 256+16+1 for the guest count and 385 is 256+128+1 for the children header.
        if ((511 & dirtyFlags) != 0) {
            // The local names do not describe their content. Each local holds the getter result
            // shown and goes to the view in its matching setter below: guest count to priceText,
            // guest header to seatsText, date to departureText, children header to durationText
            // and notes to titleText.
            if ((dirtyFlags & 273) == 0 || viewModel == null) {
                status = null;
            } else {
                status = viewModel.getConfirmedNoOfGuests();
            }
            if ((dirtyFlags & 321) == 0 || viewModel == null) {
                duration = null;
            } else {
                duration = viewModel.getConfirmedGuestHeader();
            }
            if ((dirtyFlags & 261) == 0 || viewModel == null) {
                no_of_guests = null;
            } else {
                no_of_guests = viewModel.getConfirmDate();
            }
            if ((dirtyFlags & 385) == 0 || viewModel == null) {
                title = null;
            } else {
                title = viewModel.getConfirmedChildrenHeader();
            }
            if ((dirtyFlags & 259) == 0 || viewModel == null) {
                departureTime = null;
            } else {
                departureTime = viewModel.getNotes();
            }
            // The children count arrives as text and is parsed with Integer.valueOf; a null or
            // non-integer string hides both views. For example, "2" shows both arrivalText and durationText,
            // and "0" hides them.
            if ((dirtyFlags & 289) != 0) {
                if (viewModel != null) {
                    noOfChildren = viewModel.getConfirmedNoOfChildren();
                }
                try {
                    childVisible = safeUnbox(Integer.valueOf(noOfChildren)) > 0;
                } catch (NumberFormatException e) {
                    childVisible = false;
                }
            }
            if ((dirtyFlags & 265) != 0 && viewModel != null) {
                confirmTime = viewModel.getConfirmTime();
            }
        } else {
            // With no bits set, every local stays null, but then no setter below runs either.
            status = null;
            duration = null;
            no_of_guests = null;
            title = null;
            departureTime = null;
        }
        // A children-count change alone gives flags 32, and 32 & 289 is nonzero while every other
        // mask yields 0. So only arrivalText's text and the visibility of arrivalText and
        // durationText are refreshed.
        if ((dirtyFlags & 289) != 0) {
            TextViewBindingAdapter.setText(this.arrivalText, noOfChildren);
            BindingAdapters.setVisible(this.arrivalText, childVisible);
            // durationText shares arrivalText's visibility even though its text comes from the
            // children header.
            BindingAdapters.setVisible(this.durationText, childVisible);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.durationText, title);
        }
        if ((dirtyFlags & 261) != 0) {
            TextViewBindingAdapter.setText(this.departureText, no_of_guests);
        }
        if ((dirtyFlags & 273) != 0) {
            TextViewBindingAdapter.setText(this.priceText, status);
        }
        if ((dirtyFlags & 321) != 0) {
            TextViewBindingAdapter.setText(this.seatsText, duration);
        }
        // The confirm time lands in statusText, which is the only view driven by mask 265
        // (256+8+1).
        if ((dirtyFlags & 265) != 0) {
            TextViewBindingAdapter.setText(this.statusText, confirmTime);
        }
        if ((dirtyFlags & 259) != 0) {
            TextViewBindingAdapter.setText(this.titleText, departureTime);
        }
    }
}
