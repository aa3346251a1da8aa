/*
 * Binds a wallet payment-choice screen held in a swipe-to-refresh layout, made of a message, an
 * add-payment button, a list and an included footer. The wallet model in slot 0 and the footer
 * state in slot 1 are observed. Each property event sets one bit in mDirtyFlags, and
 * executeBindings re-reads only the matching getters and view setters. A config object supplies
 * the accessibility descriptions for the button and the message. Clicks and refreshes arrive
 * through handleClick and handleRefresh, which read the current callback fields at that moment, so
 * those fields need no rebind.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel2;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.generated.callback.RefreshListener;

public class WalletPaymentChooseBindingImpl extends WalletRefreshBinding  implements
		com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler,
		com.talbeza.orlandoresort.generated.callback.RefreshListener.RefreshHandler {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are six view slots. The footer layout is included at slot 5 inside the container
		// at slot 4, and no views are looked up by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(4, new String[]{"item_footer_cta"},
			new int[]{5}, new int[]{com.talbeza.hollywoodresort.R.layout.item_footer_cta});
		sViewsWithIds = null;
	}
	// views
	private final FooterBinding2 footerBinding;
	// listeners
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback2;
	private final SwipeRefreshLayout.OnRefreshListener mRefreshCallback;

	public WalletPaymentChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private WalletPaymentChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 is the number of observed slots, matching ids 0 and 1 used by updateRegistration for
		// the wallet model and the footer state.
		super(bindingComponent, root, 2
			, (android.widget.Button) bindings[3]
			, (android.widget.TextView) bindings[1]
			, (android.widget.FrameLayout) bindings[4]
			, (androidx.recyclerview.widget.RecyclerView) bindings[2]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
			);
		this.button.setTag(null);
		this.message.setTag(null);
		this.container.setTag(null);
		this.recyclerView.setTag(null);
		this.footerBinding = (FooterBinding2) bindings[5];
		setContainedBinding(this.footerBinding);
		this.refreshLayout.setTag(null);
		setRootTag(root);
		// listeners
		mCallback3 = new ClickListener(this, 3);
		// Source ids tell the callbacks apart: 3 for the button, 2 for the message and 1 for
		// refresh. handleClick switches on the two click ids.
		mRefreshCallback = new RefreshListener(this, 1);
		mCallback2 = new ClickListener(this, 2);
		// Invalidate through binding
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included footer binding also counts as pending here.
		if (footerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4000 is the full-refresh bit. It is included in every mask below, so
				// invalidateAll redraws all views and re-attaches the three listeners. The footer
				// binding is invalidated separately on the next line.
				mDirtyFlags = 0x4000L;
		}
		footerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onWalletModelChanged((WalletViewModel2) object, fieldId);
			case 1 :
				return onFooterModelChanged((FooterCtaViewModel) object, fieldId);
		}
		return false;
	}
	private boolean onWalletModelChanged(WalletViewModel2 WalletModel, int fieldId) {
		// Field 0 means the whole model changed and sets 0x1, the same bit as setWalletViewModel,
		// which every wallet mask contains. Each other recognised field sets one bit. For example,
		// 931 sets 0x40, which only the refreshing mask 0x4041 tests. Unknown ids return false.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 931) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		else if (fieldId == 562) {
			synchronized(this) {
					mDirtyFlags |= 0x80L;
			}
			return true;
		}
		else if (fieldId == 208) {
			synchronized(this) {
					mDirtyFlags |= 0x100L;
			}
			return true;
		}
		else if (fieldId == 663) {
			synchronized(this) {
					mDirtyFlags |= 0x200L;
			}
			return true;
		}
		else if (fieldId == 13) {
			synchronized(this) {
					mDirtyFlags |= 0x400L;
			}
			return true;
		}
		else if (fieldId == 1329) {
			synchronized(this) {
					mDirtyFlags |= 0x800L;
			}
			return true;
		}
		else if (fieldId == 139) {
			synchronized(this) {
					mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		else if (fieldId == 274) {
			synchronized(this) {
					mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	private boolean onFooterModelChanged(FooterCtaViewModel FooterModel, int fieldId) {
		// Only a change to the whole footer state object is tracked. It sets 0x2 so the footer
		// model is handed down again.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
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
		// The fields are copied into locals once, so every view in this pass is bound from the
		// same snapshot.
		com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel2 walletViewModel = this.walletViewModel;
		java.lang.String walletViewModelAddPaymentMethodCtaLabel = null;
		boolean walletViewModelShowSelectPaymentMethodMessage = false;
		boolean walletViewModelIsAddPaymentMethodCtaEnabled = false;
		float walletViewModelAddPaymentMethodCtaAlpha = 0.0F;
		java.lang.String walletViewModelSelectPaymentMethodMessage = null;
		boolean walletViewModelIsReloadNeeded = false;
		boolean walletViewModelIsRefreshing = false;
		boolean walletViewModelShowContentView = false;
		com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener footerCallback = this.footerCallback;
		com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel footerState = this.footerState;
		com.solranex.core.binding.ItemAdapter walletViewModelAdapter = null;
		com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = this.tridionConfig;
		java.lang.String walletViewModelWalletPaymentChoosePrimaryMessageVoiceOver = null;
		java.lang.String walletViewModelWalletPaymentChoosePrimaryCTAVoiceOver = null;

		// Mask 0x7fc1 combines the full-refresh bit, the model bit 0x1 and the eight wallet
		// property bits 0x40 to 0x2000. All wallet getters are skipped when only the footer, the
		// config or the callbacks changed.
		if ((dirtyFlags & 0x7fc1L) != 0) {


			if (((dirtyFlags & 0x4101L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.getShowSelectPaymentMethodMessage()
						walletViewModelShowSelectPaymentMethodMessage = walletViewModel.getShowSelectPaymentMethodMessage();
					}
			}
			if (((dirtyFlags & 0x4201L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.isReloadNeeded()
						walletViewModelIsReloadNeeded = walletViewModel.isReloadNeeded();
					}
			}
			if (((dirtyFlags & 0x4081L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.getSelectPaymentMethodMessage()
						walletViewModelSelectPaymentMethodMessage = walletViewModel.getSelectPaymentMethodMessage();
					}
			}
			if (((dirtyFlags & 0x4041L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.isRefreshing()
						walletViewModelIsRefreshing = walletViewModel.isRefreshing();
					}
			}
			if (((dirtyFlags & 0x6001L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.getShowContentView()
						walletViewModelShowContentView = walletViewModel.getShowContentView();
					}
			}
			// For example, field 1329 sets 0x800, so mask 0x4801 matches and the enabled flag is
			// read. False gives alpha 0.3 and true gives 1.0. A null model leaves the flag false,
			// so the button is dimmed and disabled.
			if (((dirtyFlags & 0x4801L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.isAddPaymentMethodCtaEnabled()
						walletViewModelIsAddPaymentMethodCtaEnabled = walletViewModel.isAddPaymentMethodCtaEnabled();
					}
				if ((dirtyFlags & 0x4801L) != 0) {
					if (walletViewModelIsAddPaymentMethodCtaEnabled) {
						dirtyFlags |= 0x10000L;
					}
					else {
						dirtyFlags |= 0x8000L;
					}
				}
				// a disabled call to action is shown dimmed
				walletViewModelAddPaymentMethodCtaAlpha = walletViewModelIsAddPaymentMethodCtaEnabled ? 1.0F : 0.3F;
			}
			if (((dirtyFlags & 0x5001L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.getAddPaymentMethodCtaLabel()
						walletViewModelAddPaymentMethodCtaLabel = walletViewModel.getAddPaymentMethodCtaLabel();
					}
			}
			if (((dirtyFlags & 0x4401L) != 0)) {
					if (walletViewModel != null) {
						// read walletViewModel.getAdapter()
						walletViewModelAdapter = walletViewModel.getAdapter();
					}
			}
		}
		// The voice-over texts depend only on the config bit 0x20 or a full refresh. With a null
		// config both content descriptions are set to null.
		if ((dirtyFlags & 0x4020L) != 0) {

				if (tridionConfig != null) {
					// read tridionConfig.getWalletPaymentChoosePrimaryCTAVoiceOver()
					walletViewModelWalletPaymentChoosePrimaryCTAVoiceOver = tridionConfig.getWalletPaymentChoosePrimaryCTAVoiceOver();
					// read tridionConfig.getWalletPaymentChoosePrimaryMessageVoiceOver()
					walletViewModelWalletPaymentChoosePrimaryMessageVoiceOver = tridionConfig.getWalletPaymentChoosePrimaryMessageVoiceOver();
				}
		}
		// Alpha and enabled state are updated together from the same bit, so the dimming follows
		// whether the button accepts taps. setAlpha is applied only on SDK 11 or later.
		if ((dirtyFlags & 0x4801L) != 0) {
				if (getBuildSdkInt() >= 11) {
					this.button.setAlpha(walletViewModelAddPaymentMethodCtaAlpha);
				}
				this.button.setEnabled(walletViewModelIsAddPaymentMethodCtaEnabled);
		}
		if (((dirtyFlags & 0x4020L) != 0) && (getBuildSdkInt() >= 4)) {
				// api target 4

				this.button.setContentDescription(walletViewModelWalletPaymentChoosePrimaryCTAVoiceOver);
				this.message.setContentDescription(walletViewModelWalletPaymentChoosePrimaryMessageVoiceOver);
		}
		// The three listener objects are fixed, so they are attached only on a full refresh. New
		// values in the callback fields take effect at the next click or refresh without any
		// rebind.
		if ((dirtyFlags & 0x4000L) != 0) {

				this.button.setOnClickListener(mCallback3);
				this.message.setOnClickListener(mCallback2);
				this.refreshLayout.setOnRefreshListener(mRefreshCallback);
		}
		if ((dirtyFlags & 0x5001L) != 0) {

				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, walletViewModelAddPaymentMethodCtaLabel);
		}
		if ((dirtyFlags & 0x4081L) != 0) {

				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, walletViewModelSelectPaymentMethodMessage);
		}
		if ((dirtyFlags & 0x4101L) != 0) {

				com.solranex.globaldesign.util.ViewExtensions.setVisible(this.message, walletViewModelShowSelectPaymentMethodMessage);
		}
		// The container follows showContentView and the list follows isReloadNeeded. Each is
		// updated only when its own bit, the model bit or the full-refresh bit is set.
		if ((dirtyFlags & 0x6001L) != 0) {

				com.solranex.globaldesign.util.ViewExtensions.setVisible(this.container, walletViewModelShowContentView);
		}
		if ((dirtyFlags & 0x4201L) != 0) {

				com.solranex.globaldesign.util.ViewExtensions.setVisible(this.recyclerView, walletViewModelIsReloadNeeded);
		}
		if ((dirtyFlags & 0x4401L) != 0) {

				this.recyclerView.setAdapter(walletViewModelAdapter);
		}
		// Footer callbacks and state are passed to the included footer binding, which is executed
		// at the end of this pass with the new values.
		if ((dirtyFlags & 0x4010L) != 0) {

				this.footerBinding.setFooterCallbacks(footerCallback);
		}
		if ((dirtyFlags & 0x4002L) != 0) {

				this.footerBinding.setFooterViewModel(footerState);
		}
		if ((dirtyFlags & 0x4041L) != 0) {

				this.refreshLayout.setRefreshing(walletViewModelIsRefreshing);
		}
		ViewDataBinding.executeBindingsOn(footerBinding);
	}
	// callback impls
	@Override
	public final void handleClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		boolean walletCallbacksJavaLangObjectNull = false;
		// walletCallbacks
		com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback walletCallbacks = this.walletCallbacks;
		// Source 3, the button, calls onLoad. Source 2, the message, passes the model's current
		// message to onTextEntered. Any other id does nothing, and so does a null callback.
		switch(sourceId) {
			case 3: {




				walletCallbacksJavaLangObjectNull = (walletCallbacks) != (null);
				if (walletCallbacksJavaLangObjectNull) {


					walletCallbacks.onLoad();

				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// walletViewModel != null
				boolean walletViewModelJavaLangObjectNull = false;
				// walletViewModel
				com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel2 walletViewModel = this.walletViewModel;
				// walletViewModel.getSelectPaymentMethodMessage()





				walletViewModelJavaLangObjectNull = (walletViewModel) != (null);
				// walletCallbacks != null
				boolean walletCallbacksJavaLangObjectNull_1 = false;



				walletCallbacksJavaLangObjectNull_1 = (walletCallbacks) != (null);
				if (walletCallbacksJavaLangObjectNull_1) {


					// The message is read from the model at click time, not taken from the last
					// bound text. With a null model the callback is not called.
					if (walletViewModelJavaLangObjectNull) {
						// read walletViewModel.getSelectPaymentMethodMessage()
						java.lang.String walletViewModelSelectPaymentMethodMessage = walletViewModel.getSelectPaymentMethodMessage();


						walletCallbacks.onTextEntered(walletViewModelSelectPaymentMethodMessage);
					}
				}
				break;
			}
		}
	}
	/**
	 * The id is not checked because mRefreshCallback is the only refresh source. Nothing happens
	 * while refreshListener is null.
	 */
	@Override
	public final void handleRefresh(int id) {
		// localize variables for thread safety
		// refreshListener
		androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
		boolean refreshListenerJavaLangObjectNull = false;



		refreshListenerJavaLangObjectNull = (refreshListener) != (null);
		if (refreshListenerJavaLangObjectNull) {


			refreshListener.onRefresh();

		}
	}
	@Override
	public void setWalletCallbacks(com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback WalletCallbacks) {
        this.walletCallbacks = WalletCallbacks;
		synchronized(this) {
			// Bit 0x8 is tested by no mask, because the callbacks are read in handleClick.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(147);
		super.requestRebind();
	}
	@Override
	public void setFooterCallback(com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener FooterCallback) {
        this.footerCallback = FooterCallback;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(266);
		super.requestRebind();
	}
	@Override
	public void setFooterState(com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel FooterState) {
        // Registering slot 1 routes the footer state's change events to onFooterModelChanged.
        updateRegistration(1, FooterState);
        this.footerState = FooterState;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(269);
		super.requestRebind();
	}
	@Override
	public void setWalletViewModel(com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel2 WalletViewModel) {
        // Registering slot 0 routes the wallet model's property events to onWalletModelChanged,
        // replacing any earlier model's registration.
        updateRegistration(0, WalletViewModel);
        this.walletViewModel = WalletViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(283);
		super.requestRebind();
	}
	@Override
	public void setRefreshListener(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener RefreshListener) {
        this.refreshListener = RefreshListener;
		synchronized(this) {
			// Bit 0x4 is tested by no mask. handleRefresh reads the listener when a refresh
			// happens.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(1210);
		super.requestRebind();
	}
	public void setTridionConfig(com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig TridionConfig) {
		this.tridionConfig = TridionConfig;
		synchronized(this) {
			// Bit 0x20 triggers only the two voice-over content descriptions.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(1309);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Six variable ids map to the six setters. Any other id returns false and sets nothing.
		if (1210 == variableId) {
			setRefreshListener((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) variable);
		}
		else if (147 == variableId) {
			setWalletCallbacks((com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletListCallback) variable);
		}
		else if (283 == variableId) {
			setWalletViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletViewModel2) variable);
		}
		else if (266 == variableId) {
			setFooterCallback((com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener) variable);
		}
		else if (269 == variableId) {
			setFooterState((com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterCtaViewModel) variable);
		}
		else if (1309 == variableId) {
			setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): walletViewModel
        flag 1 (0x2L): footerState
        flag 2 (0x4L): refreshListener
        flag 3 (0x8L): walletCallbacks
        flag 4 (0x10L): footerCallback
        flag 5 (0x20L): tridionConfig
        flag 6 (0x40L): walletViewModel.isRefreshing
        flag 7 (0x80L): walletViewModel.selectPaymentMethodMessage
        flag 8 (0x100L): walletViewModel.showSelectPaymentMethodMessage
        flag 9 (0x200L): walletViewModel.isReloadNeeded
        flag 10 (0x400L): walletViewModel.adapter
        flag 11 (0x800L): walletViewModel.isAddPaymentMethodCtaEnabled
        flag 12 (0x1000L): walletViewModel.addPaymentMethodCtaLabel
        flag 13 (0x2000L): walletViewModel.showContentView
        flag 14 (0x4000L): null
        flag 15 (0x8000L): walletViewModel.isAddPaymentMethodCtaEnabled ? 1.0F : 0.3F == false
        flag 16 (0x10000L): walletViewModel.isAddPaymentMethodCtaEnabled ? 1.0F : 0.3F == true
	flag mapping end*/
}
