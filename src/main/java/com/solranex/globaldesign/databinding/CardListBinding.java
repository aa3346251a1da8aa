/*
 * Binds one AlertViewObservable card to a layout made of a ConstraintLayout, a MaterialCardView,
 * an icon ImageView and a RecyclerView. The constructor maps the inflated views, then
 * invalidateAll schedules a first full pass. setCard registers the card at observed slot 0, so its
 * property changes reach onFieldChange, which hands them to onCardChanged to set one bit of
 * mDirtyFlags per property. executeBindings later takes and clears those bits, calls only the
 * getters whose mask matches, and pushes the values into the views through ViewExtensions helpers
 * and the RecyclerView adapter. mDirtyFlags is the state shared across these steps and is guarded
 * by synchronized(this).
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solranex.core.binding.DiffAdapter;
import com.solranex.globaldesign.ViewIds;
import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.cardview.AlertViewObservable;
import com.solranex.globaldesign.util.ViewExtensions;

public class CardListBinding extends CardViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the content layout's view id index 4 in the mapped array, which the private
     * constructor casts to LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Bits 0 to 15 each stand for one watched card property and bit 16 for a full rebind. Starting
     * at -1 sets every bit, so a pass is pending even before invalidateAll narrows the flags to
     * bit 16.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.contentLayout, 4);
    }

    /**
     * Entry point for an inflated view: mapBindings collects 5 views into an array indexed by
     * binding slot and hands it to the private constructor.
     */
    public CardListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count because only the card at slot 0 is registered;
        // index 4 and index 2 go to the superclass as the content layout and the icon image.
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (ImageView) bindings[2]);
        // Clears the tags that mapBindings read, now that the views are held in fields; setRootTag
        // then links the root view back to this binding.
        this.iconImage.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Stays after every field assignment, because the pass it schedules reads those fields.
        this.invalidateAll();
    }

    /**
     * Turns a property id from the registered card into a dirty bit, e.g. paddingTop sets 8 and
     * listBinding sets 32768. _all sets bit 0, which every read mask includes, so it refreshes
     * everything. Ids this layout does not bind return false, so no rebind is requested for them.
     */
    private boolean onCardChanged( AlertViewObservable card, int fieldIndex) {
        if (BindingIds._all == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (BindingIds.paddingStart == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (BindingIds.paddingEnd == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (BindingIds.paddingTop == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (BindingIds.paddingBottom == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (BindingIds.backgroundColorInt == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (BindingIds.cornerRadius == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if (BindingIds.strokeColorInt == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else if (BindingIds.strokeWidth == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else if (BindingIds.imageDrawable == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 512L;
            }

            return true;
        } else if (BindingIds.hasImage == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 1024L;
            }

            return true;
        } else if (BindingIds.imagePaddingLeft == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 2048L;
            }

            return true;
        } else if (BindingIds.imagePaddingTop == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 4096L;
            }

            return true;
        } else if (BindingIds.imagePaddingRight == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 8192L;
            }

            return true;
        } else if (BindingIds.imagePaddingBottom == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 16384L;
            }

            return true;
        } else if (BindingIds.listBinding == fieldIndex) {
            synchronized(this) {
                this.mDirtyFlags |= 32768L;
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

    /**
     * Replaces the flags with bit 16 instead of adding to them; every mask in executeBindings
     * contains 65536, so the next pass rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 65536L;
        }

        this.requestRebind();
    }

    /**
     * Only slot 0 is registered (by setCard), so other slots are ignored; a true result lets
     * ViewDataBinding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onCardChanged((AlertViewObservable) object, fieldId);
            default:
                return false;
        }

    }

    /**
     * Accepts only BindingIds.item, cast to AlertViewObservable, so a value of another type throws
     * ClassCastException; false tells the caller that the id is unused here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            this.setCard((AlertViewObservable) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * updateRegistration moves observed slot 0 to this card, so its later property changes arrive
     * through onFieldChange. Bit 0 then makes every mask in executeBindings match.
     */
    public void setCard(@Nullable AlertViewObservable Card) {
        this.updateRegistration(0, Card);
        this.cardViewModel = Card;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingIds.item);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes that arrive while views are being
        // set mark bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults apply when the card is null: numbers become 0, hasImage false and the
        // adapter null, so removing the card resets the views.
        double cardViewModelImageHeightPercent = 0.0D;
        boolean cardViewModelHasImage = false;
        DiffAdapter cardListBinding = null;
        int cardViewModelBackgroundColorInt = 0;
        int cardViewModelImageDrawable = 0;
        int cardViewModelCornerRadius = 0;
        int cardViewModelStrokeWidth = 0;
        double cardViewModelImageWidthPercent = 0.0D;
        AlertViewObservable cardViewModel = this.cardViewModel;
        int cardViewModelStrokeColorInt = 0;
        int cardViewModelImagePaddingLeft = 0;
        int cardViewModelImagePaddingBottom = 0;
        int cardViewModelImagePaddingTop = 0;
        int cardViewModelPaddingBottom = 0;
        int cardViewModelPaddingLeft = 0;
        int cardViewModelPaddingRight = 0;
        int cardViewModelPaddingTop = 0;
        int cardViewModelImagePaddingRight = 0;
        // 131071 covers bits 0 to 16, that is, any dirty bit. Each inner mask is bit 16 plus bit 0
        // plus the bits of the properties it reads; e.g. after paddingTop (8) changes, only 65567
        // (65536+16+8+4+2+1) matches, so just the four padding getters run.
        if ((131071L & dirtyFlags) != 0L) {
            // The image size percentages have no property bit of their own, so they are reread
            // only on a full rebind or a new card.
            if ((65537L & dirtyFlags) != 0L) {
                Double imageHeightPercent = null;
                Double imageWidthPercent = null;
                if (cardViewModel != null) {
                    imageHeightPercent = cardViewModel.getImageHeightPercent();
                    imageWidthPercent = cardViewModel.getImageWidthPercent();
                }
                // safeUnbox turns a null Double into 0.0 before it reaches setSizeByScreenRatio.
                cardViewModelImageHeightPercent = ViewDataBinding.safeUnbox(imageHeightPercent);
                cardViewModelImageWidthPercent = ViewDataBinding.safeUnbox(imageWidthPercent);
            }

            if ((66561L & dirtyFlags) != 0L) {
                if (cardViewModel != null) {
                    cardViewModelHasImage = cardViewModel.hasImage();
                }
            }

            // 96257 is bit 16, bits 11 to 14 (the four image paddings) and bit 0. All four are
            // reread together because setMargins takes them together.
            if ((96257L & dirtyFlags) != 0L) {
                if (cardViewModel != null) {
                    cardViewModelImagePaddingLeft = cardViewModel.getImagePaddingLeft();
                    cardViewModelImagePaddingBottom = cardViewModel.getImagePaddingBottom();
                    cardViewModelImagePaddingTop = cardViewModel.getImagePaddingTop();
                    cardViewModelImagePaddingRight = cardViewModel.getImagePaddingRight();
                }
            }

            if ((65567L & dirtyFlags) != 0L) {
                if (cardViewModel != null) {
                    cardViewModelPaddingBottom = cardViewModel.getPaddingBottom();
                    cardViewModelPaddingLeft = cardViewModel.getPaddingLeft();
                    cardViewModelPaddingRight = cardViewModel.getPaddingRight();
                    cardViewModelPaddingTop = cardViewModel.getPaddingTop();
                }
            }

            if ((65569L & dirtyFlags) != 0L) {
                // A null boxed color is unboxed to 0 rather than throwing.
                cardViewModelBackgroundColorInt = ViewDataBinding.safeUnbox(cardViewModel != null ? cardViewModel.getBackgroundColorInt() : null);
            }

            // 98305 = 65536 + 32768 + 1, so the adapter is fetched again only for a listBinding
            // change, a full rebind or a new card.
            if ((98305L & dirtyFlags) != 0L) {
                if (cardViewModel != null) {
                    cardListBinding = cardViewModel.getListBinding();
                }
            }

            if ((65601L & dirtyFlags) != 0L) {
                cardViewModelCornerRadius = ViewDataBinding.safeUnbox(cardViewModel != null ? cardViewModel.getCornerRadius() : null);
            }

            if ((66049L & dirtyFlags) != 0L) {
                cardViewModelImageDrawable = ViewDataBinding.safeUnbox(cardViewModel != null ? cardViewModel.getImageDrawable() : null);
            }

            if ((65665L & dirtyFlags) != 0L) {
                cardViewModelStrokeColorInt = ViewDataBinding.safeUnbox(cardViewModel != null ? cardViewModel.getStrokeColorInt() : null);
            }

            if ((65793L & dirtyFlags) != 0L) {
                cardViewModelStrokeWidth = ViewDataBinding.safeUnbox(cardViewModel != null ? cardViewModel.getStrokeWidth() : null);
            }
        }

        // Each view update reuses its read mask, so a setter runs only when its value was
        // refreshed in this pass.
        if ((dirtyFlags & 66049L) != 0L) {
            ViewExtensions.setImageResource(this.iconImage,cardViewModelImageDrawable);
        }

        if ((dirtyFlags & 66561L) != 0L) {
            ViewExtensions.setVisible(this.iconImage,cardViewModelHasImage);
        }

        if ((dirtyFlags & 96257L) != 0L) {
            // Image margins are passed in left, right, top, bottom order.
            ViewExtensions.setMargins(this.iconImage,cardViewModelImagePaddingLeft, cardViewModelImagePaddingRight, cardViewModelImagePaddingTop, cardViewModelImagePaddingBottom);
        }

        if ((dirtyFlags & 65537L) != 0L) {
            ViewExtensions.setSizeByScreenRatio(this.iconImage, cardViewModelImageHeightPercent, cardViewModelImageWidthPercent);
        }

        if ((65567L & dirtyFlags) != 0L) {
            // Card padding is passed in top, bottom, left, right order.
            ViewExtensions.setPaddingRatios(this.constraintLayout, cardViewModelPaddingTop, cardViewModelPaddingBottom, cardViewModelPaddingLeft, cardViewModelPaddingRight);
        }

        if ((65569L & dirtyFlags) != 0L) {
            ViewExtensions.setCardBackground(this.cardView,cardViewModelBackgroundColorInt);
        }

        if ((65601L & dirtyFlags) != 0L) {
            ViewExtensions.setCardCornerRadius(this.cardView,cardViewModelCornerRadius);
        }

        if ((65665L & dirtyFlags) != 0L) {
            ViewExtensions.setCardStrokeColor(this.cardView,cardViewModelStrokeColorInt);
        }

        if ((65793L & dirtyFlags) != 0L) {
            ViewExtensions.setCardStrokeWidth(this.cardView,cardViewModelStrokeWidth);
        }

        if ((98305L & dirtyFlags) != 0L) {
            // A null adapter, from a null card or a null getListBinding result, removes the
            // current adapter.
            this.recyclerView.setAdapter(cardListBinding);
        }

    }

}
