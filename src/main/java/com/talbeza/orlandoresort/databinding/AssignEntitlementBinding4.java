/*
 * Binds a three-field form, its labels and a confirm button to a party-member view model and to a
 * config object that supplies display strings. The setters store a variable and set a dirty bit.
 * Property-change notifications from the view model arrive through registration slot 0, and each
 * property id maps to one bit. executeBindings then copies into the views only the values whose
 * bits are set. Edits flow the other way through three inverse listeners that write each field's
 * text into the view model, and a click on the button runs the stored refresh callback.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.callback.RefreshCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel.PartyMemberViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.textview.InputFilters;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Dirty bits are laid out as follows: 0x1 means the view model was replaced or all its properties
 * changed, 0x2 is the callback, 0x4 the config, 0x8 through 0x1000 one view-model property each,
 * and 0x2000 a full invalidation. Each mask in executeBindings combines a property's bit with 0x1
 * and 0x2000.
 */
public class AssignEntitlementBinding4 extends AssignEntitlementBinding3 implements ClickListener.ClickHandler {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * all 12 views are located through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // Two-way binding: pushes the edited text back into the view model
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the view model is null the edit is dropped; the text is not kept for a later view
            // model.
            String text = TextViewBindingAdapter.getTextString(AssignEntitlementBinding4.this.firstNameField);
            PartyMemberViewModel viewModel = AssignEntitlementBinding4.this.mAssignViewModel;
            if (viewModel != null) {
                viewModel.setFirstName(text);
            }
        }
    };
    /**
     * Gives the second field the same write-back, into setLastName.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignEntitlementBinding4.this.lastNameField);
            PartyMemberViewModel viewModel = AssignEntitlementBinding4.this.mAssignViewModel;
            if (viewModel != null) {
                viewModel.setLastName(text);
            }
        }
    };
    /**
     * Reads emailField and writes into setSuffix; executeBindings fills emailField from getSuffix,
     * so both directions use the same property.
     */
    private InverseBindingListener suffixListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AssignEntitlementBinding4.this.emailField);
            PartyMemberViewModel viewModel = AssignEntitlementBinding4.this.mAssignViewModel;
            if (viewModel != null) {
                viewModel.setSuffix(text);
            }
        }
    };

    /**
     * Binding index 0, kept only so its tag can be cleared; no attribute of it is bound.
     */
    private final ScrollView mRootScrollView;
    /**
     * Created once with id 1 and attached to the confirm button; it forwards clicks to
     * handleClick.
     */
    private final View.OnClickListener mCallback;

    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll narrows it to 0x2000;
     * zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public AssignEntitlementBinding4(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree and returns the 12 views in an array indexed by their
        // binding tags; the private constructor casts each slot to its view type.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private AssignEntitlementBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the view model.
        super(bindingComponent, root, 1, (Button) bindings[11], (TextView) bindings[1], (EditText) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (EditText) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (EditText) bindings[10], (TextView) bindings[8], (TextView) bindings[9]);
        // Each view is now resolved, so the layout's binding markers are removed from the tags.
        this.confirmButton.setTag(null);
        this.titleLabel.setTag(null);
        this.firstNameField.setTag(null);
        this.firstNameLabel.setTag(null);
        this.lastNameLabel.setTag(null);
        this.lastNameField.setTag(null);
        this.emailLabel.setTag(null);
        this.messageLabel.setTag(null);
        this.emailField.setTag(null);
        this.errorLabel.setTag(null);
        this.hintLabel.setTag(null);
        mRootScrollView = (ScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        this.setRootTag(root);
        mCallback = new ClickListener(this, 1);
        // Schedules the first full bind; until a pass runs, the views show only their layout
        // defaults.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8192 is 0x2000, which every mask includes and on which the one-time setup depends,
            // so the next pass rebinds every view and reinstalls the listeners and filters.
            mDirtyFlags = 8192L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // Slot 0, the view model, is the only registered observable; any other slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((PartyMemberViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * The second argument is the property id that changed. Id 0 sets 0x1, which every view-model
     * mask includes, so every view-model value is re-read; each other known id sets one bit. For
     * example, 618 sets 0x100, and only the lastName block (mask 0x2101) runs. Unknown ids return
     * false.
     */
    private boolean onChangeViewModel(final PartyMemberViewModel partyMemberViewModel, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (localFieldId == 417) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (localFieldId == 414) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (localFieldId == 415) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (localFieldId == 1104) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (localFieldId == 621) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (localFieldId == 618) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (localFieldId == 619) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (localFieldId == 1107) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (localFieldId == 1202) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (localFieldId == 1203) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // The ids match the ones each setter passes to notifyPropertyChanged. The method returns
        // false for an id this layout does not declare, and a non-null object of the wrong type
        // fails the cast with ClassCastException.
        boolean b = true;
        if (147 == variableId) {
            this.setAssignCallback((RefreshCallback) object);
        } else if (283 == variableId) {
            this.setAssignViewModel((PartyMemberViewModel) object);
        } else if (1309 == variableId) {
            this.setTridionConfig((TridionConfig) object);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setAssignCallback(final RefreshCallback refreshCallback) {
        // Bit 0x2 feeds no binding step. handleClick reads mAssignCallback at click time, so a new
        // callback works without rebinding.
        this.mAssignCallback = refreshCallback;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setAssignViewModel(final PartyMemberViewModel partyMemberViewModel) {
        // Moves the slot-0 listener from the previous view model to this one, or drops it for
        // null, so that later property changes reach onFieldChange.
        this.updateRegistration(0, partyMemberViewModel);
        this.mAssignViewModel = partyMemberViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setTridionConfig(final TridionConfig tridionConfig) {
        // The config is not registered, so changes inside it are not observed; only calling this
        // setter again or invalidateAll refreshes the labels.
        this.mTridionConfig = tridionConfig;
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long n = 0L;
        long n2 = 0L;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            n2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        String generalOptionalVoiceOver = null;
        String generalGuestInfoLastName = null;
        String generalOptional = null;
        String walletScanAssignFirstNameInlineErrorVoiceOver = null;
        String walletScanAssignAddGuestMessage = null;
        String generalGuestInfoLastNameVoiceOver = null;
        String walletScanAssignLastNameInlineError = null;
        String generalGuestInfoFirstName = null;
        String generalGuestInfoSuffixVoiceOver = null;
        String generalGuestInfoFirstNameVoiceOver = null;
        String walletScanAssignFirstNameInlineError = null;
        String walletScanAssignLastNameInlineErrorVoiceOver = null;
        String walletGeneralDone = null;
        String generalGuestInfoSuffix = null;
        String walletScanAssignAddGuestMessageVoiceOver = null;

        int firstBackground = 0;
        boolean firstError = false;
        String firstName = null;
        int firstTextColor = 0;
        int lastTextColor = 0;
        String suffix = null;
        String lastName = null;
        int lastBackground = 0;
        int suffixBackground = 0;
        boolean lastError = false;

        // Each variable is read once so that a setter on another thread cannot switch objects
        // partway through the pass. With a null view model the defaults above stay in place (null
        // text, 0 color or background, false visibility), and those are what get applied.
        final PartyMemberViewModel mViewModel = this.mAssignViewModel;
        final TridionConfig mTridionConfig = this.mTridionConfig;
        // Each block re-reads a property only if its own bit, 0x1 or 0x2000 is set. For example,
        // if property 1104 alone changes, n2 is 0x40; 0x40 & 0x2041 is nonzero, so isFirstError is
        // read, while 0x40 & 0x2801 is zero, so getSuffix is skipped.
        if (((n2 & 0x2041L) != n) && (mViewModel != null)) {

                firstError = mViewModel.isFirstError();
        }
        if (((n2 & 0x2801L) != n) && (mViewModel != null)) {
                suffix = mViewModel.getSuffix();
        }
        if (((n2 & 0x2009L) != n) && (mViewModel != null)) {
                firstTextColor = mViewModel.getFirstTextColor();
        }
        if (((n2 & 0x2201L) != n) && (mViewModel != null)) {
                lastBackground = mViewModel.getLastBackground();
        }
        if (((n2 & 0x2401L) != n) && (mViewModel != null)) {

                lastError = mViewModel.isLastError();
        }
        if (((n2 & 0x3001L) != n) && (mViewModel != null)) {
                suffixBackground = mViewModel.getSuffixBackground();
        }
        if (((n2 & 0x2011L) != n) && (mViewModel != null)) {
                firstName = mViewModel.getFirstName();
        }
        if (((n2 & 0x2101L) != n) && (mViewModel != null)) {
                lastName = mViewModel.getLastName();
        }
        if (((n2 & 0x2021L) != n) && (mViewModel != null)) {
                firstBackground = mViewModel.getFirstBackground();
        }
        if (((n2 & 0x2081L) != n) && (mViewModel != null)) {
                lastTextColor = mViewModel.getLastTextColor();
        }
        // All fifteen strings are read together under bit 0x4 or 0x2000; a null config leaves them
        // null, which blanks the labels below.
        if ((n2 & 0x2004L) != n && mTridionConfig != null) {

            final String guestInfoLastName = mTridionConfig.getGeneralGuestInfoLastName();
            final String firstNameVoiceOver = mTridionConfig.getWalletScanAssignFirstNameInlineErrorVoiceOver();
            final String fnVoiceOver = mTridionConfig.getGeneralGuestInfoFirstNameVoiceOver();
            final String walletAddGuestMessageVoiceOver = mTridionConfig.getWalletScanAssignAddGuestMessageVoiceOver();
            final String walletAddGuestMessage = mTridionConfig.getWalletScanAssignAddGuestMessage();
            final String lastNameVoiceOver = mTridionConfig.getWalletScanAssignLastNameInlineErrorVoiceOver();
            final String lastName1 = mTridionConfig.getWalletScanAssignLastNameInlineError();
            final String scanAssignFirstNameInlineError = mTridionConfig.getWalletScanAssignFirstNameInlineError();
            // walletGDone holds the suffix voice-over, which becomes errorLabel's content
            // description.
            final String walletGDone = mTridionConfig.getGeneralGuestInfoSuffixVoiceOver();
            final String guestInfoSuffix = mTridionConfig.getGeneralGuestInfoSuffix();
            final String optionalVoiceOver = mTridionConfig.getGeneralOptionalVoiceOver();
            final String guestInfoFirstName = mTridionConfig.getGeneralGuestInfoFirstName();
            final String optional = mTridionConfig.getGeneralOptional();
            final String voiceOver = mTridionConfig.getGeneralGuestInfoLastNameVoiceOver();
            final String done = mTridionConfig.getWalletGeneralDone();

                generalGuestInfoLastName = guestInfoLastName;
                walletScanAssignFirstNameInlineErrorVoiceOver = firstNameVoiceOver;
                generalGuestInfoFirstNameVoiceOver = fnVoiceOver;
                walletScanAssignAddGuestMessageVoiceOver = walletAddGuestMessageVoiceOver;
                walletScanAssignAddGuestMessage = walletAddGuestMessage;
                walletScanAssignLastNameInlineErrorVoiceOver = lastNameVoiceOver;
                walletScanAssignLastNameInlineError = lastName1;
                walletScanAssignFirstNameInlineError = scanAssignFirstNameInlineError;
                generalGuestInfoSuffixVoiceOver = walletGDone;
                generalGuestInfoSuffix = guestInfoSuffix;
                generalOptionalVoiceOver = optionalVoiceOver;
                generalGuestInfoFirstName = guestInfoFirstName;
                generalOptional = optional;
                generalGuestInfoLastNameVoiceOver = voiceOver;
                walletGeneralDone = done;
        }

        // Content descriptions are set only when the build SDK is at least 4, while the visible
        // text is set either way. For example, firstNameLabel shows the first-name inline error
        // and reads out its voice-over string.
        if ((n2 & 0x2004L) != n) {
                if (ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.confirmButton.setContentDescription(walletGeneralDone);
                    this.titleLabel.setContentDescription(walletScanAssignAddGuestMessageVoiceOver);
                    this.firstNameLabel.setContentDescription(walletScanAssignFirstNameInlineErrorVoiceOver);
                    this.lastNameLabel.setContentDescription(generalGuestInfoFirstNameVoiceOver);
                    this.emailLabel.setContentDescription(walletScanAssignLastNameInlineErrorVoiceOver);
                    this.messageLabel.setContentDescription(generalGuestInfoLastNameVoiceOver);
                    this.errorLabel.setContentDescription(generalGuestInfoSuffixVoiceOver);
                    this.hintLabel.setContentDescription(generalOptionalVoiceOver);
                }
                TextViewBindingAdapter.setText(this.confirmButton, walletGeneralDone);
                TextViewBindingAdapter.setText(this.titleLabel, walletScanAssignAddGuestMessage);
                TextViewBindingAdapter.setText(this.firstNameLabel, walletScanAssignFirstNameInlineError);
                TextViewBindingAdapter.setText(this.lastNameLabel, generalGuestInfoFirstName);
                TextViewBindingAdapter.setText(this.emailLabel, walletScanAssignLastNameInlineError);
                TextViewBindingAdapter.setText(this.messageLabel, generalGuestInfoLastName);
                TextViewBindingAdapter.setText(this.errorLabel, generalGuestInfoSuffix);
                TextViewBindingAdapter.setText(this.hintLabel, generalOptional);
        }

        // This runs only on a full invalidation, so the click listener, input filters and watchers
        // are installed once rather than on each property change.
        if ((n2 & 0x2000L) != n) {
                this.confirmButton.setOnClickListener(mCallback);
                // Characters that may not be typed into the name fields
                final String inputFilterStr = "1234567890!#$%&*+/=?^_{|}~[];";
                InputFilters.setInputFilters(this.firstNameField, InputFilters.arr(InputFilters.excludeChars(inputFilterStr)));
                // The before, on and after callbacks are null and only the inverse listener is
                // passed, so each edit calls firstNameListener, which writes the text into the
                // view model.
                TextViewBindingAdapter.setTextWatcher(this.firstNameField, null, null, null, this.firstNameListener);
                InputFilters.setInputFilters(this.lastNameField, InputFilters.arr(InputFilters.excludeChars(inputFilterStr)));
                TextViewBindingAdapter.setTextWatcher(this.lastNameField, null, null, null, this.lastNameListener);
                InputFilters.setInputFilters(this.emailField, InputFilters.arr(InputFilters.excludeChars(inputFilterStr)));
                TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.suffixListener);
        }


        if ((n2 & 0x2011L) != n) {
            // setText returns early when the text is unchanged, so a rebind that carries the text
            // just typed does not rewrite the field.
            TextViewBindingAdapter.setText(this.firstNameField, firstName);
        }
        if ((n2 & 0x2021L) != n) {
            Bindings.setViewBackground(this.firstNameField, firstBackground);
        }
        if ((n2 & 0x2041L) != n) {
            // firstNameLabel holds the first-name inline error, so it shows only while
            // isFirstError is true.
            ViewExtensions.setVisible(this.firstNameLabel, firstError);
        }
        if ((n2 & 0x2009L) != n) {
            // lastNameLabel shows the first-name caption from the config and takes its color from
            // getFirstTextColor.
            Bindings.setTextColor(this.lastNameLabel, firstTextColor);
        }

        if ((n2 & 0x2101L) != n) {

            TextViewBindingAdapter.setText(this.lastNameField, lastName);
        }
        if ((n2 & 0x2201L) != n) {

            Bindings.setViewBackground(this.lastNameField, lastBackground);
        }
        if ((n2 & 0x2401L) != n) {
            // emailLabel holds the last-name inline error and shows only while isLastError is
            // true.
            ViewExtensions.setVisible(this.emailLabel, lastError);
        }
        if ((n2 & 0x2081L) != n) {
            // messageLabel shows the last-name caption and takes its color from getLastTextColor.
            Bindings.setTextColor(this.messageLabel, lastTextColor);
        }

        if ((n2 & 0x2801L) != n) {

            TextViewBindingAdapter.setText(this.emailField, suffix);
        }
        // Mask 0x3001 is 0x1000, 0x2000 and 0x1, so the background is refreshed for
        // suffixBackground changes, a new view model or a full invalidation.
        if ((n2 & 0x3001L) != n) {

            Bindings.setViewBackground(this.emailField, suffixBackground);
        }
    }

    @Override
    public final void handleClick(final int viewId, final View view) {
        // Both arguments are ignored. The callback is read at click time, and if it is null the
        // click does nothing.
        final RefreshCallback callback = this.mAssignCallback;
        if (callback != null) {
            callback.onRefresh();
        }
    }

    static {
        sIncludes = null;

        sViewsWithIds = null;
    }
}
