/*
 * Binds an add-on tier selection screen to two observable sources: a LoadingViewModel and an
 * AddOnSelectTierViewModel. The LoadingViewModel controls whether the bottom container is shown
 * and is passed on to an included loading layout. The AddOnSelectTierViewModel supplies the
 * strings, image URL and list adapter for the text views, image and recycler. Setters and change
 * callbacks only OR bits into mDirtyFlags under the instance lock and then request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose masks they
 * hit. Bits 1 and 4 belong to the loading source, bit 2 and bits 8 through 1024 to the tier view
 * model, and 2048 means everything is stale.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class AddOnSelectTierBinding2 extends AddOnSelectTierBinding {

    /**
     * Describes twelve mapped views, with one include_loading layout placed inside view 0 (the
     * root) and stored at slot 10 of the bindings array, which the constructor casts to
     * CommonBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; the selected item container lands at slot
     * 11 so it can be passed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_loading"}, new int[]{10}, new int[]{R.layout.include_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_add_on_select_tier_selected_item_container, 11);
    }

    // root view
    @NonNull
    private final FrameLayout rootLayout;
    // included layout binding
    @NonNull
    private final CommonBinding loadingIncludeBinding;
    /**
     * Pending work, read and written under synchronized(this): 1 means the loading source was
     * replaced, 4 its loading flag changed, 2 the tier view model was replaced, 8 to 1024 single
     * tier properties, and 2048 a full invalidation.
     */
    private long mDirtyFlags;

    /**
     * Maps the inflated root into a twelve-slot array and hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public AddOnSelectTierBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AddOnSelectTierBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order must match the superclass constructor's parameters; 2 is the number of
        // observable local fields, matching the ids 0 and 1 used in onFieldChange.
        super(bindingComponent, root, 2, (LinearLayout) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[8], (LinearLayout) bindings[11], (TextView) bindings[9],
                (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1]);
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with 2048.
        mDirtyFlags = -1L;

        // The tags only served to locate views while mapping; clearing them leaves the views with
        // no leftover tag.
        bottomContainer.setTag(null);
        descriptionText.setTag(null);
        tierRecycler.setTag(null);
        labelText.setTag(null);
        headerText.setTag(null);
        iconImage.setTag(null);
        valueText.setTag(null);
        priceText.setTag(null);
        actionText.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        loadingIncludeBinding = (CommonBinding) bindings[10];
        setContainedBinding(loadingIncludeBinding);

        setRootTag(root);
        // Forces the first full bind; it also invalidates the included loading layout.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has any dirty bit or the included loading layout reports its
        // own pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 alone is enough because every mask tested in executeBindings contains 2048, so
            // each view is refreshed on the next pass.
            mDirtyFlags = 2048;
        }
        loadingIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the loading source, 1 for
        // the tier view model.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((LoadingViewModel) object, fieldId);
            case 1:
                return onChangeTierViewModel((AddOnSelectTierViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns the variable was not taken by this
        // binding.
        if (667 == variableId) {
            setCommonCallbacks((LoadingViewModel) variable);
        } else if (283 == variableId) {
            setViewModel((AddOnSelectTierViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddOnSelectTierViewModel viewModel) {
        // Observing the new model as local field 1 routes its property changes to
        // onChangeTierViewModel; bit 2 then makes every tier read run, since all their masks
        // include 2.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setCommonCallbacks(@Nullable LoadingViewModel commonCallbacks) {
        // Bit 1 refreshes both the visibility check (mask 2053) and the hand-off to the include
        // (mask 2049).
        updateRegistration(0, commonCallbacks);
        this.mCommonCallbacks = commonCallbacks;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared together under the lock, so a change that arrives while views
        // are being updated sets fresh bits and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean loadingStateNotLoading = false;
        String selectedItemAvailability = null;
        String title = null;
        LoadingViewModel loadingViewModel = this.mCommonCallbacks;
        String selectedItemDescription = null;
        String summary = null;
        AddOnSelectTierViewModel viewModel = this.mViewModel;
        ItemAdapter dataBoundAdapter = null;
        String selectTierLabel = null;
        String selectedItemTitle = null;
        String imageUrl = null;
        // 2053 is 2048 + 4 + 1: recompute on full invalidation, a new loading source, or a change
        // of its loading flag.
        if ((dirtyFlags & 2053) != 0) {
            if (loadingViewModel != null) {
                // read loadingState.loading
                loadingStateNotLoading = loadingViewModel.isLoading();
            }
            // without a loading state the content counts as not loading
            loadingStateNotLoading = !loadingStateNotLoading;
        }
        // 4090 is the sum of 2 and 8 through 2048, so this block runs only when something on the
        // tier side, or everything, is stale.
        if ((dirtyFlags & 4090) != 0) {
            // Each inner mask is 2048 + 2 + one property bit; for example 2058 adds 8, which is
            // set when field id 1274 changes, so only the title is re-read and only actionText is
            // updated.
            if ((dirtyFlags & 2058) != 0) {
                // read viewModel != null ? viewModel.title : null
                title = (viewModel != null) ? viewModel.getTitle() : null;
            }
            if ((dirtyFlags & 2066) != 0) {
                // read viewModel != null ? viewModel.summary : null
                summary = (viewModel != null) ? viewModel.getSummary() : null;
            }
            if ((dirtyFlags & 2178) != 0) {
                // read viewModel != null ? viewModel.imageUrl : null
                imageUrl = (viewModel != null) ? viewModel.getImageUrl() : null;
            }
            if ((dirtyFlags & 2082) != 0) {
                // read viewModel != null ? viewModel.selectTierLabel : null
                selectTierLabel = (viewModel != null) ? viewModel.getSelectTierLabel() : null;
            }
            if ((dirtyFlags & 2114) != 0) {
                // read viewModel != null ? viewModel.dataBoundAdapter : null
                dataBoundAdapter = (viewModel != null) ? viewModel.getDataBoundAdapter() : null;
            }
            if ((dirtyFlags & 2562) != 0) {
                // read viewModel != null ? viewModel.selectedItemAvailability : null
                selectedItemAvailability = (viewModel != null) ? viewModel.getSelectedItemAvailability() : null;
            }
            if ((dirtyFlags & 2306) != 0) {
                // read viewModel != null ? viewModel.selectedItemTitle : null
                selectedItemTitle = (viewModel != null) ? viewModel.getSelectedItemTitle() : null;
            }
            if ((dirtyFlags & 3074) != 0) {
                // read viewModel != null ? viewModel.selectedItemDescription : null
                selectedItemDescription = (viewModel != null) ? viewModel.getSelectedItemDescription() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 2053) != 0) {
            // Hidden exactly while isLoading() returns true.
            ViewExtensions.setVisible(this.bottomContainer, loadingStateNotLoading);
        }
        if ((dirtyFlags & 2082) != 0) {
            // Values go to views as laid out here: the select-tier label to descriptionText,
            // summary to priceText, title to actionText, availability to labelText.
            TextViewBindingAdapter.setText(this.descriptionText, selectTierLabel);
        }
        if ((dirtyFlags & 2114) != 0) {
            // A null model or adapter passes null, which detaches the recycler's current adapter.
            this.tierRecycler.setAdapter(dataBoundAdapter);
        }
        if ((dirtyFlags & 2562) != 0) {
            TextViewBindingAdapter.setText(this.labelText, selectedItemAvailability);
        }
        if ((dirtyFlags & 3074) != 0) {
            TextViewBindingAdapter.setText(this.headerText, selectedItemDescription);
        }
        if ((dirtyFlags & 2178) != 0) {
            Bindings.loadImage(this.iconImage, imageUrl);
        }
        if ((dirtyFlags & 2306) != 0) {
            TextViewBindingAdapter.setText(this.valueText, selectedItemTitle);
        }
        if ((dirtyFlags & 2066) != 0) {
            TextViewBindingAdapter.setText(this.priceText, summary);
        }
        if ((dirtyFlags & 2058) != 0) {
            TextViewBindingAdapter.setText(this.actionText, title);
        }
        // 2049 leaves out bit 4, so a change of the loading flag alone does not re-pass the source
        // to the include.
        if ((dirtyFlags & 2049) != 0) {
            this.loadingIncludeBinding.setCommonCallbacks(loadingViewModel);
        }
        // Runs after the local views so the include's pending bindings are flushed in the same
        // pass, whether or not it received a new source.
        ViewDataBinding.executeBindingsOn(loadingIncludeBinding);
    }

    /**
     * Field id 0 is the whole-object change and sets bit 1; 666 sets bit 4, which only affects the
     * bottom container. Any other id returns false and schedules nothing.
     */
    private boolean onChangeLoadingState(LoadingViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 666) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property id sets one bit that selects one view in executeBindings: 1274 to 8 for
     * actionText, 1205 to 16 for priceText, 1037 to 32 for descriptionText, 284 to 64 for the
     * recycler adapter, 544 to 128 for iconImage, 1046 to 256 for valueText, 1044 to 512 for
     * labelText, 1045 to 1024 for headerText; id 0 sets bit 2, which refreshes all of them.
     */
    private boolean onChangeTierViewModel(AddOnSelectTierViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 1274) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 1205) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 1037) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 284) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 544) {
            synchronized (this) {
                mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 1046) {
            synchronized (this) {
                mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 1044) {
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 1045) {
            synchronized (this) {
                mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }
}
