/*
 * Shows a hotel's perks as rows of icon, title and description inside a section that stays hidden
 * while it has no rows. onCreate reads the point-of-interest id from the fragment arguments.
 * onCreateView then inflates the hidden layout and observes that id's summary data, and each
 * emission goes to populatePerks, which rebuilds the rows. For hotels, benefit entries from the
 * details are used when present and matched by category key; otherwise the plain string perk list
 * is mapped to bundled text resources. addPerkItem resolves resource ids to strings, and
 * createPerkView inflates a row and hides each part that has no value.
 */
package com.talbeza.orlandoresort.controller.userinterface.detail;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.solranex.coredatalayer.model.pointofinterest.BenefitsInfo;
import com.solranex.coredatalayer.model.pointofinterest.Hotel;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest;
import com.solranex.coredatalayer.model.pointofinterest.details.PoiDetails;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class PoiPerksFragment extends NetworkFragment {

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String KEY_ARG_POI_ID = "KEY_ARG_POI_ID";


    /**
     * Set in onCreate from the arguments; onCreateView runs after onCreate in the fragment
     * lifecycle, so the id is available when the observation starts.
     */
    private Long poiId;
    /**
     * Root of the inflated layout; its visibility reflects whether any perk row exists.
     */
    private View rootView;
    /**
     * Holds the perk rows; it is emptied and refilled on each data emission.
     */
    private LinearLayout perksContainer;


// ***********************************************************************************************
// Instance Methods - Private
// ***********************************************************************************************

    private View addPerkItem(@NonNull ViewGroup container, @DrawableRes Integer resIcon,
                             @StringRes Integer resTitle, @StringRes Integer resDescription) {

        // A null resource id yields a null string, which createPerkView treats as "hide this
        // part", so a perk without a description gets a row with the description view gone.
        Resources res = getResources();
        String title = null;
        String description = null;
        if (resTitle != null) {
            title = res.getString(resTitle);
        }

        if (resDescription != null) {
            description = res.getString(resDescription);
        }

        return createPerkView(container, resIcon, title, description);
    }

    private View createPerkView(@NonNull ViewGroup container, @DrawableRes Integer resIcon,
                                @Nullable String title, @Nullable String description) {
        // The row is inflated with attachToRoot false, so the parent's layout params apply but the
        // caller must add the returned view itself.
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup perk = (ViewGroup)inflater.inflate(R.layout.perk_item, container, false);

        ImageView iconImage = perk.findViewById(R.id.perk_item_icon);
        TextView titleText = perk.findViewById(R.id.perk_item_title_text);
        TextView descriptionText = perk.findViewById(R.id.perk_item_description_text);

        //setup icon
        if (resIcon != null) {
            iconImage.setImageResource(resIcon);
        }

        //set icon visibility
        iconImage.setVisibility(resIcon != null
                ? View.VISIBLE
                : View.GONE);

        //setup title
        if (title != null) {
            // A fixed US locale keeps the uppercase result independent of the device's language
            // settings.
            titleText.setText(title.toUpperCase(Locale.US));
        }

        //set title visibility
        titleText.setVisibility(title != null
                ? View.VISIBLE
                : View.GONE);

        //setup description
        if (description != null) {
            descriptionText.setText(description);
        }

        //set description visibility
        descriptionText.setVisibility(description != null
                ? View.VISIBLE
                : View.GONE);

        return perk;
    }

    /**
     * A null emission returns without clearing, so existing rows and the section's visibility stay
     * as they were.
     */
    private void populatePerks(PoiDetails poiDetails) {
        Timber.d("handlePoiDetails");

        if (poiDetails != null) {
            // Clearing first stops repeated emissions from stacking duplicate rows.
            perksContainer.removeAllViews();

            //Handle local perk view creation
            if (PointOfInterest.PoiType.HOTEL.getId() == poiDetails.getPoiTypeId()) {
                //Benefit info from the details takes precedence over the plain perk list
                if (poiDetails.getBenefitsInfo() != null) {
                    // Only the early admission and free express pass categories produce rows;
                    // other categories are skipped. A non-null but empty benefit list still blocks
                    // the fallback to the string perk list below, leaving the section hidden.
                    for (BenefitsInfo benefit : poiDetails.getBenefitsInfo()) {
                        View perkView = null;

                        //check for early admission perk
                        if (Hotel.PerkType.PERK_EARLY_ADMISSION.getKey().equals(benefit.getBenefitsCategory())) {
                            perkView = createPerkView(perksContainer, R.drawable.ic_detail_perk_early_admission,
                                    benefit.getTitle(), benefit.getText());
                        }

                        //check for free express pass perk
                        else if (Hotel.PerkType.PERK_FREE_EXPRESS_PASS.getKey().equals(benefit.getBenefitsCategory())) {
                            perkView = createPerkView(perksContainer, R.drawable.ic_detail_perk_free_express,
                                    benefit.getTitle(), benefit.getText());
                        }

                        //Add any found perk views
                        if (perkView != null) {
                            perksContainer.addView(perkView);
                        }
                    }
                }

                //Perks from hotels exist as a list of Strings
                else if (poiDetails.getHotelPerks() != null) {
                    // Only presence of each key matters here, so the rows always appear in the
                    // order early admission, then express pass, whatever order the list holds.
                    List<String> perksList = poiDetails.getHotelPerks();

                    if (perksList.contains(Hotel.PerkType.PERK_EARLY_ADMISSION.getKey())) {
                        View perkView = addPerkItem(perksContainer, R.drawable.ic_detail_perk_early_admission,
                                R.string.detail_perks_early_park_admission_title, R.string.detail_perks_early_park_admission_description);
                        perksContainer.addView(perkView);
                    }

                    if (perksList.contains(Hotel.PerkType.PERK_FREE_EXPRESS_PASS.getKey())) {
                        View perkView = addPerkItem(perksContainer, R.drawable.ic_detail_perk_free_express,
                                R.string.detail_perks_skip_the_regular_lines_title, R.string.detail_perks_skip_the_regular_lines_description);
                        perksContainer.addView(perkView);
                    }
                }
            }

            // Non-hotel types and hotels without matching perks reach this point with zero
            // children, so the section is hidden.
            rootView.setVisibility(perksContainer.getChildCount() > 0
                    ? View.VISIBLE
                    : View.GONE);
        }
    }


// ***********************************************************************************************
// Static Methods - Public
// ***********************************************************************************************

    public static PoiPerksFragment newInstance(Long poiId) {
        Timber.d("newInstance: poiId = %s", poiId);

        PoiPerksFragment newFragment = new PoiPerksFragment();

        Bundle args = new Bundle();
        // The id travels in the arguments bundle so the system can restore it when it recreates
        // the fragment.
        args.putLong(KEY_ARG_POI_ID, poiId);
        newFragment.setArguments(args);

        return newFragment;
    }


// ***********************************************************************************************
// Fragment Overrides
// ***********************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.i("onCreate: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        Bundle args = getArguments();

        if (args != null) {
            poiId = args.getLong(KEY_ARG_POI_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Timber.d("onCreateView: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");

        View view = inflater.inflate(R.layout.fragment_detail_perks, container, false);
        rootView = view;

        perksContainer = rootView.findViewById(R.id.fragment_detail_perks_list_layout);
        // Hidden until populatePerks adds a row, so an empty section is not shown while data
        // loads.
        rootView.setVisibility(View.GONE);

        // Without a facade no observation starts and the section stays hidden. Binding to the view
        // lifecycle owner stops callbacks when the view is destroyed, and a new observation is
        // registered for each new view.
        if (coreDataLayerFacade != null) {
            coreDataLayerFacade.getPoiSummaryLiveData(poiId).observe(getViewLifecycleOwner(), (poiDetails) -> {
                populatePerks(poiDetails);
            });
        }

        return rootView;
    }
}
