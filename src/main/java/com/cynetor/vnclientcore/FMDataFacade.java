/*
 * Holds a singleton that configures the core data, location service and FM data libraries, then
 * drives their startup in stages. processInitLibs checks connectivity, then the core module, then
 * the venues module; it starts or retries whichever stage is not ready and returns until a
 * listener on that module calls it again. Once both modules are ready the facade becomes READY,
 * and the FM data module is started on its own track. Status changes go to client init listeners,
 * while cart, order and credit card events go to FMDataFacadeListener instances, the logic-data
 * events only while READY. The other public methods forward to FMLogicDataManager, Orders, Venues
 * and related singletons.
 */
package com.cynetor.vnclientcore;

import android.app.Application;
import android.os.Handler;

import com.cynetor.vncore.error.VNError;
import com.cynetor.vncoredata.CoreDataInitializer;
import com.cynetor.vncoredata.CoreDataModule;
import com.cynetor.vncoredata.CoreDataService;
import com.cynetor.vncoredata.data.Connectivity;
import com.cynetor.vncoredata.data.DataActivities;
import com.cynetor.vncoredata.data.DataActivity;
import com.cynetor.vncoredata.data.Organization;
import com.cynetor.vncoredata.data.User;
import com.cynetor.vncoredata.data.WebSocketActivity;
import com.cynetor.vncoredata.data.http.Requests;
import com.cynetor.vncoredata.data.storage.Storage;
import com.cynetor.vncoredata.utils.CyneTorLog;
import com.cynetor.vnfmdata.FBMerchService;
import com.cynetor.vnfmdata.FMData;
import com.cynetor.vnfmdata.FMDataInitializer;
import com.cynetor.vnfmdata.data.Menu;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.data.Orders;
import com.cynetor.vnfmdata.data.Product;
import com.cynetor.vnfmdata.data.ProductGroup;
import com.cynetor.vnfmdata.data.Stand;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;
import com.cynetor.vnfmdata.data.cart.PTSTOrderData;
import com.cynetor.vnfmdata.facade.FMCallback;
import com.cynetor.vnfmdata.facade.FMLogicDataListener;
import com.cynetor.vnfmdata.facade.FMLogicDataManager;
import com.cynetor.vnlocationservice.Analytics;
import com.cynetor.vnlocationservice.IPAddresses;
import com.cynetor.vnlocationservice.LocationServiceInitializer;
import com.cynetor.vnlocationservice.venues.Venue;
import com.cynetor.vnlocationservice.venues.Venues;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FMDataFacade implements Serializable
{
    /**
     * Shared singleton that stays null until initInstance runs, so getInstance returns null before
     * then.
     */
    private static FMDataFacade instance;

    /**
     * Overall facade state reported to client init listeners: init sets INITIALIZING, then
     * processInitLibs and the user listener move it to READY or FAILED, and a later pass can still
     * reach READY after FAILED.
     */
    public enum InitStatus
    {
        UNKNOWN,
        INITIALIZING,
        READY,
        FAILED
    }

    /**
     * Names the step that caused FAILED; it is delivered only through setInitStatusWithReason,
     * while setInitStatus passes null.
     */
    public enum InitFailReason
    {
        UNKNOWN,
        USER_LOGIN,
        CONNECTION,
        CORE_MODULE,
        LOCATION_MODULE,
        FM_MODULE
    }

    private Application appContext;

    /**
     * The public init overloads fill these before the private init reads them; envUrl and keys
     * stay null when no environment name matches.
     */
    private String envName;
    private String envUrl;
    private String keys;
    private String userToken;

    private FMDataFacade.InitStatus initStatus = FMDataFacade.InitStatus.UNKNOWN;
    /**
     * Notified on each real status change; the list is created in the constructor, so listeners
     * can be added at any time after construction.
     */
    private List<FMDataFacadeClientInitListener> clientInitListeners;

    /**
     * Retries startup after a failure once the device is back online; the 1200 ms delay is posted
     * through a Handler bound to the Looper of the thread delivering this callback.
     */
    private DataActivity.Listener connectivityListener = new DataActivity.Listener()
    {
        @Override
        public void onStatusChanged()
        {
            if (Connectivity.getInstance().isOnline())
            {
                // Only a FAILED facade is retried, so a connectivity change during INITIALIZING or
                // READY does nothing here.
                if (initStatus == FMDataFacade.InitStatus.FAILED)
                {
                    CyneTorLog.d("INIT_STATUS", "...Try init again after we are already online");

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            FMDataFacade.this.processInitLibs();
                        }
                    }, 1200);

                }
            }
        }
    };

    /**
     * Turns a failed user login into a facade failure with reason USER_LOGIN; any other user
     * status is ignored.
     */
    private DataActivity.Listener userDataActivityListener = new DataActivity.Listener()
    {
        @Override
        public void onStatusChanged()
        {
            DataActivity dataActivity = User.getInstance();
            if (dataActivity != null)
            {
                // status 4: failed
                if (dataActivity.getStatus() == 4)
                {
                    CyneTorLog.d("INIT_STATUS", "Failed to login user");

                    FMDataFacade.this.setInitStatusWithReason(FMDataFacade.InitStatus.FAILED,
                            FMDataFacade.InitFailReason.USER_LOGIN);
                }
            }
        }
    };

    /**
     * Receivers of cart, order and credit card events; fmLogicDataListener and UserListener both
     * iterate this same list.
     */
    private List<FMDataFacadeListener> listeners = new ArrayList<FMDataFacadeListener>();

    /**
     * Relays FMLogicDataManager events to listeners and drops every event that arrives while the
     * facade is not READY, so clients see nothing during startup or after a failure; init checks
     * containsListener before adding it, so repeated init calls do not register it twice.
     */
    private FMLogicDataListener fmLogicDataListener = new FMLogicDataListener(UUID.randomUUID().toString())
    {
        @Override
        public void onCart2EntryQuantityChanged()
        {
            if (FMDataFacade.this.getInitStatus() != FMDataFacade.InitStatus.READY)
            {
                return;
            }

            for (FMDataFacadeListener listener : listeners)
            {
                listener.onCart2EntryQuantityChanged();
            }
        }

        @Override
        public void onOrderAdded(Order order)
        {
            if (FMDataFacade.this.getInitStatus() != FMDataFacade.InitStatus.READY)
            {
                return;
            }

            for (FMDataFacadeListener listener : listeners)
            {
                listener.onOrderAdded(order);
            }
        }

        @Override
        public void onOrderUpdated(Order order)
        {
            if (FMDataFacade.this.getInitStatus() != FMDataFacade.InitStatus.READY)
            {
                return;
            }

            for (FMDataFacadeListener listener : listeners)
            {
                listener.onOrderUpdated(order);
            }
        }

        @Override
        public void onOrdersListStatusChanged(Integer status)
        {
            if (FMDataFacade.this.getInitStatus() != FMDataFacade.InitStatus.READY)
            {
                return;
            }

            for (FMDataFacadeListener listener : listeners)
            {
                listener.onOrdersListStatusChanged(status);
            }
        }
    };

    /**
     * Only stores the context and prepares the client listener list; nothing starts until init.
     */
    protected FMDataFacade(Application appContext)
    {
        this.appContext = appContext;
        clientInitListeners = new ArrayList<>();
    }

    public static FMDataFacade getInstance()
    {
        return instance;
    }

    /**
     * Creates the singleton only on the first call; later calls return the existing instance and
     * ignore the context passed in.
     */
    public static FMDataFacade initInstance(Application appContext)
    {
        if (instance == null)
        {
            instance = new FMDataFacade(appContext);
        }
        return instance;
    }

    /**
     * Resolves the environment URL and key from the stream decoded by
     * Organization.Organizations.decrypt, then runs the shared startup; envName must be non-null
     * because getEnvKeys calls equals on it.
     */
    public void init(String envName, InputStream inputStream, String userToken, FMDataFacadeClientInitListener clientInitListener)
    {
        this.envName = envName;
        String[] pair = this.getEnvKeys(inputStream, envName);
        this.envUrl = pair[0];
        this.keys = pair[1];
        this.userToken = userToken;

        this.init(clientInitListener);
    }

    /**
     * Works like the stream overload but takes the environment URL and key from a JSON defaults
     * object.
     */
    public void init(String envName, JSONObject jvsdefaults, String userToken, FMDataFacadeClientInitListener clientInitListener)
    {
        this.envName = envName;
        String[] pair = this.getEnvKeys(jvsdefaults, envName);
        this.envUrl = pair[0];
        this.keys = pair[1];
        this.userToken = userToken;

        this.init(clientInitListener);
    }

    /**
     * Registers the listener, marks INITIALIZING, configures the core, location service and FM
     * libraries, attaches event listeners, then begins the staged startup in processInitLibs.
     */
    private void init(FMDataFacadeClientInitListener clientInitListener)
    {
        if (clientInitListener != null)
        {
            this.addClientInitListener(clientInitListener);
        }

        CyneTorLog.d("INIT_STATUS", "Start Init......");
        // Setting INITIALIZING here notifies the listener just added with a null reason, unless
        // the facade was already INITIALIZING.
        this.setInitStatus(FMDataFacade.InitStatus.INITIALIZING);

        CoreDataService cds = new CoreDataService();
        cds.checkOrganizationEnv = false;

        CoreDataInitializer.init(appContext,
                cds,
                "fm api demo",
                "1.0",
                this.envName,
                this.envUrl,
                this.keys, null);

        // The token is applied and login listeners are attached only when a User instance exists;
        // without one, this facade cannot raise USER_LOGIN.
        if (User.getInstance() != null)
        {
            this.applyExternalUserToken(userToken);
            User.getInstance().addListener(new UserListener());
            User.getInstance().addListener(this.userDataActivityListener);
        }

        Connectivity.getInstance().addListener(this.connectivityListener);

        // Each init call gives the request layer a fresh random session id.
        if (Requests.getInstance() != null)
        {
            String sessionId = UUID.randomUUID().toString();
            Requests.getInstance().setSessionId(sessionId);
        }

        LocationServiceInitializer.initInstance(appContext).init();
        IPAddresses.getInstance().setMakeAtVenueCalls(false);

        FBMerchService afbms = new FBMerchService();
        // Version strings for the order, stands, stand menus and total calls are set before the
        // service is passed to FMDataInitializer.init.
        afbms.orderApiVersion = "v4";
        afbms.standsApiVersion = "v5";
        afbms.standMenuesApiVersion = "v5";
        afbms.totalApiVersion = "v4";
        FMDataInitializer.init(appContext, afbms);

        if(!FMLogicDataManager.getInstance().containsListener(this.fmLogicDataListener)) {
            FMLogicDataManager.getInstance().addListener(this.fmLogicDataListener);
        }

        this.processInitLibs();
    }

    /**
     * Advances startup one stage per call: connectivity, then the core module, then venues. A
     * stage not yet started is started and the method returns, a stage still initializing also
     * makes it return, and a failed stage sets FAILED with its reason and triggers a retry. The
     * listeners added by startCoreSDK and startLocationServiceSDK call this again on status
     * changes. Example: core READY and venues status 2 returns here; when venues reaches 3,
     * LocationServiceInitListener reruns this and the facade becomes READY.
     */
    private void processInitLibs()
    {
        boolean nextStep;

        // statuses: 0 unknown, 2 verifying/initializing, 3 ready, 4 failed
        Connectivity connectivity = Connectivity.getInstance();
        int connectivityStatus = connectivity.getStatus();
        // Connectivity that is unknown or failed is verified again before the status is read a
        // second time below.
        if (connectivityStatus == 0 || connectivityStatus == 4)
        {
            CyneTorLog.d("INIT_STATUS", "Verify connectivity");
            connectivity.verify();
        }

        // While verification runs, returns without changing the facade status.
        if (connectivity.getStatus() == 2)
        {
            CyneTorLog.d("INIT_STATUS", "Connectivity is verifying");
            return;
        }
        else if (connectivity.getStatus() == 4)
        {
            CyneTorLog.d("INIT_STATUS", "Connectivity is failed.....");
        }

        nextStep = connectivity.isOnline();

        // Being offline ends this pass with FAILED and CONNECTION; connectivityListener retries
        // once the device is back online.
        if (!nextStep)
        {
            CyneTorLog.d("INIT_STATUS", "Connectivity is offline");

            this.setInitStatusWithReason(FMDataFacade.InitStatus.FAILED,
                    FMDataFacade.InitFailReason.CONNECTION);
            return;
        }

        CyneTorLog.d("INIT_STATUS", "Connectivity is online");

        CoreDataModule coreDataModule = CoreDataModule.getInstance();
        CoreDataModule.InitStatus initStatus = coreDataModule.getInitStatus();
        // startCoreSDK attaches CoreClientInitListener, which reruns this method when the core
        // module's status changes.
        if (initStatus == CoreDataModule.InitStatus.UNKNOWN)
        {
            CyneTorLog.d("INIT_STATUS", "Start Core SDK");

            this.startCoreSDK();
            return;
        }
        else if (initStatus == CoreDataModule.InitStatus.FAILED)
        {
            CyneTorLog.d("INIT_STATUS", "Core SDK Failed");

            this.setInitStatusWithReason(FMDataFacade.InitStatus.FAILED,
                    FMDataFacade.InitFailReason.CORE_MODULE);

            if (nextStep)
            {
                CyneTorLog.d("INIT_STATUS", "Try again Core SDK....");

                DataActivities.getInstance().processInit();
            }
            return;
        }
        else if (initStatus == CoreDataModule.InitStatus.INITIALIZING)
        {
            CyneTorLog.d("INIT_STATUS", "Core SDK Initializing");

            return;
        }
        else if (initStatus == CoreDataModule.InitStatus.READY)
        {
            CyneTorLog.d("INIT_STATUS", "Core SDK Ready");
        }
        //end core SDK processing

        int locationServiceSDKInitStatus = Venues.getInstance().getStatus();
        if (locationServiceSDKInitStatus == 0)
        {
            CyneTorLog.d("INIT_STATUS", "Start Location service SDK");

            this.startLocationServiceSDK();
            return;
        }
        else if (locationServiceSDKInitStatus == 4)
        {
            CyneTorLog.d("INIT_STATUS", "Location service SDK Failed");

            this.setInitStatusWithReason(FMDataFacade.InitStatus.FAILED,
                    FMDataFacade.InitFailReason.LOCATION_MODULE);

            if (nextStep)
            {
                CyneTorLog.d("INIT_STATUS", "Try again Location service SDK....");

                Venues.getInstance().clear();
                Venues.getInstance().initOnline(true);
            }
            return;
        }
        else if (locationServiceSDKInitStatus == 2)
        {
            CyneTorLog.d("INIT_STATUS", "Location service SDK Initializing");

            return;
        }
        else if (locationServiceSDKInitStatus == 3)
        {
            CyneTorLog.d("INIT_STATUS", "Location service SDK Ready");
        }
        //end location service SDK processing

        CyneTorLog.d("INIT_STATUS", "Init Ready");
        // READY is set before the FM data module has loaded, so that module's status is not part
        // of the facade status.
        this.setInitStatus(FMDataFacade.InitStatus.READY);

        this.processInitFmLib();
    }

    /**
     * Starts or retries the FM data module without touching the facade status;
     * ClientFMDataSDKInitListener calls it again on FM status changes, and processInitLibs calls
     * it on every pass that reaches READY.
     */
    private void processInitFmLib()
    {
        FMData.InitStatus status = FMData.getInstance().getInitStatus();
        if (status == FMData.InitStatus.UNKNOWN)
        {
            CyneTorLog.d("Orders", "Start orders");

            this.startFMDataSDK();
        }
        else if (status == FMData.InitStatus.FAILED)
        {
            CyneTorLog.d("Orders", "Failed to load orders");

            // Loading orders is retried only when online; an offline failure stays until a later
            // call.
            boolean nextStep = Connectivity.getInstance() != null && Connectivity.getInstance().isOnline();

            if (nextStep)
            {
                CyneTorLog.d("Orders", "Try again Orders....");

                Orders.getInstance().clear();
                Orders.getInstance().initOnline(true);
            }
        }
        else if (status == FMData.InitStatus.INITIALIZING)
        {
            CyneTorLog.d("Orders", "Orders loading");
        }
        else if (status == FMData.InitStatus.READY)
        {
            CyneTorLog.d("Orders", "Orders Ready");
        }
    }

    private void startCoreSDK()
    {
        CoreDataModule cdModule = CoreDataModule.getInstance();
        // The listener is attached before start so that a status change raised by start itself
        // reaches processInitLibs.
        cdModule.addClientInitListener(new CoreClientInitListener(this.appContext));
        cdModule.start();
    }

    private void startLocationServiceSDK()
    {
        Venues.getInstance().addListener(new LocationServiceInitListener());
        LocationServiceInitializer.getInstance().start();
    }

    private void startFMDataSDK()
    {
        FMData afDataModule = FMData.getInstance();
        afDataModule.addClientInitListener(new ClientFMDataSDKInitListener(this.appContext));
        afDataModule.start();
    }

    public void addListener(FMDataFacadeListener listener)
    {
        this.listeners.add(listener);
    }

    public void removeListener(FMDataFacadeListener listener)
    {
        this.listeners.remove(listener);
    }

    /**
     * Null-safe inequality: two nulls count as equal, null against a value counts as different,
     * and otherwise String.equals decides.
     */
    private boolean areTokensDifferent(String token1, String token2)
    {
        return (token1 == null && token2 != null) ||
                (token1 != null && token2 == null) ||
                (token1 != null && token2 != null && !token1.equals(token2));
    }

    /**
     * Compares the token with the one last saved in Storage; any change, including null to a
     * value, clears the user, the stored user data and the stored orders. Example: saved "a" and
     * new "b" clears, while saved "b" and new "b" keeps. Without Storage the previous token is
     * null, so any non-null token clears the user. The token is then saved and set on User in
     * every case.
     */
    private void applyExternalUserToken(String token)
    {
        boolean hasStorage = Storage.getInstance() != null;

        String prevToken = null;
        if (hasStorage)
        {
            prevToken = (String) Storage.getInstance().getData(Storage.DataType.USER_EXTERNAL_TOKEN);
        }

        if (this.areTokensDifferent(prevToken, token))
        {
            User.getInstance().clear();
            if (hasStorage)
            {
                Storage.getInstance().clearUserData();
                Storage.getInstance().clearData(Storage.DataType.ORDERS);
            }
        }

        if (hasStorage)
        {
            Storage.getInstance().setData(Storage.DataType.USER_EXTERNAL_TOKEN, token);
        }

        User.getInstance().setExternalToken(token);
    }

    /**
     * Scans every organization and environment without stopping, so when several environments
     * share the name the last one wins; both values are null if none match or if decrypt returns
     * null.
     */
    private String[] getEnvKeys(InputStream inputStream, String name)
    {
        String url = null;
        String key = null;
        ArrayList<Organization> orgs = Organization.Organizations.decrypt(inputStream);
        if(orgs != null)
        {
            for(Organization org: orgs)
            {
                ArrayList<Organization.Environment> environments = org.getEnvironments();
                if(null != environments)
                {
                    for(Organization.Environment environment : environments)
                    {
                        if(name.equals(environment.getName()))
                        {
                            url = environment.getUrl();
                            key = environment.getKey();
                        }
                    }
                }
            }
        }


        return new String[]{url, key};
    }

    /**
     * Reads only targets[0].list and takes the first item whose name matches; the object must
     * contain that targets array and list, and optString gives an empty string for a url or key
     * missing from the matching item.
     */
    private String[] getEnvKeys(JSONObject jvsdefaults, String name)
    {
        String url = null;
        String key = null;
        JSONObject config = jvsdefaults;
        JSONArray targets = config.optJSONArray("targets");
        JSONObject jo = targets.optJSONObject(0);
        JSONArray targetsList = jo.optJSONArray("list");
        for(int k = 0; k< targetsList.length(); k++)
        {
            JSONObject item = (JSONObject) targetsList.optJSONObject(k);
            if(name.equals(item.optString("name")))
            {
                url = item.optString("environment_url");
                key = item.optString("key");
                break;
            }
        }
        return new String[]{url, key};
    }

    /**
     * Base class with an empty callback that clients override; initFailReason is null unless the
     * change came through setInitStatusWithReason.
     */
    public static class FMDataFacadeClientInitListener implements Serializable
    {
        public void onInitStatusChanged(FMDataFacade.InitStatus initStatus,
                                        FMDataFacade.InitFailReason initFailReason){}
    }

    /**
     * Call this in your Activity.onResume().
     */
    public void onResume()
    {
        // Does nothing when no Connectivity instance exists.
        if (Connectivity.getInstance() != null)
        {
            Connectivity.getInstance().onResume(null);
        }
    }

    /**
     * Call this in your Activity.onPause();
     */
    public void onPause()
    {
        if (Connectivity.getInstance() != null)
        {
            Connectivity.getInstance().onPause(null);
        }
    }

    public void addClientInitListener(FMDataFacadeClientInitListener clientInitListener)
    {
        this.clientInitListeners.add(clientInitListener);
    }

    public void removeClientInitListener(FMDataFacadeClientInitListener clientInitListener)
    {
        this.clientInitListeners.remove(clientInitListener);
    }

    /**
     * Ignores a call that sets the current status, so listeners hear only real changes, each with
     * a null reason.
     */
    public void setInitStatus(FMDataFacade.InitStatus initStatus)
    {
        if (this.initStatus == initStatus)
        {
            return;
        }

        this.initStatus = initStatus;

        for (FMDataFacadeClientInitListener clientInitListener : this.clientInitListeners)
        {
            clientInitListener.onInitStatusChanged(this.initStatus, null);
        }
    }

    /**
     * Uses the same equality check, so while the facade is already FAILED a second failure with
     * another reason is not reported; for example, FAILED with CONNECTION followed by a core
     * failure produces no callback.
     */
    public void setInitStatusWithReason(FMDataFacade.InitStatus initStatus, FMDataFacade.InitFailReason failReason)
    {
        if (this.initStatus == initStatus)
        {
            return;
        }

        this.initStatus = initStatus;

        for (FMDataFacadeClientInitListener clientInitListener : this.clientInitListeners)
        {
            clientInitListener.onInitStatusChanged(this.initStatus, failReason);
        }
    }

    public FMDataFacade.InitStatus getInitStatus()
    {
        return this.initStatus;
    }

    public void loadStands(FMCallback callback)
    {
        FMLogicDataManager.getInstance().loadStands(1, 1, callback);
    }

    public void loadStandMenus(String chainId, String venueId, String standId, String menuId, FMCallback callback)
    {
        FMLogicDataManager.getInstance().loadStandMenus(chainId, 1, venueId, standId, menuId, callback);
    }

    public void loadRecommendations(Cart2 cart, FMCallback callback)
    {
        cart.toRecommendationsJson();
        FMLogicDataManager.getInstance().loadRecommendations(cart, false, callback);
    }

    public void loadTotal(Cart2 cart, FMCallback callback)
    {
        FMLogicDataManager.getInstance().loadTotal(cart, null, false, callback);
    }

    public Cart2 createCart(String venueId, Stand stand, Menu menu)
    {
        PTSTOrderData ptstOrderData = PTSTOrderData.create(1, 1);

        return FMLogicDataManager.getInstance().createCart(ptstOrderData, venueId, stand, menu, new ArrayList<>());
    }

    private JSONArray preparePaymentMethods(Cart2 cart)
    {
        // Builds one credit card payment that covers the whole cart total; a 1250-cent total gives
        // [{"payment_type":"credit_card","amount_in_cents":1250}], and if building the entry
        // throws, the array comes back empty.
        JSONArray paymentMethods = new JSONArray();
        try
        {
            JSONObject cardPaymentMethod = new JSONObject();
            cardPaymentMethod.put("payment_type", "credit_card");
            cardPaymentMethod.put("amount_in_cents", cart.getTotalPriceInCents());
            paymentMethods.put(cardPaymentMethod);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return paymentMethods;

    }

    /**
     * The whole cart total is paid through the single credit card entry built by
     * preparePaymentMethods.
     */
    public void placeOrder(Cart2 cart, Map<String, Object> params, FMCallback callback)
    {
        FMLogicDataManager.getInstance().placeOrder(cart,
                null,
                null,
                null,
                null,
                preparePaymentMethods(cart),
                false,
                params,
                callback);
    }

    public void setCart(Cart2 cart)
    {
        FMLogicDataManager.getInstance().setCart(cart);
    }

    public Cart2 getCart()
    {
        return FMLogicDataManager.getInstance().getCart();
    }

    /**
     * Returns the manager's error when the entry is rejected, or null when it was added.
     */
    public VNError addCartEntry(Cart2Entry newEntry)
    {
        VNError addCartEntryError = FMLogicDataManager.getInstance().addCartEntry(newEntry);
        if (addCartEntryError != null)
        {
            return addCartEntryError;
        }
        return null;
    }

    /**
     * Builds a product entry without adding it to the cart; pass the result to addCartEntry or
     * replaceCartEntry.
     */
    public static Cart2Entry createCartEntry(String venueId, Cart2 cart, ProductGroup productGroup,
                                             Product product, int quantity, Cart2Entry.ModifierCartEntry.List modifiers)
    {
        return new Cart2Entry.Cart2ProductEntry(venueId, cart, productGroup, product, quantity, modifiers, "", null);
    }

    public VNError replaceCartEntry(Cart2Entry entry)
    {
        return FMLogicDataManager.getInstance().replaceCartEntry(entry);
    }

    public void removeCartEntry(Cart2Entry entry)
    {
        FMLogicDataManager.getInstance().removeCartEntry(entry);
    }

    public Order.List getOrders()
    {
        return FMLogicDataManager.getInstance().getOrders();
    }

    public Order.List getTodayOrders()
    {
        return FMLogicDataManager.getInstance().getTodayOrders();
    }

    /**
     * Reads from Orders directly instead of going through FMLogicDataManager.
     */
    public Order getOrder(String orderId)
    {
        return Orders.getInstance().getOrder(orderId);
    }

    public void cancelOrder(Order order, FMCallback callback)
    {
        FMLogicDataManager.getInstance().cancelOrder(order, callback);
    }

    public Venue.List getAllVenues()
    {
        return Venues.getInstance().getAllVenues();
    }

    public void setCurrentVenue(Venue venue)
    {
        Venues.getInstance().setSelectedVenue(venue);
    }

    public void userOrderStateTransition(String orderId, FMCallback callback)
    {
        FMLogicDataManager.getInstance().userOrderStateTransition(orderId, callback);
    }

    public int getHttpStaleInSecs()
    {
        return FMLogicDataManager.getInstance().getHttpStaleInSecs();
    }

    public void setHttpStaleInSecs(int secs)
    {
        FMLogicDataManager.getInstance().setHttpStaleInSecs(secs);
    }

    public int getHttpTimeoutInSecs()
    {
        return FMLogicDataManager.getInstance().getHttpTimeoutInSecs();
    }

    public void setHttpTimeoutInSecs(int secs)
    {
        FMLogicDataManager.getInstance().setHttpTimeoutInSecs(secs);
    }

    public void setWebSocketEnabled(boolean enabled)
    {
        WebSocketActivity.getInstance().setWebSocketEnabled(enabled);
    }

    /**
     * Forwards credit card changes to listeners whatever the facade status, unlike the events
     * relayed by fmLogicDataListener.
     */
    private class UserListener extends User.Listener implements Serializable
    {
        @Override
        public void onCreditCardChanged()
        {
            for (FMDataFacadeListener listener : listeners)
            {
                listener.onCreditCardChanged();
            }
        }
    }

    public User.CreditCard getCreditCard() {
        return User.getInstance().getCreditCard();
    }

    public String getAnalyticsPageName() {
        // Returns null when no Analytics instance exists.
        return (Analytics.getInstance() != null) ? Analytics.getInstance().getPageName() : null;
    }

    /**
     * Any core module status change reruns processInitLibs, which reads the new status and either
     * moves to the next stage or reports the failure.
     */
    private class CoreClientInitListener extends CoreDataModule.ClientInitListener implements Serializable
    {
        Application app;

        public CoreClientInitListener(Application app)
        {
            this.app = app;
        }

        @Override
        public void onInitStatusChanged(CoreDataModule.InitStatus initStatus)
        {
            FMDataFacade.this.processInitLibs();
        }
    }

    /**
     * Any venues status change reruns processInitLibs so startup can continue past the location
     * stage.
     */
    private class LocationServiceInitListener extends Venues.Listener implements Serializable
    {
        @Override
        public void onStatusChanged()
        {
            FMDataFacade.this.processInitLibs();
        }
    }

    /**
     * Any FM data status change reruns only processInitFmLib and leaves the facade status
     * unchanged.
     */
    private class ClientFMDataSDKInitListener extends FMData.FMClientInitListener implements Serializable
    {
        Application app;

        public ClientFMDataSDKInitListener(Application app)
        {
            this.app = app;
        }

        @Override
        public void onInitStatusChanged(FMData.InitStatus initStatus)
        {
            FMDataFacade.this.processInitFmLib();
        }
    }

}
