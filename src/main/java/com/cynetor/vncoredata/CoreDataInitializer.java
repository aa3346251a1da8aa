/*
 * Entry point that stores the Application statically, replaces the CoreDataModule singleton and
 * starts data initialization with the given server and app parameters; unInit must follow an init,
 * because before one getInstance returns null.
 */
package com.cynetor.vncoredata;

import android.app.Application;

import com.cynetor.vncoredata.data.storage.Storage;

public class CoreDataInitializer {

    public static Application appContext;

    public static void init(Application appContext, CoreDataService service, String serverUrl, String appKey, String appSecret, String appVer, String localVer, Storage.StorageListener storageListener) {
        CoreDataInitializer.appContext = appContext;
        CoreDataModule.initInstance(service, appContext).init(appContext, serverUrl, appKey, appSecret, appVer, localVer, storageListener);
    }

    public static void unInit() {
        CoreDataModule.getInstance().unInit();
    }

}
