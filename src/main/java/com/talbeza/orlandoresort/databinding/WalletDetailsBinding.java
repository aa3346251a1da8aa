/*
 * Abstract data binding base for a wallet details layout. It exposes twenty-one views as public
 * final fields: text views, images, buttons, check boxes, two relative layouts and a linear
 * layout. It also declares three bound variables: an AlertsViewModel, a TridionConfig and an
 * OnQrListener. It has no binding logic of its own. The constructor forwards the component, root
 * and local field count to ViewDataBinding and assigns each view.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.ui.WalletItemsAdapter.OnQrListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.AlertsViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class WalletDetailsBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final ImageView ivIcon;

  public final ImageView ivArrow;

  public final Button btnAction;

  public final TextView tvSubtitle;

  public final TextView tvPrice;

  public final TextView tvDate;

  public final CheckBox cbSelected;

  public final RelativeLayout layoutRoot;

  public final TextView tvLabel;

  public final TextView tvValue;

  public final ImageView ivSecondaryIcon;

  public final ImageView ivStatus;

  public final CheckBox cbDefault;

  public final RelativeLayout layoutSecondary;

  public final TextView tvNote;

  public final TextView tvFooter;

  public final Button btnSecondary;

  public final TextView tvHint;

  public final TextView tvCount;

  public final LinearLayout containerLayout;

  /**
   * Nothing in this class sets the three variables, so storing and binding them falls to a
   * subclass.
   */
  protected AlertsViewModel walletViewModel;

  protected TridionConfig tridionConfig;

  protected OnQrListener walletItem;

  /**
   * Views are assigned by position, and many parameters share a type: ten TextViews, four
   * ImageViews, and two each of Button, CheckBox and RelativeLayout. A subclass that passes them
   * out of order still compiles and fills the wrong fields.
   */
  protected WalletDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, ImageView ivIcon, ImageView ivArrow, Button btnAction,
      TextView tvSubtitle, TextView tvPrice, TextView tvDate, CheckBox cbSelected,
      RelativeLayout layoutRoot, TextView tvLabel, TextView tvValue, ImageView ivSecondaryIcon,
      ImageView ivStatus, CheckBox cbDefault, RelativeLayout layoutSecondary, TextView tvNote,
      TextView tvFooter, Button btnSecondary, TextView tvHint, TextView tvCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.btnAction = btnAction;
    this.tvSubtitle = tvSubtitle;
    this.tvPrice = tvPrice;
    this.tvDate = tvDate;
    this.cbSelected = cbSelected;
    this.layoutRoot = layoutRoot;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.ivSecondaryIcon = ivSecondaryIcon;
    this.ivStatus = ivStatus;
    this.cbDefault = cbDefault;
    this.layoutSecondary = layoutSecondary;
    this.tvNote = tvNote;
    this.tvFooter = tvFooter;
    this.btnSecondary = btnSecondary;
    this.tvHint = tvHint;
    this.tvCount = tvCount;
    this.containerLayout = containerLayout;
  }
}
