package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.talbeza.orlandoresort.controller.userinterface.gamification.GameJobs;
import com.talbeza.orlandoresort.controller.userinterface.hours.ParkHoursScreenTest;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * A personality quiz's result through its screen: shared once its picture has loaded, the share
 * hands the picked app the picture as a content uri.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalityQuizResultScreenTest {

    private final MockWebServer pictures = new MockWebServer();

    @After
    public void stopPictures() throws Exception {
        pictures.shutdown();
    }

    @Test
    public void aResultSharedWithItsPictureHandsOnAContentUri() throws Exception {
        // A fresh process: the screens' component (and its repository) and the image loader, whose
        // threads earlier tests' pictures may still hold, are made for this app.
        Field component = AppComponentHolder.class.getDeclaredField("instance");
        component.setAccessible(true);
        component.set(null, null);
        Field loader = Picasso.class.getDeclaredField("singleton");
        loader.setAccessible(true);
        loader.set(null, null);
        GameJobs jobs = new GameJobs();
        jobs.locate("ride-1");
        jobs.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        pictures.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        pictures.start();
        PersonalityResult result = new Gson().fromJson("{\"contentId\":\"pr-director\",\"title\":\"Director\","
                + "\"description\":\"You see the whole picture.\",\"heroImage\":\"" + pictures.url("/director.png") + "\"}",
                PersonalityResult.class);

        ActivityController<PersonalityQuizResultActivity> screen = Robolectric.buildActivity(PersonalityQuizResultActivity.class,
                PersonalityQuizResultActivity.getStartIntent(RuntimeEnvironment.getApplication(), result)).setup();
        View root = screen.get().getWindow().getDecorView();
        jobs.layout(root);
        View share = ParkHoursScreenTest.find(root, "Share");
        while (!share.hasOnClickListeners()) {
            share = (View) share.getParent();
        }
        share.performClick();
        Intent chooser = null;
        for (int i = 0; i < 500 && (chooser = shadowOf(screen.get()).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(chooser);
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
        assertEquals("content", picture.getScheme());
    }
}
