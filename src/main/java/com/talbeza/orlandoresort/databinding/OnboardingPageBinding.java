/*
 * Fills an onboarding page from one GHOnBoardingPageObservableItem: a title, body text, a hero
 * image and two buttons. A button tap becomes an OnboardingAction taken from the item and passed
 * to OnboardingView.showItem. The item is observed in slot 0, so its property changes set dirty
 * bits in onChangeViewModel. executeBindings later reads and clears those bits and refreshes only
 * the matching views. The two click listeners carry different source ids, so the one handleClick
 * can tell the buttons apart.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Binds one GHOnBoardingPageObservableItem to a page with a title, body, hero image and two buttons. Button
 * taps are forwarded to an OnboardingView as the item's primary or secondary action.
 */
public class OnboardingPageBinding extends OnboardingBinding2 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    
    public OnboardingPageBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 views by position. Slot 0 stays the root ConstraintLayout, and
        // slots 1 to 6 are cast to the parent's view fields in the order its constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OnboardingPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.solranex.globaldesign.view.button.UPRButton) bindings[5]
            , (com.solranex.globaldesign.view.button.UPRButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.bodyText.setTag(null);
        this.titleText.setTag(null);
        this.scrollView.setTag(null);
        this.heroImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell handleClick which button was tapped: mCallback1
        // goes on the primary button and mCallback2 on the secondary one.
        mCallback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Runs after every view field is assigned. Because it sets 0x80 and every mask in
        // executeBindings contains 0x80, the first pass binds every view and attaches both button
        // listeners.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if(mDirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        switch(index) {
            case 0 : return onChangeViewModel((com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem) localFieldObj, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets one bit. For example, 302 sets 0x4, which only the 0x85
     * mask uses, so only the body text and the scroll view's description refresh. fieldId 0 sets
     * 0x1 like a new item and refreshes everything; other ids return false.
     */
    private boolean onChangeViewModel(com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 302) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        else if (fieldId == 549) {
            synchronized(this) {
                mDirtyFlags |= 0x10;
            }
            return true;
        }
        else if (fieldId == 862) {
            synchronized(this) {
                mDirtyFlags |= 0x20;
            }
            return true;
        }
        else if (fieldId == 1012) {
            synchronized(this) {
                mDirtyFlags |= 0x40;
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
            // Clearing under the lock keeps changes made during this pass as pending bits for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String titleText = null;
        java.lang.String bodyText = null;
        java.lang.String primaryButtonText = null;
        int heroImage = 0;
        java.lang.String secondaryButtonText = null;
        boolean secondaryButtonVisible = false;
        com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem ViewModel = onboardingHandler;
        // 0xfd omits only 0x2, the page handler bit, because that handler matters only to clicks.
        // With a null item the adapters receive null labels, image 0 and false for visibility.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                if (ViewModel != null) {
                    primaryButtonText = ViewModel.getPrimaryCTALabel();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (ViewModel != null) {
                    titleText = ViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (ViewModel != null) {
                    heroImage = ViewModel.getImgResId();
                }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (ViewModel != null) {
                    bodyText = ViewModel.getDescription();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (ViewModel != null) {
                    secondaryButtonText = ViewModel.getSecondaryCTALabel();
                }
            }
            // Secondary-button visibility has no property bit of its own. Mask 0x81 matches only a
            // new item, a fieldId 0 change or a full rebind, so a change to the secondary label
            // alone (0x40) does not re-read hasSecondaryCTA.
            if ((dirtyFlags & 0x81L) != 0) {
                if (ViewModel != null) {
                    secondaryButtonVisible = ViewModel.hasSecondaryCTA();
                }
            }
        }
        // Listeners are attached only in a full-rebind pass, and later passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.secondaryButton, secondaryButtonVisible);
        }
        // The body text also becomes the scroll view's content description, so accessibility
        // services can announce it on the scroll container. The SDK check gates that call on API
        // level 4 or higher.
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, bodyText);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.scrollView.setContentDescription(bodyText);
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            Bindings.setSrc(this.heroImage, heroImage);
        }
    }
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talbeza.orlandoresort.gamehub.business.data.onboarding.model.OnboardingAction onboardingHandlerAction = null;
        com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView pageHandler = this.pageHandler;
        com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem onboardingHandler = this.onboardingHandler;
        // sourceId picks which CTA type is read: 1 takes the primary and 2 the secondary. Any
        // other id does nothing, and so does a tap while the page handler or the item is missing.
        switch(sourceId) {
            case 1: {
                if (pageHandler != null && onboardingHandler != null) {
                    onboardingHandlerAction = onboardingHandler.getPrimaryCTAType();
                    pageHandler.showItem(onboardingHandlerAction);
                }
                break;
            }
            case 2: {
                if (pageHandler != null && onboardingHandler != null) {
                    onboardingHandlerAction = onboardingHandler.getSecondaryCTAType();
                    pageHandler.showItem(onboardingHandlerAction);
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
        // Ids 147 and 283 go to the page handler and item setters. Any other id returns false and
        // changes nothing.
        if (147 == variableId) {
            setPageHandler((com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView) variable);
        }
        else if (283 == variableId) {
            setOnboardingHandler((com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPageHandler(com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.OnboardingView pageHandler) {
        // The page handler is not observed, and its bit 0x2 is in no mask of executeBindings, so
        // the rebind changes no view. handleClick reads the new handler at the next tap.
        this.pageHandler = pageHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setOnboardingHandler(com.talbeza.orlandoresort.gamehub.framework.ui.onboarding.GHOnBoardingPageObservableItem onboardingHandler) {
        // Registering slot 0 before storing the item ties onFieldChange index 0 to the new item,
        // so its property changes start arriving here.
        updateRegistration(0, onboardingHandler);
        this.onboardingHandler = onboardingHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    // dirty flags: 0x1 onboardingHandler, 0x2 pageHandler, 0x4-0x40 observed properties, 0x80 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
