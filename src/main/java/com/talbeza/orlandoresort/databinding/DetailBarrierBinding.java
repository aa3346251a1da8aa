/*
 * Binds one observable GameDataSectionItem to six text views in a ConstraintLayout that also holds
 * three barriers. setItem registers the item as observable slot 0 and marks it dirty.
 * onFieldChange maps each known field id of the item to its own bit in dirtyFlags, and
 * executeBindings snapshots and clears those bits, then re-reads only the getters whose masks they
 * hit. Bit 0x200 comes from invalidateAll and forces every getter and every view update. Every
 * write to dirtyFlags happens under the instance lock, so changes raised while a pass runs are
 * kept for the next pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.gamehub.framework.ui.detail.GameDataSectionItem;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class DetailBarrierBinding extends GameHubDetailBinding3  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps the three barrier ids to slots 7, 8 and 9 of the array that mapBindings fills; the
   * remaining slots are found through layout tags.
   */
  private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  static {
    VIEWS_WITH_IDS.put(com.talbeza.hollywoodresort.R.id.ba_titles, 7);
    VIEWS_WITH_IDS.put(com.talbeza.hollywoodresort.R.id.ba_first_item, 8);
    VIEWS_WITH_IDS.put(com.talbeza.hollywoodresort.R.id.ba_second_item, 9);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x200. The bits are:
   * 0x1 item replaced or field 0, 0x2 field 421, 0x4 field 707, 0x8 field 1236, 0x10 field 1010,
   * 0x20 field 1245, 0x40 field 412, 0x80 field 1005, 0x100 field 1242, and 0x200 full rebind.
   */
  private long dirtyFlags = -1L;

  public DetailBarrierBinding(DataBindingComponent component, View view) {
    // There are ten slots: the root at 0, six text views at 1 to 6 and the barriers at 7 to 9,
    // which the private constructor casts by index.
    this(component, view, ViewDataBinding.mapBindings(component, view, 10, INCLUDES, VIEWS_WITH_IDS));
  }
  private DetailBarrierBinding(DataBindingComponent component, View view, Object[] objects) {
    // The 1 is the number of observable slots; the item uses slot 0 in updateRegistration.
    super(component, view, 1
        , (Barrier) objects[8]
        , (Barrier) objects[9]
        , (Barrier) objects[7]
        , (TextView) objects[4]
        , (TextView) objects[1]
        , (TextView) objects[5]
        , (TextView) objects[2]
        , (TextView) objects[6]
        , (TextView) objects[3]
        );
    this.rootLayout = (ConstraintLayout) objects[0];
    // The tags served only to locate the views during mapping, so they are cleared once the views
    // are held.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.priceText.setTag(null);
    this.statusText.setTag(null);
    this.actionText.setTag(null);
    setRootTag(view);
    // Queues the first full pass, so the views are filled before any setter runs. With no item,
    // every view receives null text, colour 0 and max width 0.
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
        dirtyFlags = 512;
    }
    requestRebind();
  }

  /**
   * Field ids not listed return false and leave the flags alone, so changes to other properties of
   * the item cause no rebind.
   */
  private boolean onFieldChange(GameDataSectionItem item, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 1;
        }
        return true;
      }
      case 421: {
        synchronized(this) {
          dirtyFlags |= 2;
        }
        return true;
      }
      case 707: {
        synchronized(this) {
          dirtyFlags |= 4;
        }
        return true;
      }
      case 1236: {
        synchronized(this) {
          dirtyFlags |= 8;
        }
        return true;
      }
      case 1010: {
        synchronized(this) {
          dirtyFlags |= 16;
        }
        return true;
      }
      case 1245: {
        synchronized(this) {
          dirtyFlags |= 32;
        }
        return true;
      }
      case 412: {
        synchronized(this) {
          dirtyFlags |= 64;
        }
        return true;
      }
      case 1005: {
        synchronized(this) {
          dirtyFlags |= 128;
        }
        return true;
      }
      case 1242: {
        synchronized(this) {
          dirtyFlags |= 256;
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
        return onFieldChange((GameDataSectionItem) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 283 is the only variable id this binding accepts; any other id returns false and changes
    // nothing.
    if (283 == variableId) {
      setItem((GameDataSectionItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(GameDataSectionItem Item) {
    // Moves observation from any earlier item to this one, so property changes on a replaced item
    // stop marking this binding dirty.
    updateRegistration(0, Item);
    this.detailViewModel = Item;
    synchronized (this) {
        // Bit 0x1 is part of every mask in executeBindings, so a new item re-reads all eight
        // getters.
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, then works on the local copy, so a field
    // change raised during the pass sets a fresh bit for the next pass instead of being erased.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String detailViewModelHeaderText = null;
    int detailViewModelTextColor = 0;
    java.lang.String detailViewModelDescriptionText = null;
    com.talbeza.orlandoresort.gamehub.framework.ui.detail.GameDataSectionItem detailViewModel = this.detailViewModel;
    java.lang.String detailViewModelStatusText = null;
    java.lang.String detailViewModelPriceText = null;
    int detailViewModelMaxTextWidth = 0;
    java.lang.String detailViewModelLabelText = null;
    java.lang.String detailViewModelSubtitleText = null;
    java.lang.String detailViewModelLinkText = null;
    // Each getter is called only if its field bit, the item bit 0x1 or the full-rebind bit 0x200
    // is set. For example, a change to field 1236 leaves dirtyFlags at 0x8, which matches only
    // mask 0x209, so getTextColor alone is read. With a null item the locals keep null, 0 and 0.
    if ((dirtyFlags & 0x3ffL) != 0) {



        if ((dirtyFlags & 0x203L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelHeaderText = detailViewModel.getFirstTitle();
                }
        }
        if ((dirtyFlags & 0x221L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelLinkText = detailViewModel.getThirdTitle();
                }
        }
        if ((dirtyFlags & 0x281L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelDescriptionText = detailViewModel.getSecondLabel();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelTextColor = detailViewModel.getTextColor();
                }
        }
        if ((dirtyFlags & 0x301L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelStatusText = detailViewModel.getThirdLabel();
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelMaxTextWidth = detailViewModel.getMaxTextWidth();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelSubtitleText = detailViewModel.getSecondTitle();
                }
        }
        if ((dirtyFlags & 0x241L) != 0) {

                if(detailViewModel != null) {
                  detailViewModelLabelText = detailViewModel.getFirstLabel();
                }
        }
    }
    if ((dirtyFlags & 0x241L) != 0) {

        // titleText shows the first label (field 412), subtitleText the first title (field 421),
        // and priceText the second title (field 1010).
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailViewModelLabelText);
    }
    // The one colour goes to all six text views, so a field 1236 change repaints them without
    // resetting any text.
    if ((dirtyFlags & 0x209L) != 0) {

        Bindings.setTextColor(this.titleText, detailViewModelTextColor);
        Bindings.setTextColor(this.subtitleText, detailViewModelTextColor);
        Bindings.setTextColor(this.descriptionText, detailViewModelTextColor);
        Bindings.setTextColor(this.priceText, detailViewModelTextColor);
        Bindings.setTextColor(this.statusText, detailViewModelTextColor);
        Bindings.setTextColor(this.actionText, detailViewModelTextColor);
    }
    if ((dirtyFlags & 0x203L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, detailViewModelHeaderText);
    }
    // One width limit is shared by subtitleText, priceText and actionText; the other three views
    // get no max width from this binding.
    if ((dirtyFlags & 0x205L) != 0) {

        this.subtitleText.setMaxWidth(detailViewModelMaxTextWidth);
        this.priceText.setMaxWidth(detailViewModelMaxTextWidth);
        this.actionText.setMaxWidth(detailViewModelMaxTextWidth);
    }
    if ((dirtyFlags & 0x281L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, detailViewModelDescriptionText);
    }
    if ((dirtyFlags & 0x211L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, detailViewModelSubtitleText);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, detailViewModelStatusText);
    }
    if ((dirtyFlags & 0x221L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, detailViewModelLinkText);
    }
  }
}
