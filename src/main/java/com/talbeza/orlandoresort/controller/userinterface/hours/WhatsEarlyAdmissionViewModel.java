/*
 * Exposes to data binding whether early entry is enabled, read once from AppConfig in the
 * constructor, so a later config change shows only in a new instance.
 */
package com.talbeza.orlandoresort.controller.userinterface.hours;

import com.talbeza.orlandoresort.config.AppConfig;
import com.solranex.core.binding.BaseBindingItem;

public class WhatsEarlyAdmissionViewModel extends BaseBindingItem {

    public boolean earlyAdmissionEnabled = false;

    public WhatsEarlyAdmissionViewModel(){
        earlyAdmissionEnabled = AppConfig.isEarlyEntryEnabled();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
