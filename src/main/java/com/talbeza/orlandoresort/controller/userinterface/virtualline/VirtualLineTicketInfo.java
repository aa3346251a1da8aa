/*
 * Carries one virtual-line ticket between screens as a Parcelable. Instances come either from
 * VirtualLineTicketInfoBuilder or from CREATOR when a parcel is read back. The builder's
 * constructor takes the ids, appointment, ticket, schedule, owner and flow type, and its setters
 * add the optional label, description and confirmation code. The parcel constructor and
 * writeToParcel share one fixed field order, so adding a field means changing both in step.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import android.os.Parcel;
import android.os.Parcelable;

import com.talbeza.orlandoresort.controller.userinterface.virtualline.viewmodel.VLFlowType;
import com.solranex.coredatalayer.model.appointmentticket.AppointmentTicketResponse;
import com.solranex.coredatalayer.model.appointments.Appointment;
import com.solranex.coredatalayer.model.appointments.AppointmentTimes;

/**
 * Parcelable snapshot of one virtual-line ticket: queue and ticket appointment ids, text fields,
 * appointment, ticket and schedule data, owner id, and flow type.
 */
public class VirtualLineTicketInfo implements Parcelable {
    /**
     * The fields are package-private. Code outside this package reads them only through the
     * getters below, which cover the ticket appointment id, appointment, ticket, owner id, label
     * and flow type.
     */
    long queueId;
    long ticketAppointmentId;
    String label;
    String description;
    String confirmationCode;
    AppointmentTimes appointment;
    AppointmentTicketResponse ticket;
    Appointment schedule;
    long ownerId;
    VLFlowType vlFlowType;

    /**
     * Copies each builder value once; optional text fields that were never set on the builder stay
     * null here.
     */
    private VirtualLineTicketInfo(VirtualLineTicketInfoBuilder builder) {
        this.queueId = builder.getQueueId();
        this.ticketAppointmentId = builder.getTicketAppointmentId();
        this.label = builder.getLabel();
        this.description = builder.getDescription();
        this.confirmationCode = builder.getConfirmationCode();
        this.appointment = builder.getAppointment();
        this.ticket = builder.getTicket();
        this.schedule = builder.getSchedule();
        this.ownerId = builder.getOwnerId();
        this.vlFlowType = builder.getVlFlowType();
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor, for example when the
     * object is read back out of intent extras.
     */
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

    public long getTicketAppointmentId() {
        return ticketAppointmentId;
    }

    public AppointmentTimes getAppointment() {
        return appointment;
    }

    public AppointmentTicketResponse getTicket() {
        return ticket;
    }

    /**
     * Mirrors writeToParcel field for field. First come two longs for the queue and ticket
     * appointment ids, then three strings for the label, description and confirmation code. Three
     * parcelables follow for the appointment, ticket and schedule, then a long for the owner id
     * and a parcelable for the flow type. Reading in any other order would shift values into the
     * wrong fields or fail. Null strings survive the round trip because writeString and readString
     * both accept null.
     */
    protected VirtualLineTicketInfo(Parcel in) {
        queueId = in.readLong();
        ticketAppointmentId = in.readLong();
        label = in.readString();
        description = in.readString();
        confirmationCode = in.readString();
        appointment = in.readParcelable(AppointmentTimes.class.getClassLoader());
        ticket = in.readParcelable(AppointmentTicketResponse.class.getClassLoader());
        schedule = in.readParcelable(Appointment.class.getClassLoader());
        ownerId = in.readLong();
        // The flow type travels as a parcelable, so VLFlowType has to be Parcelable and loadable
        // through its own class loader.
        vlFlowType = in.readParcelable(VLFlowType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getLabel() {
        return label;
    }
    public VLFlowType getVlFlowType() {
        return vlFlowType;
    }

    /**
     * Child parcelables are written with the same flags passed in. A null child is written as null
     * by writeParcelable and read back as null by the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(queueId);
        dest.writeLong(ticketAppointmentId);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(confirmationCode);
        dest.writeParcelable(appointment, flags);
        dest.writeParcelable(ticket, flags);
        dest.writeParcelable(schedule, flags);
        dest.writeLong(ownerId);
        dest.writeParcelable(vlFlowType, flags);
    }

    /**
     * Required values go through the constructor and optional text through chainable setters. Each
     * build call creates a new info from the builder's current values, so one builder can produce
     * several instances.
     */
    public static final class VirtualLineTicketInfoBuilder {
        long queueId;
        long ticketAppointmentId;
        String label;
        String description;
        String confirmationCode;
        AppointmentTimes appointment;
        AppointmentTicketResponse ticket;
        Appointment schedule;
        long ownerId;
        VLFlowType vlFlowType;

        /**
         * Values are stored as given. Nothing here checks the ids or that the objects are
         * non-null.
         */
        public VirtualLineTicketInfoBuilder(long queueId, long ticketAppointmentId, AppointmentTimes appointment, AppointmentTicketResponse ticket, Appointment schedule, long ownerId, VLFlowType vlFlowType) {
            this.queueId = queueId;
            this.ticketAppointmentId = ticketAppointmentId;
            this.appointment = appointment;
            this.ticket = ticket;
            this.schedule = schedule;
            this.ownerId = ownerId;
            this.vlFlowType = vlFlowType;
        }

        public VirtualLineTicketInfo build() {
            return new VirtualLineTicketInfo(this);
        }

        public AppointmentTimes getAppointment() {
            return appointment;
        }

        public long getTicketAppointmentId() {
            return ticketAppointmentId;
        }

        public AppointmentTicketResponse getTicket() {
            return ticket;
        }

        public String getConfirmationCode() {
            return confirmationCode;
        }

        public long getOwnerId() {
            return ownerId;
        }

        public String getLabel() {
            return label;
        }


        public long getQueueId() {
            return queueId;
        }

        public Appointment getSchedule() {
            return schedule;
        }

        public String getDescription() {
            return description;
        }

        public VLFlowType getVlFlowType() {
            return vlFlowType;
        }

        /**
         * Each setter returns the builder so calls chain before build; calling the same setter
         * twice keeps the last value.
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
