/*
 * Exposes a CheckBox with an icon, which is driven by a TridionConfig that callers pass in through
 * setTridionConfig.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

public abstract class TridionCheckBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ImageView iconView;

    protected TridionConfig tridionConfig;

    protected TridionCheckBinding(Object obj, View view, int i, CheckBox checkBox, ImageView imageView) {
        super(obj, view, i);
        this.checkBox = checkBox;
        this.iconView = imageView;
    }

    /**
     * The only public way to set the bound config, because the field it corresponds to is
     * protected.
     */
    public abstract void setTridionConfig(TridionConfig tridionConfig);

}
