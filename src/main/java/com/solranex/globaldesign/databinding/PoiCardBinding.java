/*
 * Binds a PoiCardItemBaseObservable and a SwimlaneCallback to one UPRPoiCardView, which is itself
 * the root view. setPoi registers the model at observed slot 0, so its property changes reach
 * onPoiChanged through onFieldChange and each set one bit of mDirtyFlags. setSwimlaneListener
 * stores the callback without observing it and sets the value-2 bit. executeBindings takes and
 * clears the bits, calls only the getters whose mask matches and hands the values to the card's
 * setters and static helpers. mDirtyFlags, guarded by synchronized(this), is the state shared
 * between these calls.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.swimlane.PoiCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;
import com.solranex.globaldesign.model.BannerConfig;
import com.solranex.globaldesign.model.BubbleViewConfig;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.cardview.UPRPoiCardView;

public class PoiCardBinding extends SwimlaneBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final UPRPoiCardView poiCard;
    /**
     * Bit 0 stands for a new model or _all, bit 1 for the listener, bits 2 to 16 for single model
     * properties and bit 17 for a full rebind. The -1 start marks everything pending until
     * invalidateAll sets 131072.
     */
    private long mDirtyFlags = -1L;

    public PoiCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped: index 0, the card itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PoiCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 1 because the model at slot 0 is the only observable; the
        // listener is a plain field.
        super(bindingComponent, root, 1);
        this.poiCard = (UPRPoiCardView) bindings[0];
        this.poiCard.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Maps a property id to its bit, e.g. title to 16384 and bannerConfig to 65536. No property
     * uses the value-2 bit, which belongs to the listener. Unknown ids return false, so no rebind
     * is scheduled.
     */
    private boolean onPoiChanged( PoiCardItemBaseObservable poi, int fieldIndex) {
        if (BindingIds._all == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (BindingIds.additionalInfo == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (BindingIds.bubbleConfig == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (BindingIds.displayName == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (BindingIds.favoriteDrawableRes == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (BindingIds.favoritesChecked == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if (BindingIds.highlighted == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if (BindingIds.ctaLabel == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else if (BindingIds.ctaUrl == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else if (BindingIds.imageUrl == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else if (BindingIds.caption == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else if (BindingIds.rating == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else if (BindingIds.actionEnabled == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        } else if (BindingIds.title == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        } else if (BindingIds.visible == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 32768L;
            }

            return true;
        } else if (BindingIds.bannerConfig == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 65536L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 17 alone; every mask in executeBindings contains 131072, so the next pass
            // applies all values.
            this.mDirtyFlags = 131072L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onPoiChanged((PoiCardItemBaseObservable) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Routes BindingIds.swimlaneListener and BindingIds.item to their setters; any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.swimlaneListener == variableId) {
            this.setSwimlaneListener((SwimlaneCallback) variable);
        } else  if (BindingIds.item == variableId) {
            setPoi((PoiCardItemBaseObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Does not call updateRegistration, so changes inside the callback object trigger nothing.
     * Only calling this setter again sets the value-2 bit, which rebinds the click listeners.
     */
    public void setSwimlaneListener( @Nullable SwimlaneCallback swimlaneListener) {
        this.swimlaneCallback = swimlaneListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingIds.swimlaneListener);
        super.requestRebind();
    }

    public void setPoi(@Nullable PoiCardItemBaseObservable poi) {
        // Moves observation at slot 0 to the new model; bit 0 then matches every mask, so all card
        // fields are applied again. A null model sets them to null, 0 or false.
        this.updateRegistration(0, poi);
        this.swimlaneModel = poi;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.item);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and resets the flags under the lock, so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SwimlaneCallback swimlaneCallback = this.swimlaneCallback;
        PoiCardItemBaseObservable poiModel = this.swimlaneModel;
        String poiModelAdditionalInfo = null;
        String poiModelCaption = null;
        BubbleViewConfig poiModelBubbleConfig = null;
        boolean poiModelActionEnabled = false;
        int poiModelFavoriteDrawableRes = 0;
        String poiModelImageUrl = null;
        boolean poiModelIsHighlighted = false;
        String poiModelCtaUrl = null;
        String poiModelDisplayName = null;
        int poiModelRating = 0;
        String poiModelHeaderText = null;
        boolean poiModelFavoritesChecked = false;
        BannerConfig poiModelBannerConfig = null;
        boolean poiModelLocateVisible = false;
        String poiModelContentDescription = null;
        // 262143 covers bits 0 to 17. Each inner mask is 131072 plus bit 0 plus the property bits
        // it reads; e.g. a displayName change sets 16, and only 131089 (131072+16+1) matches.
        if ((262143L & dirtyFlags) != 0L) {
            if ((131077L & dirtyFlags) != 0L && poiModel != null) {
                poiModelAdditionalInfo = poiModel.getDescription();
            }

            if ((133121L & dirtyFlags) != 0L && poiModel != null) {
                poiModelCaption = poiModel.getCaption();
            }

            if ((131081L & dirtyFlags) != 0L && poiModel != null) {
                poiModelBubbleConfig = poiModel.getBubbleConfig();
            }

            if ((139265L & dirtyFlags) != 0L && poiModel != null) {
                poiModelActionEnabled = poiModel.isActionEnabled();
            }

            if ((131105L & dirtyFlags) != 0L && poiModel != null) {
                poiModelFavoriteDrawableRes = poiModel.getSortOrder();
            }

            // 136193 is 131072+4096+1024+1, so an imageUrl or a rating change rereads both values,
            // because loadCardImage takes them together.
            if ((136193L & dirtyFlags) != 0L && poiModel != null) {
                poiModelImageUrl = poiModel.getImageUrl();
            }

            if ((131201L & dirtyFlags) != 0L && poiModel != null) {
                poiModelIsHighlighted = poiModel.isHighlighted();
            }

            // 131841 holds both the ctaUrl (512) and ctaLabel (256) bits. Both values feed
            // setFavoriteContentDesc, so a change to either rereads both.
            if ((131841L & dirtyFlags) != 0L && poiModel != null) {
                poiModelCtaUrl = poiModel.getCtaUrl();
            }

            if ((136193L & dirtyFlags) != 0L && poiModel != null) {
                poiModelRating = poiModel.getRating();
            }

            if ((131089L & dirtyFlags) != 0L && poiModel != null) {
                poiModelDisplayName = poiModel.getDisplayName();
            }

            if ((147457L & dirtyFlags) != 0L && poiModel != null) {
                poiModelHeaderText = poiModel.getTitle();
            }

            if ((131137L & dirtyFlags) != 0L && poiModel != null) {
                poiModelFavoritesChecked = poiModel.isClickable();
            }

            if ((196609L & dirtyFlags) != 0L && poiModel != null) {
                poiModelBannerConfig = poiModel.getBannerConfig();
            }

            if ((163841L & dirtyFlags) != 0L && poiModel != null) {
                poiModelLocateVisible = poiModel.isVisible();
            }

            if ((131841L & dirtyFlags) != 0L && poiModel != null) {
                poiModelContentDescription = poiModel.getCtaLabel();
            }
        }

        // Each setter below reuses its read mask, so the card is touched only for values reread in
        // this pass.
        if ((dirtyFlags & 131077L) != 0L) {
            this.poiCard.setAdditionalInfo(poiModelAdditionalInfo);
        }

        if ((dirtyFlags & 131081L) != 0L) {
            UPRPoiCardView.setBubbleConfig(this.poiCard, poiModelBubbleConfig);
        }

        if ((131089L & dirtyFlags) != 0L) {
            this.poiCard.setDisplayNameText(poiModelDisplayName);
        }

        if ((131105L & dirtyFlags) != 0L) {
            this.poiCard.setFavoriteDrawableRes(poiModelFavoriteDrawableRes);
        }

        if ((131137L & dirtyFlags) != 0L) {
            this.poiCard.setFavoritesChecked(poiModelFavoritesChecked);
        }

        if ((131201L & dirtyFlags) != 0L) {
            this.poiCard.setFavoritesVisibility(poiModelIsHighlighted);
        }

        if ((133121L & dirtyFlags) != 0L) {
            UPRPoiCardView.setLocateContentDesc(this.poiCard, poiModelCaption);
        }

        if ((139265L & dirtyFlags) != 0L) {
            this.poiCard.setPoiClickable(poiModelActionEnabled);
        }

        if ((147457L & dirtyFlags) != 0L) {
            this.poiCard.setPoiHeaderText(poiModelHeaderText);
        }

        if ((163841L & dirtyFlags) != 0L) {
            this.poiCard.setLocateVisibility(poiModelLocateVisible);
        }

        if ((196609L & dirtyFlags) != 0L) {
            this.poiCard.setBannerConfig(poiModelBannerConfig);
        }

        // 131075 = 131072+2+1, so the click listeners are rebound when the listener, the model or
        // everything changes, and they receive both objects.
        if ((131075L & dirtyFlags) != 0L) {
            UPRPoiCardView.bindClickListeners(this.poiCard, swimlaneCallback, poiModel);
        }

        if ((131841L & dirtyFlags) != 0L) {
            UPRPoiCardView.setFavoriteContentDesc(this.poiCard, poiModelCtaUrl, poiModelContentDescription);
        }

        // Example: the rating changes to 4, bit 4096 is set, 136193 matches, and loadCardImage is
        // called with the current image URL and 4.
        if ((136193L & dirtyFlags) != 0L) {
            ViewExtensions.loadCardImage(this.poiCard,poiModelImageUrl,poiModelRating);
        }

    }
}
