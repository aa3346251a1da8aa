/*
 * Turns swim lane data from the core data layer into per-lane display models and publishes them as
 * one map keyed by lane id. loadSwimLanes subscribes on an io thread. Each emitted list is grouped
 * in onSwimLanesLoaded and handed to publishSwimLanes, which merges it with the lanes already
 * held. Lane 200 is kept apart from the other lanes, so each can be replaced without dropping the
 * other. Observers read swimLanes, which skips a map equal to the previous one.
 */
package com.talbeza.orlandoresort.controller.userinterface.home

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.talbeza.orlandoresort.controller.userinterface.explore.list.PoiCardFactory
import com.talbeza.orlandoresort.controller.userinterface.pois.PoiCardResConfig
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.pointofinterest.swimlane.SwimLaneData
import com.solranex.coredatalayer.model.swimlane.SwimLane
import com.solranex.uprlocalization.LocalizedStrings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class HomeBaseFragmentViewModel @Keep constructor(
    private val uprContentProvider: LocalizedStrings,
    private val poiCardResConfig: PoiCardResConfig,
    private val coreDataLayerFacade: CoreDataLayer) : ViewModel() {

    /**
     * Written with postValue, because results arrive on background threads.
     */
    private val swimLanesLiveData = MutableLiveData<Map<Long, SwimLaneModal>>()
    val swimLanes: LiveData<Map<Long, SwimLaneModal>> = swimLanesLiveData.distinctUntilChanged()

    private val disposables = CompositeDisposable()

    /**
     * Every lane except 200, as of the last result without lane 200. It is emptied on error.
     */
    private var swimLanesMap: Map<Long, SwimLaneModal> = mapOf()
    /**
     * Lane 200 from the last result that held it. It survives errors and later results without
     * lane 200.
     */
    private var featuredSwimLane: SwimLaneModal? = null


    /**
     * Each call adds a separate subscription, so results for several types can arrive in turn or
     * at once. All of them feed the same merged map.
     */
    fun loadSwimLanes(type: SwimLane.SwimLaneType)
    {
        disposables.add (coreDataLayerFacade.observeSwimlanes(type, true)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribe({
                onSwimLanesLoaded (it)
            }, {
                onLoadError(it)
            }))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Synchronized because results from several subscriptions can run on io threads at once and
     * both fields are read and written here.
     */
    @Synchronized
    private fun publishSwimLanes(newSwimLanes: Map<Long, SwimLaneModal>?)
    {
        // A result holding lane 200 only replaces that lane; any other result replaces the remaining lanes.
        if (newSwimLanes?.containsKey(200) == true) {
            // Any other lanes in this same result are ignored.
            featuredSwimLane = newSwimLanes[200]
        } else {
            swimLanesMap = newSwimLanes  ?:  mapOf()

        }


        // A fresh map is built on each call, so the posted value is never the stored swimLanesMap
        // itself. Example: stored lanes {5, 7} with a featured lane give {5, 7, 200}.
        val updatedMap = mutableMapOf<Long, SwimLaneModal>()
        swimLanesMap.forEach { updatedMap[it.key] = it.value }
        featuredSwimLane?.let {
            updatedMap[200] = it
        }

        swimLanesLiveData.postValue(updatedMap)

    }

    private fun onLoadError(error: kotlin.Throwable)
    {
        Timber.e(error)
        publishSwimLanes(null)
    }

    /**
     * Items are grouped by eventSeriesId, in order of first appearance. Example: ids [5, 5, 7]
     * give lane 5 with two items and lane 7 with one. The heading, card type and header flag of
     * each lane come from its first item.
     */
    private fun onSwimLanesLoaded(swimLaneDataArray: List<SwimLaneData>)
    {
        val newSwimLanes = mutableMapOf<Long, SwimLaneModal>()
        val categorizedItems = mutableMapOf<Long, MutableList<SwimLaneData>>()

        swimLaneDataArray.forEach {
            with(categorizedItems) {
                getOrPut(it.eventSeriesId) { mutableListOf() }.add(it)
            }
        }

        categorizedItems.keys.forEach { id ->

            val swimLaneId = id
            val heading = categorizedItems[id]?.firstOrNull()?.displayName ?: ""
            val cardType = categorizedItems[swimLaneId]?.firstOrNull()?.cardType ?: SwimLane.CardType2.DEFAULT
            val swimlaneItems = PoiCardFactory.buildCards(uprContentProvider, categorizedItems[swimLaneId], poiCardResConfig, coreDataLayerFacade, 0, cardType)
            val showHeader = categorizedItems[swimLaneId]?.getOrNull(0)?.showEventSeriesTitle == true
            val swimLaneModel = SwimLaneModal(swimLaneId, heading, swimlaneItems, cardType, showHeader)

            newSwimLanes[swimLaneId] = swimLaneModel
        }
        publishSwimLanes(newSwimLanes)
    }


}
