package com.cynetor.vnfmdata;

import java.io.Serializable;

/**
 * How the food and merchandise module talks to its server: the API version of each kind of
 * request, whether orders are polled for their state, and an optional FMLogicDataManager
 * subclass to use.
 */
public class FBMerchService implements Serializable {

    /** Version of the order requests: place, state transition. */
    public String orderApiVersion = "v2";
    /** Version of the order list that is polled. */
    public String ordersApiVersion = "v2";
    public String standsApiVersion = "v3";
    public String standMenuesApiVersion = "v3";
    public String totalApiVersion = "v2";

    /** Open orders are polled for their state while the web socket is not connected. */
    public boolean usePollService = true;

    /** Class name of an FMLogicDataManager subclass; null for FMLogicDataManager itself. */
    public String fmLogicClassName = null;
}
