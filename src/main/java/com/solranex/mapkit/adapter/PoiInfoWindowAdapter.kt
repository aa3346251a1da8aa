package com.solranex.mapkit.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.collection.LongSparseArray
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.solranex.core.utils.DpiBucketUtils
import com.solranex.globaldesign.view.cardview.UPRPoiCardView
import com.solranex.mapkit.MapDrawableIds
import com.solranex.mapkit.MapLayoutIds
import com.solranex.mapkit.marker.PointOfInterestMarkerObject
import com.solranex.mapkit.utils.MapWrapperLayout
import timber.log.Timber

/**
 * The adapter class which holds information about pois and when a poi marker is clicked, binds
 * this information to a view and returns it.
 *
 * @param mapWrapperLayout                   The map wrapper used to handle captured window events.
 * @param poiMarkerSparseArray               The [LongSparseArray] used to associate unique ids to [PointOfInterestMarkerObject].
 * @param onInfoWindowChildViewClickListener The listener to send events to.
 */
internal class PoiInfoWindowAdapter(private val activity: Activity, private val mapWrapperLayout:MapWrapperLayout, var poiMarkerSparseArray:LongSparseArray<PointOfInterestMarkerObject>, onInfoWindowChildViewClickListener: MarkerViewBinder, @DrawableRes placeHolder: Int) : GoogleMap.InfoWindowAdapter {

    /**
     * False while getInfoWindow is binding. An image load that completes at once from cache inside
     * that call then does not call showInfoWindow again from within it.
     */
    private var windowReady = false
    /**
     * URL of the image last re-shown. Re-showing calls getInfoWindow and loads the same image
     * again; the match here stops a second re-show.
     */
    private var lastMarkerKey = ""
    private val infoWindowView:View = LayoutInflater.from(activity).inflate(MapLayoutIds.info_window, mapWrapperLayout, false)
    private val viewHolder:PoiViewHolder = PoiViewHolder(infoWindowView, placeHolder)
    private val toggleTouchListener:PressTouchListener = PressTouchListener(viewHolder.favoriteToggle, onInfoWindowChildViewClickListener)
    private val containerTouchListener:PressTouchListener = PressTouchListener(viewHolder.container,onInfoWindowChildViewClickListener)
    private val cardTouchListener:PressTouchListener = PressTouchListener(viewHolder.poiCardView,onInfoWindowChildViewClickListener)

    init {
        viewHolder.favoriteToggle.setOnTouchListener(toggleTouchListener)
        viewHolder.container.setOnTouchListener(containerTouchListener)
        // The card shares the container's listener, so both report to the one listener bound to
        // the marker.
        viewHolder.poiCardView.setOnTouchListener(containerTouchListener)
    }

    private fun updateShownInfoWindow(imageUrl:String,marker: Marker) {
        // Re-shows only an info window that is still open, so the snapshot picks up the loaded
        // image.
        if (imageUrl != lastMarkerKey && windowReady) {
            if (marker.isInfoWindowShown) {
                lastMarkerKey = imageUrl
                marker.showInfoWindow()
            }
        }
    }

    private fun loadImage(poiMarker: PointOfInterestMarkerObject, marker:Marker){
        val imageUrl = poiMarker.listImageUrl
        if(!imageUrl.isNullOrBlank()){
            try {
                val tempBuilder: Uri.Builder? = Uri.parse(imageUrl)?.buildUpon()
                // Adds an imageSize query parameter chosen from the device's density bucket.
                val newBuilder = tempBuilder?.let { builder ->
                    builder.appendQueryParameter(
                        "imageSize",
                        DpiBucketUtils.getPoiImageSize(MapDrawableIds.mapDrawable,activity.applicationContext)
                    )
                }
                val uri: Uri? = newBuilder?.build()
                uri?.let { imageUri ->
                    Picasso.get().load(imageUri)
                        .placeholder(poiMarker.placeHolderImage)
                        .into(
                            viewHolder.poiImage,
                            object : Callback {
                                override fun onError(e: Exception) {
                                    Timber.d("onError: map image load error")
                                }

                                override fun onSuccess() {
                                    updateShownInfoWindow(imageUrl, marker)
                                }
                            })
                }
            }catch(e:Exception){
                Timber.e(e,"getInfoWindow: invalid image URL: %s",imageUrl)
            }
        }else{
            viewHolder.poiImage.setImageResource(poiMarker.placeHolderImage)
        }
    }

    private fun bindPoiDetails(poiMarker: PointOfInterestMarkerObject){
        viewHolder.poiCardView.setPoiHeaderText(poiMarker.venueDisplayName)
        viewHolder.poiCardView.setDisplayNameText(poiMarker.poiDisplayName)
        viewHolder.poiCardView.setAdditionalInfo(poiMarker.extraInfo)
        viewHolder.poiCardView.setFavoritesChecked(poiMarker.isFavorite?:false)
        viewHolder.poiCardView.setFavoritesVisibility(poiMarker.isFavoriteEnabled)
        UPRPoiCardView.run { viewHolder.poiCardView.setBubbleConfig(poiMarker.bubbleViewConfig) }
        viewHolder.poiCardView.setBannerConfig(poiMarker.bannerConfig)
    }

    /**
     * Must run for each marker shown so a release binds the marker now on screen, not an earlier
     * one.
     */
    private fun attachMarkerToTouchListeners(marker: Marker){
        toggleTouchListener.setMarker(marker)
        containerTouchListener.setMarker(marker)
    }

    /**
     * Always returns [null] as the entire window is overridden
     *
     * @param marker The marker being bound.
     * @return [null].
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * This gets called whenever a marker is clicked and binds the matching
     * [PointOfInterestMarkerObject] to the information window.
     *
     * @param marker The marker being bound, maps to a
     * [PointOfInterestMarkerObject] through its tag.
     * @return The [View] resource to display in a GoogleMap when a marker is clicked.
     */
    override fun getInfoWindow(marker: Marker): View? {
        Timber.d("getInfoWindow: marker.getTag() = %s", marker.tag)
        windowReady = false
        // Only a Long tag maps to a poi. Anything else looks up -1.
        val poiId: Long = when {
            (marker.tag as? Long) != null -> marker.tag as Long
            else -> -1L
        }
        // Lookup keyed by the marker's tag, the same id the poi markers are stored under.
        val poiMarker: PointOfInterestMarkerObject? = poiMarkerSparseArray[poiId]
        if (poiMarker == null || poiMarker.poiId == null) {
            Timber.d("PoiMarker is null.")
            windowReady = true
            return null
        } else {
            viewHolder.resetCard(poiMarker.placeHolderImage)
            bindPoiDetails(poiMarker)
            loadImage(poiMarker,marker)
            attachMarkerToTouchListeners(marker)
            mapWrapperLayout.attachInfoWindow(marker, infoWindowView)
        }
        windowReady = true
        // The view is returned only when a poi was found.
        return infoWindowView
    }
}
