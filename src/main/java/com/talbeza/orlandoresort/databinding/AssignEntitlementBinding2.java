/*
 * Binds the assign-entitlement layout to a view model, a loading handler, a text config and a
 * completion callback, and passes some of them on to two included layouts. Setters and
 * field-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates only the views whose mask overlaps
 * them. Bit 0x100, set by invalidateAll, is in every mask, so a full invalidate refreshes every
 * view. Clicks on the card go through the generated ClickListener to handleClick, which reads the
 * completion callback at the moment of the click.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.CompleteCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class AssignEntitlementBinding2 extends AssignEntitlementBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

	// region Static
	private static final ViewDataBinding.IncludedLayouts INCLUDE_BINDINGS;
	private static final SparseIntArray VIEW_ID_MAP;

	static {

		// Ten binding slots in all; slots 8 and 9 hold the bindings of the layouts included inside
		// the containers at slots 6 and 7.
		INCLUDE_BINDINGS = new ViewDataBinding.IncludedLayouts(10);

		INCLUDE_BINDINGS.setIncludes(6, new String[]{"new_guest_form_layout"}, new int[]{8},
				new int[]{com.talbeza.hollywoodresort.R.layout.new_guest_form_layout});
		INCLUDE_BINDINGS.setIncludes(7, new String[]{"include_loading"}, new int[]{9},
				new int[]{com.talbeza.hollywoodresort.R.layout.include_loading});
		// Every bound view is found by its binding tag, so no id map is needed.
		VIEW_ID_MAP = null;
	}

	// endregion

	// region Constructors
	public AssignEntitlementBinding2(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDE_BINDINGS, VIEW_ID_MAP));
	}

	private AssignEntitlementBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The 3 is the number of observed local fields: 0 guest form, 1 loading handler, 2 view
		// model. Slot 8, the included new_guest_form_layout, is passed on as the summary binding.
		super(bindingComponent, view, 3, (FrameLayout) bindings[5], (CardView) bindings[1], (CoordinatorLayout) bindings[6], (AssignEntitlementScreenBinding) bindings[8], (CardView) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[2]);
		// The tags were only needed by mapBindings to locate views; clearing them gives the tag
		// slot back to other code.
		this.frameContainer.setTag(null);
		this.cardView.setTag(null);
		this.coordinatorLayout.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.guestFormContainer = (FrameLayout) bindings[7];
		this.guestFormContainer.setTag(null);
		// Slot 9 is the included include_loading layout.
		this.guestFormBinding = (CommonBinding) bindings[9];
		// Marking both included bindings as contained routes their rebind requests through this
		// binding.
		setContainedBinding(this.guestFormBinding);
		setContainedBinding(this.summaryBinding);
		this.secondaryCard.setTag(null);
		this.recyclerView.setTag(null);
		this.titleText.setTag(null);
		setRootTag(view);
		// Source id 1 is the only click source, so handleClick does not need to check sourceId.
		this.callback = new ClickListener(this, 1);
		// Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit.
		invalidateAll();
	}
	// endregion

	// region Member Variables
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	private final FrameLayout guestFormContainer;

	private final CommonBinding guestFormBinding;


	private final View.OnClickListener callback;
	// endregion

	// region Field Change
	private boolean onChangeViewModel(AssignEntitlementViewModel viewModel, int fieldId) {

		// Field id 0 means the whole view model changed. It sets 0x4, the same bit as the setter,
		// so every view-model expression is evaluated again.
		if (fieldId == 0) {

			synchronized (this) {

				mDirtyFlags |= 4L;

			}
			return true;

		}
		// Individual fields get their own bits: 80 sets 0x20 (accessibility importance), 1101 sets
		// 0x40 (card visibility) and 13 sets 0x80 (adapter). Each of these recomputes only that
		// one output.
		if (fieldId == 80) {

			synchronized (this) {

				mDirtyFlags |= 0x20L;

			}
			return true;

		}
		if (fieldId == 1101) {

			synchronized (this) {

				mDirtyFlags |= 0x40L;

			}
			return true;

		}
		if (fieldId == 13) {

			synchronized (this) {

				mDirtyFlags |= 0x80L;

			}
			return true;

		}
		// Any other field id feeds no expression here, so it causes no rebind.
		return false;
	}

	private boolean onChangeCommonState(LoadingViewModel commonState, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {

				// Bit 0x2 only affects the loading handler that is handed to the included binding.
				mDirtyFlags |= 2L;

			}
			return true;

		}
		return false;
	}

	private boolean onChangeGuestForm(AssignEntitlementScreenBinding guestForm, int fieldId) {

		if (fieldId == 0) {

			synchronized (this) {

				// Bit 0x1 appears in none of the masks in executeBindings, so it only marks this
				// binding as pending.
				mDirtyFlags |= 1L;

			}
			return true;

		}
		return false;
	}
	// endregion

	// region Binding Overrides
	@Override
	public boolean hasPendingBindings() {

		synchronized (this) {

			// The binding counts as pending while it has its own bits set, or while either
			// included binding still has work.
			if (mDirtyFlags != 0L)
				return true;
		}
		if (this.summaryBinding.hasPendingBindings())
			return true;
		if (this.guestFormBinding.hasPendingBindings())
			return true;
		return false;

	}

	@Override
	public void invalidateAll() {

		synchronized (this) {

			// This assigns rather than ORs, because 0x100 is already in every mask and makes the
			// older bits redundant.
			mDirtyFlags = 256L;

		}
		// The children are invalidated too, since executeBindings runs their bindings at its end.
		this.summaryBinding.invalidateAll();
		this.guestFormBinding.invalidateAll();
		requestRebind();

	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		// Local field ids match the updateRegistration slots: 1 in setCommonHandler and 2 in
		// setAssignViewModel.
		switch (localFieldId) {

			case 0:
				return onChangeGuestForm((com.talbeza.orlandoresort.databinding.AssignEntitlementScreenBinding) object,
						fieldId);

			case 1:
				return onChangeCommonState((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object,
						fieldId);

			case 2:
				return onChangeViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel) object,
						fieldId);

		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {

		boolean variableSet = true;
		if (667 == variableId) {

			setCommonHandler((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) value);

		} else if (147 == variableId) {

			setAssignCallback((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.CompleteCallback) value);

		} else if (283 == variableId) {

			setAssignViewModel((com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel) value);

		} else if (1309 == variableId) {

			setConfig((TridionConfig) value);

		} else {

			// An unknown id returns false, which tells the caller the variable is not part of this
			// layout.
			variableSet = false;

		}
		return variableSet;

	}

	@Override
	public void setAssignCallback(CompleteCallback mAssignCallback) {

		this.mAssignCallback = mAssignCallback;

		synchronized (this) {

			// No mask includes 0x8. handleClick reads mAssignCallback on each click, so a new
			// callback takes effect without any view changes.
			mDirtyFlags |= 8L;

		}
		notifyPropertyChanged(147);
		super.requestRebind();
	}

	@Override
	public void setAssignViewModel(AssignEntitlementViewModel mAssignViewModel) {

		// Moves the observer at slot 2 from the old model to the new one, so that its field
		// changes reach onChangeViewModel; passing null just drops the observer.
		updateRegistration(2, mAssignViewModel);
		this.mAssignViewModel = mAssignViewModel;

		synchronized (this) {

			mDirtyFlags |= 4L;

		}
		notifyPropertyChanged(283);
		super.requestRebind();
	}

	@Override
	public void setCommonHandler(LoadingViewModel mCommonHandler) {

		// Slot 1 observes the handler; only its whole-object change (field 0) matters, through
		// onChangeCommonState.
		updateRegistration(1, mCommonHandler);
		this.mCommonHandler = mCommonHandler;

		synchronized (this) {

			mDirtyFlags |= 2L;

		}
		notifyPropertyChanged(667);
		super.requestRebind();
	}

	@Override
	public void setConfig(TridionConfig config) {

		// The config is not observed. Only setting a config instance triggers the title text
		// update under mask 0x110.
		this.mConfig = config;

		synchronized (this) {

			mDirtyFlags |= 16L;

		}
		notifyPropertyChanged(1309);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {

		long dirtyFlags;
		synchronized (this) {

			// Taking and clearing the flags together under the lock means that changes made while
			// views update set fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;

		}

		// field variables
		com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel localCommonHandler = mCommonHandler;
		// These defaults apply when the view model is null: importance 0 (auto), no adapter, and
		// the card hidden.
		int androidxDatabindingViewDataBindingSafeUnboxCamposImportantForAccessibility = 0;
		com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.AssignEntitlementViewModel localAssignViewModel = mAssignViewModel;

		boolean javaLangObjectNotEqualsAndroidxDatabindingViewDataBindingSafeUnboxAssignViewModelQ = false;
		ItemAdapter localAssignViewModelGetAdapterLocalAssignViewModelHasGuestFormAssignViewModelAdapterNull = null;
		TridionConfig localTridionConfig = mConfig;

		// expressions
		final long dirtyFlags0x102 = dirtyFlags & 0x102L;
		final long dirtyFlags0x1e4 = dirtyFlags & 0x1e4L;
		final long dirtyFlags0x184 = dirtyFlags & 0x184L;
		final long dirtyFlags0x124 = dirtyFlags & 0x124L;
		final long dirtyFlags0x100 = dirtyFlags & 0x100L;
		final long dirtyFlags0x144 = dirtyFlags & 0x144L;
		final long dirtyFlags0x104 = dirtyFlags & 0x104L;
		// The view model is read only when one of its outputs is dirty. Example: field 1101 sets
		// 0x40; 0x40 & 0x1e4 and 0x40 & 0x144 are both nonzero, but 0x124 and 0x184 give zero, so
		// only isSubmitting is read.
		if (dirtyFlags0x1e4 != 0L) {

			if (dirtyFlags0x124 != 0L) {

				if (localAssignViewModel == null) {

					androidxDatabindingViewDataBindingSafeUnboxCamposImportantForAccessibility = 0;

				} else {

					androidxDatabindingViewDataBindingSafeUnboxCamposImportantForAccessibility = localAssignViewModel.getVisibility();

				}
			}
			if (dirtyFlags0x184 != 0L) {

				if (localAssignViewModel == null) {

					localAssignViewModelGetAdapterLocalAssignViewModelHasGuestFormAssignViewModelAdapterNull = null;

				} else {

					localAssignViewModelGetAdapterLocalAssignViewModelHasGuestFormAssignViewModelAdapterNull = localAssignViewModel.getAdapter();

				}
			}
			if (dirtyFlags0x144 != 0L) {

				if (localAssignViewModel == null) {

					javaLangObjectNotEqualsAndroidxDatabindingViewDataBindingSafeUnboxAssignViewModelQ = false;

				} else {

					javaLangObjectNotEqualsAndroidxDatabindingViewDataBindingSafeUnboxAssignViewModelQ = localAssignViewModel.isSubmitting();

				}
			}
		}
		final long dirtyFlags0x110 = dirtyFlags & 0x110L;

		String androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoadingVoiceOver = null;
		String androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoading = null;
		if (dirtyFlags0x110 != 0L) {

			// A null config leaves both the title text and its content description null.
			if (localTridionConfig == null) {

				androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoading = null;
				androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoadingVoiceOver = null;

			} else {

				androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoadingVoiceOver = localTridionConfig.getWalletScanAssignTravelPartyErrorNotLoadingVoiceOver();
				androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoading = localTridionConfig.getWalletScanAssignTravelPartyErrorNotLoading();

			}

		}

		if (dirtyFlags0x124 != 0L) {

			// api target 16
			if (ViewDataBinding.getBuildSdkInt() >= 16) {

				this.frameContainer.setImportantForAccessibility(androidxDatabindingViewDataBindingSafeUnboxCamposImportantForAccessibility);
				this.cardView.setImportantForAccessibility(androidxDatabindingViewDataBindingSafeUnboxCamposImportantForAccessibility);
				// The same importance value is applied to the frame container and to both cards.
				this.secondaryCard.setImportantForAccessibility(androidxDatabindingViewDataBindingSafeUnboxCamposImportantForAccessibility);

			}
		}
		if (dirtyFlags0x100 != 0L) {

			// Set only on a full refresh; callback is final, so the listener never needs
			// replacing.
			this.cardView.setOnClickListener(this.callback);

		}
		if (dirtyFlags0x144 != 0L) {

			// Card visibility follows isSubmitting, and the card is hidden when there is no model.
			ViewExtensions.setVisible(this.cardView, javaLangObjectNotEqualsAndroidxDatabindingViewDataBindingSafeUnboxAssignViewModelQ);

		}
		if (dirtyFlags0x102 != 0L) {

			// Forwarded before executeBindingsOn below, so the included binding sees the new
			// handler in the same pass.
			this.guestFormBinding.setCommonCallbacks(localCommonHandler);

		}
		if (dirtyFlags0x104 != 0L) {

			this.summaryBinding.setViewModel(localAssignViewModel);

		}
		if (dirtyFlags0x110 != 0L) {

			this.summaryBinding.setConfig(localTridionConfig);
			// The visible text and the spoken description come from two separate config strings.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoading);

			// api target 4
			if (ViewDataBinding.getBuildSdkInt() >= 4) {

				this.titleText.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxLocalTridionConfigGetWalletScanAssignTravelPartyErrorNotLoadingVoiceOver);

			}
		}
		if (dirtyFlags0x184 != 0L) {

			// A null model sets a null adapter, which empties the list.
			this.recyclerView.setAdapter(localAssignViewModelGetAdapterLocalAssignViewModelHasGuestFormAssignViewModelAdapterNull);

		}
		// The included bindings run last so that they bind with the values just set on them.
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.summaryBinding);
		androidx.databinding.ViewDataBinding.executeBindingsOn(this.guestFormBinding);

	}
	// endregion

	// region ClickListener.ClickHandler
	@Override
	public final void handleClick(int sourceId, View callbackArg_0) {


		// localize variables for thread safety
		final CompleteCallback mAssignCallback = this.mAssignCallback;
		// Copying to a local means the null check and the call see the same callback even if
		// setAssignCallback runs at the same time; with no callback the click does nothing.
		final boolean hasAssignCallback = mAssignCallback != null;
		if (hasAssignCallback) {

			mAssignCallback.onComplete();

		}

	}
	// endregion


}
