/*
 * Binds an onboarding page: the root layout takes a GradientDrawable background from an observable
 * GradientViewModel, the close button takes its content description from TridionConfig, and a
 * click on the button invokes the OnBoardingCallback. The dirty bits are 0x1 for a new view model
 * or its field 0, 0x2 for callbacks, 0x4 for the config, 0x8 for view model field 756 and 0x10 for
 * a full refresh. executeBindings rewrites the background for 0x19, the description for 0x14 and
 * the listener for 0x10.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.callbacks.OnBoardingCallback;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.viewmodels.GradientViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

@SuppressWarnings("unchecked")
public class OnBoardingItemBinding extends OnboardingBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 2 is found by this id. Slots 0 and 1 are the root layout and the close button, which
    // are also passed to the parent.
    sViewsWithIds.put(R.id.view_on_boarding_fragment, 2);
  }

  // listeners
  private final View.OnClickListener mCallback4;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is bit 0x10, which falls in every mask in executeBindings, so the background, the
        // description and the listener are all rewritten.
        mDirtyFlags = 16;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Three ids are handled, each routed to its typed setter. The cast throws ClassCastException
    // if the value has another type, and any other id returns false.
    if (147 == variableId) {
      setOnboardingCallbacks((OnBoardingCallback) variable);
    }
    else if (283 == variableId) {
      setOnboardingViewModel((GradientViewModel) variable);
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
  public void setOnboardingCallbacks(OnBoardingCallback onboardingCallbacks) {

    // Bit 0x2 appears in no mask of executeBindings, because handleClick reads this field at click
    // time. A new callback takes effect without rewriting any view.
    this.mOnboardingCallbacks = onboardingCallbacks;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  @Override
  public void setOnboardingViewModel(GradientViewModel onboardingViewModel) {

    // Observes the new model in local slot 0, so its property notifications reach
    // onChangeOnboardingViewModel.
    updateRegistration(0, onboardingViewModel);
    this.mOnboardingViewModel = onboardingViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setTridionConfig(TridionConfig tridionConfig) {

    this.mTridionConfig = tridionConfig;
    synchronized(this) {
        // Bit 0x4 refreshes only the close button description.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1309);
    super.requestRebind();
  }

  public OnBoardingItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private OnBoardingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, used by updateRegistration(0, ...).
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (ImageButton) bindings[1]
        , (FrameLayout) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
    // Sets bit 0x10 and schedules the first pass, which attaches mCallback4, assigned just above,
    // to the close button.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOnboardingViewModel((GradientViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOnboardingViewModel(GradientViewModel onboardingViewModel, int fieldId) {
    // Field id 0 maps to the same bit as a new model, so the background is re-read.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 756) {
      // Field 756 changes only the background. Example: dirtyFlags 0x8 gives 0x8 & 0x19 = 0x8, so
      // the background is reset, and 0x8 & 0x14 = 0, so the description is skipped.
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    GradientDrawable onboardingViewModelBackground = null;
    // Both variables are read once into locals, so this pass uses one consistent value of each.
    GradientViewModel onboardingViewModel = this.mOnboardingViewModel;
    TridionConfig tridionConfig = this.mTridionConfig;
    java.lang.String tridionConfigGeneralCloseButtonVoiceOver = null;

    // With a null model the background stays null and is still written, which removes the root's
    // background.
    if ((dirtyFlags & 0x19L) != 0) {
        if (onboardingViewModel != null) {
            // read onboardingViewModel.background
            onboardingViewModelBackground = onboardingViewModel.getBackground();
        }
    }
    // With a null config the description stays null and is written as null.
    if ((dirtyFlags & 0x14L) != 0) {
        if (tridionConfig != null) {
            // read tridionConfig.generalCloseButtonVoiceOver
            tridionConfigGeneralCloseButtonVoiceOver = tridionConfig.getGeneralCloseButtonVoiceOver();
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, onboardingViewModelBackground);
    }
    if ((dirtyFlags & 0x14L) != 0 && getBuildSdkInt() >= 4) {
      this.closeButton.setContentDescription(tridionConfigGeneralCloseButtonVoiceOver);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.closeButton.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    OnBoardingCallback onboardingCallbacks = this.mOnboardingCallbacks;
    // With no callbacks set, a click does nothing. sourceId is not checked because this binding
    // creates only one listener.
    if ((onboardingCallbacks) != (null)) {
        onboardingCallbacks.invoke();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
