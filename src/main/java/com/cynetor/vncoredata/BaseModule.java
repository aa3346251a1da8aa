/*
 * Base for app modules: subclasses implement the activity lifecycle hooks and answer named events
 * either synchronously through notifyModuleForEvent's return value or later through a
 * CallbackImpl. Listener is an empty base that subclasses extend with their own callbacks, and the
 * list holds them for the subclass to notify.
 */
package com.cynetor.vncoredata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModule {

	protected String name;

	public Application application;
	public List<Listener> listeners = new ArrayList<BaseModule.Listener>();
	
	public static class Listener {

	}

	public static class CallbackImpl {
		public void onResult(Object result) {}
	}

	public BaseModule(String name) {
		this(name, null);
	}
	
	public BaseModule(String name, Application application) {
		this.name = name;
		this.application = application;
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public abstract void onCreate(Activity activity);
	public abstract void onStart(Activity activity);
	public abstract void onResume(Activity activity);
	public abstract void onPause(Activity activity);
	public abstract void onStop(Activity activity);
	public abstract void onDestroy(Activity activity);
	public abstract void onLowMemory(Activity activity);

	public void initModuleActivities(Context context) {}

	public abstract Object notifyModuleForEvent(String stringEventName, Object optionalParams);
	public abstract void notifyModuleForEventAsync(String stringEventName, Object optionalParams, CallbackImpl callback);

	public void removeListener(Listener listener) {
		// Removes one matching entry by equals, so a listener added twice stays registered once.
		listeners.remove(listener);
	}

}
