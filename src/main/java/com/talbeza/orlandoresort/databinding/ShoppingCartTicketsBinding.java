/*
 * Exposes eighteen views of a ticket cart layout as public final fields: three TicketCounterView
 * counters, each with price and label texts, for adult, child and senior rows, plus title, total
 * label, total, subtotal, tax, fee, discount, date and description texts. Three protected variable
 * slots, of a config type, a ShoppingCartView and an AddOnCartItem, are declared and never touched
 * in this class.
 */
package com.talbeza.orlandoresort.databinding;

public abstract class ShoppingCartTicketsBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView titleText;
  public final com.talbeza.orlandoresort.view.TicketCounterView adultCounter;
  public final android.widget.TextView adultPriceText;
  public final android.widget.TextView adultLabelText;
  public final com.talbeza.orlandoresort.view.TicketCounterView childCounter;
  public final android.widget.TextView childPriceText;
  public final android.widget.TextView childLabelText;
  public final android.widget.TextView seniorLabelText;
  public final com.talbeza.orlandoresort.view.TicketCounterView seniorCounter;
  public final android.widget.TextView seniorPriceText;
  public final android.widget.TextView totalLabelText;
  public final android.widget.TextView totalText;
  public final android.widget.TextView subtotalText;
  public final android.widget.TextView taxText;
  public final android.widget.TextView feeText;
  public final android.widget.TextView discountText;
  public final android.widget.TextView dateText;
  public final android.widget.TextView descriptionText;
  /**
   * Protected with no accessors here, so reading and writing these slots falls to subclasses or
   * code in the same package.
   */
  protected com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig mTridionConfig;
  protected com.talbeza.orlandoresort.controller.userinterface.shoppingcart.ShoppingCartView mCartHandler;
  protected com.talbeza.orlandoresort.controller.userinterface.shoppingcart.items.AddOnCartItem mCartItemHandler;

  /**
   * Views are taken by position and same-typed TextViews such as a row's price and label are not
   * told apart by the compiler, so a subclass must follow this order exactly; note the senior row
   * lists its label before its counter, unlike adult and child.
   */
  protected ShoppingCartTicketsBinding(Object _bindingComponent,
      android.view.View _root, int _localFieldCount, android.widget.TextView titleText,
      com.talbeza.orlandoresort.view.TicketCounterView adultCounter, android.widget.TextView adultPriceText,
      android.widget.TextView adultLabelText,
      com.talbeza.orlandoresort.view.TicketCounterView childCounter, android.widget.TextView childPriceText,
      android.widget.TextView childLabelText, android.widget.TextView seniorLabelText,
      com.talbeza.orlandoresort.view.TicketCounterView seniorCounter,
      android.widget.TextView seniorPriceText, android.widget.TextView totalLabelText, android.widget.TextView totalText,
      android.widget.TextView subtotalText, android.widget.TextView taxText, android.widget.TextView feeText,
      android.widget.TextView discountText, android.widget.TextView dateText, android.widget.TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.adultCounter = adultCounter;
    this.adultPriceText = adultPriceText;
    this.adultLabelText = adultLabelText;
    this.childCounter = childCounter;
    this.childPriceText = childPriceText;
    this.childLabelText = childLabelText;
    this.seniorLabelText = seniorLabelText;
    this.seniorCounter = seniorCounter;
    this.seniorPriceText = seniorPriceText;
    this.totalLabelText = totalLabelText;
    this.totalText = totalText;
    this.subtotalText = subtotalText;
    this.taxText = taxText;
    this.feeText = feeText;
    this.discountText = discountText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
  }
}
