/*
 * Concrete data binding that shows a wallet item's ticketed and unticketed counts, each with a
 * label, in four text views, and hides each count-and-label pair unless its count parses to a
 * positive number. Setting the item through setVariable or setWalletItem registers it as observed
 * field 0, stores it and sets bit 0, and each property notification through onFieldChange sets its
 * own bit. executeBindings takes and clears the flags, then tests a separate mask for each view,
 * so only views whose inputs changed are read and updated. invalidateAll, called at the end of
 * construction, sets a bit that every mask includes, so the first pass fills all four views.
 */
package com.solranex.ridereservation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.ridereservation.BindingAdapters;
import com.solranex.ridereservation.BindingIds;
import com.solranex.ridereservation.ViewIds;
import com.solranex.ridereservation.ui.wallet.baseobservable.ItemDetailsCountsBaseObservable;

public class WalletDetailsBinding extends WalletSummaryBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The two guidelines are found by view id and placed at slots 5 and 6, after the root at 0 and
    // the four texts at 1 to 4.
    sViewsWithIds.put(ViewIds.firstGuideline, 5);
    sViewsWithIds.put(ViewIds.secondGuideline, 6);
  }

  private final ConstraintLayout rootLayout;

  // Bit 0 marks the bound item, bits 1-4 its properties, bit 5 a full rebind.
  private long mDirtyFlags = -1L;

  public WalletDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // 7 is the array size: the root, four texts and two guidelines.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

  private WalletDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The guidelines and texts are passed in the order the superclass constructor expects, and the
    // 1 is the count of observed fields.
    super(bindingComponent, root, 1
        , (Guideline) bindings[5]
        , (Guideline) bindings[6]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
        }
      }
    return false;
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, bit 5, and every mask in executeBindings (0x23, 0x25, 0x29, 0x31) contains it,
      // so all four views are set on the next pass.
      mDirtyFlags = 32;
      }
    requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeWalletItem((ItemDetailsCountsBaseObservable) object, fieldId);
      }
    return false;
    }

  private boolean onChangeWalletItem(ItemDetailsCountsBaseObservable WalletItem, int fieldId) {
    // _all sets only bit 0, which every mask also includes, so it refreshes everything. Each
    // property has its own bit: ticketedCount 0x2, ticketedLabel 0x4, unticketedCount 0x8,
    // unticketLabel 0x10.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1;
        }
      return true;
      }
    else if (fieldId == BindingIds.ticketedCount) {
      synchronized(this) {
        mDirtyFlags |= 0x2;
        }
      return true;
      }
    else if (fieldId == BindingIds.ticketedLabel) {
      synchronized(this) {
        mDirtyFlags |= 0x4;
        }
      return true;
      }
    else if (fieldId == BindingIds.unticketedCount) {
      synchronized(this) {
        mDirtyFlags |= 0x8;
        }
      return true;
      }
    else if (fieldId == BindingIds.unticketLabel) {
      synchronized(this) {
        mDirtyFlags |= 0x10;
        }
      return true;
      }
    // Other property ids return false, so they cause no rebind.
    return false;
    }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (BindingIds.item == variableId) {
      setWalletItem((ItemDetailsCountsBaseObservable) value);
      }
    else {
      variableSet = false;
      }
      return variableSet;
    }

  public void setWalletItem(ItemDetailsCountsBaseObservable WalletItem) {
    updateRegistration(0, WalletItem);
    this.mSummary = WalletItem;
    synchronized(this) {
      mDirtyFlags |= 0x1;
      }
      notifyPropertyChanged(BindingIds.item);
      super.requestRebind();
    }

  /**
   * Turns count text into a number for the visibility checks. Null, empty or non-numeric text,
   * text with spaces, and values outside the int range all give null instead of throwing.
   */
  private static Integer parseCount(java.lang.String value) {
    try {
      return Integer.valueOf(value);
      }
    catch (NumberFormatException e) {
      return null;
      }
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
      }

    boolean itemTicketedCountZ = false;
    java.lang.String itemUnticketedCount = null;
    java.lang.String itemTicketedCount = null;
    boolean itemUnticketedCountZ = false;
    java.lang.String ticketedLabelItem = null;
    java.lang.String unticketLabelItem = null;
    ItemDetailsCountsBaseObservable ticketedLabelItemUnticketLabelItemJavaLangSItem = mSummary;
    int itemUnticketedCountIntObjectInt0 = 0;
    int itemTicketedCountIntObjectInt0 = 0;

    // 0x3f covers bits 0 to 5, so any pending change enters the read phase.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x23 combines the item, ticketedCount and full-rebind bits, so a ticketedLabel change
        // alone (0x4) skips rereading the count.
        if ((dirtyFlags & 0x23L) != 0) {

          if (ticketedLabelItemUnticketLabelItemJavaLangSItem != null) {
            // read Item.ticketedCount
            itemTicketedCount = ticketedLabelItemUnticketLabelItemJavaLangSItem.getTicketedCount();
            }


          // safeUnbox turns a null result into 0, so unparsable text counts as zero: "3" gives 3
          // and shows the pair, while "abc", "0" or "-1" hide it.
          itemTicketedCountIntObjectInt0 = ViewDataBinding.safeUnbox(parseCount(itemTicketedCount));
        
        
          itemTicketedCountZ = itemTicketedCountIntObjectInt0 > 0;
          }
        if ((dirtyFlags & 0x25L) != 0) {



            if (ticketedLabelItemUnticketLabelItemJavaLangSItem != null) {
              // read Item.ticketedLabel
              ticketedLabelItem = ticketedLabelItemUnticketLabelItemJavaLangSItem.getTicketedLabel();
              }
          }
        if ((dirtyFlags & 0x29L) != 0) {

          if (ticketedLabelItemUnticketLabelItemJavaLangSItem != null) {
            // read Item.unticketedCount
            itemUnticketedCount = ticketedLabelItemUnticketLabelItemJavaLangSItem.getUnticketedCount();
            }


          // Same rule for the unticketed pair: only text that parses to a value above 0 keeps the
          // third and fourth views visible.
          itemUnticketedCountIntObjectInt0 = ViewDataBinding.safeUnbox(parseCount(itemUnticketedCount));
        
        
          itemUnticketedCountZ = itemUnticketedCountIntObjectInt0 > 0;
          }
        if ((dirtyFlags & 0x31L) != 0) {



            if (ticketedLabelItemUnticketLabelItemJavaLangSItem != null) {
              // read Item.unticketLabel
              unticketLabelItem = ticketedLabelItemUnticketLabelItemJavaLangSItem.getUnticketLabel();
              }
          }
      }
    if ((dirtyFlags & 0x23L) != 0) {

      // The raw string is shown even if it did not parse; only visibility depends on the parsed
      // value.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemTicketedCount);
      BindingAdapters.setVisible(this.firstText, itemTicketedCountZ);
      // The label view follows the count's visibility, so the ticketedLabel block only sets its
      // text. After a label-only change (flags 0x4), its visibility keeps the last count result.
      BindingAdapters.setVisible(this.secondText, itemTicketedCountZ);
      }
    if ((dirtyFlags & 0x25L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, ticketedLabelItem);
      }
    if ((dirtyFlags & 0x29L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemUnticketedCount);
      BindingAdapters.setVisible(this.thirdText, itemUnticketedCountZ);
      // The fourth view is likewise shown or hidden by the unticketed count, while its text comes
      // from the 0x31 block.
      BindingAdapters.setVisible(this.fourthText, itemUnticketedCountZ);
      }
    if ((dirtyFlags & 0x31L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, unticketLabelItem);
      }
    }
}
