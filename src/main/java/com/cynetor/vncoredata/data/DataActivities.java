package com.cynetor.vncoredata.data;

import android.app.Activity;
import android.app.Application;

import com.cynetor.vncoredata.CoreDataModule;
import com.cynetor.vncoredata.MessageDispatcher;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vncoredata.utils.CyneTorLog;
import com.cynetor.vncoredata.utils.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up the core data (storage, requests, connectivity, settings, environment, user and web
 * socket) and brings it up in order: online, then the environment, then the user. The init
 * listener hears "initializing", "ready" or "failed".
 */
public class DataActivities {

    public static class InitListener {
        public void onInitStatusChanged(String status) {}
    }

    private static DataActivities g_Instance;

    private final InitListener m_InitListener;
    private final List<AppActivity> m_Activities = new ArrayList<>();
    private String m_InitStatus;
    private boolean m_Started;
    private boolean m_OthersOnline;

    private final DataActivity.Listener m_StepListener = new DataActivity.Listener() {
        @Override
        public void onStatusChanged() {
            if (m_Started) {
                step();
            }
        }
    };

    private DataActivities(InitListener initListener) {
        m_InitListener = initListener;
    }

    public static DataActivities getInstance() {
        return g_Instance;
    }

    /**
     * Creates every core data part. Nothing loads until start.
     */
    public static DataActivities initInstance(Application application, String applicationName, String applicationVersion,
                                              String environmentName, String environmentUrl, String environmentKeys,
                                              InitListener initListener, Storage.StorageListener storageListener) {
        clearInstance();
        g_Instance = new DataActivities(initListener);

        Screen.initialize(application);
        Storage.initInstance(application, storageListener);
        g_Instance.m_Activities.add(Requests.initInstance(application));
        g_Instance.m_Activities.add(Connectivity.initInstance(application));
        g_Instance.m_Activities.add(Settings.initInstance(application, applicationName, applicationVersion));
        g_Instance.m_Activities.add(Environments.initInstance(application, environmentName, environmentUrl, environmentKeys));
        g_Instance.m_Activities.add(User.initInstance(application));
        g_Instance.m_Activities.add(WebSocketActivity.initInstance(application));

        if (CoreDataModule.getInstance() != null) {
            MessageDispatcher.getInstance().addModule(CoreDataModule.getInstance());
        }
        return g_Instance;
    }

    /**
     * Stops the request queue and the parts of an earlier instance.
     */
    public static void clearInstance() {
        if (g_Instance != null) {
            g_Instance.m_Started = false;
            for (AppActivity activity : g_Instance.m_Activities) {
                activity.deactivate();
            }
            g_Instance = null;
        }
    }

    /**
     * Activates each part, restores it from storage and starts bringing it online.
     */
    public void start() {
        if (!m_Started) {
            m_Started = true;
            for (AppActivity activity : m_Activities) {
                activity.activate();
            }
            for (AppActivity activity : m_Activities) {
                activity.initFromStorage();
            }
            Connectivity.getInstance().addListener(m_StepListener);
            Environments.getInstance().addListener(m_StepListener);
            User.getInstance().addListener(m_StepListener);
        }
        step();
    }

    /**
     * Tries again: a part that failed loads anew, then the start goes on where it stopped.
     */
    public void processInit() {
        if (!m_Started) {
            start();
            return;
        }
        if (Environments.getInstance().getStatus() == 4) {
            Environments.getInstance().clear();
        }
        if (User.getInstance().getStatus() == 4) {
            User.getInstance().refresh();
        }
        step();
    }

    public void onPause(Activity activity) {
        for (AppActivity part : m_Activities) {
            part.onPause(activity);
        }
    }

    public void onResume(Activity activity) {
        for (AppActivity part : m_Activities) {
            part.onResume(activity);
        }
    }

    /**
     * One pass of the start: each part that is not ready yet is asked to load, and the pass
     * stops there; the part's status change brings the next pass.
     */
    private void step() {
        Connectivity connectivity = Connectivity.getInstance();
        if (!connectivity.isOnline()) {
            connectivity.verify();
        }
        if (!connectivity.isOnline()) {
            setInitStatus("failed");
            return;
        }

        Environments environments = Environments.getInstance();
        if (!environments.canLoad()) {
            CyneTorLog.d(this, "No environment to load");
            setInitStatus("failed");
            return;
        }
        if (!bringOnline(environments)) {
            return;
        }

        if (!bringOnline(User.getInstance())) {
            return;
        }

        if (!m_OthersOnline) {
            m_OthersOnline = true;
            for (AppActivity activity : m_Activities) {
                if (activity != environments && activity != User.getInstance()) {
                    activity.initOnline(true);
                }
            }
        }
        setInitStatus("ready");
    }

    /**
     * True once the part is ready. Otherwise it is started when idle, and the init status
     * follows it.
     */
    private boolean bringOnline(DataActivity activity) {
        if (activity.getStatus() <= 1) {
            setInitStatus("initializing");
            activity.initOnline(true);
            if (activity.getStatus() <= 1) {
                // It could not start a load, for instance for want of a host.
                setInitStatus("failed");
            }
            return false;
        }
        if (activity.getStatus() == 2) {
            setInitStatus("initializing");
            return false;
        }
        if (activity.getStatus() == 4) {
            setInitStatus("failed");
            return false;
        }
        return true;
    }

    private void setInitStatus(String status) {
        if (status.equals(m_InitStatus)) {
            return;
        }
        m_InitStatus = status;
        if (m_InitListener != null) {
            m_InitListener.onInitStatusChanged(status);
        }
    }
}
