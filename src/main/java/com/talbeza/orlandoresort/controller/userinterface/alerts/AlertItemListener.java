/*
 * Callbacks asking whether an alert item is removable and reporting its selection.
 */
package com.talbeza.orlandoresort.controller.userinterface.alerts;

import com.solranex.core.binding.ItemAdapter;

public interface AlertItemListener extends ItemAdapter.Listener {

    boolean isAlertRemovable(AlertItem item);
    void onAlertSelected(AlertItem item);

}
