/*
 * Binds one NonHeroComponentItem to two notched buttons, primary and secondary, each with an icon
 * and a label, and routes taps on them to a GamificationListener. Item changes arrive through
 * observable slot 0 and set one bit per property. executeBindings snapshots and clears the bits,
 * then reads and applies only what those bits cover. Both buttons share border, ripple, tint, text
 * colors and icon height, while titles, images, subtitles and disabled states are read per button.
 * The listener is not observed; handleClick reads it at tap time.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener;
import com.talbeza.orlandoresort.controller.userinterface.gamification.NonHeroComponentItem;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class GamificationButtonBinding extends GamificationBinding4 implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Fires handleClick with source id 1 for the primary button; callback2 uses id 2 for the
     * secondary one.
     */
    @NonNull
    private final android.view.View.OnClickListener callback1;
    @NonNull
    private final android.view.View.OnClickListener callback2;
    /**
     * Bit 0x1 is the whole item and 0x2 the listener. Bits 0x4 to 0x800 are single item
     * properties, and 0x1000 is the full pass set by invalidateAll.
     */
    private long dirtyFlags = -1L;

    public GamificationButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects the root and six tagged views into a 7-slot array. Slots 1 to 3 are
        // the primary button's layout, icon and label, and 4 to 6 the secondary's.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 7, sIncludes, sViewsWithIds));
    }

    private GamificationButtonBinding(DataBindingComponent bindingComponent,
                                      View root,
                                      final Object[] bindings) {
        super(bindingComponent, root, 1,
                (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[1],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3],
                (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[4],
                (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6]
        );
        this.primaryNotchLayout.setTag(null);
        this.primaryIcon.setTag(null);
        this.primaryLabel.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondaryNotchLayout.setTag(null);
        this.secondaryIcon.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        // The click listeners are built here but attached only in executeBindings under bit
        // 0x1000, which the invalidateAll call just below sets.
        this.callback1 = new ClickListener(this, 1);
        this.callback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGamificationPropertyChanged((NonHeroComponentItem) object, fieldId);
        }
        return false;
    }

    // Field ids come from the generated BR class; 0 stands for all properties.
    private boolean onGamificationPropertyChanged(NonHeroComponentItem ObservableNonHeroViewModel, int fieldId) {
        // Each property id sets one bit. For example, 966 sets 0x400, and the only mask holding
        // it, 0x1401, reloads just the secondary icon.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 642) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 640) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 702) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 641) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 644) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 962) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 967) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 965) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 966) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 969) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(final int sourceId, @Nullable View v) {
        String linkUrl;
        String linkText;
        String subtitle;

        switch (sourceId) {
            case 1: {

                // Copies the fields into locals so the null check and the call below see the same
                // listener and item, even if a setter runs meanwhile.
                final GamificationListener mGamificationListener = this.mGamificationListener;
                final NonHeroComponentItem mGamificationViewModel = this.mGamificationViewModel;
                // Without both a listener and an item, a tap does nothing.
                final boolean outer_gamificationListener_viewModel_NonNull = ((mGamificationListener) != (null)) && ((mGamificationViewModel) != (null));
                if (outer_gamificationListener_viewModel_NonNull) {
                    linkUrl = mGamificationViewModel.getLinkUrl();
                    linkText = mGamificationViewModel.getLinkText();
                    subtitle = mGamificationViewModel.getSubtitle();
                } else {
                    return;
                }
                // The primary button reports the item's main link url, link text and subtitle.
                mGamificationListener.onComponentClick(linkUrl, linkText, subtitle);
                return;
            }
            case 2: {

                final GamificationListener mGamificationListener = this.mGamificationListener;
                final NonHeroComponentItem mGamificationViewModel = this.mGamificationViewModel;
                final boolean outer_gamificationListener_viewModel_NonNull = ((mGamificationListener) != (null)) && ((mGamificationViewModel) != (null));
                if (outer_gamificationListener_viewModel_NonNull) {
                    // The secondary button reports the secondary set of the same three values, in
                    // the same argument order.
                    linkUrl = mGamificationViewModel.getSecondaryLinkUrl();
                    linkText = mGamificationViewModel.getSecondaryLinkText();
                    subtitle = mGamificationViewModel.getSecondarySubtitle();
                } else {
                    return;
                }
                mGamificationListener.onComponentClick(linkUrl, linkText, subtitle);
                return;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 147 and 283 are the variable ids for the listener and the item. Any other id returns
        // false, so the caller knows the variable was not consumed.
        if (147 == variableId) {
            setActions((GamificationListener) variable);
        } else if (283 == variableId) {
            setViewModel((NonHeroComponentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActions(@Nullable GamificationListener GamificationListener) {
        // The listener is stored without updateRegistration, so it is not observed. Its bit 0x2
        // lies outside every mask in executeBindings, so setting it changes no view.
        this.mGamificationListener = GamificationListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(@Nullable NonHeroComponentItem ObservableNonHeroViewModel) {
        // Moves the observer from the previous item to this one before storing it, so a replaced
        // item can no longer mark the binding dirty.
        updateRegistration(0, ObservableNonHeroViewModel);
        this.mGamificationViewModel = ObservableNonHeroViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change landing during the
            // pass schedules another pass rather than vanishing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibility;
        int borderColor = 0;
        int rippleColor = 0;
        int textColor = 0;
        int tintColor = 0;
        int imageSize = 0;
        String title = null;
        String imageUrl = null;
        String subtitle = null;

        String secondaryTitle = null;
        String secondaryImageUrl = null;
        String secondarySubtitle = null;
        boolean isLinkDisabled = false;
        boolean isSecondaryLinkDisabled = false;

        NonHeroComponentItem mGamificationViewModel = this.mGamificationViewModel;
        // With no item, visibility stays 0, which equals View.VISIBLE, so the secondary button
        // shows.
        visibility = 0;

        // 0x1ffd is every bit except 0x2, the listener bit.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            if ((dirtyFlags & 0x1201L) != 0) {
                if (mGamificationViewModel != null) {
                    secondaryTitle = mGamificationViewModel.getSecondaryTitle();
                }
            }

            if ((dirtyFlags & 0x1005L) != 0) {
                if (mGamificationViewModel != null) {
                    isLinkDisabled = mGamificationViewModel.isLinkDisabled();
                }
            }

            // The colors sit only under 0x1001. They are reread on a new item, an all-properties
            // notification or invalidateAll, never on a single-property change.
            if ((dirtyFlags & 0x1001L) != 0) {
                if (mGamificationViewModel != null) {
                    borderColor = mGamificationViewModel.getBorderColor();
                    rippleColor = mGamificationViewModel.getRippleColor();
                    textColor = mGamificationViewModel.getTextColor();
                    tintColor = mGamificationViewModel.getTintColor();
                }
            }

            if ((dirtyFlags & 0x1021L) != 0) {
                if (mGamificationViewModel != null) {
                    imageUrl = mGamificationViewModel.getImageUrl();
                }
            }

            if ((dirtyFlags & 0x1041L) != 0) {
                if (mGamificationViewModel != null) {
                    subtitle = mGamificationViewModel.getSubtitle();
                }
            }

            // One height value drives both icons.
            if ((dirtyFlags & 0x1011L) != 0) {
                if (mGamificationViewModel != null) {
                    imageSize = mGamificationViewModel.getImageSize();
                }
            }

            if ((dirtyFlags & 0x1101L) != 0) {
                if (mGamificationViewModel != null) {
                    isSecondaryLinkDisabled = mGamificationViewModel.isSecondaryLinkDisabled();
                }
            }

            if ((dirtyFlags & 0x1401L) != 0) {
                if (mGamificationViewModel != null) {
                    secondaryImageUrl = mGamificationViewModel.getSecondaryImageUrl();
                }
            }

            if ((dirtyFlags & 0x1009L) != 0) {
                if (mGamificationViewModel != null) {
                    title = mGamificationViewModel.getTitle();
                }
            }

            if ((dirtyFlags & 0x1081L) != 0) {
                if (mGamificationViewModel != null) {
                    // The value goes straight to setVisibility, so it must be a View visibility
                    // constant such as VISIBLE, INVISIBLE or GONE.
                    visibility = mGamificationViewModel.getSecondaryState();
                }
            }

            if ((dirtyFlags & 0x1801L) != 0) {
                if (mGamificationViewModel != null) {
                    secondarySubtitle = mGamificationViewModel.getSecondarySubtitle();
                }
            }
        }

        // Only a full pass attaches the click listeners. They need no later update because they
        // read the listener and item themselves when tapped.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.primaryNotchLayout.setOnClickListener(callback1);
            this.secondaryNotchLayout.setOnClickListener(callback2);
        }

        if ((dirtyFlags & 0x1001L) != 0) {
            this.primaryNotchLayout.setBorderColor(borderColor);
            Bindings.updateRippleColor(this.primaryNotchLayout, rippleColor);

            // Each label's tint color becomes a drawable background through Converters, and the
            // same colors go to both buttons.
            ViewBindingAdapter.setBackground(this.primaryLabel, Converters.convertColorToDrawable(tintColor));
            this.primaryLabel.setTextColor(textColor);
            this.secondaryNotchLayout.setBorderColor(borderColor);
            Bindings.updateRippleColor(this.secondaryNotchLayout, rippleColor);

            ViewBindingAdapter.setBackground(this.secondaryLabel, Converters.convertColorToDrawable(tintColor));
            this.secondaryLabel.setTextColor(textColor);
        }

        if ((dirtyFlags & 0x1005L) != 0) {
            // The primary link's disabled flag sets the notched state of the primary layout; the
            // secondary uses its own flag under 0x1101.
            this.primaryNotchLayout.setNotched(isLinkDisabled);
        }

        if ((dirtyFlags & 0x1009L) != 0) {
            if (getBuildSdkInt() >= 4) {
                // The primary title is used only as the icon's content description, never as
                // visible text. setContentDescription exists from API level 4.
                this.primaryIcon.setContentDescription(title);
            }
        }

        if ((dirtyFlags & 0x1011L) != 0) {
            this.primaryIcon.setMaxHeight(imageSize);
            this.secondaryIcon.setMaxHeight(imageSize);
        }

        if ((dirtyFlags & 0x1021L) != 0) {
            // The gameloading_animation drawable is resolved again on every pass that reloads this
            // image. It is handed to Bindings.loadImage along with the url, which is null when no
            // item is set.
            Bindings.loadImage(this.primaryIcon,
                    imageUrl, AppCompatResources.getDrawable(primaryIcon.getContext(), com.talbeza.hollywoodresort.R.drawable.gameloading_animation));
        }

        if ((dirtyFlags & 0x1041L) != 0) {
            // The primary label shows the subtitle, the same value handleClick sends for button 1.
            TextViewBindingAdapter.setText(this.primaryLabel, subtitle);
        }

        if ((dirtyFlags & 0x1081L) != 0) {
            // Shows or hides only the secondary button; the primary one has no visibility binding.
            this.secondaryNotchLayout.setVisibility(visibility);
        }

        if ((dirtyFlags & 0x1101L) != 0) {
            this.secondaryNotchLayout.setNotched(isSecondaryLinkDisabled);
        }

        if ((dirtyFlags & 0x1201L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.secondaryIcon.setContentDescription(secondaryTitle);
            }
        }

        if ((dirtyFlags & 0x1401L) != 0) {
            Bindings.loadImage(this.secondaryIcon,
                    secondaryImageUrl, AppCompatResources.getDrawable(secondaryIcon.getContext(), com.talbeza.hollywoodresort.R.drawable.gameloading_animation));
        }

        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, secondarySubtitle);
        }
    }

}
