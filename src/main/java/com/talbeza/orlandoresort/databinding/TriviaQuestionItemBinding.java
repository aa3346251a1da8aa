/*
 * Binds a quiz link view model and a trivia action handler to a notched tile holding a label, an
 * icon, a question text and an inner notch layout. Setters and property notifications OR bits into
 * dirtyFlags and request a rebind. executeBindings snapshots the bits and calls only the getters
 * whose bits are set. A click anywhere on the tile goes through handleClick, which passes six view
 * model values to the handler at click time.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.legacy.widget.Space;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.TriviaActionHandler;
import com.talbeza.orlandoresort.controller.userinterface.gamification.trivia.QuizLinkViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout;

public class TriviaQuestionItemBinding extends TriviaBinding2 implements ClickListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the space has an id without an expression; it fills slot 5 of the 6-slot binding array,
     * and the tagged views fill slots 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final NotchableLinearLayout notchLayout2;

    @NonNull
    private final TextView titleView;

    @NonNull
    private final ImageView iconView;

    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bits: 1 view model set or field id 0 reported, 2 action handler, 4 title, 8 icon color, 16
     * full rebind. It starts at -1 until the constructor's invalidateAll sets it to 16.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.space, 5);
    }

    public TriviaQuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TriviaQuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The question text (slot 1), space (slot 5) and inner notch layout (slot 2) go to the
        // superclass. The 1 is the single observed object, the view model at local field 0.
        super(bindingComponent, root, 1, (TextView) bindings[1], (Space) bindings[5], (NotchableLinearLayout) bindings[2]);
        this.notchLayout2 = (NotchableLinearLayout) bindings[0];
        this.notchLayout2.setTag((Object) null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag((Object) null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag((Object) null);
        this.questionText.setTag((Object) null);
        this.notchLayout.setTag((Object) null);
        setRootTag(root);
        // One listener with id 1 serves the whole tile, and handleClick does not look at the id.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 16, so setting it alone refreshes every view
            // and attaches the click listener.
            this.dirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onQuestionFieldChange((QuizLinkViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onQuestionFieldChange(QuizLinkViewModel viewModel, int fieldId) {
        // Ids 548 and 1274 refresh only the icon color and the question text, and id 0 sets bit 1,
        // which re-reads everything. Other ids return false and leave the tile as drawn.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            case 548:
                synchronized(this) {
                    this.dirtyFlags |= 8L;
                }

                return true;
            case 1274:
                synchronized(this) {
                    this.dirtyFlags |= 4L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        // Both handler and view model must be bound. The six values are read when the click
        // happens, so they reflect the view model then, not at the last rebind.
        TriviaActionHandler listener = this.listener;
        QuizLinkViewModel viewModel = this.viewModel;
        boolean callbackNotNull = listener != null;
        boolean viewModelNotNull = viewModel != null;
        if (callbackNotNull && viewModelNotNull) {
            listener.onQuizLinkClicked(viewModel.getQuizId(), viewModel.getQuizType(), viewModel.getSubtitle(), viewModel.isLocked(), viewModel.getCategory(), viewModel.getDescription());
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under one lock, so a change arriving mid-pass sets fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int notchBackgroundColor = 0;
        int notchBorderColor = 0;
        int touchRippleColor = 0;
        int text = 0;
        int backgroundTint = 0;
        int iconColor = 0;
        int src = 0;
        int textColor2 = 0;
        String titleText = null;
        String description = null;
        QuizLinkViewModel viewModel = this.viewModel;
        // 29 covers every bit but 2, so swapping the handler alone calls no getters. Example: a
        // title change sets 4; 4 & 21 is nonzero so getTitle runs, while 4 & 17 and 4 & 25 are
        // zero.
        if ((29L & dirtyFlags) != 0L) {
            // This group has no property bit of its own; colors, label text and icon are re-read
            // only when bit 1 or 16 is set.
            if ((17L & dirtyFlags) != 0L && viewModel != null) {
                notchBackgroundColor = viewModel.getBackgroundColor();
                notchBorderColor = viewModel.getBorderColor();
                touchRippleColor = viewModel.getRippleColor();
                text = viewModel.getTextColor();
                // The label text needs a Context, taken from the root view.
                titleText = viewModel.getLabelText(getRoot().getContext());
                backgroundTint = viewModel.getLabelBackgroundColor();
                iconColor = viewModel.getBadgeBorderColor();
                src = viewModel.getIconRes();
            }

            if ((21L & dirtyFlags) != 0L && viewModel != null) {
                description = viewModel.getTitle();
            }

            if ((25L & dirtyFlags) != 0L && viewModel != null) {
                textColor2 = viewModel.getIconColor();
            }
        }

        // getTextColor colors both the label and the question text, and getBadgeBorderColor sets
        // the inner notch layout's border.
        if ((17L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.notchLayout2, Converters.convertColorToDrawable(notchBackgroundColor));
            this.notchLayout2.setBorderColor(notchBorderColor);
            Bindings.updateRippleColor(this.notchLayout2, touchRippleColor);
            ViewBindingAdapter.setBackground(this.titleView, Converters.convertColorToDrawable(backgroundTint));
            TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(text);
            Bindings.srcCompat(this.iconView, src);
            this.questionText.setTextColor(text);
            this.notchLayout.setBorderColor(iconColor);
        }

        // The listener is attached only on a full rebind; a new handler or view model is picked up
        // by handleClick without re-attaching.
        if ((16L & dirtyFlags) != 0L) {
            this.notchLayout2.setOnClickListener(this.clickListener);
        }

        // The icon color has its own bit 8, so it can change without reloading the icon resource;
        // on a full rebind it is applied after srcCompat has set the image.
        if ((25L & dirtyFlags) != 0L) {
            Bindings.setImgColor(this.iconView, textColor2);
        }

        if ((21L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.questionText, description);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 147 and 283 to the typed setters and returns false for any other id.
        boolean variableSet = true;
        if (147 == variableId) {
            this.setActionHandler((TriviaActionHandler)variable);
        } else {
            if (283 != variableId) {
                variableSet = false;
            } else {
                this.setQuestion((QuizLinkViewModel)variable);
            }
        }

        return variableSet;
    }

    /**
     * Sets only bit 2, which no view reads; the new handler is used from the next click.
     */
    public void setActionHandler(@Nullable TriviaActionHandler listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setQuestion(@Nullable QuizLinkViewModel question) {
        // Moves the property-change registration for local field 0 to the new view model; null
        // stops observing.
        this.updateRegistration(0, question);
        this.viewModel = question;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(283);
        super.requestRebind();
    }
}
