/*
 * Synchronizes the stored appointments with a freshly received list. First, each incoming
 * appointment takes the hasBeenRead value of the stored row with the same id. Then every incoming
 * appointment is inserted, or updated when insert returns -1. Stored appointments missing from the
 * list are deleted last. Constraint failures on any single insert, update or delete are logged and
 * skipped, and the loop goes on with the next item.
 */
package com.solranex.coredatalayer.persistence.dao

import android.database.sqlite.SQLiteConstraintException
import androidx.lifecycle.LiveData
import com.solranex.coredatalayer.model.appointments.Appointment
import timber.log.Timber

interface AppointmentDao {

    fun getAppointmentByKey(key: Int?): Appointment?

    fun observeAppointment(id: Long?): LiveData<Appointment>

    fun getAllAppointments(): List<Appointment>

    fun insertAppointment(appointment: Appointment): Long

    fun updateAppointment(appointment: Appointment)

    fun deleteAppointmentById(id: Long)

    fun deleteAppointment(appointment: Appointment)

    fun saveAppointmentList(queuesList: List<Appointment>) {
        // Carry over the locally kept value of already stored appointments
        for (appointment in queuesList) {
            // When no stored row matches, the lookup gives null, so a new appointment's
            // hasBeenRead ends up null even if the incoming object carried a value.
            val foundAppointment = getAppointmentByKey(appointment.id)
            appointment.hasBeenRead = foundAppointment?.hasBeenRead
        }
        syncAppointmentList(queuesList)
    }

    private fun syncAppointmentList(list: List<Appointment>) {
        // This read happens before any insert, so only rows that existed before this sync can be
        // picked for deletion. For example, stored ids 1 and 2 with incoming ids 2 and 3 delete
        // only 1.
        val oldAppointments = getAllAppointments()
        val queuesResultToDelete = mutableListOf<Appointment>()
        oldAppointments.forEach { oldQueuesResult ->
            val foundResult = list.map { it.id }.contains(oldQueuesResult.id)
            if (foundResult.not()) {
                queuesResultToDelete.add(oldQueuesResult)
            }
        }

        list.forEach {
            try {
                val result = insertAppointment(it)
                if (result == -1L) {
                    updateAppointment(it)
                }
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while inserting/updating QueuesResult")
            }
        }

        queuesResultToDelete.forEach {
            try {
                deleteAppointment(it)
            } catch (e: SQLiteConstraintException) {
                Timber.d("Exception while deleting old QueuesResult")
            }
        }
    }
}
