/*
 * Shows a personality quiz result and lets the user follow its links or share it. initBinding
 * injects the navigator, reads the result from the intent and builds the bound view model. onStart
 * subscribes to that model's deep link and card streams, and onStop clears them. A deep link goes
 * to the navigator, while a card starts a Picasso image load. That load's callbacks save the image
 * to a file and open the system share chooser, falling back to a text-only share when loading
 * fails.
 */
package com.talbeza.orlandoresort.controller.userinterface.gamification.personality;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.gamification.base.GamificationBaseActivity;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.databinding.PersonalityBinding4;
import com.talbeza.orlandoresort.helper.GamificationNavigator;
import com.talbeza.orlandoresort.model.gamification.DeepLinkRequest;
import com.talbeza.orlandoresort.model.gamification.PersonalityCardModel;
import com.talbeza.orlandoresort.network.gamification.domain.personality.PersonalityResult;
import com.talbeza.orlandoresort.utils.GamificationErrorHandler;
import com.talbeza.orlandoresort.utils.gamification.GamificationHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the result of a personality quiz and lets the user share it.
 */
public final class PersonalityQuizResultActivity extends GamificationBaseActivity {
    /**
     * Package-private for injection; assigned in initBinding and first used when a deep link
     * arrives.
     */
    GamificationNavigator navigationHelper;

    private PersonalityQuizViewModel2 viewModel;

    /**
     * Picasso keeps only a weak reference to a Target, so this field holds the current one
     * strongly until its callback runs.
     */
    private Target shareTarget;

    /**
     * Created with the activity and cleared in onStop; clear keeps the container usable for the
     * next onStart.
     */
    private io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();

    private void loadShareImage(PersonalityCardModel personalityCardModel) {
        // Each card replaces the stored target with a new one for this load.
        Picasso.get().load(personalityCardModel.getImageUrl()).into(shareTarget = new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // On failure the share still happens, with text only.
                shareResult(null, personalityCardModel);
                timber.log.Timber.i("onBitmapFailed");
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                timber.log.Timber.i("onPrepareLoad");
            }

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // saveBitmap may return null, which again leads to a text-only share.
                shareResult(saveBitmap(bitmap, PersonalityQuizResultActivity.this, personalityCardModel.getTitle()),
                        personalityCardModel);
            }
        });
    }

    /**
     * Creates the intent that opens this screen for the given result.
     *
     * @param context           the current Activity
     * @param personalityResult the result to display
     */
    public static Intent getStartIntent(Context context, PersonalityResult personalityResult) {
        Intent personalityIntent = new Intent(context, PersonalityQuizResultActivity.class);
        Bundle personalityBundle = new Bundle();
        // The result may be null, as when the quiz found no matching result; initBinding reads it
        // back under this key.
        personalityBundle.putParcelable("com.talbeza.PERSONALITY_RESULT", personalityResult);
        personalityIntent.putExtras(personalityBundle);
        return personalityIntent;
    }

    private void initBinding() {
        // Injection runs first so navigationHelper is set before subscribe in onStart can deliver
        // a deep link.
        AppComponentHolder.getInstance(getApplicationContext())
                .getGamificationComponent()
                .injectPersonalityQuizResultActivity(this);

        PersonalityBinding4 binding = (PersonalityBinding4) androidx.databinding.DataBindingUtil.setContentView(this,
                R.layout.activity_personality_quiz_result);
        // Same key as getStartIntent; a null result still builds the view model but skips screen
        // logging.
        PersonalityResult personality = (PersonalityResult) getIntent().getExtras()
                .getParcelable("com.talbeza.PERSONALITY_RESULT");

        viewModel = new PersonalityQuizViewModel2(personality, repository.getLocationHelper());
        binding.setPersonalityModel(viewModel);

        logScreen(personality != null ? personality.getContentId() : null);
    }

    /**
     * Subscribed on each start and paired with subscriptions.clear() in onStop, so deep links and
     * shares are handled only while the screen is started.
     */
    private void subscribe() {
        subscriptions.add(
                viewModel.getResultSubject()
                        .subscribe(
                                deepLinkRequest -> openDeepLink(deepLinkRequest),
                                throwable -> GamificationErrorHandler.logError(throwable)));

        subscriptions.add(
                viewModel.getCardSubject()
                        .subscribe(
                                card -> loadShareImage(card),
                                throwable -> GamificationErrorHandler.logError(throwable)));
    }

    private void shareResult(Uri uri, PersonalityCardModel card) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the title and the description separated by one blank line.
        shareIntent.putExtra(Intent.EXTRA_TEXT, card.getTitle() + "\n\n" + card.getDescription());
        shareIntent.setType("text/plain");

        // Without an image uri only the text is sent; with one, the stream is attached and the
        // receiving app gets temporary read access to it.
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        startActivity(Intent.createChooser(shareIntent, "Share results..."));
    }

    /**
     * Opens the screen that the given deep link points to.
     */
    private void openDeepLink(DeepLinkRequest deepLinkRequest) {
        navigationHelper.openComponent(PersonalityQuizResultActivity.this,
                deepLinkRequest.getContentId(), deepLinkRequest.getLinkType(), null);
    }

    private void logScreen(String quizId) {
        // Empty or null ids, including those from a null result, are not tracked.
        if (!TextUtils.isEmpty(quizId)) {
            GamificationHelper.trackParksPage(universalPlayTitle, quizId, analyticsTracker);
        }
    }

    /**
     * Writes "<fileName>.png" to the app's external pictures directory, so sharing the same title
     * again overwrites the file, and returns the file provider's content uri for it. A null name or
     * an IOException returns null. PNG is lossless, so the 90 quality hint has no effect.
     */
    public Uri saveBitmap(Bitmap bitmap, Context context, String fileName) {
        if (fileName != null) {
            try {
                File file = new File(context.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES), fileName + ".png");
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
                // The authority must match a FileProvider declared as the package name plus
                // .provider, or getUriForFile throws IllegalArgumentException.
                return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } catch (IOException e) {
                timber.log.Timber.e(e, "getBitmapUri: ");
            }
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.personality_quiz));
        initBinding();
        setupToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate, so viewModel exists before its subjects are subscribed.
        subscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposes both stream subscriptions; subscribe re-adds them on the next start.
        subscriptions.clear();
    }
}
