/*
 * Abstract base for a game hub card, holding thirteen view references and two bindable values for
 * subclasses. The constructor takes the views in an order unlike the field order and stores each
 * one as given.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGameCardObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ListObserver;
import com.solranex.globaldesign.view.button.UPRButton;
import com.solranex.globaldesign.view.quicklink.UPRTextViewWithDrawable;

/**
 * Game hub card views. viewModel is typed as a ListObserver and item as the card's
 * ItemGameCardObservable. The two dividers are plain Views.
 */
public abstract class GamehubCardBindingBase extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final UPRButton btnPrimary;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final UPRButton btnSecondary;

  /**
   * A Guideline is a layout-only helper that is never drawn; it is kept here only as a reference.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final UPRTextViewWithDrawable tvLeftCta;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewTopDivider;

  @NonNull
  public final View viewBottomDivider;

  @Bindable
  protected ListObserver viewModel;

  @Bindable
  protected ItemGameCardObservable item;

  /**
   * The arguments run: the two buttons, the guideline, the title, the icon, the two containers,
   * then the CTA, location, category, description and the two dividers. Several arguments share a
   * type (two UPRButtons, four AppCompatTextViews, two ConstraintLayouts and two Views), so a
   * swapped pair still compiles but binds the wrong view; keep this order exactly.
   */
  protected GamehubCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      UPRButton btnPrimary, UPRButton btnSecondary, Guideline guideline, AppCompatTextView tvTitle,
      ShapeableImageView ivIcon, ConstraintLayout clCard, ConstraintLayout clContent,
      UPRTextViewWithDrawable tvLeftCta, AppCompatTextView tvLocation,
      AppCompatTextView tvCategory, AppCompatTextView tvDescription, View viewTopDivider,
      View viewBottomDivider) {
    // No null checks follow, and the @NonNull marks on the fields are not enforced at run time.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.btnPrimary = btnPrimary;
    this.clCard = clCard;
    this.clContent = clContent;
    this.btnSecondary = btnSecondary;
    this.guideline = guideline;
    this.tvLeftCta = tvLeftCta;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.viewTopDivider = viewTopDivider;
    this.viewBottomDivider = viewBottomDivider;
  }
}
