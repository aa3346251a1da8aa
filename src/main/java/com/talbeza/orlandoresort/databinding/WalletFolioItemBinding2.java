/*
 * Binds a WalletViewModel4 to a wallet folio row. The view model's title goes into a text view
 * that also gets a right-arrow end drawable, and its footer fills a footer view shown only when
 * the footer is non-empty. The root FrameLayout gets one click listener that passes the view
 * model's header item to WalletItemsAdapter.OnPickerClickListener. Setters and observed property
 * ids OR bits into mDirtyFlags and request a rebind; executeBindings swaps the bits out under the
 * lock and refreshes only the views whose masks they hit.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel4;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletFolioItemBinding2 extends WalletBinding6 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 view model replaced or id 0, 0x2 callbacks, 0x4 property 1274, 0x8 property 139,
     * 0x10 full rebind. It starts all-ones until the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mFrameLayout;
    private final View.OnClickListener mCallback;

    static {
        sIncludes = null;
        // The header LinearLayout is found by its id and stored at index 3 of the four slots
        // mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_wallet_folio_payment_header_linear_layout, 3);
    }

    public WalletFolioItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletFolioItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingComponents) {
        // One observable local field: slot 0, the view model registered in setViewModel.
        super(bindingComponent, root, 1
                , (TextView) bindingComponents[2]
                , (LinearLayout) bindingComponents[3]
                , (TextView) bindingComponents[1]
        );
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        // Index 0 is the root FrameLayout, the view that receives the click listener.
        this.mFrameLayout = (FrameLayout) bindingComponents[0];
        this.mFrameLayout.setTag(null);
        setRootTag(root);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone reaches both text branches as well as the one-time setup of the arrow
            // drawable and click listener.
            mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WalletViewModel4) object, fieldId);
        }
        return false;
    }
    /**
     * Example: id 1274 sets 0x4, which only the 0x15 mask holds, so just the title is reread and
     * set; id 139 sets 0x8 and refreshes only the footer and its visibility. Unknown ids return
     * false and cause no rebind.
     */
    private boolean onChangeViewModel(WalletViewModel4 ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int id, View callbackView) {
        // localize variables for thread safety
        // walletViewModel
        WalletViewModel4 walletViewModel = this.walletViewModel;
        // adapterCallbacks
        WalletItemsAdapter.OnPickerClickListener adapterCallbacks = this.adapterCallbacks;
        // (adapterCallbacks) != null
        boolean adapterCallbacksJavaLangObjectNull = false;
        // walletViewModel != null
        boolean walletViewModelJavaLangObjectNull = false;

        adapterCallbacksJavaLangObjectNull = (adapterCallbacks) != (null);
        if (adapterCallbacksJavaLangObjectNull) {

            walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
            if (walletViewModelJavaLangObjectNull) {

                adapterCallbacks.onHeaderClicked(walletViewModel.getHeaderItem());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping under the lock keeps bits set during view updates for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // walletViewModel
        WalletViewModel4 walletViewModel = this.walletViewModel;
        // field walletViewModel.title
        String walletViewModelTitle = null;
        // field walletViewModel.footer
        String walletViewModelFooter = null;
        // (dirtyFlags & 0x19L) != 0
        boolean dirtyFlagsValue0and0x19LNotEquals0 = false;
        // (dirtyFlags & 0x15L) != 0
        boolean dirtyFlagsValue0and0x15LNotEquals0 = false;
        // android.text.TextUtils.isEmpty(walletViewModel.footer)
        boolean nullWalletViewModelFooterAndroidTextTextUtilsIsEmptyWalletViewModelFooter = false;

        // 0x15 covers the title (0x1, 0x4, 0x10) and 0x19 the footer (0x1, 0x8, 0x10); 0x1d is
        // their union. The callbacks bit 0x2 is in neither, so setting callbacks updates no view.
        dirtyFlagsValue0and0x19LNotEquals0 = (dirtyFlags & 0x19L) != 0;
        dirtyFlagsValue0and0x15LNotEquals0 = (dirtyFlags & 0x15L) != 0;

        if ((dirtyFlags & 0x1dL) != 0) {

            if (dirtyFlagsValue0and0x15LNotEquals0) {
                // read walletViewModel.title
                if (walletViewModel != null) {
                    walletViewModelTitle = walletViewModel.getTitle();
                }
            }
            if (dirtyFlagsValue0and0x19LNotEquals0) {

                // A null view model leaves the footer null, which TextUtils.isEmpty counts as
                // empty, so the footer view is hidden.
                if (walletViewModel != null) {
                    // read walletViewModel.footer
                    walletViewModelFooter = walletViewModel.getFooter();
                }
                // read (android.text.TextUtils.isEmpty(walletViewModel.footer))
                nullWalletViewModelFooterAndroidTextTextUtilsIsEmptyWalletViewModelFooter = TextUtils.isEmpty(walletViewModelFooter);
            }
        }

        // 0x10 marks a full rebind
        if ((dirtyFlags & 0x10L) != 0) {

            // The drawable and listener never change, so they are applied only on a full rebind.
            TextViewBindingAdapter.setDrawableEnd(this.titleText, AppCompatResources.getDrawable(this.titleText.getContext(), R.drawable.right_arrow));

            this.mFrameLayout.setOnClickListener(mCallback);
        }
        if (dirtyFlagsValue0and0x19LNotEquals0) {

            TextViewBindingAdapter.setText(this.footerText, walletViewModelFooter);
            // the footer view is only shown when there is footer text
            ViewExtensions.setVisible(this.footerText, !nullWalletViewModelFooterAndroidTextTextUtilsIsEmptyWalletViewModelFooter);
        }
        if (dirtyFlagsValue0and0x15LNotEquals0) {

            TextViewBindingAdapter.setText(this.titleText, walletViewModelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 283 goes to setViewModel and 430 to setCallbacks; other ids return false.
            case 283 :
                setViewModel((WalletViewModel4) variable);
                return true;
            case 430 :
                setCallbacks((WalletItemsAdapter.OnPickerClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers slot 0 on the new model before storing it, so its property changes arrive in
     * onChangeViewModel; the 0x1 bit then refreshes both title and footer.
     */
    public void setViewModel(WalletViewModel4 WalletViewModel) {
        updateRegistration(0, WalletViewModel);
        this.walletViewModel = WalletViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which no view mask contains; handleClick reads this field when a click happens.
     */
    public void setCallbacks(WalletItemsAdapter.OnPickerClickListener AdapterCallbacks) {
        this.adapterCallbacks = AdapterCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(430);
        super.requestRebind();
    }

}
