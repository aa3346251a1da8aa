package com.talbeza.orlandoresort.controller.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.account.UpdatePreferencesActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.detail.DiningPlanDetailActivity;
import com.talbeza.orlandoresort.controller.userinterface.onboarding.OnBoardingActivity;
import com.talbeza.orlandoresort.controller.userinterface.parking.ParkingReminderActivity;
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.ui.RRWalletActivity;
import com.solranex.uprlocalization.LocalizationStateHolder;
import com.solranex.uprlocalization.common.LocalizationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels: with no labels service reached (the local server answers it 404), the screens show
 * the words of the seeded label set and no label key. Onboarding's own texts come from the content
 * service's config, not from the labels, so there only the absence of label keys is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLabelsTest extends AppScreenTestBase {

    private static void shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void assertWordsAndNoKey(Activity activity, String screen, boolean words) {
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertFalse(screen + " shows no text", words && texts.isEmpty());
        for (String text : texts) {
            assertFalse(screen + " shows " + texts, text.startsWith("com.solranex."));
        }
    }

    @Test
    public void theScreensShowTheSeededWordsAndNoLabelKey() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // As the launcher does, wait for the labels: the seeded set, then the service's answer (404).
        for (int i = 0; i < 50 && LocalizationStateHolder.INSTANCE.getState() != LocalizationState.READY; i++) {
            idle();
        }
        BottomNavActivity nav = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(app)).setup().get();
        idle();
        BottomNavigationView navView = nav.findViewById(R.id.nav_view);
        for (BottomNavTab tab : BottomNavTab.values()) {
            navView.setSelectedItemId(tab.getTabResId());
            idle();
            String title = navView.getMenu().findItem(tab.getTabResId()).getTitle().toString();
            assertTrue(tab + " tab: " + title, title.length() > 0 && !title.startsWith("com.solranex."));
            assertWordsAndNoKey(nav, tab + " tab", true);
        }

        Intent[] screens = {
                OnBoardingActivity.createIntent(app, 0, 0),
                new Intent(app, ParkingReminderActivity.class),
                RRWalletActivity.Companion.createIntent(app),
                DiningPlanDetailActivity.createIntent(app),
                UpdatePreferencesActivity.createIntent(app)};
        for (Intent intent : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            assertWordsAndNoKey(activity, screen.getSimpleName(), screen != OnBoardingActivity.class);
        }
    }
}
