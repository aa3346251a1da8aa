/*
 * Binds a gamification message layout to a MessageListViewModel, driving an image, background
 * colour, progress bar, message list and a content frame. Setting the model or a notification from
 * it ORs bits into mDirtyFlags and requests a rebind, and executeBindings applies only the groups
 * whose bits are set. Bit 0x1 means a new model or field 0, 0x2 means field 13, 0x4 means field
 * 1312, and 0x8 means full invalidation. Model reads are skipped when the model is null, so the
 * views then get zero colours, a null URL and adapter, and visibility 0.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.messages.MessageListViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class GamificationMessageBinding extends GamificationMessagesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The content LinearLayout is found by id and placed in slot 5; it has no binding expressions
   * here.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.contentLinearLayout, 5);
  }
  /**
   * Frame whose visibility follows isTyping(); it is held privately because the parent class
   * exposes no field for it.
   */
  @NonNull
  private final FrameLayout mboundView4;

  public GamificationMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private GamificationMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot is reserved for the view model. Slots 0 to 5 map to the root
    // layout, close button, progress bar, list, content frame and the id-only layout.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[5]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.closeButton.setTag(null);
    this.layoutGamification.setTag(null);
    this.mboundView4 = (FrameLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is set on its own, and every apply mask includes it, so a full invalidation
        // refreshes every view group.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (283 == variableId) {
      setViewModel((MessageListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable MessageListViewModel ViewModel) {
    // Registers the model in slot 0, so its notifications arrive in onFieldChange with
    // localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MessageListViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MessageListViewModel ViewModel, int fieldId) {
    // Field 0 sets the same bit as replacing the model, so every model-derived value is reread.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 1312) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsLoadingTrackColorViewModelContentBackgroundColorViewModelIsLoadingUniversalRightGlobalFloridaGrayDarkestCharcoal = 0;
    java.lang.String viewModelEventThumbnailUrl = null;
    RecyclerView.Adapter viewModelGetMessageListAdapter = null;
    MessageListViewModel ViewModel = mViewModel;
    int viewModelContentBackgroundColor = 0;
    int viewModelProgressColor = 0;
    boolean viewModelShowContent = false;
    int viewModelIsLoadingVISIBLEViewModelIsLoadingGONE = 0;

    // Mask 0xf covers all four bits; when none is set nothing is read or applied.
    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0x9 is 0x1|0x8, so the image URL, colours and visibilities are reread only on a new
      // model, field 0 or full invalidation, and not on field 13 or 1312 alone.
      if ((dirtyFlags & 0x9L) != 0) {

            if (ViewModel != null) {
              // read ViewModel.eventThumbnailUrl
              viewModelEventThumbnailUrl = ViewModel.getImageUrl();
              // read ViewModel.contentBackgroundColor
              viewModelContentBackgroundColor = ViewModel.getContentVisibility();
              // read ViewModel.progressColor
              viewModelProgressColor = ViewModel.getProgressColor();
              // read ViewModel.isLoadingTrackColor
              viewModelIsLoadingTrackColorViewModelContentBackgroundColorViewModelIsLoadingUniversalRightGlobalFloridaGrayDarkestCharcoal = ViewModel.getAccentColor();
              // read ViewModel.contentVisibility
              viewModelIsLoadingVISIBLEViewModelIsLoadingGONE = ViewModel.getProgressVisibility();
            }
      }
      // Mask 0xd is 0x1|0x4|0x8, so field 1312 alone rereads isTyping() without touching the other
      // views.
      if ((dirtyFlags & 0xdL) != 0) {

            if (ViewModel != null) {
              // read ViewModel.showContent
              viewModelShowContent = ViewModel.isTyping();
            }
      }
      // Mask 0xb is 0x1|0x2|0x8, so field 13 alone rereads only the adapter.
      if ((dirtyFlags & 0xbL) != 0) {

            if (ViewModel != null) {
              // read ViewModel.messageListAdapter
              viewModelGetMessageListAdapter = ViewModel.getAdapter();
            }
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        // getImageUrl() is loaded into the close button, getProgressColor() becomes the layout
        // background, getProgressVisibility() drives the progress bar and getContentVisibility()
        // drives the list.
        Bindings.loadImage(this.closeButton, viewModelEventThumbnailUrl);
        ViewBindingAdapter.setBackground(this.layoutGamification, Converters.convertColorToDrawable(viewModelProgressColor));
        this.progressBar.setVisibility(viewModelIsLoadingVISIBLEViewModelIsLoadingGONE);
        this.recyclerView.setVisibility(viewModelContentBackgroundColor);
        // setBackgroundTintList and setIndeterminateTintList exist only from API 21. Older devices
        // skip the tint, and the progress bar keeps its theme colours.
        if (getBuildSdkInt() >= 21) {
            this.progressBar.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelProgressColor));
            // The spinner uses getAccentColor(), while its background tint uses
            // getProgressColor().
            this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(viewModelIsLoadingTrackColorViewModelContentBackgroundColorViewModelIsLoadingUniversalRightGlobalFloridaGrayDarkestCharcoal));
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        ViewExtensions.setVisible(this.mboundView4, viewModelShowContent);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // Setting the adapter only on bit 0x2 or a full change avoids resetting the list's adapter
        // on unrelated updates.
        this.recyclerView.setAdapter(viewModelGetMessageListAdapter);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
