package core.view.customtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.solranex.globaldesign.DesignTestApplication;
import com.talbeza.orlandoresort.utils.web.CustomTabUtils;
import com.talbeza.hollywoodresort.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = DesignTestApplication.class)
public class WebviewActivityTest {

    private WebviewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    private int fontOf(WebviewActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.fontFamily, value, true);
        return value.resourceId;
    }

    @Test
    public void opensThePageItIsGivenInADesignScreen() {
        DesignTestApplication.languageTag = "en-US";
        String url = "http://127.0.0.1/park-map.html";
        WebviewActivity activity = open(WebviewActivity.createIntent(RuntimeEnvironment.getApplication(), url));

        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(R.font.avenir_next_medium, fontOf(activity));
    }

    @Test
    public void loadsNothingWithoutAUrl() {
        DesignTestApplication.languageTag = "en-US";
        WebviewActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class));

        WebView webView = activity.findViewById(R.id.webview);
        assertNull(shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void choosesTheThemeByTheExactLanguageTag() {
        DesignTestApplication.languageTag = "ja-JP";
        String url = "http://127.0.0.1/hours.html";
        assertEquals(R.font.tazugane_info_regular, fontOf(open(WebviewActivity.createIntent(RuntimeEnvironment.getApplication(), url))));

        // "ja" alone is no supported tag, so the default style applies.
        DesignTestApplication.languageTag = "ja";
        assertEquals(R.font.avenir_next_medium, fontOf(open(WebviewActivity.createIntent(RuntimeEnvironment.getApplication(), url))));
    }

    @Test
    public void opensLinksInAnotherBrowserWithCustomTabsWhenTheDefaultHasNone() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        String[] browsers = {"com.example.plainbrowser", "com.example.tabsbrowser"};
        for (int i = 0; i < browsers.length; i++) {
            ComponentName browser = new ComponentName(browsers[i], browsers[i] + ".Browser");
            IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
            web.addDataScheme("http");
            web.setPriority(browsers.length - i); // the plain browser is the default one
            pm.addActivityIfNotPresent(browser);
            pm.addIntentFilterForActivity(browser, web);
        }
        ComponentName tabs = new ComponentName(browsers[1], browsers[1] + ".Tabs");
        pm.addServiceIfNotPresent(tabs);
        pm.addIntentFilterForService(tabs, new IntentFilter("android.support.customtabs.action.CustomTabsService"));

        Intent intent = CustomTabUtils.createCustomTabIntent(app, "http://127.0.0.1/hours.html");
        assertEquals(browsers[1], intent.getPackage());
    }
}
