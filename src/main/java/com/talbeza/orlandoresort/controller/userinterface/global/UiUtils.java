package com.talbeza.orlandoresort.controller.userinterface.global;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.talbeza.hollywoodresort.R;

import timber.log.Timber;

/**
 * Static helpers for the keyboard and toasts. Every method needs a non-null Context or View except
 * the two that check for a null context.
 */
public class UiUtils {


    /**
     * close keyboard
     *
     * @param view    used to get a reference to the current activity needed to close the keyboard
     *
     */
    public static void closeKeyboard(View view) {
        // Any failure, such as a missing input method service or a null view, is logged and
        // swallowed. Callers never see an exception.
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            Timber.w(e, "closeKeyboard: unable to close the keyboard");
        }
    }


    public static void showItineraryAddedToast(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a root because the toast owns the view. Attaching it here would throw.
        View toastLayout = inflater.inflate(R.layout.toast_itinerary_added_item, null, false);

        // Set text
        TextView toastHeader = toastLayout.findViewById(R.id.toast_itinerary_added_count);
        // The single-item header is a fixed string, unlike the count shown by
        // showItineraryAddAllToast.
        toastHeader.setText(R.string.itinerary_add_item_header);

        TextView toastDescription = toastLayout.findViewById(R.id.toast_itinerary_added_item_description);
        toastDescription.setText(R.string.itinerary_add_item_info);

        Toast toast = new Toast(context);

        toast.setView(toastLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showItineraryAddAllToast(Context context, int count) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View toastLayout = inflater.inflate(R.layout.toast_itinerary_added_item, null, false);

        // Set text
        TextView toastHeader = toastLayout.findViewById(R.id.toast_itinerary_added_count);
        // The header shows the raw count, for example 3 becomes "3".
        toastHeader.setText(String.valueOf(count));

        final Resources resources = context.getResources();
        // The plural form is chosen from count, for example the "one" form for 1 in English. The
        // resulting string is set without formatting arguments.
        String descriptionFormat = resources.getQuantityString(R.plurals.itinerary_add_all_info_message_count_format_plural, count);
        TextView toastDescription = toastLayout.findViewById(R.id.toast_itinerary_added_item_description);
        toastDescription.setText(descriptionFormat);

        Toast toast = new Toast(context);

        toast.setView(toastLayout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * NOTE: You might want to use {@link #showToastIfNonEmpty(String, int, Context)}, since it will also check for
     * empty/null strings.
     *
     * @param text the text to display in the toast
     * @param duration How long to display the text. Either {@link android.widget.Toast#LENGTH_SHORT} or {@link
     * android.widget.Toast#LENGTH_LONG}
     * @param context The context to use. Usually your {@link android.app.Application} or {@link android.app.Activity} object like `getActivity()` or `getContext()`
     */
    @Deprecated
    public static void showToastOnMainThread(final String text, final int duration, final Context context) {
        // A null context is ignored silently. The text is not checked, so null or empty text still
        // shows a toast.
        if (context != null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());

            // Posting lets background threads call this. Even from the main thread, the toast
            // appears only on a later loop pass.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, duration).show();
                }
            });
        }
    }

    /**
     * Shows a toast on the calling thread, but will check for a null or empty string first.
     *
     * @param text The text to display in the toast. If this is empty or null, then no toast will be shown.
     * @param duration How long to display the text. Either {@link
     * android.widget.Toast#LENGTH_SHORT} or {@link android.widget.Toast#LENGTH_LONG}
     * @param context The context to use. Usually your {@link android.app.Application} or {@link android.app.Activity} object like `getActivity()` or `getContext()`
     */
    @Deprecated
    public static void showToastIfNonEmpty(String text, int duration, Context context) {
        // Nothing is posted, so the toast is created on the caller's thread.
        if (context != null && text != null && !text.isEmpty()) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
