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
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;

/**
 * Binds layout_mdvp_footer, the variable-pricing wizard's ticket summary, to its ObservableViewState:
 * visible shows the footer, selected shows the flex option row with name as its title; the first
 * ticket row shows address (label), phone (price) and the position drawable while expanded is set,
 * the second row description, imageUrl (price) and the rating drawable while favorite is set.
 */
public class LayoutMdvpFooterBindingImpl extends LayoutMdvpFooterBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mdvp_footer_header, 11);
        sViewsWithIds.put(R.id.mdvp_footer_divider, 12);
        sViewsWithIds.put(R.id.mdvp_footer_badge, 13);
        sViewsWithIds.put(R.id.mdvp_footer_arrow, 14);
    }

    // dirty flags: 0x1 the view model or one of its fields, 0x2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMdvpFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private LayoutMdvpFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[13]
            , (AppCompatImageView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.heroImage.setTag(null);
        this.rootLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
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
        if (445 == variableId) {
            setMdvpViewModel((ObservableViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMdvpViewModel(@Nullable ObservableViewState viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field of the view model shows in this layout, so any change rebinds the whole footer.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableViewState viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            boolean visible = viewModel != null && viewModel.getVisible();
            boolean selected = viewModel != null && viewModel.getSelected();
            boolean expanded = viewModel != null && viewModel.getExpanded();
            boolean favorite = viewModel != null && viewModel.getFavorite();
            this.rootLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.actionLayout.setVisibility(selected ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.titleText, viewModel != null ? viewModel.getName() : null);
            this.bodyLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
            this.iconImage.setImageResource(viewModel != null ? viewModel.getPosition() : 0);
            TextViewBindingAdapter.setText(this.statusText, viewModel != null ? viewModel.getAddress() : null);
            TextViewBindingAdapter.setText(this.dateText, viewModel != null ? viewModel.getPhone() : null);
            this.footerLayout.setVisibility(favorite ? View.VISIBLE : View.GONE);
            this.heroImage.setImageResource(viewModel != null ? viewModel.getRating() : 0);
            TextViewBindingAdapter.setText(this.descriptionText, viewModel != null ? viewModel.getDescription() : null);
            TextViewBindingAdapter.setText(this.priceText, viewModel != null ? viewModel.getImageUrl() : null);
        }
    }
}
