/*
 * A FloatingActionButton whose icon comes from a string key set in the layout's fabStyleName
 * attribute. The constructor reads that attribute and applies a fixed look: the key's icon, a
 * primary-colour tint, clickable, not focusable and a centred image. Only two keys map to icons;
 * any other key, or a missing attribute, leaves the button without an image.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbeza.hollywoodresort.R;

public class UniversalFloatingActionButton extends FloatingActionButton {

    public UniversalFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setUpButton(attrs);
    }

    private Drawable iconForKey(String key) {
        Drawable dr;
        // A null key, and any key not listed below, yields no drawable.
        if (key == null ) return null;
        switch (key) {
            case "floating_action_button_icon_key_search":
                dr = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_search);
                break;
            case "floating_action_button_icon_key_location":
                dr = ContextCompat.getDrawable(getContext(), R.drawable.ic_map_locate_me);
                break;
            default:
                dr = null;
                break;
        }
        return dr;
    }

    public void setUpButton(AttributeSet attrs) {
        // The TypedArray is recycled once the key is read. getString returns null when the
        // attribute is not set.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.UniversalFloatingActionButton, 0, 0);
        applyStyle(getContext(), array.getString(R.styleable.UniversalFloatingActionButton_fabStyleName));
        array.recycle();
    }

    public void applyStyle(Context appContext, String styleKey) {
        // Also callable after construction to switch icons. appContext is used only to resolve the
        // tint colour.
        Drawable dr = iconForKey(styleKey);
        setImageDrawable(dr);
        setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.primary)));
        setClickable(true);
        setFocusable(false);
        setScaleType(ImageView.ScaleType.CENTER);
    }

}
