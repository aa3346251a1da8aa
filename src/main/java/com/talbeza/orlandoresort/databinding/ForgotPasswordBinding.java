/*
 * Fills the forgot-password form's header, email label and submit button text from a
 * TridionConfig. The config is neither observed nor registered, so the texts only refresh when
 * setTridionConfig is called again. A full rebind (0x2) or a new config (0x1) makes
 * executeBindings read the three strings and set them, and a null config leaves the three views
 * with null text.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;

/**
 * Gets submitButton and emailField from TridionSubmitBinding; emailField is only held there and
 * not bound here.
 */
public class ForgotPasswordBinding extends TridionSubmitBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  /**
   * Maps the etForgotEmail view to slot 4 by id, because that view is not found through a binding
   * tag.
   */
  private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
  static {
    VIEWS_BY_ID.put(R.id.etForgotEmail, 4);
  }
  // views
  private final android.widget.TextView emailLabelView;
  private final android.widget.LinearLayout containerLayout;
  private final TextView forgotPasswordHeaderView;
  private long dirtyFlags = -1L;

  public ForgotPasswordBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root) {
    // Five slots: 0 the LinearLayout container, 1 the header, 2 the email label, 3 the submit
    // button, 4 the email field found by id.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_BY_ID));
  }

  private ForgotPasswordBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Zero observed locals, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.EditText) bindings[4]
    );
    this.submitButton.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.forgotPasswordHeaderView = (android.widget.TextView) bindings[1];
    this.forgotPasswordHeaderView.setTag(null);
    this.emailLabelView = (android.widget.TextView) bindings[2];
    this.emailLabelView.setTag(null);
    setRootTag(root);
    // Invalidate
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 means full rebind; 0x3 covers it together with the config bit 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 1309 is accepted; any other id returns false.
    if (1309 == variableId) {
      setTridionConfig((com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTridionConfig(final com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig) {
    this.mTridionConfig = tridionConfig;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(1309);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String tridionConfigEmailAddressLabel = null;
    com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig tridionConfig = this.mTridionConfig;
    java.lang.String tridionConfigSubmitButtonText = null;
    java.lang.String tridionConfigForgotPasswordHeader = null;

    // The strings stay null when the config is null, so the views are cleared rather than left
    // with old text.
    if ((dirtyFlags & 0x3L) != 0) {

      if (tridionConfig != null) {
        // read tridionConfig.emailAddressLabel
        tridionConfigEmailAddressLabel = tridionConfig.getEmailAddressLabel();
        // read tridionConfig.submitButtonText
        tridionConfigSubmitButtonText = tridionConfig.getSubmitButtonText();
        // read tridionConfig.forgotPasswordHeader
        tridionConfigForgotPasswordHeader = tridionConfig.getForgotPasswordHeader();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, tridionConfigSubmitButtonText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.forgotPasswordHeaderView, tridionConfigForgotPasswordHeader);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabelView, tridionConfigEmailAddressLabel);
    }
  }
}
