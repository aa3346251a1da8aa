package com.talbeza.orlandoresort.model.state.assignments.data;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.model.state.content.TridionLabelSpec;
import com.talbeza.orlandoresort.network.commerce.domain.attributes.CommerceAttributes;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.AddOnTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Item;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ParkTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.Ticket;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import org.parceler.Parcel;

/**
 * Represents a cart line item.  Used for data binding of assignable names.
 * Ticket age types: 0 = adult, 1 = child, 2 = general.
 */
@SuppressWarnings("WeakerAccess")
@Parcel
public class AssignableOrderItemModel extends BaseObservable {

    /**
     * Pattern for the assigned party member birth date string; e.g. "07-04-1990" parses as month
     * 7, day 4, year 1990.
     */
    private static final String DATE_FORMAT_DOB_ATTRIBUTE = "MM-dd-yyyy";

    // --- Variables

    int numAdults;
    int numChildren;
    int numGeneral;
    Date dob;
    String orderItemId;
    String assignNamesAlternativeHeaderLine1;
    String assignNamesAlternativeHeaderLine2;
    String assignNamesAlternativeHeaderLine3;
    /**
     * The adult, child and general totals are counted once from this list when the model is built.
     * Later changes to the list do not update them. The unassigned counts are recomputed on every
     * call.
     */
    List<AssignablePartyMemberModel> assignablePartyMembers;
    String mdvpTicketValidityText;
    /**
     * Stays 0 when the ticket group has no item.
     */
    int orderItemIconRes;
    boolean dobRequired;

    // --- Constructor(s)

    /**
     * Default constructor
     */
    AssignableOrderItemModel() {
    }

    // --- Helper Methods

    /**
     * Builds the base model shared by the public {@code from} methods.
     *
     * @param orderItem The cart line item
     * @param ticketAgeType The ticket age type
     * @return The assignable order item model
     */
    private static AssignableOrderItemModel from(
            OrderItem orderItem,
            int ticketAgeType) {

        // Build the default object
        AssignableOrderItemModel assignableOrderItemModel = new AssignableOrderItemModel();
        // AssignablePartyMemberModel.from dereferences orderItem, so it must be non-null here.
        // Every public from checks it before calling this.
        List<AssignablePartyMemberModel> assignablePartyMemberModels =
                AssignablePartyMemberModel.from(orderItem, ticketAgeType);
        assignableOrderItemModel.assignablePartyMembers = assignablePartyMemberModels;
        // After the AssignablePartyMemberModel objects were built,
        //  set the number for adult, children, general.
        if (assignablePartyMemberModels != null) {
            for (AssignablePartyMemberModel assignablePartyMemberModel : assignablePartyMemberModels) {
                if (assignablePartyMemberModel != null) {
                    // Counts follow each member's own age type, not the requested one. E.g.
                    // general request, adult count 2, child count 1: members are typed 0, 0, 1,
                    // giving numAdults 2, numChildren 1 and numGeneral 0. Null members and unknown
                    // types are not counted.
                    switch (assignablePartyMemberModel.getTicketAgeType()) {
                        case 0: // Adult
                            assignableOrderItemModel.numAdults++;
                            break;

                        case 1: // Child
                            assignableOrderItemModel.numChildren++;
                            break;

                        case 2: // General
                            assignableOrderItemModel.numGeneral++;
                            break;
                    }
                }
            }
        }
        assignableOrderItemModel.orderItemId = orderItem.getOrderItemId();
        return assignableOrderItemModel;
    }

