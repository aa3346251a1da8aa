/*
 * Binds a wallet payments screen: a WalletViewModel observed in slot 0 drives the list, the empty
 * text, the retry button and the refresh spinner, a TridionConfig supplies their text and spoken
 * descriptions, and three callbacks receive refresh and click events. Setters and view model
 * property changes set bits in mDirtyFlags, and executeBindings snapshots and clears them, then
 * reads only the properties whose bits are set. The three listener objects are created once in the
 * constructor and installed on the full-refresh pass; when one fires it calls back into
 * handleRefresh or handleClick, which use whatever callback field is set at that moment.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletActionCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletDismissCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.RefreshListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Acts as the target of its own click and refresh listeners, which pass a source id back so one
 * handler can serve several views.
 */
public class WalletPaymentsBindingImpl extends WalletBinding5 implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 4 holds an id-only view that the superclass receives but no expression updates.
        sViewsWithIds.put(R.id.constraintLayout, 4);
    }
    /**
     * Starts with all bits set so pending work is reported before the constructor's invalidateAll
     * replaces the value.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener addCardClickCallback;
    @Nullable
    private final View.OnClickListener closeClickCallback;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshCallback;

    public WalletPaymentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WalletPaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (EmptyStateRecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.retryButton.setTag(null);
        this.walletList.setTag(null);
        this.emptyText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        addCardClickCallback = new ClickListener(this, 2);
        refreshCallback = new RefreshListener(this, 1);
        closeClickCallback = new ClickListener(this, 3);
        // The listeners are assigned first because the full pass that invalidateAll requests is
        // the one that installs them on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask tested in executeBindings, so this single bit refreshes
            // every view and installs the listeners.
            mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id; any other id returns false, and a value of the wrong type for a
        // known id fails its cast.
        boolean variableSet = true;
        if (1210 == variableId) {
            setRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        }
        else if (383 == variableId) {
            setActionCallback((WalletActionCallback) variable);
        }
        else if (147 == variableId) {
            setDismissCallback((WalletDismissCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDismissCallback(@Nullable WalletDismissCallback CloseCallback) {
        this.dismissCallback = CloseCallback;
        synchronized(this) {
            // Bit 0x8 is tested by no mask in executeBindings: handleClick reads dismissCallback
            // when the click arrives, so a new callback takes effect without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WalletViewModel ViewModel) {
        // Slot 0 observes the new view model and drops the old one, so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setActionCallback(@Nullable WalletActionCallback AddCardCallback) {
        this.actionCallback = AddCardCallback;
        synchronized(this) {
            // Like the dismiss bit, 0x4 reaches no view; handleClick reads actionCallback at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(383);
        super.requestRebind();
    }
    @Override
    public void setRefreshListener(@Nullable SwipeRefreshLayout.OnRefreshListener OnRefreshListener) {
        this.refreshListener = OnRefreshListener;
        synchronized(this) {
            // Bit 0x2 reaches no view either; handleRefresh reads refreshListener when the gesture
            // fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1210);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(@Nullable TridionConfig TridionConfig) {
        this.tridionConfig = TridionConfig;
        synchronized(this) {
            // Bit 0x10 only affects the mask 0x410 block that sets the button and empty-text
            // strings and their content descriptions.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WalletViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WalletViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit: 931 sets 0x20 (refreshing), 377 sets 0x40 (failed),
        // 691 sets 0x80 (loaded), 1098 sets 0x100 (paging) and 16 sets 0x200 (empty); any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 931) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 377) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 691) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1098) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelEmpty = false;
        WalletViewModel viewModel = this.viewModel;
        boolean viewModelPaging = false;
        boolean viewModelFailed = false;
        boolean viewModelLoaded = false;
        boolean viewModelRefreshing = false;
        TridionConfig tridionConfig = this.tridionConfig;
        float viewModelEmptyFloat0Float1 = 0f;
        java.lang.String tridionConfigWalletPaymentAddCardVoiceOver = null;
        java.lang.String tridionConfigWalletAddCard = null;
        java.lang.String tridionConfigWalletPaymentManagePaymentError = null;
        java.lang.String tridionConfigWalletPaymentManagePaymentErrorVoiceOver = null;

        // 0x7e1 is the union of the view model bit, the five property bits and the full-refresh
        // bit, so config or callback changes alone skip these reads.
        if ((dirtyFlags & 0x7e1L) != 0) {


                // Each property is read only if the whole model, its own bit or a full refresh is
                // dirty; for example a change with id 1098 sets 0x100, which matches 0x501 but
                // none of the other masks, so only isPaging is re-read.
                if ((dirtyFlags & 0x501L) != 0 && viewModel != null) {
                    // read viewModel.isPaging()
                    viewModelPaging = viewModel.isPaging();
                }
                if ((dirtyFlags & 0x441L) != 0 && viewModel != null) {
                    // read viewModel.isFailed()
                    viewModelFailed = viewModel.isFailed();
                }
                if ((dirtyFlags & 0x481L) != 0 && viewModel != null) {
                    // read viewModel.isLoaded()
                    viewModelLoaded = viewModel.isLoaded();
                }
                if ((dirtyFlags & 0x421L) != 0 && viewModel != null) {
                    // read viewModel.isRefreshing()
                    viewModelRefreshing = viewModel.isRefreshing();
                }


                // With a null view model isEmpty is not called and the value stays false.
                if ((dirtyFlags & 0x601L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.isEmpty()
                        viewModelEmpty = viewModel.isEmpty();
                    }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(viewModelEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.isEmpty() ? 1.0f : 0.3f
                        viewModelEmptyFloat0Float1 = ((viewModelEmpty) ? (1.0f) : (0.3f));
                }
        }

        if ((dirtyFlags & 0x410L) != 0) {


                // A null config leaves all four strings null, so the texts and descriptions below
                // are cleared.
                if (tridionConfig != null) {
                    // read tridionConfig.getWalletPaymentAddCardVoiceOver()
                    tridionConfigWalletPaymentAddCardVoiceOver = tridionConfig.getWalletPaymentAddCardVoiceOver();
                    // read tridionConfig.getWalletAddCard()
                    tridionConfigWalletAddCard = tridionConfig.getWalletAddCard();
                    // read tridionConfig.getWalletPaymentManagePaymentError()
                    tridionConfigWalletPaymentManagePaymentError = tridionConfig.getWalletPaymentManagePaymentError();
                    // read tridionConfig.getWalletPaymentManagePaymentErrorVoiceOver()
                    tridionConfigWalletPaymentManagePaymentErrorVoiceOver = tridionConfig.getWalletPaymentManagePaymentErrorVoiceOver();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.retryButton.setAlpha(viewModelEmptyFloat0Float1);
            }
            this.retryButton.setEnabled(viewModelEmpty);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // Content descriptions are set only on API 4 or later; the visible texts are set
            // regardless.
            if (getBuildSdkInt() >= 4) {
                this.retryButton.setContentDescription(tridionConfigWalletPaymentAddCardVoiceOver);
                this.emptyText.setContentDescription(tridionConfigWalletPaymentManagePaymentErrorVoiceOver);
            }
            TextViewBindingAdapter.setText(this.retryButton, tridionConfigWalletAddCard);
            TextViewBindingAdapter.setText(this.emptyText, tridionConfigWalletPaymentManagePaymentError);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The listeners and the divider depend on no variable, so they are installed only on a
            // full refresh.
            this.retryButton.setOnClickListener(addCardClickCallback);
            // The divider drawable is resolved from the list's own context.
            Bindings.setDividerItemDecoration(this.walletList, AppCompatResources.getDrawable(this.walletList.getContext(), R.drawable.shape_divider_gray));
            this.emptyText.setOnClickListener(closeClickCallback);
            this.refreshLayout.setOnRefreshListener(refreshCallback);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // The list is shown only while isLoaded is true, and a null view model hides it.
            ViewExtensions.setVisible(this.walletList, viewModelLoaded);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.walletList.setShowEmptyState(viewModelPaging);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            // The empty text is shown only while isFailed is true, and a null view model hides it.
            ViewExtensions.setVisible(this.emptyText, viewModelFailed);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // The spinner follows isRefreshing, so a null view model stops it.
            this.refreshLayout.setRefreshing(viewModelRefreshing);
        }
    }

    @Override
    public final void handleRefresh(int sourceId) {
        // Reads the field at event time, so the listener used is the one most recently set; with
        // none set, the refresh gesture does nothing here.
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = refreshListener;
        boolean onRefreshListenerNotNull = false;
        onRefreshListenerNotNull = (onRefreshListener) != (null);
        if (onRefreshListenerNotNull) {
            onRefreshListener.onRefresh();
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // Source id 2 comes from the retry button and 3 from the empty text; any other id does
        // nothing, and a null callback for either id also does nothing.
        switch(sourceId) {
            case 2: {
                final WalletActionCallback addCardCallback;
                addCardCallback = actionCallback;
                boolean addCardCallbackNotNull = false;
                addCardCallbackNotNull = (addCardCallback) != (null);
                if (addCardCallbackNotNull) {
                    addCardCallback.onAction();
                }
                break;
            }
            case 3: {
                final WalletDismissCallback closeCallback;
                closeCallback = dismissCallback;
                boolean closeCallbackNotNull = false;
                closeCallbackNotNull = (closeCallback) != (null);
                if (closeCallbackNotNull) {
                    closeCallback.onDismiss();
                }
                break;
            }
        }
    }
}
