/*
 * Binds a contact details form to TridionConfig text. executeBindings copies six labels from the
 * config onto two buttons and four text views, and on a full refresh puts an input filter on the
 * code field. Setting the config records dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 alone. executeBindings takes and clears the flags under the lock and then does work
 * only for the bits it took. The flag field is shared under that lock between the setters and the
 * binding pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.views.PhoneNumberFormattingEditText;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.view.textview.InputFilters;

/**
 * The views the parent class exposes come from slots 4 to 11 of the mapped array. This subclass
 * keeps four more private views, slots 0 to 3, and writes text only to them.
 */
@SuppressWarnings("unchecked")
public class ContactInfoBinding extends PhoneVerificationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Tells mapBindings which array slot each of these four view ids fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.etPhoneNumber, 8);
    sViewsWithIds.put(R.id.tvErrorPhoneNumber, 9);
    sViewsWithIds.put(R.id.ivInfo, 10);
    sViewsWithIds.put(R.id.tvErrorEmail, 11);
  }

  // views
  private final ScrollView scrollContainer;

  private final TextView tvRequiredFields;

  private final TextView tvPhoneNumberLabel;

  private final TextView tvOptionalLabel;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 sets only the full-refresh bit, so the next pass rebinds the labels (mask 0x3)
        // and reapplies the input filter (mask 0x2).
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means a pass is still due. Reading under the lock sees bits written by setters.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 1309 is handled. Any other id returns false, so the caller learns that the
    // variable is not handled here.
    if (1309 == variableId) {
      setTridionConfig((TridionConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTridionConfig(TridionConfig tridionConfig) {

    // The field is stored before the flag is set under the lock, so the pass that takes the flag
    // reads the new config.
    this.mTridionConfig = tridionConfig;
    synchronized(this) {
        // Bit 0x1 alone refreshes the labels but not the input filter, which is tied to bit 0x2.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1309);
    super.requestRebind();
  }

  public ContactInfoBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns 12 slots. Slots 8 to 11 come from the id table above, and mapBindings
    // finds the rest in the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[7]
        , (Button) bindings[6]
        , (EditText) bindings[5]
        , (PhoneNumberFormattingEditText) bindings[8]
        , (ImageView) bindings[10]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        );
    // Each view found through a binding tag has that tag cleared once it is held in a field.
    this.backButton.setTag(null);
    this.nextButton.setTag(null);
    this.codeEditText.setTag(null);
    this.scrollContainer = (ScrollView) bindings[0];
    this.scrollContainer.setTag(null);
    this.tvRequiredFields = (TextView) bindings[1];
    this.tvRequiredFields.setTag(null);
    this.tvPhoneNumberLabel = (TextView) bindings[2];
    this.tvPhoneNumberLabel.setTag(null);
    this.tvOptionalLabel = (TextView) bindings[3];
    this.tvOptionalLabel.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    // Starts with only bit 0x2 set and schedules the first pass, so the labels and the filter are
    // applied even if no config is ever set. With a null config every label gets null text.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable variable is registered (local field count 0), so there are no field changes to
    // handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared in one locked step. A setter that runs after this adds its
    // bit for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TridionConfig tridionConfig = this.mTridionConfig;
    java.lang.String tridionConfigUpdateLabel = null;
    java.lang.String tridionConfigOptionalLabel = null;
    java.lang.String tridionConfigEmailAddressLabel = null;
    java.lang.String tridionConfigPhoneNumberLabel = null;
    java.lang.String tridionConfigCancelLabel = null;
    java.lang.String tridionConfigRequiredFieldsLabel = null;

    // Mask 0x3 covers a new config and a full refresh. With a null config the six labels stay null
    // and are still written below as null text.
    if ((dirtyFlags & 0x3L) != 0) {
            if (tridionConfig != null) {
                // read tridionConfig.updateLabel
                tridionConfigUpdateLabel = tridionConfig.getUpdateLabel();
                // read tridionConfig.optionalLabel
                tridionConfigOptionalLabel = tridionConfig.getOptionalLabel();
                // read tridionConfig.emailAddressLabel
                tridionConfigEmailAddressLabel = tridionConfig.getEmailAddressLabel();
                // read tridionConfig.phoneNumberLabel
                tridionConfigPhoneNumberLabel = tridionConfig.getPhoneNumberLabel();
                // read tridionConfig.cancelLabel
                tridionConfigCancelLabel = tridionConfig.getCancelLabel();
                // read tridionConfig.requiredFieldsLabel
                tridionConfigRequiredFieldsLabel = tridionConfig.getRequiredFieldsLabel();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.backButton, tridionConfigCancelLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, tridionConfigUpdateLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRequiredFields, tridionConfigRequiredFieldsLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumberLabel, tridionConfigPhoneNumberLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionalLabel, tridionConfigOptionalLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, tridionConfigEmailAddressLabel);
    }
    // Only a full refresh reapplies the filter. A later setTridionConfig call (bit 0x1) leaves it
    // as it is.
    if ((dirtyFlags & 0x2L) != 0) {
      InputFilters.setInputFilters(this.codeEditText, InputFilters.arr(InputFilters.getEmailAddressInputFilter()));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