    /**
     * @param orderItem The cart line item
     * @param addOnTicketGroups The AddOn ticket group [data] for the line item
     * @param ticketAgeType The ticket age type
     * @return The assignable order item model
     */
    public static AssignableOrderItemModel from(
            OrderItem orderItem,
            AddOnTicketGroups addOnTicketGroups,
            int ticketAgeType) {

        // A null item, an empty order item ID or a null group gives a null model, so callers must
        // handle null.
        if (orderItem == null
                || TextUtils.isEmpty(orderItem.getOrderItemId())
                || addOnTicketGroups == null) {
            return null;
        }

        Ticket ticket = null;
        // Age types outside 0..2 leave ticket null, so the method returns null.
        switch (ticketAgeType) {
            case 0: // Adult
                ticket = addOnTicketGroups.getAdultAddOns();
                break;

            case 1: // Child
                ticket = addOnTicketGroups.getChildAddOns();
                break;

            case 2: // General
                ticket = addOnTicketGroups.getAllAddOns();
                break;
        }
        if (ticket == null) {
            return null;
        }

        // Build the default object
        AssignableOrderItemModel assignableOrderItemModel =
                from(
                        orderItem,
                        ticketAgeType);

        // The icon is set whenever the item exists, even at quantity 0. The header text below also
        // needs quantity > 0.
        if (ticket.getItem() != null) {
            assignableOrderItemModel.orderItemIconRes =
                    CommerceAttributes.getItemIconResId(
                            ticket.getItem().getAttributeMap(),
                            ticket.getItem().getPartNumber());
        }

        // Add date of birth if required
        if (addOnTicketGroups.isDobRequired()) {

            // For add-ons the DOB flag is group-wide and applies to every age type. Park tickets
            // instead check separate adult and child flags.
            setDobRequiredOnAssignableOrderItemModel(
                    assignableOrderItemModel,
                    orderItem);
        }

        // Add descriptive text such as:
        //  alternative header line 1
        //  alternative header line 2
        //  alternative header line 3
        Item item = ticket.getItem();
        // Header lines stay null when there is no item or the quantity is 0.
        if (item != null
                && ticket.getQuantity() > 0) {

            TridionLabelSpec tridionLabelSpec = ContentLabelResolver.getTridionLabelSpec(
                    item.getTcmId1());

            assignableOrderItemModel.assignNamesAlternativeHeaderLine1 =
                    tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine1(ticket);

            assignableOrderItemModel.assignNamesAlternativeHeaderLine2 =
                    tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine2(ticket);

            // Header line 3 is built from all three add-on tickets
            List<Ticket> tickets = new ArrayList<>();
            // All three groups go in fixed order (adult, child, all), whatever age type this model
            // is for. Only the selected one was null-checked above.
            tickets.add(addOnTicketGroups.getAdultAddOns());
            tickets.add(addOnTicketGroups.getChildAddOns());
            tickets.add(addOnTicketGroups.getAllAddOns());
            assignableOrderItemModel.assignNamesAlternativeHeaderLine3 =
                    tridionLabelSpec.getTypeAlternativeHeaderLine3(tickets);
        }

        return assignableOrderItemModel;
    }

    /**
     * @param orderItem The cart line item
     * @param expressPassTicketGroups The ExpressPass ticket group [data] for the line item
     * @return The assignable order item model
     */
    public static AssignableOrderItemModel from(
            OrderItem orderItem,
            ExpressPassTicketGroups expressPassTicketGroups) {

        if (orderItem == null
                || TextUtils.isEmpty(orderItem.getOrderItemId())
                || expressPassTicketGroups == null) {
            return null;
        }

        // Build the default object (general ticket age type)
        AssignableOrderItemModel assignableOrderItemModel =
            from(
                    orderItem,
                    2);

        // Express passes are always built as general (2) and never set the DOB flag. Icon and
        // labels depend only on the group's item.
        if (expressPassTicketGroups.getItem() != null) {
            assignableOrderItemModel.orderItemIconRes =
                    CommerceAttributes.getItemIconResId(
                            expressPassTicketGroups.getItem().getAttributeMap(),
                            expressPassTicketGroups.getItem().getPartNumber());

            TridionLabelSpec tridionLabelSpec = ContentLabelResolver.getTridionLabelSpec(
                    expressPassTicketGroups.getItem().getTcmId1());
            // The label spec is resolved even at quantity 0, but header lines are only filled when
            // quantity > 0.
            if (expressPassTicketGroups.getQuantity() > 0) {
                assignableOrderItemModel.assignNamesAlternativeHeaderLine1 =
                        tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine1(expressPassTicketGroups);
                assignableOrderItemModel.assignNamesAlternativeHeaderLine2 =
                        tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine2(expressPassTicketGroups);
                assignableOrderItemModel.assignNamesAlternativeHeaderLine3 =
                        tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine3(expressPassTicketGroups);
            }
        }

        return assignableOrderItemModel;
    }

