/*
 * Parcelable holder that carries an appointment, its ticket, a priority and an enabled flag
 * between screens, for example inside the extras built by ReturnTimeTicketDoneActivity.newIntent.
 * Instances are made either by ReturnTimeConfigBuilder, which takes the appointment and ticket up
 * front and the enabled flag through a setter, or by CREATOR when a parcel is read back.
 * writeToParcel and the parcel constructor must keep the same field order.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import android.os.Parcel;
import android.os.Parcelable;

import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse;
import com.solranex.coredatalayer.model.appointments.AppointmentTimes;

public class ReturnTimeConfig implements Parcelable {
    AppointmentTimes appointment;
    AppointmentTicketResponse ticket;
    int priority;
    boolean enabled;
    public static final Creator<ReturnTimeConfig> CREATOR = new Creator<ReturnTimeConfig>() {
        @Override
        public ReturnTimeConfig createFromParcel(Parcel in) {
            return new ReturnTimeConfig(in);
        }

        @Override
        public ReturnTimeConfig[] newArray(int size) {
            return new ReturnTimeConfig[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: appointment, ticket, priority, then enabled
     * as a byte. A change to one side must be mirrored in the other, or values land in the wrong
     * fields.
     */
    protected ReturnTimeConfig(Parcel in) {
        appointment = in.readParcelable(AppointmentTimes.class.getClassLoader());
        ticket = in.readParcelable(AppointmentTicketResponse.class.getClassLoader());
        priority = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 written for the flag.
        enabled = in.readByte() != 0;
    }

    /**
     * Copies the builder's values once, so later setter calls on the builder do not affect an
     * instance already built.
     */
    private ReturnTimeConfig(ReturnTimeConfigBuilder builder) {
        this.appointment = builder.getAppointment();
        this.ticket = builder.getTicket();
        this.priority = builder.getPriority();
        this.enabled = builder.isEnabled();
    }

    public AppointmentTimes getAppointment() {
        return appointment;
    }

    public AppointmentTicketResponse getTicket() {
        return ticket;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appointment, flags);
        dest.writeParcelable(ticket, flags);
        dest.writeInt(priority);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    /**
     * Fluent builder: setEnabled returns the builder so calls chain before build, and each build
     * call returns a new config from the builder's current values.
     */
    public static class ReturnTimeConfigBuilder {
        AppointmentTimes appointment;
        AppointmentTicketResponse ticket;
        int priority;
        boolean enabled;

        public ReturnTimeConfigBuilder(AppointmentTimes appointment, AppointmentTicketResponse ticket) {
            this.appointment = appointment;
            this.ticket = ticket;
        }

        public ReturnTimeConfig build() {
            return new ReturnTimeConfig(this);
        }

        public AppointmentTimes getAppointment() {
            return appointment;
        }

        public AppointmentTicketResponse getTicket() {
            return ticket;
        }

        public int getPriority() {
            return priority;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public ReturnTimeConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
