/*
 * Holds the process-wide core data module: initInstance replaces the singleton, and init starts
 * DataActivities with a listener that turns its string status into InitStatus. setInitStatus then
 * forwards each change to the registered ClientInitListeners. Events arrive by name through
 * notifyModuleForEvent, and on_orders_changed fans out to the module's listeners. unInit clears
 * the init listeners, drops DataActivities and resets the status to UNKNOWN.
 */
package com.cynetor.vncoredata;

import android.app.Activity;
import android.app.Application;

import com.cynetor.vncoredata.data.DataActivities;
import com.cynetor.vncoredata.data.storage.Storage;

import java.util.ArrayList;
import java.util.List;

public class CoreDataModule extends BaseModule {

    /**
     * Null until initInstance runs; each call replaces it, so references taken earlier keep the
     * old module.
     */
    protected static CoreDataModule g_Instance;

    public enum InitStatus {
        UNKNOWN,
        INITIALIZING,
        READY,
        FAILED;
    }

    public static class ClientInitListener {
        public void onInitStatusChanged(InitStatus status) {}
    }

    public static class CoreListener extends Listener {
        public void onOrdersChanged() {}
    }

    private CoreDataService coreDataService;
    private InitStatus initStatus = InitStatus.UNKNOWN;
    private List<ClientInitListener> clientInitListeners = new ArrayList<>();

    public static CoreDataModule getInstance() {
        return g_Instance;
    }

    public static CoreDataModule initInstance(CoreDataService coreDataService, Application application) {
        g_Instance = new CoreDataModule(coreDataService, application);
        return g_Instance;
    }

    private CoreDataModule(CoreDataService coreDataService, Application application) {
        super("vncoredata", application);
        this.coreDataService = coreDataService;
    }

    public void addClientInitListener(ClientInitListener listener) {
        clientInitListeners.add(listener);
    }

    public CoreDataService getCoreDataService() {
        return coreDataService;
    }

    public InitStatus getInitStatus() {
        return initStatus;
    }

    /**
     * Status reports begin only when DataActivities calls dataInitListener; until then
     * getInitStatus stays UNKNOWN.
     */
    public void init(Application application, String serverUrl, String appKey, String appSecret, String applicationVersion, String localVersion, Storage.StorageListener storageListener) {
        DataActivities.initInstance(application, serverUrl, appKey, appSecret, applicationVersion, localVersion, dataInitListener, storageListener);
    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {


    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onLowMemory(Activity activity) {

    }

    @Override
    public Object notifyModuleForEvent(String command, Object params) {
        // Returns null for every command; unknown names are ignored, and the comparison is
        // case-sensitive.
        if (command == null) return null;

        if (command.equals("on_orders_changed")) {
            onOrdersChanged();
        } else if (command.equals("update_profile_info")) {
            updateProfileInfo(params);
        }

        return null;
    }

    @Override
    public void notifyModuleForEventAsync(String command, Object params, CallbackImpl callback) {
    }

    public void removeClientInitListener(ClientInitListener listener) {
        clientInitListeners.remove(listener);
    }

    public void setInitStatus(InitStatus initStatus) {
        // Repeated statuses are dropped, so listeners see only transitions; they are called
        // synchronously on the caller's thread in registration order.
        if (this.initStatus == initStatus) return;
        this.initStatus = initStatus;

        for (ClientInitListener listener : clientInitListeners) {
            listener.onInitStatusChanged(this.initStatus);
        }
    }

    public void start() {
        DataActivities.getInstance().start();
    }

    public void unInit() {
        // Listeners are cleared before the reset, so the change back to UNKNOWN reaches none of
        // them.
        clientInitListeners.clear();
        DataActivities.clearInstance();
        setInitStatus(InitStatus.UNKNOWN);
    }


    // Private Interface

    private DataActivities.InitListener dataInitListener = new DataActivities.InitListener() {

        @Override
        public void onInitStatusChanged(String status) {

            // Null or unrecognised strings map to UNKNOWN; for example "ready" becomes READY, but
            // "Ready" becomes UNKNOWN.
            InitStatus newStatus = InitStatus.UNKNOWN;


            if (status != null) {
                if (status.equals("initializing")) {
                    newStatus = InitStatus.INITIALIZING;
                } else if (status.equals("ready")) {
                    newStatus = InitStatus.READY;
                } else if (status.equals("failed")) {
                    newStatus = InitStatus.FAILED;
                }
            }

            CoreDataModule.this.setInitStatus(newStatus);
        }

    };

    private void onOrdersChanged() {
        // Each registered listener must be a CoreListener, because every entry is cast before the
        // call.
        for (Listener listener : listeners) {
            ((CoreListener) listener).onOrdersChanged();
        }
    }

    /**
     * Accepts update_profile_info but does nothing with params.
     */
    private void updateProfileInfo(Object params) {

    }


}
