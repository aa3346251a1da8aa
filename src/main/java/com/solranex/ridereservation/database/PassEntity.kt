package com.solranex.ridereservation.database

import android.os.Parcel
import android.os.Parcelable
import com.solranex.ridereservation.database.entities.tickets.TicketStatus
import com.solranex.ridereservation.network.reservation.enums.TicketError

/**
 * One error code that the service gave a ticket: either a ticket status that bars it (blocked,
 * expired, ...) or a reservation rule that it breaks. Variants compare by value.
 */
sealed class PassEntity : Parcelable {

    data class StatusTicketError(val status: TicketStatus) : PassEntity()

    data class ErrorCodeTicketError(val error: TicketError) : PassEntity()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is StatusTicketError -> {
                dest.writeInt(KIND_STATUS)
                dest.writeString(status.name)
            }
            is ErrorCodeTicketError -> {
                dest.writeInt(KIND_ERROR_CODE)
                dest.writeString(error.name)
            }
        }
    }

    companion object {
        private const val KIND_STATUS = 0
        private const val KIND_ERROR_CODE = 1

        /**
         * A rule code that TicketError knows becomes an ErrorCodeTicketError; any other code is
         * read as a ticket status (an unknown one as MISSING).
         */
        @JvmStatic
        fun fromValue(code: String?): PassEntity =
            TicketError.fromString(code)?.let { ErrorCodeTicketError(it) }
                ?: StatusTicketError(TicketStatus.fromString(code))

        @JvmField
        val CREATOR: Parcelable.Creator<PassEntity> = object : Parcelable.Creator<PassEntity> {
            override fun createFromParcel(source: Parcel): PassEntity =
                if (source.readInt() == KIND_STATUS) {
                    StatusTicketError(TicketStatus.valueOf(source.readString()!!))
                } else {
                    ErrorCodeTicketError(TicketError.valueOf(source.readString()!!))
                }

            override fun newArray(size: Int): Array<PassEntity?> = arrayOfNulls(size)
        }
    }
}
