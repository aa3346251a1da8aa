/*
 * Keeps the point-of-interest markers for a map and publishes them through LiveData. loadMarkers
 * subscribes to a given stream on the IO scheduler and replaces any earlier subscription. It posts
 * each emission that isSameContent does not match against the markers field. onCleared disposes
 * the last subscription, so no stream keeps posting after the ViewModel is gone.
 */
package com.solranex.mapkit.viewmodel

import androidx.collection.LongSparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solranex.mapkit.extensions.isSameContent
import com.solranex.mapkit.marker.PointOfInterestMarkerObject
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MarkerViewModel : ViewModel() {
    var markers = LongSparseArray<PointOfInterestMarkerObject>()
    val markersLiveData =  MutableLiveData<LongSparseArray<PointOfInterestMarkerObject>>()
    private var disposable: Disposable? = null
    var isMarkersVisible = true
    var isLoading: Boolean = false


    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
    }

    fun loadMarkers(observable: Observable<LongSparseArray<PointOfInterestMarkerObject>>) {
        isLoading = true
        // Disposing the previous subscription first means only the newest stream can post;
        // otherwise an older one could overwrite newer markers.
        disposable?.dispose()
        disposable = observable.subscribeOn(Schedulers.io())
                .subscribe({
                    // only post when the received markers differ from the current ones
                    if (!markers.isSameContent(it)) {
                        postMarkers(it)
                    }
                },
                        { Timber.e(it) })
    }

    private fun postMarkers(newMarkers: LongSparseArray<PointOfInterestMarkerObject>) {
        // postValue is needed because the subscriber runs on an IO thread; if several values are
        // posted before the main thread runs, observers see only the last.
        markersLiveData.postValue(newMarkers)
    }


}
