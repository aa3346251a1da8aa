package com.talbeza.orlandoresort.network.parkservices;

import android.content.Context;
import android.net.Uri;

import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.config.ValueProvider;
import com.solranex.coredatalayer.CoreDataLayer;

/**
 * Contains the methods to access the urls to park services that the mobile application accesses.
 */
public class ParkServiceUrls {

    /**
     * @param subMenuPath Sub menu path with template which starts without a slash, i.e.
     *                {@code "mobl-tpl-page"} and not {@code "/mobl-tpl-page"}
     * @param coreDataLayer The {@link CoreDataLayer} for this app
     * @return Park menu URL that is appropriate to the city location associated with the current application instance.
     */
    public static Uri buildParkUrl(String subMenuPath, CoreDataLayer coreDataLayer, Context context) {
        return buildCityUrl(subMenuPath, coreDataLayer.getState(context).getServicesBaseUrl());
    }

    public static Uri buildCityUrl(String subMenuPath, String baseUrl) {
        return Uri.parse(baseUrl).buildUpon()
                .appendEncodedPath(subMenuPath)
                .appendQueryParameter("city", getCityParam())
                .build();
    }

    public static Uri getCookiePolicyUri() {
        return Uri.parse("https://www.parkprivacy.example/privacy/cookies#accordionheader2")
                .buildUpon().build();
    }

    public static Uri getCcpaUri() {
        return Uri.parse("https://www.parkprivacy.example/privacy/california-consumer-privacy-act")
                .buildUpon()
                .appendQueryParameter("intake", "Example_Resort_West")
                .build();
    }

    /**
     * The value comes from a per-park provider, which here returns "hollywood".
     */
    public static String getCityParam() {
        return AppConfig.getForCurrentPark(new ValueProvider<String>() {
            @Override
            public String getValue() {
                return "hollywood";
            }
        });
    }

    public static Uri getPrivacyFaqUri() {
        return Uri.parse("https://www.parkprivacy.example/privacy/privacy-faqs")
                .buildUpon()
                .build();
    }

    public static String getPrivacyFaqPath() {
        if(AppConfig.isHollywood()){
            return "MobileApp/PrivacyUSHFAQ";
        }else{
            return "MobileApp/PrivacyFAQ/";
        }
    }

    public static Uri getPrivacyUri() {
        return Uri.parse("https://www.parkprivacy.example/privacy")
                .buildUpon()
                .appendQueryParameter("intake","Example_Resort_West")
                .build();
    }

}
