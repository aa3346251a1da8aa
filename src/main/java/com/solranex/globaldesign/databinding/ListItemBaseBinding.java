/*
 * Abstract data-binding base for a list row with left and right images and title and subtitle
 * texts. It stores the row's UPRGDSListItemBaseObservable and a CalendarCallback so subclasses can
 * bind the row and report clicks.
 */
package com.solranex.globaldesign.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable;

public abstract class ListItemBaseBinding extends ViewDataBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * ListItemViewBinding reads this at click time and skips the click when it is null.
     */
    protected CalendarCallback clickCallback;
    protected UPRGDSListItemBaseObservable listItem;


    protected ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView leftImage
        , ImageView rightImage
        , TextView titleText
        , TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
