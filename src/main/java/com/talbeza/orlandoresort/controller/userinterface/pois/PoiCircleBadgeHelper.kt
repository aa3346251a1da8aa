/*
 * Turns a point of interest's type and live attributes into a BubbleViewConfig for its circle
 * badge, or null when no badge applies. createCircleBadge routes by type: rides go to the ride
 * builder, shows and parades try the ride builder and fall back to the show builder, and events go
 * to the event builder. The ride builder reads the wait time as minutes when positive and
 * otherwise as a PoiAttributeState.WaitState code. The show builder compares the current Pacific
 * clock with an "HH:mm" show time. Text comes from LocalizedStrings or PoiCardResConfig, and
 * colors are resource ids.
 */
package com.talbeza.orlandoresort.controller.userinterface.pois

import com.talbeza.hollywoodresort.R
import com.talbeza.orlandoresort.controller.userinterface.common.labels.WaitTimeBubbleLabel
import com.talbeza.orlandoresort.utils.datetime.DateUtils
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest
import com.solranex.coredatalayer.model.pointofinterest.PoiAttributeState
import com.solranex.coredatalayer.model.pointofinterest.PoiEventSeriesTime
import com.solranex.globaldesign.model.BubbleViewConfig
import com.solranex.uprlocalization.LocalizedStrings
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Utility class to assist standard logic to produce badges for pois
 */
internal object PoiCircleBadgeHelper {

    /**
     * Creates the circle badge with appropriate data based on the poiType
     */
    fun createCircleBadge(poiCardResConfig: PoiCardResConfig, poiType: Int, poiUseFastPass: Boolean?, rideWaitTime: Int?, isRecurrent: Boolean?, rideOpenDateTime: String?, showTime: String?, uprContentProvider: LocalizedStrings, eventDates: List<PoiEventSeriesTime>? = null, isMultiDByDate: Boolean = false): BubbleViewConfig? {
        return when {
            poiType == PointOfInterest.PoiType.RIDE.id ->
                //Ride card
                buildRideBadge(poiUseFastPass, poiCardResConfig, rideWaitTime, isRecurrent, rideOpenDateTime, uprContentProvider)
            // A show or parade gets a wait-based badge when buildRideBadge returns one. Because
            // the open time is passed as null, a closed state that expects an opening time returns
            // null there, as does a null wait time, and the show-time badge is tried instead.
            // poiUseFastPass fills the show builder's isRecurrent slot.
            poiType == PointOfInterest.PoiType.SHOW.id || poiType == PointOfInterest.PoiType.PARADE.id ->
                //Show Card or Parade Card
               buildRideBadge(poiUseFastPass, poiCardResConfig, rideWaitTime, isRecurrent, null, uprContentProvider)
                       ?: buildShowBadge(poiCardResConfig, poiUseFastPass, poiType, showTime, uprContentProvider)
            poiType == PointOfInterest.PoiType.EVENT.id //Event Card
            -> buildEventBadge(eventDates, isMultiDByDate)
            else -> null //any other poi type has no badge
        }
    }

    private fun buildEventBadge(eventDates: List<PoiEventSeriesTime>?, isMultiDByDate: Boolean): BubbleViewConfig? {
        var eventTimeFormatted: String? = null
        var eventDateMonth: String? = null
        var eventMeridiem: String? = null
        // Only a non-empty list shown as a single series gets a badge; a multi-day-by-date series,
        // a null list or an empty list returns null.
        if (isMultiDByDate == false && eventDates?.isNotEmpty() == true) {
            // This checks the first entry before sorting, so a zero start there suppresses the
            // badge even if later entries hold valid times.
            if (eventDates[0].startDateUnix == 0L) return null
            // This sorts the caller's list in place. The loop does not stop at the first future
            // entry and overwrites the fields each time, so they end up holding the last future
            // entry in comparator order.
            Collections.sort(eventDates, PoiEventSeriesTime.StartTimeComparator())
            val rightNow = Date()
            for (eventTime in eventDates) {
                // A null start ends the scan, and values taken from earlier future entries are
                // kept.
                if (eventTime.startDateUnix == null) {
                    Timber.d("Event Date is null.")
                    break
                }
                val eventDate = eventTime.startDateUnix as Long
                // startDateUnix holds seconds, so it is scaled to milliseconds; for example
                // 1_000_000 becomes 1_000_000_000 ms.
                val date = Date(eventDate * 1000)
                if (rightNow.before(date)) {
                    val displayDateFormatTime: SimpleDateFormat
                    val displayDateFormatDaymonth: SimpleDateFormat
                    // With the 24-hour setting a 19:30 start shows as "19:30" with an empty
                    // meridiem. Otherwise it shows as "7:30" plus a separate "PM". Both use the
                    // Pacific zone and US symbols.
                    if (DateUtils.is24HourFormat()) {
                        displayDateFormatTime = SimpleDateFormat("HH:mm", Locale.US)
                        displayDateFormatTime.timeZone = DateUtils.pacificTimeZone()
                        eventTimeFormatted = displayDateFormatTime.format(date)
                        eventMeridiem = ""
                    } else {
                        displayDateFormatTime = SimpleDateFormat("h:mm", Locale.US)
                        displayDateFormatTime.timeZone = DateUtils.pacificTimeZone()
                        eventTimeFormatted = displayDateFormatTime.format(date)

                        val displayDateFormatMeridiem = SimpleDateFormat("a", Locale.US)
                        displayDateFormatMeridiem.timeZone = DateUtils.pacificTimeZone()
                        eventMeridiem = displayDateFormatMeridiem.format(date)
                    }

                    // The day label is uppercased, so "Mar 5" becomes "MAR 5".
                    displayDateFormatDaymonth = SimpleDateFormat("MMM d", Locale.US)
                    displayDateFormatDaymonth.timeZone = DateUtils.pacificTimeZone()
                    eventDateMonth = displayDateFormatDaymonth.format(date).uppercase(Locale.US)
                }
            }
            // If no entry lies in the future, all three values are still null, yet a config is
            // returned.
            return BubbleViewConfig(eventDateMonth, eventTimeFormatted, eventMeridiem)
        }
        return null
    }

