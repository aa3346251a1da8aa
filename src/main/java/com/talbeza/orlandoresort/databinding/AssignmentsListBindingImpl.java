/*
 * Binds an assignments list screen to an AssignmentsListFragmentViewModel, a LoadingViewModel and
 * a callback, showing either the list or an error panel with a retry button. The loading model is
 * local field 0 and the list model local field 1. Their change notifications, like the setters,
 * only mark bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, reads the list model's adapter and error state, and updates the RecyclerView, the error
 * panel and the included loading layout. Bit 0x20 means a full rebind and appears in every view
 * mask.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListCallback;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.AssignmentsListFragmentViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class AssignmentsListBindingImpl extends AssignmentsListBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the list, the error panel, the retry button and, in slot 4, the
        // included loading layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_loading"}, new int[]{4}, new int[]{R.layout.include_loading});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final CommonBinding mIncludeLoading;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final Button mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public AssignmentsListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AssignmentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, matching the registration slots 0 and 1 used by the model
        // setters.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mIncludeLoading = (CommonBinding) bindings[4];
        setContainedBinding(this.mIncludeLoading);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; every view mask in executeBindings includes 0x20,
                // so the next pass refreshes everything.
                mDirtyFlags = 0x20L;
        }
        mIncludeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LoadingViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((AssignmentsListFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LoadingViewModel Loading, int fieldId) {
        // Only whole-object changes of the loading model matter, because this layout reads none of
        // its properties; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AssignmentsListFragmentViewModel ViewModel, int fieldId) {
        // 0x8 feeds the adapter mask 0x2a and 0x10 feeds the error mask 0x32, while 0x2 is in
        // both.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1110) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // assignmentsCallbacks
        AssignmentsListCallback assignmentsCallbacks = mAssignmentsCallbacks;
        // assignmentsCallbacks != null
        boolean assignmentsCallbacksJavaLangObjectNull = false;

        assignmentsCallbacksJavaLangObjectNull = (assignmentsCallbacks) != (null);
        if (assignmentsCallbacksJavaLangObjectNull) {
            assignmentsCallbacks.onRetry();
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not handled here, so the caller knows this layout has no such
        // variable.
        boolean variableSet = true;
        if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setAssignmentsListCallbacks((AssignmentsListCallback) variable);
        }
        else if (283 == variableId) {
            setAssignmentsListViewModel((AssignmentsListFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAssignmentsListCallbacks(@Nullable AssignmentsListCallback AssignmentsListCallbacks) {
        // Bit 0x4 is in no executeBindings mask, because the callbacks are read only when the
        // retry button is tapped.
        this.mAssignmentsCallbacks = AssignmentsListCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setAssignmentsListViewModel(@Nullable AssignmentsListFragmentViewModel AssignmentsListViewModel) {
        // Slot 1 sends the list model's notifications to onChangeViewModel.
        updateRegistration(1, AssignmentsListViewModel);
        this.mAssignmentsViewModel = AssignmentsListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel CommonViewModel) {
        // Slot 0 sends the loading model's notifications to onChangeLoading.
        updateRegistration(0, CommonViewModel);
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so changes made during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAdapter assignmentsViewModelAdapter = null;
        LoadingViewModel CommonViewModel = mCommonViewModel;
        AssignmentsListFragmentViewModel AssignmentsViewModel = mAssignmentsViewModel;
        boolean assignmentsViewModelShowLoadingError = false;
        boolean assignmentsViewModelShowLoadingErrorNot = false;

        if ((dirtyFlags & 0x3aL) != 0) {
            // With a null model showLoadingError stays false, so the list is shown and the error
            // panel hidden.
            if ((dirtyFlags & 0x32L) != 0) {
                if (AssignmentsViewModel != null) {
                    // read assignmentsViewModel.showLoadingError
                    assignmentsViewModelShowLoadingError = AssignmentsViewModel.isShowLoadingError();
                }
                // read !assignmentsViewModel.showLoadingError
                assignmentsViewModelShowLoadingErrorNot = !assignmentsViewModelShowLoadingError;
            }
            if ((dirtyFlags & 0x2aL) != 0 && AssignmentsViewModel != null) {
                // read assignmentsViewModel.adapter
                assignmentsViewModelAdapter = AssignmentsViewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mIncludeLoading.setCommonCallbacks(CommonViewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mboundView1.setAdapter(assignmentsViewModelAdapter);
        }
        // The divider decoration and the retry listener are applied only on a full rebind, not on
        // ordinary property changes.
        if ((dirtyFlags & 0x20L) != 0) {
            Bindings.setDividerItemDecoration(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.shape_divider_white_1dp));
            this.mboundView3.setOnClickListener(mCallback);
        }
        // The two flags are negations of each other, so exactly one of the list and the error
        // panel is visible.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewExtensions.setVisible(this.mboundView1, assignmentsViewModelShowLoadingErrorNot);
            ViewExtensions.setVisible(this.mboundView2, assignmentsViewModelShowLoadingError);
        }
        // The included loading layout's own pending bindings run last.
        ViewDataBinding.executeBindingsOn(mIncludeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonViewModel
        flag 1 (0x2L): assignmentsViewModel
        flag 2 (0x4L): assignmentsCallbacks
        flag 3 (0x8L): assignmentsViewModel.adapter
        flag 4 (0x10L): assignmentsViewModel.showLoadingError
        flag 5 (0x20L): null
    flag mapping end*/
}
