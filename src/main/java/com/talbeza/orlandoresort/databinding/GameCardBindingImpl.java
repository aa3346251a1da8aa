/*
 * Uses two observer slots so that a coming-soon card refreshes both when its outer observable
 * changes and when the game card inside it changes. Slot 1 watches the
 * ItemComingSoonCardBaseObservable set through setObservable, and executeBindings points slot 0 at
 * whichever BasicGameCardBaseObservable that observable currently returns. Each pass writes the
 * texts and the blur state, hands the game card to the included ObservableItemBinding, then runs
 * that binding's own pass. invalidateAll and hasPendingBindings also reach into the included
 * binding, and taps on the frosted view go through handleClick to a ComingSoonCardListener.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.BasicGameCardBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemComingSoonCardBaseObservable;
import com.talbeza.orlandoresort.gamehub.framework.ui.baseobservable.ItemComingSoonCardBaseObservable.ComingSoonCardListener;
import com.talbeza.orlandoresort.gamehub.framework.ui.view.UPRFrostedViewWrapper;
import com.talbeza.orlandoresort.generated.callback.ClickListener;

/**
 * Binds a ItemComingSoonCardBaseObservable to a frosted card holding two texts and an included basic
 * game card.
 */
public class GameCardBindingImpl extends FrostedViewBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five binding slots; the view at index 3 includes the item_gh_basic_game_card
        // layout, and that layout's binding is stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(3, new String[]{"item_gh_basic_game_card"}, new int[]{4}, new int[]{R.layout.item_gh_basic_game_card});
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.cardview.widget.CardView rootView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;
    @Nullable
    private final ObservableItemBinding includedGameCard;

    public GameCardBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GameCardBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Index 3 is the frosted view, and 1 and 2 are the two TextViews; the 2 is the number of
        // observer slots, slot 0 for the inner game card and slot 1 for the outer observable.
        super(bindingComponent, root, 2, (UPRFrostedViewWrapper) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.frostedView.setTag(null);
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootView.setTag(null);
        this.includedGameCard = (ObservableItemBinding) bindings[4];
        setContainedBinding(this.includedGameCard);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since this binding's executeBindings
        // is what runs it.
        if (this.includedGameCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the game
        // card views.
        this.includedGameCard.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 1 is the outer observable, and slot 0 is the game card registered during
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeChildObservable((BasicGameCardBaseObservable) object, fieldId);
            case 1:
                return onChangeGameCardObservable((ItemComingSoonCardBaseObservable) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGameCardObservable(final ItemComingSoonCardBaseObservable observable, final int fieldId) {
        // Field 0 raises 0x2, 610 raises 0x8 (kicker text), 1274 raises 0x10 (title) and 1062
        // raises 0x20 (focus). Field 160 raises 0x1, the same bit as a change inside the game
        // card, so both cause the game card to be fetched and handed on again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 610) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1274) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 1062) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 160) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChildObservable(final BasicGameCardBaseObservable observable, final int fieldId) {
        // A field-0 change from the game card raises 0x1, which mask 0x43 covers.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(final int id, final View view) {
        // observableListener != null
        final ComingSoonCardListener observableListener = mObservableListener;
        final boolean observableListenerJavaLangObjectNull = (observableListener != null);
        if (observableListenerJavaLangObjectNull) {
            observableListener.onComingSoonCardChanged(mObservable);
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        // 147 routes to the listener and 283 to the observable; any other id returns false.
        if (147 == variableId) {
            setListener((ComingSoonCardListener) object);
        } else if (283 == variableId) {
            setObservable((ItemComingSoonCardBaseObservable) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable final ComingSoonCardListener Listener) {
        mObservableListener = Listener;
        synchronized (this) {
            // 0x4 is in neither mask 0x7b nor any other mask, so setting the listener starts a
            // pass that changes no view.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setObservable(@Nullable final ItemComingSoonCardBaseObservable Observable) {
        // The outer observable takes slot 1, leaving slot 0 for the game card it exposes.
        updateRegistration(1, Observable);
        mObservable = Observable;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes during the pass set fresh bits
        // for a later one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BasicGameCardBaseObservable ComingSoonCardBaseObservableGameCard = null;
        // field ObservableKickerText
        String ObservableKickerText = null;
        // field ObservableIsFocused
        boolean ObservableIsFocused = false;
        // field ObservableTitle
        String ObservableTitle = null;
        // Observable
        ItemComingSoonCardBaseObservable Observable = mObservable;

        // Example: a 1062 notification leaves 0x20, and only mask 0x62 matches it, so just the
        // focus flag is read and refreshBlur runs again, while the texts and the game card are
        // skipped.
        if ((dirtyFlags & 0x7bL) != 0) {


            if (((dirtyFlags & 0x62L) != 0) && (Observable != null)) {
                // read ObservableIsFocused
                ObservableIsFocused = Observable.getFocused();
            }
            if (((dirtyFlags & 0x52L) != 0) && (Observable != null)) {
                // read ObservableTitle
                ObservableTitle = Observable.getTitle();
            }
            if (((dirtyFlags & 0x43L) != 0) && (Observable != null)) {
                // read ObservableGameCard
                ComingSoonCardBaseObservableGameCard = Observable.getGameCard();
            }
            if (((dirtyFlags & 0x4aL) != 0) && (Observable != null)) {
                // read ObservableKickerText
                ObservableKickerText = Observable.getKickerText();
            }
            // Registering slot 0 again whenever the game card is re-read keeps the observer on the
            // card being shown, so later changes inside it raise 0x1. When the observable is null,
            // null is registered.
            if ((dirtyFlags & 0x43L) != 0) {
                updateRegistration(0, ComingSoonCardBaseObservableGameCard);
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            this.frostedView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            UPRFrostedViewWrapper.refreshBlur(this.frostedView, ObservableIsFocused);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The included binding receives the card here and draws it in the executeBindingsOn
            // call at the end of this method.
            this.includedGameCard.setObservable(ComingSoonCardBaseObservableGameCard);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The kicker text fills titleText and, below, the title fills subtitleText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ObservableKickerText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ObservableTitle);
        }
        // The included binding runs right after this one, so the game card views update in the
        // same pass as the outer card.
        ViewDataBinding.executeBindingsOn(this.includedGameCard);
    }
}
