/*
 * Binds a layout's progress bar, two subtotal texts and two buttons to an AddOnProgressViewModel.
 * Each button's text, enabled state and visibility come from the view model. Setters and
 * observable callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, calls just the getters whose bits are set, and
 * pushes the values into the views. Clicks reach handleClick through two ClickListener instances,
 * and handleClick forwards the current view model to the progress handler.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressListener;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Implements ClickListener.ClickHandler so both click listeners created in the constructor call
 * back into handleClick on this binding.
 */
public class AddOnProgressBinding2 extends AddOnProgressBinding implements ClickListener.ClickHandler {

    /**
     * Both are null: the layout has no included layouts and no views looked up only by id, so
     * mapBindings fills its array from tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    /**
     * Kept here rather than in the base class; executeBindings writes the view model's subtotal
     * label into it, while the subtotal value itself goes to the inherited label view.
     */
    private final TextView subTotalLabel;
    // listeners
    private final View.OnClickListener nextClickListener;
    /**
     * Attached to backButton, not nextButton, in executeBindings; its source id 2 routes clicks to
     * onAddToCartClicked.
     */
    private final View.OnClickListener addToCartClickListener;

    /**
     * Bit set of bindings still to apply; it starts as all ones, so the binding reports pending
     * work until the constructor's invalidateAll narrows it to 8192. That full-rebind bit is part
     * of every mask tested in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AddOnProgressBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots, cast by the private constructor as: 0 root LinearLayout, 1 progress bar, 2
        // subtotal label, 3 label, 4 next button, 5 back button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AddOnProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the ObservableViewState and slot 1
        // for the view model, the same two cases onFieldChange dispatches on.
        super(bindingComponent, root, 2
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (ProgressBar) bindings[1]
                , (TextView) bindings[3]
        );
        // mapBindings has already located these views, so their layout binding tags are cleared.
        this.backButton.setTag(null);
        this.nextButton.setTag(null);
        this.progressBar.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subTotalLabel = (TextView) bindings[2];
        this.subTotalLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.nextClickListener = new ClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values handleClick switches on: 1 calls onNextClicked, 2
        // calls onAddToCartClicked. The listeners are created once here and are attached to the
        // buttons only in executeBindings.
        this.addToCartClickListener = new ClickListener(this, 2);
        // Sets only the full-rebind bit 8192 and schedules the first executeBindings, which calls
        // every getter and attaches both click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters write them with, so a bit set on another
        // thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 8192 alone is enough, because every mask tested in
            // executeBindings contains it, so every getter is called again and every view
            // rewritten.
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and setViewModel uses slot
        // 1. Returning true tells the base class that this change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSummary((ObservableViewState) object, fieldId);
            case 1 :
                return onChangeViewModel((AddOnProgressViewModel) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeSummary(ObservableViewState Summary, int fieldId) {
        // Only fieldId 0, the whole-object change, marks bit 1; any other property id returns
        // false and requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    // fieldId is the id of the changed bindable property; each one marks its own dirty flag
    private boolean onChangeViewModel(AddOnProgressViewModel ViewModel, int fieldId) {
        // fieldId 0 marks bit 2, which every per-property mask in executeBindings includes, so a
        // whole-object change calls all getters again. Each other case sets one bit read by a
        // single getter: for example, 734 sets 256, and only the 8450 mask (8192|256|2) matches
        // it, so just the next button's text is refreshed.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
            case 891: { // progress
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
            case 1066: { // progress visibility
                synchronized (this) {
                    mDirtyFlags |= 16L;
                }
                return true;
            }
            case 1186: { // subtotal label
                synchronized (this) {
                    mDirtyFlags |= 32L;
                }
                return true;
            }
            case 1191: { // subtotal
                synchronized (this) {
                    mDirtyFlags |= 64L;
                }
                return true;
            }
            case 733: { // next enabled
                synchronized (this) {
                    mDirtyFlags |= 128L;
                }
                return true;
            }
            case 734: { // next label
                synchronized (this) {
                    mDirtyFlags |= 256L;
                }
                return true;
            }
            case 1115: { // next visibility
                synchronized (this) {
                    mDirtyFlags |= 512L;
                }
                return true;
            }
            // Ids 21, 22 and 1068 all feed backButton: enabled state, text and visibility through
            // masks 9218, 10242 and 12290.
            case 21: { // add to cart enabled
                synchronized (this) {
                    mDirtyFlags |= 1024L;
                }
                return true;
            }
            case 22: { // add to cart label
                synchronized (this) {
                    mDirtyFlags |= 2048L;
                }
                return true;
            }
            case 1068: { // add to cart visibility
                synchronized (this) {
                    mDirtyFlags |= 4096L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads progressHandler and viewModel at click time, so a handler set since the last rebind is
     * still used. With no handler the click is dropped, while a null viewModel is forwarded as is.
     */
    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
				
				AddOnProgressListener progressHandler = this.progressHandler;
				AddOnProgressViewModel viewModel = this.viewModel;
				
