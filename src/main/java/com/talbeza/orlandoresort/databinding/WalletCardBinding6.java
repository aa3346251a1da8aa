/*
 * Exposes twenty-three views of a wallet card layout as public final fields: logo and icon images,
 * title and subtitle, header, content and footer containers, price and amount texts, a table with
 * its frame and row, start and end icons, four numbered badge images and five numbered label
 * texts. A protected WalletTravelPartyCallback and an EntitlementViewModel slot are left to
 * subclasses; the constructor forwards its first three arguments to ViewDataBinding and stores the
 * rest.
 */
package com.talbeza.orlandoresort.databinding;

public abstract class WalletCardBinding6 extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView logoImage;
  public final android.widget.ImageView iconImage;
  public final android.widget.TextView titleText;
  public final android.widget.TextView subtitleText;
  public final android.widget.TableRow itemRow;
  public final android.widget.LinearLayout headerLayout;
  public final android.widget.RelativeLayout contentLayout;
  public final android.widget.LinearLayout footerLayout;
  public final android.widget.TextView priceText;
  public final android.widget.TextView amountText;
  public final android.widget.TableLayout tableLayout;
  public final android.widget.RelativeLayout tableFrame;
  public final android.widget.ImageView iconStart;
  public final android.widget.ImageView iconEnd;
  /**
   * The numbered badges and labels are separate fields rather than an array, so code handling them
   * as a group must address each by name.
   */
  public final android.widget.ImageView badgeImage1;
  public final android.widget.ImageView badgeImage2;
  public final android.widget.ImageView badgeImage3;
  public final android.widget.ImageView badgeImage4;
  public final android.widget.TextView labelText1;
  public final android.widget.TextView labelText2;
  public final android.widget.TextView labelText3;
  public final android.widget.TextView labelText4;
  public final android.widget.TextView labelText5;
  /**
   * Protected and never assigned in this class, so only subclasses or code in the same package set
   * them.
   */
  protected com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyCallback mWalletCallbacks;
  protected com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel mWalletViewModel;

  /**
   * Parameter order is the field order, and same-typed neighbours such as badgeImage1 to
   * badgeImage4 or labelText1 to labelText5 compile in any order, so a subclass must pass them
   * exactly as listed.
   */
  protected WalletCardBinding6(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView logoImage, android.widget.ImageView iconImage,
      android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TableRow itemRow,
      android.widget.LinearLayout headerLayout, android.widget.RelativeLayout contentLayout,
      android.widget.LinearLayout footerLayout, android.widget.TextView priceText, android.widget.TextView amountText,
      android.widget.TableLayout tableLayout, android.widget.RelativeLayout tableFrame, android.widget.ImageView iconStart,
      android.widget.ImageView iconEnd, android.widget.ImageView badgeImage1, android.widget.ImageView badgeImage2,
      android.widget.ImageView badgeImage3, android.widget.ImageView badgeImage4, android.widget.TextView labelText1,
      android.widget.TextView labelText2, android.widget.TextView labelText3, android.widget.TextView labelText4,
      android.widget.TextView labelText5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemRow = itemRow;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.amountText = amountText;
    this.tableLayout = tableLayout;
    this.tableFrame = tableFrame;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.badgeImage1 = badgeImage1;
    this.badgeImage2 = badgeImage2;
    this.badgeImage3 = badgeImage3;
    this.badgeImage4 = badgeImage4;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
  }
}
