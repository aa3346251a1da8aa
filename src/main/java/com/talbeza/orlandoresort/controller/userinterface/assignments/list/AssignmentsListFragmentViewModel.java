package com.talbeza.orlandoresort.controller.userinterface.assignments.list;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListFooterViewModel;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListHeaderViewModel;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListPartyMemberViewModel;
import com.talbeza.orlandoresort.controller.userinterface.assignments.list.items.AssignmentsListUnassignedViewModel;
import com.talbeza.orlandoresort.model.state.assignments.AssignmentManager;
import com.talbeza.orlandoresort.model.state.assignments.data.OrderItemAssignmentModel;
import com.talbeza.orlandoresort.model.state.assignments.data.PartyMemberAssignmentModel;
import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.parceler.Parcel;

/**
 * The view model for the assignments display.
 */
@Parcel
public class AssignmentsListFragmentViewModel extends BaseObservable {
    private ItemAdapter adapter;

    boolean hasUnassignedItems;
    boolean showLoadingError;

    /**
     * Used when reading from a parcel; the adapter stays null until setActionCallback runs, so
     * updateAssignments must not be called before that.
     */
    AssignmentsListFragmentViewModel() {

    }

    AssignmentsListFragmentViewModel(AssignmentsListCallback callback) {
        this();
        setActionCallback(callback);
    }

    /**
     * @return The adapter for items in the viewmodel.
     */
    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * @return A boolean flag determining whether there are unassigned order items.
     */
    public boolean isHasUnassignedItems() {
        return hasUnassignedItems;
    }

    /**
     * @return A boolean flag determining whether a loading error should be shown.
     */
    public boolean isShowLoadingError() {
        return showLoadingError;
    }

    /**
     * Set the callback to perform actions.
     * @param callback The callback.
     */
    public void setActionCallback(AssignmentsListCallback callback) {
        // Each call replaces the adapter and fills it at once, so any view bound to the previous
        // adapter has to be rebound, as onCreateView does.
        adapter = new ItemAdapter(callback);
        updateAssignments();
    }

    /**
     * Set flag determining whether there are unassigned order items
     * @param hasUnassignedItems The flag
     */
    public void setHasUnassignedItems(boolean hasUnassignedItems) {
        this.hasUnassignedItems = hasUnassignedItems;
        notifyPropertyChanged(496);
    }

    /**
     * Set flag determining whether a loading error should be shown.
     * @param showLoadingError The flag
     */
    public void setShowLoadingError(boolean showLoadingError) {
        this.showLoadingError = showLoadingError;
        notifyPropertyChanged(1110);
    }

    /**
     * Update the members assignments.
     */
    void updateAssignments() {
        List<Object> items = new ArrayList<>();

        Set<OrderItemAssignmentModel> unassigned = AssignmentManager.getAllOrderItems();
        // Null and an empty set both count as nothing unassigned.
        boolean hasUnassigned = unassigned != null && !unassigned.isEmpty();

        // Row order is header, one row per non-null party member, the unassigned row, then the
        // footer.
        items.add(new AssignmentsListHeaderViewModel());

        List<PartyMemberAssignmentModel> partyMembers = AssignmentManager.getAssignments();
        if (partyMembers != null) {
            for (PartyMemberAssignmentModel partyMember : partyMembers) {
                if (partyMember != null) {
                    items.add(new AssignmentsListPartyMemberViewModel(partyMember));
                }
            }
        }

        // This row is added even when the set is null or empty; the set is passed on as returned.
        items.add(new AssignmentsListUnassignedViewModel(unassigned));
        // The footer gets the inverse flag: true only when getAllOrderItems returned null or an
        // empty set.
        items.add(new AssignmentsListFooterViewModel(!hasUnassigned));
        setHasUnassignedItems(hasUnassigned);

        // The whole list is cleared and refilled on every update; no rows are kept or compared.
        adapter.clearItems();
        adapter.addItems(items.toArray());
    }
}
