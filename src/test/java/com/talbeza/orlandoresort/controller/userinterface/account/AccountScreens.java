package com.talbeza.orlandoresort.controller.userinterface.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.solranex.uprlocalization.LocalizedStrings;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavActivity;
import com.talbeza.orlandoresort.controller.userinterface.bottomnav.BottomNavTab;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.Tridion2011;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * What the account tests read off the screens: the account tab as the bottom navigation shows it,
 * the texts a screen shows and the view that shows a text.
 */
final class AccountScreens {

    private AccountScreens() {
    }

    /** The bottom navigation, started as the launcher starts it, on its account tab. */
    static ActivityController<BottomNavActivity> accountTab() {
        ActivityController<BottomNavActivity> controller = Robolectric.buildActivity(BottomNavActivity.class,
                BottomNavActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        BottomNavigationView navView = controller.get().findViewById(R.id.nav_view);
        navView.setSelectedItemId(BottomNavTab.DASHBOARD.getTabResId());
        return controller;
    }

    static View dashboard(BottomNavActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentByTag(BottomNavTab.DASHBOARD.getTag());
        return host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
    }

    /** The texts of the latest alert the screen shows (an AlertDialogFragment), empty when none shows. */
    static List<String> alert(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlertDialogFragment && fragment.getView() != null) {
                texts = texts(fragment.getView());
            }
        }
        return texts;
    }

    /** The content service's texts (TridionConfig's), as the app keeps them once loaded. */
    static void content(String json) {
        TridionContentProvider.getInstance().setTridion2011(new Gson().fromJson(json, Tridion2011.class));
    }

    static void forgetContent() throws ReflectiveOperationException {
        Field instance = TridionContentProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A label as the app shows it. */
    static String label(String key) {
        try {
            Field field = UniversalOrlandoApplication.class.getDeclaredField("localizedStrings");
            field.setAccessible(true);
            return ((LocalizedStrings) field.get(RuntimeEnvironment.getApplication())).getString(key);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts shown under view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The clickable view (or the clickable row holding the view) that shows text; null if none. */
    static View clickable(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view.isClickable() && texts(view).contains(text)) {
            View inner = null;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount() && inner == null; i++) {
                    inner = clickable(((ViewGroup) view).getChildAt(i), text);
                }
            }
            return inner != null ? inner : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
