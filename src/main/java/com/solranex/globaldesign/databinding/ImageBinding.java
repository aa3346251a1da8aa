/*
 * Binds an AdaptiveImageBaseObservable to a ConstraintLayout root and the ImageView inside it.
 * setImage and model property notifications OR bits into dirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears those bits and reads only the getters they
 * select. It applies width and padding to the root, and drawable, description, biases and
 * screen-ratio size to the image view. No callback variable exists, so there is no click handling.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.imageview.AdaptiveImageBaseObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class ImageBinding extends ImageBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final ImageView imageView;
    /**
     * Bit 1 means the model was set or its item changed, 2 layoutWidth, 4 to 32 the four paddings,
     * 64 content description, 128 drawable, 256 horizontal bias, 512 vertical bias and 1024 a full
     * invalidation.
     */
    private long dirtyFlags;

    public ImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ImageBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
        super(bindingComponent, view, 1);
        // invalidateAll below overwrites this and leaves only bit 1024 set.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) binds[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) binds[1];
        this.imageView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 1024, so this value alone makes every view
            // update run.
            this.dirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId == 0 ? this.onChangeImage((AdaptiveImageBaseObservable) object, fieldId) : false;
    }

    /**
     * Sets one bit per known property id. A verticalBias change sets 512, which matches only mask
     * 1537 (1024+512+1), so only setVerticalBias runs. Unknown ids return false.
     */
    private boolean onChangeImage(AdaptiveImageBaseObservable img, int fieldId) {
        if (fieldId == BindingIds.item) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BindingIds.layoutWidth) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingBottom) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingStart) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingTop) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == BindingIds.paddingEnd) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == BindingIds.imageContentDescription) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == BindingIds.imageDrawable) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == BindingIds.horizontalBias) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }

            return true;
        } else if (fieldId == BindingIds.verticalBias) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the model id is accepted. Any other id, including a callback, returns false and is
        // not stored.
        boolean handled = false;
        if (BindingIds.model == variableId) {
            this.setImage((AdaptiveImageBaseObservable) value);
            handled = true;
        }

        return handled;
    }

    public void setImage(AdaptiveImageBaseObservable image) {
        // Puts the new model in observable slot 0, the only slot this binding declares, so its
        // property changes reach onFieldChange.
        this.updateRegistration(0, image);
        this.imageData = image;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int paddingBottom = 0;
        String imageContentDescription = null;
        int paddingStart = 0;
        Double imageHeightPercent = null;
        double screenHeightPercent = 0.0D;
        double screenWidthPercent = 0.0D;
        int paddingTop = 0;
        float horizontalBias = 0.0F;
        int paddingEnd = 0;
        int layoutWidth = 0;
        AdaptiveImageBaseObservable adaptiveImageBaseObservable = this.imageData;
        float verticalBias = 0.0F;
        int imageRes = 0;
        // 2047 covers every bit, so any dirty bit enters this block. Each getter is skipped when
        // the model is null, and its default of 0, null or 0.0 is applied instead.
        if ((2047L & dirtyFlags) != 0L) {
            if ((1027L & dirtyFlags) != 0L && adaptiveImageBaseObservable != null) {
                layoutWidth = adaptiveImageBaseObservable.getLayoutWidthResolved();
            }

            if ((1537L & dirtyFlags) != 0L && adaptiveImageBaseObservable != null) {
                verticalBias = adaptiveImageBaseObservable.getVerticalBias();
            }

            if ((1089L & dirtyFlags) != 0L && adaptiveImageBaseObservable != null) {
                imageContentDescription = adaptiveImageBaseObservable.getImageContentDescription();
            }

            if ((1281L & dirtyFlags) != 0L && adaptiveImageBaseObservable != null) {
                horizontalBias = adaptiveImageBaseObservable.getHorizontalBias();
            }

            // The screen-ratio size has no property bit of its own. It is re-read only when the
            // model is set or everything is invalidated.
            if ((1025L & dirtyFlags) != 0L) {
                if (adaptiveImageBaseObservable != null) {
                    imageHeightPercent = adaptiveImageBaseObservable.getImageHeightPercent();
                    screenWidthPercent = adaptiveImageBaseObservable.getImageWidthPercent();
                }

                // safeUnbox turns a null height percent into 0.0, so a null model or a null value
                // yields a size ratio of 0.0.
                screenHeightPercent = safeUnbox(imageHeightPercent);
            }

            // Mask 1085 is 1024+32+16+8+4+1, so a change to any one padding re-reads and reapplies
            // all four.
            if ((1085L & dirtyFlags) != 0L && adaptiveImageBaseObservable != null) {
                paddingBottom = adaptiveImageBaseObservable.getPaddingBottom();
                paddingStart = adaptiveImageBaseObservable.getPaddingStart();
                paddingTop = adaptiveImageBaseObservable.getPaddingTop();
                paddingEnd = adaptiveImageBaseObservable.getPaddingEnd();
            }

            if ((1153L & dirtyFlags) != 0L && adaptiveImageBaseObservable != null) {
                imageRes = adaptiveImageBaseObservable.getImageDrawable();
            }
        }

        long maskedFlags = 1027L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setWidth(this.rootLayout, layoutWidth);
        }

        maskedFlags = 1085L & dirtyFlags;
        if (maskedFlags != 0L) {
            // Arguments are passed in start, end, top, bottom order. The root layout, not the
            // image view, receives the padding, as it does the width above.
            ViewExtensions.setPaddingRatios(this.rootLayout, paddingStart, paddingEnd, paddingTop, paddingBottom);
        }

        maskedFlags = 1089L & dirtyFlags;
        // The description is applied only when getBuildSdkInt reports at least 4. Otherwise its
        // bit is consumed without effect.
        if (maskedFlags != 0L && getBuildSdkInt() >= 4) {
            this.imageView.setContentDescription(imageContentDescription);
        }

        maskedFlags = 1153L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setImageResource(this.imageView, imageRes);
        }

        maskedFlags = 1281L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setHorizontalBias(this.imageView, horizontalBias);
        }

        maskedFlags = 1537L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setVerticalBias(this.imageView, verticalBias);
        }

        maskedFlags = 1025L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.setSizeByScreenRatio(this.imageView, screenHeightPercent, screenWidthPercent);
        }

    }
}
