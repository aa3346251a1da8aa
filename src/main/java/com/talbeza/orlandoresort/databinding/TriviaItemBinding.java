/*
 * Binds a trivia header: an observable header supplies a title, subtitle, description and three
 * colours for three text views, a divider and a bordered badge. Replacing the header, or a change
 * to one of its observed properties, ORs a bit into the dirty mask. executeBindings copies and
 * clears the mask, then updates only the views tied to the set bits. Colours change only when the
 * whole header changes or on a full invalidation, while each text has its own property bit.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.TriviaHeaderComponent;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class TriviaItemBinding extends TriviaBinding4 {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final View dividerView;
    private final NotchableLinearLayout badgeLayout;
    /**
     * Dirty mask: bit 1 means the header was replaced or wholly changed, 2, 4 and 8 track
     * properties 1274, 1001 and 302, and 0x10 means a full invalidation.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public TriviaItemBinding(DataBindingComponent bindingComponent, View view) {
        // Six views: index 0 is the root, 2 the divider, 3 the badge, and 1, 4 and 5 the text
        // views handed to the base class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private TriviaItemBinding(DataBindingComponent bindingComponent, View view, Object bindings[]) {
        super(bindingComponent, view, 1, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        // This start value is overwritten by invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        textOne.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        dividerView = (View) bindings[2];
        dividerView.setTag(null);
        badgeLayout = (NotchableLinearLayout) bindings[3];
        badgeLayout.setTag(null);
        textTwo.setTag(null);
        textThree.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the next pass refreshes all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the header registered in setTrivia.
                return onTriviaChanged((TriviaHeaderComponent) object, fieldId);
        }
        return false;
    }

    // Marks the dirty bits belonging to the changed property of the trivia header.
    private boolean onTriviaChanged(TriviaHeaderComponent header, int fieldId) {
        // Field id 0 means every property changed, so it shares bit 1 with replacing the header.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        if (fieldId == 1274) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        if (fieldId == 1001) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        if (fieldId == 302) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 283 is accepted; any other id returns false.
        boolean handled = true;
        if (283 == variableId) {
            setTrivia((TriviaHeaderComponent) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    
    public void setTrivia(TriviaHeaderComponent header) {
        // Moves slot 0's observation to the new header so its property ids reach onTriviaChanged.
        updateRegistration(0, header);
        triviaViewModel = header;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so bits set during this pass schedule
            // another rebind.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TriviaHeaderComponent header = triviaViewModel;
        int textColor = 0;
        String title = null;
        String subtitle = null;
        int backgroundColor = 0;
        int borderColor = 0;
        String description = null;
        if ((0x1fL & flags) != 0L) {
            // Example: property 1274 sets bit 2, which matches mask 0x13, so only the title is
            // re-read and written to textThree.
            if ((0x13L & flags) != 0L && header != null)
                title = header.getTitle();
            // A null header leaves all three colours at 0.
            if ((0x11L & flags) != 0L) {
                if (header != null) {
                    textColor = header.getTextColor();
                    backgroundColor = header.getBackgroundColor();
                    borderColor = header.getBorderColor();
                }
            }
            if ((0x19L & flags) != 0L && header != null)
                description = header.getDescription();
            if ((0x15L & flags) != 0L && header != null)
                subtitle = header.getSubtitle();
        }
        if ((0x19L & flags) != 0L)
            TextViewBindingAdapter.setText(textOne, description);
        if ((0x11L & flags) != 0L) {
            textOne.setTextColor(textColor);
            // The divider is filled with the border colour that the badge also uses for its
            // border, while the badge background takes the separate background colour.
            ViewBindingAdapter.setBackground(dividerView, Converters.convertColorToDrawable(borderColor));
            badgeLayout.setBorderColor(borderColor);
            ViewBindingAdapter.setBackground(badgeLayout, Converters.convertColorToDrawable(backgroundColor));
            textTwo.setTextColor(textColor);
            textThree.setTextColor(textColor);
        }
        // The subtitle goes to textTwo on bit 4 (property 1001) as well as on bits 1 and 0x10.
        if ((0x15L & flags) != 0L)
            TextViewBindingAdapter.setText(textTwo, subtitle);
        if ((0x13L & flags) != 0L)
            TextViewBindingAdapter.setText(textThree, title);
    }
    
}
