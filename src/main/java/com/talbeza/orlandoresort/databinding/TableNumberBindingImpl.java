/*
 * Fills a table-number form from a TableNumberModel3. The model supplies the title, subtitle,
 * hint, input, error and submit texts, plus colors, tints and the enabled state chosen from two of
 * its booleans. Edits in the number field flow back into the model through an inverse binding
 * listener. Clicks on four views go through handleClick to whichever TableNumberModeActions is
 * current. executeBindings snapshots the dirty bits, calls only the getters whose masks match, and
 * writes only the matching views. Every mask pairs one property bit with 0x1 and 0x400, so a new
 * model or a full rebind refreshes every view.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberModeActions;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberModel3;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;

/**
 * Binds a TableNumberModel3 to the table-number form and sends four clicks to a
 * TableNumberModeActions listener. Pending work is kept as bits in mDirtyFlags. Each model
 * property owns one bit, 0x1 stands for the whole model, and 0x400 forces every view to be
 * rebound.
 */
public class TableNumberBindingImpl extends TableNumbersBinding4 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id and placed in slots 10 to 14
        // of the 15 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.table_number_icon, 10);
        sViewsWithIds.put(R.id.table_number_divider, 11);
        sViewsWithIds.put(R.id.table_number_alt_options, 12);
        sViewsWithIds.put(R.id.table_number_alt_options_container, 13);
        sViewsWithIds.put(R.id.table_number_alt_options_divider, 14);
    }
    /**
     * Pushes typed text back into the model. It reads the EditText's current text as a string and
     * passes it to updateTableNumber, and does nothing while no model is set. It is attached once,
     * in the full-rebind pass.
     */
    private InverseBindingListener mTableNumberAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tableNumberModel.number
            //         is tableNumberModel.updateTableNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(numberInput);
            // tableNumberModel
            TableNumberModel3 tableNumberModel = TableNumberBindingImpl.this.mTableNumberModel;
            // tableNumberModel != null
            boolean tableNumberModelJavaLangObjectNull = false;

            tableNumberModelJavaLangObjectNull = (tableNumberModel) != (null);
            if (tableNumberModelJavaLangObjectNull) {
                tableNumberModel.updateTableNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Every bit is set until the constructor's invalidateAll call replaces the value with 0x400.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView7;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public TableNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TableNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (CardView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (View) bindings[14]
            , (TextView) bindings[4]
            , (View) bindings[11]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[10]
            , (UPRRoundedCornerButton) bindings[3]
            );
        // Only views that carry bindings have their tags cleared; the id-only views in slots 10 to
        // 14 keep theirs.
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.backIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.hintText.setTag(null);
        this.numberInput.setTag(null);
        this.errorText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        // Queues the first full pass, which attaches the listeners and text watcher and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 alone is enough because every read and write mask in executeBindings
                // includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 147 sets the listener and id 283 sets the model; any other id returns false, and a
        // value of the wrong type fails at the cast.
        if (147 == variableId) {
            setTableNumberListener((TableNumberModeActions) variable);
        }
        else if (283 == variableId) {
            setTableNumberModel((TableNumberModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableNumberListener(@Nullable TableNumberModeActions TableNumberListener) {
        // The listener is not observed, and its bit 0x2 is in none of the masks in
        // executeBindings. handleClick reads this field at click time, so a new listener takes
        // effect without any view being rewritten.
        this.mTableNumberListener = TableNumberListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setTableNumberModel(@Nullable TableNumberModel3 TableNumberModel3) {
        // Observes the new model under local field 0, so its property notices reach onFieldChange
        // with that local id.
        updateRegistration(0, TableNumberModel3);
        this.mTableNumberModel = TableNumberModel3;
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
                return onChangeTableNumberModel((TableNumberModel3) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableNumberModel(TableNumberModel3 TableNumberModel3, int fieldId) {
        // Each reported property id gets its own bit, and field id 0 dirties the whole model.
        // Example: a notice with id 692 sets 0x10, which only the 0x411 tests match. The next pass
        // then rereads isCtaEnabled and updates the submit button's tint, enabled state and text
        // color, but no text. Unknown ids return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1218) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1219) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 692) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1217) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 901) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1221) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1220) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set by a change that
            // arrives during this pass stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // tableNumberModel
        TableNumberModel3 tableNumberModel = this.mTableNumberModel;
        // tableNumberModel.alternateToolbarEnabled
        boolean tableNumberModelAlternateToolbarEnabled = false;
        // tableNumberModel.alternateToolbarEnabled ? @color/primary : @color/text_black
        int tableNumberModelAlternateToolbarEnabledColorPrimaryColorTextBlack = 0;
        // tableNumberModel.btnContinueEnabled ? @color/primary : @color/gray
        int tableNumberModelBtnContinueEnabledColorPrimaryColorGray = 0;
        // tableNumberModel.btnContinueEnabled
        boolean tableNumberModelBtnContinueEnabled = false;
        // tableNumberModel.alternateToolbarText
        java.lang.String tableNumberModelAlternateToolbarText = null;
        // tableNumberModel.alternateToolbarEnabled ? @color/text_primary : @color/text_black
        int tableNumberModelAlternateToolbarEnabledColorTextPrimaryColorTextBlack = 0;
        // tableNumberModel.emptyNumberErrorText
        java.lang.String tableNumberModelEmptyNumberErrorText = null;
        // tableNumberModel.number
        java.lang.String tableNumberModelNumber = null;
        // tableNumberModel.alternateToolbarEnabled ? @color/white : @color/gray
        int tableNumberModelAlternateToolbarEnabledColorWhiteColorGray = 0;
        // tableNumberModel.btnContinueText
        java.lang.String tableNumberModelBtnContinueText = null;
        // tableNumberModel.alternateToolbarTitle
        java.lang.String tableNumberModelAlternateToolbarTitle = null;
        // tableNumberModel.btnContinueEnabled ? @color/text_white : @color/text_black
        int tableNumberModelBtnContinueEnabledColorTextWhiteColorTextBlack = 0;
        // tableNumberModel.numberHint
        java.lang.String tableNumberModelNumberHint = null;


        // 0x7fd covers 0x400 and every model bit but not the listener bit 0x2, so a listener
        // change on its own reads nothing from the model.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Each read block below uses exactly the same mask as the write block that consumes
            // its local, so a local is filled whenever it is written to a view.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.number
                        tableNumberModelNumber = tableNumberModel.getTableNumber();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.alternateToolbarText
                        tableNumberModelAlternateToolbarText = tableNumberModel.getTableTagCta();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.alternateToolbarTitle
                        tableNumberModelAlternateToolbarTitle = tableNumberModel.getQrCodeCta();
                    }
            }
            // The two colors are resolved from the submit button's resources even when the model
            // is null. In that case the enabled flag stays false, so the button gets gray and
            // text_black.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.btnContinueEnabled
                        tableNumberModelBtnContinueEnabled = tableNumberModel.isCtaEnabled();
                    }
                // These higher bits go only into the local copy and record which color branch was
                // chosen; mDirtyFlags is not touched.
                if((dirtyFlags & 0x411L) != 0) {
                    if(tableNumberModelBtnContinueEnabled) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read tableNumberModel.btnContinueEnabled ? @color/primary : @color/gray
                    tableNumberModelBtnContinueEnabledColorPrimaryColorGray = ((tableNumberModelBtnContinueEnabled) ? (ViewDataBinding.getColorFromResource(submitButton, R.color.primary)) : (ViewDataBinding.getColorFromResource(submitButton, R.color.gray)));
                    // read tableNumberModel.btnContinueEnabled ? @color/text_white : @color/text_black
                    tableNumberModelBtnContinueEnabledColorTextWhiteColorTextBlack = ((tableNumberModelBtnContinueEnabled) ? (ViewDataBinding.getColorFromResource(submitButton, R.color.text_white)) : (ViewDataBinding.getColorFromResource(submitButton, R.color.text_black)));
            }
            // Example: with isQrScanReady true, the back icon is tinted primary, the subtitle uses
            // text_primary, and the slot-7 container gets a white background and becomes
            // clickable. With false, or with no model, they get text_black, text_black and gray,
            // and the container is not clickable.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.alternateToolbarEnabled
                        tableNumberModelAlternateToolbarEnabled = tableNumberModel.isQrScanReady();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(tableNumberModelAlternateToolbarEnabled) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read tableNumberModel.alternateToolbarEnabled ? @color/primary : @color/text_black
                    tableNumberModelAlternateToolbarEnabledColorPrimaryColorTextBlack = ((tableNumberModelAlternateToolbarEnabled) ? (ViewDataBinding.getColorFromResource(backIcon, R.color.primary)) : (ViewDataBinding.getColorFromResource(backIcon, R.color.text_black)));
                    // read tableNumberModel.alternateToolbarEnabled ? @color/text_primary : @color/text_black
                    tableNumberModelAlternateToolbarEnabledColorTextPrimaryColorTextBlack = ((tableNumberModelAlternateToolbarEnabled) ? (ViewDataBinding.getColorFromResource(subtitleText, R.color.text_primary)) : (ViewDataBinding.getColorFromResource(subtitleText, R.color.text_black)));
                    // read tableNumberModel.alternateToolbarEnabled ? @color/white : @color/gray
                    tableNumberModelAlternateToolbarEnabledColorWhiteColorGray = ((tableNumberModelAlternateToolbarEnabled) ? (ViewDataBinding.getColorFromResource(mboundView7, R.color.white)) : (ViewDataBinding.getColorFromResource(mboundView7, R.color.gray)));
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.btnContinueText
                        tableNumberModelBtnContinueText = tableNumberModel.getTableNumberCta();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.emptyNumberErrorText
                        tableNumberModelEmptyNumberErrorText = tableNumberModel.getAltOptionsTitle();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (tableNumberModel != null) {
                        // read tableNumberModel.numberHint
                        tableNumberModelNumberHint = tableNumberModel.getTableNumberHeader();
                    }
            }
        }
        // Listeners and the text watcher are attached only on a full rebind. They read the model
        // and listener fields when they fire, so later passes do not need to attach them again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.closeIcon.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.numberInput, null, null, null, mTableNumberAndroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback1);
        }
        // The remaining blocks each write one group of views, and they fire only when that
        // property's bit, 0x1 or 0x400 is present.
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, tableNumberModelAlternateToolbarTitle);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // Image and background tint lists need API 21. On older builds the tint is skipped,
            // while the text color and other updates in the block still run.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.backIcon.setImageTintList(Converters.convertColorToColorStateList(tableNumberModelAlternateToolbarEnabledColorPrimaryColorTextBlack));
            }
            this.subtitleText.setTextColor(tableNumberModelAlternateToolbarEnabledColorTextPrimaryColorTextBlack);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(tableNumberModelAlternateToolbarEnabledColorWhiteColorGray));
            // Sets mCallback4 on the container and makes it clickable only while isQrScanReady is
            // true.
            ViewBindingAdapter.setOnClick(this.mboundView7, mCallback4, tableNumberModelAlternateToolbarEnabled);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, tableNumberModelAlternateToolbarText);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, tableNumberModelNumberHint);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // Runs when the number property or the whole model changes; with a null model the
            // field receives null text.
            TextViewBindingAdapter.setText(this.numberInput, tableNumberModelNumber);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            TextViewBindingAdapter.setText(this.errorText, tableNumberModelEmptyNumberErrorText);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.submitButton.setBackgroundTintList(Converters.convertColorToColorStateList(tableNumberModelBtnContinueEnabledColorPrimaryColorGray));
            }
            // The enabled state follows isCtaEnabled, so the button is disabled whenever no model
            // is set.
            this.submitButton.setEnabled(tableNumberModelBtnContinueEnabled);
            this.submitButton.setTextColor(tableNumberModelBtnContinueEnabledColorTextWhiteColorTextBlack);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, tableNumberModelBtnContinueText);
        }
    }

    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // Each case reads the listener once and ignores the click while none is set. An id outside
        // 1 to 4 matches no case and does nothing.
        switch(callbackId) {
            case 1: {
                // tableNumberListener
                TableNumberModeActions tableNumberListener = this.mTableNumberListener;
                if (tableNumberListener != null) {
                    tableNumberListener.onInputTableNumberClicked();
                }
                break;
            }
            case 2: {
                // tableNumberListener
                TableNumberModeActions tableNumberListener = this.mTableNumberListener;
                if (tableNumberListener != null) {
                    tableNumberListener.onPickupClicked();
                }
                break;
            }
            case 3: {
                // tableNumberListener
                TableNumberModeActions tableNumberListener = this.mTableNumberListener;
                if (tableNumberListener != null) {
                    tableNumberListener.onPickupClicked();
                }
                break;
            }
            case 4: {
                // tableNumberListener
                TableNumberModeActions tableNumberListener = this.mTableNumberListener;
                if (tableNumberListener != null) {
                    tableNumberListener.onTableDeliveryClicked();
                }
                break;
            }
        }
    }
}
