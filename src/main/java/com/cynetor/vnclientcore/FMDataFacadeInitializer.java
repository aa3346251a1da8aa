/*
 * Static entry point that creates or reuses the facade singleton, then starts it with an
 * environment name, a config stream, a user token and an optional status listener.
 */
package com.cynetor.vnclientcore;

import android.app.Application;

import java.io.InputStream;

public class FMDataFacadeInitializer
{
    public static void init(Application appContext,
                            String envName,
                            InputStream configFileInputStream,
                            String userToken,
                            FMDataFacade.FMDataFacadeClientInitListener initListener)
    {
        FMDataFacade.initInstance(appContext).init(envName, configFileInputStream, userToken, initListener);
    }

}
