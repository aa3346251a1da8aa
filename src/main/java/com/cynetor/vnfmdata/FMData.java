/*
 * Acts as the module entry point for order data: one process-wide instance, created by
 * initInstance, tracks an InitStatus and tells each registered FMClientInitListener when it
 * changes. init sets up the Storage and Orders singletons. start activates Orders, subscribes to
 * its change callback and asks it to load online, and every later Orders change re-derives the
 * status in processInit. Activity lifecycle callbacks are forwarded to Orders, and
 * notifyModuleForEvent answers the synchronous get_orders_count query. unInit drops the listeners
 * and both singletons and returns the status to UNKNOWN.
 */
package com.cynetor.vnfmdata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.cynetor.vncoredata.BaseModule;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Orders;
import com.cynetor.vnfmdata.data.Storage;

import java.util.ArrayList;
import java.util.List;

// ===========================================================================================================

public class FMData extends BaseModule {

    // ===================================================================================================
    // INIT STATUS
    // =================================================================================================== 

    public static enum InitStatus {
        /**
         * UNKNOWN is the starting value and the value init and unInit restore; start and
         * processInit only move the status to one of the other three.
         */
        UNKNOWN,
        INITIALIZING,
        READY,
        FAILED    
    }

    // ===================================================================================================
    // CLIENT INIT LISTENER
    // =================================================================================================== 

    public static class FMClientInitListener {
        /**
         * Empty default, so a subclass overrides only what it needs; it runs synchronously inside
         * setInitStatus, once per registration, and receives the status that is already stored.
         */
        public void onInitStatusChanged(InitStatus status) { }
    }

    // ===================================================================================================
    // STATIC INSTANCE
    // =================================================================================================== 

    protected static FMData g_Instance = null;
    
    // ===================================================================================================
    // PUBLIC ATTRIBUTES
    // =================================================================================================== 

    public FBMerchService fbmService = null;

    // ===================================================================================================
    // PRIVATE ATTRIBUTES
    // =================================================================================================== 

    private InitStatus initStatus = InitStatus.UNKNOWN;
    /**
     * Plain ArrayList, so a callback must not add or remove listeners, because setInitStatus
     * iterates this list directly while calling them.
     */
    private List<FMClientInitListener> clientInitListeners = new ArrayList<>();


    // ===================================================================================================
    // PRIVATE LISTENERS
    // =================================================================================================== 
    
    private Orders.Listener ordersListener = new Orders.Listener() {

        // Registered on Orders by start; each change notification from Orders re-runs processInit,
        // so after startup the module status follows the Orders status.
        @Override
        public void onOrdersChanged() {

            processInit();
        }
    };

    // ===================================================================================================
    // CONSTRUCTOR
    // =================================================================================================== 

    private FMData(FBMerchService fbMerchService, Application _application) {
        // Passes the fixed module name to BaseModule together with the application.
        super("vnfmdata", _application);

        this.fbmService = fbMerchService;
    }

    // ===================================================================================================
    // STATIC INSTANCE
    // =================================================================================================== 

    public static void clearInstance() {
        // Only drops the static reference; it does not call unInit, so Storage and Orders stay set
        // up unless unInit ran first.
        g_Instance = null;
    }

    // ---------------------------------------------------------------------------------------------------

    public static FMData getInstance() {
        // Returns null before initInstance or after clearInstance, so callers have to handle that
        // case.
        return g_Instance;
    }

    // ---------------------------------------------------------------------------------------------------

    public static FMData initInstance(FBMerchService fbMerchService, Application _application) {
        // Each call builds a fresh instance with an empty listener list and UNKNOWN status and
        // replaces the previous one; nothing from the old instance is carried over.
        g_Instance = new FMData(fbMerchService, _application);
        return g_Instance;
    }

    // ===================================================================================================
    // NOTIFY MODULE FOR EVENT
    // =================================================================================================== 

    @Override
    public Object notifyModuleForEvent(String event, Object data) {
        // A null event yields null, the same as any event name not handled below.
        if(event == null)
            return null;

        if(event.equals("get_orders_count")){
            // The count skips orders whose state code is 12 and treats a null order list as zero;
            // for states 5, 12 and 3 the result is 2, returned boxed as an Integer.
            ArrayList<Order> orders = Orders.getInstance().getOrders();
            int ordersCount = 0;
            if(orders != null)
                for(Order order: orders){
                    int state = order.getOrderState();
                    if(state != 12) ordersCount++;
                }
            return ordersCount;
        }

        return null;
    }

    // --------------------------------------------------------------------------------------------------

    @Override
    public void notifyModuleForEventAsync(String event, Object data, CallbackImpl callback) {

    }

    // ===================================================================================================
    // PROCESS INIT
    // =================================================================================================== 

