package com.talbeza.orlandoresort.controller.userinterface.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.data.MobilePageFragment;
import com.solranex.coredatalayer.model.mobilepage.MobilePageEntity;

/**
 * The food allergies help page: the park data's mobile page FOOD_ALLERGY, its name over its description.
 */
public class FoodAllergyFragment extends MobilePageFragment {

    private TextView title;
    private TextView description;

    public static FoodAllergyFragment newInstance() {
        return new FoodAllergyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_mobile_page, container, false);
        title = view.findViewById(R.id.fragment_help_mobile_page_title);
        description = view.findViewById(R.id.fragment_help_mobile_page_description);
        loadMobilePage("FOOD_ALLERGY");
        return view;
    }

    @Override
    public void onMobilePageLoaded(MobilePageEntity mobilePage) {
        title.setText(mobilePage.getMobileDisplayName());
        description.setText(mobilePage.getShortDescription());
    }
}
