package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;

/**
 * Binds a PoiSectionHeader to list_poi_section_header: its text, on its colour (the header's
 * count holds the colour its callers give).
 */
public class ExploreListItemBindingImpl extends ExploreListItemBinding {

    private long mDirtyFlags = -1L;

    public ExploreListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ExploreListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (283 == variableId) {
            setListItem((PoiSectionHeader) variable);
            return true;
        }
        return false;
    }

    public void setListItem(@Nullable PoiSectionHeader listItem) {
        this.mListItem = listItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PoiSectionHeader listItem = mListItem;
        String text = null;
        int color = 0;
        if ((dirtyFlags & 0x3L) != 0 && listItem != null) {
            text = listItem.getText();
            color = listItem.getCount();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, text);
            ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(color));
        }
    }
}
