/*
 * Binds a FlexTextItem to a layout that holds a label TextView and a center image, and copies the
 * item's text into the label. setItem, or setVariable with id 283, registers the item in listener
 * slot 0, sets dirty bit 0 and requests a rebind. Item notifications come through onFieldChange to
 * onChangeItem, which sets bit 0 or bit 1. executeBindings later takes and clears the dirty bits
 * under the object's lock, then writes the text. The image is only looked up by id and is never
 * written here.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.FlexTextItem;

public class FlexItemBinding extends AddOnFlexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The image has no binding expression, so it is found by its id and put in slot 2 of the
        // bindings array; slot 0 is the root and slot 1 is the label.
        viewsWithIds.put(R.id.flex_center_image, 2);
    }

    public FlexItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of view slots that mapBindings fills: root, label and image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FlexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register, which matches the
        // single slot 0 that setItem uses in updateRegistration.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[2]
        );
        this.labelText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes the label even before any
        // item is set; with no item, the label gets null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((FlexTextItem) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        if (283 == variableId) {
            setItem((FlexTextItem) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setItem(@Nullable FlexTextItem item) {
        // Moves the slot 0 registration to the new item, so changes on the previous item no longer
        // reach onFieldChange.
        updateRegistration(0, item);
        this.flexHandler = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FlexTextItem item = this.flexHandler;
        String flexLabel = null;
        // Mask 7 covers all three dirty bits, so a new item, a change with field 0 or 303, or a
        // full invalidation each re-read the text; a null item leaves flexLabel null and clears
        // the label.
        if ((dirtyFlags & 7) != 0) {
            if (item != null) {
                flexLabel = item.getText();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.labelText, flexLabel);
        }
    }

    private boolean onChangeItem(FlexTextItem item, int fieldId) {
        // Only ids 0 and 303 return true, which makes the framework request a rebind; any other
        // property change on the item is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 303) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    // bit 0: item, bit 1: item property 303, bit 2: rebind everything
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
}
