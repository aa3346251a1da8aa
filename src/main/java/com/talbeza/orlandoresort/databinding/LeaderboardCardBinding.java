/*
 * Fills a leaderboard card from an observable LeaderboardViewModel: the photo, score text,
 * colours, visibilities, progress tints, the rank and user name texts, and the list adapter. The
 * binding listens on the view model, and onChangeLeaderboardViewModel turns each property
 * notification into a dirty bit: 0x1 for the whole model, 0x2 for field 490, 0x4 for field 491,
 * 0x8 for field 13 and 0x10 for a full refresh. executeBindings reads and writes only the values
 * whose masks meet the bits it took. Two click listeners built once in the constructor call back
 * into handleClick, which forwards to selectAllTime or selectToday.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.userinterface.gamification.leaderboard.LeaderboardViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

/**
 * Three views (progress bar, list and empty text) come from the parent class. The other thirteen
 * are kept private to this layout.
 */
@SuppressWarnings("unchecked")
public class LeaderboardCardBinding extends LeaderboardBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There is no id table, so mapBindings locates every view in the 16-slot array from the layout's
   * binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout layoutRoot;

  private final ImageView ivPhoto;

  private final TextView tvTitle;

  private final NotchableLinearLayout notchLayoutA;

  private final TextView tvSubtitle;

  private final NotchableLinearLayout notchLayoutB;

  private final TextView tvCount;

  private final LinearLayout layoutBottom;

  private final TextView tvEmpty;

  private final View viewDivider;

  private final NotchableLinearLayout notchLayoutC;

  private final NotchableLinearLayout notchLayoutD;

  private final TextView tvFooter;

  // listeners
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is bit 0x10, the full-refresh bit. It is the only mask that attaches the click
        // listeners, and because 0x10 lies inside every read mask, all values are also re-read.
        mDirtyFlags = 16;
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 283 is handled. Any other id returns false.
    if (283 == variableId) {
      setLeaderboardViewModel((LeaderboardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLeaderboardViewModel(LeaderboardViewModel leaderboardViewModel) {

    // Registers this binding on the new model in local slot 0 and drops the old registration. The
    // model's property changes then reach onFieldChange with localFieldId 0.
    updateRegistration(0, leaderboardViewModel);
    this.mLeaderboardViewModel = leaderboardViewModel;
    synchronized(this) {
        // Bit 0x1 falls inside every read mask, so a new model refreshes all bound values, not
        // just one property.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  public LeaderboardCardBinding(DataBindingComponent bindingComponent, View root) {
    // 16 array slots, matching the sixteen view fields taken below and in the parent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private LeaderboardCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives the single observable slot used by updateRegistration(0,
    // ...).
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[2]
        , (RecyclerView) bindings[15]
        , (TextView) bindings[6]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.ivPhoto = (ImageView) bindings[1];
    this.ivPhoto.setTag(null);
    this.tvTitle = (TextView) bindings[10];
    this.tvTitle.setTag(null);
    this.notchLayoutA = (NotchableLinearLayout) bindings[11];
    this.notchLayoutA.setTag(null);
    this.tvSubtitle = (TextView) bindings[12];
    this.tvSubtitle.setTag(null);
    this.notchLayoutB = (NotchableLinearLayout) bindings[13];
    this.notchLayoutB.setTag(null);
    this.tvCount = (TextView) bindings[14];
    this.tvCount.setTag(null);
    this.layoutBottom = (LinearLayout) bindings[3];
    this.layoutBottom.setTag(null);
    this.tvEmpty = (TextView) bindings[4];
    this.tvEmpty.setTag(null);
    this.viewDivider = (View) bindings[5];
    this.viewDivider.setTag(null);
    this.notchLayoutC = (NotchableLinearLayout) bindings[7];
    this.notchLayoutC.setTag(null);
    this.notchLayoutD = (NotchableLinearLayout) bindings[8];
    this.notchLayoutD.setTag(null);
    this.tvFooter = (TextView) bindings[9];
    this.tvFooter.setTag(null);
    this.progressBar.setTag(null);
    this.leaderboardList.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
    mCallback3 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
    // Sets bit 0x10 and schedules the first pass, which attaches the listeners assigned just
    // above.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local slot 0, the view model, is observed. Anything else returns false and triggers no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLeaderboardViewModel((LeaderboardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLeaderboardViewModel(LeaderboardViewModel leaderboardViewModel, int fieldId) {
    // Field id 0 gets the same bit as replacing the model, so every value is re-read.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 490) {
      // Field 490 drives only the user name text (mask 0x13).
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 491) {
      // Field 491 drives only the rank text (mask 0x15).
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 13) {
      // Field 13 drives only the list adapter (mask 0x19).
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // Any other property id is ignored and no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags in one locked step means a notification that arrives during
      // this pass sets a bit for the next pass.
      mDirtyFlags = 0;
    }
    // The model is read once into a local, so every getter below uses the same model even if a
    // setter swaps it mid-pass.
    LeaderboardViewModel mLeaderboardViewModel = this.mLeaderboardViewModel;
    java.lang.String leaderboardViewModelUserRank = null;
    RecyclerView.Adapter leaderboardViewModelAdapter = null;
    int leaderboardViewModelBorderColor = 0;
    int leaderboardViewModelTintColor = 0;
    java.lang.String leaderboardViewModelUserName = null;
    int leaderboardViewModelTextColor = 0;
    int leaderboardViewModelAllTimeColor = 0;
    int leaderboardViewModelProgressVisibility = 0;
    int leaderboardViewModelHeaderVisibility = 0;
    java.lang.String leaderboardViewModelScoreText = null;
    int leaderboardViewModelTodayColor = 0;
    int leaderboardViewModelIndeterminateTintColor = 0;
    java.lang.String leaderboardViewModelImageUrl = null;

    // Mask 0x1f is the union of all five bits. Each inner block re-reads its value only when one
    // of its own bits was taken.
    if ((dirtyFlags & 0x1fL) != 0) {
        // Example: a field-490 notification leaves dirtyFlags at 0x2. 0x2 & 0x13 is nonzero, so
        // the name is read, while 0x2 & 0x11, 0x2 & 0x19 and 0x2 & 0x15 are all zero, so those
        // reads are skipped.
        if ((dirtyFlags & 0x13L) != 0 && mLeaderboardViewModel != null) {
            // read leaderboardViewModel.userName
            leaderboardViewModelUserName = mLeaderboardViewModel.getUserName();
        }
        // These ten values have no property bit of their own. They are re-read only for a new
        // model, field id 0 or a full refresh.
        if ((dirtyFlags & 0x11L) != 0 && mLeaderboardViewModel != null) {
            // read leaderboardViewModel.todayColor
            leaderboardViewModelTodayColor = mLeaderboardViewModel.getTodayColor();
            // read leaderboardViewModel.imageUrl
            leaderboardViewModelImageUrl = mLeaderboardViewModel.getImageUrl();
            // read leaderboardViewModel.textColor
            leaderboardViewModelTextColor = mLeaderboardViewModel.getTextColor();
            // read leaderboardViewModel.headerVisibility
            leaderboardViewModelHeaderVisibility = mLeaderboardViewModel.getContentVisibility();
            // read leaderboardViewModel.borderColor
            leaderboardViewModelBorderColor = mLeaderboardViewModel.getBorderColor();
            // read leaderboardViewModel.tintColor
            leaderboardViewModelTintColor = mLeaderboardViewModel.getTintColor();
            // read leaderboardViewModel.indeterminateTintColor
            leaderboardViewModelIndeterminateTintColor = mLeaderboardViewModel.getIndeterminateTintColor();
            // read leaderboardViewModel.allTimeColor
            leaderboardViewModelAllTimeColor = mLeaderboardViewModel.getAllTimeColor();
            // read leaderboardViewModel.getScoreText(context)
            leaderboardViewModelScoreText = mLeaderboardViewModel.getScoreText(getRoot().getContext());
            // read leaderboardViewModel.progressVisibility
            leaderboardViewModelProgressVisibility = mLeaderboardViewModel.getProgressVisibility();
        }
        if ((dirtyFlags & 0x19L) != 0 && mLeaderboardViewModel != null) {
            // read leaderboardViewModel.adapter
            leaderboardViewModelAdapter = mLeaderboardViewModel.getAdapter();
        }
        if ((dirtyFlags & 0x15L) != 0 && mLeaderboardViewModel != null) {
            // read leaderboardViewModel.userRank
            leaderboardViewModelUserRank = mLeaderboardViewModel.getUserRank();
        }
    }
    // With a null model the values written here are the defaults: null text and 0 for colours and
    // visibilities. Text colours therefore become fully transparent, and the bottom layout and the
    // progress bar are set to View.VISIBLE.
    if ((dirtyFlags & 0x11L) != 0) {
        Bindings.loadImage(this.ivPhoto, leaderboardViewModelImageUrl);
        this.tvTitle.setTextColor(leaderboardViewModelTextColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, leaderboardViewModelScoreText);
        this.notchLayoutA.setBorderColor(leaderboardViewModelAllTimeColor);
        this.tvSubtitle.setTextColor(leaderboardViewModelTextColor);
        this.notchLayoutB.setBorderColor(leaderboardViewModelTodayColor);
        this.tvCount.setTextColor(leaderboardViewModelTextColor);
        this.layoutBottom.setVisibility(leaderboardViewModelHeaderVisibility);
        this.tvEmpty.setTextColor(leaderboardViewModelTextColor);
        // The divider gets the border colour as a solid colour drawable, the same colour given to
        // notchLayoutC and notchLayoutD.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.viewDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(leaderboardViewModelBorderColor));
        this.notchLayoutC.setBorderColor(leaderboardViewModelBorderColor);
        this.notchLayoutD.setBorderColor(leaderboardViewModelBorderColor);
        this.tvFooter.setTextColor(leaderboardViewModelTextColor);
        this.progressBar.setVisibility(leaderboardViewModelProgressVisibility);
        this.emptyText.setTextColor(leaderboardViewModelTextColor);
        // Background and indeterminate tint lists exist only from API level 21, so older devices
        // keep the bar's default tints.
        if (getBuildSdkInt() >= 21) {
            this.progressBar.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(leaderboardViewModelTintColor));
            this.progressBar.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(leaderboardViewModelIndeterminateTintColor));
        }
    }
    // The listeners never change after construction, so they are attached only on a full refresh.
    if ((dirtyFlags & 0x10L) != 0) {
        this.notchLayoutA.setOnClickListener(mCallback2);
        this.notchLayoutB.setOnClickListener(mCallback3);
    }
    // The rank text is written for a new model, field 491 or a full refresh.
    if ((dirtyFlags & 0x15L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFooter, leaderboardViewModelUserRank);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.leaderboardList.setAdapter(leaderboardViewModelAdapter);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, leaderboardViewModelUserName);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // The source ids match those given to the two ClickListener instances: 1 for notchLayoutA and
    // 2 for notchLayoutB.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        LeaderboardViewModel mLeaderboardViewModel = this.mLeaderboardViewModel;
        if (mLeaderboardViewModel != null) {
            mLeaderboardViewModel.selectAllTime();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        LeaderboardViewModel mLeaderboardViewModel = this.mLeaderboardViewModel;
        if (mLeaderboardViewModel != null) {
            mLeaderboardViewModel.selectToday();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
