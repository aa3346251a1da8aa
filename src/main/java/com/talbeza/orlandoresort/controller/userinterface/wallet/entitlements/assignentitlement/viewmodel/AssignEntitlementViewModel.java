/*
 * Holds the state for a screen that shows one entitlement built from a code and a description. The
 * entitlement is wrapped in a ScanSuccessViewModel and handed to an item adapter for display. A
 * visibility value and a submitting flag notify data binding whenever they change. getEntitlement
 * stays null until createEntitlement has run.
 */
package com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.assignentitlement.viewmodel;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.wallet.entitlements.manualentitlement.viewmodel.ScanSuccessViewModel;
import com.solranex.core.binding.ItemAdapter;

public class AssignEntitlementViewModel extends BaseObservable {

    private String code;
    private String description;
    private ItemAdapter adapter;
    private ScanSuccessViewModel entitlement;
    private boolean submitting;
    private int visibility;

    public AssignEntitlementViewModel(ItemAdapter.Listener listener, String code, String description) {
        this.adapter = new ItemAdapter(listener);
        this.code = code;
        this.description = description;
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Each call builds a new item marked not successful and appends it to the adapter. Calling it
     * twice leaves two rows, while the field keeps only the latest item.
     */
    public void createEntitlement() {
        entitlement = new ScanSuccessViewModel(code, description, false);
        adapter.addItem(entitlement);
    }

    public int getVisibility() {
        return visibility;
    }

    public ScanSuccessViewModel getEntitlement() {
        return entitlement;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        // Notifies observers bound to this property id so views refresh.
        notifyPropertyChanged(80);
    }

    public void setVisible(boolean visible) {
        // True maps to 1 and false to 4. Both go through setVisibility, so binding is notified
        // either way.
        setVisibility(visible ? 1 : 4);
    }

    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
        notifyPropertyChanged(1101);
    }
}
