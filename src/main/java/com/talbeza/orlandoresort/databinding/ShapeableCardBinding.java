/*
 * Binds a card made of a CardView, a divider, a shaped thumbnail, start and end guidelines and a
 * nested item list, backed by a GdsSheet component. The two Guidelines have the same type and
 * adjacent constructor slots, so only argument order tells start from end.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.GdsSheet;

public abstract class ShapeableCardBinding extends ViewDataBinding {
  public final CardView cardView;

  public final View divider;

  public final ShapeableImageView thumbnailImage;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final RecyclerView itemList;

  /**
   * Protected and not assigned in this class, so it stays null until a subclass stores a
   * component.
   */
  protected GdsSheet mObservableCardComponent;

  protected ShapeableCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, View divider, ShapeableImageView thumbnailImage, Guideline startGuideline,
      Guideline endGuideline, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.divider = divider;
    this.thumbnailImage = thumbnailImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.itemList = itemList;
  }
}
