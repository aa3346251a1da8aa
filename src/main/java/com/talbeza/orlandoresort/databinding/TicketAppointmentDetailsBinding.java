/*
 * Abstract binding for the ticket appointment details layout, with seventeen view references,
 * including two nested virtual line bindings, and with a VirtualLineStatus and its
 * VirtualLineListener as bindable values. The static inflate methods build it from
 * R.layout.fragment_ticket_appointment_details_dpvq. The three-argument form supplies the default
 * binding component and delegates to the four-argument form, which hands everything to
 * inflateInternal.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.virtualline.model.VirtualLineStatus;

public abstract class TicketAppointmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected VirtualLineStatus viewModel;

  /**
   * item holds the listener and viewModel holds the status, matching the two abstract setters
   * below.
   */
  @Bindable
  protected VirtualLineStatus.VirtualLineListener item;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final VirtualLineBinding2 virtualLineBinding2;

  @NonNull
  public final VirtualLineBinding virtualLineBinding;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView verticalTitle;

  @NonNull
  public final TextView waitTimeText;

  /**
   * The arguments follow their own order, not the field order. Six TextViews, three ImageViews,
   * two LinearLayouts and two ConstraintLayouts are among them, so a swap compiles silently and
   * subclasses must keep this sequence.
   */
  protected TicketAppointmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeIcon, Guideline topGuideline, ConstraintLayout contentLayout, FrameLayout frameContainer,
      LinearLayout bottomBar, ImageView iconImage, TextView labelText, TextView statusText,
      TextView subtitleText, LinearLayout leftContainer, TextView timeText, ConstraintLayout rootLayout,
      VirtualLineBinding2 virtualLineBinding2, TextView verticalTitle, TextView waitTimeText,
      VirtualLineBinding virtualLineBinding, ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.leftContainer = leftContainer;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.topGuideline = topGuideline;
    this.virtualLineBinding2 = virtualLineBinding2;
    this.virtualLineBinding = virtualLineBinding;
    this.infoIcon = infoIcon;
    this.verticalTitle = verticalTitle;
    this.waitTimeText = waitTimeText;
  }

  public abstract void setViewModel(@Nullable VirtualLineStatus viewModel);

  public abstract void setItem(@Nullable VirtualLineStatus.VirtualLineListener item);

  @NonNull
  public static TicketAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TicketAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true and
    // root is non-null, the new view is added to root, as with LayoutInflater.
    return inflateInternal(inflater, R.layout.fragment_ticket_appointment_details_dpvq, root, attachToRoot, component);
  }
}
