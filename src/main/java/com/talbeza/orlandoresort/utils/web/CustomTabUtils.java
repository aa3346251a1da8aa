/*
 * Helpers for showing web content: one builds an HTML string with a centered header block above
 * free content, and the others open or prepare a URL in a custom tab styled with the theme's
 * primary color and a slide-up start animation. openCustomTab hands a parsed URI to
 * CustomTabLauncher with a WebviewFallback. createCustomTabIntent instead returns an Intent pinned
 * to the package chosen by CustomTabPackages, or a WebviewActivity intent when none is chosen.
 * Both tab paths call getPrimaryColor for the toolbar. No state is held and every method is
 * static.
 */
package com.talbeza.orlandoresort.utils.web;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import core.view.customtab.CustomTabLauncher;
import core.view.customtab.WebviewActivity;
import core.view.customtab.WebviewFallback;
import core.view.customtab.shared.CustomTabPackages;

import org.cocos2dx.lib.R;

import timber.log.Timber;

public final class CustomTabUtils {

    /**
     * Build a html page (as a string) with a title, subtitle, detail, and content.
     */
    public static String buildHtmlPage(String title, String subTitle, String detail, String content) {

        // The font family name is used in both the @font-face rule and the body rule, so the two
        // always match.
        final String MEDIUM_FONT = "universalDefaultMedium";
        final int TITLE_SIZE = 17;
        // Sizes are written with an sp unit, so TITLE_SIZE 17 becomes "font-size: 17sp".
        final int SP_SIZE = 16;

        StringBuilder htmlBuilder = new StringBuilder();
        htmlBuilder.append("<html><head><style type=\"text/css\">");

        htmlBuilder.append("@font-face {\n");
        htmlBuilder.append("font-family: ");
        htmlBuilder.append(MEDIUM_FONT);
        htmlBuilder.append(";\n");
        htmlBuilder.append("src: url(\"file:///android_asset/");
        // The asset path is written as this literal token, and this method does not replace it.
        htmlBuilder.append("#FONT_FILE_NAME#");
        htmlBuilder.append("\")\n");
        htmlBuilder.append("}");

        htmlBuilder.append("\nbody { font-family: ");
        htmlBuilder.append(MEDIUM_FONT);
        htmlBuilder.append("; }");

        htmlBuilder.append("</style></head>");
        htmlBuilder.append("<body><center>");

        // Each header part is added only when non-empty, and TextUtils.isEmpty treats null and ""
        // alike, so a null title adds nothing. Text is appended as-is, so any tags in it take
        // effect as markup.
        if (!TextUtils.isEmpty(title)) {
            htmlBuilder.append("<span style=\"font-weight: bold; font-size: ");
            htmlBuilder.append(TITLE_SIZE);
            htmlBuilder.append("sp\">");
            htmlBuilder.append(title);
            htmlBuilder.append("</span><br />");
        }

        if (!TextUtils.isEmpty(subTitle)) {
            htmlBuilder.append("<span style=\"font-size: ");
            htmlBuilder.append(SP_SIZE);
            htmlBuilder.append("sp\">");
            htmlBuilder.append(subTitle);
            htmlBuilder.append("</span><br />");
        }

        if (!TextUtils.isEmpty(detail)) {
            htmlBuilder.append("<span style=\"font-size: ");
            htmlBuilder.append(SP_SIZE);
            htmlBuilder.append("sp\">");
            // Unlike the title and subtitle, the detail gets no trailing line break, because the
            // centered block closes right after it.
            htmlBuilder.append(detail);
            htmlBuilder.append("</span>");
        }
        htmlBuilder.append("</center>");

        // Two line breaks separate the header from the content. The content is appended even when
        // all three header parts are empty, and a null content appends the text "null", as
        // StringBuilder does.
        htmlBuilder.append("<br /><br />");
        htmlBuilder.append(content);
        htmlBuilder.append("</body></html>");
        return htmlBuilder.toString();
    }

    /**
     * @see {@link core.view.customtab.CustomTabLauncher}
     */
    public static void openCustomTab(Context context, String url) {
        // A null or empty url returns without launching anything or logging.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // Launch as a custom tab, with a WebView as fallback
                CustomTabLauncher.launch(context,
                        new CustomTabsIntent.Builder()
                                .setToolbarColor(getPrimaryColor(context))
                                .setStartAnimations(
                                        context,
                                        com.talbeza.hollywoodresort.R.anim.slide_in_up,
                                        com.talbeza.hollywoodresort.R.anim.slide_out_down
                                )
                                .build(),
                        uri, new WebviewFallback());
            } else { Timber.d("Unable to parse URL"); }
        }
    }

    /**
     * Create a custom chrome tab intent.
     */
    public static Intent createCustomTabIntent(Context context, String link) {

        Uri uri = Uri.parse(link);

        // Our fallback is the standard WebView activity
        String packageName = CustomTabPackages.getPackageNameToUse(context);
        // When CustomTabPackages reports no usable package, the link opens in WebviewActivity
        // instead, with the parsed uri turned back into a string.
        if (packageName == null) {
            return WebviewActivity.createIntent(context, uri.toString());
        }

        CustomTabsIntent tabIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(getPrimaryColor(context))
                .setStartAnimations(
                        context,
                        com.talbeza.hollywoodresort.R.anim.slide_in_up,
                        com.talbeza.hollywoodresort.R.anim.slide_out_down
                )
                .build();
        // Data and package are set on the builder's underlying intent, so the returned Intent
        // targets that one browser package rather than any handler the system would pick.
        tabIntent.intent.setData(uri);

        tabIntent.intent.setPackage(packageName);

        return tabIntent.intent;
    }

    /**
     * Get the primary theme color.
     */
    public static int getPrimaryColor(Context context) {
        // Resolves colorPrimary against this context's theme. Read with the primary color resource
        // as default, used when the attribute is unset.
        TypedArray themePrimaryColor = context.obtainStyledAttributes(new int[]{R.attr.colorPrimary});

        // The try/finally below recycles the TypedArray after the read, even though the value is
        // returned from inside the try, so the array is never used after recycling.
        int fallbackColor = ContextCompat.getColor(context, com.talbeza.hollywoodresort.R.color.primary);

        // Read the primary color from the theme
        try { return themePrimaryColor.getColor(0, fallbackColor); }
        finally { themePrimaryColor.recycle(); }
    }
}
