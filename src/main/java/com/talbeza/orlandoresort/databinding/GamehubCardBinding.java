/*
 * Fills a game card with an ItemGameCardObservable's name, category, location and progress texts,
 * two images and two CTA buttons, and passes button taps with the item to a ListObserver. setItem
 * registers the item under observable slot 0. Each property change of the item then reaches
 * onItemChange and sets its own bit. executeBindings takes and clears the bits, rereads only the
 * getters whose mask matched and pushes those values into the matching views. The view model is
 * read only when a button is tapped.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemGameCardObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ListObserver;
import com.solranex.globaldesign.view.button.UPRButton;
import com.solranex.globaldesign.view.quicklink.UPRTextViewWithDrawable;

/**
 * Binds a ItemGameCardObservable to a game card and routes the two CTA buttons to a ListObserver.
 * Dirty bits: 0x1 means the item was replaced or all its properties changed, 0x2 means the view
 * model was replaced, 0x4 to 0x4000 mark one item property each, and 0x8000 is a full rebind. Each
 * view block below fires on 0x8001 plus the bit of the one property it reads.
 */
public class GamehubCardBinding extends GamehubCardBindingBase implements ClickListener.ClickHandler {

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The base binding has no field for the image at index 10, so it is kept here; it receives the
     * item's foreground image URL.
     */
    @NonNull
    private final android.widget.ImageView mImage;

    // click listeners
    private final android.view.View.OnClickListener mPrimaryClickListener;
    private final android.view.View.OnClickListener mSecondaryClickListener;

