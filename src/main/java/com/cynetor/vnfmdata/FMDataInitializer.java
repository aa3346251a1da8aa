package com.cynetor.vnfmdata;

import android.app.Application;

import com.cynetor.vncoredata.MessageDispatcher;
import com.cynetor.vnfmdata.facade.FMDataManager;
import com.cynetor.vnfmdata.facade.FMLogicDataManager;

/**
 * Sets up the food and merchandise module: FMData with its orders, and the managers that the
 * facade calls. The core data module must be set up first.
 */
public class FMDataInitializer {

    public static void init(Application application, FBMerchService service) {
        FMData fmData = FMData.initInstance(service, application);
        fmData.init(application);
        MessageDispatcher.getInstance().addModule(fmData);

        FMDataManager.initInstance(application);
        FMLogicDataManager.initInstance(application);
    }
}
