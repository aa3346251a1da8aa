/*
 * Binds an EventCardItemBaseObservable and a SwimlaneCallback to a FrameLayout root that wraps one
 * UPREventCardView. Setters and model property changes OR bits into dirtyFlags under the object
 * lock and request a rebind. executeBindings takes and clears those bits and updates only the
 * label, image or click state they select. Clicks reach onItemClick through OnClickCallback, which
 * passes the current model to the callback.
 */
package com.solranex.globaldesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.solranex.globaldesign.BindingIds;
import com.solranex.globaldesign.baseobservable.swimlane.EventCardItemBaseObservable;
import com.solranex.globaldesign.baseobservable.swimlane.SwimlaneCallback;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.util.ViewExtensions;
import com.solranex.globaldesign.view.cardview.UPREventCardView;

public class EventCardBinding extends SwimlaneBaseBinding implements OnClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final FrameLayout frameLayout;
    private final UPREventCardView eventCardView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 1 means the model was set or its item changed, 2 the callback, 4 the label, 8 imageUrl,
     * 16 placeholder and 32 a full invalidation.
     */
    private long dirtyFlags;

    public EventCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private EventCardBinding(DataBindingComponent bindingComponent, View view, Object[] binds) {
        // One local field: the model that setSwimlaneItem registers in slot 0. The
        // swimlaneCallback and swimlaneModel fields are inherited from SwimlaneBaseBinding.
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) binds[0];
        this.frameLayout.setTag(null);
        this.eventCardView = (UPREventCardView) binds[1];
        this.eventCardView.setTag(null);

        this.setRootTag(view);
        this.clickListener = new OnClickCallback(this, 1);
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
            // This assigns exactly 32 rather than OR-ing it in. Every mask in executeBindings
            // contains 32, so all three view updates run on the next pass.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId == 0 ? this.onChangeSwimlane((EventCardItemBaseObservable) object, fieldId) : false;
    }

    /**
     * Sets one bit per known property id. An imageUrl change sets 8, which matches only mask 57
     * (32+16+8+1), so only the image is reloaded. Other ids return false and cause no rebind.
     */
    private boolean onChangeSwimlane(EventCardItemBaseObservable swimlane, int fieldId) {
        if (fieldId == BindingIds.item) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == BindingIds.label) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == BindingIds.imageUrl) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == BindingIds.placeholder) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        SwimlaneCallback swimlaneCallback = this.swimlaneCallback;
        // Both fields are read once into locals. The model may be null and is passed on unchanged,
        // and the view id is not used.
        EventCardItemBaseObservable swimlaneModel = this.swimlaneModel;
        boolean hasCallback = false;
        if (swimlaneCallback != null) {
            hasCallback = true;
        }

        if (hasCallback) {
            swimlaneCallback.onSwimlaneBound(swimlaneModel);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BindingIds.callback == variableId) {
            this.setSwimlaneCard((SwimlaneCallback) value);
        } else {
            if (BindingIds.model != variableId) {
                return false;
            }

            this.setSwimlaneItem((EventCardItemBaseObservable) value);
        }

        return true;
    }

    public void setSwimlaneCard(SwimlaneCallback swimlaneCallback) {
        this.swimlaneCallback = swimlaneCallback;
        synchronized (this) {
            // Bit 2 is in no mask, so a new callback touches no view. onItemClick reads it at
            // click time.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BindingIds.callback);
        super.requestRebind();
    }

    public void setSwimlaneItem(EventCardItemBaseObservable swimlaneModel) {
        // Registers the model in slot 0 so its property notifications reach onFieldChange.
        this.updateRegistration(0, swimlaneModel);
        this.swimlaneModel = swimlaneModel;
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

        String label = null;
        EventCardItemBaseObservable eventCardBaseObservable = this.swimlaneModel;
        boolean clickable = false;
        String cardImageUrl = null;
        int cardPlaceholder = 0;
        // 61 is 32+16+8+4+1, every bit except the callback bit. With a null model, all values keep
        // their defaults of null, 0 and false.
        if ((61L & dirtyFlags) != 0L) {
            if ((57L & dirtyFlags) != 0L && eventCardBaseObservable != null) {
                // The URL and placeholder are read together because both feed the single
                // loadCardImage call below.
                cardPlaceholder = eventCardBaseObservable.getPlaceholder();
                cardImageUrl = eventCardBaseObservable.getImageUrl();
            }

            if ((33L & dirtyFlags) != 0L && eventCardBaseObservable != null) {
                clickable = eventCardBaseObservable.isCardClickable();
            }

            if ((37L & dirtyFlags) != 0L && eventCardBaseObservable != null) {
                label = eventCardBaseObservable.getCardName();
            }
        }

        long maskedFlags = 37L & dirtyFlags;
        if (maskedFlags != 0L) {
            this.eventCardView.setCardLabel(label);
        }

        maskedFlags = 57L & dirtyFlags;
        if (maskedFlags != 0L) {
            ViewExtensions.loadCardImage(this.eventCardView, cardImageUrl, cardPlaceholder);
        }

        maskedFlags = 33L & dirtyFlags;
        if (maskedFlags != 0L) {
            // The clickable value has no property bit of its own. It is re-read only when the
            // model is set or everything is invalidated (mask 33).
            ViewBindingAdapter.setOnClick(this.eventCardView, this.clickListener, clickable);
        }

    }
}