    // general

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings find four views by id, at indexes 11 to 14; they are handed to the base
     * class, but executeBindings never touches them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_cta, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.gl_vertical, 13);
        sViewsWithIds.put(R.id.view_margin, 14);
    }

    // dirty flags
    private long mDirtyFlags = -1L;

    public GamehubCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Indexes 0 to 10 are the bound views and 11 to 14 come from sViewsWithIds, which gives 15
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private GamehubCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the item.
        super(bindingComponent, root, 1
              , (UPRButton) bindings[8]
              , (UPRButton) bindings[9]
              , (Guideline) bindings[13]
              , (AppCompatTextView) bindings[5]
              , (ShapeableImageView) bindings[1]
              , (ConstraintLayout) bindings[11]
              , (ConstraintLayout) bindings[2]
              , (UPRTextViewWithDrawable) bindings[7]
              , (AppCompatTextView) bindings[3]
              , (AppCompatTextView) bindings[4]
              , (AppCompatTextView) bindings[6]
              , (View) bindings[12]
              , (View) bindings[14]
        );

        // views
        this.btnPrimary.setTag(null);
        this.btnSecondary.setTag(null);
        this.tvCategory.setTag(null);
        this.ivIcon.setTag(null);
        this.clContent.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mImage = (ImageView) bindings[10];
        this.mImage.setTag(null);
        this.tvLeftCta.setTag(null);
        this.tvLocation.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);

        // general
        setRootTag(root);
        // Ids 1 and 2 tell handleClick which button was tapped.
        this.mPrimaryClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        this.mSecondaryClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        // Replaces the initial all-ones flags with 0x8000, so the first pass binds every view and
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 is in every view mask, so assigning it instead of ORing loses no pending
            // update.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered; any other slot reports no change.
                return onItemChange((ItemGameCardObservable) object, fieldId);
        }
        return false;
    }

    // field ids are the data binding property ids of the item
    private boolean onItemChange(@Nullable final ItemGameCardObservable item, final int fieldId) {
        // Property id 0 means all properties changed, so it sets 0x1, the same bit as replacing
        // the item, and 0x1 is in every view mask.
        if (fieldId == 0) {
            synchronized (this) { mDirtyFlags |= 0x1L; }
            return true;
        } else if (fieldId == 102) {
            // Each further property id sets one bit. For example, 102 sets 0x4, which rereads
            // getBackgroundImageUrl for ivIcon; 960 sets 0x2000, which rereads getRightCTAText for
            // btnSecondary; 447 sets 0x4000, which rereads getForegroundImageUrl for mImage.
            synchronized (this) { mDirtyFlags |= 0x4L; }
            return true;
        } else if (fieldId == 895) {
            // Property 895 drives getHasProgress, which controls the visibility of clContent.
            synchronized (this) { mDirtyFlags |= 0x8L; }
            return true;
        } else if (fieldId == 893) {
            synchronized (this) { mDirtyFlags |= 0x10L; }
            return true;
        } else if (fieldId == 894) {
            synchronized (this) { mDirtyFlags |= 0x20L; }
            return true;
        } else if (fieldId == 450) {
            synchronized (this) { mDirtyFlags |= 0x40L; }
            return true;
        } else if (fieldId == 456) {
            synchronized (this) { mDirtyFlags |= 0x80L; }
            return true;
        } else if (fieldId == 454) {
            synchronized (this) { mDirtyFlags |= 0x100L; }
            return true;
        } else if (fieldId == 675) {
            synchronized (this) { mDirtyFlags |= 0x200L; }
            return true;
        } else if (fieldId == 635) {
            synchronized (this) { mDirtyFlags |= 0x400L; }
            return true;
        } else if (fieldId == 636) {
            synchronized (this) { mDirtyFlags |= 0x800L; }
            return true;
        } else if (fieldId == 959) {
            synchronized (this) { mDirtyFlags |= 0x1000L; }
            return true;
        } else if (fieldId == 960) {
            synchronized (this) { mDirtyFlags |= 0x2000L; }
            return true;
        } else if (fieldId == 447) {
            synchronized (this) { mDirtyFlags |= 0x4000L; }
            return true;
        }
        // An unknown property id marks nothing and returns false, so no rebind follows.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(final int sourceId, @NonNull final android.view.View callbackArg_0) {
        // Id 1 is the primary button and calls onItemAdded; id 2 is the secondary button and
        // calls onItemRemoved. Any other id does nothing.
        final int callbackArg_6 = sourceId;
                if(callbackArg_6 == 1) {
                    // The view model and the item are read at tap time, so the values from the
                    // latest setViewModel and setItem calls are used.
                    final ListObserver viewModel = this.viewModel;
                        final ItemGameCardObservable viewModelItem = this.item;
                                    
                        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            // A null view model drops the tap; the item is passed on even when it
                            // is null.
                            viewModel.onItemAdded(viewModelItem);
                        }
                } else if(callbackArg_6 == 2) {
                    final ListObserver viewModel = this.viewModel;
                        final ItemGameCardObservable viewModelItem = this.item;
                                    
                        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {
                            viewModel.onItemRemoved(viewModelItem);
                        }
                }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean result = true;
        // 147 is the view model's variable id and 283 the item's; any other id returns false.
        if (147 == variableId) {
            setViewModel((ListObserver) value);
        } else if (283 == variableId) {
            setItem((ItemGameCardObservable) value);
        } else {
            result = false;
        }
        return result;
    }

    public void setViewModel(@Nullable final ListObserver viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is left out of 0xfffd and out of every view mask, so a new view model changes no
            // view until a tap reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setItem(@Nullable final ItemGameCardObservable item) {
        // The previous item's registration is dropped and the new item, if any, is observed under
        // slot 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Because 0x1 is in every view mask, a new item rebinds every view; with null, all
            // texts become null, the image bindings get null URLs and both visibility flags become
            // false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    // bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change made during binding sets
            // bits for the next pass.
            mDirtyFlags = 0L;
        }

        // local
        @Nullable ItemGameCardObservable viewModelItem = this.item;

        // These locals default to null or false, and each is applied only by the view block whose
        // mask matches its read, so a default never overwrites a view whose property did not
        // change.
        String viewModelItem$locationDescription = null;
        String viewModelItem$leftCtaContentDescription = null;
        String viewModelItem$rightCtaContentDescription = null;
        String viewModelItem$backgroundImageUrl = null;
        String viewModelItem$logoImageUrl = null;
        String viewModelItem$progressHeaderText = null;
        String viewModelItem$progressSubHeaderText = null;
        String viewModelItem$titleText = null;
        String viewModelItem$rightCtaText = null;
        String viewModelItem$leftCtaText = null;
        String viewModelItem$categoryText = null;
        boolean viewModelItem$isVisible = false;
        boolean viewModelItem$isCategoryVisible = false;
        // 0xfffd is every bit except 0x2; a view-model change alone skips all reads.
        if ((dirtyFlags & 0xfffdL) != 0L) {


            if ((dirtyFlags & 0x9001L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.rightCtaContentDescription
                        viewModelItem$rightCtaContentDescription = viewModelItem.getRightCTAContentDescription();
                    }
            }
            if ((dirtyFlags & 0x8005L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.backgroundImageUrl
                        viewModelItem$backgroundImageUrl = viewModelItem.getBackgroundImageUrl();
                    }
            }
            if ((dirtyFlags & 0x8021L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.progressSubHeaderText
                        viewModelItem$progressSubHeaderText = viewModelItem.getProgressSubHeader();
                    }
            }
            if ((dirtyFlags & 0x8101L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.titleText
                        viewModelItem$titleText = viewModelItem.getGameName();
                    }
            }
            if ((dirtyFlags & 0x8401L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.leftCtaContentDescription
                        viewModelItem$leftCtaContentDescription = viewModelItem.getLeftCTAContentDescription();
                    }
            }
            if ((dirtyFlags & 0xA001L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.rightCtaText
                        viewModelItem$rightCtaText = viewModelItem.getRightCTAText();
                    }
            }
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.leftCtaText
                        viewModelItem$leftCtaText = viewModelItem.getLeftCTAText();
                    }
            }
            if ((dirtyFlags & 0x8041L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.categoryText
                        viewModelItem$categoryText = viewModelItem.getGameCategory();
                    }
            }
            if ((dirtyFlags & 0xC001L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.logoImageUrl
                        viewModelItem$logoImageUrl = viewModelItem.getForegroundImageUrl();
                    }
            }
            if ((dirtyFlags & 0x8011L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.progressHeaderText
                        viewModelItem$progressHeaderText = viewModelItem.getProgressHeader();
                    }
            }
            if ((dirtyFlags & 0x8081L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.isCategoryVisible
                        viewModelItem$isCategoryVisible = viewModelItem.getGameCategoryPresent();
                    }
            }
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.locationDescription
                        viewModelItem$locationDescription = viewModelItem.getLocation();
                    }
            }
            if ((dirtyFlags & 0x8009L) != 0) {

                    if (viewModelItem != null) {
                        // read viewModelItem.isProgressVisible
                        viewModelItem$isVisible = viewModelItem.getHasProgress();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8401L) != 0) {
            // Content descriptions are set only when the build SDK level is at least 4; the same
            // guard wraps each content description below.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.btnPrimary.setContentDescription(viewModelItem$leftCtaContentDescription);
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

            // The listeners are final fields, so they are attached only on a full rebind, together
            // with the fixed drawable position 0 for tvLeftCta.
            this.btnPrimary.setOnClickListener(mPrimaryClickListener);
            this.btnSecondary.setOnClickListener(mSecondaryClickListener);
            this.tvLeftCta.setdrawablePosition(0);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPrimary, viewModelItem$leftCtaText);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.btnSecondary.setContentDescription(viewModelItem$rightCtaContentDescription);
            }
        }
        if ((dirtyFlags & 0xA001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSecondary, viewModelItem$rightCtaText);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, viewModelItem$categoryText);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.tvCategory, viewModelItem$isCategoryVisible);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            // ivIcon gets the background URL plus a rounded dark-gray drawable argument, while
            // mImage below gets the foreground URL with no drawable.
            com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.ivIcon, viewModelItem$backgroundImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIcon.getContext(), R.drawable.shape_rounded_corners_dark_gray_solid_bg_4dp));
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // For example, property 895 sets 0x8; 0x8 & 0x8009 is nonzero, so getHasProgress is
            // reread and clContent is shown or hidden, and no other block matches 0x8.
            com.solranex.globaldesign.util.ViewExtensions.setVisible(this.clContent, viewModelItem$isVisible);
        }
        if ((dirtyFlags & 0xC001L) != 0) {

            com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.mImage, viewModelItem$logoImageUrl);
        }
        // The location string serves as both tvLeftCta's content description and its text, so both
        // update under the one mask 0x8201.
        if ((dirtyFlags & 0x8201L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.tvLeftCta.setContentDescription(viewModelItem$locationDescription);
            }
            this.tvLeftCta.setItemText(viewModelItem$locationDescription);
        }
        // tvLocation receives getProgressHeader and tvDescription receives getProgressSubHeader;
        // each has its own bit, 0x10 and 0x20.
        if ((dirtyFlags & 0x8011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelItem$progressHeaderText);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelItem$progressSubHeaderText);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            // tvTitle receives getGameName, reread on property 454 (0x100), a new item or a full
            // rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelItem$titleText);
        }
    }
}
