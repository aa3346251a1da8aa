/*
 * Binds a full-width gamification text item to a notchable layout and its title. Colors, notch
 * state and title text come from a FullWidthTextItem, and a tap on the layout is forwarded to a
 * GamificationListener with the item's link URL, link text and title. setGamificationItem stores
 * and observes the item, and its events become flag bits. executeBindings copies and clears those
 * bits under the lock, then updates styling and text separately. The listener is read only at tap
 * time, so its setter changes no view.
 */
package com.talbeza.orlandoresort.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class GamificationItemBinding3 extends com.talbeza.orlandoresort.databinding.GamificationNotchBinding implements com.talbeza.orlandoresort.generated.callback.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public GamificationItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GamificationItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root NotchableLinearLayout and slot 1 the title TextView; the superclass
        // holds them as notchLayout and titleText.
        super(bindingComponent, root, 1
            , (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        this.notchLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The bits are 0x1 item, 0x2 listener, 0x4 text property and 0x8 invalidate-all;
                // 0x8 is also the only bit that attaches the click listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGamificationItem((com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthTextItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGamificationItem(com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthTextItem GamificationItem, int fieldId) {
        // Field id 0 sets 0x1, which both the 0x9 and 0xd masks contain; field 657 sets only 0x4,
        // so just the title is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 657) {
            // text
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int gamificationItemRippleColor = 0;
        int gamificationItemTextColor = 0;
        int gamificationItemBorderColor = 0;
        boolean gamificationItemIsNotched = false;
        java.lang.String gamificationItemText = null;
        com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthTextItem gamificationItem = mViewModel;
        int gamificationItemStyle = 0;

        // 0xd excludes the listener bit 0x2. Example: a text change sets 0x4; 0x4 & 0xd is nonzero
        // but 0x4 & 0x9 is zero, so only the title is read and set while colors and notch stay as
        // they are.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {

                        // All five style values are read together, only on a whole-item change or
                        // invalidate-all. The notch flag comes from isLinkDisabled and the title
                        // background from getBackgroundColor.
                        if (gamificationItem != null) {
                            // read gamificationItem.rippleColor
                            gamificationItemRippleColor = gamificationItem.getRippleColor();
                            // read gamificationItem.textColor
                            gamificationItemTextColor = gamificationItem.getTextColor();
                            // read gamificationItem.isNotched
                            gamificationItemIsNotched = gamificationItem.isLinkDisabled();
                            // read gamificationItem.borderColor
                            gamificationItemBorderColor = gamificationItem.getBorderColor();
                            // read gamificationItem.backgroundColor
                            gamificationItemStyle = gamificationItem.getBackgroundColor();
                        }
                }

                        // The title is read whenever the outer 0xd mask matches, including on a
                        // style-only pass; with a null item it stays null.
                        if (gamificationItem != null) {
                            // read gamificationItem.text
                            gamificationItemText = gamificationItem.getTitle();
                        }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The single callback is attached only on invalidate-all, starting with the pass
            // requested by the constructor.
            this.notchLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.notchLayout.setBorderColor(gamificationItemBorderColor);
            this.notchLayout.setNotched(gamificationItemIsNotched);
            com.talbeza.orlandoresort.view.binding.Bindings.updateRippleColor(this.notchLayout, gamificationItemRippleColor);
            // convertColorToDrawable wraps the background color int in a ColorDrawable so it can
            // be set as the title's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(gamificationItemStyle));
            this.titleText.setTextColor(gamificationItemTextColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, gamificationItemText);
        }
    }
    @Override
    public final void handleClick(int viewId, android.view.View component) {

                    // viewId is not checked because this binding creates only one callback, with
                    // id 1. The listener and item are read at tap time.
                    com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener callbackListener = mPresenter;
                    com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthTextItem gamificationItem = mViewModel;
                    boolean callbackListenerViewModelJavaLangObjectNullcallbackListenerNull = false;
                    callbackListenerViewModelJavaLangObjectNullcallbackListenerNull = (callbackListener) != (null);

                    // both the listener and the item are needed to forward the click
                    if (callbackListenerViewModelJavaLangObjectNullcallbackListenerNull && gamificationItem != null) {

                        // The listener receives three strings from the item, in the order link
                        // URL, link text, title.
                        callbackListener.onComponentClick(gamificationItem.getLinkUrl(), gamificationItem.getLinkText(), gamificationItem.getTitle());
                    }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 147 and 283 select the listener and the item; any other id returns false.
        if (147 == variableId) {
            setListener((com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener) variable);
        }
        else if (283 == variableId) {
            setGamificationItem((com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.talbeza.orlandoresort.controller.userinterface.gamification.interfaces.GamificationListener Listener) {
        // Bit 0x2 lies outside both view masks, so this only makes the new listener available to
        // handleClick.
        this.mPresenter = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setGamificationItem(@Nullable com.talbeza.orlandoresort.controller.userinterface.gamification.FullWidthTextItem GamificationItem) {
        // Registering under slot 0 moves observation to the new item; bit 0x1 then refreshes both
        // the styling and the title.
        updateRegistration(0, GamificationItem);
        this.mViewModel = GamificationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
}
