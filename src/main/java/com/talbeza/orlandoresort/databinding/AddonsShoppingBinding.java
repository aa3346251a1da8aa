package com.talbeza.orlandoresort.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.FontTypefaces;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Binds FontTypefaces to the tab fonts and TridionConfig to the title and intro text.
 */
public class AddonsShoppingBinding extends AddonsPagerBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions. Their indexes 4 to 6 follow the bound views
     * 0 to 3, which gives the 7 passed to mapBindings.
     */
    private final static SparseIntArray sViewsWithIds;
    // views
    private final TextView titleView;
    private final TextView introTextView;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.buy_tickets_collapse_layout_container, 5);
        sViewsWithIds.put(R.id.addons_shopping_pager, 6);
    }

    public AddonsShoppingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AddonsShoppingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: local field id 0 is the FontTypefaces model. TridionConfig is not
        // registered, so only setTridionConfig marks it dirty.
        super(bindingComponent, root, 1
                , (ViewPager) bindings[6]
                , (TabLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (CoordinatorLayout) bindings[0]
                , (View) bindings[4]
        );
        this.tabs.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.introTextView = (TextView) bindings[2];
        this.introTextView.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is set only here and is part of both masks in executeBindings, so a full
            // invalidation rebinds both fonts and strings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return updateAddonsDirtyFlags((FontTypefaces) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 (whole object) sets 0x1, and the two listed property ids set 0x4 and 0x8. Bit 0x2 is
     * kept for setTridionConfig, so a font change never re-reads the config strings.
     */
    private boolean updateAddonsDirtyFlags(FontTypefaces model, int ignored) {
        if (ignored == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (ignored == 432) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (ignored == 1051) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
        if (283 == variableId) {
            setAddonsModel((FontTypefaces) variable);
        } else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets the passed {@link FontTypefaces} variable, observes it
     * and requests a rebind through {@link #requestRebind()}.
     *
     * @param variable The data binding variable for the {@code addonsModel}
     */
    @Override
    public void setAddonsModel(FontTypefaces variable) {
        updateRegistration(0, variable);
        this.mAddonsModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    /**
     * Sets the passed {@link TridionConfig} variable
     * and requests a rebind through {@link #requestRebind()}.
     *
     * @param variable The data binding variable for the {@code tridionConfig}
     */
    @Override
    public void setTridionConfig(TridionConfig variable) {
        // Stored without updateRegistration, so changes inside the config object reach the views
        // only when this setter runs again.
        this.mTridionConfig = variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    /**
     * Binds the typefaces of the {@link FontTypefaces} and the strings
     * of the {@link TridionConfig} whose flags are dirty to the views.
     */
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        Typeface latinTypeface = null;
        Typeface specialTypeface = null;
        String pageTitle = null;
        String pageTitleIntro = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so each pass works on one consistent pair.
        FontTypefaces localAddonsListModel = this.mAddonsModel;
        TridionConfig localTridionConfigModel = this.mTridionConfig;

        // 0x1d = 0x1 | 0x4 | 0x8 | 0x10. It leaves out 0x2, so replacing the config does not
        // reapply fonts.
        boolean isModelEventDirty = (dirtyFlags & 0x1dL) != 0;

        if (isModelEventDirty) {
            boolean isDataPairFontsDirty = (dirtyFlags & 0x1dL) != 0;
            // --> data pair fonts dirty
            if (isDataPairFontsDirty) {
                // model != null
                boolean isModelNotNull = localAddonsListModel != null;
                if (isModelNotNull) {
                    // Both typefaces stay null when the model is null and are passed to setFont as
                    // null.
                    latinTypeface = localAddonsListModel.getFontTypeface();
                    specialTypeface = localAddonsListModel.getSelectedTypeface();
                }
            }
        }
        // 0x12 = 0x2 | 0x10, meaning a new config or a full invalidation.
        boolean isConfigEventDirty = (dirtyFlags & 0x12L) != 0;

        if (isConfigEventDirty) {
            // flag data for config title and intro text dirty?
            boolean isDataStringsDirty = (dirtyFlags & 0x12L) != 0;
            // --> data config strings dirty
            if (isDataStringsDirty) {
                // model != null
                boolean isModelNotNull = localTridionConfigModel != null;
                if (isModelNotNull) {
                    pageTitle = localTridionConfigModel.getPageHeaderAOTitle();
                    pageTitleIntro = localTridionConfigModel.getPageHeaderAOIntroText();
                }
            }
        }

        // --> fonts dirty
        if ((dirtyFlags & 0x1dL) != 0) {
            // fonts
            Bindings.setFont(this.tabs, latinTypeface, specialTypeface);
        }
        // --> config related strings dirty
        if ((dirtyFlags & 0x12L) != 0) {
            // related strings
            TextViewBindingAdapter.setText(this.titleView, pageTitle);
            // With a null config both texts are set to null.
            TextViewBindingAdapter.setText(this.introTextView, pageTitleIntro);
        }
    }


}
