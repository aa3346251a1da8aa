/*
 * Binds a shopping-list commerce group view model to a card layout: its texts, colours, ribbon
 * gradient, visibilities, a logo list and three buttons. Button clicks go back to an action
 * callback. Setters and observed property changes each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the object lock, reads from the
 * view model only the values whose bits are set, and writes only the matching views. Bit
 * 0x2000000, set by invalidateAll, is part of every mask, so a full invalidation refreshes
 * everything and also runs the one-time setup of movement methods, drawable and click listeners.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.shoppinglist.items.ShoppingListCommerceGroupViewModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.view.binding.Bindings;
import com.talbeza.orlandoresort.view.layout.RibbonLinearLayout;
import android.text.method.LinkMovementMethod;
import com.solranex.core.binding.ItemAdapter;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Implements ClickHandler so the three ClickListener instances built in the constructor can call
 * back into handleClick, each with its own fixed id.
 */
public class ShoppingListCommerceGroupBindingImpl extends ShoppingListCommerceGroupBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts and no extra id map are passed to mapBindings, so the views come back
     * only as the 16 indexed slots the private constructor casts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits, guarded by synchronized(this). Bit 0x1 stands for the whole view model,
     * 0x2 for the event handler, 0x4 through 0x1000000 for single view-model properties, and
     * 0x2000000 for a full rebind. The field starts with every bit set; the constructor's
     * invalidateAll then replaces that with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final TextView groupRibbonTextView;
    private final LinearLayout contentLayout;
    private final RecyclerView groupLogoList;
    private final LinearLayout secondaryPurchasePriceLayout;
    /**
     * Built once in the constructor and reused on every rebind, so a rebind never swaps listener
     * instances.
     */
    private final View.OnClickListener selectClickListener;
    private final View.OnClickListener seeDetailsClickListener;
    private final View.OnClickListener addToCartClickListener;

    public ShoppingListCommerceGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills 16 slots, which the private constructor then
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShoppingListCommerceGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable objects this binding watches. It matches the single
        // registration slot 0 used by setViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (RibbonLinearLayout) bindings[1]
            , (Button) bindings[13]
            , (Button) bindings[15]
            , (Button) bindings[14]
            , (TextView) bindings[10]
            );
        // Each bound view has its tag cleared after lookup, and setRootTag then tags the root so
        // the binding can be found from it.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupRibbonTextView = (TextView) bindings[2];
        this.groupRibbonTextView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.groupLogoList = (RecyclerView) bindings[6];
        this.groupLogoList.setTag(null);
        this.secondaryPurchasePriceLayout = (LinearLayout) bindings[9];
        this.secondaryPurchasePriceLayout.setTag(null);
        this.ribbonLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        selectClickListener = new ClickListener(this, 2);
        seeDetailsClickListener = new ClickListener(this, 3);
        addToCartClickListener = new ClickListener(this, 1);
        // Schedules the first full bind. Without it, the views stay unbound until some setter
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit, including the full-rebind bit alone, counts as pending.
                return mDirtyFlags != 0;
            }
    }
    @Override
    public void invalidateAll() {
        // 0x2000000 marks every binding for a full rebind
        synchronized(this) {
                // Plain assignment rather than OR. Every executeBindings mask contains 0x2000000,
                // so this one bit already covers all finer bits it overwrites.
                mDirtyFlags = 0x2000000L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 147 is the event handler and 283 is the view model. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (147 == variableId) {
            setEventHandler((ShoppingListCommerceGroupViewModel.ActionCallback) variable);
        } else {
            if (283 != variableId) {
                return false;
            }
            setViewModel((ShoppingListCommerceGroupViewModel) variable);
        }
        return true;
    }

    public void setEventHandler(ShoppingListCommerceGroupViewModel.ActionCallback eventHandler) {
        // Sets only bit 0x2, which no mask in executeBindings contains. A new handler therefore
        // updates no views; handleClick reads this field at click time instead.
        this.listener = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setViewModel(ShoppingListCommerceGroupViewModel viewModel) {
        // Registers the model in observation slot 0, which is how its property changes reach
        // onFieldChange below.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask, so replacing the view model refreshes every bound
            // value on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShoppingListCommerceGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ShoppingListCommerceGroupViewModel viewModel, int fieldId) {
        // Field id 0 means all properties may have changed and maps to the whole-model bit 0x1.
        // Every other id maps to one bit found only in the masks of the views depending on that
        // property; for example, 485 sets 0x10, which is part of the ribbon mask 0x2000011. True
        // asks for a rebind; an unknown id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 365) {
            // Bits 0x4 and 0x8 (ids 365 and 141) together form the enabled/buyable state mask
            // 0x200000d, which drives all six text colours and root clickability.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 485) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 481) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 484) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 489) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 480) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 877) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 878) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 1021) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1019) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 1020) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1223) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 494) {
            // Bit 0x80000 is in both the add-to-cart mask 0x20c0001 and the select mask 0x2280001,
            // so this one property refreshes the enabled state of both buttons.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 1069) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 1128) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 1033) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 1030) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 1127) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives while views are being
            // written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShoppingListCommerceGroupViewModel viewModel = this.viewModel;
        String addToCartLabel = null;
        boolean enabled;
        boolean buyable;
        boolean addToCartEnabled;
        SpannableString groupDescription;
        String primaryPurchaseLabel;
        String selectLabel;
        String seeDetailsLabel;
        boolean groupRibbonVisibility;
        String secondaryPurchaseLabel;
        String primaryPurchasePriceText;
        boolean showSeeDetailsButton;
        ItemAdapter groupLogoAdapter;
        boolean secondaryPurchasePriceVisibility;
        boolean showAddToCartButton;
        int groupGradientSecondaryColor;
        int groupGradientPrimaryColor;
        String secondaryPurchasePriceText;
        String groupTitle;
        float contentPaddingTop;
        String groupRibbonText;
        boolean showSelectButton;
        String taxLabel;

        // Mask 0x3fffffd is every bit up to the full-rebind bit except 0x2. A pass triggered only
        // by a new event handler therefore skips all view-model reads.
        if ((dirtyFlags & 0x3fffffdL) != 0) {
            // Every read below follows one pattern: fetch only if the value's own bit, the
            // whole-model bit 0x1 or the full-rebind bit is set. A null view model leaves the
            // null, false or 0 default.
            if ((dirtyFlags & 0x2000081L) != 0 && viewModel != null) {
                groupRibbonText = viewModel.getGroupRibbonText();
            } else {
                groupRibbonText = null;
            }
            if ((dirtyFlags & 0x2010001L) != 0 && viewModel != null) {
                taxLabel = viewModel.getTaxLabel();
            } else {
                taxLabel = null;
            }
            if ((dirtyFlags & 0x2000801L) != 0 && viewModel != null) {
                primaryPurchaseLabel = viewModel.getPrimaryPurchaseLabel();
            } else {
                primaryPurchaseLabel = null;
            }
            if ((dirtyFlags & 0x2400001L) != 0 && viewModel != null) {
                selectLabel = viewModel.getSelectLabel();
            } else {
                selectLabel = null;
            }
            // One property, ribbon visibility, drives both the content padding and the ribbon's
            // own visibility, so both are computed under the same mask.
            long ribbonDirty = dirtyFlags & 0x2000011L;
            if (ribbonDirty != 0) {
                if (viewModel != null) {
                    groupRibbonVisibility = viewModel.getGroupRibbonVisibility();
                } else {
                    groupRibbonVisibility = false;
                }
                if (ribbonDirty != 0) {
                    if (groupRibbonVisibility) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // Resolved whenever the ribbon bits are dirty, even with a null model. In that
                // case visibility is false and the content gets the without-ribbon top padding.
                contentPaddingTop = contentLayout.getResources().getDimension(groupRibbonVisibility
                        ? R.dimen.horizontal_cards_sku_padding_top_with_ribbon
                        : R.dimen.horizontal_cards_sku_padding_top_without_ribbon);
            } else {
                contentPaddingTop = 0f;
                groupRibbonVisibility = false;
            }
            if ((dirtyFlags & 0x2000201L) != 0 && viewModel != null) {
                groupDescription = viewModel.getGroupDescription();
            } else {
                groupDescription = null;
            }
            if ((dirtyFlags & 0x2800001L) != 0 && viewModel != null) {
                seeDetailsLabel = viewModel.getSeeDetailsLabel();
            } else {
                seeDetailsLabel = null;
            }
            if ((dirtyFlags & 0x2004001L) != 0 && viewModel != null) {
                secondaryPurchaseLabel = viewModel.getSecondaryPurchaseLabel();
            } else {
                secondaryPurchaseLabel = null;
            }
            // Enabled and buyable are read together because both feed the same colour and
            // clickability decision further down.
            long stateDirty = dirtyFlags & 0x200000dL;
            if (stateDirty != 0) {
                if (viewModel != null) {
                    enabled = viewModel.isEnabled();
                    buyable = viewModel.isBuyable();
                } else {
                    enabled = false;
                    buyable = false;
                }
                if (stateDirty != 0) {
                    if (enabled) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x200000dL) != 0) {
                    if (buyable) {
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
            } else {
                enabled = false;
                buyable = false;
            }
            if ((dirtyFlags & 0x2001001L) != 0 && viewModel != null) {
                primaryPurchasePriceText = viewModel.getPrimaryPurchasePriceText();
            } else {
                primaryPurchasePriceText = null;
            }
            if ((dirtyFlags & 0x3000001L) != 0 && viewModel != null) {
                showSeeDetailsButton = viewModel.isShowSeeDetailsButton();
            } else {
                showSeeDetailsButton = false;
            }
            if ((dirtyFlags & 0x2000401L) != 0 && viewModel != null) {
                groupLogoAdapter = viewModel.getGroupLogoAdapter();
            } else {
                groupLogoAdapter = null;
            }
            if ((dirtyFlags & 0x2008001L) != 0 && viewModel != null) {
                secondaryPurchasePriceText = viewModel.getSecondaryPurchasePriceText();
            } else {
                secondaryPurchasePriceText = null;
            }
            if ((dirtyFlags & 0x2000101L) != 0 && viewModel != null) {
                groupTitle = viewModel.getGroupTitle();
            } else {
                groupTitle = null;
            }
            if ((dirtyFlags & 0x2002001L) != 0 && viewModel != null) {
                secondaryPurchasePriceVisibility = viewModel.getSecondaryPurchasePriceVisibility();
            } else {
                secondaryPurchasePriceVisibility = false;
            }
            if ((dirtyFlags & 0x2100001L) != 0 && viewModel != null) {
                showAddToCartButton = viewModel.isShowAddToCartButton();
            } else {
                showAddToCartButton = false;
            }
            if ((dirtyFlags & 0x2000041L) != 0 && viewModel != null) {
                groupGradientSecondaryColor = viewModel.getGroupGradientSecondaryColor();
            } else {
                groupGradientSecondaryColor = 0;
            }
            long addToCartDirty = dirtyFlags & 0x20c0001L;
            // When add to cart is enabled, bit 0x200000000 is set. That bit is one of the two that
            // later allow hasBuyableItems to be fetched.
            if (addToCartDirty != 0) {
                if (viewModel != null) {
                    addToCartEnabled = viewModel.isAddToCartEnabled();
                } else {
                    addToCartEnabled = false;
                }
                if (addToCartDirty != 0) {
                    if (addToCartEnabled) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            } else {
                addToCartEnabled = false;
            }
            // No else branch is needed: addToCartLabel was declared null, and the text is only
            // written under this same mask.
            if ((dirtyFlags & 0x2020001L) != 0 && viewModel != null) {
                addToCartLabel = viewModel.getAddtoCartLabel();
            }
            if ((dirtyFlags & 0x2000021L) != 0 && viewModel != null) {
                groupGradientPrimaryColor = viewModel.getGroupGradientPrimaryColor();
            } else {
                groupGradientPrimaryColor = 0;
            }
            long selectDirty = dirtyFlags & 0x2280001L;
            // When the select button is shown, bit 0x80000000000 is set. It is the other bit that
            // allows hasBuyableItems to be fetched.
            if (selectDirty != 0) {
                if (viewModel != null) {
                    showSelectButton = viewModel.isShowSelectButton();
                } else {
                    showSelectButton = false;
                }
                if (selectDirty != 0) {
                    if (showSelectButton) {
                        dirtyFlags |= 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
            } else {
                showSelectButton = false;
            }
        } else {
            // Defaults for a pass with no view-model bit set. They are never written to views,
            // because every apply step below is guarded by a mask that is zero in that case.
            contentPaddingTop = 0f;
            groupRibbonText = null;
            secondaryPurchasePriceText = null;
            groupTitle = null;
            groupDescription = null;
            primaryPurchasePriceText = null;
            taxLabel = null;
            primaryPurchaseLabel = null;
            groupLogoAdapter = null;
            addToCartLabel = null;
            seeDetailsLabel = null;
            selectLabel = null;
            secondaryPurchaseLabel = null;
            showSelectButton = false;
            enabled = false;
            buyable = false;
            addToCartEnabled = false;
            groupRibbonVisibility = false;
            showSeeDetailsButton = false;
            secondaryPurchasePriceVisibility = false;
            showAddToCartButton = false;
            groupGradientSecondaryColor = 0;
            groupGradientPrimaryColor = 0;
        }

        long stateDirty = dirtyFlags & 0x200000dL;
        int primaryPurchaseLabelColor;
        boolean clickable;
        int groupDescriptionColor;
        int primaryPurchasePriceColor;
        int secondaryPurchasePriceColor;
        int groupTitleColor;
        int secondaryPurchaseLabelColor;
        if (stateDirty != 0) {
            // Clickable means enabled and buyable. For example, with enabled true and buyable
            // false, the root is not clickable and enabled becomes false, so every text turns
            // gray.
            clickable = enabled ? buyable : false;
            // from here on "enabled" means enabled and buyable
            if (!buyable) {
                enabled = false;
            }
            if (stateDirty != 0) {
                long flags;
                long extraFlag;
                if (enabled) {
                    flags = dirtyFlags | 0x8000000L | 0x80000000L | 0x2000000000L | 0x200000000000L | 0x800000000000L;
                    extraFlag = 0x2000000000000L;
                } else {
                    flags = dirtyFlags | 0x4000000L | 0x40000000L | 0x1000000000L | 0x100000000000L | 0x400000000000L;
                    extraFlag = 0x1000000000000L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // Each colour is resolved against the view that will show it: text_black when enabled
            // and buyable, text_gray otherwise.
            groupTitleColor = enabled ? getColorFromResource(totalText, R.color.text_black)
                    : getColorFromResource(totalText, R.color.text_gray);
            primaryPurchasePriceColor = enabled ? getColorFromResource(subtitleText, R.color.text_black)
                    : getColorFromResource(subtitleText, R.color.text_gray);
            if (enabled) {
                groupDescriptionColor = getColorFromResource(countText, R.color.text_black);
            } else {
                groupDescriptionColor = getColorFromResource(countText, R.color.text_gray);
            }
            primaryPurchaseLabelColor = enabled ? getColorFromResource(titleText, R.color.text_black)
                    : getColorFromResource(titleText, R.color.text_gray);
            if (enabled) {
                secondaryPurchasePriceColor = getColorFromResource(dateText, R.color.text_black);
            } else {
                secondaryPurchasePriceColor = getColorFromResource(dateText, R.color.text_gray);
            }
            if (enabled) {
                secondaryPurchaseLabelColor = getColorFromResource(footerText, R.color.text_black);
            } else {
                secondaryPurchaseLabelColor = getColorFromResource(footerText, R.color.text_gray);
            }
        } else {
            // Placeholders only; the colour and clickability writes use the same 0x200000d mask
            // and are skipped when these apply.
            secondaryPurchasePriceColor = 0;
            secondaryPurchaseLabelColor = 0;
            groupTitleColor = 0;
            primaryPurchaseLabelColor = 0;
            clickable = false;
            groupDescriptionColor = 0;
            primaryPurchasePriceColor = 0;
        }

        boolean hasBuyableItems;
        // Fetched only if this pass found add to cart enabled (0x200000000) or the select button
        // shown (0x80000000000). Otherwise it stays false, which cannot change a result, since
        // both uses below AND it with those same conditions.
        if ((dirtyFlags & 0x80200000000L) != 0 && viewModel != null) {
            hasBuyableItems = viewModel.isHasBuyableItems();
        } else {
            hasBuyableItems = false;
        }

        long addToCartDirty = dirtyFlags & 0x20c0001L;
        boolean addToCartClickable;
        float addToCartAlpha;
        // Worked cases: with add to cart enabled and buyable items, clickable is true and alpha
        // 1.0. With add to cart enabled but no buyable items, clickable is false and alpha 0.3. A
        // disabled add to cart also gets 0.3.
        if (addToCartDirty != 0) {
            if (addToCartEnabled) {
                addToCartClickable = hasBuyableItems;
            } else {
                addToCartClickable = false;
            }
            if (addToCartDirty != 0) {
                if (addToCartClickable) {
                    dirtyFlags |= 0x20000000000L;
                }
                else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            addToCartAlpha = addToCartClickable ? 1.0f : 0.3f;
        } else {
            addToCartClickable = false;
            // Never applied: the alpha and click writes below use the same 0x20c0001 mask.
            addToCartAlpha = 0f;
        }
        long selectDirty = dirtyFlags & 0x2280001L;
        // The select button is enabled only when it is shown and items are buyable. For example,
        // shown with no buyable items leaves it visible but disabled.
        boolean selectEnabled = selectDirty != 0 && showSelectButton ? hasBuyableItems : false;

        // One-time setup on a full rebind only. Three texts get link movement so spans in their
        // text respond to taps, and the see-details button gets its arrow drawable. See details
        // and select get fixed listeners; add to cart is wired separately because its clickability
        // changes.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            this.countText.setMovementMethod(LinkMovementMethod.getInstance());
            TextViewBindingAdapter.setDrawableEnd(this.secondButton,
                    AppCompatResources.getDrawable(this.secondButton.getContext(), R.drawable.right_arrow));
            this.secondButton.setOnClickListener(seeDetailsClickListener);
            this.thirdButton.setOnClickListener(selectClickListener);
            this.footerText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if ((dirtyFlags & 0x2000801L) != 0) {
            // View names do not follow the data shown. titleText gets the primary purchase label,
            // subtitleText the primary price, countText the description, priceText the tax label,
            // totalText the group title, dateText the secondary price and footerText the secondary
            // label.
            TextViewBindingAdapter.setText(this.titleText, primaryPurchaseLabel);
        }
        if ((dirtyFlags & 0x200000dL) != 0) {
            this.titleText.setTextColor(primaryPurchaseLabelColor);
            this.subtitleText.setTextColor(primaryPurchasePriceColor);
            this.countText.setTextColor(groupDescriptionColor);
            this.totalText.setTextColor(groupTitleColor);
            this.dateText.setTextColor(secondaryPurchasePriceColor);
            // Root clickability follows the same enabled-and-buyable rule as the text colours, so
            // a gray card cannot be tapped.
            this.rootLayout.setClickable(clickable);
            this.footerText.setTextColor(secondaryPurchaseLabelColor);
        }
        if ((dirtyFlags & 0x2001001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, primaryPurchasePriceText);
        }
        if ((dirtyFlags & 0x2000201L) != 0) {
            TextViewBindingAdapter.setText(this.countText, groupDescription);
        }
        if ((dirtyFlags & 0x2010001L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, taxLabel);
        }
        if ((dirtyFlags & 0x2000101L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, groupTitle);
        }
        if ((dirtyFlags & 0x2008001L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, secondaryPurchasePriceText);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            Bindings.setText(this.groupRibbonTextView, groupRibbonText);
        }
        if ((dirtyFlags & 0x2000011L) != 0) {
            // Padding and ribbon visibility change together, so content sits lower only when the
            // ribbon is shown.
            ViewBindingAdapter.setPaddingTop(this.contentLayout, contentPaddingTop);
            ViewExtensions.setVisible(this.ribbonLayout, groupRibbonVisibility);
        }
        if ((dirtyFlags & 0x2000401L) != 0) {
            // A null adapter, from a null model, clears the logo list.
            this.groupLogoList.setAdapter(groupLogoAdapter);
        }
        if ((dirtyFlags & 0x2002001L) != 0) {
            ViewExtensions.setVisible(this.secondaryPurchasePriceLayout, secondaryPurchasePriceVisibility);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
            // The two gradient colours have separate bits, so each can change alone; a null model
            // gives 0 for both.
            this.ribbonLayout.setColor1(groupGradientPrimaryColor);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
            this.ribbonLayout.setColor2(groupGradientSecondaryColor);
        }
        if ((dirtyFlags & 0x2020001L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, addToCartLabel);
        }
        if ((dirtyFlags & 0x20c0001L) != 0) {
            // setAlpha exists only from API level 11, hence the version check.
            if (getBuildSdkInt() >= 11) {
                this.firstButton.setAlpha(addToCartAlpha);
            }
            // Installs the add-to-cart listener and sets the button's clickable flag to
            // addToCartClickable in one call, so a dimmed button also ignores taps.
            ViewBindingAdapter.setOnClick(this.firstButton, addToCartClickListener, addToCartClickable);
        }
        if ((dirtyFlags & 0x2100001L) != 0) {
            ViewExtensions.setVisible(this.firstButton, showAddToCartButton);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, seeDetailsLabel);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            ViewExtensions.setVisible(this.secondButton, showSeeDetailsButton);
        }
        if (selectDirty != 0) {
            // Uses selectDirty, whose mask covers the select-button and buyable-items bits, so
            // either change re-evaluates enabled state.
            this.thirdButton.setEnabled(selectEnabled);
        }
        if ((dirtyFlags & 0x2400001L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, selectLabel);
        }
        if ((dirtyFlags & 0x2200001L) != 0) {
            ViewExtensions.setVisible(this.thirdButton, showSelectButton);
        }
        if ((dirtyFlags & 0x2004001L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, secondaryPurchaseLabel);
        }
    }

    @Override
    public final void handleClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                // add to cart button click
                ShoppingListCommerceGroupViewModel.ActionCallback eventHandler = this.listener;
                ShoppingListCommerceGroupViewModel viewModel = this.viewModel;
                if (eventHandler != null) {
                    eventHandler.onAddToCart(viewModel);
                }
                break;
            }
            case 2: {
                // select button click
                ShoppingListCommerceGroupViewModel.ActionCallback eventHandler = this.listener;
                ShoppingListCommerceGroupViewModel viewModel = this.viewModel;
                if (eventHandler != null) {
                    eventHandler.onSelectGroup(viewModel);
                }
                break;
            }
            case 3: {
                // see details button click
                ShoppingListCommerceGroupViewModel.ActionCallback eventHandler = this.listener;
                ShoppingListCommerceGroupViewModel viewModel = this.viewModel;
                if (eventHandler != null) {
                    eventHandler.onSeeDetails(viewModel);
                }
                break;
            }
        }
    }
}
