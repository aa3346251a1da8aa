/*
 * Binds a day item and a loading model onto a row of text views, a radio button and three linear
 * layouts, and forwards two kinds of click to a date-selection listener. Setters and
 * property-change callbacks only set bits in a shared dirty-flag mask under the binding's lock and
 * request a rebind. executeBindings later takes and clears that mask, reads only the item or
 * loading properties whose bits are set, and pushes them into the matching views. Bit 0x8000, set
 * by invalidateAll, is part of every mask, so the first pass after construction writes every view
 * and wires the click listeners. Clicks come back through handleClick, which reads the listener
 * and item fields at click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the click-handler interface so the two click listeners built in the constructor can
 * call back into handleClick with their source ids 1 and 2.
 */
public class AddOnDateTimeBinding extends AddOnDateTimeItemBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    /**
     * No included layouts are mapped, so mapBindings only fills slots for views inside this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null because no view here is found by id alone; every slot comes from a tagged view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 6, shown or hidden by the item's adultVisible flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 9, shown or hidden by the item's childVisible flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Attached to linkText; its clicks reach handleClick as source 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Attached to the root through setOnClick; its clicks reach handleClick as source 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AddOnDateTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views of the inflated layout into a 12-slot array; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AddOnDateTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching ids 0 (item) and 1 (loading model)
        // passed to updateRegistration; the cast order must match the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.talbeza.orlandoresort.view.textview.ClickableTextView) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to place views in slots, so the views
        // carry no layout tag afterwards.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.linkText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[6];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[9];
        this.mboundView2.setTag(null);
        this.radioButton.setTag(null);
        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);
        this.detailThree.setTag(null);
        this.detailFour.setTag(null);
        this.optionsContainer.setTag(null);
        // Ties this binding to the root view so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Must come after the callbacks are assigned, because the first pass attaches mCallback1
        // and mCallback2 to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask: 0x8000 alone is enough because every mask
                // tested in executeBindings contains it, so each view is rewritten.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for the listener that no view reads, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare, so callers can tell the variable was ignored; a value of the wrong type fails
        // at the cast.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateSelectionView) variable);
        }
        else if (283 == variableId) {
            setItem((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem) variable);
        }
        else if (667 == variableId) {
            setLoadingModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateSelectionView Listener) {
        // Only stored and flagged: bit 0x4 appears in no mask in executeBindings, so a new
        // listener changes no view, and handleClick picks it up at the next click.
        this.dateHandler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem Item) {
        // Moves property observation from the previous item to the new one under slot 0, so
        // changes on the new item arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        // The item is kept in timeHandler; both executeBindings and handleClick read it from
        // there.
        this.timeHandler = Item;
        synchronized(this) {
            // Bit 0x1 belongs to every item mask, so replacing the item re-reads all item
            // properties on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setLoadingModel(@Nullable com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel LoadingModel) {
        // Observes the new loading model under slot 1, which onFieldChange sends to
        // onChangeLoadingModel.
        updateRegistration(1, LoadingModel);
        this.commonHandler = LoadingModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }

    /**
     * Called for property changes on an observed object; localFieldId is the slot given to
     * updateRegistration, and a true return means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem) object, fieldId);
            case 1 :
                return onChangeLoadingModel((com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own dirty bit so the next pass reads only that property;
     * fieldId 0 sets 0x1, the same bit as replacing the whole item. For example, a change with
     * fieldId 1159 sets 0x20, and only mask 0x8021 then matches, so tcmIdPrimary is read and
     * detailFour is updated.
     */
    private boolean onChangeItem(com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1159) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1158) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1039) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1070) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1080) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // Property ids the layout does not use return false, so no rebind is scheduled for them.
        return false;
    }
    private boolean onChangeLoadingModel(com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel LoadingModel, int fieldId) {
        // fieldId 0 marks the whole model with 0x2; fieldId 666 sets 0x4000, and both bits lie in
        // mask 0xc002, which re-reads loading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 666) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemSpan = 0;
        java.lang.String tcmIdSecondary = null;
        java.lang.String adultPriceText = null;
        java.lang.String adultPriceLabel = null;
        boolean selected = false;
        java.lang.String childPriceText = null;
        java.lang.String tcmIdPrimary = null;
        java.lang.String dateLabel = null;
        boolean seasonalExtrasAvailable = false;
        boolean adultVisible = false;
        boolean selectable = false;
        // Fields are copied into locals once, so the whole pass works on one item and one loading
        // model even if a setter runs meanwhile.
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem timeHandler = this.timeHandler;
        boolean childVisible = false;
        java.lang.String childPriceLabel = null;
        com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel loadingModel = this.commonHandler;
        boolean loading = false;

            // 0xbff9 is the union of the item masks and leaves out 0x2, 0x4 and 0x4000, so a
            // change that touches only the listener or the loading model skips all item reads.
            if ((dirtyFlags & 0xbff9L) != 0) {
                if ((dirtyFlags & 0x8041L) != 0) {
                    // With a null item each value keeps its default (null text, false, zero), and
                    // those defaults are written into the views below.
                    if (timeHandler != null) {
                        // read item.tcmIdSecondary
                        tcmIdSecondary = timeHandler.getTcmIdSecondary();
                    }
                }
                // Example: a change with fieldId 41 sets 0x400, which matches 0x8401, so
                // adultPriceText is re-read and titleText is updated without touching the other
                // views.
                if ((dirtyFlags & 0x8401L) != 0) {
                    if (timeHandler != null) {
                        // read item.adultPriceText
                        adultPriceText = timeHandler.getAdultPriceText();
                    }
                }
                if ((dirtyFlags & 0x8201L) != 0) {
                    if (timeHandler != null) {
                        // read item.adultPriceLabel
                        adultPriceLabel = timeHandler.getAdultPriceLabel();
                    }
                }
                if ((dirtyFlags & 0x8081L) != 0) {
                    if (timeHandler != null) {
                        // read item.selected
                        selected = timeHandler.isSelected();
                    }
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                    if (timeHandler != null) {
                        // read item.childPriceText
                        childPriceText = timeHandler.getChildPriceText();
                    }
                }
                if ((dirtyFlags & 0x8021L) != 0) {
                    if (timeHandler != null) {
                        // read item.tcmIdPrimary
                        tcmIdPrimary = timeHandler.getTcmIdPrimary();
                    }
                }
                if ((dirtyFlags & 0x9001L) != 0) {
                    if (timeHandler != null) {
                        // read item.childPriceLabel
                        childPriceLabel = timeHandler.getChildPriceLabel();
                    }
                }
                if ((dirtyFlags & 0x8011L) != 0) {
                    if (timeHandler != null) {
                        // read item.dateLabel
                        dateLabel = timeHandler.getDateLabel();
                    }
                }
                if ((dirtyFlags & 0x8101L) != 0) {
                    if (timeHandler != null) {
                        // read item.adultVisible
                        adultVisible = timeHandler.isAdultVisible();
                    }
                }
                if ((dirtyFlags & 0x8801L) != 0) {
                    if (timeHandler != null) {
                        // read item.childVisible
                        childVisible = timeHandler.isChildVisible();
                    }
                }
                // Bit 0x8 comes from fieldId 313. The value is negated after the read, so the
                // views receive the inverse of isSelectable(); with a null item the read is
                // skipped and the result is true.
                if ((dirtyFlags & 0x8009L) != 0) {
                    if (timeHandler != null) {
                        // read item.selectable
                        selectable = timeHandler.isSelectable();
                    }

                            // read !selectable
                            selectable = !selectable;
                }
                // itemSpan and seasonalExtrasAvailable have no per-property bit of their own, so
                // they are re-read only when the whole item changes (0x1) or on a full rebind
                // (0x8000).
                if ((dirtyFlags & 0x8001L) != 0) {
                    if (timeHandler != null) {
                        // read item.itemSpan
                        itemSpan = timeHandler.getItemSpan();
                        // read item.seasonalExtrasAvailable
                        seasonalExtrasAvailable = timeHandler.isSeasonalExtrasAvailable();
                    }
                }
            }
            // Also negated: with a null loading model the value becomes true, and the root is then
            // made visible by the setVisible call below.
            if ((dirtyFlags & 0xc002L) != 0) {
                if (loadingModel != null) {
                    // read loadingModel.loading
                    loading = loadingModel.isLoading();
                }

                        // read !loading
                        loading = !loading;
            }
        // batch finished
        if ((dirtyFlags & 0x8401L) != 0) {

            // From here on each block tests the same mask as the read that produced its value, so
            // a view is written only when its source value was refreshed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adultPriceText);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, childPriceText);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            // Both text views are sized from the one itemSpan value, and the options container
            // follows seasonalExtrasAvailable.
            com.talbeza.orlandoresort.view.binding.Bindings.bindTextSize(this.subtitleText, itemSpan);
            com.talbeza.orlandoresort.view.binding.Bindings.bindTextSize(this.detailTwo, itemSpan);
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.optionsContainer, seasonalExtrasAvailable);
        }
        // Listeners and movement methods do not depend on data, so they are set only on a full
        // rebind, which the constructor triggers.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.linkText.setOnClickListener(mCallback2);
            this.detailOne.setMovementMethod(com.talbeza.orlandoresort.view.textview.LinkMovementMethod.getInstance());
            this.detailTwo.setMovementMethod(com.talbeza.orlandoresort.view.textview.LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, tcmIdSecondary);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.mboundView0.setEnabled(selectable);
            // The third argument is the clickable flag, so root clicks reach mCallback1 only while
            // the negated selectable value is true.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, mCallback1, selectable);
            this.mboundView1.setEnabled(selectable);
            this.mboundView2.setEnabled(selectable);
            this.detailThree.setEnabled(selectable);
            this.detailFour.setEnabled(selectable);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // The root's visibility follows the negated loading flag; mask 0xc002 fires for a
            // replaced model (0x2), fieldId 666 (0x4000) or a full rebind.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mboundView0, loading);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mboundView1, adultVisible);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.mboundView2, childVisible);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // Bit 0x80, set by fieldId 1039, drives the radio button's checked state.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailOne, adultPriceLabel);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTwo, childPriceLabel);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailThree, dateLabel);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailFour, tcmIdPrimary);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId, View callbackView) {
        // Despite its name, listenerIsNull is true when the needed references are non-null, and
        // only then is the callback made.
        boolean listenerIsNull = false;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DateSelectionView handler1;
        com.talbeza.orlandoresort.controller.userinterface.addons.wizard.datetime.DayItem handler2;
        switch (sourceId) {
            case 2: {
                handler1 = this.dateHandler;
                handler2 = this.timeHandler;
                // Source 2 calls getTcmIdTertiary on the item, so both the listener and the item
                // must be non-null; otherwise the click does nothing.
                listenerIsNull = ((handler1) != (null)) && ((handler2) != (null));
                if (listenerIsNull) {
                    // callback: dateHandler::onDateSelected
                    handler1.onDateSelected((handler2.getTcmIdTertiary()));
                }
                break;
            }
            case 1: {
                handler1 = this.dateHandler;
                handler2 = this.timeHandler;
                // Source 1 checks only the listener and hands it whatever item is stored at click
                // time, so a null item is passed through unchanged.
                listenerIsNull = (handler1) != (null);
                if (listenerIsNull) {
                    // callback: dateHandler::onPriceChanged
                    handler1.onPriceChanged((handler2));
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
