/*
 * Binds a BuyLandingHeaderObservable to the single image view inside a ConstraintLayout, setting
 * the image's drawable resource and content description. setItem registers the item as observable
 * slot 0. onFieldChange turns field 502 into bit 0x2 and field 503 into bit 0x4, while bit 0x1
 * marks a new item and 0x8 comes from invalidateAll. executeBindings then re-reads only the getter
 * whose mask those bits hit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items.BuyLandingHeaderObservable;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class ItemImageBinding extends DynamicItemImageBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * With no id map, the root at slot 0 and the image at slot 1 are both located through layout
   * tags, which is why mapBindings is sized 2.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = null;

  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8.
   */
  private long dirtyFlags = -1L;

  public ItemImageBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEWS_WITH_IDS));
  }
  private ItemImageBinding(DataBindingComponent component, View view, Object[] objects) {
    super(component, view, 1
        , (AppCompatImageView) objects[1]
        );
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    requestRebind();
  }

  private boolean onFieldChange(BuyLandingHeaderObservable item, int fieldId) {
    // Field ids other than 0, 502 and 503 return false and leave the flags untouched.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1;
        }
        return true;
      }
      case 502: {
        synchronized(this) {
          dirtyFlags |= 2;
        }
        return true;
      }
      case 503: {
        synchronized(this) {
          dirtyFlags |= 4;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChange((BuyLandingHeaderObservable) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (283 == variableId) {
      setItem((BuyLandingHeaderObservable) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(BuyLandingHeaderObservable Item) {
    updateRegistration(0, Item);
    this.itemModel = Item;
    synchronized (this) {
        // Bit 0x1 is in both masks 0xb and 0xd, so a new item refreshes the image and its
        // description together.
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.talbeza.orlandoresort.utils.dynamicui.baseobservables.items.BuyLandingHeaderObservable itemModel = this.itemModel;
    int ItemModelHeaderImageResId = 0;
    java.lang.String itemModelHeaderImageContentDescription = null;

    // Example: when field 503 changes, dirtyFlags is 0x4. Mask 0xd matches and 0xb does not, so
    // only getHeaderImageResId is read and only the drawable is reapplied. A null item leaves
    // resource id 0 and a null description.
    if ((dirtyFlags & 0xfL) != 0) {



      if ((dirtyFlags & 0xdL) != 0) {
        if(itemModel != null) {
          ItemModelHeaderImageResId = itemModel.getHeaderImageResId();
        }
      }
      if ((dirtyFlags & 0xbL) != 0) {
        if(itemModel != null) {
          itemModelHeaderImageContentDescription = itemModel.getHeaderImageContentDescription();
        }
      }


    }
    if ((dirtyFlags & 0xbL) != 0) {

      // setContentDescription exists from API level 4, so the call is guarded by the build SDK
      // level.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.imageView.setContentDescription(itemModelHeaderImageContentDescription);
      }
    }

    if ((dirtyFlags & 0xdL) != 0) {

      Bindings.srcCompat(this.imageView, ItemModelHeaderImageResId);
    }
  }
}
