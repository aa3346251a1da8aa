/*
 * Binds an add-riders screen layout to an AddRiderScreenViewModel and an AddRidersDialogCallback.
 * Setters and property-change notices from the observed view model set bits in mDirtyFlags and
 * request a rebind. Each bit stands for one model property. executeBindings takes and clears those
 * bits, re-reads only the properties whose masks match, and pushes text, an adapter and
 * visibilities into the views. Some visibilities depend on several properties, so executeBindings
 * adds temporary bits above 0x400000 to record which way a condition went, and reads them later in
 * the same pass. Two ClickCallback listeners send primary and secondary button clicks through
 * handleClick to the callbacks.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.loading.UPRLoading;
import com.solranex.globaldesign.view.textview.UPRErrorMessageView;
import com.solranex.globaldesign.view.textview.UPRNoPermissionMessageView;
import com.solranex.globaldesign.view.textview.UPRSuccessMessageView;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.ViewIds;
import com.solranex.ridereservation.camera.CameraSourcePreview;
import com.solranex.ridereservation.generated.callback.ClickCallback;
import com.solranex.ridereservation.ui.addriders.callbacks.AddRidersDialogCallback;
import com.solranex.ridereservation.ui.addriders.viewmodel.AddRiderScreenViewModel;

/**
 * An add riders view binding class.
 *
 */
