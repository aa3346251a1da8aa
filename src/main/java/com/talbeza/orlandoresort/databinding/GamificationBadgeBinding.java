/*
 * Binds a two-image badge row to a TwoColumnImagesItem and passes taps on either image to a
 * GamificationListener. Setters and property-change notifications record which inputs changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. Each mask joins one item property bit with 0x1
 * (whole item replaced) and 0x100 (full invalidation). The two click listeners are attached once,
 * on a full invalidation, and read the listener and item only when a tap happens, so replacing
 * either one needs no re-attachment.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.TwoColumnImagesItem;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class GamificationBadgeBinding extends GamificationBinding
        implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this value with
     * 0x100 before any binding pass.
     */
    private long mDirtyFlags = -1L;

    public GamificationBadgeBinding(DataBindingComponent root, View view) {
        // The 3 is the number of views mapBindings collects: index 0 is the root LinearLayout, and
        // 1 and 2 are the two images handed to the superclass.
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }

    private GamificationBadgeBinding(DataBindingComponent root, View view,
                                     Object[] bindings) {
        // The 1 gives the base binding one observable slot; slot 0 is the one setViewModel
        // registers and onFieldChange handles.
        super(root, view, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
        );
        // The tags were needed only for mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.firstImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondImage.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // listeners
        this.mCallback2 = new ClickListener(this, 2);
        // The second constructor argument is the source id passed back to handleClick: 1 is
        // attached to the first image and 2 to the second.
        this.mCallback1 = new ClickListener(this, 1);
        // Sets the full-invalidation bit, so the first binding pass fills every view and attaches
        // both click listeners.
        invalidateAll();
    }

    // Sets the dirty flag for the view-model property that changed.
    private boolean onChangeViewModel(TwoColumnImagesItem viewModel, int fieldId) {
        // Each known field id maps to one bit. Field id 0 sets only 0x1, which every read mask
        // includes, so it refreshes every item-derived view. For example, id 702 sets 0x8, and
        // only the 0x109 mask matches it, so the next pass only resets the maximum height of both
        // images. An unknown id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 640) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 702) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 641) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 965) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 962) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 966) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the callbacks-only bit 0x2.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than OR-ed because 0x100 alone satisfies every mask in
            // executeBindings, so the finer bits add nothing.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered TwoColumnImagesItem, exists; a change reported for any other
        // slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TwoColumnImagesItem) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Both cases read the listener and the item at tap time; if either is null the tap is
        // dropped without error.
        switch (sourceId) {
            case 1: {
                // callbacks
                GamificationListener mListener = this.mListener;
                // viewModel
                TwoColumnImagesItem mItem = this.mItem;
                // callbacks != null
                boolean callbacksJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getFirstLinkUrl()
                String viewModelFirstLinkUrl = null;
                // viewModel.getFirstLinkText()
                String viewModelFirstLinkText = null;
                // viewModel.getFirstTitle()
                String viewModelFirstTitle = null;

                callbacksJavaLangObjectNull = (mListener) != (null);
                viewModelJavaLangObjectNull = (mItem) != (null);
                if (callbacksJavaLangObjectNull && viewModelJavaLangObjectNull) {

                    viewModelFirstLinkUrl = mItem.getFirstLinkUrl();
                    viewModelFirstLinkText = mItem.getFirstLinkText();
                    viewModelFirstTitle = mItem.getFirstTitle();

                    mListener.onComponentClick(viewModelFirstLinkUrl, viewModelFirstLinkText, viewModelFirstTitle);
                }
                break;
            }
            case 2: {
                // callbacks
                GamificationListener mListener = this.mListener;
                // viewModel
                TwoColumnImagesItem mItem = this.mItem;
                // callbacks != null
                boolean callbacksJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getSecondLinkUrl()
                String viewModelSecondLinkUrl = null;
                // viewModel.getSecondLinkText()
                String viewModelSecondLinkText = null;
                // viewModel.getSecondTitle()
                String viewModelSecondTitle = null;

                callbacksJavaLangObjectNull = (mListener) != (null);
                viewModelJavaLangObjectNull = (mItem) != (null);
                if (callbacksJavaLangObjectNull && viewModelJavaLangObjectNull) {

                    viewModelSecondLinkUrl = mItem.getSecondLinkUrl();
                    viewModelSecondLinkText = mItem.getSecondLinkText();
                    viewModelSecondTitle = mItem.getSecondTitle();

                    mListener.onComponentClick(viewModelSecondLinkUrl, viewModelSecondLinkText, viewModelSecondTitle);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than the two handled here returns false, so the caller can tell
        // this layout has no such variable.
        if (147 == variableId) {
            setCallbacks((GamificationListener) variable);
        } else if (283 == variableId) {
            setViewModel((TwoColumnImagesItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallbacks(GamificationListener callbacks) {
        this.mListener = callbacks;
        synchronized (this) {
            // Bit 0x2 is in none of the masks executeBindings tests, so new callbacks change no
            // view; handleClick picks up the new listener on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(TwoColumnImagesItem viewModel) {
        // Moves change observation from the previous item to this one before storing it, so only
        // the current item's property changes reach onFieldChange through slot 0.
        updateRegistration(0, viewModel);
        this.mItem = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSecondState = 0;
        String viewModelFirstImageUrl = null;
        String viewModelSecondTitle = null;
        String viewModelFirstTitle = null;
        int viewModelImageSize = 0;
        TwoColumnImagesItem mItem = this.mItem;
        String viewModelSecondImageUrl = null;

        // 0x1fd is every bit except 0x2, so a callbacks-only change skips all item reads. With a
        // null item the locals keep their defaults: null strings, zero height and state 0.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                if (mItem != null) {
                    // read viewModel.secondTitle
                    viewModelSecondTitle = mItem.getSecondTitle();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (mItem != null) {
                    // read viewModel.imageSize
                    viewModelImageSize = mItem.getImageSize();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (mItem != null) {
                    // read viewModel.secondImageUrl
                    viewModelSecondImageUrl = mItem.getSecondImageUrl();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (mItem != null) {
                    // read viewModel.firstTitle
                    viewModelFirstTitle = mItem.getFirstTitle();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (mItem != null) {
                    // read viewModel.secondState
                    viewModelSecondState = mItem.getSecondState();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (mItem != null) {
                    // read viewModel.firstImageUrl
                    viewModelFirstImageUrl = mItem.getFirstImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // The content description is set only when the build SDK value is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.firstImage.setContentDescription(viewModelFirstTitle);
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // The same imageSize value caps the height of both images.
            this.firstImage.setMaxHeight(viewModelImageSize);

            this.secondImage.setMaxHeight(viewModelImageSize);
        }
        // Listeners are attached only on full invalidation; they read the item when clicked, so an
        // item change needs no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstImage.setOnClickListener(this.mCallback1);

            this.secondImage.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // Passes the URL together with the loading drawable; with a null item the URL is null.
            Bindings.loadImage(this.firstImage, viewModelFirstImageUrl, AppCompatResources.getDrawable(this.firstImage.getContext(), R.drawable.gameloading_animation));
        }
        if ((dirtyFlags & 0x121L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {

                this.secondImage.setContentDescription(viewModelSecondTitle);
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // secondState goes straight to setVisibility, so it must be one of the View visibility
            // constants; a null item yields 0, the visible state.
            this.secondImage.setVisibility(viewModelSecondState);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            Bindings.loadImage(this.secondImage, viewModelSecondImageUrl, AppCompatResources.getDrawable(this.secondImage.getContext(), R.drawable.gameloading_animation));
        }
    }
}
