/*
 * Runs step 2 of the MDVP purchase wizard, which offers the flex product. onCreateView records the
 * step, loads the flex label spec, usage window and config, and builds a FlexViewModel. It then
 * computes the selectable date range and fills the bullet list using that range's end date.
 * onResume flags flex as active and visible and sends validity text and age counts to the parent
 * wizard; onStop clears the flags and sends empty values. Parent calls happen only when the parent
 * is an MdvpWizardFragment.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.flex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.AddOnsBaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.mdvp.MdvpWizardFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingAnalyticsTracker;
import com.talbeza.orlandoresort.databinding.FlexWizardBinding;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Fragment for step 2 of purchase flow: flex
 */
public class MdvpFlexFragment extends AddOnsBaseFragment
        implements FlexViewModel.FlexListener {

    private FlexViewModel viewModel;
    private int usageWindow;
    private TridionLabelSpec labelSpec;
    /**
     * Set by updateDateRange in GMT; they feed the bullet points and the validity text.
     */
    private Calendar startDate;
    private Calendar endDate;
    private TridionConfig tridionConfig;

    /**
     * Returns 0 when there is no presenter or the key has no stored count.
     */
    private int getAgeQuantity(String key) {
        int qty = 0;
        if (presenter != null) {
            Integer qtyInt = presenter.getState().getAgeQuantityMap().get(key);
            qty = (qtyInt == null) ? 0 : qtyInt;
        }
        return qty;
    }

    /**
     * Without a presenter this does nothing, leaving startDate and endDate null.
     */
    private void updateDateRange() {
        if (presenter != null) {
            Calendar today = DateUtils.today();
            Calendar first = viewModel.getFirstSelectableDate(presenter.getState(), today);
            // first may be the today object itself. setTimeZone keeps its instant, so the
            // today.getTimeInMillis call below still reads today.
            first.setTimeZone(TimeZone.getTimeZone("GMT"));
            Calendar last = viewModel.getLastSelectableDate(presenter.getState(),
                    today.getTimeInMillis());
            last.setTimeZone(TimeZone.getTimeZone("GMT"));
            startDate = first;
            endDate = last;
        }
    }

    @Override
    public void onFlexSelected() {
        if (getParentFragment() instanceof MdvpWizardFragment &&
                presenter != null) {
            ((MdvpWizardFragment) getParentFragment()).showFlexHtmlInfo(presenter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FlexWizardBinding binding = DataBindingUtil.inflate(inflater, R.layout.mdvp_flex_fragment,
                container, false);
        // Without a presenter, labelSpec, usageWindow and tridionConfig keep their defaults, and
        // the view model gets a null spec.
        if (presenter != null) {
            ShoppingAnalyticsTracker
                    .trackPage(this.analyticsTracker, "Variable Pricing Sub Product Modal");
            presenter.getState().setMdvpStep(2);
            labelSpec = ContentLabelResolver.getLabelSpec(
                    presenter.getState().getMdvpFlexTcmid1());
            usageWindow = presenter.getState().getMdvpFlexUsageWindow();
            tridionConfig = CartInventoryErrors.getTridionConfig();
        }

        // Clears the parent's loading state whether or not a presenter exists.
        if (getParentFragment() instanceof MdvpWizardFragment) {
            ((MdvpWizardFragment) getParentFragment()).setLoading(false);
        }
        viewModel = new FlexViewModel(labelSpec, tridionConfig);
        // Must run before loadBulletPoints, which reads endDate.
        updateDateRange();

        viewModel.loadBulletPoints(labelSpec, endDate, usageWindow);
        binding.setViewModel(viewModel);
        binding.setCallbacks(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Each flag set here is reset in onStop, so showing and hiding stay paired.
            presenter.getState().setMdvpFlex(true);
            presenter.setFlexActive(true);
            presenter.setFlexVisible(true);

            if (getParentFragment() instanceof MdvpWizardFragment) {
                ((MdvpWizardFragment) getParentFragment()).updateTicketLabels(
                        presenter.getState(), true, true,
                        labelSpec.getPurchaseOptionValidityText(startDate,
                        endDate, 0),
                        getAgeQuantity("ADULT"),
                        getAgeQuantity("CHILD"),
                        getAgeQuantity("ALL"),
                        presenter.getState().getMdvpFlexTcmid1());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.getState().setMdvpFlex(false);
            presenter.setFlexActive(false);
            presenter.setFlexVisible(false);

            // Sends false, a null validity text and zero counts, undoing the values sent on
            // resume.
            if (getParentFragment() instanceof MdvpWizardFragment) {
                ((MdvpWizardFragment) getParentFragment()).updateTicketLabels(
                        presenter.getState(), false, true, null, 0, 0, 0,
                        presenter.getState().getMdvpFlexTcmid1());
            }
        }
    }

    @Override
    public void resetToStepOne() {
        // Moves the stored step back to 1 after the base reset.
        super.resetToStepOne();
        if (presenter != null) {
            presenter.getState().setMdvpStep(1);
        }
    }
}