public class AddRidersBinding2 extends AddRidersBinding implements ClickCallback.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. The seven views listed take slots 17 to
     * 23. mapBindings fills slots 0 to 16 from the views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // views
    private final UPRLoading mLoadingView;
    // binding handlers
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 are ClickCallback instances with source ids 1 and 2, and a click
     * on either calls handleClick with that id. They are attached to the buttons only when the
     * full-invalidate bit 0x400000 is set.
     */
    private final View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1;


    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.contentLayout, 17);
        sViewsWithIds.put(ViewIds.headerImage, 18);
        sViewsWithIds.put(ViewIds.logoImage, 19);
        sViewsWithIds.put(ViewIds.startGuideline, 20);
        sViewsWithIds.put(ViewIds.containerLayout, 21);
        sViewsWithIds.put(ViewIds.endGuideline, 22);
        sViewsWithIds.put(ViewIds.bottomGuideline, 23);
    }

    /**
     * Collects the 24 views of the inflated layout, one slot per view, and hands the array to the
     * private constructor.
     */
    public AddRidersBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AddRidersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects: slot 0 is the view model, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange. The casts follow the superclass
        // constructor's parameter order, so each slot number must match the view it is cast to.
        super(bindingComponent, root, 1
                , (UPRNoPermissionMessageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (UPRRoundedCornerButton) bindings[15]
                , (UPRRoundedCornerButton) bindings[14]
                , (UPRSuccessMessageView) bindings[12]
                , (CameraSourcePreview) bindings[3]
                , (UPRErrorMessageView) bindings[13]
                , (AppCompatImageView) bindings[8]
                , (Guideline) bindings[20]
                , (AppCompatImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (Guideline) bindings[22]
                , (TextView) bindings[5]
                , (Guideline) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (AppCompatImageView) bindings[19]
                , (TextView) bindings[11]
                , (AppCompatImageView) bindings[7]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[10]
                , (AppCompatImageView) bindings[18]
        );
        // Tags are cleared once each view sits in its slot. The root gets its binding tag back
        // through setRootTag below.
        this.noPermissionMessage.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.successMessage.setTag(null);
        this.cameraPreview.setTag(null);
        this.errorMessage.setTag(null);
        this.backImage.setTag(null);
        this.closeImage.setTag(null);
        this.titleLayout.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // The loading view, from slot 16, is held in this class rather than passed to the
        // superclass constructor.
        this.mLoadingView = (UPRLoading) bindings[16];
        this.mLoadingView.setTag(null);
        this.titleText.setTag(null);
        this.listLayout.setTag(null);
        this.countText.setTag(null);
        this.secondImage.setTag(null);
        this.emptyText.setTag(null);
        this.riderList.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 select the cancel and confirm branches of handleClick.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Sets only the full-invalidate bit, replacing the initial -1, so the first pass refreshes
        // every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the callbacks bit 0x2 that no view
            // update uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x400000 alone is enough because every view-update mask in
            // executeBindings contains it, and it is the only bit that attaches the click
            // listeners.
            mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel. No other local field exists,
        // so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AddRiderScreenViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Bit layout: 0x1 is the view model itself and 0x2 is callbacks. 0x4 through 0x200000 are one
     * model property each, in the order tested here, and 0x400000 is full invalidation. Returning
     * true reports that the change affects this binding, so a rebind follows; an unknown fieldId
     * returns false and is ignored.
     */
    private boolean onChangeViewModel(AddRiderScreenViewModel viewModel, int fieldId) {
        // A notice covering all properties sets the same bit as replacing the view model, so every
        // model-backed view is refreshed.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BindingIds.scanFlow) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BindingIds.permissionError) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BindingIds.busy) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BindingIds.permissionTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BindingIds.errorVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BindingIds.importLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == BindingIds.permissionGranted) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == BindingIds.ticketInfoVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == BindingIds.permissionDialogShown) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == BindingIds.exportLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == BindingIds.successVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == BindingIds.adapter) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == BindingIds.successLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == BindingIds.successBody) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == BindingIds.successFooter) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        } else if (fieldId == BindingIds.successTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        } else if (fieldId == BindingIds.errorMessage) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        } else if (fieldId == BindingIds.errorTitle) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        } else if (fieldId == BindingIds.riderCountLabel) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        } else if (fieldId == BindingIds.input) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // callbacks is read at click time, so callbacks set after binding work without a
                // rebind. While it is null, a click does nothing.
                AddRidersDialogCallback callbacks = this.callbacks;
                if (callbacks != null) {
                    callbacks.onCancel();
                }
                break;
            }
            // Source id 2 belongs to mCallback2, which the primary button gets, so the primary
            // button confirms and the secondary button cancels.
            case 2: {
                AddRidersDialogCallback callbacks = this.callbacks;
                if (callbacks != null) {
                    callbacks.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An unknown variable id changes nothing and returns false. A value of the wrong type for
        // a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.callbacks == variableId) {
            setCallbacks((AddRidersDialogCallback) value);
        } else if (BindingIds.viewModel == variableId) {
            setViewModel((AddRiderScreenViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallbacks(AddRidersDialogCallback Callbacks) {
        // Bit 0x2 appears in no mask in executeBindings. The click listeners read callbacks only
        // when clicked.
        this.callbacks = Callbacks;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.callbacks);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AddRiderScreenViewModel ViewModel) {
        // Moves observation of local field 0 to the new model so its property changes reach
        // onFieldChange. Null is accepted, and executeBindings then falls back to false or null
        // for every property.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits. That change is handled on a later pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String riderCountLabel = null;
        AddRiderScreenViewModel viewModel = this.viewModel;
        ItemAdapter adapter = null;
        String exportLabel = null;
        String permissionTitle = null;
        String permissionError = null;
        String input = null;
        boolean isPermissionDialogShown = false;
        boolean isSuccessVisible = false;
        boolean isNotSuccessVisible = false;
        String successLabel = null;
        String successInfo = null;
        boolean isBusy = false;
        boolean isNotBusy = false;
        String successTitle = null;
        String errorMessage = null;
        boolean isScanFlow = false;
        boolean isErrorVisible = false;
        boolean isNotErrorVisible = false;
        boolean isPermissionGranted = false;
        boolean ticketInfoVisibility = false;

        String importLabel = null;
        String errorTitle = null;
        String successBody = null;

        // 0x7ffffd is every bit up to 0x400000 except 0x2, so a change to callbacks alone skips
        // reading the model.
        if ((dirtyFlags & 0x7ffffdL) != 0) {
            // viewModel.permissionDialogShown
            if ((dirtyFlags & 0x400441L) != 0) {
                isPermissionDialogShown = (viewModel != null) ? viewModel.getPermissionDialogShown() : false;
                if ((dirtyFlags & 0x400441L) != 0) {
                    // Records which way the dialog flag went: 0x4000000 when true, 0x2000000 when
                    // false. The true bit later makes isNotErrorVisible get computed for the back
                    // image.
                    if (isPermissionDialogShown) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // viewModel.permissionError
            if ((dirtyFlags & 0x400009L) != 0) {
                permissionError = (viewModel != null) ? viewModel.getPermissionErrorText() : null;
            }
            // viewModel.input
            if ((dirtyFlags & 0x600001L) != 0) {
                input = (viewModel != null) ? viewModel.getInput() : null;
            }
            // viewModel.errorTitle
            if ((dirtyFlags & 0x480001L) != 0) {
                errorTitle = (viewModel != null) ? viewModel.getErrorTitle() : null;
            }
            // viewModel.successBody
            if ((dirtyFlags & 0x408001L) != 0) {
                successBody = (viewModel != null) ? viewModel.getSuccessBody() : null;
            }
            // viewModel.permissionTitle
            if ((dirtyFlags & 0x400021L) != 0) {
                // Example: a permissionTitle change sets 0x20. 0x20 & 0x400021 is non-zero, so the
                // title is re-read and later pushed to the no-permission message. Masks such as
                // 0x400009 lack 0x20, so those reads are skipped.
                permissionTitle = (viewModel != null) ? viewModel.getPermissionTitleText() : null;
            }
            // viewModel.adapter
            if ((dirtyFlags & 0x402001L) != 0) {
                adapter = (viewModel != null) ? viewModel.getAdapter() : null;
            }
            // viewModel.successFooter
            if ((dirtyFlags & 0x410001L) != 0) {
                successInfo = (viewModel != null) ? viewModel.getSuccessFooter() : null;
            }
            // viewModel.riderCountLabel
            if ((dirtyFlags & 0x500001L) != 0) {
                riderCountLabel = (viewModel != null) ? viewModel.getRiderCountLabel() : null;
            }
            // viewModel.exportLabel
            if ((dirtyFlags & 0x400801L) != 0) {
                exportLabel = (viewModel != null) ? viewModel.getExportLabel() : null;
            }
            // viewModel.importLabel
            if ((dirtyFlags & 0x400081L) != 0) {
                importLabel = (viewModel != null) ? viewModel.getImportLabel() : null;
            }
            // viewModel.successVisible
            if ((dirtyFlags & 0x401111L) != 0) {
                // This block must stay ahead of the permissionGranted block, which tests the
                // 0x100000000 bit set here. Its mask also holds busy and permissionGranted because
                // the list visibility depends on all three.
                isSuccessVisible = (viewModel != null) ? viewModel.getSuccessVisible() : false;
                isNotSuccessVisible = !isSuccessVisible;
                if ((dirtyFlags & 0x401111L) != 0) {
                    // 0x100000000 marks success hidden, and 0x80000000 marks success shown.
                    if (isNotSuccessVisible) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // viewModel.successLabel
            if ((dirtyFlags & 0x404001L) != 0) {
                successLabel = (viewModel != null) ? viewModel.getSuccessLabel() : null;
            }
            // viewModel.ticketInfoVisible
            if ((dirtyFlags & 0x400241L) != 0) {
                ticketInfoVisibility = (viewModel != null) ? viewModel.getTicketInfoVisible() : false;
                if ((dirtyFlags & 0x400241L) != 0) {
                    // 0x10000000 marks ticket info shown, which makes isNotErrorVisible get
                    // computed for the second image. 0x8000000 marks it hidden.
                    if (ticketInfoVisibility) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // viewModel.successTitle
            if ((dirtyFlags & 0x420001L) != 0) {
                successTitle = (viewModel != null) ? viewModel.getSuccessTitle() : null;
            }
            // viewModel.busy
            if ((dirtyFlags & 0x400011L) != 0) {
                isBusy = (viewModel != null) ? viewModel.getBusy() : false;
                // isNotBusy later drives the camera preview's visibility.
                isNotBusy = !isBusy;
            }
            // viewModel.scanFlow
            if ((dirtyFlags & 0x400005L) != 0) {
                isScanFlow = (viewModel != null) ? viewModel.getScanFlow() : false;
            }
            // viewModel.errorVisible
            if ((dirtyFlags & 0x400041L) != 0) {
                isErrorVisible = (viewModel != null) ? viewModel.getErrorVisible() : false;
            }
            // viewModel.errorMessage
            if ((dirtyFlags & 0x440001L) != 0) {
                errorMessage = (viewModel != null) ? viewModel.getErrorMessage() : null;
            }
            // viewModel.permissionGranted
            if ((dirtyFlags & 0x400141L) != 0) {
                isPermissionGranted = (viewModel != null) ? viewModel.getPermissionGranted() : false;
                // Only when success is hidden does this record the permission value: 0x1000000 if
                // granted, 0x800000 if not. 0x800000 later makes busyVisibility read busy straight
                // from the model.
                if ((dirtyFlags & 0x100000000L) != 0) {
                    if (isPermissionGranted) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // 0x40000000 marks permission granted, which later makes errorVisible get re-read
                // for the close image. 0x20000000 marks it not granted.
                if ((dirtyFlags & 0x400141L) != 0) {
                    if (isPermissionGranted) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
        }
        // 0x114000000 combines success hidden, ticket info shown and dialog shown. These are the
        // cases that need isNotErrorVisible or a fresh permission value.
        if ((dirtyFlags & 0x114000000L) != 0) {
            // viewModel.errorVisible
            if ((dirtyFlags & 0x14000000L) != 0) {
                // With no model, isErrorVisible keeps whatever the earlier read left, which is
                // false if that read did not run.
                if (viewModel != null) {
                    isErrorVisible = viewModel.getErrorVisible();
                }
                isNotErrorVisible = !isErrorVisible;
            }
            // viewModel.permissionGranted
            if ((dirtyFlags & 0x100000000L) != 0) {
                // Example: a busy change sets 0x10, which matches 0x401111 but not 0x400141, so
                // the earlier permissionGranted read is skipped. If success is hidden, this
                // re-read still gives permissionOrBusy the current permission value.
                if (viewModel != null) {
                    isPermissionGranted = viewModel.getPermissionGranted();
                }
                if ((dirtyFlags & 0x100000000L) != 0) {
                    if (isPermissionGranted) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x400141L) != 0) {
                    if (isPermissionGranted) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
            }
        }

        // The back image shows only when the dialog flag is true and the error is not visible. The
        // second image follows the same rule with the ticket info flag. When the flag is false,
        // the result is false without using isNotErrorVisible.
        boolean backImgVisibility = (((dirtyFlags & 0x400441L) != 0) && isPermissionDialogShown)
                ? isNotErrorVisible : false;
        boolean secondImageVisibility = (((dirtyFlags & 0x400241L) != 0) && ticketInfoVisibility)
                ? isNotErrorVisible : false;
        // Reads busy straight from the model when 0x800000 was set. Otherwise it uses isBusy from
        // the read above, which stays false if that read did not run.
        boolean busyVisibility = (((dirtyFlags & 0x800000L) != 0) && viewModel != null)
                ? viewModel.getBusy() : isBusy;
        // Example: permissionGranted becomes true while errorVisible is false. 0x40000000 is set,
        // isNotErrorVisible becomes true, and the close image shows.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModel != null) {
                isErrorVisible = viewModel.getErrorVisible();
            }
            isNotErrorVisible = !isErrorVisible;
        }
        // True only when success is hidden (0x100000000) and permission is granted or the model is
        // busy.
        boolean permissionOrBusy = ((dirtyFlags & 0x100000000L) != 0)
                && (isPermissionGranted || busyVisibility);
        boolean closeImgVisibility = ((dirtyFlags & 0x400141L) != 0)
                && isPermissionGranted
                && isNotErrorVisible;
        // Example: successVisible false, permissionGranted false and busy true make
        // permissionOrBusy true, so emptyText and riderList are shown.
        boolean listVisibility = ((dirtyFlags & 0x401111L) != 0)
                && isNotSuccessVisible
                && permissionOrBusy;

        // Each block below writes views only when its mask shares a bit with the flags taken
        // above. Every mask includes 0x400000, so a full invalidation rewrites all of them.
        if ((dirtyFlags & 0x400009L) != 0) {
            UPRNoPermissionMessageView.setErrorMessage(this.noPermissionMessage, permissionError);
        }
        // Busy shows the no-permission message and the secondary button and hides the camera
        // preview.
        if ((dirtyFlags & 0x400011L) != 0) {
            BindingAdapters.setVisible(this.noPermissionMessage, busyVisibility);
            BindingAdapters.setVisible(this.secondaryButton, busyVisibility);
            BindingAdapters.setVisible(this.cameraPreview, isNotBusy);
        }
        if ((dirtyFlags & 0x400021L) != 0) {
            UPRNoPermissionMessageView.setTitle(this.noPermissionMessage, permissionTitle);
        }
        // The listeners do not depend on model data, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // The primary button's label comes from the model's input value.
            TextViewBindingAdapter.setText(this.primaryButton, input);
        }
        // The primary button and the error message both follow the dialog flag.
        if ((dirtyFlags & 0x400401L) != 0) {
            BindingAdapters.setVisible(this.primaryButton, isPermissionDialogShown);
            BindingAdapters.setVisible(this.errorMessage, isPermissionDialogShown);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, riderCountLabel);
        }
        // The success message and countText both follow the ticket info flag.
        if ((dirtyFlags & 0x400201L) != 0) {
            BindingAdapters.setVisible(this.successMessage, ticketInfoVisibility);
            BindingAdapters.setVisible(this.countText, ticketInfoVisibility);
        }
        if ((dirtyFlags & 0x408001L) != 0) {
            UPRSuccessMessageView.setBody(this.successMessage, successBody);
        }
        if ((dirtyFlags & 0x410001L) != 0) {
            UPRSuccessMessageView.setInfo(this.successMessage, successInfo);
        }
        if ((dirtyFlags & 0x420001L) != 0) {
            UPRSuccessMessageView.setTitle(this.successMessage, successTitle);
        }
        if ((dirtyFlags & 0x440001L) != 0) {
            UPRErrorMessageView.setMessage(this.errorMessage, errorMessage);
        }
        if ((dirtyFlags & 0x480001L) != 0) {
            UPRErrorMessageView.setTitle(this.errorMessage, errorTitle);
        }
        if ((dirtyFlags & 0x400441L) != 0) {
            BindingAdapters.setVisible(this.backImage, backImgVisibility);
        }
        if ((dirtyFlags & 0x400141L) != 0) {
            BindingAdapters.setVisible(this.closeImage, closeImgVisibility);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            BindingAdapters.setVisible(this.titleLayout, isErrorVisible);
        }
        // The loading view is shown while success is visible.
        if ((dirtyFlags & 0x401001L) != 0) {
            BindingAdapters.setVisible(this.mLoadingView, isSuccessVisible);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            this.titleText.setText(importLabel);
        }
        if ((dirtyFlags & 0x400005L) != 0) {
            BindingAdapters.setVisible(this.listLayout, isScanFlow);
        }
        if ((dirtyFlags & 0x404001L) != 0) {
            TextViewBindingAdapter.setText(this.countText, successLabel);
        }
        if ((dirtyFlags & 0x400241L) != 0) {
            BindingAdapters.setVisible(this.secondImage, secondImageVisibility);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, exportLabel);
        }
        // emptyText and riderList always get the same visibility value.
        if ((dirtyFlags & 0x401111L) != 0) {
            BindingAdapters.setVisible(this.emptyText, listVisibility);
            BindingAdapters.setVisible(this.riderList, listVisibility);
        }
        if ((dirtyFlags & 0x402001L) != 0) {
            // With no model the adapter is null, and that null is passed to setAdapter as is.
            this.riderList.setAdapter(adapter);
        }
    }
}
