/*
 * Binds a wallet entitlement detail layout to four inputs: a config object that supplies label
 * text, an entitlement view model that wraps a nested entitlement model holding the values, a
 * loading model passed to an included loading layout, and a listener called when the details row
 * is tapped. Setters and observable change callbacks each OR a bit into the shared dirtyFlags mask
 * and request a rebind. executeBindings later takes and clears that mask and refreshes only the
 * views whose bits are set. The nested model is fetched from the view model during binding and
 * observed as slot 0, so its own property changes also mark bits. Each optional detail row is
 * shown only when its value is non-empty.
 */
package com.talbeza.orlandoresort.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.EntitlementModel;
import com.talbeza.orlandoresort.generated.callback.ClickListener;
import com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels.WalletEntitlementModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.globaldesign.util.ViewExtensions;

/**
 * Implements ClickHandler so the ClickListener built in the constructor sends taps on the details
 * view back into handleClick.
 */
@SuppressWarnings("unchecked")
public class WalletEntitlementBinding3 extends WalletProductDetailsBinding  implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The included loading layout takes slot 35 of a 36-slot bindings array and is included
        // under the root view at index 0. The array size must match the count passed to
        // mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(36);
        INCLUDES.setIncludes(0, new String[]{"include_loading"}, new int[]{35}, new int[]{ com.talbeza.hollywoodresort.R.layout.include_loading});
        // With no view-id map, every view is found through the layout's binding tags, which the
        // constructor then clears.
        VIEWS_WITH_IDS = null;
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final CommonBinding loadingBinding;
    @NonNull
    private final TextView confirmationNumberView;
    @NonNull
    private final TextView confirmationLabelView;
    @NonNull
    private final LinearLayout confirmationContainer;
    @NonNull
    private final TextView accessibilityLabelView;
    @NonNull
    private final TextView accessibilityValueView;
    @NonNull
    private final LinearLayout accessibilityContainer;
    @NonNull
    private final View accessibilityDivider;
    @NonNull
    private final LinearLayout visualIdContainer;
    @NonNull
    private final TextView creditCardLabelView;
    @NonNull
    private final TextView creditCardNumberValue;
    @NonNull
    private final LinearLayout creditCardContainer;
    @NonNull
    private final View creditCardDivider;
    @NonNull
    private final TextView purchasedLabelView;
    @NonNull
    private final TextView purchasedDateView;
    @NonNull
    private final LinearLayout purchasedContainer;
    @NonNull
    private final TextView viewDetailsView;
    @NonNull
    private final TextView disclosureView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView productNameView;
    @NonNull
    private final View expirationDivider;
    @NonNull
    private final LinearLayout expirationContainer;
    @NonNull
    private final TextView expirationLabelView;
    @NonNull
    private final TextView expirationDateView;
    @NonNull
    private final LinearLayout orderedByContainer;
    @NonNull
    private final View orderedByDivider;
    @NonNull
    private final TextView orderedByLabelView;
    @NonNull
    private final TextView orderedByView;
    @NonNull
    private final View visualIdFooterDivider;
    @NonNull
    private final TextView ticketNumberLabelView;
    @NonNull
    private final TextView visualIdView;
    @NonNull
    private final View confirmationDivider;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final View visualIdDivider;
    @NonNull
    private final TextView ticketHolderLabelView;


    // values
    private long dirtyFlags = -1;

    /**
     * Created once in the constructor, but attached to the details view only when a full
     * invalidation (bit 0x10000) is bound.
     */
    private final android.view.View.OnClickListener viewDetailsClickListener;

    /**
     * -----------------------------------------------------
     * Creation
     * -----------------------------------------------------
     */

    public WalletEntitlementBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns views by slot index. The private
        // constructor casts each slot to its expected type, so the index order must match the
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS_WITH_IDS));
    }
    private WalletEntitlementBinding3(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 for the nested entitlement model, 1 for the
        // view model and 2 for the loading model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);


        // Binding views
        // View: rootLayout
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tag after mapping removes the binding marker from the view, and every view
        // below does the same.
        this.rootLayout.setTag(null);
        // Child: loadingBinding (include_loading)
        this.loadingBinding = (CommonBinding) bindings[35];
        setContainedBinding(loadingBinding);
        // View: productNameView
        this.productNameView = (TextView) bindings[1];
        this.productNameView.setTag(null);
        this.visualIdContainer = (LinearLayout) bindings[10];
        this.visualIdContainer.setTag(null);
        // View: ticketNumberLabelView
        this.ticketNumberLabelView = (TextView) bindings[11];
        this.ticketNumberLabelView.setTag(null);
        // View: visualIdView
        this.visualIdView = (TextView) bindings[12];
        this.visualIdView.setTag(null);
        this.visualIdDivider = (View) bindings[13];
        this.visualIdDivider.setTag(null);
        this.orderedByContainer = (LinearLayout) bindings[14];
        this.orderedByContainer.setTag(null);
        this.orderedByLabelView = (TextView) bindings[15];
        this.orderedByLabelView.setTag(null);
        this.orderedByView = (TextView) bindings[16];
        this.orderedByView.setTag(null);
        this.orderedByDivider = (View) bindings[17];
        this.orderedByDivider.setTag(null);
        this.confirmationContainer = (LinearLayout) bindings[18];
        this.confirmationContainer.setTag(null);
        this.confirmationLabelView = (TextView) bindings[19];
        this.confirmationLabelView.setTag(null);
        // View: descriptionView
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        // View: confirmationNumberView
        this.confirmationNumberView = (TextView) bindings[20];
        this.confirmationNumberView.setTag(null);
        this.confirmationDivider = (View) bindings[21];
        this.confirmationDivider.setTag(null);
        this.accessibilityContainer = (LinearLayout) bindings[22];
        this.accessibilityContainer.setTag(null);
        this.accessibilityLabelView = (TextView) bindings[23];
        this.accessibilityLabelView.setTag(null);
        this.accessibilityValueView = (TextView) bindings[24];
        this.accessibilityValueView.setTag(null);
        this.accessibilityDivider = (View) bindings[25];
        this.accessibilityDivider.setTag(null);
        this.creditCardContainer = (LinearLayout) bindings[26];
        this.creditCardContainer.setTag(null);
        this.creditCardLabelView = (TextView) bindings[27];
        this.creditCardLabelView.setTag(null);
        this.creditCardNumberValue = (TextView) bindings[28];
        this.creditCardNumberValue.setTag(null);
        this.creditCardDivider = (View) bindings[29];
        this.creditCardDivider.setTag(null);
        // View: ticketHolderLabelView
        this.ticketHolderLabelView = (TextView) bindings[3];
        this.ticketHolderLabelView.setTag(null);
        this.purchasedContainer = (LinearLayout) bindings[30];
        this.purchasedContainer.setTag(null);
        this.purchasedLabelView = (TextView) bindings[31];
        this.purchasedLabelView.setTag(null);
        this.purchasedDateView= (TextView) bindings[32];
        this.purchasedDateView.setTag(null);
        // View: viewDetailsView
        this.viewDetailsView = (TextView) bindings[33];
        this.viewDetailsView.setTag(null);
        this.disclosureView = (TextView) bindings[34];
        this.disclosureView.setTag(null);
        // View: nameView
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);


        this.expirationDivider = (View) bindings[5];
        this.expirationDivider.setTag(null);
        this.expirationContainer = (LinearLayout) bindings[6];
        this.expirationContainer.setTag(null);
        this.expirationLabelView = (TextView) bindings[7];
        this.expirationLabelView.setTag(null);
        this.expirationDateView = (TextView) bindings[8];
        this.expirationDateView.setTag(null);
        this.visualIdFooterDivider = (View) bindings[9];
        this.visualIdFooterDivider.setTag(null);
        // Tags the root so this binding can be looked up from the root view later.
        setRootTag(root);
        // Bind click event handlers
        this.viewDetailsClickListener = new ClickListener(this, 1);

        // Starts with everything pending, so the first executeBindings fills the whole layout even
        // before any setter runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10000 is part of every mask tested in
            // executeBindings, so this bit alone runs every block, including the drawable and
            // click-listener block that tests only this bit.
            dirtyFlags = 0x10000L;
        }
        // The included loading layout is invalidated too; its pending work is flushed through
        // executeBindingsOn at the end of executeBindings.
        loadingBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending while any bit remains here; otherwise the included loading binding
            // decides.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids route to setters: 147 to the listener, 283 to the view model, 667 to the loading
        // model and 1309 to the config. Any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type throws
        // ClassCastException at the cast.
        if (147 == variableId) {
            setWalletItemModel((EntitlementModel.EntitlementModelListener) value);
        } else if (283 == variableId) {
            setWalletViewModel((EntitlementModel) value);
        } else if (667 == variableId) {
            setCommonViewModel((LoadingViewModel) value);
        } else if (1309 == variableId) {
            setTridionConfig((TridionConfig) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setWalletItemModel(@Nullable EntitlementModel.EntitlementModelListener listener) {
        // Sets bit 0x8, which no block in executeBindings tests. handleClick reads this field at
        // tap time, so a new listener takes effect without redrawing any view.
        this.mWalletItemModel = listener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setWalletViewModel(@Nullable EntitlementModel viewModel) {
        // Moves observable slot 1 from the old view model to the new one, so a replaced view model
        // no longer marks this binding dirty. Bit 0x2 is in every value mask, so a new view model
        // refreshes all value rows but not the labels.
        updateRegistration(1, viewModel);
        this.mWalletViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setCommonViewModel(@Nullable LoadingViewModel loadingModel) {
        // Slot 2 observes the loading model, and bit 0x4 drives only the setCommonCallbacks call
        // on the included layout.
        updateRegistration(2, loadingModel);
        this.mCommonViewModel = loadingModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(667);
        super.requestRebind();
    }
    @Override
    public void setTridionConfig(@Nullable TridionConfig config) {
        // The config is not observed. Bit 0x10 reloads all ten labels together, so editing a
        // config object's contents without calling this setter again leaves the labels as they
        // were.
        this.mTridionConfig = config;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1309);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and the object is cast to that
        // slot's type. Returning true tells the data binding library a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeEntitlementModel((WalletEntitlementModel) object, fieldId);
            case 1:
                return onChangeViewModel((EntitlementModel) object, fieldId);
            case 2:
                return onChangeLoadingState((LoadingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntitlementModel(WalletEntitlementModel WalletEntitlementModel, int fieldId) {
        // fieldId 0 means every property of the nested model changed. Bit 0x1 is in every mask
        // that reads the nested model, so every value row is refetched; only the accessibility
        // visibility (mask 0x18002) is left alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property id sets one bit that exactly one getter block tests. For example, 887 sets
        // 0x20, which appears only in mask 0x10023, so only the product name is refetched and
        // rewritten.
        if (fieldId == 887) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 302){
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 726) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 388) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 1378) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 773) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 233) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 1399) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 261) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 897) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(EntitlementModel WalletEntitlementModel, int fieldId) {
        // A whole-object change on the view model sets the same bit as replacing it through
        // setWalletViewModel.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Id 11 sets 0x8000, which appears only in mask 0x18002, so only the accessibility rows'
        // visibility is recomputed.
        if (fieldId == 11) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Id 719 sets the nested model's bit 0x1 rather than a view model bit. Because 0x17fe3
        // includes 0x1, getWalletEntitlementModel is called again, slot 0 is re-registered and
        // every value row that reads the nested model is rewritten.
        if (fieldId == 719) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(LoadingViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callback) {

        // Localize variables for thread safety
        EntitlementModel.EntitlementModelListener listener = this.mWalletItemModel;
        EntitlementModel viewModel = this.mWalletViewModel;

        boolean hasListener = (listener != null);
        boolean hasModel = (viewModel != null);

        // The tap is dropped when either the listener or the view model is unset. The entitlement
        // passed on is fetched from the view model at tap time, not taken from the last binding
        // pass.
        if (hasListener && hasModel) {
            listener.onEntitlementClicked(viewModel.getWalletEntitlementModel());
        }
    }

    @Override
    protected void executeBindings() {
        // Localize variables for thread safety
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed under the lock. Bits set by setters or change
            // callbacks while this method runs are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EntitlementModel viewModel = this.mWalletViewModel;
        LoadingViewModel loadingModel = this.mCommonViewModel;
        TridionConfig config = this.mTridionConfig;


        // These defaults stand in for an absent model or config. null text blanks a view and false
        // visibility hides its row, so with no view model every optional row is hidden and the
        // name fields are cleared.
        WalletEntitlementModel model = null;
        String confirmationNumber = null;
        boolean confirmationNumberVisibility = false;
        String description = null;
        boolean descriptionVisibility = false;
        String creditCardNumber = null;
        boolean creditCardVisibility = false;
        String purchasedDate = null;
        boolean purchasedDateVisibility = false;
        String orderedBy = null;
        boolean orderedByVisibility = false;


        boolean adaFriendlyVisibility = false;
        String name = null;
        String productName = null;
        String expirationDate = null;
        boolean expirationDateVisibility = false;

        String visualId = null;
        boolean visualIdVisibility = false;
        String wheelchairAccessible = null;

        String confirmationLabel = null;
        String creditCardLabel = null;
        String purchasedLabel = null;
        String accessibilityLabel = null;
        String expirationLabel = null;
        String disclosureLabel = null;
        String viewDetailsLabel = null;
        String ticketNumberLabel = null;
        String orderedByLabel = null;
        String ticketHolderNameLabel = null;


        // Get labels from config
        if ((dirtyFlags & 0x10010L) != 0) {
            // Runs when mask 0x10010 matches, meaning the config bit or a full invalidation. With
            // a null config, every label is set to null and blanked.
            if (config != null) {
                confirmationLabel = config.getConfirmationLabel();
                creditCardLabel = config.getCreditCardLabel();
                purchasedLabel = config.getPurchasedLabel();
                accessibilityLabel = config.getWheelchairAccessibleLabel();
                expirationLabel = config.getExpirationDateLabel();
                disclosureLabel = config.getWalletDisclosureText();
                viewDetailsLabel = config.getViewDetailsLabel();
                ticketNumberLabel = config.getTicketNumberLabel();
                orderedByLabel = config.getOrderedByLabel();
                ticketHolderNameLabel = config.getTicketHolderNameLabel();
            }
        }
        // Mask 0x17fe3 covers 0x1, 0x2, 0x20 through 0x4000 and 0x10000, but not the loading
        // (0x4), listener (0x8) or config (0x10) bits. Every block below that reads model tests a
        // mask contained in this one, so model is fetched before any of them uses it.
        if ((dirtyFlags & 0x17fe3L) != 0) {
            if (viewModel != null) {
                model = viewModel.getWalletEntitlementModel();
            }
            // Re-registers slot 0 on each pass, even when the model is unchanged, so change events
            // come from the current nested model, or from none when it is null.
            updateRegistration(0, model);
        }

        if ((dirtyFlags & 0x10023L) != 0){
            if (model != null) {
                productName= model.getProductName();
            }
        }
        if ((dirtyFlags & 0x10043L) != 0){
            if (model != null) {
                description = model.getDescription();
                // Example: an empty description makes TextUtils.isEmpty true, so
                // descriptionVisibility is false and descriptionView is hidden below; a null
                // description gives the same result.
                descriptionVisibility = (!TextUtils.isEmpty(description));
            }
        }
        if ((dirtyFlags & 0x11003L) != 0){
            if (model != null) {
                wheelchairAccessible = model.getWheelchairAccessible();
            }
        }
        if ((dirtyFlags & 0x10403L) != 0){
            if (model != null) {
                orderedBy = model.getOrderedBy();
                orderedByVisibility = (!TextUtils.isEmpty(orderedBy));
            }
        }
        if ((dirtyFlags & 0x10803L) != 0){
            if (model != null) {
                confirmationNumber = model.getConfirmationNumber();
                confirmationNumberVisibility = !TextUtils.isEmpty(confirmationNumber);
            }
        }
        if ((dirtyFlags & 0x12003L) != 0){
            if (model != null) {
                creditCardNumber = model.getCreditCardNumber();
                creditCardVisibility = (!TextUtils.isEmpty(creditCardNumber));
            }
        }
        if ((dirtyFlags & 0x14003L) != 0){
            if (model != null) {
                purchasedDate = model.getPurchasedDate();
                purchasedDateVisibility = (!TextUtils.isEmpty(purchasedDate));
            }
        }
        if ((dirtyFlags & 0x18002L) != 0){
            if (viewModel != null) {
                // This visibility depends only on the view model (bit 0x2) and its property bit
                // 0x8000, not on the nested model.
                adaFriendlyVisibility = viewModel.isAdaAccessible();
            }
        }
        if ((dirtyFlags & 0x10103L) != 0){
            if (model != null) {
                expirationDate = model.getExpirationDateString();
                expirationDateVisibility = (!TextUtils.isEmpty(expirationDate));
            }
        }
        if ((dirtyFlags & 0x10083L) != 0){
            if (model != null) {
                name = model.getName();
            }
        }
        if ((dirtyFlags & 0x10203L) != 0){
            if (model != null) {
                visualId = model.getVisualId();
                visualIdVisibility = (!TextUtils.isEmpty(visualId));
            }
        }



        // Set views
        if ((dirtyFlags & 0x10004L) != 0) {
            // Only the loading-model bit or a full invalidation passes the model to the included
            // layout; executeBindingsOn at the end applies it.
            this.loadingBinding.setCommonCallbacks(loadingModel);
        }
        // Bind strings
        if ((dirtyFlags & 0x10023L) != 0) {
            TextViewBindingAdapter.setText(this.productNameView, productName);
        }
        // Bind strings
        if ((dirtyFlags & 0x10203L) != 0) {
            // The container, the value and both dividers share one flag, so an empty visual ID
            // removes the row together with its separators.
            ViewExtensions.setVisible(visualIdContainer, visualIdVisibility);
            TextViewBindingAdapter.setText(this.visualIdView, visualId);
            ViewExtensions.setVisible(visualIdDivider, visualIdVisibility);
            ViewExtensions.setVisible(visualIdFooterDivider, visualIdVisibility);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            // All ten labels share mask 0x10010, so any config change rewrites every label in one
            // pass.
            TextViewBindingAdapter.setText(this.ticketNumberLabelView, ticketNumberLabel);
            TextViewBindingAdapter.setText(orderedByLabelView, orderedByLabel);
            TextViewBindingAdapter.setText(confirmationLabelView, confirmationLabel);
            TextViewBindingAdapter.setText(accessibilityLabelView, accessibilityLabel);
            TextViewBindingAdapter.setText(creditCardLabelView, creditCardLabel);
            TextViewBindingAdapter.setText(ticketHolderLabelView, ticketHolderNameLabel);
            TextViewBindingAdapter.setText(purchasedLabelView, purchasedLabel);
            TextViewBindingAdapter.setText(viewDetailsView, viewDetailsLabel);
            TextViewBindingAdapter.setText(disclosureView, disclosureLabel);
            TextViewBindingAdapter.setText(expirationLabelView, expirationLabel);
        }
        if ((dirtyFlags & 0x10403L) != 0) {
            // The orderedBy, confirmation and credit card rows each hide their container and
            // divider together when the value is empty.
            ViewExtensions.setVisible(orderedByContainer, orderedByVisibility);
            TextViewBindingAdapter.setText(orderedByView, orderedBy);
            ViewExtensions.setVisible(orderedByDivider, orderedByVisibility);
        }
        if ((dirtyFlags & 0x10803L) != 0) {
            ViewExtensions.setVisible(confirmationContainer, confirmationNumberVisibility);
            TextViewBindingAdapter.setText(this.confirmationNumberView, confirmationNumber);
            ViewExtensions.setVisible(confirmationDivider, confirmationNumberVisibility);
        }
        if ((dirtyFlags & 0x10043L) != 0) {
            TextViewBindingAdapter.setText(descriptionView, description);
            // The description row hides its own text view, since it has no separate container.
            ViewExtensions.setVisible(descriptionView, descriptionVisibility);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // The container, label, value and divider all follow the view model's accessibility
            // flag, not whether the value text is empty.
            ViewExtensions.setVisible(accessibilityContainer, adaFriendlyVisibility);
            ViewExtensions.setVisible(accessibilityLabelView, adaFriendlyVisibility);
            ViewExtensions.setVisible(accessibilityValueView, adaFriendlyVisibility);
            ViewExtensions.setVisible(accessibilityDivider, adaFriendlyVisibility);
        }
        if ((dirtyFlags & 0x11003L) != 0) {
            // This text follows the nested model's property bit while its visibility follows the
            // view model flag, so the text can change while the row stays hidden.
            TextViewBindingAdapter.setText(this.accessibilityValueView, wheelchairAccessible);
        }
        if ((dirtyFlags & 0x12003L) != 0) {
            ViewExtensions.setVisible(creditCardContainer, creditCardVisibility);
            TextViewBindingAdapter.setText(this.creditCardNumberValue, creditCardNumber);
            ViewExtensions.setVisible(creditCardDivider, creditCardVisibility);
        }
        if ((dirtyFlags & 0x14003L) != 0) {
            // The purchased row toggles only its container; no divider view is bound for it.
            ViewExtensions.setVisible(purchasedContainer, purchasedDateVisibility);
            TextViewBindingAdapter.setText(this.purchasedDateView, purchasedDate);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Runs only on a full invalidation: the arrow drawable and click listener depend on no
            // bound variable, so they are set once per invalidateAll.
            TextViewBindingAdapter.setDrawableEnd(this.viewDetailsView, AppCompatResources.getDrawable(viewDetailsView.getContext(), com.talbeza.hollywoodresort.R.drawable.right_arrow));
            this.viewDetailsView.setOnClickListener(viewDetailsClickListener);
        }
        if ((dirtyFlags & 0x10083L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
        if ((dirtyFlags & 0x10103L) != 0) {
            // The divider and container share the expiration flag, so an empty expiration string
            // hides both.
            ViewExtensions.setVisible(expirationDivider, expirationDateVisibility);
            ViewExtensions.setVisible(expirationContainer, expirationDateVisibility);
            TextViewBindingAdapter.setText(this.expirationDateView, expirationDate);
        }
        // Flushes the included loading layout's pending bindings after this layout's own views are
        // updated.
        executeBindingsOn(loadingBinding);
    }
}
