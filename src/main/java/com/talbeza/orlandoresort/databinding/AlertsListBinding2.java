/*
 * Binds an alerts-list view model to a linear root that holds a recycler view and a scroll view.
 * Setting the model, or a change notification from it, sets bits in dirtyFlags; requestRebind
 * later runs executeBindings, which takes a snapshot of those bits, clears them and refreshes only
 * the views whose masks match. Bit 0x1 stands for the whole model, bits 0x2, 0x4 and 0x8 for
 * single model fields, and bit 0x10 for a full invalidate, so the first pass reads every value.
 * The recycler and the scroll view are each shown by a separate boolean read from the model.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.alerts.AlertsListViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.StickyHeaderDecoration;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class AlertsListBinding2 extends AlertsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * mapBindings walks the inflated tree and returns an array of three views: index 0 is the
     * root, 1 the recycler and 2 the scroll view. The private constructor relies on that order for
     * its casts.
     */
    public AlertsListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AlertsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable slots, matching the single slot 0 that
        // setViewModel registers.
        super(bindingComponent, root, 1
                , (ScrollView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Once mapBindings has found the views, the tags the layout used to locate them are no
        // longer needed, so they are cleared.
        this.scrollView.setTag(null);
        this.alertsList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The field initializer has already stored -1, so this call replaces it with 0x10 and
        // schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any single-field bits, because 0x10 on its own
            // makes every mask in executeBindings match.
            dirtyFlags = 0x10L;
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
        if (283 == variableId) {
            setViewModel((AlertsListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlertsListViewModel Model) {
        // Slot 0 starts observing the new model and stops observing the previous one, so later
        // notifications reach onFieldChange with localFieldId 0.
        this.updateRegistration(0, Model);
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AlertsListViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(AlertsListViewModel Model, int fieldId) {
        // Field id 0 means all properties changed, so it marks the whole model (0x1), as a new
        // model does. Ids 1071, 284 and 1116 each set one bit, and any other id returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1071) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 1116) {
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
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemAdapter dataBoundAdapter = null;
        StickyHeaderDecoration.StickyHeaderAdapter headerInterface = null;
        boolean showAlerts = false;
        boolean showNoAlerts = false;
        AlertsListViewModel Model = this.viewModel;
        // Values start as null or false, so with no model both views are hidden and the recycler's
        // adapter is cleared.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x15 is 0x10, 0x4 and 0x1. Example: a 1116 notification sets only 0x8, so this
            // mask misses and the adapter stays as it is, while mask 0x19 matches and showNoAlerts
            // is re-read.
            if ((dirtyFlags & 0x15L) != 0) {

                if (Model != null) {
                    // read model.dataBoundAdapter
                    dataBoundAdapter = Model.getDataBoundAdapter();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                if (Model != null) {
                    // read model.headerInterface
                    headerInterface = Model.getHeaderInterface();
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                if (Model != null) {
                    // read model.showAlerts
                    showAlerts = Model.isShowAlerts();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (Model != null) {
                    // read model.showNoAlerts
                    showNoAlerts = Model.isShowNoAlerts();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewExtensions.setVisible(this.scrollView, showNoAlerts);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            ViewExtensions.setVisible(this.alertsList, showAlerts);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.alertsList.setAdapter(dataBoundAdapter);
        }
        // Runs only on a full invalidate and gives the list a divider built from a drawable
        // resource.
        if ((dirtyFlags & 0x10L) != 0) {

            Bindings.setDividerItemDecoration(this.alertsList, AppCompatResources.getDrawable(this.alertsList.getContext(), 2131231545));
        }
        // Mask 0x11 also matches on a full pass, so both calls then run in this order: the
        // resource drawable first, then the model's header interface.
        if ((dirtyFlags & 0x11L) != 0) {

            Bindings.setDividerItemDecoration(this.alertsList, headerInterface);
        }
    }
    // dirty flag
    private long dirtyFlags = -1;
}
