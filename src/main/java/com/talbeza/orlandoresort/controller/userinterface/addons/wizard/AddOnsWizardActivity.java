package com.talbeza.orlandoresort.controller.userinterface.addons.wizard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsPresenter;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date.AddOnDateFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.location.AddOnSelectLocationFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.MdvpWizardFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.progress.AddOnProgressFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.quantity.AddOnSelectQuantityFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.AddOnSelectTierFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.AddOnSelectCabanaTierFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.tier.cabana.CabanaTier;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time.AddOnSelectTimeFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.IceTicketCartFragment;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeProvider;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.AddOnWizardBinding;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequestOrderItem;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemEnvelope;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasProduct;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.PersonalizationExtrasResultSku;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityDate;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityInvEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The add-ons wizard: it personalizes one product (an add-on, an event, a ticket group's product or
 * a variable-priced ticket) step by step and puts it into the cart. The steps follow from the
 * product: the quantity per age, then a date, a time, a tier or cabana and a location as its UI
 * widgets and skus ask; a variable-priced ticket has its own calendar step. The footer shows the
 * progress, the subtotal and Next, or Add to Cart on the last step. The activity finishes with
 * RESULT_OK once the cart took the items.
 */
public class AddOnsWizardActivity extends BaseNetworkActivity implements ThemeProvider, AddOnsPresenter,
        AddOnProgressFragment.OnProgressFragmentListener, AddOnSelectQuantityFragment.OnTridionSpecListener,
        AddOnSelectTierFragment.DismissListener, IceTicketCartFragment.CartInteractionListener {

    private static final String KEY_ARG_PRODUCT = "KEY_ARG_PRODUCT";
    private static final String KEY_ARG_MDVP_PRODUCTS = "KEY_ARG_MDVP_PRODUCTS";
    private static final String KEY_ARG_ADULT_COUNT = "KEY_ARG_ADULT_COUNT";
    private static final String KEY_ARG_CHILD_COUNT = "KEY_ARG_CHILD_COUNT";
    private static final String KEY_ARG_THEME = "KEY_ARG_THEME";
    private static final String KEY_STATE_STATE = "KEY_STATE_STATE";
    private static final String KEY_STATE_STEP = "KEY_STATE_STEP";

    private static final String TAG_STEP = "TAG_ADD_ONS_STEP";
    private static final String TAG_CART = "TAG_ADD_ONS_CART";

    static final int STEP_QUANTITY = 0;
    static final int STEP_DATE = 1;
    static final int STEP_TIME = 2;
    static final int STEP_TIER = 3;
    static final int STEP_CABANA = 4;
    static final int STEP_LOCATION = 5;
    static final int STEP_VARIABLE_PRICE = 6;
    static final int STEP_MDVP = 7;

    private AddOnsState state;
    private List<Integer> steps;
    private int stepIndex;
    private boolean stepComplete;
    private AddOnWizardViewModel viewModel;
    private AddOnProgressFragment progressFragment;

    /**
     * Builds the wizard's intent.
     */
    public static class Builder {
        private final Context context;
        private PersonalizationExtrasProduct product;
        private List<PersonalizationExtrasProduct> mdvpProducts;
        private int adultCount;
        private int childCount;
        private int theme;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setExtrasProduct(PersonalizationExtrasProduct product) {
            this.product = product;
            return this;
        }

        public Builder setProduct(PersonalizationExtrasProduct product) {
            return setExtrasProduct(product);
        }

        /**
         * The options of a variable-priced ticket; with them the wizard shows its calendar.
         */
        public Builder setMdvpProducts(List<PersonalizationExtrasProduct> mdvpProducts) {
            this.mdvpProducts = mdvpProducts;
            return this;
        }

        /**
         * The party the guest chose in the ticket filter; the quantity step starts from it.
         */
        public Builder setAdultCount(int adultCount) {
            this.adultCount = adultCount;
            return this;
        }

        public Builder setChildCount(int childCount) {
            this.childCount = childCount;
            return this;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Intent build() {
            Intent intent = new Intent(context, AddOnsWizardActivity.class);
            intent.putExtra(KEY_ARG_PRODUCT, product);
            if (mdvpProducts != null) {
                intent.putExtra(KEY_ARG_MDVP_PRODUCTS, new ArrayList<>(mdvpProducts));
            }
            intent.putExtra(KEY_ARG_ADULT_COUNT, adultCount);
            intent.putExtra(KEY_ARG_CHILD_COUNT, childCount);
            intent.putExtra(KEY_ARG_THEME, theme);
            return intent;
        }
    }

    @Override
    public int getThemeId() {
        return ThemeUtils.getThemeStyleRes(getIntent().getIntExtra(KEY_ARG_THEME, 0));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddOnWizardBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ons_wizard);
        viewModel = new AddOnWizardViewModel();
        binding.setViewModel(viewModel);

        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_STATE_STATE) != null) {
            state = (AddOnsState) savedInstanceState.getSerializable(KEY_STATE_STATE);
            stepIndex = savedInstanceState.getInt(KEY_STATE_STEP);
        } else {
            Intent intent = getIntent();
            PersonalizationExtrasProduct product = (PersonalizationExtrasProduct) intent.getSerializableExtra(KEY_ARG_PRODUCT);
            List<PersonalizationExtrasProduct> mdvpProducts =
                    (List<PersonalizationExtrasProduct>) intent.getSerializableExtra(KEY_ARG_MDVP_PRODUCTS);
            state = new AddOnsState(product, mdvpProducts);
            int adults = intent.getIntExtra(KEY_ARG_ADULT_COUNT, 0);
            int children = intent.getIntExtra(KEY_ARG_CHILD_COUNT, 0);
            if (adults > 0 || children > 0) {
                if (product != null && product.isAllAgesOnly()) {
                    state.setAllAgesQuantity(adults + children);
                } else {
                    state.setAdultQuantity(adults);
                    state.setChildQuantity(children);
                }
            }
            stepIndex = 0;
        }
        if (state.getPersonalizationExtrasProduct() == null) {
            Timber.w("onCreate: no product to personalize");
            finish();
            return;
        }
        steps = buildSteps(state);
        setToolbarTitle(state.getProductTridionSpec().getTitle() != null
                ? state.getProductTridionSpec().getTitle() : state.getPersonalizationExtrasProduct().getName());

        if (savedInstanceState == null) {
            progressFragment = AddOnProgressFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_add_ons_progress_container, progressFragment, AddOnProgressFragment.TAG)
                    .add(IceTicketCartFragment.newInstance(), TAG_CART)
                    .commitNow();
            showStep();
        } else {
            progressFragment = (AddOnProgressFragment) getSupportFragmentManager().findFragmentByTag(AddOnProgressFragment.TAG);
            updateFooter();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_STATE_STATE, state);
        outState.putInt(KEY_STATE_STEP, stepIndex);
    }

    /**
     * The steps the product asks for, in order. A variable-priced ticket chosen among its options
     * has its own calendar (which shows the party chosen before); a product with a variable-priced
     * calendar takes the quantity, then the calendar.
     */
    static List<Integer> buildSteps(AddOnsState state) {
        List<Integer> steps = new ArrayList<>();
        PersonalizationExtrasProduct product = state.getPersonalizationExtrasProduct();
        if (state.getMdvpProducts() != null && !state.getMdvpProducts().isEmpty()) {
            steps.add(STEP_MDVP);
            return steps;
        }
        steps.add(STEP_QUANTITY);
        if (product.hasUiWidget("VARIABLE_CALENDAR")) {
            steps.add(STEP_VARIABLE_PRICE);
            return steps;
        }
        if (product.hasUiWidget("DATE") || product.hasUiWidget("CALENDAR") || state.isCabana()) {
            steps.add(STEP_DATE);
        }
        if (state.hasTimeUiControl()) {
            steps.add(STEP_TIME);
        }
        if (state.isCabana()) {
            if (!state.getCabanaTierList().isEmpty()) {
                steps.add(STEP_CABANA);
            } else if (!state.getAvailableLocations().isEmpty()) {
                steps.add(STEP_LOCATION);
            }
        } else if (!state.getTierList().isEmpty()) {
            steps.add(STEP_TIER);
        }
        return steps;
    }

    private Fragment createStepFragment(int step) {
        switch (step) {
            case STEP_DATE:
                return AddOnDateFragment.newInstance();
            case STEP_TIME:
                return AddOnSelectTimeFragment.newInstance();
            case STEP_TIER:
                return AddOnSelectTierFragment.newInstance();
            case STEP_CABANA:
                return AddOnSelectCabanaTierFragment.newInstance();
            case STEP_LOCATION:
                return AddOnSelectLocationFragment.newInstance();
            case STEP_MDVP:
                return MdvpWizardFragment.newInstance();
            case STEP_VARIABLE_PRICE: {
                Map<String, Integer> quantities = state.getAgeQuantityMap();
                List<String> adultParts = state.getAgePartNumberMap().get("ADULT");
                List<String> childParts = state.getAgePartNumberMap().get("CHILD");
                return VariablePriceCalendarFragment.newInstance(
                        adultParts != null && !adultParts.isEmpty() ? adultParts.get(0) : null,
                        childParts != null && !childParts.isEmpty() ? childParts.get(0) : null,
                        quantities.get("ADULT") != null ? quantities.get("ADULT") : 0,
                        quantities.get("CHILD") != null ? quantities.get("CHILD") : 0,
                        isLastStep(), stepIndex + 1);
            }
            case STEP_QUANTITY:
            default:
                return AddOnSelectQuantityFragment.newInstance();
        }
    }

    private void showStep() {
        stepComplete = false;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_add_ons_content_container, createStepFragment(steps.get(stepIndex)), TAG_STEP)
                .commitNow();
        updateFooter();
    }

    private boolean isLastStep() {
        return stepIndex >= steps.size() - 1;
    }

    private void updateFooter() {
        if (progressFragment == null) {
            return;
        }
        progressFragment.updateProgress((stepIndex + 1) * 100 / steps.size());
        progressFragment.setProgressVisible(steps.size() > 1);
        progressFragment.updateSubtotal(stepComplete && isLastStep());
        if (isLastStep()) {
            progressFragment.showAddToCartButton(stepComplete);
        } else {
            progressFragment.showNextButton(stepComplete);
        }
    }

    private AddOnsBaseFragment getCurrentStep() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_STEP);
        return fragment instanceof AddOnsBaseFragment ? (AddOnsBaseFragment) fragment : null;
    }

    @Override
    public void onBackPressed() {
        AddOnsBaseFragment current = getCurrentStep();
        if (current != null && !current.isBackAllowed()) {
            // Back within the step: its own steps return to the first, then the last one is popped.
            for (Fragment child : current.getChildFragmentManager().getFragments()) {
                if (child instanceof AddOnsBaseFragment) {
                    ((AddOnsBaseFragment) child).resetToStepOne();
                }
            }
            current.popChildFragment();
            return;
        }
        if (stepIndex > 0) {
            stepIndex--;
            showStep();
        } else {
            super.onBackPressed();
        }
    }

    //
    // AddOnsPresenter
    //

    @Override
    public AddOnsState getState() {
        return state;
    }

    @Override
    public AddOnsState getAddOnsState() {
        return state;
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        stepComplete = enabled;
        updateFooter();
    }

    @Override
    public void setContinueEnabled(boolean enabled) {
        setNextEnabled(enabled);
    }

    @Override
    public void setStepComplete(boolean complete) {
        setNextEnabled(complete);
    }

    @Override
    public void setSelectionMade(boolean selectionMade) {
        setNextEnabled(selectionMade);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (enabled) {
            setNextEnabled(true);
        }
    }

    @Override
    public void setFinishEnabled(boolean enabled) {
        setSubmitEnabled(enabled);
    }

    @Override
    public boolean isSelectionComplete(boolean stepComplete) {
        return stepComplete && isLastStep();
    }

    @Override
    public boolean validateStep(boolean stepComplete) {
        return stepComplete;
    }

    @Override
    public boolean validateSelection(boolean stepComplete) {
        return stepComplete;
    }

    @Override
    public boolean validateSelections(boolean stepComplete) {
        return stepComplete && (!state.isCabana() || !TextUtils.isEmpty(state.getSelectedTier()));
    }

    @Override
    public boolean shouldShowNext(boolean stepComplete) {
        return stepComplete && !isLastStep();
    }

    @Override
    public void showNext(boolean show) {
        updateFooter();
    }

    @Override
    public void setModified(boolean modified) {
        if (modified) {
            updateFooter();
        }
    }

    @Override
    public void setBottomPanelVisible(boolean visible) {
        if (progressFragment != null && progressFragment.getView() != null) {
            progressFragment.getView().setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

    @Override
    public void setFlexActive(boolean active) {
        setNextEnabled(active);
    }

    @Override
    public void setFlexVisible(boolean visible) {
        setBottomPanelVisible(true);
    }

    //
    // Footer
    //

    @Override
    public void onNext() {
        if (stepComplete && !isLastStep()) {
            stepIndex++;
            showStep();
        }
    }

    @Override
    public void onAddToCart() {
        if (!stepComplete) {
            return;
        }
        List<AddItemRequestOrderItem> items = buildOrderItems(state);
        if (items.isEmpty()) {
            showError(CartInventoryErrors.getTridionConfig().getEr71());
            return;
        }
        IceTicketCartFragment cart = (IceTicketCartFragment) getSupportFragmentManager().findFragmentByTag(TAG_CART);
        if (cart != null) {
            PersonalizationExtrasProduct product = state.getPersonalizationExtrasProduct();
            cart.startAddToCart(CommerceAttributes.getCodeGroup(product.getPersonalizationExtrasResultAttributes()),
                    product.getTcmId1(), items, product.getTcmId1(), state.getSelectedDate());
        }
    }

    /**
     * The cart lines of the guest's choices: for each age with guests, the sku of the chosen tier,
     * else of the chosen option, else the age's first sku, at the age's quantity; a cabana is one
     * line of the chosen cabana type at the chosen location, for the whole party. Each line carries
     * the date (and time) chosen and the inventory event of it when the inventory named one.
     */
    static List<AddItemRequestOrderItem> buildOrderItems(AddOnsState state) {
        List<AddItemRequestOrderItem> items = new ArrayList<>();
        Map<String, Integer> quantities = state.getAgeQuantityMap();
        if (state.isCabana()) {
            String partNumber = findCabanaPartNumber(state);
            if (partNumber != null) {
                AddItemRequestOrderItem item = newItem(state, partNumber, 1);
                Integer adults = quantities.get("ADULT");
                Integer children = quantities.get("CHILD");
                if (adults != null) {
                    item.setAdultPartyMemberAttribute(adults);
                }
                if (children != null) {
                    item.setChildPartyMemberAttribute(children);
                }
                items.add(item);
            }
            return items;
        }
        for (Map.Entry<String, Integer> entry : quantities.entrySet()) {
            Integer quantity = entry.getValue();
            if (quantity == null || quantity <= 0) {
                continue;
            }
            String partNumber = findPartNumber(state, entry.getKey());
            if (partNumber != null) {
                items.add(newItem(state, partNumber, quantity));
            }
        }
        return items;
    }

    private static AddItemRequestOrderItem newItem(AddOnsState state, String partNumber, int quantity) {
        AddItemRequestOrderItem item = new AddItemRequestOrderItem();
        item.setPartNumber(partNumber);
        item.setQuantity(quantity);
        Date date = state.getSelectedDateTime();
        if (date != null) {
            item.setDateAttribute(date);
        }
        PriceInventoryEventAvailabilityInvEvent event = findInventoryEvent(state, partNumber);
        if (event != null) {
            if (event.getEventId() != null) {
                item.setInvEventIdAttribute(event.getEventId());
            }
            if (event.getResourceId() != null) {
                item.setInvResourceIdAttribute(event.getResourceId());
            }
        }
        return item;
    }

    private static String findPartNumber(AddOnsState state, String age) {
        if (!TextUtils.isEmpty(state.getSelectedTier())) {
            for (PersonalizationExtrasResultSku sku : state.getPersonalizationExtrasProduct().getPersonalizationExtrasResultSkus()) {
                if (sku != null && sku.hasAttributeValue("SEAT_TIER", state.getSelectedTier())
                        && ("CHILD".equals(age) ? sku.isAge("CHILD") : !sku.isAge("CHILD"))) {
                    return sku.getPartNumber();
                }
            }
        }
        List<String> selected = state.getSelectedSkuPartNumbers();
        if (selected != null) {
            for (String partNumber : selected) {
                PersonalizationExtrasResultSku sku = state.getSkuByPartNumber(partNumber);
                if (sku != null && sku.isAge(age)) {
                    return partNumber;
                }
            }
        }
        List<String> partNumbers = state.getAgePartNumberMap().get(age);
        return partNumbers != null && !partNumbers.isEmpty() ? partNumbers.get(0) : null;
    }

    private static String findCabanaPartNumber(AddOnsState state) {
        for (CabanaTier tier : state.getCabanaTierList()) {
            if (!TextUtils.isEmpty(state.getSelectedTier()) && !state.getSelectedTier().equals(tier.getName())) {
                continue;
            }
            for (String partNumber : tier.getPartNumber()) {
                PersonalizationExtrasResultSku sku = state.getSkuByPartNumber(partNumber);
                String location = sku != null ? sku.getAttributeValue(CommerceAttributes.ATTRIBUTE_NAME_INV_AREA) : null;
                if (state.getSelectedLocation() == null || state.getSelectedLocation().equalsIgnoreCase(location)) {
                    return partNumber;
                }
            }
        }
        List<String> partNumbers = state.getAgePartNumberMap().get("ALL");
        if (partNumbers != null && state.getSelectedLocation() != null) {
            for (String partNumber : partNumbers) {
                PersonalizationExtrasResultSku sku = state.getSkuByPartNumber(partNumber);
                String location = sku != null ? sku.getAttributeValue(CommerceAttributes.ATTRIBUTE_NAME_INV_AREA) : null;
                if (state.getSelectedLocation().equalsIgnoreCase(location)) {
                    return partNumber;
                }
            }
        }
        return partNumbers != null && !partNumbers.isEmpty() ? partNumbers.get(0) : null;
    }

    /**
     * The available event of the part number at the chosen date (and time) in the last inventory
     * answer.
     */
    private static PriceInventoryEventAvailabilityInvEvent findInventoryEvent(AddOnsState state, String partNumber) {
        if (state.getInventoryResponse() == null) {
            return null;
        }
        Map<String, PriceInventoryEventAvailabilityDate> dates = state.getInventoryResponse().getPartNumberInventoryMap().get(partNumber);
        Date chosen = state.getSelectedDateTime();
        if (dates == null || chosen == null) {
            return null;
        }
        for (PriceInventoryEventAvailabilityDate date : dates.values()) {
            if (date == null || date.getPriceInventoryEventAvailabilityInvEvents() == null) {
                continue;
            }
            for (PriceInventoryEventAvailabilityInvEvent event : date.getPriceInventoryEventAvailabilityInvEvents()) {
                Date start = event != null ? event.getStartDate() : null;
                if (start != null && event.isInventoryEventAvailable()
                        && (start.equals(chosen) || (state.getSelectedTime() == null && sameDay(start, chosen)))) {
                    return event;
                }
            }
        }
        return null;
    }

    private static boolean sameDay(Date a, Date b) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.setTime(a);
        java.util.Calendar second = java.util.Calendar.getInstance();
        second.setTime(b);
        return first.get(java.util.Calendar.YEAR) == second.get(java.util.Calendar.YEAR)
                && first.get(java.util.Calendar.DAY_OF_YEAR) == second.get(java.util.Calendar.DAY_OF_YEAR);
    }

    //
    // Cart
    //

    @Override
    public void onCartRequestStarted() {
        viewModel.setLoading(true);
    }

    @Override
    public void onCartResponse(AddItemEnvelope response) {
        viewModel.setLoading(false);
        AddItemResponse error = response.getNetworkErrorResponse();
        if (error == null && response.isHttpStatusCodeSuccess()) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        String message = error != null ? CartInventoryErrors.getCartErrorMessage(error, false) : null;
        showError(!TextUtils.isEmpty(message) ? message : CartInventoryErrors.getTridionConfig().getEr71());
    }

    @Override
    public void onCartCancelled() {
        viewModel.setLoading(false);
    }

    private void showError(String message) {
        new AlertDialogFragment.Builder(this)
                .setText(message)
                .setIconRes(1)
                .setCancelable(true)
                .show();
    }

    //
    // Step listeners
    //

    @Override
    public void onTridionSpecSelected(TridionLabelSpec tridionMarketingSpec) {
        // The product's details, from the quantity step's "see details" link.
        startActivity(com.talbeza.orlandoresort.controller.userinterface.addons.AddOnDetailActivity.createIntent(this,
                CartInventoryErrors.getTridionConfig().getAddOnDetailsLabel(), tridionMarketingSpec.getTitle(),
                tridionMarketingSpec.getDetails(), getIntent().getIntExtra(KEY_ARG_THEME, 0)));
    }

    @Override
    public void onDismiss() {
        finish();
    }
}
