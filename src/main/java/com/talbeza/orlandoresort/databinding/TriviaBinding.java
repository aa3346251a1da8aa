/*
 * Binds a trivia screen to a TriviaHomeViewModel and GamificationCallbacks. It also drives an
 * included footer layout, held as header, whose own bindings run at the end of each pass. Setting
 * a variable or a notification from an observed object ORs a bit into mDirtyFlags, and
 * executeBindings applies only the view groups whose masks match. Three observable slots are used:
 * 0 for the included binding, 1 for the footer view model taken from the home model, and 2 for the
 * home model. Bit 0x80 is full invalidation and appears in every mask, so it refreshes everything.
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
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationCallbacks;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaFooterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHomeViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.globaldesign.util.ViewExtensions;

public class TriviaBinding extends TriviaLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight binding slots, with the FrameLayout in slot 6 including the item_trivia_footer layout,
    // whose binding lands in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(6, new String[]{"item_trivia_footer"}, new int[]{7}, new int[]{R.layout.item_trivia_footer});
    sViewsWithIds = null;
  }
  /**
   * Container whose visibility follows getShowGame(); it is held here because the parent class has
   * no field for it.
   */
  @NonNull
  private final LinearLayout mboundView3;
  @NonNull
  private final FrameLayout mboundView6;

  public TriviaBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private TriviaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to the root container, image, progress bar, the games layout, the list, the
    // overlay, the include frame and the included binding; three observable slots are reserved.
    super(bindingComponent, root, 3
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[5]
        , (TriviaQuestionBinding7) bindings[7]
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[4]
        );
    this.image.setTag(null);
    this.container.setTag(null);
    this.overlay.setTag(null);
    // Registers header as a child binding, so it is tied to this binding and can be executed from
    // executeBindingsOn.
    setContainedBinding(this.header);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (FrameLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.progressBar.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    // Invalidating the child as well makes its views refresh on the next pass, not just this
    // layout's views.
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts too, so callers waiting for bindings see the
    // whole screen.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (147 == variableId) {
      setGamificationCallbacks((GamificationCallbacks) variable);
    }
    else if (283 == variableId) {
      setTriviaViewModel((TriviaHomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setGamificationCallbacks(@Nullable GamificationCallbacks GamificationCallbacks) {
    // The callbacks are not registered for observation, so only a later call to this setter marks
    // bit 0x8.
    this.mGamificationCallbacks = GamificationCallbacks;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  public void setTriviaViewModel(@Nullable TriviaHomeViewModel TriviaViewModel) {
    // Observes the home model in slot 2, so its notifications go to onChangeTriviaViewModel.
    updateRegistration(2, TriviaViewModel);
    this.mTriviaViewModel = TriviaViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((TriviaQuestionBinding7) object, fieldId);
      case 1 :
        return onChangeFooterViewModel((TriviaFooterViewModel) object, fieldId);
      case 2 :
        return onChangeTriviaViewModel((TriviaHomeViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(TriviaQuestionBinding7 Header, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterViewModel(TriviaFooterViewModel FooterViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTriviaViewModel(TriviaHomeViewModel TriviaViewModel, int fieldId) {
    // Field 0 sets the same bit as replacing the model, which every model read mask includes.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 928) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 13) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 477) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 445) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
    int triviaViewModelIsLoadingTrackColorViewModelContentBackgroundColorTriviaViewModelIsLoadingUniversalRightGlobalFloridaGrayDarkestCharcoal = 0;
    java.lang.String triviaViewModelProfileUrl = null;
    RecyclerView.Adapter triviaViewModelGetTriviaAdapter = null;
    TriviaFooterViewModel footerViewModel = null;
    TriviaHomeViewModel TriviaViewModel = mTriviaViewModel;
    GamificationCallbacks GamificationCallbacks = mGamificationCallbacks;
    int triviaViewModelProgressColor = 0;
    int triviaViewModelIsLoadingVISIBLETriviaViewModelIsLoadingGONE = 0;
    boolean triviaViewModelShowGame = false;
    boolean triviaViewModelShowOverlay = false;

    // Mask 0xf6 covers every bit except 0x1 and 0x8; neither the included binding's own change nor
    // new callbacks need a read from the home model.
    if ((dirtyFlags & 0xf6L) != 0) {
      // Mask 0x84 is a new model or full invalidation. The profile URL, both colours and the
      // progress visibility are reread only then, not on fields 928, 13, 477 or 445.
      if ((dirtyFlags & 0x84L) != 0) {

            if (TriviaViewModel != null) {
              // read TriviaViewModel.profileUrl
              triviaViewModelProfileUrl = TriviaViewModel.getProfileUrl();
              // read TriviaViewModel.progressColor
              triviaViewModelProgressColor = TriviaViewModel.getProgressColor();
              // read TriviaViewModel.isLoadingTrackColor
              triviaViewModelIsLoadingTrackColorViewModelContentBackgroundColorTriviaViewModelIsLoadingUniversalRightGlobalFloridaGrayDarkestCharcoal = TriviaViewModel.isLoadingTrackColor();
              // read TriviaViewModel.contentVisibility
              triviaViewModelIsLoadingVISIBLETriviaViewModelIsLoadingGONE = TriviaViewModel.getProgressVisibility();
            }
      }
      // Mask 0x94 adds field 928 (bit 0x10), so that field alone rereads only getShowGame().
      if ((dirtyFlags & 0x94L) != 0) {

            if (TriviaViewModel != null) {
              // read TriviaViewModel.showGame
              triviaViewModelShowGame = TriviaViewModel.getShowGame();
            }
      }
      // Mask 0xa4 adds field 13 (bit 0x20), which rereads only the adapter.
      if ((dirtyFlags & 0xa4L) != 0) {

            if (TriviaViewModel != null) {
              // read TriviaViewModel.triviaAdapter
              triviaViewModelGetTriviaAdapter = TriviaViewModel.getTriviaAdapter();
            }
      }
      // Mask 0x86 adds bit 0x2, so a footer model notification or field 445 refetches the footer
      // model.
      if ((dirtyFlags & 0x86L) != 0) {

            if (TriviaViewModel != null) {
              // read TriviaViewModel.footerViewModel
              footerViewModel = TriviaViewModel.getFooterViewModel();
            }
        // Moves slot 1 to the footer model just read, so its later notifications arrive in
        // onChangeFooterViewModel. This runs even when the home model is null, in which case
        // footerViewModel is null.
        updateRegistration(1, footerViewModel);
      }
      // Mask 0xc4 adds field 477 (bit 0x40), which rereads only getShowOverlay().
      if ((dirtyFlags & 0xc4L) != 0) {

            if (TriviaViewModel != null) {
              // read TriviaViewModel.showOverlay
              triviaViewModelShowOverlay = TriviaViewModel.getShowOverlay();
            }
      }
    }
    if ((dirtyFlags & 0x84L) != 0) {
        Bindings.loadImage(this.image, triviaViewModelProfileUrl);
        // isLoadingTrackColor() sets the container background and the spinner tint, while
        // getProgressColor() only tints the progress bar's background.
        ViewBindingAdapter.setBackground(this.container, Converters.convertColorToDrawable(triviaViewModelIsLoadingTrackColorViewModelContentBackgroundColorTriviaViewModelIsLoadingUniversalRightGlobalFloridaGrayDarkestCharcoal));
        this.progressBar.setVisibility(triviaViewModelIsLoadingVISIBLETriviaViewModelIsLoadingGONE);
        // Both tint setters need API 21 or later; below that the progress bar keeps its theme
        // colours.
        if (getBuildSdkInt() >= 21) {
            this.progressBar.setBackgroundTintList(Converters.convertColorToColorStateList(triviaViewModelProgressColor));
            this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(triviaViewModelIsLoadingTrackColorViewModelContentBackgroundColorTriviaViewModelIsLoadingUniversalRightGlobalFloridaGrayDarkestCharcoal));
        }
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        ViewExtensions.setVisible(this.overlay, triviaViewModelShowOverlay);
    }
    // Mask 0x88 passes the callbacks on to the included layout only when they were set or
    // everything was invalidated.
    if ((dirtyFlags & 0x88L) != 0) {
        this.header.setListener(GamificationCallbacks);
    }
    if ((dirtyFlags & 0x86L) != 0) {
        // The footer model is handed to the included binding as its view model, under the same
        // mask that reread it.
        this.header.setViewModel(footerViewModel);
    }
    if ((dirtyFlags & 0x94L) != 0) {
        ViewExtensions.setVisible(this.mboundView3, triviaViewModelShowGame);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
        this.recyclerView.setAdapter(triviaViewModelGetTriviaAdapter);
    }
    // Runs the included binding's pending work after this layout's views are set, so the values
    // just passed to header are applied in the same pass.
    executeBindingsOn(header);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
