package com.talbeza.orlandoresort.controller.userinterface.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.application.AppStartTest;
import com.talbeza.orlandoresort.databinding.LoadingBinding;
import com.talbeza.orlandoresort.databinding.OnboardingBinding3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Onboarding as the launcher opens it on a first start (flow 0, default launch), on the
 * Application and local servers set up as in {@link AppStartTest}: signed out, the first screen shows; going
 * back offers the reminder instead of closing.
 */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest extends AppScreenTestBase {

    @Test
    public void aSignedOutFirstStartShowsTheFirstScreenAndBackOffersTheReminder() throws Exception {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0)).setup().get();
        idle();

        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.view_on_boarding_fragment);
        assertTrue(String.valueOf(screen), screen instanceof OnBoardingFragment);
        assertEquals(1, screen.getArguments().getInt("KEY_ARG_ON_BOARDING_TYPE"));
        assertTrue(screen.getView().isShown());

        activity.onBackPressed();
        idle();

        boolean dialogShown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            dialogShown |= fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog().isShowing();
        }
        assertTrue(dialogShown);
        assertFalse(activity.isFinishing());
    }

    /** The first screen, which has several slides and no placeholder, shows its page dots. */
    @Test
    public void theFirstScreenShowsItsPageDots() throws Exception {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0)).setup().get();
        idle();

        OnboardingBinding3 screen = DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentById(R.id.view_on_boarding_fragment).requireView());
        assertTrue("the page dots", screen.container.isShown());
    }

    /** The onboarding's loading screen, which asks for no glow, shows the logo once it starts. */
    @Test
    public void theLoadingScreenShowsTheLogoWithoutItsGlow() throws Exception {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), 0, 0)).setup().get();
        idle();
        activity.showOnBoardingFragment(2);
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        LoadingBinding loading = DataBindingUtil.getBinding(activity.getSupportFragmentManager()
                .findFragmentById(R.id.layout_loading_screen).requireView());
        assertTrue("the logo", loading.logoImage.isShown());
        assertFalse("the glow", loading.logoGlow.isShown());
    }
}
