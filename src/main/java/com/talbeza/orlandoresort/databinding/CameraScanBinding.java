/*
 * Binding for a camera scan screen. It keeps the camera preview, an overlay image, a container
 * frame and a nested ScanEntitlementBinding3 for the overlay, and it takes a callbacks object and
 * a ScanCameraViewModel through abstract setters that a concrete subclass implements. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores the views it was handed.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.viewmodel.ScanCameraViewModel;
import com.solranex.ridereservation.camera.CameraSourcePreview;

public abstract class CameraScanBinding extends ViewDataBinding {
  public final CameraSourcePreview cameraPreview;

  public final ImageView overlayImage;

  public final FrameLayout container;

  /**
   * Nested binding of the overlay layout; the overlay's own views are reached through this
   * binding, not through fields here.
   */
  public final ScanEntitlementBinding3 overlayBinding;

  protected ScanEntitlementCallbacks2 mScanCallbacks;

  protected ScanCameraViewModel mScanViewModel;

  protected CameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraSourcePreview cameraPreview, ImageView overlayImage, FrameLayout container,
      ScanEntitlementBinding3 overlayBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.overlayImage = overlayImage;
    this.container = container;
    this.overlayBinding = overlayBinding;
  }

  public abstract void setScanCallbacks(ScanEntitlementCallbacks2 scanCallbacks);

  public abstract void setScanViewModel(ScanCameraViewModel scanViewModel);
}
