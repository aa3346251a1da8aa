/*
 * Binds the assign-entitlement screen's views to a SelectableListViewModel, a TridionConfig of
 * display strings and three callbacks, using a bitmask of dirty flags to decide which views to
 * refresh. Setters and observable property changes OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings later snapshots and clears the mask, reads only the model
 * values whose bits are set, and pushes them to the swipe layout, radio button, done button,
 * recycler view and text views. Clicks and pull-to-refresh go through generated listeners that
 * call back into handleClick and handleRefresh, which forward to whichever callback is set at that
 * moment.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.AssignDoneCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.PartyMemberSelectionCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.SelectableListViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.RefreshListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

/**
 * Implements both handler interfaces so the listener objects built in the constructor can route
 * click and refresh events back here by source id.
 */
public class AssignEntitlementFragmentBinding extends AssignEntitlementBinding5 implements ClickListener.ClickHandler, RefreshListener.RefreshHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have ids but no binding expressions to slots 7 and 8 of
     * the bindings array; mapBindings fills slots 0 to 6 from the views tagged for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.linearLayout, 8);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Swipe container whose refreshing state and refresh listener are set in executeBindings.
     */
    private final SwipeRefreshLayout mboundView2;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback12;
    /**
     * Click listeners for the radio button (source id 2) and the done button (source id 3);
     * handleClick switches on these ids.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback10;

    public AssignEntitlementFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots in all: 0 to 6 come from binding tags, 7 and 8 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AssignEntitlementFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding registers; only the view model, at
        // local id 0, uses one.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (RadioButton) bindings[5]
            , (Button) bindings[6]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        // These tags held the binding markers used by mapBindings and are cleared once the views
        // are mapped.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.radioButton.setTag(null);
        this.actionButton.setTag(null);
        this.recyclerView.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new RefreshListener(this, 1);
        mCallback11 = new ClickListener(this, 2);
        mCallback10 = new ClickListener(this, 3);
        // The field initializer has already set every dirty bit by this point; invalidateAll
        // narrows the mask to the single full-rebind bit 0x200 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x200 is part of every mask tested in executeBindings, so one full rebind refreshes
        // every view and also attaches the three listeners, which happens only under this bit.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by a callback setter that changes no
        // view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A variable id that matches none of these returns false, so the caller learns the
        // variable was not accepted; a value of the wrong type throws ClassCastException at the
        // cast.
        if (1210 == variableId) {
            setRefreshListener((SwipeRefreshLayout.OnRefreshListener) variable);
        }
        else if (147 == variableId) {
            setAssignEntitlementCallbacks((PartyMemberSelectionCallback) variable);
        }
        else if (283 == variableId) {
            setAssignViewModel((SelectableListViewModel) variable);
        }
        else if (140 == variableId) {
            setAssignCallbacks((AssignDoneCallback) variable);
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
    public void setAssignCallbacks(AssignDoneCallback AssignCallbacks) {
        // Callback setters mark a bit and request a rebind, yet no mask in executeBindings tests
        // bits 0x2, 0x4 or 0x8; a new callback takes effect because handleClick and handleRefresh
        // read the field when the event arrives.
        this.assignCallbacks = AssignCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setAssignEntitlementCallbacks(PartyMemberSelectionCallback AssignEntitlementCallbacks) {
        this.assignEntitlementCallbacks = AssignEntitlementCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setAssignViewModel(SelectableListViewModel AssignViewModel) {
        // Registers the model as an observable at local id 0 so its property changes reach
        // onFieldChange; passing a new model replaces the previous registration.
        updateRegistration(0, AssignViewModel);
        this.assignViewModel = AssignViewModel;
        synchronized(this) {
            // Bit 0x1 is in every model-related mask, so a new model refreshes the refreshing
            // state, checked state, adapter and enabled state together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1210);
        super.requestRebind();
    }

    @Override
    public void setTridionConfig(TridionConfig TridionConfig) {
        // Bit 0x10 feeds only the 0x210 block, so a new config re-reads all seven strings but
        // touches no model-driven view.
        this.tridionConfig = TridionConfig;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the view model, is ever registered.
        switch (localFieldId) {
            case 0 :
                return onChangeAssignViewModel((SelectableListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAssignViewModel(SelectableListViewModel AssignViewModel, int fieldId) {
        // Id 0 means every property changed, so it sets the same bit as replacing the model; each
        // other recognised id sets one bit read by one view block: 931 to 0x20 (refreshing), 13 to
        // 0x40 (adapter), 17 to 0x80 (checked), 334 to 0x100 (enabled).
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
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 334) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Returning false for any other property id tells the framework no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledViewModel = false;
        String walletScanAssignMessageVoiceOver = null;
        String walletScanAssignAddGuest = null;
        boolean isRefreshingViewModel = false;
        String generalOr = null;
        String generalOrVoiceOver = null;
        String walletGeneralDone = null;
        String walletScanAssignMessage = null;
        String walletScanAssignAddGuestVoiceOver = null;
        // Fields are copied into locals once, so every block in this pass reads the same model and
        // config.
        SelectableListViewModel assignViewModel = this.assignViewModel;
        float floatvalue = 0f;
        boolean checkedViewModel = false;
        TridionConfig tridionConfig = this.tridionConfig;
        ItemAdapter adapterViewModel = null;

        // 0x3e1 is the union of the model bit 0x1, its four property bits and the full-rebind bit;
        // when none is set the model is not read. Example: a refreshing change sets only 0x20, so
        // only the 0x221 block reads isRefreshing and only setRefreshing runs below.
        if ((dirtyFlags & 0x3e1L) != 0) {


                if ((dirtyFlags & 0x221L) != 0) {

                    // With a null model the defaults declared above apply: not refreshing,
                    // unchecked, null adapter, disabled.
                    if (assignViewModel != null) {
                        // read assignViewModel.isRefreshing()
                        isRefreshingViewModel = assignViewModel.isRefreshing();
                    }
                }
                if ((dirtyFlags & 0x281L) != 0) {

                    if (assignViewModel != null) {
                        // read assignViewModel.checked()
                        checkedViewModel = assignViewModel.isChecked();
                    }
                }
                if ((dirtyFlags & 0x241L) != 0) {

                    if (assignViewModel != null) {
                        // read assignViewModel.adapter()
                        adapterViewModel = assignViewModel.getAdapter();
                    }
                }
                if ((dirtyFlags & 0x301L) != 0) {

                    if (assignViewModel != null) {
                        // read assignViewModel.enabled()
                        enabledViewModel = assignViewModel.isEnabled();
                    }
                    if((dirtyFlags & 0x301L) != 0) {
                        if(enabledViewModel) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // dimmed while the done button is disabled
                        floatvalue = enabledViewModel ? 1.0f : 0.3f;
                }
        }
        // 0x210 covers a new config or a full rebind; with a null config all seven strings stay
        // null, and the texts and descriptions below are set to null.
        if ((dirtyFlags & 0x210L) != 0) {

                if (tridionConfig != null) {
                        // read tridionConfig.generalOr
                        generalOr = tridionConfig.getGeneralOr();
                        // read tridionConfig.walletScanAssignMessageVoiceOver
                        walletScanAssignMessageVoiceOver = tridionConfig.getWalletScanAssignMessageVoiceOver();
                        // read tridionConfig.walletScanAssignAddGuest
                        walletScanAssignAddGuest = tridionConfig.getWalletScanAssignAddGuest();
                        // read tridionConfig.generalOrVoiceOver
                        generalOrVoiceOver = tridionConfig.getGeneralOrVoiceOver();
                        // read tridionConfig.walletGeneralDone
                        walletGeneralDone = tridionConfig.getWalletGeneralDone();
                        // read tridionConfig.walletScanAssignMessage
                        walletScanAssignMessage = tridionConfig.getWalletScanAssignMessage();
                        // read tridionConfig.walletScanAssignAddGuestVoiceOver
                        walletScanAssignAddGuestVoiceOver = tridionConfig.getWalletScanAssignAddGuestVoiceOver();
                }
        }
        // Listeners are attached only on a full rebind, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView2.setOnRefreshListener(this.mCallback12);
            this.radioButton.setOnClickListener(this.mCallback11);
            this.actionButton.setOnClickListener(this.mCallback10);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView2.setRefreshing(isRefreshingViewModel);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // setAlpha is skipped below SDK level 11 and the content descriptions below level 4,
            // while setEnabled and the texts are always applied.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // With enabled false the button is drawn at alpha 0.3 and disabled; with true it
                // is fully opaque and enabled.
                this.actionButton.setAlpha(floatvalue);
            }
            this.actionButton.setEnabled(enabledViewModel);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(generalOrVoiceOver);
                this.radioButton.setContentDescription(walletScanAssignAddGuestVoiceOver);
                // The done button reuses its visible text as its content description, while the
                // other three views get separate voice-over strings.
                this.actionButton.setContentDescription(walletGeneralDone);
                this.messageText.setContentDescription(walletScanAssignMessageVoiceOver);
            }
            TextViewBindingAdapter.setText(this.titleText, generalOr);
            TextViewBindingAdapter.setText(this.radioButton, walletScanAssignAddGuest);
            TextViewBindingAdapter.setText(this.actionButton, walletGeneralDone);
            TextViewBindingAdapter.setText(this.messageText, walletScanAssignMessage);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, checkedViewModel);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // A null adapter, from a null model, detaches any previous adapter.
            this.recyclerView.setAdapter(adapterViewModel);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor: 2 from the radio
        // button, 3 from the done button; a null callback makes the click do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PartyMemberSelectionCallback assignEntitlementCallbacks = this.assignEntitlementCallbacks;
                if (assignEntitlementCallbacks != null) {
                    assignEntitlementCallbacks.onNewGuestSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                AssignDoneCallback assignCallbacks = this.assignCallbacks;
                if (assignCallbacks != null) {
                    assignCallbacks.onAssignDone();
                }
                break;
            }
        }
    }
    /**
     * Reads the listener field when the refresh happens, so one set after binding is used; with
     * none set the pull does nothing here.
     */
    @Override
    public final void handleRefresh(int sourceId) {
        // localize variables for thread safety
        SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
