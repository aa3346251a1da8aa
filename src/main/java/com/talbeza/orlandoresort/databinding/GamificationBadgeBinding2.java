/*
 * Binds a badge layout (a notch container, an icon and a label) to a HeroItem, and passes taps on
 * the container to a GamificationListener. Setters and onFieldChange only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and pushes only the affected item values into the views. Bit 1 marks a new item, bits 4 to 32
 * mark single item properties reported by the observed item, bit 2 marks a new listener and bit 64
 * marks a full refresh. The listener and item are read again at click time rather than held by any
 * view.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.HeroItem;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class GamificationBadgeBinding2 extends GamificationNotchBinding2
        implements ClickListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * Pending-update bits, read and written only while synchronized on this; zero means every view
     * already reflects the current item.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GamificationBadgeBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps the root hierarchy into four view slots: slot 0 is the root layout, and slots 1 to
        // 3 are the notch, icon and label passed up to the base class.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GamificationBadgeBinding2(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot 0 that
        // setItem uses.
        super(bindingComponent, root, 1, (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3]);
        this.dirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate each view.
        this.notchLayout.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout
                = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A single listener with callback id 1 serves the notch and calls back into handleClick.
        this.clickListener = new ClickListener(this, 1);
        // Replaces the -1 set above with the full-refresh bit 64, which every mask in
        // executeBindings includes, so the first pass applies all values and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((HeroItem) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a change notification from the observed item into one dirty bit and returns true so a
     * rebind is scheduled; unknown field ids return false and schedule nothing. For example, field
     * id 702 sets bit 8, and executeBindings tests it with mask 73 (64|8|1) so that only the
     * icon's maximum height is reapplied.
     */
    private boolean onChangeItem(HeroItem Item, int fieldId) {
        // Field id 0 means the whole item changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 532) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 702) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 544) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 657) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear the bits under the lock, so bits raised while the views are being
        // updated survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        int imgSize = 0;
        String subtitle = null;
        String recentActivityContentDescription = null;
        String imageUrl = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeroItem item = mGamificationState;
        int textColor = 0x00000000;
        int borderColor = 0;
        int rippleColor = 0x00000000;
        int tintColor = 0;
        // 125 is every bit except 2, so a listener-only change never reads the item.
        if ((dirtyFlags & 125) != 0) {
            // Mask 65 (a new item or a full refresh) reloads the four colours together:
            // getRippleColor feeds the ripple update, getTextColor the label text colour,
            // getBorderColor the notch border and getTintColor the label background.
            if ((dirtyFlags & 65) != 0) {
                // With a null item each value keeps its default, so the views receive zero colours
                // and sizes and null strings.
                if (item != null) {
                    textColor = item.getRippleColor();
                    borderColor = item.getTextColor();
                    rippleColor = item.getBorderColor();
                    tintColor = item.getTintColor();
                }
            }

            if ((dirtyFlags & 73) != 0) {
                if (item != null) {
                    imgSize = item.getImageSize();
                }
            }

            if ((dirtyFlags & 81) != 0) {
                if (item != null) {
                    imageUrl = item.getImageUrl();
                }
            }

            if ((dirtyFlags & 97) != 0) {
                if (item != null) {
                    subtitle = item.getSubtitle();
                }
            }

            if ((dirtyFlags & 69) != 0) {
                if (item != null) {
                    // The item's title, not its subtitle, becomes the icon's content description,
                    // refreshed on bit 4 (mask 69).
                    recentActivityContentDescription = item.getTitle();
                }
            }
        }
        // The click listener is attached only on a full refresh, because the same listener object
        // is reused for the whole life of the binding.
        if ((dirtyFlags & 64) != 0) {
            this.notchLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 65) != 0) {
            this.notchLayout.setBorderColor(rippleColor);
            Bindings.updateRippleColor(this.notchLayout, textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelText,
                    androidx.databinding.adapters.Converters.convertColorToDrawable(tintColor));
            this.labelText.setTextColor(borderColor);
        }
        if ((dirtyFlags & 69) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(recentActivityContentDescription);
            }
        }
        if ((dirtyFlags & 73) != 0) {
            this.iconImage.setMaxHeight(imgSize);
        }
        if ((dirtyFlags & 81) != 0) {
            // The loading animation drawable is resolved from the icon's own context on each image
            // change and handed to loadImage along with the URL.
            Bindings.loadImage(this.iconImage, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.gameloading_animation));
        }
        if ((dirtyFlags & 97) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, subtitle);
        }
    }

    /**
     * Reads the listener and item at the moment of the tap, so nothing else has to be updated when
     * either changes. Nothing happens unless both are non-null, and callbackId is not checked
     * because only one callback exists.
     */
    @Override
    public final void handleClick(int callbackId, View callbackArg0) {
        GamificationListener listener = mGamificationHandler;
        HeroItem heroItem2 = mGamificationState;
        boolean modelHandlerJavaLangObjectNull = (listener != null);
        boolean heroItemItemJavaLangObjectNull = (heroItem2 != null);
        boolean heroItemItem = heroItemItemJavaLangObjectNull;
        if (modelHandlerJavaLangObjectNull) {
            if (heroItemItem) {
                listener.onComponentClick(heroItem2.getLinkUrl(), heroItem2.getLinkText(), heroItem2.getSubtitle());
            }
        }
    }

    /**
     * Variable id 147 sets the listener and 283 sets the item; any other id returns false to tell
     * the caller that this layout does not use it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (147 == variableId) {
            setListener((GamificationListener) variable);
        } else if (283 == variableId) {
            setItem((HeroItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only bit 2 is set, and no mask in executeBindings tests it, so the rebind touches no view;
     * the new listener takes effect on the next tap.
     */
    public void setListener(GamificationListener Listener) {
        this.mGamificationHandler = Listener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setItem(HeroItem Item) {
        // Registering in slot 0 before storing the item routes this item's later property changes
        // to onFieldChange with localFieldId 0, and moves observation off any previous item.
        updateRegistration(0, Item);
        this.mGamificationState = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
