/*
 * Binds one observable GdsSheet to a card layout made of a thumbnail, a RecyclerView and a padded
 * ConstraintLayout root. Setters and property notifications only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, then
 * updates only the views whose bit mask overlaps them. Bit 0x1 means the whole component changed,
 * bits 0x2 to 0x80 mark single properties, and 0x100 forces a full pass. The component is observed
 * through local slot 0, so its property changes arrive through onFieldChange.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.dynamicui.baseobservables.components.GdsSheet;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class CarouselCardBinding extends ShapeableCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.left_guideline, 3);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.right_guideline, 4);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.helper, 5);
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.card_view, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x100, which
     * every mask in executeBindings includes.
     */
    private long dirtyFlags = -1L;

    public CarouselCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the inflated tree into an array of 7 views, indexed as the private
        // constructor below expects.
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 7, sIncludes, sViewsWithIds));
    }

    private CarouselCardBinding(DataBindingComponent bindingComponent,
                                View root,
                                final Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the component that setComponent
        // registers.
        super(bindingComponent, root, 1,
                (androidx.cardview.widget.CardView) bindings[6], (android.view.View) bindings[5],
                (com.google.android.material.imageview.ShapeableImageView) bindings[1],
                (androidx.constraintlayout.widget.Guideline) bindings[3],
                (androidx.constraintlayout.widget.Guideline) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Clears the binding tags left by mapBindings; setRootTag then links the root view back to
        // this binding.
        this.thumbnailImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets a value even before a component is
        // set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x100 from invalidateAll, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable, so any other slot id falls through to
                // false.
                return onComponentChanged((GdsSheet) object, fieldId);
        }
        return false;
    }

    // Field ids come from the generated BR class; 0 stands for all properties.
    private boolean onComponentChanged(GdsSheet ObservableCardComponent, int fieldId) {
        // Each property id sets one bit, and returning true schedules a rebind. For example, field
        // 535 sets 0x40, and of all the masks only 0x141 covers it, so only the content
        // description is reread and applied.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 628) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 1290) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 952) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 536) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 535) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setComponent((GdsSheet) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setComponent(@Nullable GdsSheet Component) {
        // Registering before storing moves the observer from the old component to the new one, so
        // the previous object can no longer mark this binding dirty.
        updateRegistration(0, Component);
        this.mObservableCardComponent = Component;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 283 is the same variable id that setVariable dispatches here.
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiffAdapter adapter = null;
        GdsSheet observableCardComponent = this.mObservableCardComponent;
        int bottomPadding = 0;
        String description = null;
        int endPadding = 0;
        int imageDrawable = 0;
        int startPadding = 0;
        int topPadding = 0;
        boolean visibility = false;
        float padding = 0;

        // 0x1ff covers every property bit plus 0x100. Each block below recomputes only the values
        // whose mask overlaps the snapshot.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x11fL) != 0) {
                if (observableCardComponent != null) {
                    startPadding = observableCardComponent.getStartMargin();
                    topPadding = observableCardComponent.getTopMargin();
                    endPadding = observableCardComponent.getEndMargin();
                    bottomPadding = observableCardComponent.getBottomMargin();
                } else {
                    // With no component, all four margins are passed on as zero.
                    endPadding = startPadding = topPadding = bottomPadding = 0;
                }
            }
            if ((dirtyFlags & 0x121) != 0) {
                if (observableCardComponent != null) {
                    imageDrawable = observableCardComponent.getImageDrawable();
                }
                // An image id of 0, also the default when the component is null, hides the
                // thumbnail. Any nonzero id shows it.
                visibility = imageDrawable != 0;
                if ((dirtyFlags & 0x121) != 0) {
                    dirtyFlags |= visibility ? 0x400L : 0x200L;
                }

                if (visibility) {
                    // The list padding follows the image: 4dp beside a visible thumbnail, 24dp
                    // when it is hidden.
                    padding = itemList.getResources().getDimension(R.dimen.core_standard_padding_4dp);
                } else {
                    padding = itemList.getResources().getDimension(R.dimen.core_standard_padding_24dp);
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                if (observableCardComponent != null) {
                    adapter = observableCardComponent.getAdapter();
                }
            }

            if ((dirtyFlags & 0x141L) != 0) {
                if (observableCardComponent != null) {
                    description = observableCardComponent.getImageDescription();
                }
            }
        }

        // Image, visibility and list padding share mask 0x121, so a change to field 536 updates
        // all three together.
        if ((dirtyFlags & 0x121) != 0) {
            Bindings.setSrc(thumbnailImage, imageDrawable);
            ViewExtensions.setVisible(thumbnailImage, visibility);
            ViewBindingAdapter.setPadding(itemList, padding);
        }

        if ((dirtyFlags & 0x141L) != 0) {
            // setContentDescription exists from API level 4 on, hence the guard.
            if (getBuildSdkInt() >= 4) {
                thumbnailImage.setContentDescription(description);
            }
        }

        if ((dirtyFlags & 0x11fL) != 0) {
            // Arguments go in top, bottom, end, start order, not the order in which the margins
            // were read.
            ViewExtensions.setPaddingRatios(rootLayout, topPadding, bottomPadding, endPadding, startPadding);
        }

        if ((dirtyFlags & 0x181L) != 0) {
            // A null component sets a null adapter, detaching any previous one from the list.
            itemList.setAdapter(adapter);
        }
    }

}
