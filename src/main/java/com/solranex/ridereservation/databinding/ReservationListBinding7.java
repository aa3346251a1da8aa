/*
 * Binds a lottery view model and a dismiss callback to a list screen made of a RecyclerView with
 * sticky headers and an included item_cta layout held in toolbar. executeBindings reads the
 * adapter, header navigator and accessibility item from the view model, then hands the callback
 * and item to the included binding. It finishes by running that binding's own pending work.
 * Pending state and invalidation are forwarded to the included binding so both stay in step.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem;
import com.solranex.ridereservation.ui.reservation.baseobservable.lottery.LotteryViewModel;
import com.solranex.ridereservation.ui.reservation.callbacks.ReservationDismissCallback;
import com.solranex.ridereservation.ui.reservation.headers.HeaderItemDecoration;

public class ReservationListBinding7 extends LotteryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray SPARSE_INCLUDES;
    /**
     * Dirty bits: 1 included binding fully changed, 2 view model replaced or fully changed, 4
     * lotteryItems or the accessibility item changed, 8 callbacks replaced, 16 full rebind.
     */
    private long mDirtyFlags;

    public ReservationListBinding7(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: 0 the container, 1 the recycler view and 2 the included layout's
        // binding, as the static block declares.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }

    private ReservationListBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields and matches the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (com.solranex.ridereservation.databinding.ReservationButtonBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.toolbar);
        this.container.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The included binding is invalidated as well, so a full rebind here also refreshes
        // everything in the item_cta layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 1 is registered by setLottery, and field 2 is registered by executeBindings
        // on the item it reads from the view model.
        switch (localFieldId) {
            case 0:
                return onChangeItemCta((ReservationButtonBinding) object, fieldId);
            case 1:
                return onChangeLottery((LotteryViewModel) object, fieldId);
            case 2:
                return onChangeObservable((com.solranex.ridereservation.ui.reservation.baseobservable.AccessibilityCtaItem) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeItemCta(ReservationButtonBinding ItemCta, int fieldId) {
        if (fieldId == com.solranex.ridereservation.BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLottery(LotteryViewModel Lottery, int fieldId) {
        if (fieldId == com.solranex.ridereservation.BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == com.solranex.ridereservation.BR.lotteryItems) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable(AccessibilityCtaItem observable, int fieldId) {
        if (fieldId == com.solranex.ridereservation.BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLottery(LotteryViewModel Lottery) {
        // Moves the local field 1 listener to the new view model.
        updateRegistration(1, Lottery);
        this.mLottery = Lottery;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCallbacks(ReservationDismissCallback callbacks) {
        // The callbacks are not observed, so bit 8 only causes them to be passed on to the
        // included binding.
        this.mCallbacks = callbacks;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.callbacks);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setLottery((LotteryViewModel) variable);
        } else if (BR.callbacks == variableId) {
            setCallbacks((ReservationDismissCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter reservationsAdapter = null;
        ReservationDismissCallback callbacks = mCallbacks;
        LotteryViewModel Lottery = mLottery;
        AccessibilityCtaItem accessibility = null;
        HeaderItemDecoration.StickyHeaderAdapter headerNavigator = null;
        // 22 is 16|4|2, which covers a full rebind, a replaced view model, or a change to
        // lotteryItems or the accessibility item.
        if ((dirtyFlags & 22) != 0) {

            // 18 is 16|2, so the adapter and header navigator are read again only on a full rebind
            // or a new view model. For example, dirtyFlags 4 gives 4 & 22 = 4, which enters this
            // block, but 4 & 18 = 0, so only the accessibility item is read again.
            if (((dirtyFlags & 18) != 0) && Lottery != null) {
                reservationsAdapter = Lottery.getAdapter();
                headerNavigator = Lottery.getHeaderNavigator();
            }
            if (Lottery != null) {
                accessibility = Lottery.getLotteryItem();
            }
            // Registers local field 2 on the item just read, so later changes to it set bit 4.
            // With a null view model the item is null.
            updateRegistration(2, accessibility);
        }
        // 24 is 16|8, so the callback is handed over on a full rebind or after setCallbacks has
        // run.
        if ((dirtyFlags & 24) != 0) {
            this.toolbar.setCallbacks(callbacks);
        }
        if ((dirtyFlags & 22) != 0) {
            this.toolbar.setViewModel(accessibility);
        }
        if ((dirtyFlags & 18) != 0) {
            // The adapter and header navigator are set under the same mask, so the navigator is
            // replaced whenever the adapter is, and a null view model sets both to null.
            this.recyclerView.setAdapter(reservationsAdapter);
            com.solranex.ridereservation.BindingAdapters.addStickyHeaders(this.recyclerView, headerNavigator);
        }
        // This runs last so the included binding binds with the callback and item just passed to
        // it.
        executeBindingsOn(toolbar);
    }

    static {
        // Slot 0, the container, includes the item_cta layout, whose binding lands at index 2 of
        // the mapped array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"item_cta"}, new int[]{2}, new int[]{com.solranex.ridereservation.R.layout.item_cta});
        SPARSE_INCLUDES = null;
    }
}
