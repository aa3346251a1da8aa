/*
 * Binds an EventBuyCategoryViewModel to a layout with a RecyclerView list, an alternative
 * container layout and an included loading layout that has its own binding. Two models are
 * observed: the view model at local id 1, and the loading model it hands out at local id 0, which
 * executeBindings re-registers whenever the view model's loading part is dirty. Dirty bits choose
 * which of four updates run: the loading model, list versus container visibility from the error
 * state, the list adapter, and a divider decoration applied only on full invalidation. The
 * included binding is then executed in the same pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.events.EventBuyCategoryViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class EventBuyCategoryBinding extends FragmentEventSeriesBuyBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;
    private final static SparseIntArray sViewsWithIds;

    static {
        // The root, index 0, includes one include_loading layout, whose binding is placed at index
        // 3 of the six mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_loading"},
                new int[] {3},
                new int[]{R.layout.include_loading});
        sViewsWithIds = new SparseIntArray();
        // These two text views get indices 4 and 5 so they can be passed to the superclass;
        // nothing in this binding sets their content.
        sViewsWithIds.put(R.id.fragment_explore_list_no_results_primary_text, 4);
        sViewsWithIds.put(R.id.fragment_explore_list_no_results_primary_sub_text, 5);
    }
    // views
    private final CommonBinding loadingBinding;
    private final LinearLayout containerLayout;
    private long mDirtyFlags = -1;

    public EventBuyCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EventBuyCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the loading model at id 0 and the view
        // model at id 1.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[0]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.container.setTag(null);
        this.recycler.setTag(null);
        this.loadingBinding = (CommonBinding) bindings[3];
        setContainedBinding(loadingBinding);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading binding counts as pending here too, so a caller
        // checking this binding also waits for it.
        return loadingBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // A full invalidation also forces the included binding to redo all of its own views.
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateLoadingDirtyFlags((LoadingViewModel) object, fieldId);
            case 1:
                return updateEventBuyDirtyFlags((EventBuyCategoryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean updateLoadingDirtyFlags(LoadingViewModel loadingViewModel, int ingnored) {
        if (ingnored == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field ids map to bits that feed separate masks: 495 sets 0x4 for visibility, 284 sets 0x8
     * for the adapter, and 670 sets 0x1, the same bit as a loading model change, so the loading
     * model is fetched again.
     */
    private boolean updateEventBuyDirtyFlags(EventBuyCategoryViewModel model, int ignored) {
        if (ignored == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (ignored == 495) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (ignored == 284) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (ignored == 670) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Sets the data binding variable with the given id.
     *
     * @param variableId    The id of the data binding variable
     * @param variable      The value of the data binding variable
     * @return {@code false} if this binding has no variable with the given id
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 283 is handled; other ids return false, and a value of the wrong type fails the
        // cast.
        if (283 == variableId) {
            setViewModel((EventBuyCategoryViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets the passed {@link EventBuyCategoryViewModel} variable, observes it
     * and requests a rebind through {@link #requestRebind()}.
     *
     * @param variable The data binding variable for the {@code viewModel}
     */
    @Override
    public void setViewModel(EventBuyCategoryViewModel variable) {
        // Local id 1 routes this model's changes to updateEventBuyDirtyFlags; bit 0x2 is in every
        // model mask, so a new model refreshes the loading model, visibility and adapter, but not
        // the divider.
        updateRegistration(1, variable);
        this.mViewModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Binds the values of the {@link EventBuyCategoryViewModel} whose flags are dirty
     * to the views and runs the included loading binding.
     */
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        LoadingViewModel loadingViewModel = null;
        boolean hasModelError = false;
        boolean hasMainDataVisible = false;
        ItemAdapter adapter = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventBuyCategoryViewModel localViewModel = this.mViewModel;

        boolean isModelEventDirty = (dirtyFlags & 0x1fL) != 0;

        if (isModelEventDirty) {
            boolean isDataViewModelsDirty = (dirtyFlags & 0x13L) != 0;

            // --> data view models dirty
            if (isDataViewModelsDirty) {
                // model != null
                boolean isModelNotNull = localViewModel != null;
                if (isModelNotNull) {
                    loadingViewModel = localViewModel.getLoadingViewModel();
                }
                // Observation at local id 0 moves to whatever getLoadingViewModel now returns, so
                // later changes on that loading model reach updateLoadingDirtyFlags and set 0x1.
                updateRegistration(0, loadingViewModel);
            }

            boolean isDataMainVisibleDirty = (dirtyFlags & 0x16L) != 0;
            // --> data main visible dirty
            if (isDataMainVisibleDirty) {
                // model != null
                boolean isModelNotNull = localViewModel != null;
                if (isModelNotNull) {
                    hasModelError = localViewModel.getHasError();
                }
                // the error layout shows on an error, the list otherwise
                hasMainDataVisible = hasModelError;
                // After this swap hasModelError holds the list's visibility and hasMainDataVisible
                // the container's: getHasError true hides the recycler and shows containerLayout,
                // while false, or a null view model, shows the recycler and hides the container.
                hasModelError = !hasModelError;
            }

            boolean isDataItemsDirty = (dirtyFlags & 0x1aL) != 0;
            // --> data items dirty
            if (isDataItemsDirty) {
                // model != null
                boolean isModelNotNull = localViewModel != null;
                if (isModelNotNull) {
                    adapter = localViewModel.getDataBoundAdapter();
                }
            }
        }

        // --> main data visible dirty
        if ((dirtyFlags & 0x16L) != 0) {
            ViewExtensions.setVisible(this.recycler, hasModelError);
            ViewExtensions.setVisible(this.containerLayout, hasMainDataVisible);
        }
        // --> data items dirty
        if ((dirtyFlags & 0x1aL) != 0) {
            // main data list adapter
            this.recycler.setAdapter(adapter);
        }
        // --> data divider dirty
        if ((dirtyFlags & 0x10L) != 0) {
            // decorator
            Bindings.setDividerItemDecoration(this.recycler, AppCompatResources.getDrawable(this.recycler.getContext(), R.drawable.shape_divider_gray));
        }
        // --> view models dirty
        if ((dirtyFlags & 0x13L) != 0) {
            // loading view model data binding
            this.loadingBinding.setCommonCallbacks(loadingViewModel);
        }
        // Runs on every pass, after setCommonCallbacks, so the included layout binds the loading
        // model set in this same pass along with any of its own pending changes.
        executeBindingsOn(this.loadingBinding);
    }


}
