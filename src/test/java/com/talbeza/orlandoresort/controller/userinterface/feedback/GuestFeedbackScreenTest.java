package com.talbeza.orlandoresort.controller.userinterface.feedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;

import com.talbeza.orlandoresort.controller.application.AppScreenTestBase;
import com.talbeza.orlandoresort.databinding.FeedbackBinding;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.ArrayList;

/**
 * Guest feedback: the form will not send while a required field (the name here) is empty;
 * filled in, it sends the guest's feedback to the park services and empties itself, thanking the
 * guest clear of the form's texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class GuestFeedbackScreenTest extends AppScreenTestBase {

    @Test
    public void anEmptyNameIsRefusedAndAFilledInFormIsSent() throws Exception {
        ANSWERS.put("POST /api", new MockResponse().setBody("{\"Token\":\"park-1\"}"));
        ANSWERS.put("POST /api/Forms/GuestFeedback", new MockResponse().setResponseCode(200).setBody("{}"));
        GuestFeedbackActivity activity = Robolectric.buildActivity(GuestFeedbackActivity.class).setup().get();
        idle();
        FeedbackBinding form = DataBindingUtil.findBinding(activity.findViewById(
                com.talbeza.hollywoodresort.R.id.guest_feedback_form_scrollView));
        Button send = form.submitButton;

        // the form binding names its boxes by position: phoneInput is the email box
        form.phoneInput.setText("guest@example.com");
        form.messageInput.setText("The water ride was great.");
        idle();
        assertFalse(send.isEnabled());

        form.nameInput.setText("Pat Guest");
        idle();
        assertTrue(send.isEnabled());
        send.performClick();
        RecordedRequest sent = null;
        for (int i = 0; i < 100 && sent == null; i++) {
            idle();
            for (RecordedRequest request : REQUESTS) {
                if (request.getPath().startsWith("/api/Forms/GuestFeedback")) {
                    sent = request;
                }
            }
        }
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("\"Name\":\"Pat Guest\"") && body.contains("\"Email\":\"guest@example.com\"")
                && body.contains("\"Message\":\"The water ride was great.\""));
        for (int i = 0; i < 20 && form.nameInput.getText().length() > 0; i++) {
            idle();
        }
        assertTrue(form.nameInput.getText().toString().isEmpty());
        assertFalse(send.isEnabled());
        // the thank-you stands clear of the form's first label and its choice
        View thanks = null;
        for (int i = 0; i < 20 && (thanks == null || thanks.getHeight() == 0); i++) {
            idle();
            thanks = withText(activity, "Thank you. Your feedback has been sent.");
        }
        assertTrue(thanks.isShown());
        assertFalse(Rect.intersects(onScreen(thanks), onScreen(withText(activity, "What is your feedback about?"))));
        assertFalse(Rect.intersects(onScreen(thanks), onScreen(form.categorySpinner)));
    }

    private static View withText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Rect onScreen(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }
}
