package com.talbeza.orlandoresort.utils.location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talbeza.orlandoresort.controller.userinterface.geofence.GeofenceRegistry;
import com.talbeza.orlandoresort.dagger.AppComponentHolder;
import com.talbeza.orlandoresort.model.state.AppStateManager;
import com.solranex.coredatalayer.CoreDataLayer;

/**
 * Background work that forgets the guest's last fix: the in-park and other geofence flags are
 * cleared and the location is marked unknown, so a stale fix no longer places the guest in the
 * park. The next fix from {@link LocationManager2} sets them anew.
 */
public class LocationResetWorker extends Worker {

    /** Set by {@link LocationResetWorkerBinder} when the worker is injected. */
    CoreDataLayer coreDataLayerFacade;

    public LocationResetWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        AppComponentHolder.getInstance(context).getComponent().injectLocationResetWorker(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        GeofenceRegistry.INSTANCE.updateGeofenceState(null);
        AppStateManager.onLocationUnavailable();
        return Result.success();
    }
}
