/*
 * Binds a single image view to a FullWidthImageItem and a GamificationListener. The item's title
 * becomes the content description, its image size the maximum height, and its image URL is passed
 * to Bindings.loadImage together with a loading drawable. Property changes on the item arrive
 * through onFieldChange as dirty bits, and executeBindings reads only the getters whose masks
 * match. A tap goes through ClickListener to handleClick, which forwards the item's link URL, link
 * text and title to the listener.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthImageItem;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * The image view is the parent's badgeImage field and is also the layout root, held in slot 0 of
 * the one-slot binding array.
 */
public class GamificationImageBinding extends GamificationBinding5 implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickListener;
    // 0x1 marks the view model, 0x2 the listener, 0x4-0x10 model properties, 0x20 a full rebind
    private long mDirtyFlags = -1L;

    public GamificationImageBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }
    private GamificationImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The 1 is the count of observable local fields; only the model in slot 0 is observed.
        super(bindingComponent, root, 1
                , (ImageView) bindings[0]
        );
        this.badgeImage.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every view mask in executeBindings, so it forces every update, including
            // the one-time click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((FullWidthImageItem) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 sets 0x1, and ids 532, 544 and 702 set 0x4, 0x8 and 0x10. These bits are read by the
     * title (0x25), image URL (0x29) and size (0x31) masks. For example 544 leaves dirtyFlags at
     * 0x8, so only the image is reloaded.
     */
    private boolean onModelFieldChanged(FullWidthImageItem model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 532) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 544) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 702) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // Needs both a listener and a model; the link URL, link text and title are read from the
        // model at tap time, not cached at bind time.
        final GamificationListener callback = this.mGamificationCallback;
        final FullWidthImageItem model = this.mGamificationViewModel;
        final boolean draw = (callback != null) && (model != null);
        if (draw) {
            callback.onComponentClick(model.getLinkUrl(), model.getLinkText(), model.getTitle());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 147 is the listener and 283 the model; any other id returns false.
        boolean variableSet = true;
        if (147 == variableId) {
            setListener((GamificationListener) variable);
        }
        else if (283 == variableId) {
            setModel((FullWidthImageItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable GamificationListener listener) {
        // The listener is not observed, and its bit 0x2 is in no view mask, so setting it changes
        // nothing visible.
        this.mGamificationCallback = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setModel(@Nullable FullWidthImageItem model) {
        // Registers the item in slot 0 so its property changes reach onFieldChange; bit 0x1 is in
        // every model-dependent mask.
        updateRegistration(0, model);
        this.mGamificationViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock. With a null model the size stays 0 and the
        // URL and title stay null, so a model change or full rebind applies setMaxHeight(0) and
        // passes null on.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FullWidthImageItem model = this.mGamificationViewModel;
        int modelImageSize = 0;
        java.lang.String modelImageUrl = null;
        java.lang.String modelTitle = null;
        // 0x3d leaves out 0x2, so a listener-only change reads no getter.
        boolean draw = ((dirtyFlags & 0x3dL) != 0);
        if (draw) {
            draw = ((dirtyFlags & 0x31L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    modelImageSize = model.getImageSize();
                }
            }
            draw = ((dirtyFlags & 0x29L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    modelImageUrl = model.getImageUrl();
                }
            }
            draw = ((dirtyFlags & 0x25L) != 0);
            if (draw) {
                draw = (model != null);
                if (draw) {
                    modelTitle = model.getTitle();
                }
            }
        }
        // Content descriptions are only set from API level 4 on
        if (((dirtyFlags & 0x25L) != 0) && getBuildSdkInt() >= 4) {
            this.badgeImage.setContentDescription(modelTitle);
        }
        if (((dirtyFlags & 0x20L) != 0)) {
            // Attached only on a full rebind because the listener object never changes.
            this.badgeImage.setOnClickListener(this.clickListener);
        }
        if (((dirtyFlags & 0x31L) != 0)) {
            this.badgeImage.setMaxHeight(modelImageSize);
        }
        if (((dirtyFlags & 0x29L) != 0)) {
            // The drawable comes from R.drawable.gameloading_animation, resolved in the image
            // view's own context.
            Bindings.loadImage(this.badgeImage, modelImageUrl, AppCompatResources.getDrawable(this.badgeImage.getContext(), R.drawable.gameloading_animation));
        }
    }
}
