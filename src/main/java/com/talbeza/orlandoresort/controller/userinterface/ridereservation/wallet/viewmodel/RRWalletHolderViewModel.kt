/*
 * Gathers reservations from three CoreDataLayer streams: lands by POI type and two queried with
 * 10004. Each stream's items become a map from reservation identifier to WalletPoiItem with a
 * type-specific icon and labels. Each stream keeps its latest map in its own field.
 * publishReservations merges the three maps into the shared ReservationListViewModel, but only
 * once every stream has delivered at least once. Later emissions replace their field and
 * republish, and onCleared ends all subscriptions.
 */
package com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.ridereservation.wallet.labels.WalletLabel
import com.solranex.coredatalayer.CoreDataLayer
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.reservation.ReservationPoiItem
import com.solranex.ridereservation.ui.wallet.androidviewmodel.ReservationListViewModel
import com.solranex.ridereservation.ui.wallet.models.WalletPoiItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class RRWalletHolderViewModel @Keep constructor(private val facade: CoreDataLayer, private val walletViewModel: ReservationListViewModel) : ViewModel() {
    /**
     * null means the stream has not emitted yet. An empty map means it emitted with no
     * identifiable reservations.
     */
    private var landReservations: HashMap<String, WalletPoiItem>? = null
    private var yoyakunoriReservations: HashMap<String, WalletPoiItem>? = null
    private var rideReservations: HashMap<String, WalletPoiItem>? = null
    /**
     * Holds all three subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * There is no observeOn, so subscriber callbacks and publishReservations run on whatever
     * thread delivers the item. Errors are only logged; the failing stream ends, and its field
     * keeps its last value.
     */
    init {
        // Lands
        disposables.add(facade.getReservationsByPoiType(PointOfInterest.PoiType.LANDS)
                .subscribeOn(Schedulers.io())
                .map { this.mapLandReservations(it) }
                .distinctUntilChanged()
                .subscribe({
                    this.landReservations = it
                    publishReservations()
                }, Timber::e)
        )
        // Yoyakunori
        disposables.add(facade.fetchPoiReservations(10004)
                .subscribeOn(Schedulers.io())
                .map { this.mapYoyakunoriReservations(it) }
                .distinctUntilChanged()
                .subscribe({
                    this.yoyakunoriReservations = it
                    publishReservations()
                }, Timber::e)
        )

        // Ride Reservation
        disposables.add(facade.getPoiReservations(10004)
                .subscribeOn(Schedulers.io())
                .map { this.mapRideReservations(it) }
                .distinctUntilChanged()
                .subscribe({
                    this.rideReservations = it
                    publishReservations()
                }, Timber::e)
        )
    }

    /**
     * Maps the [ReservationPoiItem] to a [WalletPoiItem]
     */
    private fun mapRideReservations(list: List<ReservationPoiItem>): HashMap<String, WalletPoiItem> {
        val data = HashMap<String, WalletPoiItem>()
        // Items without an rrIdentifier are skipped. When identifiers repeat, the later item
        // overwrites the earlier one: two items with identifier "A" yield one entry holding the
        // second item's data.
        list.forEach {
            it.rrIdentifier?.let { identifier ->
                data[identifier] = WalletPoiItem(it.poiDisplayName, R.drawable.ic_tickets, WalletLabel.TYPE_RIDE_RES.key,
                        WalletLabel.TYPE_LOTTERY_RIDE_RES.key, it.lotteryUrl)
            }
        }
        return data
    }

    /**
     * Maps the [ReservationPoiItem] to a [WalletPoiItem]
     */
    private fun mapLandReservations(list: List<ReservationPoiItem>): HashMap<String, WalletPoiItem> {
        val data = HashMap<String, WalletPoiItem>()
        list.forEach {
            it.rrIdentifier?.let { identifier ->
                data[identifier] = WalletPoiItem(it.poiDisplayName, R.drawable.ic_map_icon, WalletLabel.TYPE_LAND.key,
                        WalletLabel.TYPE_LOTTERY_LAND.key, it.lotteryUrl)
            }
        }
        return data
    }

    /**
     * Maps the [ReservationPoiItem] to a [WalletPoiItem]
     */
    private fun mapYoyakunoriReservations(list: List<ReservationPoiItem>): HashMap<String, WalletPoiItem> {
        val data = HashMap<String, WalletPoiItem>()
        list.forEach {
            it.rrIdentifier?.let { identifier ->
                data[identifier] = WalletPoiItem(it.poiDisplayName, R.drawable.ic_usj_yoyakunori, WalletLabel.TYPE_YOYA.key,
                        WalletLabel.TYPE_LOTTERY_YOYA.key, it.lotteryUrl)
            }
        }
        return data
    }

    override fun onCleared() {
        // This runs when the owning fragment's ViewModelStore is cleared, stopping all three
        // streams.
        disposables.dispose()
    }

    /**
     * Publishes the poi reservations to the [ReservationListViewModel] to display the data in the fragment.
     * Only if all the data is present.
     */
    @Synchronized
    private fun publishReservations() {
        // Example: once land and ride maps have arrived but yoyakunori has not, nothing is
        // published. @Synchronized keeps callbacks from different threads from merging at the same
        // moment.
        if (landReservations != null && yoyakunoriReservations != null && rideReservations != null) {
            val data = HashMap<String, WalletPoiItem>()
            // Maps are merged in the order land, yoyakunori, ride. If identifier "A" appears in
            // both the land and ride maps, the ride item wins.
            landReservations?.let { data.putAll(it) }
            yoyakunoriReservations?.let { data.putAll(it) }
            rideReservations?.let { data.putAll(it) }
            // A fresh map is passed each time, so the wallet view model never holds these fields
            // themselves.
            walletViewModel.setPoiData(data)
        }
    }
}