    /**
     * @param orderItem The cart line item
     * @param parkTicketGroups The park ticket group [data] for the line item
     * @param ticketAgeType The ticket age type
     * @return The assignable order item model
     */
    public static AssignableOrderItemModel from(
            OrderItem orderItem,
            ParkTicketGroups parkTicketGroups,
            int ticketAgeType) {

        AssignableOrderItemModel assignableOrderItemModel = null;

        if (orderItem == null
                || TextUtils.isEmpty(orderItem.getOrderItemId())
                || parkTicketGroups == null) {
            return null;
        }

        Ticket ticket = null;
        // Only adult (0) and child (1) are handled for park tickets. General or any other value
        // returns null.
        switch (ticketAgeType) {

            case 0: // Adult
                ticket = parkTicketGroups.getAdultTickets();
                break;

            case 1: // Child
                ticket = parkTicketGroups.getChildTickets();
                break;

        }
        if (ticket == null) {
            return null;
        }

        // Build the default object
        assignableOrderItemModel = from(
                orderItem,
                ticketAgeType);

        if (ticket.getItem() != null) {
            assignableOrderItemModel.orderItemIconRes =
                    CommerceAttributes.getItemIconResId(
                            ticket.getItem().getAttributeMap(),
                            ticket.getItem().getPartNumber());
        }

        // Add date of birth if required
        setDobIfNecessaryForAssignableOrderItemModel(
                assignableOrderItemModel,
                orderItem,
                parkTicketGroups,
                ticketAgeType);

        // Add descriptive text such as:
        //  alternative header line 1
        //  alternative header line 2
        //  alternative header line 3
        //  MDVP ticket validity text
        if (ticket.getItem() != null) {

            TridionLabelSpec tridionLabelSpec = ContentLabelResolver.getTridionLabelSpec(
                    ticket.getItem().getTcmId1());

            if (ticket.getQuantity() > 0) {
                assignableOrderItemModel.assignNamesAlternativeHeaderLine1 =
                        tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine1(ticket);

                assignableOrderItemModel.assignNamesAlternativeHeaderLine2 =
                        tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine2(ticket);

                assignableOrderItemModel.assignNamesAlternativeHeaderLine3 =
                        tridionLabelSpec.getTypeAssignNamesAlternativeHeaderLine3(ticket);

                // Validity text is filled only for variable-priced tickets with quantity > 0,
                // using the group's use date. Otherwise it stays null.
                if (isMdvpTicket(ticket)) {
                    assignableOrderItemModel.mdvpTicketValidityText =
                            tridionLabelSpec.getMdvpValidityText(parkTicketGroups.getUseDate(), ticket);
                }
            }
        }

        return assignableOrderItemModel;
    }

    /**
     * Get the number of unassigned parties for a specific name type.
     *
     * @param assignableOrderItemType The ticket age type
     * @return The number of unassigned members of that type
     */
    private int getNumUnassigned(int assignableOrderItemType) {
        int numUnassigned = 0;
        // The list must be non-null here. The builders always set it, and
        // getAssignablePartyMembers() fills it in. E.g. [adult assigned, adult unassigned, child
        // unassigned] gives 1 for type 0.
        for (AssignablePartyMemberModel assignablePartyMemberModel : assignablePartyMembers) {
            if (assignablePartyMemberModel != null
                    && assignablePartyMemberModel.getTicketAgeType() == assignableOrderItemType
                    && assignablePartyMemberModel.isUnassigned()) {
                numUnassigned++;
            }
        }
        return numUnassigned;
    }

