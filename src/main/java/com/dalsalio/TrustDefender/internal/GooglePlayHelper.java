/*
 * Drives Google Play Services entirely through reflection, so the code runs whether or not those
 * libraries are on the classpath. A static initializer resolves every needed class, field, method
 * and location-priority constant into one GoogleApiBindings instance. If any lookup fails, the
 * shared apis field stays null and the helpers that read it return null or false, or do nothing.
 * createApiClient builds and connects a client carrying the location and SafetyNet APIs, with a
 * ConnectionHandler proxy reporting connection events. createLocationSession and attestSafetyNet
 * build on that client, and library callbacks arrive as dynamic proxies routed to
 * InvocationHandlers.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

class GooglePlayHelper {
    /**
     * Tag passed to Logger by the connection handler and the availability check.
     */
    private static final String logTag = Logger.getTag(GooglePlayHelper.class);
    /**
     * Process-wide cache for getAdvertisingId; once a non-null value is stored, it is returned
     * without asking Play Services again.
     */
    private static String advertisingId = null;
    /**
     * Null when the Play Services classes or members could not be resolved; every helper copies it
     * into a local and checks for null before using any binding.
     */
    final static GoogleApiBindings apis;

    static {
        // A local is used because a final static field can be assigned only once, and the
        // constructor may throw partway through.
        GoogleApiBindings bindings = null;
        try {
            bindings = new GoogleApiBindings();
        } catch (Exception e) {
            // Google Play Services classes are not available
        }
        // Either a fully resolved binding set or null, never a partial one, because the
        // constructor throws before finishing on any missing piece.
        apis = bindings;
    }

    /**
     * Holds one connected API client together with the two location requests and the two listener
     * proxies made for it by createLocationSession.
     */
    final static class LocationSession {
        final Object apiClient;
        final Object backgroundRequest;
        final Object highPriorityRequest;
        final Object locationCallback;
        final Object resultCallback;

        /**
         * The power request is stored as highPriorityRequest and the nopow request as
         * backgroundRequest, so callers must pass them in that order.
         */
        LocationSession(Object apiClient, Object power, Object nopow, Object location, Object result) {
            this.apiClient = apiClient;
            this.highPriorityRequest = power;
            this.backgroundRequest = nopow;
            this.locationCallback = location;
            this.resultCallback = result;
        }

        /**
         * Starts location updates on this session's client and attaches a ResultCallback proxy, so
         * the outcome of the request is reported to locationCallback.
         */
        final void requestLocationUpdates(Object locationRequest, Object resultCallback, InvocationHandler locationCallback, Looper backgroundThread) {
            GoogleApiBindings apiBindings = GooglePlayHelper.apis;
            if (apiBindings != null) {
                // FusedLocationApi is a static field, so its value is read without an instance,
                // then requestLocationUpdates is called on it with the client, request, listener
                // and looper.
                Object pPending = ReflectionUtil.invoke(ReflectionUtil.getFieldValue(apiBindings.fusedLocationApi), apiBindings.requestLocationUpdates, this.apiClient, locationRequest, resultCallback, backgroundThread);
                // A null pending result means the request could not be made, so no result callback
                // is attached.
                if (pPending != null) {
                    // The proxy is created with the result-callback interface's own class loader,
                    // so it matches the type that setResultCallback expects.
                    Object pListener = ReflectionUtil.createProxy(apiBindings.resultCallbackClass.getClassLoader(), new Class[]{apiBindings.resultCallbackClass}, locationCallback);
                    ReflectionUtil.invoke(pPending, apiBindings.setResultCallback, pListener);
                }
            }
        }
    }

    /**
     * Resolves and holds every reflective handle the helper needs; constructing it either fills
     * every stored field or throws.
     */
    static final class GoogleApiBindings {
        /**
         * Builder method shared by both API registrations, once for location services and once for
         * SafetyNet.
         */
        final Method addApi;
        final Method addConnectionCallbacks;
        final Method addOnConnectionFailedListener;
        final Class<?> apiBuilderClass;
        final Class<?> apiClass;
        final Class<?> apiClientClass;
        final Field fusedLocationApi;
        final Method getInstance;
        final Method getJwsResult;
        final Method getLastLocation;
        final Method getStatus;
        /**
         * Either the instance method of the newer availability class or the static method of the
         * older utility class, depending on which getInstance lookup succeeded.
         */
        final Method isGooglePlayServicesAvailable;
        final Method isSuccess;
        final Field locationServicesApi;
        final Class<?> locationServicesClass;
        final Method removeLocationUpdates;
        final Method requestLocationUpdates;
        final Method setHandler;
        final Method attest;
        final Field safetyNetApi;
        /**
         * The static SafetyNetApi field whose value exposes attest, separate from the API field
         * that gets registered with the client builder.
         */
        final Field safetyNetApiAlias;
        final Class<?> safetyNetClass;
        /**
         * The priority values read from the request class's constants; they must be Integers,
         * because createLocationSession unboxes them with a cast.
         */
        final Object priorityNoPowerValue;
        final Field priorityLowPower;
        final Field priorityHighAccuracy;
        final Object priorityHighAccuracyValue;
        final Field priorityBalancedPowerAccuracy;
        final Object priorityBalancedValue;
        final Method setPriority;
        final Method setInterval;
        final Method setFastestInterval;
        final Method setResultCallback;
        final Method buildClient;
        final Method connect;
        final Method disconnect;
        final Class<?> locationRequestClass;
        final Class<?> connectionCallbacksClass;
        final Class<?> connectionFailedListenerClass;
        final Class<?> locationListenerClass;
        final Class<?> attestResultClass;
        final Class<?> pendingResultClass;
        final Class<?> resultCallbackClass;
        final Class<?> statusClass;
        final Class<?> googlePlayUtilsClass;
        final Class<?> availabilityClass;
        final Field priorityNoPower;

        /**
         * Runs in three checked stages: classes, then static fields, then methods and constant
         * values. It throws an Exception with an empty message at the first stage that finds a
         * gap.
         */
        GoogleApiBindings() throws Exception {
            Class<?> googlePlayUtilsClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_PLAY_UTILS);
            Class<?> availabilityClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_AVAILABILITY);
            Class<?> apiBuilderClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_API_BUILDER);
            Class<?> connectionCallbacksClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_CONNECTION_CALL_BACK);
            Class<?> connectionFailedListenerClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_FAILED_CALL_BACK);
            Class<?> locationServicesClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_LOCATION_SERVICES);
            Class<?> apiClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_API);
            Class<?> clientClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_API_CLIENT);
            Class<?> locationRequestClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_LOCATION_REQUEST);
            Class<?> locationListenerClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_LOCATION_LISTENER);
            Class<?> pendingResultClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_PENDING_RESULT);
            Class<?> statusClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_STATUS);
            Class<?> resultCallbackClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_RESULT_CALL_BACK);
            Class<?> safetyNetClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_SAFETY_NET);
            Class<?> safetyNetApiClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_SAFETY_NET_API);
            Class<?> attestResultClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_SAFETY_NET_ATTEST_RESULT);
            // Only one of the two availability classes must be present; every other class is
            // required.
            if ((googlePlayUtilsClass == null && availabilityClass == null) || apiBuilderClass == null || connectionCallbacksClass == null || connectionFailedListenerClass == null || locationServicesClass == null || apiClass == null || clientClass == null || locationRequestClass == null || locationListenerClass == null || pendingResultClass == null || statusClass == null || resultCallbackClass == null || safetyNetClass == null || safetyNetApiClass == null || attestResultClass == null) {
                throw new Exception("");
            }
            this.googlePlayUtilsClass = googlePlayUtilsClass;
            this.availabilityClass = availabilityClass;
            this.apiBuilderClass = apiBuilderClass;
            this.connectionCallbacksClass = connectionCallbacksClass;
            this.connectionFailedListenerClass = connectionFailedListenerClass;
            this.locationServicesClass = locationServicesClass;
            this.apiClass = apiClass;
            this.apiClientClass = clientClass;
            this.locationRequestClass = locationRequestClass;
            this.locationListenerClass = locationListenerClass;
            this.pendingResultClass = pendingResultClass;
            this.statusClass = statusClass;
            this.resultCallbackClass = resultCallbackClass;
            this.safetyNetClass = safetyNetClass;
            this.attestResultClass = attestResultClass;
            // Field lookups happen only after the null check above, because they are made on the
            // classes just verified.
            Field safetyNetApiField = ReflectionUtil.findField(this.safetyNetClass, "API");
            Field safetyNetApiAliasField = ReflectionUtil.findField(this.safetyNetClass, "SafetyNetApi");
            Field locationServicesApiField = ReflectionUtil.findField(this.locationServicesClass, "API");
            Field fusedLocationApiField = ReflectionUtil.findField(this.locationServicesClass, "FusedLocationApi");
            Field priorityNoPower = ReflectionUtil.findField(this.locationRequestClass, "PRIORITY_NO_POWER");
            Field priorityLowPower = ReflectionUtil.findField(this.locationRequestClass, "PRIORITY_LOW_POWER");
            Field priorityHighAccuracy = ReflectionUtil.findField(this.locationRequestClass, "PRIORITY_HIGH_ACCURACY");
            Field priorityBalancedPowerAccuracy = ReflectionUtil.findField(this.locationRequestClass, "PRIORITY_BALANCED_POWER_ACCURACY");
            if (locationServicesApiField == null || fusedLocationApiField == null || priorityNoPower == null || priorityLowPower == null || priorityHighAccuracy == null || priorityBalancedPowerAccuracy == null || safetyNetApiField == null || safetyNetApiAliasField == null) {
                throw new Exception("");
            }
            this.safetyNetApi = safetyNetApiField;
            this.safetyNetApiAlias = safetyNetApiAliasField;
            this.locationServicesApi = locationServicesApiField;
            this.fusedLocationApi = fusedLocationApiField;
            this.priorityNoPower = priorityNoPower;
            this.priorityLowPower = priorityLowPower;
            this.priorityHighAccuracy = priorityHighAccuracy;
            this.priorityBalancedPowerAccuracy = priorityBalancedPowerAccuracy;
            Method buildMethod = ReflectionUtil.findMethod(this.apiBuilderClass, "build");
            Method addApiMethod = ReflectionUtil.findMethod(this.apiBuilderClass, "addApi", this.apiClass);
            Method addConnectionCallbacksMethod = ReflectionUtil.findMethod(this.apiBuilderClass, "addConnectionCallbacks", this.connectionCallbacksClass);
            Method addOnConnectionFailedListenerMethod = ReflectionUtil.findMethod(this.apiBuilderClass, "addOnConnectionFailedListener", this.connectionFailedListenerClass);
            Method setHandlerMethod = ReflectionUtil.findMethod(this.apiBuilderClass, "setHandler", Handler.class);
            Method connectMethod = ReflectionUtil.findMethod(this.apiClientClass, "connect");
            // Looked up with an explicit empty parameter list, which gives the same no-argument
            // match as the other calls.
            Method disconnectMethod = ReflectionUtil.findMethod(this.apiClientClass, "disconnect", new Class[0]);
            Method isSuccessMethod = ReflectionUtil.findMethod(this.statusClass, "isSuccess");
            Method setResultCallbackMethod = ReflectionUtil.findMethod(this.pendingResultClass, "setResultCallback", this.resultCallbackClass);
            Method prioritySetPriority = ReflectionUtil.findMethod(this.locationRequestClass, "setPriority", Integer.TYPE);
            Method prioritySetInterval = ReflectionUtil.findMethod(this.locationRequestClass, "setInterval", Long.TYPE);
            Method prioritySetFastestInterval = ReflectionUtil.findMethod(this.locationRequestClass, "setFastestInterval", Long.TYPE);
            // These three are looked up on the declared type of the FusedLocationApi field,
            // because the method is invoked on that field's value.
            Method getLastLocationMethod = ReflectionUtil.findMethod(this.fusedLocationApi.getType(), "getLastLocation", this.apiClientClass);
            Method requestLocationUpdatesMethod = ReflectionUtil.findMethod(this.fusedLocationApi.getType(), "requestLocationUpdates", this.apiClientClass, this.locationRequestClass, this.locationListenerClass, Looper.class);
            Method removeLocationUpdatesMethod = ReflectionUtil.findMethod(this.fusedLocationApi.getType(), "removeLocationUpdates", this.apiClientClass, this.locationListenerClass);
            // attest is resolved on the SafetyNetApi field's type and takes the client plus a byte
            // array nonce.
            Method attestMethod = ReflectionUtil.findMethod(this.safetyNetApiAlias.getType(), "attest", this.apiClientClass, byte[].class);
            Method getStatusMethod = ReflectionUtil.findMethod(this.attestResultClass, "getStatus");
            Method getJwsResultMethod = ReflectionUtil.findMethod(this.attestResultClass, "getJwsResult");
            if (buildMethod == null || connectMethod == null || isSuccessMethod == null || disconnectMethod == null || addApiMethod == null || prioritySetPriority == null || prioritySetInterval == null || prioritySetFastestInterval == null || addConnectionCallbacksMethod == null || addOnConnectionFailedListenerMethod == null || setResultCallbackMethod == null || getLastLocationMethod == null || requestLocationUpdatesMethod == null || removeLocationUpdatesMethod == null || attestMethod == null || getStatusMethod == null || getJwsResultMethod == null || setHandlerMethod == null) {
                throw new Exception("");
            }
            // First choice: an instance method on the newer availability class, used together with
            // its getInstance singleton.
            Method locationServicesResultMethod = ReflectionUtil.findMethod(this.availabilityClass, "isGooglePlayServicesAvailable", Context.class);
            Method getInstanceMethod = ReflectionUtil.findMethod(this.availabilityClass, "getInstance");
            // Without getInstance, the static utility method replaces the instance method, and
            // isPlayServicesAvailable later invokes it with a null receiver.
            if (getInstanceMethod == null) {
                // Fall back to the static availability check of the older utility class
                locationServicesResultMethod = ReflectionUtil.findMethod(this.googlePlayUtilsClass, "isGooglePlayServicesAvailable", Context.class);
                if (locationServicesResultMethod == null) {
                    throw new Exception("");
                }
            }
            this.buildClient = buildMethod;
            this.connect = connectMethod;
            this.isSuccess = isSuccessMethod;
            this.disconnect = disconnectMethod;
            this.addApi = addApiMethod;
            this.setHandler = setHandlerMethod;
            this.setPriority = prioritySetPriority;
            this.setInterval = prioritySetInterval;
            this.setFastestInterval = prioritySetFastestInterval;
            this.addConnectionCallbacks = addConnectionCallbacksMethod;
            this.addOnConnectionFailedListener = addOnConnectionFailedListenerMethod;
            this.setResultCallback = setResultCallbackMethod;
            this.isGooglePlayServicesAvailable = locationServicesResultMethod;
            this.getInstance = getInstanceMethod;
            this.requestLocationUpdates = requestLocationUpdatesMethod;
            this.removeLocationUpdates = removeLocationUpdatesMethod;
            this.getLastLocation = getLastLocationMethod;
            this.attest = attestMethod;
            this.getStatus = getStatusMethod;
            this.getJwsResult = getJwsResultMethod;
            // Each priority constant is read once here, so later request building needs no further
            // reflection on fields.
            Object noPowerPriority = ReflectionUtil.getFieldValue(this.priorityNoPower);
            Object lowPowerPriority = ReflectionUtil.getFieldValue(this.priorityLowPower);
            Object highAccuracyPriority = ReflectionUtil.getFieldValue(this.priorityHighAccuracy);
            Object balancedPriority = ReflectionUtil.getFieldValue(this.priorityBalancedPowerAccuracy);
            if (noPowerPriority == null || lowPowerPriority == null || highAccuracyPriority == null || balancedPriority == null) {
                throw new Exception("");
            }
            this.priorityNoPowerValue = noPowerPriority;
            this.priorityHighAccuracyValue = highAccuracyPriority;
            this.priorityBalancedValue = balancedPriority;
        }
    }

    /**
     * One handler serves both the connection-callbacks proxy and the connection-failed proxy,
     * telling their calls apart only by method name.
     */
    static final class ConnectionHandler implements InvocationHandler {
        final ConnectionListener listener;

        ConnectionHandler(ConnectionListener callback) {
            this.listener = callback;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Matches by name alone, so any interface method with this name is treated as a
            // successful connection.
            if ("onConnected".equals(method.getName())) {
                if (this.listener != null) {
                    this.listener.onConnected();
                }
                return null;
            } else if ("onConnectionSuspended".equals(method.getName())) {
                if (args != null && args.length > 0) {
                    Logger.warning(GooglePlayHelper.logTag, "Connection to the Google Service is suspended, the error code is " + args[0]);
                }
                if (this.listener != null) {
                    this.listener.onConnectionFailure();
                }
                return null;
            } else if ("onConnectionFailed".equals(method.getName())) {
                if (args != null && args.length > 0) {
                    Logger.warning(GooglePlayHelper.logTag, "Connection to the Google Service is failed. The error code is " + args[0]);
                }
                if (this.listener != null) {
                    this.listener.onConnectionFailure();
                }
                return null;
            } else {
                // Object methods such as equals, hashCode and toString, and any other name, are
                // delegated, with the handler itself passed in place of the proxy.
                return GooglePlayHelper.handleObjectMethod(this, method, args);
            }
        }
    }

    /**
     * The listener may be null, as in attestSafetyNet; ConnectionHandler then only logs.
     */
    interface ConnectionListener {
        void onConnected();

        void onConnectionFailure();
    }

    /**
     * Builds a client by chaining the builder calls in order: connection callbacks, failure
     * listener, location API, SafetyNet API, optional handler, then build and connect. Each
     * builder call returns the builder used by the next step, so a null at any step makes the
     * method return null before a client is built.
     */
    private static Object createApiClient(Context context, ConnectionListener listener, Handler backgroundHandler) {
        GoogleApiBindings apiBindings = apis;
        // No client is built if the bindings are missing or the availability check does not return
        // the success code.
        if (apiBindings == null || !isPlayServicesAvailable(context)) {
            return null;
        }
        ConnectionHandler connectionHandler = new ConnectionHandler(listener);
        // Builder constructed with its one-argument Context constructor.
        Object pBuilder = ReflectionUtil.newInstance(apiBindings.apiBuilderClass, new Class[]{Context.class}, new Object[]{context});
        if (pBuilder == null) {
            return null;
        }
        Object cObject = ReflectionUtil.createProxy(apiBindings.connectionCallbacksClass.getClassLoader(), new Class[]{apiBindings.connectionCallbacksClass}, connectionHandler);
        Object cBuilder = ReflectionUtil.invoke(pBuilder, apiBindings.addConnectionCallbacks, cObject);
        if (cBuilder == null) {
            return null;
        }
        Object cfObject = ReflectionUtil.createProxy(apiBindings.connectionFailedListenerClass.getClassLoader(), new Class[]{apiBindings.connectionFailedListenerClass}, connectionHandler);
        Object cfBuilder = ReflectionUtil.invoke(cBuilder, apiBindings.addOnConnectionFailedListener, cfObject);
        if (cfBuilder == null) {
            return null;
        }
        // Static API objects are read from their fields and registered on the builder, so the
        // client supports both location and SafetyNet calls.
        Object lsApi = ReflectionUtil.getFieldValue(apiBindings.locationServicesApi);
        Object lsBuilder = ReflectionUtil.invoke(cfBuilder, apiBindings.addApi, lsApi);
        if (lsBuilder == null) {
            return null;
        }
        Object safetyNet = ReflectionUtil.getFieldValue(apiBindings.safetyNetApi);
        Object bBuilder = ReflectionUtil.invoke(lsBuilder, apiBindings.addApi, safetyNet);
        if (bBuilder == null) {
            return null;
        }
        // A handler is set only when one is given, so attestSafetyNet's client keeps the library's
        // default.
        if (backgroundHandler != null) {
            bBuilder = ReflectionUtil.invoke(bBuilder, apiBindings.setHandler, backgroundHandler);
            if (bBuilder == null) {
                return null;
            }
        }
        Object cApi = ReflectionUtil.invoke(bBuilder, apiBindings.buildClient);
        if (cApi == null) {
            return null;
        }
        // The connect call's return value is ignored; connection outcomes come through the
        // ConnectionHandler proxies, so the client is returned before it is necessarily connected.
        ReflectionUtil.invoke(cApi, apiBindings.connect);
        return cApi;
    }

    /**
     * Returns true only when the library's availability check returns the Integer 0. For example,
     * a result of 2 or a failed call gives false.
     */
    static boolean isPlayServicesAvailable(Context context) {
        GoogleApiBindings apiBindings = apis;
        if (context == null) {
            Logger.error(logTag, "Null context");
            return false;
        } else if (apiBindings == null) {
            return false;
        } else {
            // The receiver is null because getInstance is static; the instance it returns is used
            // for the instance-method form of the check.
            Object instance = ReflectionUtil.invoke(null, apiBindings.getInstance);
            if (instance != null) {
                Object result = ReflectionUtil.invoke(instance, apiBindings.isGooglePlayServicesAvailable, context);
                if (result != null && result.equals(0)) {
                    return true;
                }
            }
            // Second attempt invokes the same method with a null receiver, which suits the static
            // utility method chosen when getInstance was absent.
            Object result1 = ReflectionUtil.invoke(null, apiBindings.isGooglePlayServicesAvailable, context);
            return result1 != null && result1.equals(0);
        }
    }

    /**
     * Builds a client and two location requests that share both intervals but differ in priority:
     * one at the chosen accuracy and one at the no-power priority. It returns null if the client
     * or either request cannot be made.
     */
    static LocationSession createLocationSession(Context context, long foregroundMaxInterval, long backgroundMaxInterval, int accuracyLevel, ConnectionListener listener, InvocationHandler resultCallback, InvocationHandler locationCallback, Handler backgroundHandler) {
        Object apiClient;
        GoogleApiBindings apiBindings = apis;
        if (apiBindings == null || (apiClient = createApiClient(context, listener, backgroundHandler)) == null) {
            return null;
        }
        // This default is always replaced below, because apiBindings was checked to be non-null
        // just above.
        Object accuracy = 102;
        if (apiBindings != null) {
            // Only level 3 selects high accuracy; any other value, such as 1 or 2, selects
            // balanced accuracy.
            if (accuracyLevel == 3) {
                accuracy = apiBindings.priorityHighAccuracyValue;
            } else {
                accuracy = apiBindings.priorityBalancedValue;
            }
        }
        // The cast needs the constant to be an Integer; the constructor already ensured it is
        // non-null.
        Object highPriority = createLocationRequest(foregroundMaxInterval, backgroundMaxInterval, ((Integer) accuracy).intValue());
        Object backgroundRequest = createLocationRequest(foregroundMaxInterval, backgroundMaxInterval, ((Integer) apiBindings.priorityNoPowerValue).intValue());
        if (highPriority == null || backgroundRequest == null) {
            return null;
        }
        // Both listener proxies implement the location-listener interface and each wraps one of
        // the two handlers passed in.
        Object locationCb = ReflectionUtil.createProxy(apiBindings.locationListenerClass.getClassLoader(), new Class[]{apiBindings.locationListenerClass}, resultCallback);
        Object resultCb = ReflectionUtil.createProxy(apiBindings.locationListenerClass.getClassLoader(), new Class[]{apiBindings.locationListenerClass}, locationCallback);
        return new LocationSession(apiClient, highPriority, backgroundRequest, locationCb, resultCb);
    }

    /**
     * Supplies Object-method behaviour for proxies. toString returns the method name itself,
     * giving "toString", and hashCode uses the object passed as proxy. Any other method that is
     * not equals returns null.
     */
    static Object handleObjectMethod(Object proxy, Method method, Object[] args) {
        if ("toString".equals(method.getName())) {
            return method.getName();
        }
        if ("hashCode".equals(method.getName())) {
            return Integer.valueOf(proxy.hashCode());
        }
        if (!"equals".equals(method.getName())) {
            return null;
        }
        if (args == null || args.length != 2) {
            // One-argument equals is true only when the argument is a proxy whose invocation
            // handler is the very object passed as proxy. For example, the ConnectionHandler
            // compared with its own callback proxy is true, and null is false.
            return args != null && args.length == 1 && args[0] != null && Proxy.isProxyClass(args[0].getClass()) && Proxy.getInvocationHandler(args[0]) == proxy;
        }
        // The two-argument form compares the arguments with each other.
        return Boolean.valueOf(args[0].equals(args[1]));
    }

    /**
     * Expects a SafetyNet attest result: it reads its Status, then calls isSuccess. Only a Boolean
     * true counts, so a null status, a null reply or a non-Boolean reply all give false.
     */
    static boolean isStatusSuccess(Object status) {
        GoogleApiBindings apiBindings = apis;
        if (apiBindings == null) {
            return false;
        }
        Object pStatus = ReflectionUtil.invoke(status, apiBindings.getStatus);
        if (pStatus != null) {
            Object pSuccess = ReflectionUtil.invoke(pStatus, apiBindings.isSuccess);
            if (pSuccess != null && (pSuccess instanceof Boolean) && ((Boolean) pSuccess).booleanValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a request with the no-argument constructor and sets it up through its setters, whose
     * return values are not used. The first long becomes the interval, and the second becomes the
     * fastest interval.
     */
    private static Object createLocationRequest(long foregroundMaxInterval, long backgroundMaxInterval, int priority) {
        GoogleApiBindings apiBindings = apis;
        if (apiBindings == null) {
            return null;
        }
        Object request = ReflectionUtil.newInstance(apiBindings.locationRequestClass, null, null);
        ReflectionUtil.invoke(request, apiBindings.setInterval, Long.valueOf(foregroundMaxInterval));
        ReflectionUtil.invoke(request, apiBindings.setFastestInterval, Long.valueOf(backgroundMaxInterval));
        ReflectionUtil.invoke(request, apiBindings.setPriority, Integer.valueOf(priority));
        return request;
    }

    /**
     * Returns the cached ID when present, even if Play Services has since become unavailable.
     * Otherwise it requires Play Services and resolves the advertising-ID classes on each call
     * until one lookup succeeds.
     */
    static String getAdvertisingId(Context context) {
        Object aIdInfo;
        String adID = advertisingId;
        if (adID != null || !isPlayServicesAvailable(context)) {
            return adID;
        }
        Class<?> aIdClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_ADVERTISING_ID);
        Class<?> aIdInfoClass = ReflectionUtil.findClass(ReflectionUtil.KnownClassName.GOOGLE_ADVERTISING_INFO);
        Method getId = ReflectionUtil.findMethod(aIdInfoClass, "getId");
        Method getAdvertisingIdInfo = ReflectionUtil.findMethod(aIdClass, "getAdvertisingIdInfo", Context.class);
        // The info lookup runs only after all four reflective handles are found, because the
        // condition stops at the first null.
        if (aIdClass == null || aIdInfoClass == null || getId == null || getAdvertisingIdInfo == null || (aIdInfo = ReflectionUtil.invoke(null, getAdvertisingIdInfo, context)) == null) {
            return null;
        }
        Object id = ReflectionUtil.invoke(aIdInfo, getId);
        if (id == null) {
            return null;
        }
        // The ID is converted with String.valueOf, then cached before it is returned, so later
        // calls skip the reflection.
        String adId = String.valueOf(id);
        advertisingId = adId;
        return adId;
    }

    /**
     * Builds its own client with no listener or handler and requests an attestation for the nonce.
     * If the bindings or the client are missing, nothing is requested and resultCallback is never
     * called.
     */
    static void attestSafetyNet(Context context, byte[] nonce, final InvocationHandler resultCallback) {
        final GoogleApiBindings apiBindings = apis;
        final Object apiClient = createApiClient(context, null, null);
        if (apiBindings != null && apiClient != null) {
            Object safetyNet = ReflectionUtil.getFieldValue(apiBindings.safetyNetApiAlias);
            Object attestResult = ReflectionUtil.invoke(safetyNet, apiBindings.attest, apiClient, nonce);
            // Wraps the caller's handler so the client made for this one request is disconnected
            // after its result arrives.
            InvocationHandler disconnectingCallback = new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    try {
                        return resultCallback.invoke(proxy, method, args);
                    } finally {
                        if ("onResult".equals(method.getName())) {
                            ReflectionUtil.invoke(apiClient, apiBindings.disconnect);
                        }
                    }
                }
            };
            // The wrapper proxy implements the ResultCallback interface and is attached to the
            // pending attest result.
            Object resultCb = ReflectionUtil.createProxy(apiBindings.resultCallbackClass.getClassLoader(), new Class[]{apiBindings.resultCallbackClass}, disconnectingCallback);
            ReflectionUtil.invoke(attestResult, apiBindings.setResultCallback, resultCb);
        }
    }
}
