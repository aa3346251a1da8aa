/*
 * Binds a wait-time badge view model to about two dozen text views, badge backgrounds and layouts,
 * setting their text or visibility from the model's getters. The model is registered as observable
 * slot 0. Each property change sets its own bit in mDirtyFlags, setting or replacing the model
 * sets bit 0x1, and invalidateAll sets bit 0x800000000. executeBindings then takes and clears the
 * flags under the lock, calls only the getters whose masks match, and pushes those values to their
 * views. Every mask combines the full-refresh bit, the model bit 0x1 and at most one property bit.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel;
import com.solranex.globaldesign.util.ViewExtensions;

public class WaitTimeBadgeBindingImpl extends WaitTimeBadgeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only one view is looked up by its id, into slot 25, the last of the 26 slots that
     * mapBindings fills; the other views come from slots 0 to 24.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.poi_item_circle_badge_virtual_line_show_time_text, 25);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with the
     * single full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public WaitTimeBadgeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 26 slots, matching the highest index, 25, that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private WaitTimeBadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only slot 0, where setWaitTimeViewModel
        // registers the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Twenty-five of the 26 stored views have their tags cleared here once their references
        // are kept.
        this.closedCapacityText.setTag(null);
        this.closedColoredBadgeBackground.setTag(null);
        this.closedLayout.setTag(null);
        this.closedText.setTag(null);
        this.closedUnColoredBadgeBackground.setTag(null);
        this.closedComingSoonText.setTag(null);
        this.closedNoWaitText.setTag(null);
        this.circleBadgeRootLayout.setTag(null);
        this.showTimeAmPmText.setTag(null);
        this.showTimeBackgroundBlue.setTag(null);
        this.showTimeBackgroundGray.setTag(null);
        this.showTimeLayout.setTag(null);
        this.showTimeOpensText.setTag(null);
        this.showTimeStartsText.setTag(null);
        this.showTimeStartsTimeText.setTag(null);
        this.closedTemporaryText.setTag(null);
        this.closedTemporaryWeatherText.setTag(null);
        this.closedVirtualLineText.setTag(null);
        this.virtualLineText.setTag(null);
        this.waitTimeLayout.setTag(null);
        this.waitTimeMinWaitText.setTag(null);
        this.waitTimeMinWaitVirtualLineText.setTag(null);
        this.waitTimeMinNumText.setTag(null);
        this.recurringText.setTag(null);
        this.closedWeatherText.setTag(null);
        setRootTag(root);
        // Ends construction with invalidateAll so that the first executeBindings pass writes every
        // view, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800000000 appears in every mask that executeBindings tests, so this one
                // bit refreshes all views. It replaces the flags rather than OR-ing into them,
                // which loses nothing because it already matches every mask.
                mDirtyFlags = 0x800000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from a property, a new model or invalidateAll, means
        // executeBindings still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 283 is the only variable id this binding accepts; it routes to setWaitTimeViewModel, and
        // any other id returns false without touching state.
        if (283 == variableId) {
            setWaitTimeViewModel((com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWaitTimeViewModel(com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel WaitTimeViewModel) {
        // Registers the new model as observable slot 0 before storing it, so its property changes
        // reach onFieldChange; this also replaces whatever model slot 0 observed before.
        updateRegistration(0, WaitTimeViewModel);
        this.mWaitTimeViewModel = WaitTimeViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new model refreshes every
            // view; with a null model the values stay false or null.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 283 that setVariable accepts.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, exists, so any other id falls through to false
        // and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeWaitTimeViewModel((com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeWaitTimeViewModel(com.talbeza.orlandoresort.controller.userinterface.pois.WaitTimeBadgeViewModel WaitTimeViewModel, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit setWaitTimeViewModel uses, so a change reported
        // for the whole model refreshes every view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1081) {
            synchronized(this) {
                    // Each property id gets its own bit, and each bit appears in exactly one mask
                    // value below. For example, 1081 sets 0x2, which only the circle badge root
                    // layout's visibility mask 0x800000003 contains.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1152) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 926) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 927) {
            synchronized(this) {
                    // 926 and 927 set 0x8 and 0x10, which keeps the recurring text separate from
                    // its visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1381) {
            synchronized(this) {
                    // 1381 to 1383 set 0x20, 0x40 and 0x100, the bits for the minute number text,
                    // the minute text and the virtual-line minute text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1382) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1153) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1383) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1154) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1085) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1090) {
            synchronized(this) {
                    // 1090 sets 0x800, the bit for the uncolored closed badge background; 1083
                    // below sets 0x1000 for the colored one, so the two backgrounds refresh
                    // independently.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 1083) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 218) {
            synchronized(this) {
                    // Ids 217, 218, 219 and 223 set 0x100000, 0x2000, 0x40000 and 0x400000. These
                    // are the bits for the close capacity, close, closed temporary weather and
                    // coming soon texts.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1089) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1380) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1087) {
            synchronized(this) {
                    // 1087 and 1088 set 0x10000 and 0x20000, one visibility bit for each of the
                    // two temporary-closure texts.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 1088) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 219) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 1092) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1082) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1084) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1091) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 1086) {
            synchronized(this) {
                    // 1086 sets 0x2000000, which only the closed no-wait text's visibility reads;
                    // that view has no text binding here.
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 1133) {
            synchronized(this) {
                    // Bits 0x4000000 through 0x400000000 cover the show-time views: the layout,
                    // the gray and blue backgrounds, the starts and opens texts with their
                    // visibilities, the start time and the am/pm text.
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 1132) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 1131) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 1170) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 1135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 1144) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 1134) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 1147) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 1142) {
            synchronized(this) {
                    // 0x400000000 is the highest property bit; the next bit, 0x800000000, belongs
                    // to invalidateAll, so property bits must stay clear of it.
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        // An id that is not listed leaves the flags unchanged and returns false, so no rebind is
        // requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once, so every getter in this pass is called on the same object
        // even if setWaitTimeViewModel runs meanwhile.
        WaitTimeBadgeViewModel waitTimeViewModel = mWaitTimeViewModel;
        // These defaults of false and null reach the views when the model is null. A value left at
        // its default because its mask did not match is never written, since the view update is
        // skipped by the same mask.
        boolean waitTimeViewModelShowClosedText = false;
        String waitTimeViewModelWaitTimeMinText = null;
        String waitTimeViewModelWaitTimeMinNumText = null;
        boolean waitTimeViewModelShowShowTimeStartsText = false;
        String waitTimeViewModelShowTimeAmPmText = null;
        String waitTimeViewModelComingSoonText = null;
        String waitTimeViewModelRecurringText = null;
        boolean waitTimeViewModelShowWaitTimeMinWaitVirtualLineText = false;
        String waitTimeViewModelCloseCapacityText = null;
        String waitTimeViewModelClosedTemporaryWeatherText = null;
        boolean waitTimeViewModelRecurringTextVisibility = false;
        boolean virtualLineVisible = false;
        boolean showTimeAmPmTextVisible = false;
        String waitTimeViewModelShowTimeStartsTimeText = null;
        boolean waitTimeViewModelShowClosedComingSoonText = false;
        boolean waitTimeViewModelShowClosedVirtualLineText = false;
        String waitTimeViewModelCloseText = null;
        boolean waitTimeViewModelShowShowTimeBackgroundGray = false;
        boolean waitTimeViewModelShowWaitTimeMinWaitText = false;
        boolean waitTimeViewModelShowClosedTemporaryWeatherText = false;
        String waitTimeViewModelWaitTimeDelayedText = null;
        boolean waitTimeViewModelShowShowTimeBackgroundBlue = false;
        boolean waitTimeViewModelShowClosedNoWaitText = false;
        boolean waitTimeViewModelShowWaitTimeLayout = false;
        boolean waitTimeViewModelShowClosedWeatherText = false;
        boolean waitTimeViewModelShowClosedUnColoredBadgeBackground = false;
        boolean waitTimeViewModelShowClosedTemporaryText = false;
        boolean waitTimeViewModelShowClosedCapacityText = false;
        String waitTimeViewModelShowTimeOpensText = null;
        boolean waitTimeViewModelShowShowTimeLayout = false;
        boolean waitTimeViewModelShowClosedLayout = false;
        String waitTimeViewModelWaitTimeMinWaitVirtualLineText = null;
        boolean waitTimeViewModelShowClosedColoredBadgeBackground = false;
        boolean waitTimeViewModelShowShowTimeOpensText = false;
        String waitTimeViewModelStartText = null;
        boolean waitTimeViewModelShowCircleBadgeRootLayout = false;

        // The 36 low bits cover every flag this class sets, so this test only skips the reads when
        // nothing is dirty.
        if ((dirtyFlags & 0xfffffffffL) != 0) {
            // Worked example: a change to field 1089 sets 0x4000. 0x4000 AND 0x800004001 is
            // nonzero, so isShowClosedText is read here and closedText's visibility is set below,
            // while masks without 0x4000 skip their getters.
            if ((dirtyFlags & 0x800004001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedText = waitTimeViewModel.isShowClosedText();
            }
            if ((dirtyFlags & 0x800000041L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelWaitTimeMinText = waitTimeViewModel.getWaitTimeMinText();
            }
            if ((dirtyFlags & 0x800000021L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelWaitTimeMinNumText = waitTimeViewModel.getWaitTimeMinNumText();
            }
            if ((dirtyFlags & 0x840000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowShowTimeStartsText = waitTimeViewModel.isShowShowTimeStartsText();
            }
            // Masks read as three parts. 0xc00000001 is 0x800000000 for invalidateAll, plus
            // 0x400000000 for the am/pm text, plus 0x1 for the model.
            if ((dirtyFlags & 0xc00000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowTimeAmPmText = waitTimeViewModel.getShowTimeAmPmText();
            }
            if ((dirtyFlags & 0x800400001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelComingSoonText = waitTimeViewModel.getComingSoonText();
            }
            if ((dirtyFlags & 0x800000009L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelRecurringText = waitTimeViewModel.getRecurringText();
            }
            if ((dirtyFlags & 0x800000201L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowWaitTimeMinWaitVirtualLineText = waitTimeViewModel.isShowWaitTimeMinWaitVirtualLineText();
            }
            if ((dirtyFlags & 0x800100001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelCloseCapacityText = waitTimeViewModel.getCloseCapacityText();
            }
            if ((dirtyFlags & 0x800040001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelClosedTemporaryWeatherText = waitTimeViewModel.getClosedTemporaryWeatherText();
            }
            if ((dirtyFlags & 0x800000011L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelRecurringTextVisibility = waitTimeViewModel.getRecurringTextVisibility();
            }
            // This pair has no property bit of its own, so it is recomputed only for a new model,
            // a whole-model change or invalidateAll. With a null model, virtualLineVisible stays
            // false and the am/pm text is made visible.
            if ((dirtyFlags & 0x800000001L) != 0) {
                if (waitTimeViewModel != null) {
                    virtualLineVisible = waitTimeViewModel.displayShowVirtualLineText();
                }
                // the am/pm text is shown only while the virtual line text is hidden
                showTimeAmPmTextVisible = !virtualLineVisible;
            }
            if ((dirtyFlags & 0xa00000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowTimeStartsTimeText = waitTimeViewModel.getShowTimeStartsTimeText();
            }
            if ((dirtyFlags & 0x800800001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedComingSoonText = waitTimeViewModel.isShowClosedComingSoonText();
            }
            if ((dirtyFlags & 0x801000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedVirtualLineText = waitTimeViewModel.isShowClosedVirtualLineText();
            }
            if ((dirtyFlags & 0x800002001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelCloseText = waitTimeViewModel.getCloseText();
            }
            // The gray and blue show-time backgrounds use separate bits, 0x8000000 and 0x10000000,
            // so one can change without re-reading the other.
            if ((dirtyFlags & 0x808000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowShowTimeBackgroundGray = waitTimeViewModel.isShowShowTimeBackgroundGray();
            }
            if ((dirtyFlags & 0x800000081L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowWaitTimeMinWaitText = waitTimeViewModel.isShowWaitTimeMinWaitText();
            }
            if ((dirtyFlags & 0x800020001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedTemporaryWeatherText = waitTimeViewModel.isShowClosedTemporaryWeatherText();
            }
            // The delayed text read here feeds two views below.
            if ((dirtyFlags & 0x800008001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelWaitTimeDelayedText = waitTimeViewModel.getWaitTimeDelayedText();
            }
            if ((dirtyFlags & 0x810000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowShowTimeBackgroundBlue = waitTimeViewModel.isShowShowTimeBackgroundBlue();
            }
            if ((dirtyFlags & 0x802000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedNoWaitText = waitTimeViewModel.isShowClosedNoWaitText();
            }
            if ((dirtyFlags & 0x800000005L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowWaitTimeLayout = waitTimeViewModel.isShowWaitTimeLayout();
            }
            if ((dirtyFlags & 0x800080001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedWeatherText = waitTimeViewModel.isShowClosedWeatherText();
            }
            if ((dirtyFlags & 0x800000801L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedUnColoredBadgeBackground = waitTimeViewModel.isShowClosedUnColoredBadgeBackground();
            }
            if ((dirtyFlags & 0x800010001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedTemporaryText = waitTimeViewModel.isShowClosedTemporaryText();
            }
            // 0x200000 comes from field 1082 and drives the closed capacity text's visibility; its
            // text uses 0x100000 from field 217.
            if ((dirtyFlags & 0x800200001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedCapacityText = waitTimeViewModel.isShowClosedCapacityText();
            }
            if ((dirtyFlags & 0x880000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowTimeOpensText = waitTimeViewModel.getShowTimeOpensText();
            }
            if ((dirtyFlags & 0x804000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowShowTimeLayout = waitTimeViewModel.isShowShowTimeLayout();
            }
            if ((dirtyFlags & 0x800000401L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedLayout = waitTimeViewModel.isShowClosedLayout();
            }
            if ((dirtyFlags & 0x800000101L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelWaitTimeMinWaitVirtualLineText = waitTimeViewModel.getWaitTimeMinWaitVirtualLineText();
            }
            if ((dirtyFlags & 0x800001001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowClosedColoredBadgeBackground = waitTimeViewModel.isShowClosedColoredBadgeBackground();
            }
            // 0x900000001 carries 0x100000000, the bit for the show-time opens visibility, while
            // its text uses 0x80000000 in the 0x880000001 branch above.
            if ((dirtyFlags & 0x900000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowShowTimeOpensText = waitTimeViewModel.isShowShowTimeOpensText();
            }
            if ((dirtyFlags & 0x820000001L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelStartText = waitTimeViewModel.getStartText();
            }
            // Field 1081 maps to 0x2, so a change to it alone calls only this getter.
            if ((dirtyFlags & 0x800000003L) != 0 && waitTimeViewModel != null) {
                waitTimeViewModelShowCircleBadgeRootLayout = waitTimeViewModel.isShowCircleBadgeRootLayout();
            }
        }

        // Second phase: each view update repeats its getter's mask, so a view is written only when
        // its value was read in the first phase.
        if ((dirtyFlags & 0x800100001L) != 0) {
            TextViewBindingAdapter.setText(this.closedCapacityText, waitTimeViewModelCloseCapacityText);
        }
        if ((dirtyFlags & 0x800200001L) != 0) {
            // Text and visibility of one view are written under separate masks, so a change to one
            // leaves the other untouched.
            ViewExtensions.setVisible(this.closedCapacityText, waitTimeViewModelShowClosedCapacityText);
        }
        if ((dirtyFlags & 0x800001001L) != 0) {
            ViewExtensions.setVisible(this.closedColoredBadgeBackground, waitTimeViewModelShowClosedColoredBadgeBackground);
        }
        if ((dirtyFlags & 0x800000401L) != 0) {
            ViewExtensions.setVisible(this.closedLayout, waitTimeViewModelShowClosedLayout);
        }
        if ((dirtyFlags & 0x800002001L) != 0) {
            TextViewBindingAdapter.setText(this.closedText, waitTimeViewModelCloseText);
        }
        if ((dirtyFlags & 0x800004001L) != 0) {
            ViewExtensions.setVisible(this.closedText, waitTimeViewModelShowClosedText);
        }
        if ((dirtyFlags & 0x800000801L) != 0) {
            ViewExtensions.setVisible(this.closedUnColoredBadgeBackground, waitTimeViewModelShowClosedUnColoredBadgeBackground);
        }
        if ((dirtyFlags & 0x800400001L) != 0) {
            TextViewBindingAdapter.setText(this.closedComingSoonText, waitTimeViewModelComingSoonText);
        }
        if ((dirtyFlags & 0x800800001L) != 0) {
            ViewExtensions.setVisible(this.closedComingSoonText, waitTimeViewModelShowClosedComingSoonText);
        }
        if ((dirtyFlags & 0x802000001L) != 0) {
            ViewExtensions.setVisible(this.closedNoWaitText, waitTimeViewModelShowClosedNoWaitText);
        }
        if ((dirtyFlags & 0x800000003L) != 0) {
            ViewExtensions.setVisible(this.circleBadgeRootLayout, waitTimeViewModelShowCircleBadgeRootLayout);
        }
        // The am/pm text and the virtual line text are toggled together from one computed flag, so
        // exactly one of them is passed true each time.
        if ((dirtyFlags & 0x800000001L) != 0) {
            ViewExtensions.setVisible(this.showTimeAmPmText, showTimeAmPmTextVisible);
            ViewExtensions.setVisible(this.virtualLineText, virtualLineVisible);
        }
        // The am/pm view's text changes on 0x400000000, apart from its visibility above.
        if ((dirtyFlags & 0xc00000001L) != 0) {
            TextViewBindingAdapter.setText(this.showTimeAmPmText, waitTimeViewModelShowTimeAmPmText);
        }
        if ((dirtyFlags & 0x810000001L) != 0) {
            ViewExtensions.setVisible(this.showTimeBackgroundBlue, waitTimeViewModelShowShowTimeBackgroundBlue);
        }
        if ((dirtyFlags & 0x808000001L) != 0) {
            ViewExtensions.setVisible(this.showTimeBackgroundGray, waitTimeViewModelShowShowTimeBackgroundGray);
        }
        if ((dirtyFlags & 0x804000001L) != 0) {
            ViewExtensions.setVisible(this.showTimeLayout, waitTimeViewModelShowShowTimeLayout);
        }
        if ((dirtyFlags & 0x880000001L) != 0) {
            TextViewBindingAdapter.setText(this.showTimeOpensText, waitTimeViewModelShowTimeOpensText);
        }
        if ((dirtyFlags & 0x900000001L) != 0) {
            ViewExtensions.setVisible(this.showTimeOpensText, waitTimeViewModelShowShowTimeOpensText);
        }
        // The start text changes on 0x20000000 from field 1170, and its visibility on 0x40000000
        // from field 1135.
        if ((dirtyFlags & 0x820000001L) != 0) {
            TextViewBindingAdapter.setText(this.showTimeStartsText, waitTimeViewModelStartText);
        }
        if ((dirtyFlags & 0x840000001L) != 0) {
            ViewExtensions.setVisible(this.showTimeStartsText, waitTimeViewModelShowShowTimeStartsText);
        }
        if ((dirtyFlags & 0xa00000001L) != 0) {
            TextViewBindingAdapter.setText(this.showTimeStartsTimeText, waitTimeViewModelShowTimeStartsTimeText);
        }
        // The delayed text bit 0x8000 sets the same string on two views in one step.
        if ((dirtyFlags & 0x800008001L) != 0) {
            TextViewBindingAdapter.setText(this.closedTemporaryText, waitTimeViewModelWaitTimeDelayedText);
            TextViewBindingAdapter.setText(this.closedTemporaryWeatherText, waitTimeViewModelWaitTimeDelayedText);
        }
        // The two temporary-closure views share their text, but 0x10000 and 0x20000 toggle their
        // visibility separately.
        if ((dirtyFlags & 0x800010001L) != 0) {
            ViewExtensions.setVisible(this.closedTemporaryText, waitTimeViewModelShowClosedTemporaryText);
        }
        if ((dirtyFlags & 0x800020001L) != 0) {
            ViewExtensions.setVisible(this.closedTemporaryWeatherText, waitTimeViewModelShowClosedTemporaryWeatherText);
        }
        if ((dirtyFlags & 0x801000001L) != 0) {
            ViewExtensions.setVisible(this.closedVirtualLineText, waitTimeViewModelShowClosedVirtualLineText);
        }
        // The wait-time layout's visibility comes from 0x4, set by field 1152.
        if ((dirtyFlags & 0x800000005L) != 0) {
            ViewExtensions.setVisible(this.waitTimeLayout, waitTimeViewModelShowWaitTimeLayout);
        }
        if ((dirtyFlags & 0x800000041L) != 0) {
            TextViewBindingAdapter.setText(this.waitTimeMinWaitText, waitTimeViewModelWaitTimeMinText);
        }
        // The minute-wait text and its virtual-line variant have four bits in all for text and
        // visibility: 0x40, 0x80, 0x100 and 0x200.
        if ((dirtyFlags & 0x800000081L) != 0) {
            ViewExtensions.setVisible(this.waitTimeMinWaitText, waitTimeViewModelShowWaitTimeMinWaitText);
        }
        if ((dirtyFlags & 0x800000101L) != 0) {
            TextViewBindingAdapter.setText(this.waitTimeMinWaitVirtualLineText, waitTimeViewModelWaitTimeMinWaitVirtualLineText);
        }
        if ((dirtyFlags & 0x800000201L) != 0) {
            ViewExtensions.setVisible(this.waitTimeMinWaitVirtualLineText, waitTimeViewModelShowWaitTimeMinWaitVirtualLineText);
        }
        if ((dirtyFlags & 0x800000021L) != 0) {
            TextViewBindingAdapter.setText(this.waitTimeMinNumText, waitTimeViewModelWaitTimeMinNumText);
        }
        if ((dirtyFlags & 0x800000009L) != 0) {
            TextViewBindingAdapter.setText(this.recurringText, waitTimeViewModelRecurringText);
        }
        if ((dirtyFlags & 0x800000011L) != 0) {
            ViewExtensions.setVisible(this.recurringText, waitTimeViewModelRecurringTextVisibility);
        }
        // The weather text view takes getClosedTemporaryWeatherText under bit 0x40000, and its
        // visibility comes from a separate bit, 0x80000, below.
        if ((dirtyFlags & 0x800040001L) != 0) {
            TextViewBindingAdapter.setText(this.closedWeatherText, waitTimeViewModelClosedTemporaryWeatherText);
        }
        if ((dirtyFlags & 0x800080001L) != 0) {
            ViewExtensions.setVisible(this.closedWeatherText, waitTimeViewModelShowClosedWeatherText);
        }
    }
}
