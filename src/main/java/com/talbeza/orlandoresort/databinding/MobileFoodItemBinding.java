/*
 * Concrete binding for a food item screen that fills MobileFoodOrderingBinding3's button, item
 * list and title from an ItemViewModel. It forwards a LoadingViewModel to an included loading
 * layout and sends button clicks to an AddToOrderListener. Setters and change events from the two
 * observed models set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks they hit. Bits 0x1, 0x2 and 0x4 mark
 * the three variables, 0x8 to 0x40 mark single item-model properties, and 0x80 marks a full
 * invalidation.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.interfaces.AddToOrderListener;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.itemview.models.ItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.core.binding.ItemAdapter;

public class MobileFoodItemBinding extends MobileFoodOrderingBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final CommonViewModelBinding mboundView4;
    private final View.OnClickListener mCallback4;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x80.
     * It is always read and written under the instance lock.
     */
    private long mDirtyFlags = -1L;

    // the loading view is included at index 4, the toolbar views are looked up by id
    static {
        // Seven binding slots, the same count passed to mapBindings. Slots 0 to 4 come from tags
        // and the include, and slots 5 and 6 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0
                , new String[] {"mobile_food_ordering_loading_view"}
                , new int[] {4}
                , new int[] {R.layout.mobile_food_ordering_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public MobileFoodItemBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MobileFoodItemBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1 for the loading and item models. The
        // array indices used here must match the slots set up in the static block.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (RecyclerView) bindings[2]
                , (Toolbar) bindings[6]
                , (AppBarLayout) bindings[5]
                , (TextView) bindings[1]
        );
        // The tags served only to let mapBindings find these views.
        this.retryButton.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView4 = (CommonViewModelBinding) bindings[4];
        // Marks the included binding as a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView4);
        this.itemList.setTag(null);
        this.title.setTag(null);

        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        // Must run after mCallback4 is built, because the first pass with bit 0x80 attaches it to
        // the button.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading view also keeps this binding reported as pending.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 matches every mask in executeBindings, including the one that attaches the
            // click listener. The included binding is invalidated as well.
            mDirtyFlags = 128;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object DBvariable) {
        // Ids that match no branch return false, so the caller knows the variable is not part of
        // this layout.
        boolean variableSet = true;
        if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) DBvariable);
        }
        else if (147 == variableId) {
            setItemListener((AddToOrderListener) DBvariable);
        }
        else if (283 == variableId) {
            setItemModel((ItemViewModel) DBvariable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel commonViewModel) {
        // The slot 0 observer moves from any earlier loading model to this one before the field is
        // replaced.
        updateRegistration(0, commonViewModel);
        this.commonViewModel = commonViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setItemListener(@Nullable AddToOrderListener itemListener) {
        // The listener is not observed, and its bit 0x4 is in no mask of executeBindings, so
        // setting it updates no view. handleClick reads the field at click time instead.
        this.itemListener = itemListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable ItemViewModel itemModel) {
        // The slot 1 observer follows the new item model, so its property changes arrive through
        // onFieldChange.
        updateRegistration(1, itemModel);
        this.itemModel = itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the loading model and 1 for
        // the item model. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewModel((LoadingViewModel) object, fieldId);
            case 1 :
                return onChangeItemModel((ItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonViewModel(LoadingViewModel CommonViewModel, int fieldId) {
        // Field id 0 is the whole-object change; its bit 0x1 falls in mask 0x81, which rebinds the
        // included layout.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel(ItemViewModel ItemModel, int fieldId) {
        // Each observed property id gets its own bit: 1289 sets 0x8 (title), 284 sets 0x10
        // (adapter), 20 sets 0x20 (enabled state) and 23 sets 0x40 (label). Id 0 sets 0x2, which
        // every item mask contains, and unknown ids return false with no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1289) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 284) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so changes arriving during binding set fresh bits for
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemModelSelectionPrompt = null;
        LoadingViewModel CommonViewModel = this.commonViewModel;
        ItemAdapter ItemModelDataBoundAdapter = null;
        boolean ItemModelIsEnabledBoolean = false;
        java.lang.String ItemModelAddToOrderLabel = null;
        ItemViewModel ItemModel = this.itemModel;

        // 0xfa is 0x80 plus 0x2 and the four property bits, so item values are read only when
        // something item-related is dirty.
        if ((dirtyFlags & 0xfaL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                // A null item model leaves the defaults: null label and prompt, false for enabled
                // and a null adapter, which clear those views.
                if (ItemModel != null) {
                    ItemModelAddToOrderLabel = ItemModel.getAddToOrderLabel();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (ItemModel != null) {
                    ItemModelIsEnabledBoolean = ItemModel.isEnabled();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                if (ItemModel != null) {
                    ItemModelDataBoundAdapter = ItemModel.getDataBoundAdapter();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (ItemModel != null) {
                    ItemModelSelectionPrompt = ItemModel.getSelectionPrompt();
                }
            }
        }

        // For example, a change of property 20 leaves flags at 0x20. 0x20 & 0xa2 is non-zero, so
        // only isEnabled is read and applied, while 0xc2, 0x92 and 0x8a all give zero and leave
        // the label, list and title untouched.
        if ((dirtyFlags & 0xa2L) != 0) {
            this.retryButton.setEnabled(ItemModelIsEnabledBoolean);
        }
        // Only invalidateAll sets 0x80, so the listener is attached on the first bind and after
        // each full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.retryButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, ItemModelAddToOrderLabel);
        }

        // Bit 0x1 from the setter or a whole-object change, or 0x80, pushes the loading model into
        // the included layout.
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView4.setCommonViewModel(CommonViewModel);
        }

        if ((dirtyFlags & 0x92L) != 0) {

            this.itemList.setAdapter(ItemModelDataBoundAdapter);
        }

        if ((dirtyFlags & 0x8aL) != 0) {

            TextViewBindingAdapter.setText(this.title, ItemModelSelectionPrompt);
        }
        // Runs the included binding's pending work now, so it stays in step with this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView4);
    }

    /**
     * sourceId is not used here. A null listener turns the click into a no-op.
     */
    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        AddToOrderListener itemListener = this.itemListener;

        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {
            itemListener.onAddToOrderClicked(callbackArg_0);
        }
    }
}
