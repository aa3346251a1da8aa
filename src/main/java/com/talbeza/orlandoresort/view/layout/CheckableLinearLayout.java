/*
 * Makes a LinearLayout act as a checkable item: each click flips a checked flag, which is exposed
 * as the state_checked drawable state and reported to registered listeners. The flag changes only
 * in setChecked, which toggle() and performClick() both go through; setChecked refreshes the
 * drawable state before notifying listeners.
 */
package com.talbeza.orlandoresort.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class CheckableLinearLayout extends LinearLayout implements Checkable {
	
	private static final int[] CHECKED_STATE_SET = {
        android.R.attr.state_checked
    };
	
	/**
	 * Listeners are called in registration order; a listener added twice is called twice, and one
	 * remove call drops only one entry.
	 */
	private final ArrayList<OnCheckedChangeListener> mOnCheckedChangeListeners = new ArrayList<OnCheckedChangeListener>();
    private boolean mChecked;
    /**
     * True while listeners are being called, so a listener that changes the state again does not
     * start a nested notification.
     */
    private boolean mBroadcasting;


	public CheckableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
    public void addOnCheckedChangeListener(OnCheckedChangeListener listener) {
        if (listener != null) {
            mOnCheckedChangeListeners.add(listener);
        }
    }
	
	@Override
    public boolean isChecked() {
        return mChecked;
    }
	
	@Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the checked state that may be merged in below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }
	
	@Override
    public boolean performClick() {
        // Toggling before super.performClick means any OnClickListener already sees the new
        // checked state.
        toggle();
        return super.performClick();
    }
	
    public void removeOnCheckedChangedListener(OnCheckedChangeListener listener) {
        if (listener != null) {
            mOnCheckedChangeListeners.remove(listener);
        }
    }
	
	@Override
    public void setChecked(boolean checked) {
        if (checked != mChecked) {
            mChecked = checked;
            refreshDrawableState();

            // Avoid infinite recursions if setChecked() is called from a listener
            if (mBroadcasting) {
                // A nested change still updates the flag and the drawable state; only the inner
                // notification is skipped, and the outer loop goes on passing mChecked, which now
                // holds the nested value.
                return;
            }

            mBroadcasting = true;
            for (OnCheckedChangeListener listener : mOnCheckedChangeListeners) {
                listener.onCheckedChanged(this, mChecked);
            }

            mBroadcasting = false;
        }
    }
	
	@Override
    public void toggle() {
        setChecked(!mChecked);
    }
	
	
	public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckableLinearLayout checkableLinearLayout, boolean isChecked);
    }

}
