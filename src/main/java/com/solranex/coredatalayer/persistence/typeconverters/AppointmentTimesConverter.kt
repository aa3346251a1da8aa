/*
 * Room type converters that store one AppointmentTimes or a list of them as JSON text, using a new
 * Gson instance on each call. Null input gives null output in both directions. A serialization or
 * parse failure is logged and also produces null rather than an exception.
 */
package com.solranex.coredatalayer.persistence.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.solranex.coredatalayer.model.appointments.AppointmentTimes
import timber.log.Timber

object AppointmentTimesConverter {
    @TypeConverter
    @JvmStatic
    fun appointmentTimesToString(times: AppointmentTimes?): String? =
            times?.let {
                try {
                    return Gson().toJson(it)
                } catch (ex: JsonIOException) {
                    Timber.d("Exception while converting AppointmentTimes to string")
                    null
                }
            }

    @TypeConverter
    @JvmStatic
    fun appointmentTimesListToString(list: List<AppointmentTimes>?): String? =
            list?.let {
                try {
                    // The return exits the whole converter, so the let result is only used on the
                    // failure path.
                    return Gson().toJson(it)
                } catch (ex: JsonIOException) {
                    Timber.d("Exception while converting List<AppointmentTimes> to string")
                    null
                }
            }


    @TypeConverter
    @JvmStatic
    fun stringToAppointmentTimes(s: String?): AppointmentTimes? =
            s?.let {
                try {
                    val gson = Gson()
                    // Malformed JSON raises JsonSyntaxException, which is logged at error level
                    // and mapped to null.
                    return gson.fromJson(it, AppointmentTimes::class.java)
                } catch (ex: JsonSyntaxException) {
                    Timber.e(ex)
                    null
                }

            }

    @TypeConverter
    @JvmStatic
    fun stringToAppointmentTimesList(s: String?): List<AppointmentTimes>? =
            s?.let {
                try {
                    val gson = Gson()
                    // Reading into an Array gives Gson the element type without a TypeToken; the
                    // array is then copied into a List.
                    return gson.fromJson(it, Array<AppointmentTimes>::class.java).toList()
                } catch (ex: JsonSyntaxException) {
                    Timber.e(ex)
                    null
                }

            }
}
