/*
 * Writes one offer series received for a vendor, together with its offers. The series is inserted
 * or updated, and its vendor column is set again. Each offer is then linked to the series and
 * vendor, given the ids of its points of interest, and upserted. Offers that belonged to the
 * series before but are missing from the new list are deleted. A constraint failure while writing
 * the series or its vendor skips all of that series' offers.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import com.solranex.coredatalayer.model.offer.Offer
import com.solranex.coredatalayer.model.offer.OfferSeries
import com.solranex.coredatalayer.model.offer.detail.OfferDetailData
import com.solranex.coredatalayer.model.offer.detail.OfferImagesDetailData
import timber.log.Timber

interface OfferSeriesDao {
    fun observeOfferForId(id: Long?): LiveData<Offer>

    fun observeOffersByIds(ids: List<Long>): LiveData<List<Offer>>

    fun observeOfferById(id: Long): LiveData<Offer>

    fun observeOfferIds(ids: List<Long>): LiveData<List<Long>>

    fun observeOfferDetails(id: Long): LiveData<OfferDetailData>

    fun observeOfferSeriesDetails(id: Long): LiveData<OfferImagesDetailData>

    fun insertOffer(offer: Offer?): Long

    fun updateOffer(offer: Offer?)

    fun deleteOffersByIds(ids: List<Long?>?)

    fun getOfferIdsBySeries(seriesId: Long?): MutableList<Long>?

    fun insertOfferSeries(offerSeries: OfferSeries?): Long

    fun updateOfferSeries(offerSeries: OfferSeries?)

    fun updateVendorForSeries(vendor: String?, seriesId: Long?)

    fun deleteByVendors(vendors: List<String?>?)

    fun deleteOfferSeriesByVendor(vendor: String?)

    fun upsertOfferSeries(offerSeries: OfferSeries, vendorFromResponse: String) {
        offerSeries.vendor = vendorFromResponse
        try {
            // -1 means nothing was inserted, so update the existing row
            if (insertOfferSeries(offerSeries) == -1L) {
                updateOfferSeries(offerSeries)
            }

            updateVendorForSeries(vendorFromResponse, offerSeries.offerSeriesId)
            upsertOffers(offerSeries.offers, offerSeries.offerSeriesId, offerSeries.vendor)
        } catch (e: SQLiteConstraintException) {
            Timber.d("Exception while inserting/updating OfferSeries with id: %s", offerSeries.offerSeriesId)
        }
    }

    private fun upsertOffers(offers: List<Offer>?, seriesId: Long?, vendor: String?) {
        // This is taken before any offer is written, and each successful upsert strikes its id
        // from it. With stored ids 1, 2 and 3 and incoming offers 2, 3 and 4, offer 4 is inserted,
        // 2 and 3 are updated and 1 is deleted.
        val oldOfferIds = getOfferIdsBySeries(seriesId)

        // A null offer list leaves the series' stored offers untouched, because the deletion step
        // sits inside this branch.
        if (offers != null) {
            offers.forEach { offer ->
                offer.offerSeriesId = seriesId
                offer.vendor = vendor ?: ""
                setPoiIds(offer)
                try {
                    if (insertOffer(offer) == -1L) {
                        updateOffer(offer)
                    }
                    // Only reached when the insert or update did not throw, so an offer whose
                    // write fails keeps its id in the list and is deleted with the leftovers.
                    oldOfferIds?.remove(offer.offerId)
                } catch (e: SQLiteConstraintException) {
                    Timber.d("Exception while inserting/updating Offer with id: %s", offer.offerId)
                }
            }

            // Ids still left here were not part of the response anymore
            try {
                deleteOffersByIds(oldOfferIds)
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while deleting old offer records")
            }
        }
    }

    /**
     * Collects the ids of the associated points of interest as Long, skipping null ids. The offer
     * always gets a new list, which is empty when there are none.
     */
    private fun setPoiIds(offer: Offer) {
        val poiIdList = ArrayList<Long>()
        offer.associatedPointsOfInterest?.forEach { pointOfInterest ->
            pointOfInterest.id?.let {
                poiIdList.add(it.toLong())
            }
        }
        offer.poiIds = poiIdList
    }
}
