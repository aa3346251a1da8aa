/*
 * Observer slot 0 watches the list item; each property change sets its own dirty bit, and bit 0
 * (item replaced) or bit 14 (invalidate all) is part of every view mask. executeBindings snapshots
 * and clears the bits, rereads only the values behind the set bits, then applies each to its view:
 * icon visibility and loading, padding, click enablement, texts, colors and subtitle visibility.
 * The click callback is not bound to any view; a root-layout click goes through mCallback1 into
 * onItemClick, which reads the current item and callback at that moment.
 */
package com.solranex.globaldesign.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solranex.globaldesign.BR;
import com.solranex.globaldesign.baseobservable.callback.CalendarCallback;
import com.solranex.globaldesign.baseobservable.listitem.UPRGDSListItemBaseObservable;
import com.solranex.globaldesign.generated.callback.OnClickCallback;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Row binding driven by a UPRGDSListItemBaseObservable: images, texts, colors, padding and root clicks,
 * with clicks passed on to a CalendarCallback.
 */
public class ListItemViewBinding extends ListItemBaseBinding implements OnClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: all five views are found by binding tags in the layout.
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback1;

    public ListItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root layout, 1 left image, 2 title, 3 subtitle, 4 right image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the single observer slot is filled by setListItem; the callback is never
        // observed.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // The listener is created with this binding as its handler and id 1 before invalidateAll,
        // so it exists when the first bind sets it on the root layout.
        mCallback1 = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 14 (0x4000) is in every read and apply mask, forcing a complete rebind.
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts BR.callback and BR.item; any other id returns false.
        if (BR.callback == variableId) {
            setClickCallback((CalendarCallback) variable);
        } else if (BR.item == variableId) {
            setListItem((UPRGDSListItemBaseObservable) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListItemChange((UPRGDSListItemBaseObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property id sets one bit and returns true so a rebind is scheduled. BR._all
     * sets bit 0, which every mask includes. Unknown ids return false, so a property with no bit
     * here (such as item clickability) never triggers a rebind.
     */
    private boolean onListItemChange(UPRGDSListItemBaseObservable ListItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.paddingTop) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.paddingBottom) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.paddingStart) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.paddingEnd) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.leftIconDrawableRes) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.leftIcon) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.labelColorRes) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.subText) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.subTextColorRes) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.rightIconDrawableRes) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.rightIcon) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that lands mid-bind sets
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int valueListItemPaddingBottom = 0;
        int valueListItemPaddingTop = 0;
        int valueListItemSubTextColorRes = 0;
        String valueListItemLabel = null;
        int valueListItemRightIconDrawableRes = 0;
        UPRGDSListItemBaseObservable listItem = this.listItem;
        boolean android_databindingAdaptersViewBindingIsOnClick = false;
        String valueListItemLeftIcon = null;
        String valueListItemSubText = null;
        String valueListItemRightIcon = null;
        int valueListItemLeftIconDrawableRes = 0;
        int valueListItemPaddingStart = 0;
        int valueListItemPaddingEnd = 0;
        boolean valueListItemSubTextNotEmpty = false;
        int valueListItemLabelColorRes = 0;
        boolean listItemLeftIconDrawableResNot0 = false;
        boolean listItemRightIconDrawableResNot0 = false;

        // 0x7ffd is every bit except 0x2 (callback): a callback change updates no view, because
        // onItemClick reads the field only when a click happens.
        if ((dirtyFlags & 0x7ffdL) != 0) {

                // 0x403d is item, the four padding bits (0x4, 0x8, 0x10, 0x20) and invalidate; all
                // four are reread together because one call applies them.
                if ((dirtyFlags & 0x403dL) != 0) {
                    // read listItem.paddingBottom
                    if (listItem != null) {
                        valueListItemPaddingBottom = listItem.getPaddingBottom();
                    }
                    // read listItem.paddingStart
                    if (listItem != null) {
                        valueListItemPaddingStart = listItem.getPaddingStart();
                    }
                    // read listItem.paddingTop
                    if (listItem != null) {
                        valueListItemPaddingTop = listItem.getPaddingTop();
                    }
                    // read listItem.paddingEnd
                    if (listItem != null) {
                        valueListItemPaddingEnd = listItem.getPaddingEnd();
                    }
                }
                // 0x4101 is item, label (0x100) and invalidate.
                if ((dirtyFlags & 0x4101L) != 0) {

                    // read listItem.label
                    if (listItem != null) {
                        valueListItemLabel = listItem.getLabel();
                    }
                }
                // 0x4401 is item, subText (0x400) and invalidate; the visibility flag is derived
                // in the same step so text and visibility stay in step.
                if ((dirtyFlags & 0x4401L) != 0) {

                    // read listItem.subText
                    if (listItem != null) {
                        valueListItemSubText = listItem.getSubText();
                    }

                        // read !TextUtils.isEmpty(listItem.subText)
                        valueListItemSubTextNotEmpty = !TextUtils.isEmpty(valueListItemSubText);
                }
                // 0x7001 is item, rightIconDrawableRes (0x1000), rightIcon (0x2000) and
                // invalidate; both icon inputs are read because loadImage takes both.
                if ((dirtyFlags & 0x7001L) != 0) {

                    // read listItem.rightIconDrawableRes
                    if (listItem != null) {
                        valueListItemRightIconDrawableRes = listItem.getRightIconDrawableRes();
                    }
                    // read listItem.rightIcon
                    if (listItem != null) {
                        valueListItemRightIcon = listItem.getRightIcon();
                    }

                    // 0x5001 leaves out rightIcon (0x2000): visibility depends only on the
                    // drawable resource. For example, a change that sets only 0x2000 reloads the
                    // image but keeps its visibility.
                    if ((dirtyFlags & 0x5001L) != 0) {
                        // read listItem.rightIconDrawableRes != 0
                        listItemRightIconDrawableResNot0 = (valueListItemRightIconDrawableRes) != (0);
                    }
                }
                // 0x40c1 is item, leftIconDrawableRes (0x40), leftIcon (0x80) and invalidate.
                if ((dirtyFlags & 0x40c1L) != 0) {

                    // read listItem.leftIconDrawableRes
                    if (listItem != null) {
                        valueListItemLeftIconDrawableRes = listItem.getLeftIconDrawableRes();
                    }
                    // read listItem.leftIcon
                    if (listItem != null) {
                        valueListItemLeftIcon = listItem.getLeftIcon();
                    }

                    // 0x4041 leaves out leftIcon (0x80), so only a drawable resource change or a
                    // full refresh recomputes left visibility.
                    if ((dirtyFlags & 0x4041L) != 0) {
                        // read listItem.leftIconDrawableRes != 0
                        listItemLeftIconDrawableResNot0 = (valueListItemLeftIconDrawableRes) != (0);
                    }
                }
                // 0x4801 is item, subTextColorRes (0x800) and invalidate.
                if ((dirtyFlags & 0x4801L) != 0) {

                    // read listItem.subTextColorRes
                    if (listItem != null) {
                        valueListItemSubTextColorRes = listItem.getSubTextColorRes();
                    }
                }
                // Clickability has no bit of its own, so it is reread only when the item is
                // replaced or everything is invalidated.
                if ((dirtyFlags & 0x4001L) != 0) {

                    // read listItem.isItemClickable()
                    if (listItem != null) {
                        android_databindingAdaptersViewBindingIsOnClick = listItem.isItemClickable();
                    }
                }
                // 0x4201 is item, labelColorRes (0x200) and invalidate.
                if ((dirtyFlags & 0x4201L) != 0) {

                    // read listItem.labelColorRes
                    if (listItem != null) {
                        valueListItemLabelColorRes = listItem.getBackgroundRes();
                    }
                }
        }
        // The left image is visible only when its drawable resource is non-zero. With resource 0
        // it is hidden even if leftIcon holds a value.
        if ((dirtyFlags & 0x4041L) != 0) {

            ViewExtensions.setVisible(this.leftImage, listItemLeftIconDrawableResNot0);
        }
        if ((dirtyFlags & 0x40c1L) != 0) {

            // Both the string and the resource id are passed, leaving the choice between them to
            // loadImage.
            ViewExtensions.loadImage(this.leftImage, valueListItemLeftIcon, valueListItemLeftIconDrawableRes);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            ViewExtensions.setVisible(this.rightImage, listItemRightIconDrawableResNot0);
        }
        if ((dirtyFlags & 0x7001L) != 0) {

            ViewExtensions.loadImage(this.rightImage, valueListItemRightIcon, valueListItemRightIconDrawableRes);
        }
        if ((dirtyFlags & 0x403dL) != 0) {

            // This call passes start, end, top, bottom; a null item gives all zeros.
            ViewExtensions.setPaddingRatios(this.rootLayout, valueListItemPaddingStart, valueListItemPaddingEnd, valueListItemPaddingTop, valueListItemPaddingBottom);
        }
        if ((dirtyFlags & 0x4001L) != 0) {

            // ViewBindingAdapter.setOnClick attaches mCallback1 and sets the root's clickable
            // state from isItemClickable, so a null item leaves the row not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, mCallback1, android_databindingAdaptersViewBindingIsOnClick);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, valueListItemLabel);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            ViewExtensions.setTextColorResource(this.titleText, valueListItemLabelColorRes);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            // The subtitle text and its visibility share one mask, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, valueListItemSubText);
            ViewExtensions.setVisible(this.subtitleText, valueListItemSubTextNotEmpty);
        }
        if ((dirtyFlags & 0x4801L) != 0) {

            ViewExtensions.setTextColorResource(this.subtitleText, valueListItemSubTextColorRes);
        }
    }
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        UPRGDSListItemBaseObservable listItem = this.listItem;
        boolean clickCallbackJavaLangObjectNull = false;
        CalendarCallback clickCallback = this.clickCallback;



        clickCallbackJavaLangObjectNull = (clickCallback) != (null);
        if (clickCallbackJavaLangObjectNull) {
            clickCallback.onDateSelected(listItem);
        }
    }
    /**
     * The callback is not registered as an observed field; setting bit 0x2 schedules a rebind
     * whose mask checks all skip it.
     */
    public void setClickCallback(CalendarCallback ClickCallback) {
        this.clickCallback = ClickCallback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }
    /**
     * updateRegistration moves slot 0 to the new item so only its property changes arrive in
     * onListItemChange. Bit 0 lies in every mask, so the whole row is rebound for the new item.
     */
    public void setListItem(UPRGDSListItemBaseObservable ListItem) {
        updateRegistration(0, ListItem);
        this.listItem = ListItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    // pending binding updates; all bits set until the first invalidateAll()
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): item.paddingTop
        flag 3 (0x8L): item.paddingBottom
        flag 4 (0x10L): item.paddingStart
        flag 5 (0x20L): item.paddingEnd
        flag 6 (0x40L): item.leftIconDrawableRes
        flag 7 (0x80L): item.leftIcon
        flag 8 (0x100L): item.label
        flag 9 (0x200L): item.labelColorRes
        flag 10 (0x400L): item.subText
        flag 11 (0x800L): item.subTextColorRes
        flag 12 (0x1000L): item.rightIconDrawableRes
        flag 13 (0x2000L): item.rightIcon
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
