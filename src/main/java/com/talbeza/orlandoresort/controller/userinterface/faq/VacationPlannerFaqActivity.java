/*
 * Hosts the vacation planner FAQ screen. On first creation it inflates its layout, reads a deep
 * link string from the inherited content provider, and places a new FAQ fragment built from that
 * link into the container view. On later recreations it leaves the fragment to be restored by the
 * fragment manager.
 */
package com.talbeza.orlandoresort.controller.userinterface.faq;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;

import timber.log.Timber;

/**
 * Displays the vacation planner FAQ fragment
 */
public class VacationPlannerFaqActivity extends BaseNetworkActivity {

    //Lifecycle Events
    ///////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("onCreate: savedInstanceState " + ((null == savedInstanceState)?"==":"!=") + " null");
        setContentView(R.layout.activity_vacation_planner_faq);

        ViewGroup container = findViewById(R.id.activity_vacation_planner_faq_container);
        // The fragment is added only on a fresh start, because after recreation the saved fragment
        // is restored and adding it again would stack a duplicate; a layout without the container
        // skips the step.
        if ((null == savedInstanceState) && (null != container)) {
            String deepLink = uprContentProvider.getString("com.solranex.navigation.help.vacation_package");
            VacationPlannerFaqFragment vacationPlannerFaqFragment = VacationPlannerFaqFragment.newInstance(deepLink);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Tagging with the fragment's class name lets it be looked up again by that tag.
            fragmentTransaction.replace(container.getId(), vacationPlannerFaqFragment, vacationPlannerFaqFragment.getClass().getName());
            fragmentTransaction.commit();
        }
    }
}
