/*
 * Binds a guest feedback form to a GuestFeedbackViewModel and a config object in both directions.
 * executeBindings pushes model text into the four inputs and sets accessibility descriptions from
 * the config. It also toggles the footer and divider, and enables the submit button from the
 * model's valid state. Four inverse listeners, attached on a full rebind, write edited text back
 * into the model. The model and three ObservableFields are observed as local fields 0–3, and their
 * changes set dirty bits that pick which views are refreshed.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.feedback.GuestFeedbackViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.globaldesign.util.ViewExtensions;

public class GuestFeedbackFormBinding extends FeedbackBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views with ids but no bound expression take slots 9–15 of the bindings array; the bound
        // views use slots 1–8 and the root slot 0.
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_guest_feedback_sending_view, 9);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.guest_feedback_form_scrollView, 10);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_guest_feedback_rating_error, 11);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_guest_feedback_message_error, 12);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_guest_feedback_name_error, 13);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_guest_feedback_phone_error, 14);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.fragment_guest_feedback_email_error, 15);
    }
    private final ConstraintLayout mRootLayout;
    /**
     * Built once in the constructor with source id 1; its clicks arrive in handleClick.
     */
    private final View.OnClickListener mSubmitCallback;
    /**
     * Attached to emailInput only on a full rebind. Each text change is written into the model
     * through setComment, and nothing is written when no model is set.
     */
    private InverseBindingListener mEmailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited email text back to the view model
            String text = TextViewBindingAdapter.getTextString(emailInput);
            boolean dataJavaLangObjectNull = false;
            GuestFeedbackViewModel data = mViewModel;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setComment(text);
            }
        }
    };
    /**
     * Goes through the model's getMessage field; if either the model or that field is null, the
     * edit is dropped.
     */
    private InverseBindingListener mMessageListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited message text back to the view model
            String text = TextViewBindingAdapter.getTextString(messageInput);
            boolean dataVmGetUserMessageJavaLangObjectNull = false;
            boolean dataJavaLangObjectNull = false;
            GuestFeedbackViewModel data = mViewModel;
            ObservableField<String> dataVmUserMessage = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                dataVmUserMessage = data.getMessage();

                dataVmGetUserMessageJavaLangObjectNull = (dataVmUserMessage) != (null);
                if (dataVmGetUserMessageJavaLangObjectNull) {
                    // Setting the field notifies local field 3, which marks 0x8 and rebinds
                    // messageInput. TextViewBindingAdapter.setText leaves unchanged text alone, so
                    // the round trip stops there.
                    dataVmUserMessage.set(text);
                }
            }
        }
    };
    private InverseBindingListener mNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited name text back to the view model
            String text = TextViewBindingAdapter.getTextString(nameInput);
            boolean dataVmGetUserNameJavaLangObjectNull = false;
            boolean dataJavaLangObjectNull = false;
            GuestFeedbackViewModel data = mViewModel;
            ObservableField<String> dataVmUserName = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // Writing here fires local field 0 and bit 0x1, so nameInput is rebound with the
                // text it already shows.
                dataVmUserName = data.getName();

                dataVmGetUserNameJavaLangObjectNull = (dataVmUserName) != (null);
                if (dataVmGetUserNameJavaLangObjectNull) {
                    dataVmUserName.set(text);
                }
            }
        }
    };
    private InverseBindingListener mPhoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited phone text back to the view model
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            boolean dataVmGetUserPhoneJavaLangObjectNull = false;
            GuestFeedbackViewModel data = mViewModel;
            boolean dataJavaLangObjectNull = false;
            ObservableField<String> dataVmUserPhone = null;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                // phoneInput writes into the field returned by getEmail, the same field
                // executeBindings reads back into phoneInput through local field 1.
                dataVmUserPhone = data.getEmail();

                dataVmGetUserPhoneJavaLangObjectNull = (dataVmUserPhone) != (null);
                if (dataVmGetUserPhoneJavaLangObjectNull) {
                    dataVmUserPhone.set(text);
                }
            }
        }
    };

    public GuestFeedbackFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GuestFeedbackFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: 0 the getName field, 1 the getEmail field, 2
        // the view model, 3 the getMessage field.
        super(bindingComponent, root, 4
            , (EditText) bindings[7]
            , (TextView) bindings[15]
            , (Spinner) bindings[1]
            , (EditText) bindings[4]
            , (TextView) bindings[12]
            , (EditText) bindings[5]
            , (TextView) bindings[13]
            , (EditText) bindings[6]
            , (TextView) bindings[14]
            , (Spinner) bindings[3]
            , (TextView) bindings[11]
            , (View) bindings[9]
            , (Button) bindings[8]
            , (TextView) bindings[2]
            , (ScrollView) bindings[10]
            );
        this.emailInput.setTag(null);
        this.categorySpinner.setTag(null);
        this.messageInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.subjectSpinner.setTag(null);
        this.submitButton.setTag(null);
        this.footerText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // The click listener exists before invalidateAll, so the first bind can attach it to
        // submitButton.
        mSubmitCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 marks a full rebind. Every view mask in executeBindings includes it,
                // and the text watchers are attached only under it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0, 1 and 3 in executeBindings, 2 in
        // setFeedbackViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelUserPhone((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((GuestFeedbackViewModel) object, fieldId);
            case 3:
                return onChangeViewModelUserMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    // Maps property ids of the view model to dirty flags
    private boolean onChangeViewModel(GuestFeedbackViewModel viewModel, int fieldId) {
        // Id 0 (whole model) sets 0x4, which every model-derived mask includes. Ids 407, 1330, 364
        // and 408 set 0x20, 0x40, 0x80 and 0x100, each read by one mask only: loading, comment,
        // valid and sending.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 407) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 1330) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 364) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 408) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserMessage(ObservableField<String> userMessage, int fieldId) {
        // An ObservableField reports a change of its single value with id 0, so any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserName(ObservableField<String> userName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUserPhone(ObservableField<String> userPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 283 sets the view model and 1309 the config; other ids return false.
        if (283 == variableId) {
            setFeedbackViewModel((GuestFeedbackViewModel) variable);
        }
        else if (1309 == variableId) {
            setTridionConfig((TridionConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedbackViewModel(GuestFeedbackViewModel FeedbackViewModel) {
        // Swaps the observer from the old model to the new one. The three field registrations
        // follow in the next executeBindings, because bit 0x4 is in all their masks.
        updateRegistration(2, FeedbackViewModel);
        this.mViewModel = FeedbackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(TridionConfig TridionConfig) {
        // The config is not observed, so its label texts refresh only when this setter runs again
        // or on a full rebind.
        this.mTridionConfig = TridionConfig;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock keeps changes that arrive during binding for the
            // next pass.
            mDirtyFlags = 0;
        }
        String feedbackVmUserEmail = null;
        String configFeedbackUserEmailLabelVoiceOver = null;
        boolean feedbackVmIsValid = false;
        float feedbackVmSubmitAlpha = 0.0f;
        boolean feedbackVmDisclaimerVisible = false;
        GuestFeedbackViewModel data = mViewModel;
        String feedbackVmUserName = null;
        String configFeedbackTypeLabelVoiceOver = null;
        TridionConfig config = mTridionConfig;
        String feedbackVmUserMessage = null;
        String configFeedbackMessageLabelVoiceOver = null;
        String configFeedbackRatingLabelVoiceOver = null;
        String configFeedbackUserNameLabelVoiceOver = null;
        String feedbackVmUserPhone = null;
        String configFeedbackUserPhoneLabelVoiceOver = null;
        boolean feedbackVmSending = false;

        // 0x3ef is every source bit except 0x10, so a config-only change skips all model reads.
        if ((dirtyFlags & 0x3efL) != 0) {
                // Re-registering here follows the model's current field objects. Example: after a
                // name edit only 0x1 is set. 0x1 & 0x205 is non-zero, so the name is re-read,
                // while 0x1 & 0x206, 0x20c and the other masks are zero.
                if ((dirtyFlags & 0x205L) != 0) {
                    // user name, observed as local field 0
                    ObservableField<String> userNameField = ((data) != null) ? data.getName() : null;
                    updateRegistration(0, userNameField);
                    feedbackVmUserName = (userNameField != null) ? userNameField.get() : null;
                }
                // The value shown in phoneInput comes from the model's getEmail field, observed as
                // local field 1.
                if ((dirtyFlags & 0x206L) != 0) {
                    // user phone, observed as local field 1
                    ObservableField<String> userPhoneField = ((data) != null) ? data.getEmail() : null;
                    updateRegistration(1, userPhoneField);
                    feedbackVmUserPhone = (userPhoneField != null) ? userPhoneField.get() : null;
                }
                if ((dirtyFlags & 0x224L) != 0) {
                    // getLoading decides whether footerText is visible; a null model gives false.
                    feedbackVmDisclaimerVisible = ((data) != null) ? data.getLoading() : false;
                }
                if ((dirtyFlags & 0x20cL) != 0) {
                    // user message, observed as local field 3
                    ObservableField<String> userMessageField = ((data) != null) ? data.getMessage() : null;
                    updateRegistration(3, userMessageField);
                    feedbackVmUserMessage = (userMessageField != null) ? userMessageField.get() : null;
                }
                if ((dirtyFlags & 0x244L) != 0) {
                    // getComment feeds emailInput, the same value mEmailListener writes back with
                    // setComment.
                    feedbackVmUserEmail = ((data) != null) ? data.getComment() : null;
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    feedbackVmSending = ((data) != null) ? data.getSending() : false;
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    feedbackVmIsValid = ((data) != null) ? data.getValid() : false;
                    if((dirtyFlags & 0x284L) != 0) {
                        if(feedbackVmIsValid) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // Example: a valid form gets alpha 0.8 and an invalid one 0.1, so the button
                    // dims until the form is valid. A null model counts as invalid.
                    feedbackVmSubmitAlpha = feedbackVmIsValid ? 0.8f : 0.1f;
                }
        }
        // Config values are read only on a config change or a full rebind; a null config gives
        // null descriptions, which clears them.
        if ((dirtyFlags & 0x210L) != 0) {
            configFeedbackTypeLabelVoiceOver = ((config) != null) ? config.getFeedbackTypeLabelVoiceOver() : null;
            configFeedbackRatingLabelVoiceOver = ((config) != null) ? config.getFeedbackRatingLabelVoiceOver() : null;
            configFeedbackMessageLabelVoiceOver = ((config) != null) ? config.getFeedbackMessageLabelVoiceOver() : null;
            configFeedbackUserPhoneLabelVoiceOver = ((config) != null) ? config.getFeedbackUserPhoneLabelVoiceOver() : null;
            configFeedbackUserNameLabelVoiceOver = ((config) != null) ? config.getFeedbackUserNameLabelVoiceOver() : null;
            configFeedbackUserEmailLabelVoiceOver = ((config) != null) ? config.getFeedbackUserEmailLabelVoiceOver() : null;
        }

        if((dirtyFlags & 0x210L) != 0) {
            // Descriptions are applied only when getBuildSdkInt() is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.emailInput.setContentDescription(configFeedbackUserEmailLabelVoiceOver);
                this.categorySpinner.setContentDescription(configFeedbackTypeLabelVoiceOver);
                this.messageInput.setContentDescription(configFeedbackMessageLabelVoiceOver);
                this.nameInput.setContentDescription(configFeedbackUserNameLabelVoiceOver);
                this.phoneInput.setContentDescription(configFeedbackUserPhoneLabelVoiceOver);
                this.subjectSpinner.setContentDescription(configFeedbackRatingLabelVoiceOver);
            }
        }
        if((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, feedbackVmUserEmail);
        }
        if((dirtyFlags & 0x200L) != 0) {
            // Each watcher carries only the inverse listener, with no before, on or after
            // callback, and is attached once per full rebind.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, mEmailListener);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, mMessageListener);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mNameListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, mPhoneListener);
        }
        if((dirtyFlags & 0x20cL) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, feedbackVmUserMessage);
        }
        if((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, feedbackVmUserName);
        }
        if((dirtyFlags & 0x206L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, feedbackVmUserPhone);
        }
        if((dirtyFlags & 0x304L) != 0) {
            // The divider is shown while getSending is true and hidden otherwise.
            ViewExtensions.setVisible(this.divider, feedbackVmSending);
        }
        if((dirtyFlags & 0x284L) != 0) {
            // setAlpha runs only when getBuildSdkInt() is at least 11; enabled state and
            // clickability are set regardless.
            if(getBuildSdkInt() >= 11) {
                this.submitButton.setAlpha(feedbackVmSubmitAlpha);
            }
            this.submitButton.setEnabled(feedbackVmIsValid);
            // setOnClick attaches mSubmitCallback and makes the button clickable only when the
            // form is valid.
            ViewBindingAdapter.setOnClick(this.submitButton, mSubmitCallback, feedbackVmIsValid);
        }
        if((dirtyFlags & 0x224L) != 0) {
            ViewExtensions.setVisible(this.footerText, feedbackVmDisclaimerVisible);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // sourceId is not checked because mSubmitCallback is the only ClickListener here; with no
        // model set, the click does nothing.
        boolean dataJavaLangObjectNull = false;
        GuestFeedbackViewModel data = mViewModel;

        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            data.submitFeedback();
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
