/*
 * Keeps an achievement card's views in step with an observable item and passes card taps to a
 * handler. Setting the item registers it for property changes. Each change ORs a dirty bit and
 * asks for a rebind. executeBindings later takes and clears the bits under the lock, re-reads only
 * the item values whose masks match, and pushes them to the icon, frame background, title and
 * subtitle. The handler is stored but not observed, and it is read only when the card is tapped.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemAchievementCardBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemChangeListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Binds an ItemAchievementCardBaseObservable to a card: icon, background, title and subtitle. Dirty
 * bits: 1 is a new item, 2 the handler, 4 to 512 the item's property ids, and 1024 a full rebind.
 */
public class AchievementCardBinding extends ObservableTextBinding2 implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 5 is the guideline, which has an id but no binding expression. Listing it here lets
     * mapBindings find it so the constructor can hand it to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    private final FrameLayout frameLayout;
    /**
     * One ClickListener with callback number 1 is built in the constructor and attached to the
     * card only when the full-rebind bit 1024 is set.
     */
    private final View.OnClickListener clickListener;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.gl_achievement_image_width, 5);
    }

    public AchievementCardBinding(DataBindingComponent bindingComponent, View root) {
        // There are six slots: 0 is the card, 1 the frame, 2 the title, 3 the subtitle, 4 the icon
        // and 5 the guideline. The casts in the private constructor depend on this order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AchievementCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Guideline) bindings[5], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // The -1 does not last: invalidateAll at the end of this constructor replaces it with 1024
        // alone.
        this.mDirtyFlags = -1L;
        // The tags that mapBindings used to locate each view are cleared once the view is held in
        // a field.
        this.iconView.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.cardView = cardView;
        cardView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.frameLayout = frameLayout;
        frameLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits. That is harmless because 1024
            // is part of every mask executeBindings tests, so every view is rebound anyway.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item registered in setItem, is observed. The handler raises no
        // change events.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeBaseItem((ItemAchievementCardBaseObservable) object, fieldId);
    }

    // Field ids are the generated BR ids; each one marks its own dirty bit.
    private boolean onChangeBaseItem(ItemAchievementCardBaseObservable BaseItem, int fieldId) {
        // Id 0 is the observable's all-properties notification. It reuses the new-item bit 1,
        // which every item mask includes, so it refreshes every item-backed view.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 612) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 298) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 690) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 455) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 616) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 551) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 822) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 524) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
    }

    public void setItem(ItemAchievementCardBaseObservable BaseItem) {
        // Registering the item as local field 0 moves observation from any previous item to this
        // one, so later property changes reach onFieldChange.
        updateRegistration(0, BaseItem);
        this.mFirstObservable = BaseItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 283 is the id that setVariable routes to this method, so observers of the binding hear
        // that the item variable changed.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 147 selects the handler and 283 the item. Any other id returns false, meaning the
        // variable does not belong to this layout.
        if (147 == variableId) {
            setHandler((ItemChangeListener) variable);
        } else if (283 != variableId) {
            return false;
        } else {
            setItem((ItemAchievementCardBaseObservable) variable);
        }
        return true;
    }

    public void setHandler(ItemChangeListener Handler) {
        // Bit 2 is left out of every mask in executeBindings, so a change to the handler alone
        // updates no view.
        this.mSecondObservable = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemAchievementCardBaseObservable achievementCardBaseObservable = this.mFirstObservable;
        boolean imageEnabledDefault = false;
        String centerText;
        boolean imageEnabled;
        int backgroundColorDefault;
        String textColorHex;
        String title;
        com.squareup.picasso.Callback picassoTarget;
        String imageUrl;
        String backgroundColorHex;
        // 2045 is every bit except 2, so the item is read only when some item-backed view needs
        // updating.
        if ((2045 & dirtyFlags) != 0) {
            // Each value is fetched only when its mask matches. For example, 1057 is 1024 + 32 +
            // 1, so the main label is read on a full rebind, a new item or field 455. With a null
            // item the values stay null, false or 0, and the views are still set to them.
            centerText = (dirtyFlags & 1057) != 0 && achievementCardBaseObservable != null ? achievementCardBaseObservable.getMainLabel() : null;
            textColorHex = (dirtyFlags & 1089) != 0 && achievementCardBaseObservable != null ? achievementCardBaseObservable.getLabelTextColor() : null;
            title = (dirtyFlags & 1041) != 0 && achievementCardBaseObservable != null ? achievementCardBaseObservable.getGameTitle() : null;
            // 1793 is 1024 + 512 + 256 + 1, so field 822 or 524 reloads the icon. The url and the
            // callback are always read and passed together.
            if ((dirtyFlags & 1793) != 0 && achievementCardBaseObservable != null) {
                picassoTarget = achievementCardBaseObservable.getImageCallback();
                imageUrl = achievementCardBaseObservable.getIconImgUrl();
            } else {
                picassoTarget = null;
                imageUrl = null;
            }
            // 1037 is 1024 + 8 + 4 + 1, covering fields 612 and 298. The value from
            // getDefaultTextColor is passed as the fallback for the background hex.
            if ((dirtyFlags & 1037) != 0 && achievementCardBaseObservable != null) {
                backgroundColorDefault = achievementCardBaseObservable.getDefaultTextColor();
                backgroundColorHex = achievementCardBaseObservable.getLabelBackgroundColor();
            } else {
                backgroundColorHex = null;
                backgroundColorDefault = 0;
            }
            // 1153 is 1024 + 128 + 1, so field 551 alone re-reads the flag that sets the icon's
            // visibility.
            imageEnabled = (dirtyFlags & 1153) != 0 && achievementCardBaseObservable != null ? achievementCardBaseObservable.getImageLoaded() : imageEnabledDefault;
        } else {
            imageEnabled = false;
            backgroundColorDefault = 0;
            imageUrl = null;
            picassoTarget = null;
            backgroundColorHex = null;
            title = null;
            centerText = null;
            textColorHex = null;
        }
        if ((dirtyFlags & 1153) != 0) {
            ViewExtensions.setVisible(this.iconView, imageEnabled);
        }
        if ((dirtyFlags & 1793) != 0) {
            ViewExtensions.loadImageWithCallback(this.iconView, imageUrl, picassoTarget);
        }
        // The click listener depends on no item value, so it is attached only on a full rebind.
        if ((dirtyFlags & 1024) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 1037) != 0) {
            ViewExtensions.setBackgroundColorOrFallback(this.frameLayout, backgroundColorHex, backgroundColorDefault);
        }
        if ((dirtyFlags & 1041) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 1057) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, centerText);
        }
        // 1089 is 1024 + 64 + 1, so field 616 recolours only the subtitle.
        if ((dirtyFlags & 1089) != 0) {
            TextView textView = this.subtitleText;
            // The fallback is the colour resource, resolved only when the hex does not parse.
            ViewExtensions.setTextColorFromString(textView, textColorHex, R.color.text_primary_white);
        }
    }

    @Override // com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler
    public final void handleClick(int _internalCallbackNum, View callbackArg_0) {
        // The handler and item are read at tap time, so the latest values are used even before a
        // rebind has run. A null item is passed through, and a null handler makes the tap do
        // nothing.
        ItemChangeListener mHandlerComponent = this.mSecondObservable;
        ItemAchievementCardBaseObservable mItemComponent = this.mFirstObservable;
        if (mHandlerComponent != null) {
            mHandlerComponent.onItemChanged(mItemComponent);
        }
    }
}
