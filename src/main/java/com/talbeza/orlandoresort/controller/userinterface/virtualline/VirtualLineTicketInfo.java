package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse;
import com.solranex.coredatalayer.model.appointments.Appointment;
import com.solranex.coredatalayer.model.appointments.AppointmentTimes;

/**
 * Parcelable snapshot of one virtual-line ticket: time window, text fields, appointment, ticket
 * and schedule data, wait in minutes, and flow type.
 */
public class VirtualLineTicketInfo implements Parcelable {
    long startTime;
    long endTime;
    String label;
    String description;
    String confirmationCode;
    AppointmentTimes appointment;
    AppointmentTicketResponse ticket;
    Appointment schedule;
    long waitMinutes;
    VLFlowType viewModel;

    /**
     * Copies every builder field. label, description and confirmationCode are null unless their
     * builder setters were called.
     */
    private VirtualLineTicketInfo(VirtualLineTicketInfoBuilder builder) {
        this.startTime = builder.getStartTime();
        this.endTime = builder.getEndTime();
        this.label = builder.getLabel();
        this.description = builder.getDescription();
        this.confirmationCode = builder.getConfirmationCode();
        this.appointment = builder.getAppointment();
        this.ticket = builder.getTicket();
        this.schedule = builder.getSchedule();
        this.waitMinutes = builder.getWaitMinutes();
        this.viewModel = builder.getViewModel();
    }

    public static final Creator<VirtualLineTicketInfo> CREATOR = new Creator<VirtualLineTicketInfo>() {
        @Override
        public VirtualLineTicketInfo createFromParcel(Parcel in) {
            return new VirtualLineTicketInfo(in);
        }

        @Override
        public VirtualLineTicketInfo[] newArray(int size) {
            return new VirtualLineTicketInfo[size];
        }
    };

    public long getEndTime() {
        return endTime;
    }

    public AppointmentTimes getAppointment() {
        return appointment;
    }

    public AppointmentTicketResponse getTicket() {
        return ticket;
    }

    /**
     * Must match writeToParcel exactly: two longs, three strings, three parcelables, a long, then
     * the flow type. Any change on one side only shifts all later reads and corrupts the object.
     */
    protected VirtualLineTicketInfo(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        label = in.readString();
        description = in.readString();
        confirmationCode = in.readString();
        // Each nested object is read with its own class's loader so its type can be found when
        // unparcelled. A null written by writeParcelable reads back as null.
        appointment = in.readParcelable(AppointmentTimes.class.getClassLoader());
        ticket = in.readParcelable(AppointmentTicketResponse.class.getClassLoader());
        schedule = in.readParcelable(Appointment.class.getClassLoader());
        waitMinutes = in.readLong();
        viewModel = in.readParcelable(VLFlowType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getWaitMinutes() {
        return waitMinutes;
    }

    public String getLabel() {
        return label;
    }
    public VLFlowType getVlFlowType() {
        return viewModel;
    }

    /**
     * Field order here is the contract for the Parcel constructor above, so keep the two in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(confirmationCode);
        dest.writeParcelable(appointment, flags);
        dest.writeParcelable(ticket, flags);
        dest.writeParcelable(schedule, flags);
        dest.writeLong(waitMinutes);
        dest.writeParcelable(viewModel, flags);
    }

    /**
     * Required values go through the constructor. The three text fields are optional and set by
     * chained setters.
     */
    public static final class VirtualLineTicketInfoBuilder {
        long startTime;
        long endTime;
        String label;
        String description;
        String confirmationCode;
        AppointmentTimes appointment;
        AppointmentTicketResponse ticket;
        Appointment schedule;
        long waitMinutes;
        VLFlowType viewModel;

        /**
         * Values are stored as given. Nothing here checks that startTime precedes endTime, that
         * waitMinutes is non-negative, or that the objects are non-null.
         */
        public VirtualLineTicketInfoBuilder(long startTime, long endTime, AppointmentTimes appointment, AppointmentTicketResponse ticket, Appointment schedule, long waitMinutes, VLFlowType viewModel) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.appointment = appointment;
            this.ticket = ticket;
            this.schedule = schedule;
            this.waitMinutes = waitMinutes;
            this.viewModel = viewModel;
        }

        public VirtualLineTicketInfo build() {
            return new VirtualLineTicketInfo(this);
        }

        public AppointmentTimes getAppointment() {
            return appointment;
        }

        public long getEndTime() {
            return endTime;
        }

        public AppointmentTicketResponse getTicket() {
            return ticket;
        }

        public String getConfirmationCode() {
            return confirmationCode;
        }

        public long getWaitMinutes() {
            return waitMinutes;
        }

        public String getLabel() {
            return label;
        }


        public long getStartTime() {
            return startTime;
        }

        public Appointment getSchedule() {
            return schedule;
        }

        public String getDescription() {
            return description;
        }

        public VLFlowType getViewModel() {
            return viewModel;
        }

        /**
         * Returns this builder so optional setters can be chained before build().
         */
        public VirtualLineTicketInfoBuilder setConfirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
            return this;
        }

        public VirtualLineTicketInfoBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public VirtualLineTicketInfoBuilder setDescription(String description) {
            this.description = description;
            return this;
        }
    }

}
