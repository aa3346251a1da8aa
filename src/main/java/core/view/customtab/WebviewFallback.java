package core.view.customtab;

import android.content.Context;
import android.net.Uri;

/**
 * Fallback in case no Custom Tabs capable browser is installed the user.
 */
public class WebviewFallback implements CustomTabLauncher.OnFallbackListener
    {
    @Override public void onFallback(Context context, Uri url) {
        // The uri is passed to WebviewActivity as a string in its "extra.url" extra.
        context.startActivity(WebviewActivity.createIntent(context, url.toString()));
    }
}
