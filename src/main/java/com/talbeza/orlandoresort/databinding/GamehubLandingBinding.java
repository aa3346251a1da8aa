/*
 * Keeps the game hub landing header in step with an observable GHHeaderObservable. The setter and
 * property changes OR dirty bits under the object lock and ask for a rebind; executeBindings takes
 * and clears them, reads only the values whose bits are set and pushes them into the title, icon
 * and action button. Several inputs feed one view: the title's color uses two fields and its
 * auto-size two more. The action button's click goes through handleClick, which asks the view
 * model for its tour callback on each tap.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.DashboardGamesObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.dashboard.GHHeaderObservable;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.button.ButtonStyle;
import com.solranex.globaldesign.view.button.UPRGDSButton;

/**
 * Binds a GHHeaderObservable to the landing header: title, icon and an action button whose click
 * goes to the view model's tour callback. Dirty bits: 0x1 is the whole view model, 0x2 through
 * 0x100 are single observed fields, and 0x200 means rebind everything.
 */
public class GamehubLandingBinding extends DashboardBinding2 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The guidelines and barrier have ids but no bindings; they fill slots 4 to 6 of the 7-slot
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;
    private final View.OnClickListener mCallback;
    static {
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.guide_line_header_text, 4);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.barrier_bottom, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.guide_line_header_text_bottom, 6);
    }
    public GamehubLandingBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 7 slots: the root at 0, title, icon and button at 1 to 3, then the
        // layout helpers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GamehubLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model is watched, as local
        // field 0.
        super(bindingComponent, root, 1
                ,(Barrier) bindings[5]
                ,(Guideline) bindings[4]
                ,(Guideline) bindings[6]
                ,(AppCompatTextView) bindings[2]
                ,(ImageView) bindings[1]
                ,(UPRGDSButton) bindings[3]
        );
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 serves every rebind, so handleClick never needs
        // to check the id.
        this.mCallback = new ClickListener(this, 1);
        // First full bind via 0x200, the only pass that attaches the button listener and style.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them; 0x200 lies in every mask
                // tested in executeBindings, so all views are refreshed anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 283 belongs to this layout; any other id returns false.
        switch(variableId) {
            case 283 :
                setDashboardViewModel((GHHeaderObservable) variable);
                return true;
        }
        return false;
    }
    @Override
    public void setDashboardViewModel( GHHeaderObservable ViewModel) {
        // Observes the new view model as local field 0 so its property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.dashboardViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDashboardItem((GHHeaderObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id sets its own bit so only dependent views are redone; for example id 1274 sets
     * 0x2, and only the title text and content description are rewritten. Id 0 sets 0x1 like the
     * setter, and unknown ids return false and cause no rebind.
     */
    private boolean onChangeDashboardItem(GHHeaderObservable ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 550) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1276) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 298) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 703) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 718) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 706) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 273) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so a change during binding triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dashboardItemTitle = null;
        java.lang.String dashboardItemIconTitle = null;
        java.lang.String dashboardItemCaption = null;
        java.lang.String dashboardItemSubtitle = null;
        int dashboardItemMaxTextSize = 0;
        int dashboardItemMinTextSize = 0;
        boolean captionNotEmpty = false;
        int dashboardItemMaxLines = 0;
        GHHeaderObservable dashboardItem = dashboardViewModel;
        int dashboardItemTextColorRes = 0;
        // A null view model leaves strings null and ints 0, so the button is hidden and the icon
        // gets a null source alongside the offline placeholder.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {
                    if (dashboardItem != null) {
                        dashboardItemTitle = dashboardItem.getTitle();
                    }
            }
            // The caption drives both the button text and its visibility, so it is read together
            // with the empty test; null and "" both hide the button.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (dashboardItem != null) {
                        dashboardItemCaption = dashboardItem.getCaption();
                    }
                    captionNotEmpty = !TextUtils.isEmpty(dashboardItemCaption);
            }
            // Text color and subtitle are read together because both go into one call below; a
            // change in either (0x8 or 0x10) redoes it.
            if ((dirtyFlags & 0x219L) != 0) {
                    if (dashboardItem != null) {
                        dashboardItemTextColorRes = dashboardItem.getTextColorRes();
                        dashboardItemSubtitle = dashboardItem.getSubtitle();
                    }
            }
            // Both sizes are fetched together since applyAutoSize needs both; fields 718 and 706
            // (bits 0x40 and 0x80) each trigger it.
            if ((dirtyFlags & 0x2c1L) != 0) {
                    if (dashboardItem != null) {
                        dashboardItemMaxTextSize = dashboardItem.getMaxTextSize();
                        dashboardItemMinTextSize = dashboardItem.getMinTextSize();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (dashboardItem != null) {
                        dashboardItemMaxLines = dashboardItem.getMaxLines();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (dashboardItem != null) {
                        dashboardItemIconTitle = dashboardItem.getCtaLabel();
                    }
            }
        }
        // The title is also the root's content description, so both follow bit 0x2.
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dashboardItemTitle);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mRoot.setContentDescription(dashboardItemTitle);
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.titleText.setMaxLines(dashboardItemMaxLines);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {
            DashboardGamesObservable.applyAutoSize(this.titleText, dashboardItemMinTextSize, dashboardItemMaxTextSize);
        }
        if ((dirtyFlags & 0x219L) != 0) {
            ViewExtensions.setTextColorFromString(this.titleText, dashboardItemSubtitle, dashboardItemTextColorRes);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // The string from getCtaLabel is passed as the image source together with the offline
            // hero drawable loaded from resources.
            Bindings.loadImage(this.iconImage, dashboardItemIconTitle, AppCompatResources.getDrawable(this.iconImage.getContext(), com.talbeza.hollywoodresort.R.drawable.hero_gh_landing_offline));
        }
        // The listener and PRIMARY_DARK style never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.actionButton.setOnClickListener(mCallback);
            UPRGDSButton.setStyle(this.actionButton, ButtonStyle.PRIMARY_DARK);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, dashboardItemCaption);
            ViewExtensions.setVisible(this.actionButton, captionNotEmpty);
        }
    }
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The tour callback is looked up at tap time, so replacing it on the view model needs no
        // rebind, and the clicked view is passed on; a null view model or callback makes the tap
        // do nothing.
        GHHeaderObservable viewModel = this.dashboardViewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            View.OnClickListener cta = viewModel.getTourCtaCallback();
            boolean ctaNotNull = (cta != null);
            if (ctaNotNull) {
                cta.onClick(callbackArg_0);
            }
        }
    }
}
