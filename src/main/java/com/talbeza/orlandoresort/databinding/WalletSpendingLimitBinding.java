/*
 * Binds a TravelPartyMemberItem to a wallet row. Its name, subtitle and caption fill three text
 * views, and its progress value drives a ProgressBar. The row layout gets one click listener that,
 * when both callbacks and view model are set, passes the item's member to
 * WalletTravelPartyMemberCallback.onMemberChosen. Setters and observed property ids only OR bits
 * into mDirtyFlags and request a rebind; executeBindings later swaps those bits out and updates
 * only the views whose masks they hit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyMemberCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.TravelPartyMemberItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

public class WalletSpendingLimitBinding extends WalletLoadingBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 view model replaced or id 0, 0x2 callbacks, 0x4 property 726, 0x8 property 652,
     * 0x10 property 891, 0x20 property 353, 0x40 full rebind. It is all-ones until the
     * constructor's invalidateAll sets 0x40.
     */
    private long mDirtyFlags = -1L;

    private final View.OnClickListener mCallback;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header LinearLayout is found by its id and placed at index 5 of the six slots
        // mapBindings fills.
        sViewsWithIds.put(R.id.item_view_wallet_spending_limit_header, 5);
    }

    public WalletSpendingLimitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WalletSpendingLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // One observable local field: slot 0, the view model.
        super(bindingComponent, root, 1
                , (LinearLayout) bindingComponents[0]
                , (LinearLayout) bindingComponents[5]
                , (TextView) bindingComponents[1]
                , (ProgressBar) bindingComponents[3]
                , (TextView) bindingComponents[2]
                , (TextView) bindingComponents[4]
        );
        this.layoutOne.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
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
            mDirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TravelPartyMemberItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to single bits. Example: id 891 sets 0x10, which 0x7d contains but, of the
     * four view masks, only 0x51 does, so the progress is reread and set while the three texts
     * stay as they are. Unknown ids return false.
     */
    private boolean onChangeViewModel(TravelPartyMemberItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 726) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 652) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 891) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int id, View callbackView) {
        // localize variables for thread safety
        // walletLoadingCallbacks
        WalletTravelPartyMemberCallback walletLoadingCallbacks = this.walletLoadingCallbacks;
        // walletLoadingViewModel != null
        boolean walletLoadingViewModelJavaLangObjectNull = false;
        // (walletLoadingCallbacks) != null
        boolean walletLoadingCallbacksJavaLangObjectNull = false;
        // walletLoadingViewModel
        TravelPartyMemberItem walletLoadingViewModel = this.walletLoadingViewModel;

        walletLoadingCallbacksJavaLangObjectNull = (walletLoadingCallbacks) != (null);
        if (walletLoadingCallbacksJavaLangObjectNull) {

            walletLoadingViewModelJavaLangObjectNull = (walletLoadingViewModel) != (null);
            if (walletLoadingViewModelJavaLangObjectNull) {

                walletLoadingCallbacks.onMemberChosen(walletLoadingViewModel.getMember());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping under the lock keeps bits set during view updates for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when the view model is null, so clearing the view model resets the bar to 0.
        int currentValuesInt0 = 0;

        // field walletLoadingViewModel
        TravelPartyMemberItem walletLoadingViewModel = this.walletLoadingViewModel;
        // field walletLoadingViewModel.subtitle
        String walletLoadingViewModelSubtitle = null;
        // field walletLoadingViewModel.caption
        String walletLoadingViewModelCaption = null;
        // field walletLoadingViewModel.name
        String walletLoadingViewModelName = null;

        // Each mask joins 0x40 and 0x1 with one property bit: 0x45 name (0x4), 0x49 subtitle
        // (0x8), 0x51 progress (0x10), 0x61 caption (0x20). 0x7d is their union, and the callbacks
        // bit 0x2 is in none of them.
        boolean dirtyFlagsValue0and0x45LNotEquals0 = (dirtyFlags & 0x45L) != 0;
        boolean dirtyFlagsValue0and0x51LNotEquals0 = (dirtyFlags & 0x51L) != 0;
        boolean dirtyFlagsValue0and0x49LNotEquals0 = (dirtyFlags & 0x49L) != 0;
        boolean dirtyFlagsValue0and0x61LNotEquals0 = (dirtyFlags & 0x61L) != 0;

        if ((dirtyFlags & 0x7dL) != 0) {
            // A null view model leaves each string null, so the text views are cleared.
            if (dirtyFlagsValue0and0x49LNotEquals0 && walletLoadingViewModel != null) {
                walletLoadingViewModelSubtitle = walletLoadingViewModel.getSubtitle();
            }
            if (dirtyFlagsValue0and0x61LNotEquals0 && walletLoadingViewModel != null) {
                walletLoadingViewModelCaption = walletLoadingViewModel.getCaption();
            }
            if (dirtyFlagsValue0and0x45LNotEquals0 && walletLoadingViewModel != null) {
                walletLoadingViewModelName = walletLoadingViewModel.getName();
            }
            if (dirtyFlagsValue0and0x51LNotEquals0 && walletLoadingViewModel != null) {
                currentValuesInt0 = walletLoadingViewModel.getProgress();
            }
        }

        // 0x40 marks a full rebind
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.layoutOne.setOnClickListener(mCallback);
        }
        if (dirtyFlagsValue0and0x45LNotEquals0) {
            TextViewBindingAdapter.setText(this.titleText, walletLoadingViewModelName);
        }
        if (dirtyFlagsValue0and0x51LNotEquals0) {
            this.progressBar.setProgress(currentValuesInt0);
        }
        if (dirtyFlagsValue0and0x49LNotEquals0) {
            TextViewBindingAdapter.setText(this.subtitleText, walletLoadingViewModelSubtitle);
        }
        if (dirtyFlagsValue0and0x61LNotEquals0) {
            TextViewBindingAdapter.setText(this.captionText, walletLoadingViewModelCaption);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 147 goes to setCallbacks and 283 to setViewModel; other ids return false and
            // nothing is applied.
            case 147 :
                setCallbacks((WalletTravelPartyMemberCallback) variable);
                return true;
            case 283 :
                setViewModel((TravelPartyMemberItem) variable);
                return true;
        }
        return false;
    }

    /**
     * The 0x2 bit updates no view; handleClick reads the current callbacks field when clicked.
     */
    public void setCallbacks(WalletTravelPartyMemberCallback WalletLoadingCallbacks) {
        this.walletLoadingCallbacks = WalletLoadingCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(TravelPartyMemberItem WalletLoadingViewModel) {
        // Observes the new model through slot 0 before storing it, so property notifications reach
        // onChangeViewModel; the 0x1 bit alone then refreshes all four views.
        updateRegistration(0, WalletLoadingViewModel);
        this.walletLoadingViewModel = WalletLoadingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

}
