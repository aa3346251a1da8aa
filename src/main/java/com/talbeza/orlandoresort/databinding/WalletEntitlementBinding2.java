/*
 * Fills an entitlement details screen in a scroll view from a WalletEntitlementModel, showing
 * product name, description, details and restrictions. Details use the tcmId2Spec label's text and
 * fall back to the tcmId1Spec details only when that text is null or empty. Restrictions come from
 * tcmId2Spec alone. The product name and description have their own dirty bits. The label specs
 * are re-read only when the model is replaced, changes as a whole, or everything is invalidated.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementModel;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class WalletEntitlementBinding2 extends EntitlementDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView productNameView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView detailsView;
    @NonNull
    private final TextView restrictionsView;
    // state
    private long mDirtyFlags;

    public WalletEntitlementBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all kept by this class: the root ScrollView at 0 and the four text views at
        // 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WalletEntitlementBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 1 is the count of observable local fields: the model at id 0.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;

        scrollView = (ScrollView) bindings[0];
        scrollView.setTag(null);
        productNameView = (TextView) bindings[1];
        productNameView.setTag(null);
        descriptionView = (TextView) bindings[2];
        descriptionView.setTag(null);
        detailsView = (TextView) bindings[3];
        detailsView.setTag(null);
        restrictionsView = (TextView) bindings[4];
        restrictionsView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in every mask used by executeBindings (15, 9, 11, 13), so this refreshes all
            // four texts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEntitlementModel((WalletEntitlementModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setViewModel((WalletEntitlementModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalletEntitlementModel mViewModel) {
        // Registering as local field 0 routes property changes to onChangeEntitlementModel; bit 1
        // makes every read below run.
        updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String descriptionViewDescription = null;
        String tcmId1Spec_details = null;
        boolean tcm2DetailsNotEmpty = false;
        String productName = null;
        boolean descriptionViewDescIsNotEmpty = false;
        String tcm2Restrictions = null;
        TridionLabelSpec viewModelTcmId1Spec = null;
        String tcm2Details = null;
        String tcm1Details = null;
        TridionLabelSpec viewModelTcmId2Spec = null;
        WalletEntitlementModel mViewModel = this.mViewModel;
        // 15 covers bits 1, 2, 4 and 8; 9 is 8 + 1, 11 adds bit 2 for the product name, 13 adds
        // bit 4 for the description.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 9L) != 0) {
                if (mViewModel != null) {
                    // read mViewModel.tcmId2Spec
                    viewModelTcmId2Spec = mViewModel.getTcmId2Spec();
                }
                if (viewModelTcmId2Spec != null) {
                    // read mViewModel.tcmId2Spec.restrictions
                    tcm2Restrictions = viewModelTcmId2Spec.getRestrictions();
                    // read mViewModel.tcmId2Spec.details
                    tcm2Details = viewModelTcmId2Spec.getDetails();
                }

                // TextUtils.isEmpty is true for null as well, so a missing spec or missing details
                // count as empty.
                tcm2DetailsNotEmpty = !TextUtils.isEmpty(tcm2Details);
                // Records the choice on the local flags: bit 16 means the tcmId1Spec fallback must
                // be read below. For example, empty tcmId2Spec details set bit 16, tcm1Details is
                // read, and detailsView gets that text.
                if ((dirtyFlags & 9L) != 0) {
                    if (tcm2DetailsNotEmpty) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }
            if ((dirtyFlags & 11L) != 0) {
                // read mViewModel.productName
                productName = mViewModel != null ? mViewModel.getProductName() : null;
            }
            if ((dirtyFlags & 13L) != 0) {
                // read mViewModel.description
                descriptionViewDescription = mViewModel != null ? mViewModel.getDescription() : null;
                // Computed beside the text so the view can be hidden when there is nothing to
                // show.
                descriptionViewDescIsNotEmpty = !TextUtils.isEmpty(descriptionViewDescription);
            }
        }
        // Bit 16 is reached through the branch above, which runs when bit 1 or 8 is pending; a
        // product name or description change alone skips this read.
        if ((dirtyFlags & 16L) != 0) {
            // read mViewModel.tcmId1Spec
            viewModelTcmId1Spec = mViewModel != null ? mViewModel.getTcmId1Spec() : null;
            if (viewModelTcmId1Spec != null) {
                // read mViewModel.tcmId1Spec.details
                tcm1Details = viewModelTcmId1Spec.getDetails();
            }
        }
        if ((dirtyFlags & 9L) != 0) {
            // When tcmId2Spec details are non-empty, tcm1Details stays null and is not used;
            // otherwise the fallback is taken, which may itself be null.
            tcmId1Spec_details = tcm2DetailsNotEmpty ? tcm2Details : tcm1Details;
        }
        // batch finished
        if ((dirtyFlags & 11L) != 0) {
            TextViewBindingAdapter.setText(this.productNameView, productName);
        }
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionViewDescription);
            // Hidden when the description is null or empty.
            ViewExtensions.setVisible(this.descriptionView, descriptionViewDescIsNotEmpty);
        }
        if ((dirtyFlags & 9L) != 0) {
            Bindings.setText(this.detailsView, tcmId1Spec_details);
            // Restrictions have no fallback: with no tcmId2Spec they are set to null.
            Bindings.setText(this.restrictionsView, tcm2Restrictions);
        }
    }

    private boolean onChangeEntitlementModel(WalletEntitlementModel object, int fieldId) {
        // Field id 0 is the whole-object change; 887 sets the product name bit, 302 the
        // description bit, and other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 887) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 302) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
}
