/*
 * Hosts the multi-day ticket wizard: it inflates the base layout, binds an ObservableViewState
 * used as the ticket summary and a loading model, and shows the child step that matches the step
 * stored in the shared state. Each step fragment replaces the previous one in one container and is
 * pushed on the child back stack. The calendar step calls showFlexStep and updateTicketLabels on
 * this parent. Back navigation is refused while the state is on step 2.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsPresenter;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsState;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex.MdvpFlexFragment;
import com.talbeza.orlandoresort.controller.userinterface.common.LoadingViewModel;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mdvp.ObservableViewState;
import com.talbeza.orlandoresort.controller.userinterface.web.HtmlRawViewerActivity;
import com.talbeza.orlandoresort.databinding.MdvpBaseBinding;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;

import java.math.BigDecimal;

import timber.log.Timber;

public class MdvpWizardFragment extends AddOnsBaseFragment {

    private MdvpBaseBinding binding;
    private ObservableViewState mdvpViewModel;
    private LoadingViewModel loadingViewModel;


    /**
     * Attaches an empty argument bundle.
     */
    public static MdvpWizardFragment newInstance() {
        Timber.d("newInstance");
        MdvpWizardFragment fragment = new MdvpWizardFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding = MdvpBaseBinding.inflate(inflater);

        mdvpViewModel = new ObservableViewState();
        loadingViewModel = new LoadingViewModel();

        binding.setMdvpHandler(mdvpViewModel);
        binding.setCommonHandler(loadingViewModel);

        showStepContent();

        return binding.getRoot();
    }

    /**
     * Multiplies the unit price for the age by the quantity, so a unit price of 80 with 2 tickets
     * is formatted as 160.
     */
    private String getFormattedTicketPrice(AddOnsState state, String age, int ticketQty) {
        BigDecimal price = state.getPriceByAge(false, age);
        price = price.multiply(BigDecimal.valueOf(ticketQty));
        return CartInventoryErrors.getTridionConfig().getFormattedPrice(price);
    }

    private void showStepContent() {
        if (presenter != null) {
            // For step 2 the calendar is pushed first and the flex step on top of it, so popping
            // the flex step returns to the calendar. Steps other than 0 to 2 show nothing.
            switch (presenter.getState().getMdvpStep()) {
                case 0:
                case 1:
                    showCalendarStep();
                    break;
                case 2:
                    showCalendarStep();
                    showFlexStep();
                    break;
                default:
                    break;
            }
        }
    }

    private void showCalendarStep() {
        // Each call creates a new fragment and records the transaction under the class's simple
        // name.
        getChildFragmentManager().beginTransaction()
                .replace(binding.container.getId(), new MdvpCalendarFragment())
                .addToBackStack(MdvpCalendarFragment.class.getSimpleName()).commit();
    }

    /**
     * Package-private, so MdvpCalendarFragment in the same package can call it from its header
     * link.
     */
    void showFlexStep() {
        getChildFragmentManager().beginTransaction()
                .replace(binding.container.getId(), new MdvpFlexFragment())
                .addToBackStack(MdvpFlexFragment.class.getSimpleName()).commit();
    }

    public void showFlexHtmlInfo(AddOnsPresenter presenter) {

        // The HTML comes from the state's flex product, and null content is passed when there is
        // no flex product.
        startActivity(new HtmlRawViewerActivity.Builder(getContext())
                .withTitle(null)
                .withTheme(0)
                .withHtmlContent(presenter.getState().getMdvpFlexProduct() != null ?
                        presenter.getState().getMdvpFlexProduct().getHtmlStringForMdvp() : null, false)
                .build());
    }

    /**
     * The view-model fields act as slots. Address, phone and position hold the secondary or single
     * row's label, price and icon, while description, imageUrl and rating hold the adult row.
     * Favorite is true only for the two-row layout. The product must be non-null, since
     * isAllAgesOnly is called on it directly.
     */
    public void updateTicketLabels(AddOnsState state, boolean isShowing,
                                   boolean isFlexSelected, String title, int adultQty, int childQty,int allQty, String tcmId) {

        boolean isAllAges = state.getPersonalizationExtrasProduct().isAllAgesOnly();

        TridionLabelSpec labelSpec = ContentLabelResolver.getLabelSpec(tcmId);

        String adultPriceStr = getFormattedTicketPrice(state, "ADULT", adultQty);
        String childPriceStr = getFormattedTicketPrice(state, "CHILD", childQty);
        String allPriceStr = getFormattedTicketPrice(state, "ALL", allQty);

        mdvpViewModel.setVisible(isShowing);
        mdvpViewModel.setSelected(isFlexSelected);
        mdvpViewModel.setName(title);

        // Two rows are shown only when both quantities are nonzero and the product is not
        // all-ages; for example 2 adults and 1 child give a singular child label and a plural
        // adult label.
        if (adultQty != 0 && childQty != 0 && !isAllAges) {
            String childCount = String.valueOf(childQty);
            String childLabel = childQty == 1
                    ? labelSpec.getPurchaseOptionSecondaryTicket(childCount)
                    : labelSpec.getPurchaseOptionSecondaryTicketPlural(childCount);

            mdvpViewModel.setAddress(childLabel);
            mdvpViewModel.setPhone(childPriceStr);
            mdvpViewModel.setPosition(R.drawable.ic_flex_child);
            mdvpViewModel.setExpanded(true);

            String adultCount = String.valueOf(adultQty);
            String adultLabel = adultQty == 1
                ? labelSpec.getPurchaseOptionPrimaryTicket(adultCount)
                : labelSpec.getPurchaseOptionPrimaryTicketPlural(adultCount);

            mdvpViewModel.setDescription(adultLabel);
            mdvpViewModel.setImageUrl(adultPriceStr);
            mdvpViewModel.setRating(R.drawable.ic_flex_adult);
            mdvpViewModel.setFavorite(true);

        } else {
            String priceStr;
            String qtyLabel;

            if (isAllAges) {
                String count = String.valueOf(allQty);
                qtyLabel = allQty == 1
                        ? labelSpec.getPurchaseOptionPrimaryTicket(count)
                        : labelSpec.getPurchaseOptionPrimaryTicketPlural(count);

                priceStr = allPriceStr;

            } else if (childQty == 0) {
                String count = String.valueOf(adultQty);
                qtyLabel = adultQty == 1
                        ? labelSpec.getPurchaseOptionPrimaryTicket(count)
                        : labelSpec.getPurchaseOptionPrimaryTicketPlural(count);

                priceStr = adultPriceStr;
                mdvpViewModel.setPosition(R.drawable.ic_flex_adult);

            } else {
                String count = String.valueOf(childQty);
                qtyLabel = childQty == 1
                        ? labelSpec.getPurchaseOptionSecondaryTicket(count)
                        : labelSpec.getPurchaseOptionSecondaryTicketPlural(count);


                priceStr = childPriceStr;
                mdvpViewModel.setPosition(R.drawable.ic_flex_child);
            }

            mdvpViewModel.setAddress(qtyLabel);
            mdvpViewModel.setPhone(priceStr);

            mdvpViewModel.setFavorite(false);
            // Only the all-ages layout is left collapsed.
            mdvpViewModel.setExpanded(!isAllAges);
        }
    }

    @Override
    public void popChildFragment() {
        this.getChildFragmentManager().popBackStack();
    }

    @Override
    public boolean isBackAllowed() {
        // Back is refused with no presenter and while on the flex step (step 2).
        return presenter != null && presenter.getState().getMdvpStep() != 2;
    }

    public void setLoading(boolean loading) {
        // loadingViewModel exists only after onCreateView has run.
        loadingViewModel.setLoading(loading);
    }
}
