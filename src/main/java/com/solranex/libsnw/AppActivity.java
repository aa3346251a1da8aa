/*
 * Hosts a Cocos2d-x GL surface and forwards each lifecycle, intent, result and configuration
 * callback to the ReservationValues singleton. Start, restore, configuration change and save are
 * forwarded before calling super; the other callbacks are forwarded after it. A back press becomes
 * an Escape key-down on the GL view, then a singleton notice, then a native exit.
 */
package com.solranex.libsnw;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Implemented in native code; called only from onBackPressed here.
     */
    private native void exitApplication();

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5-6-5 RGB with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // The singleton receives the view and this activity before the view is returned to the
        // framework.
        ReservationValues.getInstance().attachGLView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReservationValues.getInstance().handleCreate(this);
    }

    @Override
    protected void onStart() {
        ReservationValues.getInstance().handleStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReservationValues.getInstance().handleResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ReservationValues.getInstance().handleRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ReservationValues.getInstance().handleRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ReservationValues.getInstance().handleNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReservationValues.getInstance().handlePause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ReservationValues.getInstance().handleStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ReservationValues.getInstance().handleConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The singleton writes into outState before super saves the framework's own state into the
        // same bundle.
        ReservationValues.getInstance().handleSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReservationValues.getInstance().handleDestroy();
    }

    @Override
    public void onBackPressed() {
        // forward the back press to the GL view as an Escape key-down event
        getGLSurfaceView().onKeyDown(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        // super.onBackPressed is never called, so the default back handling does not run here;
        // exitApplication ends the sequence instead.
        ReservationValues.getInstance().handleBackPressed();
        exitApplication();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReservationValues.getInstance().handleActivityResult(requestCode, resultCode, data);
    }
}
