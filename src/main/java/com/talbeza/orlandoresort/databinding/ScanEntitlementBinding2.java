/*
 * Binds a camera scan screen: a CameraSourcePreview, an overlay image, three frames, a guideline
 * and three nested bindings for an included detail layout, a scan result and a footer. Three
 * abstract setters supply the scanner model, the scan callbacks and the footer listener into
 * protected slots. The constructor only stores what it is given and forwards the rest to
 * ViewDataBinding.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.common.scanner.ScanViewModel2;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.scanentitlement.callbacks.ScanEntitlementCallbacks2;
import com.talbeza.orlandoresort.view.wallet.CameraSourcePreview;

public abstract class ScanEntitlementBinding2 extends ViewDataBinding {
  public final CameraSourcePreview cameraPreview;

  public final ImageView overlayImage;

  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  public final FrameLayout sideFrame;

  /**
   * Nested bindings are typed, so callers reach the included layouts' views and setters through
   * these fields.
   */
  public final ScanEntitlementDetailBinding includedLayout;

  public final Guideline guideline;

  public final ScanEntitlementBinding3 scanResultBinding;

  public final FooterBinding2 scanActionBinding;

  protected ScanViewModel2 mScannerViewModel;

  protected ScanEntitlementCallbacks2 mScanCallbacks;

  protected FooterListener mFooterListener;

  /**
   * Parameter order differs from field order, with guideline and includedLayout coming before the
   * three frames. The FrameLayouts are interchangeable by type, so a positional mix-up among
   * topFrame, bottomFrame and sideFrame would still compile.
   */
  protected ScanEntitlementBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CameraSourcePreview cameraPreview, ImageView overlayImage, Guideline guideline,
      ScanEntitlementDetailBinding includedLayout, FrameLayout topFrame, FrameLayout bottomFrame,
      FrameLayout sideFrame, ScanEntitlementBinding3 scanResultBinding,
      FooterBinding2 scanActionBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
    this.overlayImage = overlayImage;
    this.guideline = guideline;
    this.includedLayout = includedLayout;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.sideFrame = sideFrame;
    this.scanResultBinding = scanResultBinding;
    this.scanActionBinding = scanActionBinding;
  }

  public abstract void setScannerViewModel(ScanViewModel2 scannerViewModel);

  public abstract void setScanCallbacks(ScanEntitlementCallbacks2 scanCallbacks);

  public abstract void setFooterListener(FooterListener footerListener);
}
