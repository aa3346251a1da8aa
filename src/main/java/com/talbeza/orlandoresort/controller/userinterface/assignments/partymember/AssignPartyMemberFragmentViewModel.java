/*
 * Holds the assignment screen's list items and feeds them to an ItemAdapter: a guest-info row, one
 * row per order item and a footer with the Done button. updateAssignments rebuilds all three from
 * partyMemberAssignment and moves a single shared property callback from the old rows to the new
 * ones. That callback recomputes whether Done is enabled whenever a watched property changes.
 * Fields are package-private so the generated Parcelable wrapper can read and write them directly.
 */
package com.talbeza.orlandoresort.controller.userinterface.assignments.partymember;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignOrderItemViewModel;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberFooterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.assignments.partymember.items.AssignPartyMemberGuestInfoViewModel;
import com.talbeza.orlandoresort.model.state.assignments.AssignmentManager;
import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberModel;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AssignPartyMemberFragmentViewModel extends BaseObservable {

    /**
     * Assigned items come first and start selected; assignable items follow.
     */
    List<AssignOrderItemViewModel> orderItemViewModels;
    AssignPartyMemberGuestInfoViewModel guestInfoViewModel;
    PartyMemberAssignmentModel partyMemberAssignment;
    AssignPartyMemberFooterViewModel footerViewModel;

    /**
     * Not parcelled. setActionCallback creates it, so it stays null after a restore until that
     * method is called.
     */
    private ItemAdapter adapter;

    /**
     * One shared instance, so it can be removed from replaced rows before the new rows register
     * it.
     */
    private Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Re-validate the form when one of the watched binding properties changes
            if (propertyId == 331 ||
                    propertyId == 414 ||
                    propertyId == 618 ||
                    propertyId == 1039 ||
                    propertyId == 1048 ||
                    propertyId == 1202) {
                // Done needs a valid guest, every non-null row valid, and at least one selected
                // row when rows exist. For example, a valid guest with two valid but unselected
                // rows gives false. Without guest info, valid starts false and stays false.
                boolean valid = false;
                if (guestInfoViewModel != null) {
                    valid = guestInfoViewModel.isValidPartyMember();
                }
                if (orderItemViewModels != null && !orderItemViewModels.isEmpty()) {
                    boolean selected = false;
                    for (AssignOrderItemViewModel orderItem : orderItemViewModels) {
                        if (orderItem != null) {
                            valid &= orderItem.isValid();
                            if (orderItem.isSelected()) {
                                selected = true;
                            }
                        }
                    }
                    valid &= selected;
                }
                // Before the first updateAssignments there is no footer, so the result is dropped.
                if (footerViewModel != null) {
                    footerViewModel.setDoneEnabled(valid);
                }
            }
        }
    };

    // Needed for Parceler
    AssignPartyMemberFragmentViewModel() {
        // empty
    }

    /**
     * Keeps the assignment model and builds the adapter; rows are not created until
     * updateAssignments runs.
     */
    AssignPartyMemberFragmentViewModel(PartyMemberAssignmentModel partyMemberAssignment, AssignPartyMemberActions actionCallback) {
        this();
        this.partyMemberAssignment = partyMemberAssignment;
        setActionCallback(actionCallback);
    }

    /**
     * Each call replaces the adapter with a new empty one that forwards to the given handler.
     */
    public void setActionCallback(AssignPartyMemberActions actionCallback) {
        adapter = new ItemAdapter(actionCallback);
    }

    void updateAssignments() {
        // The adapter is cleared first. If the assignment is null or both item lists are empty, it
        // stays empty and the old row models are left in place.
        adapter.clearItems();

        // Generate adapter objects
        List<Object> adapterObjects = new ArrayList<>();
        if (partyMemberAssignment != null) {
            if (!partyMemberAssignment.getAssignedOrderItems().isEmpty() || !partyMemberAssignment.getAssignableOrderItems().isEmpty()) {
                AssignPartyMemberGuestInfoViewModel guestInfoViewModel = createGuestInfoViewModel();
                adapterObjects.add(guestInfoViewModel);

                if (orderItemViewModels != null) {
                    for (AssignOrderItemViewModel orderItemViewModel : orderItemViewModels) {
                        if (orderItemViewModel != null) {
                            // Detaches the callback from the old rows so discarded rows no longer
                            // trigger validation.
                            orderItemViewModel.removeOnPropertyChangedCallback(onPropertyChangedCallback);
                        }
                    }
                }

                // The capacity is the sum of both lists; null entries are skipped, so the final
                // size can be smaller.
                orderItemViewModels = new ArrayList<>(
                        partyMemberAssignment.getAssignedOrderItems().size() + partyMemberAssignment.getAssignableOrderItems().size());
                int i = 0;
                for (OrderItemAssignmentModel itemAssignment : partyMemberAssignment.getAssignedOrderItems()) {
                    if (itemAssignment != null) {
                        AssignOrderItemViewModel itemViewModel = new AssignOrderItemViewModel(itemAssignment.getAssignableOrderItemForPartyMember(
                                partyMemberAssignment.isChild(), partyMemberAssignment.getPartyMember()));
                        itemViewModel.setSelected(true);
                        itemViewModel.addOnPropertyChangedCallback(onPropertyChangedCallback);
                        // i counts rows added so far, and the list starts empty, so each insert
                        // lands at the end.
                        orderItemViewModels.add(i, itemViewModel);
                        ++i;
                    }
                }
                for (OrderItemAssignmentModel itemAssignment : partyMemberAssignment.getAssignableOrderItems()) {
                    if (itemAssignment != null) {
                        AssignOrderItemViewModel itemViewModel = new AssignOrderItemViewModel(itemAssignment.getAssignableOrderItemForPartyMember(
                                partyMemberAssignment.isChild(), partyMemberAssignment.getPartyMember()));
                        itemViewModel.addOnPropertyChangedCallback(onPropertyChangedCallback);
                        orderItemViewModels.add(itemViewModel);
                    }
                }
                // A lone row is selected automatically; for example, one assignable item and no
                // assigned items yields one selected row.
                if (orderItemViewModels.size() == 1) {
                    orderItemViewModels.get(0).setSelected(true);
                }
                adapterObjects.addAll(orderItemViewModels);

                // The footer starts with Done enabled from the guest's validity alone; the rows
                // and selection are only checked after a watched property changes.
                AssignPartyMemberFooterViewModel footerViewModel = new AssignPartyMemberFooterViewModel(guestInfoViewModel.isValidPartyMember());
                this.footerViewModel = footerViewModel;
                adapterObjects.add(footerViewModel);

                // Assign adapter objects to adapter
                adapter.replaceItems(adapterObjects.toArray());
            }
        }
    }

    /**
     * Removes the callback from the previous guest-info model before replacing it. The member
     * choices come from AssignmentManager, which holds the lookup results or the reset list.
     */
    private AssignPartyMemberGuestInfoViewModel createGuestInfoViewModel() {
        PartyMemberModel newPartyMember = null;
        if (guestInfoViewModel != null) {
            guestInfoViewModel.removeOnPropertyChangedCallback(onPropertyChangedCallback);
        }
        if (partyMemberAssignment != null) {
            newPartyMember = partyMemberAssignment.getPartyMember();
        }
        guestInfoViewModel = new AssignPartyMemberGuestInfoViewModel(newPartyMember, AssignmentManager.getPartyMembers());
        this.guestInfoViewModel.addOnPropertyChangedCallback(onPropertyChangedCallback);
        return guestInfoViewModel;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null until updateAssignments has created guest info, which makes onDoneClicked send nothing.
     */
    PartyMemberModel getAssignedPartyMember() {
        return guestInfoViewModel != null ? guestInfoViewModel.getAssignedPartyMember() : null;
    }

    List<AssignOrderItemViewModel> getOrderItemViewModels() {
        return orderItemViewModels;
    }

    /**
     * False when there is no assignment model, so the cart update then formats adult alternate
     * ids.
     */
    public boolean isChild() {
        return partyMemberAssignment != null && partyMemberAssignment.isChild();
    }
}
