/*
 * Binds a scanner input screen. A UniversalEditText takes its heading, hint, error text,
 * visibility state and value from a ScanViewModel, and an included footer button layout's binding
 * gets the footer view model and callbacks. Changes flow in as bits ORed into dirtyFlags by the
 * setters and by three observed slots: footer binding, scan view model and footer view model.
 * executeBindings snapshots and clears those bits, reads the dirty values, applies them, then runs
 * the footer binding's pending work. Edits flow back through inputListener, which writes the
 * field's value into the view model.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.view.edittext.UniversalEditText;

public class ScannerInputBinding extends ScannerFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView2;
    /**
     * Inverse-binding listener for the edit text. It is created once per binding and attached only
     * during a full rebind.
     */
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the value edited in the input field back to the view model
            String userInput = UniversalEditText.getInputFieldValue(ScannerInputBinding.this.userInput);
            ScanViewModel scannerViewModel = ScannerInputBinding.this.mScannerViewModel;
            if (scannerViewModel != null) {
                scannerViewModel.setUserInput(userInput);
            }
        }
    };
    // Bit set of bindings that still have to be re-evaluated
    private long dirtyFlags = -1L;

    static {
        // Four mapped views. Slot 2 (the FrameLayout) hosts one include of item_footer_button,
        // whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                2
                , new String[]{"item_footer_button"}
                , new int[]{3}
                , new int[]{R.layout.item_footer_button});
        sViewsWithIds = null;
    }

    public ScannerInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScannerInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: 0 is the footer binding, 1 the scan view model and 2
        // the footer view model.
        super(bindingComponent, root, 3
                , (UniversalEditText) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (FooterBinding) bindings[3]
        );
        this.userInput.setTag(null);
        this.footerContainer.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the included footer binding to this one as its container.
        setContainedBinding(footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 0x400, present in every apply mask below, so it forces a full pass that
            // also attaches inputListener. The footer binding is invalidated too, so both layouts
            // rebind.
            dirtyFlags = 1024;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included footer counts as pending for this binding.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 147 selects the footer callbacks and 283 the scan view model. Any other id returns
        // false.
        if (147 == variableId) {
            setFooterCallbacks((FooterListener) variable);
        }
        else if (283 == variableId) {
            setScannerViewModel((ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFooterCallbacks(FooterListener FooterCallbacks) {
        // The callbacks are not observed, so no slot is registered. Bit 0x8 alone sends them to
        // the footer on the next pass.
        this.mFooterCallbacks = FooterCallbacks;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setScannerViewModel(ScanViewModel ScannerViewModel) {
        // Slot 1 registration routes the model's notifications to onScannerChanged.
        updateRegistration(1, ScannerViewModel);
        this.mScannerViewModel = ScannerViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFooterButtonChanged((FooterBinding) object, fieldId);
            case 1 :
                return onScannerChanged((ScanViewModel) object, fieldId);
            case 2 :
                return onFooterChanged((FooterButtonViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onFooterButtonChanged(FooterBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onScannerChanged(ScanViewModel scanVm, int fieldId) {
        // Field id mapping: 0 to 0x2, 515 to 0x10, 498 to 0x20, 571 to 0x40, 568 to 0x80, 570 to
        // 0x100 and 572 to 0x200. Id 436 maps to 0x4, the same bit a change inside the footer view
        // model sets.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 515) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 498) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 571) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 568) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 436) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFooterChanged(FooterButtonViewModel footerButtonViewModel, int fieldId) {
        // Any change in the nested footer view model reuses bit 0x4, so the footer view model is
        // fetched again and re-sent to the footer binding.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The locked snapshot-and-clear keeps bits raised during this pass for the next one.
            this.dirtyFlags = 0;
        }
        String scannerViewModelHeading = null;
        java.lang.String scannerViewModelInlineErrorText = null;
        boolean scannerViewModelInlineErrorVisible = false;
        FooterButtonViewModel ScannerViewModelFooter = null;
        FooterListener FooterCallbacks = this.mFooterCallbacks;
        java.lang.String scannerViewModelFooterLabel = null;
        java.lang.String scannerViewModelHint = null;
        java.lang.String scannerViewModelUserInput = null;
        ScanViewModel scannerViewModel = this.mScannerViewModel;
        // 0x7f6 leaves out 0x1 and 0x8, because neither a change signalled by the footer binding
        // nor new callbacks need anything read from the scan view model.
        if ((dirtyFlags & 0x7f6L) != 0) {
            if ((dirtyFlags & 0x502L) != 0) {
                if ((scannerViewModel) != null) {
                    scannerViewModelInlineErrorVisible = scannerViewModel.isEnabled();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if ((scannerViewModel) != null) {
                    // Example: setScannerViewModel sets 0x2, which is in all seven read masks, so
                    // every value here is read at once. A change to field 572 alone sets 0x200,
                    // and only this read and setInputFieldValue run.
                    scannerViewModelUserInput = scannerViewModel.getUserInput();
                }
            }
            if ((dirtyFlags & 0x422L) != 0) {
                if ((scannerViewModel) != null) {
                    scannerViewModelHeading = scannerViewModel.getHeading();
                }
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if ((scannerViewModel) != null) {
                    scannerViewModelInlineErrorText = scannerViewModel.getFooterText();
                }
            }
            if ((dirtyFlags & 0x442L) != 0) {
                if ((scannerViewModel) != null) {
                    scannerViewModelFooterLabel = scannerViewModel.getFooterLabel();
                }
            }
            if ((dirtyFlags & 0x412L) != 0) {
                if ((scannerViewModel) != null) {
                    scannerViewModelHint = scannerViewModel.getHint();
                }
            }
            if ((dirtyFlags & 0x406L) != 0) {
                if ((scannerViewModel) != null) {
                    ScannerViewModelFooter = scannerViewModel.getFooter();
                }
                // Re-registering slot 2 each time the footer view model is fetched moves
                // observation to the object now returned, passing null when no scan view model is
                // set. This keeps nested changes reaching onFooterChanged.
                updateRegistration(2, ScannerViewModelFooter);
            }
        }
        if ((dirtyFlags & 0x412L) != 0) {
            UniversalEditText.setHeaderContentDes(this.userInput, scannerViewModelHint);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            UniversalEditText.setHeaderText(this.userInput, scannerViewModelHeading);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            UniversalEditText.setInlineErrorContentDes(this.userInput, scannerViewModelFooterLabel);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            UniversalEditText.setInlineErrorText(this.userInput, scannerViewModelInlineErrorText);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            UniversalEditText.setInlineErrorVisible(this.userInput, scannerViewModelInlineErrorVisible);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            UniversalEditText.setInputFieldValue(this.userInput, scannerViewModelUserInput);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Mask 0x400 matches only during a full rebind, so the listener is attached then
            // rather than on every value change.
            UniversalEditText.setListener(this.userInput, inputListener);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.footer.setFooterListener(FooterCallbacks);
        }
        if ((dirtyFlags & 0x406L) != 0) {
            this.footer.setFooterViewModel(ScannerViewModelFooter);
        }
        // Runs the footer binding's pending bindings now, after its callbacks and view model were
        // set above, so both layouts update in the same pass.
        ViewDataBinding.executeBindingsOn(this.footer);
    }
}
