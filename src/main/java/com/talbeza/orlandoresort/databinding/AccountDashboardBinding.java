/*
 * Binds an AccountDashboardViewModel to a dashboard layout with a root ConstraintLayout, an icon
 * image, a RecyclerView and a loading view, using the Android data binding runtime. Setting the
 * model, or a change notice from it, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose mask they
 * hit. Bit 1 means the whole model changed, bits 2, 4 and 8 follow property ids 105, 13 and 282,
 * and bit 16 is the full refresh set by invalidateAll.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.account.dashboard.AccountDashboardViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.loading.UPRLoading;

public class AccountDashboardBinding extends DashboardLoadingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * bit 16.
     */
    private long mDirtyFlags = -1;

    public AccountDashboardBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and returns four slots: 0 the root layout, 1 the
        // icon image, 2 the recycler view, 3 the loading view. The private constructor casts each
        // slot into place.
        this(bindingComponent, root
                , mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds
        ));
    }

    private AccountDashboardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (UPRLoading) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Clears the tag that mapBindings used to locate each view.
        this.loadingView.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 16, so the one-time crop setting and every
        // model-driven view are applied.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDashboardChanged((AccountDashboardViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDashboardChanged(AccountDashboardViewModel anDashboard,
            int _internal_callbackNotifierId) {
        // Field id 0 means the model reported that all of its properties changed, so it sets bit
        // 1, which every mask in executeBindings includes. Returning true makes the runtime
        // request a rebind; unknown ids return false and cause none.
        if (_internal_callbackNotifierId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (_internal_callbackNotifierId == 105) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (_internal_callbackNotifierId == 13) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        } else if (_internal_callbackNotifierId == 282) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 283 is handled; any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (283 == variableId) {
            setDashboardModel((AccountDashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unused")
    public void setDashboardModel(@Nullable AccountDashboardViewModel DashboardModel) {
        // Moves the observer from any previous model to this one on local field 0, so later
        // notices route through onFieldChange case 0. With a null model the observer is dropped,
        // and the next pass writes defaults: loading view hidden, icon hidden, adapter null.
        updateRegistration(0, DashboardModel);
        this.mDashboardModel = DashboardModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while the views are being updated
            // stay in mDirtyFlags for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dashboardModelIsLoading = false;
        AccountDashboardViewModel DashboardModel = mDashboardModel;
        boolean dashboardModelShowIcon = false;
        DiffAdapter dashboardModelAdapter = null;
        // Each mask combines one property bit with bits 1 and 16: 25 is 16|8|1, 21 is 16|4|1 and
        // 19 is 16|2|1. For example, a change to property 282 sets only bit 8, so 25 matches while
        // 21 and 19 do not, and only the loading view visibility is recomputed.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                if (DashboardModel != null) {
                    dashboardModelIsLoading = DashboardModel.getSignedOut();
                }
            }
            if ((dirtyFlags & 21) != 0) {
                if (DashboardModel != null) {
                    dashboardModelAdapter = DashboardModel.getAdapter();
                }
            }
            if ((dirtyFlags & 19) != 0) {
                if (DashboardModel != null) {
                    dashboardModelShowIcon = DashboardModel.getRefreshRequested();
                }
            }
        }
        if ((dirtyFlags & 25) != 0) {
            ViewExtensions.setVisible(this.loadingView, dashboardModelIsLoading);
        }
        // Bit 16 comes only from invalidateAll, so the top-crop setting on the icon is applied on
        // the first pass and on full refreshes, never on a model change.
        if ((dirtyFlags & 16) != 0) {
            Bindings.imgTopCrop(this.iconImage, true);
        }
        if ((dirtyFlags & 19) != 0) {
            ViewExtensions.setVisible(this.iconImage, dashboardModelShowIcon);
        }
        if ((dirtyFlags & 21) != 0) {
            this.recyclerView.setAdapter(dashboardModelAdapter);
        }
    }
}
