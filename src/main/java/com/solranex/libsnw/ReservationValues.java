package com.solranex.libsnw;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * Follows the land game's activity through its lifecycle: it holds the activity and its GL view
 * while the game is shown, and whether the game is in the foreground.
 */
public final class ReservationValues {

    private static final ReservationValues INSTANCE = new ReservationValues();

    private Activity activity;
    private GLSurfaceView glView;
    private boolean resumed;

    private ReservationValues() {
    }

    public static ReservationValues getInstance() {
        return INSTANCE;
    }

    public void attachGLView(GLSurfaceView view, Activity activity) {
        this.glView = view;
        this.activity = activity;
    }

    public void handleCreate(Activity activity) {
        this.activity = activity;
    }

    public void handleStart() {
    }

    public void handleResume() {
        resumed = true;
    }

    public void handleRestart() {
    }

    public void handleRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void handleNewIntent(Intent intent) {
        if (activity != null) {
            activity.setIntent(intent);
        }
    }

    public void handlePause() {
        resumed = false;
    }

    public void handleStop() {
    }

    public void handleConfigurationChanged(Configuration newConfig) {
    }

    public void handleSaveInstanceState(Bundle outState) {
    }

    /** The game is leaving: nothing is held any more. */
    public void handleDestroy() {
        resumed = false;
        glView = null;
        activity = null;
    }

    public void handleBackPressed() {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public Activity getActivity() {
        return activity;
    }

    public GLSurfaceView getGLView() {
        return glView;
    }

    public boolean isResumed() {
        return resumed;
    }
}
