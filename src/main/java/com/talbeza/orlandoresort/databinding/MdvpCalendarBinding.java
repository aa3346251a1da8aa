/*
 * Keeps the calendar screen's views in step with three bound objects: an ObservableViewState, a
 * CalendarView and a GssCartSummaryModel, plus a ConfirmCallback for the button. Setters and
 * observer hooks only record what changed as bits in mDirtyFlags and queue a rebind.
 * executeBindings later takes and clears those bits under the object lock and touches only the
 * views whose mask matches. The view state drives visibility and the button's enabled flag, and
 * the cart model fills four texts. The calendar and the view state are passed down to the two
 * included bindings, which run after this one, and a button click calls onConfirm on the callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.ConfirmCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.guestselfservice.GssCartSummaryModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.databinding.CalendarBinding;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.calendar.CalendarView;

/**
 * Binds the MDVP mCalendar screen: a mCalendar include, an MDVP footer include, the cart price texts
 * and an add-to-cart button.
 */
public class MdvpCalendarBinding extends GssCalendarBinding implements ClickListener.ClickHandler {

    /**
     * Filled once in the static block and handed to mapBindings, which uses it to place the two
     * child bindings at slots 9 and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout footerContainer;
    /**
     * Created once in the constructor with callback id 1. It is attached to nextButton only during
     * a full rebind, that is, when bit 2048 is set.
     */
    @NonNull
    private final android.view.View.OnClickListener addToCartListener;
    /**
     * Dirty bits: 1 MDVP model, 2 mCalendar, 4 mCalendar include, 8 footer include, 16 cart model,
     * 32 confirm callback, 64 MDVP field 446, 128/256/512/1024 cart fields 439/1184/442/19, 2048
     * full invalidate.
     */
    private long mDirtyFlags = -1L;

    static {
        // The bindings array has 14 slots. The mCalendar include sits inside the view at index 1
        // and is stored at 9. The footer include sits inside index 3 and is stored at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"calendar_layout"}, new int[]{9}, new int[]{R.layout.calendar_layout});
        sIncludes.setIncludes(3, new String[]{"layout_mdvp_footer"}, new int[]{10}, new int[]{R.layout.layout_mdvp_footer});
        // Views reached by id alone take the last three slots, 11 to 13, after the two includes at
        // 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_footer_container, 11);
        sViewsWithIds.put(R.id.info_image_view, 12);
        sViewsWithIds.put(R.id.add_to_cart_footer, 13);
    }

