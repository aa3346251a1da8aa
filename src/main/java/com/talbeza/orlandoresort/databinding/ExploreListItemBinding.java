/*
 * Abstract binding base exposing a container and a label text view, plus a section-header item for
 * a subclass to bind into them.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiSectionHeader;

public abstract class ExploreListItemBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final TextView labelText;

    protected PoiSectionHeader mListItem;

    /**
     * The views arrive already looked up by the subclass and are stored as given.
     */
    protected ExploreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.labelText = labelText;
    }

}
