/*
 * Binds an EntitlementViewModel and a WalletTravelPartyCallback onto the views of an entitlement
 * wallet card, and keeps a 27-bit dirty mask so that each pass updates only the views whose inputs
 * changed. Setters and property notifications from the view model set bits and request a rebind.
 * Later, executeBindings takes and clears the mask, reads the getters it needs and pushes the
 * values to text, image, tint, padding and visibility adapters. Three click listeners route into
 * handleClick, which reads the current callbacks and view model at click time and forwards to the
 * callback. The constructor maps the views and calls invalidateAll before any pass, so every view
 * and listener is set once.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talbeza.hollywoodresort.R;
import com.solranex.globaldesign.util.ViewExtensions;
import com.talbeza.orlandoresort.controller.userinterface.wallet.callbacks.WalletTravelPartyCallback;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;

/**
 * Implements ClickListener.ClickHandler so that each ClickListener built with this binding and an
 * id reports clicks back to handleClick with that id.
 */
public class EntitlementItemBinding2 extends WalletCardBinding6  implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts four views that have ids into slots 21 to 24 of the 25-slot bindings array. The
     * constructor passes those slots straight to the superclass and never sets their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view_entitlement_wallet_header, 21);
        sViewsWithIds.put(R.id.item_view_entitlement_logo_container, 22);
        sViewsWithIds.put(R.id.chevron, 23);
        sViewsWithIds.put(R.id.item_view_entitlement_footer_table_row, 24);
    }
    /**
     * Bit 0 means the view model was replaced or all of its properties changed, and bit 1 means
     * the callbacks changed. Bits 2 to 25 each stand for one view model property, and bit 26
     * (0x4000000) means everything. The field starts at -1 (all bits set) until the constructor's
     * invalidateAll replaces that with bit 26 alone. Every read and write holds the lock on this
     * binding, because notifications and binding passes can run on different threads.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;
    private final android.view.View dividerView;
    /**
     * Each listener carries an id that handleClick switches on: 1 for itemClickListener on
     * contentLayout, 2 for detailsClickListener on subtitleText, and 3 for actionClickListener on
     * titleText.
     */
    private final android.view.View.OnClickListener detailsClickListener;
    private final android.view.View.OnClickListener actionClickListener;
    private final android.view.View.OnClickListener itemClickListener;

    public EntitlementItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and fills a 25-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EntitlementItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TableRow) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TableLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings has already located these views, so their tags are cleared.
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.priceText.setTag(null);
        this.amountText.setTag(null);
        this.tableLayout.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.badgeImage1.setTag(null);
        this.badgeImage2.setTag(null);
        this.badgeImage3.setTag(null);
        this.badgeImage4.setTag(null);
        this.labelText1.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        this.labelText5.setTag(null);
        // rootLayout and dividerView are not passed to the superclass, so this class holds its own
        // references to them.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[17];
        this.dividerView.setTag(null);
        // Links the binding to its root view, so DataBindingUtil.getBinding on that view can
        // return this instance.
        setRootTag(root);
        // listeners
        detailsClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 2);
        actionClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 3);
        itemClickListener = new com.talbeza.orlandoresort.generated.callback.ClickListener(this, 1);
        // Replaces the all-ones start value with bit 26. Every apply mask in executeBindings
        // includes that bit, so the first pass sets every view and attaches the click listeners.
        invalidateAll();
    }
    /**
     * Maps each property id to its own bit and returns true, so the base class requests a rebind.
     * For example, fieldId 1007 sets 4096 (0x1000), and fieldId 0 sets bit 0, which is inside
     * every view model mask. Unknown ids return false, and no bit is set.
     */
    private boolean onViewModelChanged(EntitlementViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 339) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        else if (fieldId == 1274) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        else if (fieldId == 1094) {
            synchronized(this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        else if (fieldId == 1271) {
            synchronized(this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        else if (fieldId == 413) {
            synchronized(this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        else if (fieldId == 419) {
            synchronized(this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        else if (fieldId == 418) {
            synchronized(this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        else if (fieldId == 1007) {
            synchronized(this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        else if (fieldId == 1006) {
            synchronized(this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        else if (fieldId == 1009) {
            synchronized(this) {
                mDirtyFlags |= 16384L;
            }
            return true;
        }
        else if (fieldId == 1008) {
            synchronized(this) {
                mDirtyFlags |= 32768L;
            }
            return true;
        }
        else if (fieldId == 1244) {
            synchronized(this) {
                mDirtyFlags |= 65536L;
            }
            return true;
        }
        else if (fieldId == 1243) {
            synchronized(this) {
                mDirtyFlags |= 131072L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                mDirtyFlags |= 262144L;
            }
            return true;
        }
        else if (fieldId == 396) {
            synchronized(this) {
                mDirtyFlags |= 524288L;
            }
            return true;
        }
        else if (fieldId == 1345) {
            synchronized(this) {
                mDirtyFlags |= 1048576L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                mDirtyFlags |= 2097152L;
            }
            return true;
        }
        else if (fieldId == 355) {
            synchronized(this) {
                mDirtyFlags |= 4194304L;
            }
            return true;
        }
        else if (fieldId == 373) {
            synchronized(this) {
                mDirtyFlags |= 8388608L;
            }
            return true;
        }
        else if (fieldId == 1368) {
            synchronized(this) {
                mDirtyFlags |= 16777216L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                mDirtyFlags |= 33554432L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still set, including the -1 start value and a bit 1
        // left only by setCallbacks.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 67108864L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((EntitlementViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void handleClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        WalletTravelPartyCallback mWalletCallbacks;
        EntitlementViewModel mWalletViewModel;
        switch (viewId) {
            case 1:
            case 2:
                // The fields are read once into locals, so a concurrent setter cannot swap the
                // callback between the null check and the call.
                mWalletCallbacks = this.mWalletCallbacks;
                mWalletViewModel = this.mWalletViewModel;
                if (mWalletCallbacks != null) {
                    mWalletCallbacks.onPartyMemberRemoved(mWalletViewModel);
                }
                break;
            case 3:
                mWalletCallbacks = this.mWalletCallbacks;
                mWalletViewModel = this.mWalletViewModel;
                if (mWalletCallbacks != null) {
                    mWalletCallbacks.onPartyMemberAdded(mWalletViewModel);
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (147 == variableId) {
            setCallbacks((WalletTravelPartyCallback) variable);
        }
        else if (283 == variableId) {
            setViewModel((EntitlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 1 is left out of the read mask 0x7fffffd and out of every apply mask, so the rebind this
     * requests changes no view. The callbacks are only read inside handleClick.
     */
    public void setCallbacks(WalletTravelPartyCallback Callbacks) {
        this.mWalletCallbacks = Callbacks;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setViewModel(EntitlementViewModel ViewModel) {
        // updateRegistration moves observation of local slot 0 to the new model, so its later
        // notifications reach onFieldChange. Setting bit 0 then refreshes every view that depends
        // on the model.
        updateRegistration(0, ViewModel);
        this.mWalletViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives during the pass then
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EntitlementViewModel viewModel = this.mWalletViewModel;
        int secondVisibility = 0;
        java.lang.String detailsText = null;
        int primaryColorRes = 0;
        int secondGroupVisibility = 0;
        int firstIndividualVisibility = 0;
        java.lang.String entitlementCountText = null;
        boolean changeDateShown = false;
        int iconRes = 0;
        java.lang.String subtitle = null;
        java.lang.String title = null;
        int thirdTicketTypeIcon = 0;
        boolean hasMultipleTravelers = false;
        float cardBottomPadding = 0.0F;
        boolean isTransferable = false;
        java.lang.String viewTicketLabel = null;
        java.lang.String changeDateLabel = null;
        java.lang.String footerText = null;
        int footerVisibility = 0;
        int thirdGroupVisibility = 0;
        int cardBackgroundRes = 0;
        int thirdIndividualVisibility = 0;
        int thirdVisibility = 0;
        int secondTicketTypeIcon = 0;
        int firstTicketTypeIcon = 0;

        // a value is only read from the view model when one of its dirty bits is set
        if ((dirtyFlags & 0x7fffffdL) != 0) {
            // Worked example: a notification for fieldId 1007 leaves dirtyFlags at 0x1000. Only
            // the mask 0x4001001 contains that bit, so this pass reads only getSecondVisibility
            // and sets only the visibility of badgeImage1.
            secondVisibility = ((dirtyFlags & 0x4001001L) != 0 && viewModel != null) ? viewModel.getSecondVisibility() : 0;
            detailsText = ((dirtyFlags & 0x4200001L) != 0 && viewModel != null) ? viewModel.getDetailsText() : null;
            // The mask 0x4022301 joins the property bits of all three tint calls below, so the
            // color is re-read whenever any tinted icon's type changes. It is also re-read when
            // the color itself changes through bit 8.
            primaryColorRes = ((dirtyFlags & 0x4022301L) != 0 && viewModel != null) ? viewModel.getPrimaryColorRes() : 0;
            secondGroupVisibility = ((dirtyFlags & 0x4000801L) != 0 && viewModel != null) ? viewModel.getSecondGroupVisibility() : 0;
            firstIndividualVisibility = ((dirtyFlags & 0x4000401L) != 0 && viewModel != null) ? viewModel.getSecondIndividualVisibility() : 0;
            // With a null view model the count falls back to 0, and labelText5 still gets the
            // entitlement_count string formatted with 0.
            if ((dirtyFlags & 0x4000041L) != 0) {
                int count = viewModel != null ? viewModel.getCount() : 0;
                entitlementCountText = this.labelText5.getResources().getString(R.string.entitlement_count, Integer.valueOf(count));
            }
            changeDateShown = ((dirtyFlags & 0x4800001L) != 0 && viewModel != null) ? viewModel.isChangeDateShown() : false;
            iconRes = ((dirtyFlags & 0x4000011L) != 0 && viewModel != null) ? viewModel.getEntitlementId() : 0;
            subtitle = ((dirtyFlags & 0x4040001L) != 0 && viewModel != null) ? viewModel.getSubtitle() : null;
            title = ((dirtyFlags & 0x4000021L) != 0 && viewModel != null) ? viewModel.getTitle() : null;
            thirdTicketTypeIcon = ((dirtyFlags & 0x4020101L) != 0 && viewModel != null) ? viewModel.getThirdCount() : 0;
            hasMultipleTravelers = ((dirtyFlags & 0x4000081L) != 0 && viewModel != null) ? viewModel.isMultiCard() : false;
            // With a null view model, every value falls back to 0, null or false, and these
            // defaults are still pushed to the views. An int visibility of 0 equals View.VISIBLE.
            cardBottomPadding = ((dirtyFlags & 0x4000009L) != 0 && viewModel != null) ? viewModel.getCardBottomPadding() : 0.0F;
            isTransferable = ((dirtyFlags & 0x4400001L) != 0 && viewModel != null) ? viewModel.isTransferable() : false;
            viewTicketLabel = ((dirtyFlags & 0x5000001L) != 0 && viewModel != null) ? viewModel.getViewTicketLabel() : null;
            changeDateLabel = ((dirtyFlags & 0x6000001L) != 0 && viewModel != null) ? viewModel.getChangeDateLabel() : null;
            footerText = ((dirtyFlags & 0x4080001L) != 0 && viewModel != null) ? viewModel.getFooterText() : null;
            footerVisibility = ((dirtyFlags & 0x4100001L) != 0 && viewModel != null) ? viewModel.getFooterVisibility() : 0;
            thirdGroupVisibility = ((dirtyFlags & 0x4008001L) != 0 && viewModel != null) ? viewModel.getThirdGroupVisibility() : 0;
            cardBackgroundRes = ((dirtyFlags & 0x4000005L) != 0 && viewModel != null) ? viewModel.getCardBackgroundRes() : 0;
            thirdIndividualVisibility = ((dirtyFlags & 0x4004001L) != 0 && viewModel != null) ? viewModel.getThirdIndividualVisibility() : 0;
            thirdVisibility = ((dirtyFlags & 0x4010001L) != 0 && viewModel != null) ? viewModel.getThirdVisibility() : 0;
            secondTicketTypeIcon = ((dirtyFlags & 0x4002101L) != 0 && viewModel != null) ? viewModel.getSecondCount() : 0;
            firstTicketTypeIcon = ((dirtyFlags & 0x4000301L) != 0 && viewModel != null) ? viewModel.getFirstCount() : 0;
        }

        if ((dirtyFlags & 0x4000005L) != 0) {
            Bindings.srcCompat(this.logoImage, cardBackgroundRes);
        }
        // Listeners are attached only on bit 26 (invalidateAll), since they read their targets
        // when clicked and never need rebinding.
        if ((dirtyFlags & 0x4000000L) != 0) {
            this.titleText.setOnClickListener(actionClickListener);
            this.subtitleText.setOnClickListener(detailsClickListener);
            this.contentLayout.setOnClickListener(itemClickListener);
        }
        // titleText shows the change-date label and subtitleText shows the view-ticket label. Each
        // text is applied only when its own bit, bit 0 or bit 26 is set.
        if ((dirtyFlags & 0x6000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, changeDateLabel);
        }
        if ((dirtyFlags & 0x5000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewTicketLabel);
        }
        if ((dirtyFlags & 0x4000009L) != 0) {
            // cardBottomPadding is a float and goes to the bottom padding of footerLayout only.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.footerLayout, cardBottomPadding);
        }
        if ((dirtyFlags & 0x4040001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, subtitle);
        }
        if ((dirtyFlags & 0x4080001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, footerText);
        }
        // amountText takes its text and its visibility from separate properties, bits 19 and 20,
        // so either can change without the other.
        if ((dirtyFlags & 0x4100001L) != 0) {
            this.amountText.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x4800001L) != 0) {
            // A single property, isChangeDateShown, controls both tableLayout and dividerView, so
            // the two always show or hide together.
            ViewExtensions.setVisible(this.tableLayout, changeDateShown);
            ViewExtensions.setVisible(this.dividerView, changeDateShown);
        }
        if ((dirtyFlags & 0x4000011L) != 0) {
            Bindings.srcCompat(this.iconStart, iconRes);
        }
        if ((dirtyFlags & 0x4000301L) != 0) {
            // Worked example: fieldId 1271 sets bit 8 (0x100). That bit is in the masks of all
            // three setDynamicTintType calls, so iconEnd, badgeImage1 and badgeImage2 are all
            // retinted with their current type values and primaryColorRes.
            Bindings.setDynamicTintType(this.iconEnd, firstTicketTypeIcon, primaryColorRes);
        }
        if ((dirtyFlags & 0x4001001L) != 0) {
            this.badgeImage1.setVisibility(secondVisibility);
        }
        if ((dirtyFlags & 0x4002101L) != 0) {
            Bindings.setDynamicTintType(this.badgeImage1, secondTicketTypeIcon, primaryColorRes);
        }
        if ((dirtyFlags & 0x4010001L) != 0) {
            this.badgeImage2.setVisibility(thirdVisibility);
        }
        if ((dirtyFlags & 0x4020101L) != 0) {
            Bindings.setDynamicTintType(this.badgeImage2, thirdTicketTypeIcon, primaryColorRes);
        }
        if ((dirtyFlags & 0x4000401L) != 0) {
            this.badgeImage3.setVisibility(firstIndividualVisibility);
        }
        if ((dirtyFlags & 0x4004001L) != 0) {
            this.badgeImage4.setVisibility(thirdIndividualVisibility);
        }
        if ((dirtyFlags & 0x4000801L) != 0) {
            this.labelText1.setVisibility(secondGroupVisibility);
        }
        if ((dirtyFlags & 0x4008001L) != 0) {
            this.labelText2.setVisibility(thirdGroupVisibility);
        }
        if ((dirtyFlags & 0x4000021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText3, title);
        }
        if ((dirtyFlags & 0x4200001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText4, detailsText);
        }
        if ((dirtyFlags & 0x4400001L) != 0) {
            // labelText4 gets its text from getDetailsText and its visibility from isTransferable.
            // These are two separate bits, so each part updates on its own.
            ViewExtensions.setVisible(this.labelText4, isTransferable);
        }
        if ((dirtyFlags & 0x4000041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText5, entitlementCountText);
        }
        if ((dirtyFlags & 0x4000081L) != 0) {
            // labelText5 shows the count text, and isMultiCard decides whether it is visible.
            ViewExtensions.setVisible(this.labelText5, hasMultipleTravelers);
        }
    }
}