    /**
     * mapBindings walks the inflated root and returns the 14-slot array that the private
     * constructor unpacks by index.
     */
    public MdvpCalendarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed to super is the number of observed local slots, which matches the cases 0 to 4
     * handled in onFieldChange.
     */
    private MdvpCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                5,
                (UPRRoundedCornerButton) bindings[8],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[11],
                (FrameLayout) bindings[3],
                (CalendarBinding) bindings[9],
                (View) bindings[2],
                (LayoutMdvpFooterBinding) bindings[10],
                (ImageView) bindings[12],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[7],
                (TextView) bindings[6]);

        // mapBindings has already found these views, so their tags are cleared once the array is
        // unpacked.
        this.nextButton.setTag(null);
        this.frame.setTag(null);
        // Ties the include to this binding as its child. hasPendingBindings, invalidateAll and
        // executeBindings all forward to it.
        setContainedBinding(this.footerBinding);
        this.divider.setTag(null);
        setContainedBinding(this.footerViewModel);
        this.monthText.setTag(null);
        // Slot 0 is the root, and slot 1 is the view that hosts the calendar include. Both are
        // held only in private fields of this class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerContainer = (FrameLayout) bindings[1];
        this.footerContainer.setTag(null);
        this.bottomLayout.setTag(null);
        this.startText.setTag(null);
        this.endText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first full rebind can attach it to nextButton.
        this.addToCartListener = new ClickListener(this, 1);
        // Replaces the initial all-ones flags with the single bit 2048. Every mask in
        // executeBindings includes that bit, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock, and the two children are asked
        // afterwards, so pending work in either include also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return footerBinding.hasPendingBindings() || footerViewModel.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than OR-ed, because 2048 alone already satisfies every
            // mask in executeBindings, so other bits would add nothing.
            mDirtyFlags = 2048L;
        }
        // The children get their own full invalidate, since this binding's bits do not cover their
        // views.
        footerBinding.invalidateAll();
        footerViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object localFieldObj, int fieldId) {
        // localFieldId 0, 1 and 4 match the updateRegistration calls in the setters, and 2 and 3
        // carry the two includes. fieldId 0 means the whole object changed. Returning true queues
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeMdvpModel((ObservableViewState) localFieldObj, fieldId);
            case 1:
                return onChangeCalendarModel((CalendarView) localFieldObj, fieldId);
            case 2:
                return onChangeCalendarLayout((CalendarBinding) localFieldObj, fieldId);
            case 3:
                return onChangeFooterBinding((LayoutMdvpFooterBinding) localFieldObj, fieldId);
            case 4:
                return onChangeCartModel((GssCartSummaryModel) localFieldObj, fieldId);
            default:
                return false;
        }
    }

    /**
     * A whole-object change sets bit 1, and property 446 sets bit 64. Both bits are in mask 2113,
     * so either one makes getVisible be read again. Other properties return false and queue
     * nothing.
     */
    private boolean onChangeMdvpModel(ObservableViewState mdvpModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 446) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeCalendarModel(CalendarView calendarModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bits 4 and 8 only mark this binding as pending. The include's own views update through
     * executeBindingsOn.
     */
    private boolean onChangeCalendarLayout(CalendarBinding calendarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFooterBinding(LayoutMdvpFooterBinding layoutMdvpFooterBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each cart property has its own bit, so only its text is redone. Example: property 442 sets
     * 512, and 512 & 2576 is non-zero, so startText gets getTotalPrice. The masks for the other
     * three texts (3088, 2192 and 2320) exclude 512, so those texts keep their values.
     */
    private boolean onChangeCartModel(GssCartSummaryModel cartModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 439) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 1184) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 442) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes generic variable ids to the typed setters. An unknown id returns false and
        // changes nothing.
        if (445 == variableId) {
            setMdvpViewModel((ObservableViewState) variable);
        } else if (142 == variableId) {
            setCalendar((CalendarView) variable);
        } else if (147 == variableId) {
            setGssViewModel((ConfirmCallback) variable);
        } else if (283 == variableId) {
            setGssDetail((GssCartSummaryModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setMdvpViewModel(@Nullable ObservableViewState mMdvpViewModel) {
        // Moves the observer at slot 0 to the new object first, so that later property changes on
        // it reach onChangeMdvpModel.
        updateRegistration(0, mMdvpViewModel);
        this.mMdvpViewModel = mMdvpViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 445 changed, then queues a rebind. The
        // views are not touched until executeBindings runs.
        notifyPropertyChanged(445);
        super.requestRebind();
    }

    @Override
    public void setCalendar(@Nullable CalendarView mCalendar) {
        updateRegistration(1, mCalendar);
        this.mCalendar = mCalendar;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setGssViewModel(@Nullable ConfirmCallback mGssViewModel) {
        // The callback is not observed, so only this setter sets bit 32. handleClick reads the
        // field afresh on each click.
        this.mGssViewModel = mGssViewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setGssDetail(@Nullable GssCartSummaryModel mGssDetail) {
        updateRegistration(4, mGssDetail);
        this.mGssDetail = mGssDetail;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        GssCartSummaryModel cartModel;
        boolean mdvpModelVisible;
        String addToCartLabel;
        boolean mdvpModelIsNotVisible;
        CalendarView mCalendar;
        String calendarFooter;
        String totalPrice;
        String subtotalPrice;
        ObservableViewState mdvpModel;

        synchronized (this) {
            // The flags are taken and cleared under the lock. A change that arrives while the
            // views are being set records fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound object is read once into a local, so the whole pass works from the same
        // references.
        mdvpModel = this.mMdvpViewModel;
        mCalendar = this.mCalendar;
        cartModel = this.mGssDetail;
        // Mask 2113 is bits 1, 64 and 2048. A null view state counts as not visible, so with no
        // model the button is disabled, bottomLayout shows, and divider, startText and endText are
        // hidden.
        if ((dirtyFlags & 2113) != 0) {
            mdvpModelVisible = mdvpModel != null ? mdvpModel.getVisible() : false;
            mdvpModelIsNotVisible = !mdvpModelVisible;
        } else {
            mdvpModelIsNotVisible = false;
            mdvpModelVisible = false;
        }
        // Mask 3984 is the cart bits 16, 128, 256, 512 and 1024 plus 2048. Each getter runs only
        // when its own bit, bit 16 or bit 2048 is set. A null cart yields null text.
        if ((dirtyFlags & 3984) != 0) {
            calendarFooter = (dirtyFlags & 3088) != 0 && cartModel != null ? cartModel.getAddToCartLabel() : null;
            totalPrice = (dirtyFlags & 2576) != 0 && cartModel != null ? cartModel.getTotalPrice() : null;
            addToCartLabel = (dirtyFlags & 2192) != 0 && cartModel != null ? cartModel.getAddedCostLabel() : null;
            subtotalPrice = (dirtyFlags & 2320) != 0 && cartModel != null ? cartModel.getSubtotalLabel() : null;
        } else {
            addToCartLabel = null;
            calendarFooter = null;
            totalPrice = null;
            subtotalPrice = null;
        }
        if ((dirtyFlags & 2113) != 0) {
            this.nextButton.setEnabled(mdvpModelVisible);
            ViewExtensions.setVisible(this.divider, mdvpModelVisible);
            ViewExtensions.setVisible(this.bottomLayout, mdvpModelIsNotVisible);
            ViewExtensions.setVisible(this.startText, mdvpModelVisible);
            ViewExtensions.setVisible(this.endText, mdvpModelVisible);
        }
        if ((dirtyFlags & 3088) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, calendarFooter);
        }
        // The listener is attached only on a full rebind, because it is fixed at construction and
        // reads the callback itself on each click.
        if ((2048 & dirtyFlags) != 0) {
            this.nextButton.setOnClickListener(this.addToCartListener);
        }
        // Mask 2050 (bit 2 or 2048) passes the calendar down, and mask 2049 (bit 1 or 2048) passes
        // the view state down. A change to property 446 alone updates only this binding's views.
        if ((dirtyFlags & 2050) != 0) {
            this.footerBinding.setCalendar(mCalendar);
        }
        if ((2049 & dirtyFlags) != 0) {
            this.footerViewModel.setMdvpViewModel(mdvpModel);
        }
        if ((dirtyFlags & 2192) != 0) {
            TextViewBindingAdapter.setText(this.monthText, addToCartLabel);
        }
        if ((dirtyFlags & 2576) != 0) {
            TextViewBindingAdapter.setText(this.startText, totalPrice);
        }
        if ((dirtyFlags & 2320) != 0) {
            TextViewBindingAdapter.setText(this.endText, subtotalPrice);
        }
        // The children run last, so they apply the values passed down in this same pass.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.footerViewModel);
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        // The callback id and the view are ignored. With no callback set, the click does nothing.
        ConfirmCallback mGssViewModel = this.mGssViewModel;
        boolean gssViewModelNotNull = mGssViewModel != null;
        if (gssViewModelNotNull) {
            mGssViewModel.onConfirm();
        }
    }
}
