/*
 * Binds the onboarding setup layout to a SetupViewModel and a FooterListener, filling the header,
 * body, list adapter, accessibility text and an included footer button binding. The view model is
 * observed as local field 0, and its footerButton is observed separately as local field 1.
 * Callbacks from either one set dirty bits through onFieldChange. executeBindings snapshots and
 * clears the bits, reads only the properties whose masks match, re-points the footer button
 * observer, and finally runs the included footer binding. The listener is not observed; it is
 * forwarded only when its setter is called.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solranex.core.binding.ItemAdapter;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterListener;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.setup.SetupViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;

public class SetupFooterBindingImpl extends OnboardingSetupBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // There are eight slots. The FrameLayout in slot 5 includes the footer button layout,
        // whose binding lands in slot 6. The divider is located by id into slot 7.
        sIncludes.setIncludes(5, new String[]{"item_footer_button"}, new int[]{6}, new int[]{com.talbeza.hollywoodresort.R.layout.item_footer_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talbeza.hollywoodresort.R.id.item_view_divider, 7);
    }
    private final com.talbeza.orlandoresort.databinding.FooterBinding mboundView5;

    public SetupFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SetupFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 observed local fields are setupHandler at index 0 and its footer button view model
        // at index 1.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.constraintRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.footerLayout.setTag(null);
        // Slot 6 holds the included binding rather than a view, which is why it is cast to
        // FooterBinding.
        this.mboundView5 = (com.talbeza.orlandoresort.databinding.FooterBinding) bindings[6];
        setContainedBinding(this.mboundView5);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeSetupHandler(SetupViewModel setupHandler, int fieldId) {
        // fieldId 0 sets 0x1, which every setupHandler mask contains. Each listed property id sets
        // a single bit. For example, 757 sets 0x20, which only mask 0xa1 tests, so only
        // primaryText is reset with the body.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 1278) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 758) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 757) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Id 436 shares bit 0x2 with a whole-object change of the footer button itself, because
        // both require footerButton to be re-read and pushed into the included binding.
        if (fieldId == 436) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSetupHandlerFooterButton(FooterButtonViewModel setupHandlerFooterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. It is also the only bit that applies the divider
                // decoration.
                mDirtyFlags = 0x80L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeSetupHandler((SetupViewModel) object, fieldId);
        }
        else if (localFieldId == 1) {
            return onChangeSetupHandlerFooterButton((FooterButtonViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setFooterCallback((FooterListener) variable);
        }
        else if (283 == variableId) {
            setSetupHandler((SetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFooterCallback(FooterListener FooterCallback) {
        // The listener is stored without updateRegistration, so it is never observed for changes.
        this.footerCallback = FooterCallback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setSetupHandler(SetupViewModel SetupHandler) {
        updateRegistration(0, SetupHandler);
        this.setupHandler = SetupHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FooterListener footerCallback = this.footerCallback;
        SetupViewModel setupHandler = this.setupHandler;
        String setupHandlerAccessibilityText = null;
        String setupHandlerHeader = null;
        FooterButtonViewModel setupHandlerFooterButton = null;
        ItemAdapter setupHandlerAdapter = null;
        String setupHandlerBody = null;

        // 0xfb covers every bit from 0 to 7 except 0x4. footerCallback needs no reads from
        // setupHandler, so a change to the callback alone skips this block.
        if ((dirtyFlags & 0xfbL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                    if (setupHandler != null) {
                        // read setupHandler.body
                        setupHandlerBody = setupHandler.getBody();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (setupHandler != null) {
                        // read setupHandler.header
                        setupHandlerHeader = setupHandler.getHeader();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (setupHandler != null) {
                        // read setupHandler.accessibilityText
                        setupHandlerAccessibilityText = setupHandler.getAccessibilityText();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (setupHandler != null) {
                        // read setupHandler.adapter
                        setupHandlerAdapter = setupHandler.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (setupHandler != null) {
                        // read setupHandler.footerButton
                        setupHandlerFooterButton = setupHandler.getFooterButton();
                    }
                    // The observer for local field 1 follows whichever button was just read, which
                    // is null if setupHandler is null. As a result, changes on the current button
                    // raise 0x2 through onChangeSetupHandlerFooterButton.
                    updateRegistration(1, setupHandlerFooterButton);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                this.recyclerView.setAdapter(setupHandlerAdapter);
        }
        // The decoration is applied only on a full rebind (0x80), so a new setupHandler or adapter
        // does not add the divider decoration again.
        if ((dirtyFlags & 0x80L) != 0) {
                Bindings.setDividerItemDecorationForEachItem(this.recyclerView, AppCompatResources.getDrawable(this.recyclerView.getContext(), com.talbeza.hollywoodresort.R.drawable.shape_divider_d8d8d8));
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.footerLayout.setContentDescription(setupHandlerAccessibilityText);
            }
        }
        // Example: calling setFooterCallback alone leaves only 0x4. Since 0x4 & 0x84 is nonzero,
        // the listener is forwarded; since 0x4 & 0x83 is zero, the footer view model is left
        // untouched.
        if ((dirtyFlags & 0x84L) != 0) {
                this.mboundView5.setFooterListener(footerCallback);
        }
        if ((dirtyFlags & 0x83L) != 0) {
                this.mboundView5.setFooterViewModel(setupHandlerFooterButton);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
                // primaryText shows the body and secondaryText shows the header.
                TextViewBindingAdapter.setText(this.primaryText, setupHandlerBody);
        }
        if ((dirtyFlags & 0x91L) != 0) {
                TextViewBindingAdapter.setText(this.secondaryText, setupHandlerHeader);
        }
        // The included binding runs last, after both of its variables have been set in this pass.
        executeBindingsOn(mboundView5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setupHandler
        flag 1 (0x2L): setupHandler.footerButton
        flag 2 (0x4L): footerCallback
        flag 3 (0x8L): setupHandler.accessibilityText
        flag 4 (0x10L): setupHandler.header
        flag 5 (0x20L): setupHandler.body
        flag 6 (0x40L): setupHandler.adapter
        flag 7 (0x80L): null
    flag mapping end*/
}
