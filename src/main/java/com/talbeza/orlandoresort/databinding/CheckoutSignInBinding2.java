/*
 * Binds a checkout sign-in screen. Two buttons and three text views take their labels from a
 * config object read off a login view model, and an included loading layout takes a loading view
 * model. The setters for the three variables, and change notifications from the two observed
 * models, set bits in dirtyFlags. executeBindings takes a snapshot of those bits, updates only the
 * matching views and then runs the included binding's own pending work. Clicks go through two
 * ClickListener objects, with source ids 1 and 2, to handleClick, which forwards them to whichever
 * choice listener is set at that moment. Bits: 0x1 loading model, 0x2 login model, 0x4 listener,
 * 0x8 a config field, 0x10 full invalidate.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutChoiceListener;
import com.talbeza.orlandoresort.controller.userinterface.checkout.CheckoutLoginViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class CheckoutSignInBinding2 extends CheckoutLoginContinueBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_loading"},
                new int[]{ 6 },
                new int[]{ R.layout.include_loading });
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final CommonBinding loadingInclude;
    @NonNull
    private final TextView accountLabelView;
    @NonNull
    private final TextView upsellView;
    @NonNull
    private final TextView introView;

    public CheckoutSignInBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CheckoutSignInBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots: slot 0 holds the loading model and
        // slot 1 the login model.
        super(bindingComponent, root, 2
                , (Button) bindings[4]
                , (Button) bindings[1]
        );
        this.continueButton.setTag(null);
        this.guestButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingInclude = (CommonBinding) bindings[6];
        // Registers the include as a contained binding, so that rebind requests from it are routed
        // through this binding.
        setContainedBinding(this.loadingInclude);
        this.accountLabelView = (TextView) bindings[2];
        this.accountLabelView.setTag(null);
        this.upsellView = (TextView) bindings[3];
        this.upsellView.setTag(null);
        this.introView = (TextView) bindings[5];
        this.introView.setTag(null);

        setRootTag(root);
        // listeners
        signInClickListener = new ClickListener(this, 2);
        // These source ids must match handleClick: id 2 calls onGuestClick and id 1 calls
        // onLoginClick.
        loginClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The include is invalidated as well, so that its views are also fully refreshed on the
        // next pass.
        this.loadingInclude.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings is what
        // drives it.
        if (this.loadingInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id goes to its typed setter; an unknown id returns false and changes
        // nothing.
        if (667 == variableId) {
            setLoadingViewModel((LoadingViewModel) variable);
        } else  if (147 == variableId) {
            setListener((CheckoutChoiceListener) variable);
        } else  if (283 == variableId) {
            setViewModel((CheckoutLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoadingViewModel(@Nullable LoadingViewModel loadingModel) {
        // The loading model is observed in slot 0, so its notifications reach
        // onChangeLoadingModel.
        this.updateRegistration(0, loadingModel);
        this.loadingViewModel = loadingModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable CheckoutChoiceListener Handler) {
        // The listener is not observed, and no bind step reads bit 0x4. handleClick reads this
        // field at click time, so a new listener applies from the next click on.
        this.listener = Handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CheckoutLoginViewModel signInModel) {
        // The login model is observed in slot 1, which replaces any model registered there before.
        this.updateRegistration(1, signInModel);
        this.viewModel = signInModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingModel((LoadingViewModel) object, fieldId);
            case 1 :
                return onChangeSignInViewModel((CheckoutLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingModel(LoadingViewModel loadingModel, int fieldId) {
        // The loading model only reacts to field id 0 (all properties). That sets 0x1, which
        // resends the model to the include.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignInViewModel(CheckoutLoginViewModel signInModel, int fieldId) {
        // Field id 0 marks the whole model (0x2). Id 1310 sets 0x8, which re-reads the config and
        // its labels.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 1310) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckoutLoginViewModel signInModel = this.viewModel;
        String checkOutAccountLabel = null;
        String pageHeaderCLUpsellText = null;
        String loginLabel = null;
        String guestLoginIntroText = null;
        LoadingViewModel loadingModel = this.loadingViewModel;
        String guestLoginContinueLabel = null;
        TridionConfig tridionConfig = null;
        // Mask 0x1a is 0x10, 0x8 and 0x2. Example: a 1310 notification sets only 0x8, so the
        // config and all five labels are re-read, while the click listeners and the include are
        // left alone.
        if ((dirtyFlags & 0x1aL) != 0) {


            if (signInModel != null) {
                // read signInModel.tridionConfig
                tridionConfig = signInModel.getTridionConfig();
            }


            // With no model or no config, every label stays null and the five views are given null
            // text.
            if (tridionConfig != null) {
                // read signInModel.tridionConfig.loginLabel
                loginLabel = tridionConfig.getLoginLabel();
                // read signInModel.tridionConfig.checkOutAccountLabel
                checkOutAccountLabel = tridionConfig.getCheckOutAccountLabel();
                // read signInModel.tridionConfig.pageHeaderCLUpsellText
                pageHeaderCLUpsellText = tridionConfig.getPageHeaderCLUpsellText();
                // read signInModel.tridionConfig.guestLoginContinueLabel
                guestLoginContinueLabel = tridionConfig.getGuestLoginContinueLabel();
                // read signInModel.tridionConfig.guestLoginIntroText
                guestLoginIntroText = tridionConfig.getGuestLoginIntroText();
            }
        }
        // The click listeners and transition names are set only on a full pass. The names come
        // from string resources, so they never need a refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.continueButton.setOnClickListener(signInClickListener);
            Button continueButton = this.continueButton;
            Bindings.transitionName(continueButton, continueButton.getResources().getString(R.string.fragment_checkout_sign_in_transition_continue_name));

            Button loginButton = this.guestButton;
            Bindings.transitionName(loginButton, loginButton.getResources().getString(R.string.fragment_checkout_sign_in_transition_login_name));
            this.guestButton.setOnClickListener(loginClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.continueButton, guestLoginContinueLabel);
            TextViewBindingAdapter.setText(this.guestButton, loginLabel);
            TextViewBindingAdapter.setText(this.accountLabelView, checkOutAccountLabel);
            TextViewBindingAdapter.setText(this.upsellView, pageHeaderCLUpsellText);
            TextViewBindingAdapter.setText(this.introView, guestLoginIntroText);
        }
        // Mask 0x11 matches a loading model change or a full pass.
        if ((dirtyFlags & 0x11L) != 0) {

            this.loadingInclude.setCommonCallbacks(loadingModel);
        }
        // Called on every pass whatever bits were set, after this binding's own updates, so the
        // include still applies its pending changes.
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
    }
    // callback impls
    @NonNull
    private final View.OnClickListener signInClickListener;
    @NonNull
    private final View.OnClickListener loginClickListener;
    @Override
    public final void handleClick(int sourceId, View view) {
        // Each case reads the listener at click time and ignores the click when it is null.
        switch (sourceId) {
            case 1: {
                // handler != null
                boolean handlerNotNull = false;
                // handler
                CheckoutChoiceListener handler = this.listener;


                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {



                    handler.onLoginClick(view);
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerNotNull = false;
                // handler
                CheckoutChoiceListener handler = this.listener;


                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {



                    handler.onGuestClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private long dirtyFlags = -1;
}