    /**
     * Checks if we should get the MDVP ticket validity text for this ticket based on its UI-defining product type.
     *
     * @param ticket The ticket to check
     * @return true if the ticket is variable priced
     */
    private static boolean isMdvpTicket(Ticket ticket) {
        Item item = ticket.getItem();
        if (item != null) {
            // Exact, case-sensitive match on "VARIABLE_PRICED". An item without that value gives
            // false.
            String uiDefiningAttribute = CommerceAttributes.getUiDefiningAttribute(item.getAttributeMap());
            return "VARIABLE_PRICED".equals(uiDefiningAttribute);
        }
        return false;
    }

    /**
     * Checks whether a DOB is required for this ticket age type; if so, sets the flag and the DOB (based on the previously assigned party member's DOB).
     *
     * @param assignableOrderItemModel The model to update
     * @param orderItem The cart line item
     * @param parkTicketGroups The park ticket group for the line item
     * @param ticketAgeType The ticket age type
     */
    private static void setDobIfNecessaryForAssignableOrderItemModel(
            AssignableOrderItemModel assignableOrderItemModel,
            OrderItem orderItem,
            ParkTicketGroups parkTicketGroups,
            int ticketAgeType) {

        // Annual passes require DOB for every age type. Otherwise only the flag for this age type
        // counts, so general (2) never matches.
        if (parkTicketGroups.isAnnualPass()
                || (0 == ticketAgeType
                && parkTicketGroups.isAdultDobRequired())
                || (1 == ticketAgeType
                && parkTicketGroups.isChildDobRequired())) {

            setDobRequiredOnAssignableOrderItemModel(
                    assignableOrderItemModel,
                    orderItem);
        }
    }

    /**
     * Sets the DOB required flag, and also set its DOB based on the previously assigned party member's DOB.
     *
     * @param assignableOrderItemModel The model to update
     * @param orderItem The cart line item
     */
    private static void setDobRequiredOnAssignableOrderItemModel(
            AssignableOrderItemModel assignableOrderItemModel,
            OrderItem orderItem) {

        // The flag is set even when no birth date is found, so dob can stay null while dobRequired
        // is true.
        assignableOrderItemModel.dobRequired = true;
        String dobString = orderItem.getAssignedPartyMemberBirthDate(null);
        if (dobString != null) {
            assignableOrderItemModel.dob = DateUtils.parseDate(DATE_FORMAT_DOB_ATTRIBUTE, dobString);
        }
    }

    // --- Data Binding Methods

    /**
     * @return The alternative header line 1
     */
    public String getAssignNamesAlternativeHeaderLine1() {
        return assignNamesAlternativeHeaderLine1;
    }

    /**
     * @return The alternative header line 2
     */
    public String getAssignNamesAlternativeHeaderLine2() {
        return assignNamesAlternativeHeaderLine2;
    }

    /**
     * @return The alternative header line 3
     */
    public String getAssignNamesAlternativeHeaderLine3() {
        return assignNamesAlternativeHeaderLine3;
    }

