package com.talbeza.orlandoresort.controller.userinterface.gamification;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.solranex.uprnetworking.common.NetworkService;
import com.squareup.picasso.PicassoProvider;
import com.talbeza.orlandoresort.network.AppBackend;

import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * The game server of the gamification tests (the data layer's test backend) and the network
 * service's work, which the system would run: it drains the request queue, then the main looper
 * delivers the responses to the screens that asked for them.
 */
public final class GameBackend {

    public static final String THEME = "{\"alertBackgroundHexColor\":\"#102030\",\"alertTextHexColor\":\"#FFFFFF\","
            + "\"answerTextHexColor\":\"#111111\",\"backgroundHexColor\":\"#222222\",\"backgroundImageUrl\":\"\","
            + "\"correctAnswerHexColor\":\"#00AA00\",\"dividerHexColor\":\"#333333\",\"highlightHexColor\":\"#FFCC00\","
            + "\"incorrectAnswerHexColor\":\"#CC0000\",\"leaderboardPrimaryHexColor\":\"#0044CC\",\"primaryHexColor\":\"#445566\","
            + "\"questionActionTextHexColor\":\"#AAAAAA\",\"questionSecondaryTextHexColor\":\"#BBBBBB\",\"questionTextHexColor\":\"#CCCCCC\","
            + "\"secondaryHexColor\":\"#DDDDDD\",\"primaryTextHexColor\":\"#EEEEEE\",\"titleBarHexColor\":\"#010203\","
            + "\"titleBarText\":\"Play\",\"triviaHomeScoreBackgroundHexColor\":\"#040506\"}";

    /** The location configuration of a ride: its theme, title id and homepage component. */
    public static String location(String rideId) {
        return "{\"statusCode\":200,\"result\":{\"playFabTitleId\":\"title-9\",\"homepageComponentId\":\"home-" + rideId + "\","
                + "\"homepageComponentType\":\"ixpMenu\",\"lossOfConnection\":\"No connection\","
                + "\"triviaContentIdsIncludedInLeaderboard\":[],\"beaconTriggers\":[],\"theme\":" + THEME + "}}";
    }

    public final AppBackend server;

    GameBackend() throws Exception {
        server = AppBackend.install();
        // On a device the system starts the manifest's Picasso provider, which hands Picasso the
        // app's context; Robolectric leaves providers to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the queued requests the way the network service does, then delivers until done. */
    public void serve(BooleanSupplier done) throws Exception {
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        Method work = NetworkService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent());
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
