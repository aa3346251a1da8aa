package com.cynetor.vncoredata.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cynetor.vncoredata.utils.CyneTorLog;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A piece of data with a load status and listeners. Status: 0 unknown, 1 waiting to load,
 * 2 loading, 3 ready, 4 failed. Events are delivered by name: each listener that has a public
 * method of that name taking the given arguments gets the call, others are skipped.
 */
public abstract class DataActivity implements AppActivity {

    public static class Listener {
        public void onStatusChanged() {}
    }

    protected Application m_Context;
    protected int m_Status = 0;
    protected boolean m_StorageSucceeded = false;
    protected List<Listener> m_Listerners = new CopyOnWriteArrayList<>();

    protected DataActivity(Application context) {
        m_Context = context;
    }

    public void addListener(Listener listener) {
        if (listener != null && !m_Listerners.contains(listener)) {
            m_Listerners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        m_Listerners.remove(listener);
    }

    public Context getContext() {
        return m_Context;
    }

    protected Class<? extends Listener> getListenerClass() {
        return Listener.class;
    }

    public int getStatus() {
        return m_Status;
    }

    /**
     * Listeners hear onStatusChanged only on a real change.
     */
    protected void setStatus(int status) {
        if (m_Status != status) {
            m_Status = status;
            notifyListeners("onStatusChanged");
        }
    }

    /**
     * Calls the named method on every listener that has it, on the calling thread. A null
     * argument array stands for no arguments.
     */
    protected void notifyListeners(String methodName, Object... args) {
        Object[] arguments = args != null ? args : new Object[0];
        for (Listener listener : m_Listerners) {
            Method method = findMethod(listener.getClass(), methodName, arguments);
            if (method == null) {
                continue;
            }
            try {
                // Listeners are often anonymous classes, whose methods reflection reaches only so.
                method.setAccessible(true);
                method.invoke(listener, arguments);
            } catch (Exception e) {
                CyneTorLog.e(this, "Listener " + methodName + " failed", e);
            }
        }
    }

    /**
     * Same as notifyListeners, on the main thread: at once when already there, else posted.
     */
    protected void notifyListenersOnUiThread(final String methodName, final Object... args) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyListeners(methodName, args);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    notifyListeners(methodName, args);
                }
            });
        }
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            boolean matches = true;
            for (int i = 0; i < parameters.length && matches; i++) {
                matches = args[i] == null ? !parameters[i].isPrimitive() : boxed(parameters[i]).isInstance(args[i]);
            }
            if (matches) {
                return method;
            }
        }
        return null;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        return type;
    }

    // Life of the data

    @Override
    public void activate() {}

    /**
     * Forgets the loaded state, so the next initFromStorage and initOnline load again.
     */
    @Override
    public void clear() {
        m_StorageSucceeded = false;
        setStatus(0);
    }

    @Override
    public void deactivate() {}

    @Override
    public void initFromStorage() {}

    @Override
    public void initOnline(boolean connected) {}

    @Override
    public void refresh() {}

    @Override
    public void reload() {}

    // Host lifecycle

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent result) {}

    @Override
    public void onCreate(Activity activity) {}

    @Override
    public void onDestroy(Activity activity) {}

    @Override
    public void onGCMMessageReceived(Bundle data) {}

    @Override
    public void onLowMemory(Activity activity) {}

    @Override
    public void onPause(Activity activity) {}

    @Override
    public void onResume(Activity activity) {}

    @Override
    public void onStart(Activity activity) {}

    @Override
    public void onStop(Activity activity) {}
}
