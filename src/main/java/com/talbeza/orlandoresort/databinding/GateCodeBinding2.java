/*
 * Binds a gate-code dialog. A view model supplies titles, labels, an image URL and the error and
 * loading state, and a nested gate-code model holds the code typed into an EditText. The code is
 * bound both ways: executeBindings writes upcCode into the input, and upcCodeWatcher writes each
 * edit back into the model. Slot 0 observes the view model and slot 1 the gate-code model, which
 * is registered again each time it is read. Three ClickListener objects route clicks by source id
 * to handleClick, which calls the action listener present at click time. Dirty bits: 0x1 view
 * model, 0x2 gate-code model reference, 0x4 action listener, 0x8 error, 0x10 loading, 0x20
 * upcCode, 0x40 full invalidate.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.GateCodeDialogFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.GateCodeModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.GateCodeViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class GateCodeBinding2 extends GateCodeBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout loadingContainer;
    // Inverse Binding Event Handlers
    private InverseBindingListener upcCodeWatcher = new InverseBindingListener() {
        // Runs on each text change in gateCodeInput and reads the text the view holds now. It does
        // nothing when the view model or its gate-code model is null, so text typed before a model
        // is bound is stored nowhere.
        @Override
        public void onChange() {
            // Inverse of gateCodeModel.upcCode
            String upcCode = TextViewBindingAdapter.getTextString(gateCodeInput);
            // gateCodeModel != null
            boolean gateCodeModelNotNull = false;
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.GateCodeViewModel viewModel = GateCodeBinding2.this.viewModel;
            // gateCodeModel
            com.talbeza.orlandoresort.controller.userinterface.ice_tickets.data.GateCodeModel gateCodeModel = null;


            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {


                // read viewModel.gateCodeModel
                gateCodeModel = viewModel.getGateCodeModel();


                gateCodeModelNotNull = (gateCodeModel) != (null);
                if (gateCodeModelNotNull) {




                    // If the model then reports field 1326, bit 0x20 triggers a pass that writes
                    // upcCode back into the same input.
                    gateCodeModel.setUpcCode(upcCode);
                }
            }
        }
    };

    public GateCodeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are mapped: index 0 is the root, 10 the loading container, and 1 to 9 the
        // views passed to the superclass in the order below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GateCodeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots: 0 for the view model and 1 for the
        // gate-code model.
        super(bindingComponent, root, 2
                , (Button) bindings[9]
                , (ImageButton) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (EditText) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
        );
        this.submitButton.setTag(null);
        this.scanButton.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.iconImage.setTag(null);
        this.hintText.setTag(null);
        this.gateCodeInput.setTag(null);
        this.scanIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[10];
        this.loadingContainer.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        helpClickListener = new ClickListener(this, 2);
        submitClickListener = new ClickListener(this, 3);
        backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 on its own matches every mask, so the next pass reads and applies everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setActionListener((GateCodeDialogFragment.GateCodeActionListener) variable);
        } else  if (283 == variableId) {
            setViewModel((GateCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionListener(@Nullable GateCodeDialogFragment.GateCodeActionListener listener) {
        // Not observed. The editor action listener is attached again only on a pass where mask
        // 0x44 matches, while clicks read this field directly.
        this.actionListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GateCodeViewModel viewModel) {
        // Observes the new view model in slot 0; the gate-code model inside it is registered
        // separately in executeBindings.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GateCodeViewModel) object, fieldId);
            case 1 :
                return onChangeGateCodeModel((GateCodeModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(GateCodeViewModel viewModel, int fieldId) {
        // Field id 0 marks the whole view model (0x1). Id 461 sets 0x2, so the gate-code model and
        // its code are read again; 460 sets 0x8 for the error and 1109 sets 0x10 for loading.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 461) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 460) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1109) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGateCodeModel(GateCodeModel gateCodeModel, int fieldId) {
        // Any change of the whole gate-code model sets 0x2, the same bit as view model field 461.
        // Id 1326 sets 0x20, which re-reads only upcCode.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 1326) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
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
        String gateCodeModelUpcCode = null;
        boolean viewModelShowLoading = false;
        String viewModelPromoCodeTeaserTeaserText = null;
        String viewModelErrorText = null;
        boolean viewModelShowError = false;
        String viewModelTitle = null;
        String viewModelSubmitButton = null;
        String viewModelPromoCodeTeaserInputLabel = null;
        GateCodeModel gateCodeModel = null;
        String viewModelPromoCodeTeaserImage = null;
        String viewModelGateCodeError = null;
        GateCodeDialogFragment.GateCodeActionListener listener = this.actionListener;
        GateCodeViewModel viewModel = this.viewModel;
        boolean viewModelHasTeaserImage = false;
        // Mask 0xfb covers every bit except 0x4, so a listener-only change skips all model reads.
        if ((dirtyFlags & 0xfbL) != 0) {


            // Mask 0xc1 matches on a new view model or a full pass. The texts and the image are
            // read only then, and no single-field notification refreshes them.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.applyLabel
                    viewModelSubmitButton = viewModel.getApplyLabel();
                    // read viewModel.er62
                    viewModelErrorText = viewModel.getEr62();
                    // read viewModel.promoCodeTeaserInputLabel
                    viewModelPromoCodeTeaserInputLabel = viewModel.getPromoCodeTeaserInputLabel();
                    // read viewModel.promoCodeTeaserTeaserText
                    viewModelPromoCodeTeaserTeaserText = viewModel.getPromoCodeTeaserTeaserText();
                    // read viewModel.promoCodeTeaserTitle
                    viewModelTitle = viewModel.getPromoCodeTeaserTitle();

                    // read viewModel.promoCodeTeaserImage
                    viewModelPromoCodeTeaserImage = viewModel.getPromoCodeTeaserImage();
                }


                // read !TextUtils.isEmpty(viewModel.promoCodeTeaserImage)
                viewModelHasTeaserImage = !TextUtils.isEmpty(viewModelPromoCodeTeaserImage);
            }
            // Mask 0x63 is 0x40, 0x20, 0x2 and 0x1: a full pass, a code change, a new gate-code
            // model reference or a new view model.
            if ((dirtyFlags & 0x63L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gateCodeModel
                    gateCodeModel = viewModel.getGateCodeModel();
                }
                // Runs even when the value is null. Registering null in slot 1 stops observing the
                // previous gate-code model, so a replaced model no longer triggers rebinds.
                updateRegistration(1, gateCodeModel);

                if (gateCodeModel != null) {
                    // read gateCodeModel.upcCode
                    gateCodeModelUpcCode = gateCodeModel.getUpcCode();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gateCodeError
                    viewModelGateCodeError = viewModel.getGateCodeError();
                }


                // read !TextUtils.isEmpty(viewModel.gateCodeError)
                viewModelShowError = !TextUtils.isEmpty(viewModelGateCodeError);
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showLoading
                    viewModelShowLoading = viewModel.isShowLoading();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            this.scanButton.setOnClickListener(backClickListener);
            // The watcher is attached once, on a full pass. Only the after-change hook is given;
            // the other three are null.
            TextViewBindingAdapter.setTextWatcher(this.gateCodeInput, null, null, null, upcCodeWatcher);
            this.scanIcon.setOnClickListener(helpClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, viewModelSubmitButton);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelPromoCodeTeaserTeaserText);
            TextViewBindingAdapter.setText(this.errorText, viewModelErrorText);
            Bindings.loadImage(this.iconImage, viewModelPromoCodeTeaserImage);
            ViewExtensions.setVisible(this.iconImage, viewModelHasTeaserImage);
            TextViewBindingAdapter.setText(this.hintText, viewModelPromoCodeTeaserInputLabel);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            ViewExtensions.setVisible(this.errorText, viewModelShowError);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            TextViewBindingAdapter.setText(this.gateCodeInput, gateCodeModelUpcCode);
        }
        // Mask 0x44 matches a full pass or a listener change. A null listener clears the editor
        // action handler.
        if ((dirtyFlags & 0x44L) != 0) {

            this.gateCodeInput.setOnEditorActionListener(listener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            ViewExtensions.setVisible(this.loadingContainer, viewModelShowLoading);
        }
    }
    // callback impls
    @NonNull
    private final View.OnClickListener helpClickListener;
    @NonNull
    private final View.OnClickListener submitClickListener;
    @NonNull
    private final View.OnClickListener backClickListener;
    @Override
    public final void handleClick(int sourceId, View view) {
        // Each case reads actionListener at click time and ignores the click when it is null.
        switch (sourceId) {
            case 1: {
                // listener != null
                boolean listenerNotNull = false;
                // listener
                GateCodeDialogFragment.GateCodeActionListener listener = this.actionListener;


                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {



                    listener.onCancelClicked();
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerNotNull = false;
                // listener
                GateCodeDialogFragment.GateCodeActionListener listener = this.actionListener;


                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {



                    listener.onScanClicked();
                }
                break;
            }
            case 3: {
                // listener != null
                boolean listenerNotNull = false;
                // listener
                GateCodeDialogFragment.GateCodeActionListener listener = this.actionListener;


                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {



                    listener.onSubmitClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long dirtyFlags = -1;
}
