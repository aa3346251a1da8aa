/*
 * Fills an action button's text and a list's adapter from a RiderListViewModel, passes a
 * ToolbarViewModel down to the included toolbar binding, and routes action-button clicks to a
 * View.OnClickListener. Setters and observable property changes only set dirty bits and request a
 * rebind. executeBindings reads and clears those bits, updates only the affected views, then
 * always runs the toolbar binding's pending work. The full-rebind bit 0x40, first set by
 * invalidateAll in the constructor, is what triggers the click wiring and the list divider.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.ridereservation.BR;
import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.ui.manageriders.viewmodels.RiderListViewModel;
import com.solranex.ridereservation.ui.toolbar.ToolbarViewModel;

public class ManageRidersBindingImpl extends ManageRidersBinding
        implements com.solranex.ridereservation.generated.callback.ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots for mapBindings: 0 is the root, 1 the riders list, 2 the action button, and 3 the
        // binding of the rr_toolbar include declared under the root. Slot 4 is the swipe-refresh
        // view, which is located by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0
                , new String[]{"rr_toolbar"}
                , new int[]{3}
                , new int[]{com.solranex.ridereservation.LayoutIds.rr_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solranex.ridereservation.ViewIds.swipeRefresh, 4);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 toolbar view model, 0x2 included toolbar binding, 0x4 riders view model, 0x8 click
     * listener, 0x10 adapter, 0x20 title, 0x40 full rebind. The -1L start value is replaced by
     * 0x40 in the constructor.
     */
    private long dirtyFlags = -1L;

    public ManageRidersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ManageRidersBindingImpl(
            DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
    ) {
        // The 3 observable slots are 0 for the toolbar view model, 1 for the included toolbar
        // binding and 2 for the riders view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (UPRRoundedCornerButton) bindings[2]
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[4]
                , (ToolbarBinding) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.ridersList.setTag(null);
        // Makes this binding the toolbar binding's container, so rebind requests raised by the
        // toolbar are routed through this binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new com.solranex.ridereservation.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, since executeBindings always ends by
        // running it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40;
        }
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChange((ToolbarViewModel) object, fieldId);
            case 1:
                return onToolbarBindingChange((ToolbarBinding) object, fieldId);
            case 2:
                return onRidersChange((RiderListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChange(ToolbarViewModel toolbarViewModel, int fieldId) {
        // Only visibility changes on the toolbar view model are tracked. Bit 0x1 makes the next
        // pass hand the model to the toolbar binding again.
        if (fieldId == BR.visibility) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarBindingChange(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == BR.visibility) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onRidersChange(RiderListViewModel ridersViewModel, int fieldId) {
        // A visibility change sets the model bit 0x4, which refreshes both title and adapter.
        // Adapter and title changes set 0x10 and 0x20, and each of those refreshes only its own
        // view.
        if (fieldId == BR.visibility) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.adapter) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int arg1, View arg0) {
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;
        // With no listener set, the click is ignored. The listener is read at click time, so a new
        // one from setClickListener receives clicks without any view being rebound.
        boolean clickListenerJavaLangObjectNull = false;
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setRidersViewModel((RiderListViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((ToolbarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setToolbarViewModel(ToolbarViewModel toolbarViewModel) {
        updateRegistration(0, toolbarViewModel);
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    public void setRidersViewModel(RiderListViewModel ridersViewModel) {
        updateRegistration(2, ridersViewModel);
        this.ridersViewModel = ridersViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field variables
        ToolbarViewModel toolbarViewModel = this.toolbarViewModel;
        RiderListViewModel ridersViewModel = this.ridersViewModel;

        String actionButtonToString = null;
        ItemAdapter adapterGetAdapter = null;

        // null checks
        if ((dirtyFlags & 0x74L) != 0) {
            if ((dirtyFlags & 0x64L) != 0) {
                if (ridersViewModel != null) {
                    actionButtonToString = ridersViewModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (ridersViewModel != null) {
                    adapterGetAdapter = ridersViewModel.getAdapter();
                }
            }
        }

        // Runs only when the full-rebind bit is set, that is after construction or an
        // invalidateAll call, so the click callback and the divider decoration are applied on
        // those passes only.
        if ((dirtyFlags & 0x40L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
            BindingAdapters.addDividerDecoration(this.ridersList
                    , AppCompatResources.getDrawable(ridersList.getContext()
                            , com.solranex.ridereservation.ResIds.divider));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonToString);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // A null riders view model leaves adapterGetAdapter null, which detaches the list's
            // adapter.
            this.ridersList.setAdapter(adapterGetAdapter);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.toolbarBinding.setToolbarModel(toolbarViewModel);
        }
        // Runs the toolbar binding's pending work synchronously inside this pass, after any new
        // model has been handed to it above.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
