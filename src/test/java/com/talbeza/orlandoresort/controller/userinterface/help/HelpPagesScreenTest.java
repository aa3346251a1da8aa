package com.talbeza.orlandoresort.controller.userinterface.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreActivity;
import com.talbeza.orlandoresort.controller.userinterface.faq.VacationPlannerFaqActivity;
import com.talbeza.orlandoresort.controller.userinterface.help.dynamicui.HelpFragment;
import com.talbeza.orlandoresort.controller.userinterface.legal.PrivacyLegalFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The help pages: help (as its app link opens it on the home tab), guest services, the FAQ
 * and privacy and legal show their pages' rows, and a row opens what its link names.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesScreenTest extends AppScreenTestBase {

    private static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the screen out, checks it shows the page's rows and taps the row given. */
    private static void tapRow(Activity activity, View page, int rows, int row) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        RecyclerView list = list(page);
        assertEquals(rows, list.getAdapter().getItemCount());
        clickable(list.getChildAt(row)).performClick();
        idle();
    }

    private static Intent started(Activity activity) throws Exception {
        // the next screen of this app (the home's location permission request is the system's)
        Intent next = null;
        for (int i = 0; i < 50 && (next == null || next.getComponent() == null); i++) {
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    private static Fragment home(BottomNavActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag(BottomNavTab.HOME.getTag())
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void helpGuestServicesFaqAndLegalShowTheirPagesAndTheirRowsOpenTheirLinks() throws Exception {
        BottomNavActivity activity = Robolectric.buildActivity(BottomNavActivity.class, BottomNavActivity.createDeeplinkIntent(
                RuntimeEnvironment.getApplication(), BottomNavTab.HOME, Uri.parse("https://www.resort.example/applinks/help"))).setup().get();
        idle();
        Fragment help = home(activity);
        assertTrue(String.valueOf(help), help instanceof HelpFragment);

        // contact us: guest services, whose locations row opens the map's list of them
        tapRow(activity, help.getView(), 4, 0);
        Intent guestServices = started(activity);
        assertEquals(GuestServicesActivity.class.getName(), guestServices.getComponent().getClassName());
        Activity contact = Robolectric.buildActivity(GuestServicesActivity.class, guestServices).setup().get();
        idle();
        tapRow(contact, contact.findViewById(android.R.id.content), 4, 2);
        assertEquals(ExploreActivity.class.getName(), started(contact).getComponent().getClassName());

        // the FAQ, whose contact row opens guest services
        Activity faq = Robolectric.buildActivity(VacationPlannerFaqActivity.class).setup().get();
        idle();
        tapRow(faq, faq.findViewById(android.R.id.content), 6, 4);
        assertEquals(GuestServicesActivity.class.getName(), started(faq).getComponent().getClassName());

        // privacy and legal, whose California notice row opens that notice
        tapRow(activity, help.getView(), 4, 3);
        Fragment legal = home(activity);
        assertTrue(String.valueOf(legal), legal instanceof PrivacyLegalFragment);
        tapRow(activity, legal.getView(), 5, 1);
        assertTrue(started(activity).toUri(0).contains("california-consumer-privacy-act"));
    }
}
