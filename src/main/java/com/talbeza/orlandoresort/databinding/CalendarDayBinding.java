/*
 * Keeps a calendar day cell (a square root layout, an image and a text) in step with an observable
 * CalendarItemViewModel, and forwards clicks on the cell to a CalendarItemCallback. setModel
 * registers the model under local id 0, so each later property change reaches onFieldChange and
 * then onChangeViewModel, which sets one bit in mDirtyFlags and returns true to ask for a rebind.
 * executeBindings takes and clears those bits under the lock and pushes only the values whose
 * masks they hit. Every access to mDirtyFlags is synchronized on the binding, so a bit set while a
 * pass runs is kept for the next pass.
 */
package com.talbeza.orlandoresort.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemCallback;
import com.talbeza.orlandoresort.controller.userinterface.common.calendar.CalendarItemViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.SquareFrameLayout;

public class CalendarDayBinding
            extends
                CalendarItemBinding3
            implements
                ClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces this with 0x100, a bit
     * that every update mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;
    private final SquareFrameLayout mboundView0;
    private final ImageView mboundView1;
    private final TextView mboundView2;
    /**
     * The single click listener, id 1, is created in the constructor and attached to the root cell
     * only on a full rebind (bit 0x100); it calls back into handleClick.
     */
    private final View.OnClickListener mCallback;

    public CalendarDayBinding(
                androidx.databinding.DataBindingComponent bindingComponent,
                View rootView) {
        this(
                    bindingComponent,
                    rootView,
                    ViewDataBinding.mapBindings(
                                bindingComponent,
                                rootView,
                    3,
                                sIncludes,
                                sViewsWithIds));
    }

    private CalendarDayBinding(
                androidx.databinding.DataBindingComponent bindingComponent,
                View rootView,
                    Object[] bindings) {
            // The 1 is the number of observable slots this binding uses; setModel registers the
            // view model in slot 0.
            super(
                    bindingComponent,
                    rootView,
                    1);

            this.mboundView0 = (SquareFrameLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (ImageView) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (TextView) bindings[2];
            this.mboundView2.setTag(null);

            setRootTag(rootView);
            mCallback = new ClickListener(this, 1);
            // Comes after mCallback is created, because the pass it requests attaches mCallback
            // under bit 0x100.
            invalidateAll();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Assigns rather than ORs, dropping any single field bits; 0x100 alone is enough
                // because every view update checks it.
                mDirtyFlags = 0x100L;
            }
            requestRebind();
        }

        @Override
        protected boolean onFieldChange(
                    int localFieldId,
                    Object object,
                    int fieldId) {
            // Only slot 0 is registered, so any other id is ignored and returns false, which
            // requests no rebind.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModel((CalendarItemViewModel) object, fieldId);
            }
            return false;
        }

        // Marks the dirty flag that belongs to the changed property of the view model
        private boolean onChangeViewModel(CalendarItemViewModel ViewModel, int fieldId) {
            // Field 0 is a whole-object change and shares bit 0x1 with a new model, so every value
            // is read again. Field 97 sets 0x4, found only in the background mask 0x105; 365 sets
            // 0x8 (enabled, 0x109); 1039 sets 0x10 (selected, 0x151 and 0x111); 1236 sets 0x20
            // (text color, 0x121); 1042 sets 0x40 (only 0x151); 1234 sets 0x80 (text, 0x181). Any
            // other id returns false.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            else if (fieldId == 97) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            else if (fieldId == 365) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == 1039) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            else if (fieldId == 1236) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            else if (fieldId == 1042) {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            else if (fieldId == 1234) {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            return false;
        }

        @Override
        public final void handleClick(
                    int localFieldId,
                    View sourceView) {
            // localize variables for thread safety
            CalendarItemCallback callbacks = this.mCallbacks;
            CalendarItemViewModel ViewModel = this.mViewModel;
            boolean callbacks_onItemClick_mboundView0_ViewModel_viewModelNull = false;

            // Only the callback is checked: with no handler the click is dropped, while a missing
            // view model is passed on as null.
            callbacks_onItemClick_mboundView0_ViewModel_viewModelNull = (callbacks!= null);
            if (callbacks_onItemClick_mboundView0_ViewModel_viewModelNull) {

                    callbacks.onItemClick(ViewModel);
            }
        }

            @Override
            protected void executeBindings() {
                // Taking and zeroing the bits under the lock lets a change that arrives during
                // this pass set fresh bits and request another pass instead of being lost.
                long dirtyFlags = 0;
                synchronized(this) {
                    dirtyFlags = mDirtyFlags;
                    mDirtyFlags = 0;
                }
                CalendarItemViewModel ViewModel = mViewModel;
                Drawable selectedCircleDrawable = null;
                boolean showSelectedCircle = false;
                int ViewModelTextColor;
                java.lang.String ViewModelText;
                boolean ViewModelSelected;
                Drawable ViewModelBackground;
                boolean ViewModelEnabled;


        // 0x1fd holds every bit from 0x1 to 0x100 except the handler bit 0x2; a new handler needs
        // no view update because handleClick reads mCallbacks at click time.
        if (
                (dirtyFlags & 0x1fdL) != 0) {


                // Each read is guarded by 0x1 (new model or whole change), 0x100 (full rebind) and
                // its own field bit; with a null model the value falls back to 0, false or null,
                // so the views are reset rather than left with old content.
                if ((dirtyFlags & 0x121L) != 0 && ViewModel != null) {
                    // read ViewModel.textColor
                    ViewModelTextColor = ViewModel.getTextColor();
                } else {
                    ViewModelTextColor = 0;
                }
                // A change to field 1039 (0x10) or 1042 (0x40) re-reads selected. The result is
                // recorded as local bit 0x1000 if selected or 0x800 if not, and only 0x1000 lets
                // the circle setting be read below.
                long selectedDirtyFlags = dirtyFlags & 0x151L;
                if (selectedDirtyFlags != 0) {

                            if (ViewModel!=null) {
                                // read ViewModel.selected
                                ViewModelSelected = ViewModel.isSelected();
                            } else {
                                ViewModelSelected = false;
                            }
                            if (selectedDirtyFlags != 0) {
                                if(ViewModelSelected) {
                                        dirtyFlags |= 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x800L;
                                }
                            }
                } else {
                    ViewModelSelected = false;
                }
                if ((dirtyFlags & 0x181L) != 0 && ViewModel != null) {
                    // read ViewModel.text
                    ViewModelText = ViewModel.getText();
                } else {
                    ViewModelText = null;
                }
                if ((dirtyFlags & 0x105L) != 0 && ViewModel != null) {
                    // read ViewModel.background
                    ViewModelBackground = ViewModel.getBackground();
                } else {
                    ViewModelBackground = null;
                }
                if ((dirtyFlags & 0x109L) != 0 && ViewModel != null) {
                    // read ViewModel.enabled
                    ViewModelEnabled = ViewModel.isEnabled();
                } else {
                    ViewModelEnabled = false;
                }
        } else {
            ViewModelBackground = null;
            ViewModelText = null;
            ViewModelTextColor = 0;
            ViewModelSelected = false;
            ViewModelEnabled = false;
        }
        // the circle setting is only read for a selected item
        boolean ViewModelSelectedCircleEnabled = (dirtyFlags & 0x1000L) != 0 && ViewModel != null ? ViewModel.isSelectedCircleEnabled() : false;
        // The same mask as before; the local bits added above lie outside it, so it gives the same
        // value. Example: a selected model with the circle enabled sets 0x1000, showSelectedCircle
        // becomes true and the circle drawable is loaded; an unselected one leaves the drawable
        // null.
        long selectedDirtyFlags = dirtyFlags & 0x151L;
        if (selectedDirtyFlags != 0) {
            if (ViewModelSelected) {
                showSelectedCircle = ViewModelSelectedCircleEnabled;
            }
            if (selectedDirtyFlags != 0) {
                dirtyFlags |= showSelectedCircle ? 0x400L : 0x200L;
            }
            if (showSelectedCircle) {
                selectedCircleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.shape_calendar_selected_circle);
            }
        }
        // Each update below runs only when its mask hits, so a change to one field touches only
        // the views that show it; bit 0x100 makes all of them run on a full rebind.
        if (
                (dirtyFlags & 0x105L) != 0) {
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(
                                this.mboundView0,
                                ViewModelBackground);
        }
        if (
                (dirtyFlags & 0x109L) != 0) {
                    this.mboundView0.setEnabled(ViewModelEnabled);
                    this.mboundView2.setEnabled(ViewModelEnabled);
        }
        if (
                (dirtyFlags & 0x111L) != 0) {
                    // Uses 0x111 rather than 0x151, so a change to field 1042 alone redraws the
                    // circle but does not set the cell's selected state again.
                    this.mboundView0.setSelected(ViewModelSelected);
        }
        if (
                (dirtyFlags & 0x100L) != 0) {
                    this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The text color also goes to the image as a color filter, skipped when the build SDK
            // value is below 8; the text color itself is always set.
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.mboundView1.setColorFilter(ViewModelTextColor);
            }
            this.mboundView2.setTextColor(ViewModelTextColor);
        }
        if (
                (dirtyFlags & 0x151L) != 0) {
                    // Runs whenever selected may have changed, so a null drawable clears the
                    // circle when the cell is not selected or the circle setting is off.
                    androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(
                                this.mboundView1,
                                selectedCircleDrawable);
        }
        if (
                (dirtyFlags & 0x181L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(
                                this.mboundView2,
                                ViewModelText);
        }
    }

    /**
     * Id 147 takes the handler and 283 the model; any other id changes nothing and returns false.
     * A wrong type for a known id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (147 == variableId) {
                setHandler((CalendarItemCallback) variable);
            }
            else if (283 == variableId) {
                setModel((CalendarItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
        /**
         * Sets bit 0x2, which no mask in executeBindings contains, so the requested pass changes
         * no view; the new callback is used from the next click.
         */
        public void setHandler(CalendarItemCallback callbacks) {
            this.mCallbacks = callbacks;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(147);
            super.requestRebind();
        }
        /**
         * updateRegistration moves the slot-0 property listener to the new model so its later
         * changes reach onFieldChange; bit 0x1 then rebinds every value, and a null model resets
         * the views to defaults.
         */
        public void setModel(CalendarItemViewModel ViewModel) {
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(283);
            super.requestRebind();
        }
}
