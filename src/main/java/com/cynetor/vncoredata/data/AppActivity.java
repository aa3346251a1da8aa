package com.cynetor.vncoredata.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * One part of the data layer that DataActivities drives: it is activated, filled from storage and
 * then online, and follows the host activity's lifecycle.
 */
public interface AppActivity {

    void activate();

    void clear();

    void deactivate();

    void initFromStorage();

    /**
     * @param connected true when the device is online, so the part may load from its server.
     */
    void initOnline(boolean connected);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent result);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onGCMMessageReceived(Bundle data);

    void onLowMemory(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void refresh();

    void reload();
}