    private void processInit() {

        // Maps the Orders status code onto InitStatus: 3 gives READY, 2 gives INITIALIZING and 4
        // gives FAILED; any other code returns early and leaves the current status as it is.
        int orderStatus = Orders.getInstance().getStatus();

        InitStatus newStatus = null;
        
        if(orderStatus == 3) {

            newStatus = InitStatus.READY;

        } else if(orderStatus == 2) {

            newStatus = InitStatus.INITIALIZING;

        } else if(orderStatus == 4) {

            newStatus = InitStatus.FAILED;
        }

        if(newStatus == null)
            return;

        // setInitStatus ignores repeats, so Orders change events that keep the same code notify no
        // one.
        setInitStatus(newStatus);
    }


    // ===================================================================================================
    // METHODS
    // =================================================================================================== 

    public void addClientInitListener(FMClientInitListener clientInitListener) {
        // No duplicate check: a listener added twice is notified twice, and each
        // removeClientInitListener call takes out only one occurrence.
        clientInitListeners.add(clientInitListener);
    }

    // ---------------------------------------------------------------------------------------------------

    public InitStatus getInitStatus() {
        return initStatus;
    }

    // ---------------------------------------------------------------------------------------------------

    public void init(Application _application) {
            // Resets the status before the singletons are set up, notifying listeners only if the
            // status was something else; start and the lifecycle forwards reach Orders through
            // getInstance, so they depend on this having run.
            setInitStatus(InitStatus.UNKNOWN);
            Storage.initInstance(_application);
            Orders.initInstance(_application);
    }

    // ===================================================================================================
    // INIT MODULE ACTIVITIES
    // =================================================================================================== 

    @Override
    public void initModuleActivities(Context _context) {

    }

    // ===================================================================================================
    // ON CREATE
    // =================================================================================================== 

    @Override
    public void onCreate(Activity activity) {

    }

    // ===================================================================================================
    // ON DESTROY
    // =================================================================================================== 

    @Override
    public void onDestroy(Activity activity) {

        // Each lifecycle callback passes the activity unchanged to the Orders singleton; onCreate
        // and initModuleActivities pass nothing on.
        Orders.getInstance().onDestroy(activity);
    }

    // ===================================================================================================
    // ON LOW MEMORY
    // =================================================================================================== 

    @Override
    public void onLowMemory(Activity activity) {

        Orders.getInstance().onLowMemory(activity);
    }

    // ===================================================================================================
    // ON PAUSE
    // =================================================================================================== 

    @Override
    public void onPause(Activity activity) {

        Orders.getInstance().onPause(activity);
    }

    // ===================================================================================================
    // ON RESUME
    // =================================================================================================== 

    @Override
    public void onResume(Activity activity) {

        Orders.getInstance().onResume(activity);
    }

    // ===================================================================================================
    // ON START
    // =================================================================================================== 

    @Override
    public void onStart(Activity activity) {

        Orders.getInstance().onStart(activity);
    }

    // ===================================================================================================
    // ON STOP
    // =================================================================================================== 

    @Override
    public void onStop(Activity activity) {

        Orders.getInstance().onStop(activity);
    }

    // ===================================================================================================
    // REMOVE CLIENT INIT LISTENER
    // =================================================================================================== 

    public void removeClientInitListener(FMClientInitListener clientInitListener) {
        clientInitListeners.remove(clientInitListener);
    }

    // ===================================================================================================
    // SET INIT STATUS
    // =================================================================================================== 

    public void setInitStatus(InitStatus newInitStatus) {
        // Returns early when the status is unchanged, so listeners only hear real transitions; the
        // field is written before the loop, so a listener that calls getInitStatus sees the new
        // value.
        if(initStatus == newInitStatus)
            return;
        initStatus = newInitStatus;
        for(FMClientInitListener clientInitListener : clientInitListeners) {
            clientInitListener.onInitStatusChanged(initStatus);
        }
    }

    // ===================================================================================================
    // START
    // =================================================================================================== 

    public void start() {

        // INITIALIZING is set first so listeners see it before Orders starts loading. The listener
        // is added before initOnline so that a change raised during that call is not missed. The
        // closing processInit picks up a status that Orders has already reached.
        setInitStatus(InitStatus.INITIALIZING);

        Orders.getInstance().activate();
        Orders.getInstance().addListener(ordersListener);
        Orders.getInstance().initOnline(true);

        processInit();
    }

    // ===================================================================================================
    // UN INIT
    // =================================================================================================== 

    public void unInit() {
        // Listeners are cleared before the status goes back to UNKNOWN, so none of them hears
        // about this final transition.
        clientInitListeners.clear();
        Storage.clearInstance();
        Orders.clearInstance();
        setInitStatus(InitStatus.UNKNOWN);
    }

}
