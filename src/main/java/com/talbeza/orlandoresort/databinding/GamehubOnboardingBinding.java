/*
 * Binds an onboarding layout and forwards taps on its logo image to an OnboardingView callback,
 * passing the bound OnboardingViewModel's page type. The view model is observed in local slot 0,
 * but no view shows its data, so executeBindings only attaches the click listener on a full
 * rebind. handleClick reads the callbacks and the view model at tap time, so setting either one
 * needs no further view update.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingViewModel;

public class GamehubOnboardingBinding extends OnboardingPagerBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by binding tag, each with its index in the bindings array:
     * the two guidelines, the dialog root, the pager and the dots tab layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gh_ob_hgl_16, 2);
        sViewsWithIds.put(R.id.gh_ob_hgl_84, 3);
        sViewsWithIds.put(R.id.rootview_gh_ob_dialog, 4);
        sViewsWithIds.put(R.id.gh_ob_vp, 5);
        sViewsWithIds.put(R.id.gh_ob_vp_dots, 6);
    }

    /**
     * Bits: 0x1 view model, 0x2 callbacks, 0x4 full rebind; executeBindings acts only on 0x4.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickCallback;

    public GamehubOnboardingBinding(DataBindingComponent bindingComponent, View view) {
        // Seven views: the root and the logo are found by tag at indices 0 and 1, and the rest by
        // id at 2 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private GamehubOnboardingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (ImageView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5], (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(view);
        // listeners
        this.clickCallback = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPageFieldChanged((OnboardingViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * The key is not checked. Nothing happens when either the callbacks or the view model is null;
     * otherwise the view model's current page type is passed to showPage.
     */
    @Override
    public final void handleClick(int key, View view) {
        // gameHubOnboardingCallbacks != null
        boolean gameHubOnboardingCallbacksJavaLangObjectNull = false;
        // gameHubOnboardingViewModel != null
        boolean gameHubOnboardingViewModelJavaLangObjectNull = false;
        // gameHubOnboardingCallbacks
        com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView gameHubOnboardingCallbacks = mGameHubOnboardingCallbacks;
        // gameHubOnboardingViewModel
        com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingViewModel gameHubOnboardingViewModel = mGameHubOnboardingViewModel;


        gameHubOnboardingCallbacksJavaLangObjectNull = (gameHubOnboardingCallbacks) != (null);
        gameHubOnboardingViewModelJavaLangObjectNull = (gameHubOnboardingViewModel) != (null);
        if (gameHubOnboardingCallbacksJavaLangObjectNull) {
            if (gameHubOnboardingViewModelJavaLangObjectNull) {


                gameHubOnboardingCallbacks.showPage(gameHubOnboardingViewModel.getPageType());
            }
        }
    }
    /**
     * A notification with fieldId 0 sets 0x1; other property ids are ignored and return false.
     */
    private boolean onPageFieldChanged(OnboardingViewModel gameHubOnboardingViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 147 and 283 match the ids the two setters pass to notifyPropertyChanged; other ids
        // return false.
        if (147 == variableId) {
            setGameHubOnboardingCallbacks((com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView) variable);
        }
        else if (283 == variableId) {
            setGameHubOnboardingViewModel((com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameHubOnboardingCallbacks(com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView GameHubOnboardingCallbacks) {
        // Stored without observer registration; handleClick picks up the new value on the next
        // tap.
        this.mGameHubOnboardingCallbacks = GameHubOnboardingCallbacks;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setGameHubOnboardingViewModel(com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingViewModel GameHubOnboardingViewModel) {
        // Registered in slot 0 so that onPageFieldChanged receives its notifications.
        updateRegistration(0, GameHubOnboardingViewModel);
        this.mGameHubOnboardingViewModel = GameHubOnboardingViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The click listener is set only on a full rebind, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoImage.setOnClickListener(this.clickCallback);
        }
    }
}