				boolean hasProgressHandler = false;
				if (progressHandler != null) {
					hasProgressHandler = true;
				}
				if (hasProgressHandler) {

					progressHandler.onNextClicked(viewModel);
				}
                break;
            }
            // Source id 2 belongs to addToCartClickListener, which executeBindings puts on
            // backButton.
            case 2: {
				
				AddOnProgressListener progressHandler = this.progressHandler;
				AddOnProgressViewModel viewModel = this.viewModel;
				
				boolean hasProgressHandler = false;
				if (progressHandler != null) {
					hasProgressHandler = true;
				}
				if (hasProgressHandler) {

					progressHandler.onAddToCartClicked(viewModel);
				}
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Maps variable ids to setters and returns false for an id this layout does not declare,
        // so the caller can tell the value was ignored. Each branch casts value, so a wrong type
        // for a known id throws ClassCastException.
        boolean variableSet = true;
        if (709 == variableId) {
            setMdvpHandler((ObservableViewState) value);
        } else if (147 == variableId) {
            setProgressHandler((AddOnProgressListener) value);
        } else if (283 == variableId) {
            setViewModel((AddOnProgressViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 4, which no mask in executeBindings tests; the handler takes effect only because
     * handleClick reads the field when a button is clicked.
     */
    @Override
    public void setProgressHandler(AddOnProgressListener ProgressHandler) {
        this.progressHandler = ProgressHandler;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AddOnProgressViewModel ViewModel) {
        // Points observable slot 1 at the new view model, so its property changes arrive in
        // onChangeViewModel; bit 2 then makes the next pass call every getter again.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setMdvpHandler(ObservableViewState MdvpHandler) {
        // Only stores the reference: no registration, no dirty bit and no rebind request.
        this.mdvpHandler = MdvpHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a change that arrives while the
            // views are being updated sets fresh bits and is applied in the following pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults reach a view only when its mask matches but viewModel is null. For
        // example, after setViewModel(null), bit 2 matches every mask and no getter runs, so both
        // buttons end up disabled and hidden with null text, and progress is 0.
        String viewModelNextLabel = null;
        String viewModelSubtotal = null;
        String viewModelSubTotalLabel = null;
        boolean viewModelNextEnabled = false;
        boolean viewModelShowNext = false;
        boolean viewModelAddToCartEnabled = false;
        boolean viewModelShowAddToCart = false;
        AddOnProgressViewModel viewModel = this.viewModel;
        int viewModelProgress = 0;
        boolean viewModelShowProgress = false;
        String viewModelAddToCartLabel = null;

        // 16378 is bit 2 plus every bit from 8 up to 8192, leaving out only 1 and 4, so a pass
        // triggered by those two bits alone calls no getter.
        if ((dirtyFlags & 16378L) != 0) {
            if ((dirtyFlags & 8450L) != 0 && viewModel != null) {
                viewModelNextLabel = viewModel.getNextLabel();
            }
            if ((dirtyFlags & 8706L) != 0 && viewModel != null) {
                viewModelShowNext = viewModel.isShowNext();
            }
            if ((dirtyFlags & 8210L) != 0 && viewModel != null) {
                viewModelShowProgress = viewModel.isShowAProgress();
            }
            if ((dirtyFlags & 9218L) != 0 && viewModel != null) {
                viewModelAddToCartEnabled = viewModel.isAddToCartEnabled();
            }
            if ((dirtyFlags & 10242L) != 0 && viewModel != null) {
                viewModelAddToCartLabel = viewModel.getAddToCartLabel();
            }
            if ((dirtyFlags & 8258L) != 0 && viewModel != null) {
                viewModelSubtotal = viewModel.getSubtotal();
            }
            if ((dirtyFlags & 8226L) != 0 && viewModel != null) {
                viewModelSubTotalLabel = viewModel.getSubTotalLabel();
            }
            if ((dirtyFlags & 12290L) != 0 && viewModel != null) {
                viewModelShowAddToCart = viewModel.isShowAddToCart();
            }
            if ((dirtyFlags & 8202L) != 0 && viewModel != null) {
                viewModelProgress = viewModel.getProgress();
            }
            if ((dirtyFlags & 8322L) != 0 && viewModel != null) {
                viewModelNextEnabled = viewModel.isNextEnabled();
            }
        }
        // backButton carries the add-to-cart values; each mask is 8192 plus bit 2 plus that
        // property's own bit, here 1024.
        if ((dirtyFlags & 9218L) != 0) {
            this.backButton.setEnabled(viewModelAddToCartEnabled);
        }
        // Only a full rebind attaches the listeners; both are final, so the same instances are
        // kept for the life of the binding.
        if ((dirtyFlags & 8192L) != 0) {
            this.backButton.setOnClickListener(addToCartClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
        }
        if ((dirtyFlags & 10242L) != 0) {
            TextViewBindingAdapter.setText(this.backButton, viewModelAddToCartLabel);
        }
        if ((dirtyFlags & 12290L) != 0) {
            ViewExtensions.setVisible(this.backButton, viewModelShowAddToCart);
        }
        if ((dirtyFlags & 8322L) != 0) {
            this.nextButton.setEnabled(viewModelNextEnabled);
        }
        if ((dirtyFlags & 8450L) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, viewModelNextLabel);
        }
        if ((dirtyFlags & 8706L) != 0) {
            ViewExtensions.setVisible(this.nextButton, viewModelShowNext);
        }
        // 8202 = 8192|8|2: a progress change, a new view model or a full rebind updates the bar.
        if ((dirtyFlags & 8202L) != 0) {
            this.progressBar.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 8210L) != 0) {
            ViewExtensions.setVisible(this.progressBar, viewModelShowProgress);
        }
        // The subtotal text goes to label, while its caption goes to subTotalLabel just below.
        if ((dirtyFlags & 8258L) != 0) {
            TextViewBindingAdapter.setText(this.label, viewModelSubtotal);
        }
        if ((dirtyFlags & 8226L) != 0) {
            TextViewBindingAdapter.setText(this.subTotalLabel, viewModelSubTotalLabel);
        }
    }
}
