package com.solranex.mapkit.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import kotlin.math.roundToInt

/**
 * Layout wrapping the map that forwards touch events to the info window of the shown [Marker].
 */
class MapWrapperLayout : FrameLayout {
    /** The currently [GoogleMap] this map wrapper belongs to. */
    private var map: GoogleMap? = null
    private var verticalOffset: Int = 0

    /** The currently shown [Marker], if any. */
    private var marker: Marker? = null
    private var infoWindow: View? = null
    private var infoWindowOffsetPx: Int = 0

    /**
     * 40% of the vertical offset; for example, an offset of 100 px gives 40.
     */
    private val pinOffsetCenterInPx: Int
        get() = (verticalOffset * .4).roundToInt()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Attaches the given [GoogleMap] to this map wrapper.
     */
    fun attachMap(map: GoogleMap, verticalOffset: Int) {
        this.map = map
        this.verticalOffset = verticalOffset
    }

    /**
     * Attaches the given info window [View] and [Marker] to this map wrapper.
     */
    fun attachInfoWindow(marker: Marker, view: View) {
        this.marker = marker
        infoWindow = view
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // We want to intercept touch events only when the info window is shown; otherwise letting
        // the map handle it.
        val marker = marker
        // Read once per event so both checks below see the same state.
        val isInfoWindowShown = marker?.isInfoWindowShown == true

        val infoWindowHandledEvent = if (marker != null && isInfoWindowShown) {
            // The info window of a marker is shown; continue.
            map?.let { googleMap ->
                googleMap.projection.toScreenLocation(marker.position)?.let { screenLocation ->
                    // Make a copy of the MotionEvent and move it into the info window's
                    // coordinate space.
                    val copiedEvent = MotionEvent.obtain(ev)
                    // After the shift, the marker's screen point lands at the horizontal center of
                    // the view, and a point verticalOffset px above the marker lands on its bottom
                    // edge. The window is assumed to sit centered above the pin.
                    infoWindow?.let { infoWindowView ->
                        copiedEvent.offsetLocation(
                            -screenLocation.x.toFloat() + infoWindowView.width / 2,
                            -screenLocation.y.toFloat() + infoWindowView.height +
                                verticalOffset,
                        )
                        // Dispatch the copied event to map info window view for handling.
                        val result = infoWindowView.dispatchTouchEvent(copiedEvent)
                        // Only the copy is moved and recycled; ev stays untouched for the super
                        // call below.
                        copiedEvent.recycle()
                        result
                    } ?: run {
                        // No info window view is attached, so the map gets the event.
                        false
                    }
                } ?: false
            } ?: false
        } else {
            false
        }

        // The map sees the event only when the info window did not consume it.
        return if (infoWindowHandledEvent) {
            true
        } else {
            // If the event was not handled by the info window, call super to give the map the
            // possibility to handle it.
            super.dispatchTouchEvent(ev)
        }
    }

    /**
     * Get the distance in pixels between the pin center and the info window including the
     * calculated offset.
     */
    fun getPinAndInfoWindowOffsetCenterInPx(): Int {
        // Without a view, the last computed value is kept, which is 0 until a view is attached.
        // For example, height 150 gives 60, plus 40 from a 100 px offset, for 100.
        infoWindow?.let { infoWindowView ->
            infoWindowOffsetPx = (infoWindowView.height * .4).roundToInt()
        }
        return (pinOffsetCenterInPx + infoWindowOffsetPx)
    }
}
