/*
 * Binds a wallet transaction details screen to two inputs: an observable transaction view model in
 * slot 0, and a config object that supplies labels and price formatting. Bit 0x1 marks the model,
 * 0x2 the config, 0x4 a change of model field 1304 and 0x8 a full refresh. executeBindings chooses
 * what to re-read from combinations of these bits: model-only views under 0x9, config labels under
 * 0xa, formatted amounts under 0xb because they need both inputs, and the party member subtitle
 * under 0xf. The config is not observed, so only setTridionConfig marks it dirty.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioTransactionViewModel;

public class TransactionDetailsBinding extends com.talbeza.orlandoresort.databinding.WalletSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views that carry no binding tag are found by resource id and placed at indexes 20 to 23
     * of the mapped array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.ScrollView scrollRoot;
    /**
     * Row whose visibility follows whether the model has a tip amount.
     */
    private final android.widget.RelativeLayout optionalRow;
    private final android.widget.TextView locationView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView categoryView;
    private final android.widget.TextView detailView;
    private final android.widget.TextView receiptView;

    static {
        // These indexes come after the 0 to 19 used by the tagged views, and the array size passed
        // to mapBindings must cover the highest of them.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_view_transaction_details_container, 20);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_view_transaction_details_merchant, 21);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_view_transaction_details_category, 22);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_view_transaction_details_totals, 23);
    }
    public TransactionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Allocates 24 slots: indexes 0 to 19 hold the tagged views and 20 to 23 the id-mapped
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TransactionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives sixteen views in a fixed order, including the id-mapped
        // containers at 22, 20, 21 and 23; changing the order of these casts would assign the
        // views to the wrong fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only views taken from tagged indexes get their tags cleared; the id-mapped containers
        // are left as they are.
        this.frameContainer.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        this.balanceText.setTag(null);
        this.discountText.setTag(null);
        this.feeText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.optionalRow = (android.widget.RelativeLayout) bindings[15];
        this.optionalRow.setTag(null);
        this.locationView = (android.widget.TextView) bindings[4];
        this.locationView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.categoryView = (android.widget.TextView) bindings[7];
        this.categoryView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[8];
        this.detailView.setTag(null);
        this.receiptView = (android.widget.TextView) bindings[9];
        this.receiptView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask, so the first pass fills every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, registered by setWalletViewModel, is observed; the config has no
                // slot.
                return onModelFieldChanged((FolioTransactionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(FolioTransactionViewModel Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 1304 sets 0x4, which only the 0xf mask contains, so such a change refreshes
            // only the party member subtitle.
            case 1304: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together keeps bits set during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        // The locals stay null or false unless their block runs, and these defaults are what the
        // views receive.
        android.widget.LinearLayout modelBuildLineItemsLayout = null;
        java.lang.String formattedSubtotal = null;
        java.lang.String tridionConfigGetTransactionHistoryTipLabel = null;
        java.math.BigDecimal modelTotalAmount = null;
        java.lang.String tridionConfigGetTransactionHistoryCategoryLabel = null;
        java.lang.String tridionConfigGetTransactionPartyMemberLabelMobileModelTransaction = null;
        java.lang.String modelMerchantName = null;
        java.lang.String formattedTaxes = null;
        java.lang.String tridionConfigGetTransactionHistorySubTotalLabel = null;
        java.lang.String tridionConfigGetTransactionHistoryReceiptLabel = null;
        java.lang.String tridionConfigGetTransactionHistoryLocationLabel = null;
        java.lang.String tridionConfigGetTransactionHistoryTaxLabel = null;
        boolean modelTipNull = false;
        java.lang.String modelMerchantLocation = null;
        com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = mTridionConfig;
        java.lang.String formattedTotalAmount = null;
        com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioTransactionViewModel model = mWalletViewModel;
        java.lang.String tridionConfigGetTransactionHistoryTotalLabel = null;
        java.lang.String formattedTip = null;
        java.lang.String formattedAmountTotal2 = null;
        java.math.BigDecimal modelTaxes = null;
        java.math.BigDecimal modelTip2 = null;
        java.lang.String modelMerchantCategory = null;
        java.math.BigDecimal modelSubtotal2 = null;
        java.math.BigDecimal modelAmountTotal2 = null;

        // 0xf matches every bit this class sets, so the body runs whenever a pass has work.
        if ((dirtyFlags & 0xfL) != 0) {

                // Example: after setTridionConfig alone, dirtyFlags is 0x2; 0xb & 0x2 is non-zero,
                // so the model's five amounts are re-read here even though only the config
                // changed, because each must be formatted again with the new config.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (model != null) {
                        // read model.taxes2
                        modelTaxes = model.getTaxes2();
                        // read model.totalAmount
                        modelTotalAmount = model.getTotalAmount();
                        // read model.subtotal2
                        modelSubtotal2 = model.getSubtotal2();
                        // read model.tip2
                        modelTip2 = model.getTip2();
                        // read model.amountTotal2
                        modelAmountTotal2 = model.getAmountTotal2();
                    }
                    // With a null config every formatted amount stays null; with a null model the
                    // formatter receives null amounts.
                    if (tridionConfig != null) {
                        // read tridionConfig.getFormattedPrice(model.taxes2)
                        formattedTaxes = tridionConfig.getFormattedPrice(modelTaxes);
                        // read tridionConfig.getFormattedPrice(model.totalAmount)
                        formattedTotalAmount = tridionConfig.getFormattedPrice(modelTotalAmount);
                        // read tridionConfig.getFormattedPrice(model.subtotal2)
                        formattedSubtotal = tridionConfig.getFormattedPrice(modelSubtotal2);
                        // read tridionConfig.getFormattedPrice(model.tip2)
                        formattedTip = tridionConfig.getFormattedPrice(modelTip2);
                        // read tridionConfig.getFormattedPrice(model.amountTotal2)
                        formattedAmountTotal2 = tridionConfig.getFormattedPrice(modelAmountTotal2);
                    }
                    // The tip-present flag is computed only when the model or everything is dirty,
                    // which matches the 0x9 block that applies it, so a config-only change leaves
                    // the row's visibility alone.
                    if ((dirtyFlags & 0x9L) != 0) {
                        // read (model.tip2) != (null)
                        modelTipNull = (modelTip2) != (null);
                    }
                }
                // buildLineItemsLayout() is called anew on every pass where the model is dirty,
                // and its result replaces the frame's content below.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.buildLineItemsLayout()
                        modelBuildLineItemsLayout = model.buildLineItemsLayout();
                        // read model.merchantLocation
                        modelMerchantLocation = model.getMerchantLocation();
                        // read model.merchantName2
                        modelMerchantName = model.getMerchantName2();
                        // read model.merchantCategory2
                        modelMerchantCategory = model.getMerchantCategory2();
                    }
                }
                // Unlike the blocks around it, this read has no inner mask test, so any pending
                // bit recomputes the subtitle, including a field-1304 change that touches nothing
                // else.
                com.talbeza.orlandoresort.network.commerce.domain.wallet.response.Transaction modelTransaction = null;
                if (model != null) {
                    // read model.transaction
                    modelTransaction = model.getTransaction();
                }
                if (tridionConfig != null) {
                    // read tridionConfig.getTransactionPartyMemberLabelMobile(model.transaction)
                    tridionConfigGetTransactionPartyMemberLabelMobileModelTransaction = tridionConfig.getTransactionPartyMemberLabelMobile(modelTransaction);
                }
                // Labels depend only on the config, so a model change alone (0x1) never re-reads
                // them.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (tridionConfig != null) {
                        // read tridionConfig.getTransactionHistoryCategoryLabel()
                        tridionConfigGetTransactionHistoryCategoryLabel = tridionConfig.getTransactionHistoryCategoryLabel();
                        // read tridionConfig.getTransactionHistoryTotalLabel()
                        tridionConfigGetTransactionHistoryTotalLabel = tridionConfig.getTransactionHistoryTotalLabel();
                        // read tridionConfig.getTransactionHistoryTipLabel()
                        tridionConfigGetTransactionHistoryTipLabel = tridionConfig.getTransactionHistoryTipLabel();
                        // read tridionConfig.getTransactionHistorySubTotalLabel()
                        tridionConfigGetTransactionHistorySubTotalLabel = tridionConfig.getTransactionHistorySubTotalLabel();
                        // read tridionConfig.getTransactionHistoryReceiptLabel()
                        tridionConfigGetTransactionHistoryReceiptLabel = tridionConfig.getTransactionHistoryReceiptLabel();
                        // read tridionConfig.getTransactionHistoryTaxLabel()
                        tridionConfigGetTransactionHistoryTaxLabel = tridionConfig.getTransactionHistoryTaxLabel();
                        // read tridionConfig.getTransactionHistoryLocationLabel()
                        tridionConfigGetTransactionHistoryLocationLabel = tridionConfig.getTransactionHistoryLocationLabel();
                    }
                }
        }
        // Example: setWalletViewModel gives 0x1; the 0x9, 0xb and 0xf masks match and 0xa does
        // not, so the merchant views, line items, tip row, amounts and subtitle update while the
        // labels stay.
        if ((dirtyFlags & 0x9L) != 0) {

            com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioTransactionViewModel.replaceLayoutContent(this.frameContainer, modelBuildLineItemsLayout);
            TextViewBindingAdapter.setText(this.titleText, modelMerchantName);
            // Receives true when the model's tip2 is non-null, and false when tip2 is null or the
            // model is null.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.optionalRow, modelTipNull);
            TextViewBindingAdapter.setText(this.titleView, modelMerchantName);
            TextViewBindingAdapter.setText(this.subtitleView, modelMerchantLocation);
            TextViewBindingAdapter.setText(this.detailView, modelMerchantCategory);
        }
        // Each amount view here pairs with a label view set in the 0xa block; the amounts need
        // both inputs, hence the 0xb mask.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.labelText, formattedSubtotal);
            TextViewBindingAdapter.setText(this.balanceText, formattedTaxes);
            TextViewBindingAdapter.setText(this.discountText, formattedTip);
            TextViewBindingAdapter.setText(this.taxText, formattedAmountTotal2);
            TextViewBindingAdapter.setText(this.priceText, formattedTotalAmount);
        }
        // Example: a config change (0x2) reaches this block and the 0xb and 0xf blocks, refreshing
        // labels, amounts and subtitle, but not the merchant views or line items.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.valueText, tridionConfigGetTransactionHistorySubTotalLabel);
            TextViewBindingAdapter.setText(this.noteText, tridionConfigGetTransactionHistoryTaxLabel);
            TextViewBindingAdapter.setText(this.feeText, tridionConfigGetTransactionHistoryTipLabel);
            TextViewBindingAdapter.setText(this.totalText, tridionConfigGetTransactionHistoryTotalLabel);
            TextViewBindingAdapter.setText(this.locationView, tridionConfigGetTransactionHistoryLocationLabel);
            TextViewBindingAdapter.setText(this.categoryView, tridionConfigGetTransactionHistoryCategoryLabel);
            TextViewBindingAdapter.setText(this.receiptView, tridionConfigGetTransactionHistoryReceiptLabel);
        }
        // The only update a field-1304 change reaches, since 0x4 is in no other mask.
        if ((dirtyFlags & 0xfL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, tridionConfigGetTransactionPartyMemberLabelMobileModelTransaction);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts id 283 for the view model and id 1309 for the config; other ids return false.
        if (283 == variableId) {
            setWalletViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioTransactionViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWalletViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.FolioTransactionViewModel Model) {
        // Moves slot-0 observation to the new model before storing it, so the old model's changes
        // stop setting bits.
        updateRegistration(0, Model);
        this.mWalletViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setTridionConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig) {
        // The config is not registered for change callbacks, so changes made inside it set no
        // bits; they show only when a later pass re-reads it for another reason.
        this.mTridionConfig = tridionConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): tridionConfig
        flag 2 (0x4L): model field 1304
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
