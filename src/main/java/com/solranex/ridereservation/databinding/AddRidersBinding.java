/*
 * Abstract data-binding base for an add-riders screen that exposes final references to its views:
 * a header with title, back and close images, a rider list with count and empty-state texts, a
 * camera preview, success, error and no-permission messages, and a footer with two buttons. A
 * concrete subclass passes each view to the constructor, which stores it after the ViewDataBinding
 * constructor has run. The screen view model and a dialog callback sit in protected fields that
 * are set through two abstract setters, which a subclass implements.
 */
package com.solranex.ridereservation.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.globaldesign.view.button.UPRRoundedCornerButton;
import com.solranex.globaldesign.view.textview.UPRErrorMessageView;
import com.solranex.globaldesign.view.textview.UPRNoPermissionMessageView;
import com.solranex.globaldesign.view.textview.UPRSuccessMessageView;
import com.solranex.ridereservation.camera.CameraSourcePreview;
import com.solranex.ridereservation.ui.addriders.callbacks.AddRidersDialogCallback;
import com.solranex.ridereservation.ui.addriders.viewmodel.AddRiderScreenViewModel;

public abstract class AddRidersBinding extends ViewDataBinding {

  public final UPRNoPermissionMessageView noPermissionMessage;
  public final ConstraintLayout headerLayout;


    public final ConstraintLayout footerLayout;


    public final UPRRoundedCornerButton primaryButton;


    public final UPRRoundedCornerButton secondaryButton;


    public final UPRSuccessMessageView successMessage;


    public final CameraSourcePreview cameraPreview;


    public final UPRErrorMessageView errorMessage;


    public final AppCompatImageView backImage;
  public final Guideline leftGuideline;
  public final AppCompatImageView closeImage;


    public final ConstraintLayout titleLayout;


    public final Guideline rightGuideline;
  public final TextView titleText;
  public final Guideline centerGuideline;
  public final ConstraintLayout listLayout;
  public final AppCompatImageView firstImage;
  public final TextView countText;
  public final AppCompatImageView secondImage;
  public final TextView emptyText;
  public final RecyclerView riderList;
  public final AppCompatImageView addImage;

  /**
   * Nothing in this class assigns this field; it is left to the subclass that implements
   * setViewModel.
   */
  protected AddRiderScreenViewModel viewModel;

  /**
   * Like viewModel, this is only declared here and is assigned by whatever implements
   * setCallbacks.
   */
  protected AddRidersDialogCallback callbacks;

  /**
   * The views are positional and each one goes to the field of the same name, so a subclass must
   * pass them in exactly this order. Swapping two of the same type, such as the two buttons or the
   * three guidelines, still compiles but wires the wrong view.
   */
  protected AddRidersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UPRNoPermissionMessageView noPermissionMessage,
      ConstraintLayout headerLayout,
      ConstraintLayout footerLayout,
      UPRRoundedCornerButton primaryButton,
      UPRRoundedCornerButton secondaryButton,
      UPRSuccessMessageView successMessage,
      CameraSourcePreview cameraPreview,
      UPRErrorMessageView errorMessage,
      AppCompatImageView backImage,
      Guideline leftGuideline,
      AppCompatImageView closeImage,
      ConstraintLayout titleLayout,
      Guideline rightGuideline,
      TextView titleText,
      Guideline centerGuideline,
      ConstraintLayout listLayout,
      AppCompatImageView firstImage,
      TextView countText,
      AppCompatImageView secondImage,
      TextView emptyText,
      RecyclerView riderList,
      AppCompatImageView addImage
      ) {
    // The superclass must be built first; each final view field is then assigned exactly once
    // below and cannot be replaced later.
    super(_bindingComponent, _root, _localFieldCount);

    this.noPermissionMessage = noPermissionMessage;


        this.headerLayout = headerLayout;


        this.footerLayout = footerLayout;


        this.primaryButton = primaryButton;


        this.secondaryButton = secondaryButton;


        this.successMessage = successMessage;


        this.cameraPreview = cameraPreview;


        this.errorMessage = errorMessage;


        this.backImage = backImage;
    this.leftGuideline = leftGuideline;
    this.closeImage = closeImage;


        this.titleLayout = titleLayout;


        this.rightGuideline = rightGuideline;
    this.titleText = titleText;
    this.centerGuideline = centerGuideline;
    this.listLayout = listLayout;
    this.firstImage = firstImage;
    this.countText = countText;
    this.secondImage = secondImage;
    this.emptyText = emptyText;
    this.riderList = riderList;
    this.addImage = addImage;
  }

  /**
   * Abstract, so storing the model and requesting a rebind are up to the concrete binding.
   */
  public abstract void setViewModel(AddRiderScreenViewModel viewModel);

  public abstract void setCallbacks(AddRidersDialogCallback callbacks);

}