    private fun buildRideBadge(poiUseFastPass: Boolean?, poiCardResConfig: PoiCardResConfig, rideWaitTime: Int?, isRecurrent: Boolean?, rideOpenDateTime: String?, uprContentProvider: LocalizedStrings): BubbleViewConfig? {
        // A null fast-pass flag counts as false, which selects the plain minute-wait footer.
        var poiUseFastPass: Boolean? = poiUseFastPass
        if (poiUseFastPass == null) {
            poiUseFastPass = false
        }
        var waitModifier: String? = null
        var headerText: String? = null
        // These defaults give white header text on a gray circle; branches override them where
        // needed.
        var headerTextColorRes = R.color.text_white

        var circleBadgeBackgroundColorRes = R.color.circle_badge_background_gray
        var footerText: String? = ""
        when {
            // A null wait time means the state is unknown, so there is no badge.
            rideWaitTime == null -> return null //error state
            // A positive value is minutes. For example, 45 gives header "45", the minute-wait
            // footer and the primary background. A recurring wait also adds the recurring modifier
            // and its own footer.
            rideWaitTime > 0 -> {
                if (isRecurrent == true) { //wait time with modifier
                    waitModifier = uprContentProvider.getString(WaitTimeBubbleLabel.RECURRING.key)
                    headerText = rideWaitTime.toString()
                    footerText = uprContentProvider.getString(WaitTimeBubbleLabel.RECURRING_MINUTE_WAIT.key)
                } else { //regular wait time
                    headerText = rideWaitTime.toString()
                    footerText = if (!poiUseFastPass) uprContentProvider.getString(WaitTimeBubbleLabel.MINUTE_WAIT.key) else uprContentProvider.getString(WaitTimeBubbleLabel.MIN_WAIT_OR_VIRTUAL_LINE.key)
                    waitModifier = ""
                }
                circleBadgeBackgroundColorRes = R.color.primary
            }
            // In these two closed states the badge shows "opens" with the opening time. The
            // pattern's Z expects an offset written like "-0400", and it is parsed in the user's
            // locale.
            rideWaitTime == PoiAttributeState.WaitState.OUT_OF_OPERATING_HOURS.value || rideWaitTime == PoiAttributeState.WaitState.CLOSED_INSIDE_OF_OPERATING_HOURS.value -> { //poi not open and we have the time
                //create open time
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.forLanguageTag(uprContentProvider.currentLocale))
                var date: Date? = null
                try {
                    // A null or empty open time leaves date null, and the null check below then
                    // returns no badge.
                    if (rideOpenDateTime?.isEmpty() == false) {
                        date = dateFormat.parse(rideOpenDateTime)
                    }
                } catch (e: ParseException) {
                    Timber.e(e, "updatePoiCircleBadgeForRide: ")
                    return null
                }

                if (date == null) return null
                // The opening time becomes the header and its AM/PM part becomes the footer, with
                // blank turned into "". The header uses the closed AM/PM color on gray.
                headerText = DateUtils.formatTime(date, Locale.forLanguageTag(uprContentProvider.currentLocale))
                val amPm = DateUtils.formatAmPm(date, Locale.forLanguageTag(uprContentProvider.currentLocale))
                waitModifier = uprContentProvider.getString(WaitTimeBubbleLabel.OPENS.key)
                footerText = if (amPm != null && !amPm.isBlank()) amPm else ""
                headerTextColorRes = R.color.badge_closed_am_pm
                circleBadgeBackgroundColorRes = R.color.circle_badge_background_gray
            }
            else -> {
                // The remaining codes give a footer-only badge; header and modifier stay null.
                // Only no-wait, coming-soon and virtual-line switch to the primary background.
                footerText = when (rideWaitTime) {
                    PoiAttributeState.WaitState.CLOSED_TEMP.value -> uprContentProvider.getString(WaitTimeBubbleLabel.DELAYED.key)
                    PoiAttributeState.WaitState.CLOSED_LONG_TERM.value -> uprContentProvider.getString(WaitTimeBubbleLabel.CLOSED.key)
                    // Weather closure joins the delayed and weather labels with a space.
                    PoiAttributeState.WaitState.CLOSED_INCLEMENT_WEATHER.value -> uprContentProvider.getString(WaitTimeBubbleLabel.DELAYED.key) + " " + uprContentProvider.getString(WaitTimeBubbleLabel.WEATHER.key)
                    PoiAttributeState.WaitState.CLOSED_FOR_CAPACITY.value -> uprContentProvider.getString(WaitTimeBubbleLabel.AT_CAPACITY.key)
                    PoiAttributeState.WaitState.NO_WAIT.value -> {
                        circleBadgeBackgroundColorRes = R.color.primary
                        // This text and the virtual-line text come from PoiCardResConfig and may
                        // be null.
                        poiCardResConfig.poiCircleBadgeNoWait
                    }
                    PoiAttributeState.WaitState.COMING_SOON.value -> {
                        circleBadgeBackgroundColorRes = R.color.primary
                        uprContentProvider.getString(WaitTimeBubbleLabel.COMING_SOON.key)
                    }
                    PoiAttributeState.WaitState.VIRTUAL_LINE_ONLY.value -> {
                        circleBadgeBackgroundColorRes = R.color.primary
                        poiCardResConfig.poiCircleBadgeVirtualLine
                    }
                    // A not-available code or any unlisted value means no badge.
                    PoiAttributeState.WaitState.NOT_AVAILABLE.value -> return null //error state
                     else -> return null //error state
                }
            }
        }
        return BubbleViewConfig(waitModifier, headerText, footerText, headerTextColorRes, circleBadgeBackgroundColorRes)
    }

    private fun buildShowBadge(poiCardResConfig: PoiCardResConfig, isRecurrent: Boolean?, poiType: Int?, showTime: String?, uprContentProvider: LocalizedStrings): BubbleViewConfig? {
        //Show Card or Parade Card
        var waitModifier: String? = null
        var headerText: String? = null
        var footerText: String? = ""
        var circleBadgeBackgroundColorRes: Int? = null

        Timber.d("Show")

        //SET THE DATE
        val dateFormat = SimpleDateFormat("HH:mm", Locale.forLanguageTag(uprContentProvider.currentLocale))
        dateFormat.timeZone = DateUtils.pacificTimeZone()
        // The check that follows compares strings, which orders correctly only for zero-padded
        // 24-hour values. For example "09:05" < "14:30", so a 14:30 show still gets a badge at
        // 09:05 and none from 14:30 on.
        val currentTime = dateFormat.format(Date())
        //Check CurrentTime Against showTime

        if (showTime == null || showTime.isBlank() || currentTime >= showTime) {
            //error state or show should not show circlebadge
            return null
        } else {
            val date = try {
                // The parsed Date carries only the time of day on the formatter's base date; it is
                // used just to format time and AM/PM.
                dateFormat.parse(showTime)
            } catch (e: ParseException) {
                Timber.e(e, "updatePoiCircleBadgeForShow: exception trying to parse in show time")
                return null
            }

            headerText = DateUtils.formatTime(date, Locale.forLanguageTag(uprContentProvider.currentLocale))
            footerText = DateUtils.formatAmPm(date, Locale.forLanguageTag(uprContentProvider.currentLocale))
            waitModifier = uprContentProvider.getString(WaitTimeBubbleLabel.START.key)

            // A null or blank AM/PM part, as in a 24-hour locale, becomes "" so the footer is
            // never null at this point.
            if (footerText == null || footerText.isBlank()) {
                footerText = ""
            }
            // When the flag is true for a show or parade, the virtual-line text replaces the AM/PM
            // footer.
            if ((poiType == PointOfInterest.PoiType.SHOW.id || poiType == PointOfInterest.PoiType.PARADE.id) && isRecurrent == true) {
                footerText = poiCardResConfig.poiCircleBadgeVirtualLine
            }
            circleBadgeBackgroundColorRes = R.color.primary
        }
        // The header always uses the show-time AM/PM color, whatever the branch.
        return BubbleViewConfig(waitModifier, headerText, footerText, R.color.show_time_badge_am_pm, circleBadgeBackgroundColorRes)
    }

}
