package com.solranex.mapkit.adapter

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import com.google.android.gms.maps.model.Marker
import timber.log.Timber

/**
 * Used as a [View.OnTouchListener] for an element of the Poi card. While the element is
 * pressed, [mView] shows the pressed state and the marker's info window is refreshed. When the
 * press is released, the [listener]'s `bindMarkerView` method is called with [mView] and the
 * selected marker.
 *
 *
 * [setMarker] must be called before touches are handled to ensure proper referencing
 * to the data being bound.
 */
internal class PressTouchListener(
    /**
     * The view whose press state is tracked.
     */
    private val mView: View,
    /**
     * The listener to send events to.
     */
    private val listener: MarkerViewBinder?
) : View.OnTouchListener {
    /**
     * Reference to the [Marker] instance currently being bound in the Poi Card.
     */
    private var selectedMarker: Marker? = null

    /**
     * A flag indicating if the listener is in a press.
     */
    private var pressed = false

    /**
     * A handler for registering an end press runnable to be posted.
     */
    private val handler = Handler()
    private val releaseRunnable = Runnable { onPressReleased() }

    /**
     * Called when press is released, calls [endPress] and if the press
     * release was valid, informs the listener that the view should be updated.
     */
    private fun onPressReleased() {
        // Binds only when a press was actually ending. A touch that left the view already ended
        // the press, so its later release binds nothing.
        if (endPress()) {
            listener?.let { markerViewBinder ->
                selectedMarker?.let { poiMarker ->
                    markerViewBinder.bindMarkerView(mView, poiMarker)
                }
            }
        }
    }

    /**
     * Called when a press is being ended, updates the element styles and
     * information windows.
     *
     * @return Whether or not a press in progress was ended.
     */
    private fun endPress(): Boolean {
        Timber.d("endPress: mPressed = %s", pressed)
        if (pressed) {
            pressed = false
            handler.removeCallbacks(releaseRunnable)
            mView.isPressed = false
            // The info window is drawn as a static snapshot, so it is shown again to redraw the
            // pressed state.
            selectedMarker?.showInfoWindow()
            return true
        }
        return false
    }

    /**
     * Called when a press is being started, updates the element styles and
     * information windows.
     *
     * @return Whether or not a press was successfully started.
     */
    private fun startPress(): Boolean {
        Timber.d("startPress: mPressed = %s", pressed)
        if (!pressed) {
            pressed = true
            // Any pending delayed release is dropped before a new press starts.
            handler.removeCallbacks(releaseRunnable)
            mView.isPressed = true
            selectedMarker?.showInfoWindow()
            return true
        }
        return false
    }

    internal fun setMarker(marker: Marker) {
        selectedMarker = marker
    }

    override fun onTouch(vv: View, event: MotionEvent): Boolean {
        // Leaving the view's bounds cancels the press without binding. This check runs before the
        // action switch, so it applies to every event.
        if (event.x < 0 ||
            event.x > mView.width ||
            event.y < 0 ||
            event.y > mView.height
        ) {
            return endPress()
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return startPress()
            MotionEvent.ACTION_CANCEL -> endPress()
            MotionEvent.ACTION_UP -> {
                // Compound buttons wait a little longer before the release is handled.
                val REPRESS_DELAY_MILLIS_FROM_SHORTER = if (mView is CompoundButton) {
                    125 - 25
                } else {
                    100 - 25
                }
                handler.postDelayed(
                    releaseRunnable,
                    REPRESS_DELAY_MILLIS_FROM_SHORTER.toLong()
                )
            }
        }
        // Always false, so the view still handles the event itself.
        return false
    }
}
