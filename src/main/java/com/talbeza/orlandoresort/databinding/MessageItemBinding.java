/*
 * Binds one chat message row to a ChatMessageViewModel, which is stored in mHandler and observed
 * on slot 0. The model supplies a name, message text, image URL and three colors, which go into
 * the row's text views, image and two notched layouts. Setting the message or a full invalidation
 * re-reads everything. Notifications for single properties set one bit each, so only the matching
 * view is rewritten. The dirty mask is copied and cleared under lock before reading, so
 * notifications during a pass schedule another one.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.gamification.messages.ChatMessageViewModel;

public class MessageItemBinding extends MessagesBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    private final com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout mboundView4;
    private final android.widget.TextView mboundView5;

    public MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private MessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the message. bindings[3] and bindings[1] become superclass
        // fields; the other views are kept here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.talbeza.orlandoresort.view.gamification.NotchableLinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mText.setTag(null);
        this.mNotchLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so the next pass rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (283 == variableId) {
            setMessage((com.talbeza.orlandoresort.controller.userinterface.gamification.messages.ChatMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(ChatMessageViewModel Message) {
        // Slot 0 registration moves the listener from the previous message to this one. Bit 0x1 is
        // in every mask, so a new message re-reads all six values.
        updateRegistration(0, Message);
        this.mHandler = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldGeneral0((ChatMessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldGeneral0(ChatMessageViewModel object, int fieldId) {
        // Field 544 sets 0x2 (image, mask 0x13), 726 sets 0x4 (name, mask 0x15) and 712 sets 0x8
        // (message text, mask 0x19). Any other id returns false. The colors sit under mask 0x11,
        // which only the whole-message bit 0x1 and the full-invalidation bit 0x10 can satisfy.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 544: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 726: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 712: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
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
        java.lang.String message = null;
        int textColor = 0;
        java.lang.String imageUrl = null;
        int borderColor = 0;
        int bannerColor = 0;
        java.lang.String name = null;
        com.talbeza.orlandoresort.controller.userinterface.gamification.messages.ChatMessageViewModel message1 = mHandler;

                if (
                            (dirtyFlags & 0x1fL) != 0) {

                if (
                                        (dirtyFlags & 0x19L) != 0) {
                // With a null message the strings stay null and the three colors stay 0.
                if(message1 != null)   { 
                        message = message1.getMessage();
                }               
                }

                if (
                                        (dirtyFlags & 0x11L) != 0) {
                if(message1 != null)   { 
                        textColor = message1.getTextColor();
                        bannerColor = message1.getAccentColor();
                        borderColor = message1.getBorderColor();
                }               
                }

                if (
                                        (dirtyFlags & 0x13L) != 0) {
                if(message1 != null)   { 
                        imageUrl = message1.getImageUrl();
                }               
                }

                if (
                                        (dirtyFlags & 0x15L) != 0) {
                if(message1 != null)   { 
                        name = message1.getName();
                }               
                }
            }

        if ((dirtyFlags & 0x13L) != 0) {
        // The loading animation drawable is resolved from resources on each pass where 0x13
        // matches and is passed to loadImage along with the URL.
        com.talbeza.orlandoresort.view.binding.Bindings.loadImage(this.mboundView2, imageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), com.talbeza.hollywoodresort.R.drawable.gameloading_animation));
        }
        if ((dirtyFlags & 0x11L) != 0) {
        // Color 0 is a fully transparent ARGB value, so a null message makes the banner and text
        // transparent rather than keeping the earlier colors.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(bannerColor));
        this.mboundView4.setBorderColor(borderColor);
        this.mboundView5.setTextColor(textColor);
        // The same text color goes to both the name and message views, and the same border color
        // goes to both notched layouts.
        this.mText.setTextColor(textColor);
        this.mNotchLayout.setBorderColor(borderColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, message);
        }
        if ((dirtyFlags & 0x15L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mText, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.imageUrl
        flag 2 (0x4L): message.name
        flag 3 (0x8L): message.message
        flag 4 (0x10L): null
    flag mapping end*/
}
