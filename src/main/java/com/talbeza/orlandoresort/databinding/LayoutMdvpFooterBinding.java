/*
 * Binds a footer card made of nested ConstraintLayouts for the root, header, body, footer, action
 * and badge areas, hero, icon and arrow images, and five texts for title, description, price, date
 * and status. A single ObservableViewState drives the layout and is passed in through
 * setMdvpViewModel. The fifteen view fields are final and are set once in the constructor.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;

public abstract class LayoutMdvpFooterBinding extends ViewDataBinding {
  public final AppCompatImageView heroImage;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  public final View divider;

  public final ConstraintLayout footerLayout;

  public final ConstraintLayout actionLayout;

  public final AppCompatImageView iconImage;

  public final ConstraintLayout badgeLayout;

  public final AppCompatImageView arrowImage;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView statusText;

  /**
   * The field is named mViewModel, but the setter that fills it is setMdvpViewModel.
   */
  protected ObservableViewState mViewModel;

  /**
   * The parameter order must match the field assignments below, because several parameters share a
   * type; swapping two ConstraintLayout or TextView arguments would compile but wire the wrong
   * views.
   */
  protected LayoutMdvpFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView heroImage, ConstraintLayout rootLayout, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, View divider, ConstraintLayout footerLayout,
      ConstraintLayout actionLayout, AppCompatImageView iconImage, ConstraintLayout badgeLayout,
      AppCompatImageView arrowImage, TextView titleText, TextView descriptionText,
      TextView priceText, TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heroImage = heroImage;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.iconImage = iconImage;
    this.badgeLayout = badgeLayout;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
  }

  /**
   * The only entry point for the card's state; until it is called, the layout has no state to
   * read.
   */
  public abstract void setMdvpViewModel(ObservableViewState viewModel);
}
