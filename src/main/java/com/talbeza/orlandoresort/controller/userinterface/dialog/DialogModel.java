package com.talbeza.orlandoresort.controller.userinterface.dialog;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

/**
 * What the action dialog layout shows: an icon, a title (centered or start-aligned, in its
 * typeface) and a message; a tap on its action row is handed to the listener.
 */
public class DialogModel extends BaseObservable {

    /**
     * Told when the dialog's action row is tapped.
     */
    public interface ActionListener {
        void onActionClick();
    }

    private final int icon;
    private final String title;
    private final String message;
    private final Typeface titleTypeface;
    private final boolean centered;
    private final ActionListener actionListener;

    public DialogModel(int icon, @Nullable String title, @Nullable String message,
            @Nullable Typeface titleTypeface, boolean centered, @Nullable ActionListener actionListener) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.titleTypeface = titleTypeface;
        this.centered = centered;
        this.actionListener = actionListener;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Typeface getTitleTypeface() {
        return titleTypeface;
    }

    /**
     * A centered title goes with no action row.
     */
    public boolean isCentered() {
        return centered;
    }

    public void onActionClick() {
        if (actionListener != null) {
            actionListener.onActionClick();
        }
    }
}
