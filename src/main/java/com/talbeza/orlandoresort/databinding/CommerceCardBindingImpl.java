/*
 * Binds a shopping-list commerce card view model to a card layout with a ribbon, a banner, three
 * header lines, a horizontal RecyclerView and an included marketing teaser. Setting the view model
 * registers a listener in slot 0, and each of its property ids maps to its own dirty bit.
 * executeBindings rereads only the getters whose bit is set, or that are covered by the
 * replacement bit 0x1 or the full-invalidation bit 0x40000. The teaser view model read from the
 * card is registered in slot 1 and forwarded to the included binding. That included binding is
 * invalidated, checked and executed together with this one.
 */
package com.talbeza.orlandoresort.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListMarketingTeaserViewModel;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

public class CommerceCardBindingImpl extends CommerceCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 12 bound entries; entry 1, the LinearLayout, contains the teaser layout,
        // whose binding is placed at index 11 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"include_horizontal_cards_marketing_teaser"},
            new int[] {11}, new int[] {com.talbeza.hollywoodresort.R.layout.include_horizontal_cards_marketing_teaser});
        // No views are looked up by plain id; every bound view comes from its binding tag or from
        // the include.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    private final ShoppingListMarketingTeaserBinding mboundView11;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    /**
     * All bits stay set until invalidateAll in the constructor replaces them with 0x40000.
     */
    private long mDirtyFlags = -1L;

    public CommerceCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 matches the size given to IncludedLayouts, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommerceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 for the card view model and 1 for its marketing teaser view model.
        super(bindingComponent, root, 2
            , (com.talbeza.orlandoresort.view.layout.BannerLinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.talbeza.orlandoresort.view.layout.RibbonLinearLayout) bindings[2]
            );
        this.bannerLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.talbeza.orlandoresort.databinding.ShoppingListMarketingTeaserBinding) bindings[11];
        // Makes this binding the container of the teaser binding, so rebind requests from the
        // teaser are routed through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.ribbonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is part of every read and write mask in executeBindings, so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x40000L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included teaser binding also counts, because executeBindings ends by
        // running it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 147 and 283 are accepted; any other id returns false.
        if (147 == variableId) {
            setCallbacks((com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel.CommerceCardActionCallback) variable);
        }
        else if (283 == variableId) {
            setCommerceCardViewModel((com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallbacks(com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel.CommerceCardActionCallback Callbacks) {
        // Stores the callbacks in the viewModel field only; this call sets no dirty bit and
        // requests no rebind.
        this.viewModel = Callbacks;
    }
    public void setCommerceCardViewModel(com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceCardViewModel CommerceCardViewModel) {
        // Moves the slot 0 listener to the new model; with a null model every getter is skipped
        // and each value falls back to its default of null, false or 0.
        updateRegistration(0, CommerceCardViewModel);
        this.presenter = CommerceCardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the card view model and slot 1 is the teaser view model registered
                // during executeBindings; other slots report no change.
                return onChangeCommerceCardViewModel((ShoppingListCommerceCardViewModel) object, fieldId);
            case 1:
                return onChangeMarketingTeaserViewModel((ShoppingListMarketingTeaserViewModel) object, fieldId);
        }
        return false;
    }

    // marks the dirty bit that belongs to the changed property of the view model
    private boolean onChangeCommerceCardViewModel(ShoppingListCommerceCardViewModel CommerceCardViewModel, int fieldId) {
        // fieldId 0 means all properties changed, so it is handled like replacing the model via
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 173) {
            // Every property bit set here appears in exactly one read mask besides the shared 0x1
            // and 0x40000 bits; for example, 507 sets 0x400, which only 0x40401 matches, so only
            // the second header line's visibility is reread.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 505) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 426) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 506) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 507) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 508) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 509) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 698) {
            // Property 698 shares bit 0x2 with a change on the teaser itself, so both cause
            // getMarketingTeaserViewModel to be reread and the slot 1 listener to be moved.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarketingTeaserViewModel(ShoppingListMarketingTeaserViewModel MarketingTeaserViewModel, int fieldId) {
        // Any change reported by the teaser view model uses the same bit 0x2 as property 698 on
        // the card.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is cleared under the lock, so changes made while the views update set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ShoppingListCommerceCardViewModel commerceCardViewModel = presenter;
        java.lang.String commerceCardViewModelCardBannerText = null;
        boolean commerceCardViewModelHeaderLine3Visibility = false;
        int commerceCardViewModelCardRibbonGradientPrimaryColor = 0;
        boolean commerceCardViewModelHeaderLine2Visibility = false;
        int commerceCardViewModelCardBannerGradientPrimaryColor = 0;
        ItemAdapter commerceCardViewModelCommerceGroupAdapter = null;
        float commerceCardViewModelHorizontalCardsHeaderlineContainerPadding = 0;
        int commerceCardViewModelCardBannerGradientSecondaryColor = 0;
        ShoppingListMarketingTeaserViewModel commerceCardViewModelMarketingTeaserViewModel = null;
        int commerceCardViewModelCardRibbonGradientSecondaryColor = 0;
        java.lang.String commerceCardViewModelHeaderLine3 = null;
        java.lang.String commerceCardViewModelCardRibbonText = null;
        java.lang.String commerceCardViewModelHeaderLine1 = null;
        java.lang.String commerceCardViewModelHeaderLine2 = null;
        boolean commerceCardViewModelCardRibbonVisibility = false;
        boolean commerceCardViewModelFloridaResident = false;
        boolean commerceCardViewModelCardBannerVisibility = false;

        // 0x7fffb covers bits 0x1 through 0x40000 except 0x4; when none of them is set, all reads
        // are skipped and only the included binding is run.
        if ((dirtyFlags & 0x7fffbL) != 0) {


            // Each mask combines 0x40000, 0x1 and one property bit; here 0x40401 adds 0x400, which
            // is set for property 507.
            if ((dirtyFlags & 0x40401L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.headerLine2Visibility
                        commerceCardViewModelHeaderLine2Visibility = commerceCardViewModel.getHeaderLine2Visibility();
                    }
            }
            if ((dirtyFlags & 0x41001L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.headerLine3Visibility
                        commerceCardViewModelHeaderLine3Visibility = commerceCardViewModel.getHeaderLine3Visibility();
                    }
            }
            if ((dirtyFlags & 0x42001L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.commerceGroupAdapter
                        commerceCardViewModelCommerceGroupAdapter = commerceCardViewModel.getCommerceGroupAdapter();
                    }
            }
            if ((dirtyFlags & 0x40011L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardRibbonGradientPrimaryColor
                        commerceCardViewModelCardRibbonGradientPrimaryColor = commerceCardViewModel.getCardRibbonGradientPrimaryColor();
                    }
            }
            if ((dirtyFlags & 0x40021L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardRibbonGradientSecondaryColor
                        commerceCardViewModelCardRibbonGradientSecondaryColor = commerceCardViewModel.getCardRibbonGradientSecondaryColor();
                    }
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardBannerGradientPrimaryColor
                        commerceCardViewModelCardBannerGradientPrimaryColor = commerceCardViewModel.getCardBannerGradientPrimaryColor();
                    }
            }
            if ((dirtyFlags & 0x50001L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardBannerGradientSecondaryColor
                        commerceCardViewModelCardBannerGradientSecondaryColor = commerceCardViewModel.getCardBannerGradientSecondaryColor();
                    }
            }
            if ((dirtyFlags & 0x60001L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardBannerText
                        commerceCardViewModelCardBannerText = commerceCardViewModel.getCardBannerText();
                    }
            }
            if ((dirtyFlags & 0x40003L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.marketingTeaserViewModel
                        commerceCardViewModelMarketingTeaserViewModel = commerceCardViewModel.getMarketingTeaserViewModel();
                    }
                    // Points slot 1 at whatever teaser object was just read, so a later change on
                    // it sets bit 0x2 through onChangeMarketingTeaserViewModel.
                    updateRegistration(1, commerceCardViewModelMarketingTeaserViewModel);
            }
            if ((dirtyFlags & 0x40009L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardRibbonVisibility
                        commerceCardViewModelCardRibbonVisibility = commerceCardViewModel.getCardRibbonVisibility();
                    }
                // With a null model the ribbon visibility stays false, so the padding below takes
                // the without-ribbon dimension.
                if((dirtyFlags & 0x40009L) != 0) {
                    if(commerceCardViewModelCardRibbonVisibility) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // header padding depends on whether the ribbon is shown
                    commerceCardViewModelHorizontalCardsHeaderlineContainerPadding = commerceCardViewModelCardRibbonVisibility ? mboundView4.getResources().getDimension(com.talbeza.hollywoodresort.R.dimen.horizontal_cards_header_padding_with_ribbon) : mboundView4.getResources().getDimension(com.talbeza.hollywoodresort.R.dimen.horizontal_cards_header_padding_without_ribbon);
            }
            if ((dirtyFlags & 0x40081L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.headerLine1
                        commerceCardViewModelHeaderLine1 = commerceCardViewModel.getHeaderLine1();
                    }
            }
            if ((dirtyFlags & 0x40201L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.headerLine2
                        commerceCardViewModelHeaderLine2 = commerceCardViewModel.getHeaderLine2();
                    }
            }
            if ((dirtyFlags & 0x40801L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.headerLine3
                        commerceCardViewModelHeaderLine3 = commerceCardViewModel.getHeaderLine3();
                    }
            }
            if ((dirtyFlags & 0x40101L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.floridaResident
                        commerceCardViewModelFloridaResident = commerceCardViewModel.getFloridaResident();
                    }
            }
            if ((dirtyFlags & 0x40041L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardRibbonText
                        commerceCardViewModelCardRibbonText = commerceCardViewModel.getCardRibbonText();
                    }
            }
            if ((dirtyFlags & 0x44001L) != 0) {
                    if (commerceCardViewModel != null) {
                        // read commerceCardViewModel.cardBannerVisibility
                        commerceCardViewModelCardBannerVisibility = commerceCardViewModel.getCardBannerVisibility();
                    }
            }
        }
        // Each write mask equals the read mask for the same value, so a view is only touched when
        // the value it shows was reread in this pass.
        if ((dirtyFlags & 0x44001L) != 0) {

            ViewExtensions.setVisible(this.bannerLayout, commerceCardViewModelCardBannerVisibility);
        }
        if ((dirtyFlags & 0x48001L) != 0) {

            this.bannerLayout.setColor1(commerceCardViewModelCardBannerGradientPrimaryColor);
        }
        if ((dirtyFlags & 0x50001L) != 0) {

            this.bannerLayout.setColor2(commerceCardViewModelCardBannerGradientSecondaryColor);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            Bindings.setText(this.mboundView10, commerceCardViewModelCardBannerText);
        }
        if ((dirtyFlags & 0x40003L) != 0) {

            // Hands the teaser view model to the included binding; the included binding's own pass
            // at the end of this method applies it to its views.
            this.mboundView11.setTeaserViewModel(commerceCardViewModelMarketingTeaserViewModel);
        }
        if ((dirtyFlags & 0x40041L) != 0) {

            Bindings.setText(this.mboundView3, commerceCardViewModelCardRibbonText);
        }
        if ((dirtyFlags & 0x40009L) != 0) {

            // Padding and ribbon visibility share bit 0x8 because the padding is derived from the
            // same visibility value.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView4, commerceCardViewModelHorizontalCardsHeaderlineContainerPadding);
            ViewExtensions.setVisible(this.ribbonLayout, commerceCardViewModelCardRibbonVisibility);
        }
        if ((dirtyFlags & 0x40081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, commerceCardViewModelHeaderLine1);
        }
        if ((dirtyFlags & 0x40101L) != 0) {

            // mboundView5 takes its text from headerLine1 (bit 0x80, property 505) and its
            // visibility from floridaResident (bit 0x100, property 426), so each can change
            // without the other.
            ViewExtensions.setVisible(this.mboundView5, commerceCardViewModelFloridaResident);
        }
        if ((dirtyFlags & 0x40201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, commerceCardViewModelHeaderLine2);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            ViewExtensions.setVisible(this.mboundView6, commerceCardViewModelHeaderLine2Visibility);
        }
        if ((dirtyFlags & 0x40801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, commerceCardViewModelHeaderLine3);
        }
        if ((dirtyFlags & 0x41001L) != 0) {

            ViewExtensions.setVisible(this.mboundView7, commerceCardViewModelHeaderLine3Visibility);
        }
        if ((dirtyFlags & 0x42001L) != 0) {

            // When the model is null, a null adapter is passed through.
            this.recyclerView.setAdapter(commerceCardViewModelCommerceGroupAdapter);
        }
        if ((dirtyFlags & 0x40011L) != 0) {

            this.ribbonLayout.setColor1(commerceCardViewModelCardRibbonGradientPrimaryColor);
        }
        if ((dirtyFlags & 0x40021L) != 0) {

            this.ribbonLayout.setColor2(commerceCardViewModelCardRibbonGradientSecondaryColor);
        }
        // Runs the teaser binding's pending work after this binding's writes, so a teaser set
        // above is applied in the same pass.
        ViewDataBinding.executeBindingsOn(mboundView11);
    }
}
