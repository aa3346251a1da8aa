/*
 * Keeps one editable row of the profile edit screen in step with an observable
 * AccountItemViewModel. setAccount, setProfileEditHandler and property-change callbacks only OR
 * bits into mDirtyFlags. executeBindings takes those bits under the lock, rereads only the getters
 * whose bits are present, and updates the matching views. Seven optional texts each set both text
 * and visibility together: a null or empty value makes the view GONE, anything else makes it
 * VISIBLE. Clicks on actionText go through handleClick to the stored AccountActionHandler,
 * together with the model's account id.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.account.AccountItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Binds an [AccountItemViewModel] to a single editable item row of the profile edit screen.
 */
public class ProfileEditItemBindingImpl extends ProfileEditItemBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // item_view_profile_edit_chevron has an id but no binding. It takes slot 10 of the 11-slot
        // array from mapBindings and does not get its tag reset below.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_profile_edit_chevron, 10);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * Attached to actionText only in a pass where bit 0x800 is set, and only invalidateAll sets
     * that bit.
     */
    private final android.view.View.OnClickListener mCallback2;

    public ProfileEditItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tag of every bound view after mapBindings has found it.
        this.containerLayout.setTag(null);
        this.hintText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.editText.setTag(null);
        this.errorText.setTag(null);
        this.actionText.setTag(null);
        this.editIcon.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because its 0x800 pass hands the listener to
        // actionText.
        this.mCallback2 = new ClickListener(this, 1);
        // runs a full binding pass to populate binding data
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x800, which every mask in executeBindings
                // contains. The next pass therefore rereads every getter and reattaches the click
                // listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    
    // update main data once data changed
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in setAccount. Other local ids report no change.
        switch (localFieldId) {
            case 0 :
                return onAccountFieldChanged((AccountItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onAccountFieldChanged(AccountItemViewModel AccountItemViewModel, int fieldId) {
        // fieldId 0 means the whole model changed and sets 0x1, which every getter mask includes.
        // Each other id maps to one bit, as the masks below show: 342 to icon 0x4, 1274 to title
        // 0x8, 10 to action 0x10, 499 to hint 0x20, 305 to caption 0x40, 306 to badge 0x80, 500 to
        // value 0x100, 307 to detail 0x200, and 308 to description 0x400. Unknown ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        else if (fieldId == 342) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 499) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == 305) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        else if (fieldId == 500) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        else if (fieldId == 307) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A change arriving mid-pass then
            // sets new bits for the next pass instead of being wiped here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionText = null;
        java.lang.String viewModelCaptionText = null;
        java.lang.String viewModelDetailText = null;
        java.lang.String viewModelActionText = null;
        java.lang.String viewModelTitleText = null;
        // Each visibility local is applied only under the same mask that assigns it, so its
        // starting value of 0 never reaches a view on its own.
        int viewModelHintVisibility = 0;
        int viewModelValueVisibility = 0;
        int viewModelDescriptionVisibility = 0;
        int viewModelCaptionVisibility = 0;
        int viewModelDetailVisibility = 0;
        int viewModelBadgeVisibility = 0;
        int viewModelIconResId = 0;
        // With viewModel null, every text stays null. All seven optional views go GONE, titleText
        // and actionText get null text, and the icon id stays 0.
        AccountItemViewModel viewModel = viewModelItem;
        java.lang.String viewModelHintText = null;
        java.lang.String viewModelBadgeText = null;
        java.lang.String viewModelValueText = null;

        // 0xffd is every bit except the handler bit 0x2, so a pass caused only by
        // setProfileEditHandler reads no getter and sets no view.
        if ((dirtyFlags & 0xffdL) != 0) {


            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleText = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconResId
                        viewModelIconResId = viewModel.getIconResId();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescriptionText()
                        viewModelDescriptionText = viewModel.getDescriptionText();
                    }


                    // TextUtils.isEmpty is true for both null and an empty string, so either one
                    // hides subtitleText. A string holding only a space still counts as non-empty
                    // and stays VISIBLE.
                    boolean viewModelDescriptionTextEmpty = TextUtils.isEmpty(viewModelDescriptionText);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelDescriptionTextEmpty) {
                            // Records the chosen branch in the local copy of the flags only;
                            // mDirtyFlags is not changed by it.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.getDescriptionText()) ? View.GONE : View.VISIBLE
                    viewModelDescriptionVisibility = viewModelDescriptionTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getValueText()
                        viewModelValueText = viewModel.getValueText();
                    }


                    // The value text follows the same rule: null or empty sets valueText to GONE.
                    boolean viewModelValueTextEmpty = TextUtils.isEmpty(viewModelValueText);
                if((dirtyFlags & 0x901L) != 0) {
                    if(viewModelValueTextEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.getValueText()) ? View.GONE : View.VISIBLE
                    viewModelValueVisibility = viewModelValueTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDetailText()
                        viewModelDetailText = viewModel.getDetailText();
                    }


                    boolean viewModelDetailTextEmpty = TextUtils.isEmpty(viewModelDetailText);
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelDetailTextEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.getDetailText()) ? View.GONE : View.VISIBLE
                    viewModelDetailVisibility = viewModelDetailTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHintText()
                        viewModelHintText = viewModel.getHintText();
                    }


                    boolean viewModelHintTextEmpty = TextUtils.isEmpty(viewModelHintText);
                if((dirtyFlags & 0x821L) != 0) {
                    if(viewModelHintTextEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.getHintText()) ? View.GONE : View.VISIBLE
                    viewModelHintVisibility = viewModelHintTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCaptionText()
                        viewModelCaptionText = viewModel.getCaptionText();
                    }


                    boolean viewModelCaptionTextEmpty = TextUtils.isEmpty(viewModelCaptionText);
                if((dirtyFlags & 0x841L) != 0) {
                    if(viewModelCaptionTextEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.getCaptionText()) ? View.GONE : View.VISIBLE
                    viewModelCaptionVisibility = viewModelCaptionTextEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBadgeText()
                        viewModelBadgeText = viewModel.getBadgeText();
                    }


                    // The badge text ends up in errorText, which is hidden when the text is empty.
                    boolean viewModelBadgeTextEmpty = TextUtils.isEmpty(viewModelBadgeText);
                if((dirtyFlags & 0x881L) != 0) {
                    if(viewModelBadgeTextEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.getBadgeText()) ? View.GONE : View.VISIBLE
                    viewModelBadgeVisibility = viewModelBadgeTextEmpty ? View.GONE : View.VISIBLE;
            }
            // The action text has no visibility rule. actionText keeps whatever visibility it
            // already has, and only its text changes.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActionText()
                        viewModelActionText = viewModel.getActionText();
                    }
            }
        }

        // Text and visibility are set under one mask, so a row's text and its shown or hidden
        // state always come from the same pass.
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelHintText);
            this.hintText.setVisibility(viewModelHintVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelValueText);
            this.valueText.setVisibility(viewModelValueVisibility);
        }
        // The description is shown in subtitleText; further down, the caption goes to labelText
        // and the detail to editText.
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescriptionText);
            this.subtitleText.setVisibility(viewModelDescriptionVisibility);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelCaptionText);
            this.labelText.setVisibility(viewModelCaptionVisibility);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelDetailText);
            this.editText.setVisibility(viewModelDetailVisibility);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, viewModelBadgeText);
            this.errorText.setVisibility(viewModelBadgeVisibility);
        }
        // This runs only on full passes from invalidateAll, not on ordinary property updates.
        if ((dirtyFlags & 0x800L) != 0) {
            this.actionText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, viewModelActionText);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The icon id passes to Bindings.setSrc unchanged, including 0 when viewModel is null.
            Bindings.setSrc(this.editIcon, viewModelIconResId);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // event != null
        boolean eventJavaLangObjectNull = false;
        // event
        AccountItemViewModel.AccountActionHandler event = handler;
        // viewModel
        AccountItemViewModel viewModel = viewModelItem;

        // handler and model are both read at click time, so a handler set after the last pass is
        // still used. The handler is called only when both are non-null.
        eventJavaLangObjectNull = (event) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (eventJavaLangObjectNull) {
            if (viewModelJavaLangObjectNull) {
                // Hands over getAccountId rather than the model itself.
                event.onAccountSelected(viewModel.getAccountId());
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 147 and 283 are the only accepted variable ids. Anything else returns false and changes
        // nothing.
        if (147 == variableId) {
            setProfileEditHandler((AccountItemViewModel.AccountActionHandler) variable);
        }
        else if (283 == variableId) {
            setAccount((AccountItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileEditHandler(AccountItemViewModel.AccountActionHandler ProfileEditHandler) {
        this.handler = ProfileEditHandler;
        synchronized(this) {
            // 0x2 is outside every refresh mask, so the rebind this triggers updates no view. The
            // click path reads handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setAccount(AccountItemViewModel Account) {
        // Moves the slot-0 observation from the previous model to this one, so only the current
        // model's property changes set bits.
        updateRegistration(0, Account);
        this.viewModelItem = Account;
        synchronized(this) {
            // Bit 0x1 sits in every getter mask, so the next pass rereads all nine getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