    /**
     * Get an assignable party member.  Returns the member assigned to partyMemberModel (if provided),
     * or otherwise the first unassigned member whose ticket age type fits.
     *
     * @param isChild Whether or not the party member is a child
     * @param partyMemberModel The party member model with which to find the pre-assigned member (can be null if doing search for unassigned member)
     * @return The matching member, or null if none
     */
    public AssignablePartyMemberModel getAssignablePartyMember(
            boolean isChild,
            PartyMemberModel partyMemberModel) {

        // Returns null when the list is null or empty, or when nothing matches.
        AssignablePartyMemberModel resultApm = null;
        if (assignablePartyMembers != null && !assignablePartyMembers.isEmpty()) {

            // Search for a pre-assigned value.
            // Note: partyMemberModel can potentially be null
            for (AssignablePartyMemberModel assignablePartyMemberModel : assignablePartyMembers) {
                // The pre-assigned match uses equals, and the first match in list order wins.
                if (assignablePartyMemberModel != null
                        && partyMemberModel != null
                        && partyMemberModel.equals(assignablePartyMemberModel.getPartyMemberModel())) {
                    resultApm = assignablePartyMemberModel;
                    break;
                }
            }

            // If no pre-assigned found, then search for an unassigned one that is not of the other age type.
            if (resultApm == null) {
                for (AssignablePartyMemberModel assignablePartyMemberModel : assignablePartyMembers) {
                    // General members (2) fit either request. A child request skips adults and an
                    // adult request skips children. E.g. isChild=true over [free adult, free
                    // general] returns the general one.
                    if (assignablePartyMemberModel != null
                            && !(isChild
                                    && assignablePartyMemberModel.getTicketAgeType() == 0)
                            && !(!isChild
                                    && assignablePartyMemberModel.getTicketAgeType() == 1)
                            && assignablePartyMemberModel.getPartyMemberModel() == null) {
                        resultApm = assignablePartyMemberModel;
                        break;
                    }
                }
            }
        }
        return resultApm;
    }

    /**
     * @return The assignable party members list.  If null, a new empty list is created and returned.
     */
    public List<AssignablePartyMemberModel> getAssignablePartyMembers() {
        // The new list is stored, so later calls return the same instance and edits made through
        // it are kept.
        if (assignablePartyMembers == null) {
            assignablePartyMembers = new ArrayList<>();
        }
        return assignablePartyMembers;
    }

    /**
     * @return The ordered set of party members that are assigned
     */
    LinkedHashSet<PartyMemberModel> getAssignedPartyMembers() {
        // The set drops party members equal to an earlier one and keeps list order.
        LinkedHashSet<PartyMemberModel> assignedPartyMembers = new LinkedHashSet<>();
        if (assignablePartyMembers != null && !assignablePartyMembers.isEmpty()) {
            for (AssignablePartyMemberModel assignablePartyMemberModel : assignablePartyMembers) {
                if (assignablePartyMemberModel != null
                        && assignablePartyMemberModel.getPartyMemberModel() != null) {
                    assignedPartyMembers.add(assignablePartyMemberModel.getPartyMemberModel());
                }
            }
        }
        return assignedPartyMembers;
    }

    /**
     * @return The date of birth
     */
    public Date getDob() {
        return dob;
    }

    /**
     * @return the MDVP ticket validity text.  This will be populated from the ticket's group if a MDVP ticket, or NULL otherwise.
     */
    public String getMdvpTicketValidityText() {
        return mdvpTicketValidityText;
    }

    /**
     * @return The number of total adults
     */
    public int getNumAdults() {
        return numAdults;
    }

    /**
     * @return The number of total children
     */
    public int getNumChildren() {
        return numChildren;
    }

    /**
     * @return The number of total general
     */
    public int getNumGeneral() {
        return numGeneral;
    }

    /**
     * @return The number of unassigned adults
     */
    public int getNumUnassignedAdults() {
        return getNumUnassigned(0);
    }

    /**
     * @return The number of unassigned children
     */
    public int getNumUnassignedChildren() {
        return getNumUnassigned(1);
    }

    /**
     * @return The number of unassigned general
     */
    public int getNumUnassignedGeneral() {
        return getNumUnassigned(2);
    }

    /**
     * @return The order item icon resource
     */
    public int getOrderItemIconRes() {
        return orderItemIconRes;
    }

    /**
     * @return The order item ID
     */
    public String getOrderItemId() {
        return orderItemId;
    }

    /**
     * @return true if DOB is required, false otherwise
     */
    public boolean isDobRequired() {
        return dobRequired;
    }

}
