/*
 * Binds a modifiers screen: a title TextView, an EmptyStateRecyclerView, an add-to-order Button
 * and an included loading layout inside a FrameLayout root. Two observables are watched. The
 * LoadingViewModel is local field 0 and is forwarded to the included binding. The
 * ModifiersViewModel is local field 1, and each of its property notices sets its own dirty bit, so
 * executeBindings reapplies only the dependent views. The ModifierGroupListener is not observed;
 * handleClick reads it when the button is clicked. The included binding is invalidated, checked
 * for pending work and executed together with this one.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.interfaces.ModifierGroupListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.modifiers.viewmodels.ModifiersViewModel;
import com.talbeza.orlandoresort.view.recyclerview.EmptyStateRecyclerView;
import com.solranex.core.binding.ItemAdapter;

public class MobileFoodOrderingBinding extends com.talbeza.orlandoresort.databinding.ModifiersFragmentBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {
    /**
     * There are eight binding slots. The include table maps slot 4 to the included loading layout,
     * and the id table maps slots 5 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Include index 0 is the root. The included layout's binding lands in slot 4, which the
        // constructor casts to CommonViewModelBinding.
        sIncludes.setIncludes(0, new String[]{"mobile_food_ordering_loading_view"}, new int[]{4},
                new int[]{com.talbeza.hollywoodresort.R.layout.mobile_food_ordering_loading_view});
        // The views listed here have ids but no expressions, so mapBindings finds them by id. This
        // is how the base class gets the container, app bar and toolbar from slots 5, 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(org.cocos2dx.lib.R.id.container, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.app_bar_layout, 6);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.toolbar, 7);
    }
    
    private final FrameLayout mboundView0;
    private final com.talbeza.orlandoresort.databinding.CommonViewModelBinding mboundView01;
    private final Button mboundView3;
    
    private final View.OnClickListener mCallback9;
    /**
     * Bits: 0x1 is the LoadingViewModel, 0x2 is the ModifiersViewModel replaced or fully changed,
     * 0x4 is the listener, 0x8 is field 1289, 0x10 is field 284, 0x20 is field 711, 0x40 is field
     * 20, 0x80 is field 23 and 0x100 is a full invalidation. Bits 0x200 and 0x400 appear only in
     * the local copy during executeBindings.
     */
    private long mDirtyFlags = -1;
    public MobileFoodOrderingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MobileFoodOrderingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[6]
            , (CoordinatorLayout) bindings[5]
            , (EmptyStateRecyclerView) bindings[2]
            , (Toolbar) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.talbeza.orlandoresort.databinding.CommonViewModelBinding) bindings[4];
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this parent.
        setContainedBinding(
            mboundView01);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mEmptyStateList.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        // Source id 1 stands for the single button; handleClick does not branch on it.
        this.mCallback9 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256;
        }
        // The included binding keeps its own dirty flags, so a full invalidation has to reach it
        // too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because its pass runs at the
        // end of this binding's executeBindings.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) variable);
        }
        else if (147 == variableId) {
            setModifiersInteraction((ModifierGroupListener) variable);
        }
        else if (283 == variableId) {
            setModifiersViewModel((ModifiersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModifiersInteraction(ModifierGroupListener modifiersInteraction) {
        // The listener is stored without updateRegistration because it is never observed. Bit 0x4
        // is in no mask of executeBindings, since the click callback reads the field when it
        // fires.
        this.mModifiersInteraction = modifiersInteraction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setModifiersViewModel(ModifiersViewModel modifiersViewModel) {
        // Uses local field 1, so this view model's change notices arrive in
        // onModifierViewModelChanged.
        updateRegistration(1, modifiersViewModel);
        this.mModifiersViewModel = modifiersViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setCommonViewModel(LoadingViewModel commonViewModel) {
        updateRegistration(0, commonViewModel);
        this.mCommonViewModel = commonViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCommonViewModelChanged((LoadingViewModel) object, fieldId);
            case 1 :
                return onModifierViewModelChanged((ModifiersViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id gets its own bit, so executeBindings touches only the views that read that
     * property. A whole-object change (0) falls back to bit 0x2, which every modifiers mask
     * includes.
     */
    private boolean onModifierViewModelChanged(ModifiersViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1289) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 711) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onCommonViewModelChanged(LoadingViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingViewModel viewName = mCommonViewModel;
        ModifiersViewModel commonViewModelBindingModifiersViewModel = mModifiersViewModel;
        java.lang.String commonViewModelBindingMakeSelectionLabel = null;
        java.lang.String commonViewModelAddToOrderLabel = null;
        boolean standName = false;
        boolean commonViewModelBindingIsButtonEnabled = false;
        ItemAdapter commonViewModelDataBoundAdapter = null;

        // 0x1fa is every modifiers-related bit: 0x2, 0x8 through 0x80, and 0x100. A change to the
        // LoadingViewModel alone skips all of these reads.
        if ((dirtyFlags & 0x1faL) != 0) {
                // 0x182 is 0x2 | 0x80 | 0x100, so the add-to-order label is re-read only on
                // replacement, full invalidation or field 23.
                if ((dirtyFlags & 0x182L) != 0) {
                        if (commonViewModelBindingModifiersViewModel != null) {
                            commonViewModelAddToOrderLabel = commonViewModelBindingModifiersViewModel.getAddToOrderLabel();
                        }
                }
                // 0x112 adds field 284's bit to 0x2 and 0x100; only then is the adapter fetched
                // again.
                if ((dirtyFlags & 0x112L) != 0) {
                        if (commonViewModelBindingModifiersViewModel != null) {
                            commonViewModelDataBoundAdapter = commonViewModelBindingModifiersViewModel.getDataBoundAdapter();
                        }
                }
                // 0x10a pairs field 1289's bit with 0x2 and 0x100 to drive the make-selection
                // title.
                if ((dirtyFlags & 0x10aL) != 0) {
                        if (commonViewModelBindingModifiersViewModel != null) {
                            commonViewModelBindingMakeSelectionLabel = commonViewModelBindingModifiersViewModel.getMakeSelectionLabel();
                        }
                }
                // 0x162 reacts to fields 711 and 20 as well as 0x2 and 0x100. standName stays
                // false when the view model or its stand name is null.
                if ((dirtyFlags & 0x162L) != 0) {
                    if (commonViewModelBindingModifiersViewModel != null) {
                        java.lang.String commonViewModelBindingModifiersViewModelStandName = commonViewModelBindingModifiersViewModel.getStandName();
                        standName = (commonViewModelBindingModifiersViewModelStandName) != (null);
                    }
                    // 0x400 marks that the enabled state has to be read, 0x200 that it stays false
                    if((dirtyFlags & 0x162L) != 0) {
                        if(standName) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // isButtonEnabled is queried only when a stand name exists. For example, a view
                // model with a null stand name sets 0x200, skips this read, and the button is
                // disabled.
                if ((dirtyFlags & 0x400L) != 0) {
                        if (commonViewModelBindingModifiersViewModel != null) {
                            commonViewModelBindingIsButtonEnabled = commonViewModelBindingModifiersViewModel.isButtonEnabled();
                        }
                }
        }
        // Forces false when there is no stand name, so in that case the value applied below never
        // comes from isButtonEnabled.
        if ((dirtyFlags & 0x162L) != 0) {
            if (!standName) {
                commonViewModelBindingIsButtonEnabled = false;
            }
        }

        // 0x101 hands the LoadingViewModel to the included layout on its own change or on a full
        // invalidation. The included layout's views update at the executeBindingsOn call at the
        // end.
        if ((dirtyFlags & 0x101L) != 0) {
            this.mboundView01.setCommonViewModel(viewName);
        }
        if ((dirtyFlags & 0x162L) != 0) {
            this.mboundView3.setEnabled(commonViewModelBindingIsButtonEnabled);
        }
        // Only the full-invalidation bit sets the listener, because mCallback9 never changes after
        // construction.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView3.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, commonViewModelAddToOrderLabel);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            this.mEmptyStateList.setAdapter(commonViewModelDataBoundAdapter);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, commonViewModelBindingMakeSelectionLabel);
        }
        ViewDataBinding.executeBindingsOn(mboundView01);
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The listener is read at click time, so one set after binding is used. With no listener
        // set, the click does nothing.
        ModifierGroupListener modifiersInteraction = mModifiersInteraction;
        boolean modifiersInteractionJavaLangObjectNull = false;

        modifiersInteractionJavaLangObjectNull = (modifiersInteraction) != (null);
        if (modifiersInteractionJavaLangObjectNull) {
            modifiersInteraction.onAddToOrderClicked();
        }
    }
}
