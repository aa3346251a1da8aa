/*
 * Abstract data-binding holder for a layout with an image, a RecyclerView and start and end
 * guidelines, plus one AuthenticatedProfileHeader slot for subclasses to bind. The constructor
 * hands the component, root and field count to ViewDataBinding and stores the four views.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.AuthenticatedProfileHeader;

public abstract class GuidelineRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  protected AuthenticatedProfileHeader mComponentModel;

  /**
   * Arguments arrive as end guideline, start guideline, list, then image, which is not the field
   * order. Swapping the two guidelines would still compile and bind them the wrong way round.
   */
  protected GuidelineRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline startGuideline, RecyclerView itemList,
      ShapeableImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.itemList = itemList;
    this.imageView = imageView;
  }
}
