/*
 * The servers' stand-in: one small HTTP server on 127.0.0.1 that plays the app's servers for runs
 * and tests on this machine (a stand-in, not those servers: plain working replacements of the calls
 * the app's classes make, state in memory, seeded from the data files in stubs/server/data). It is
 * not part of the app: it compiles with the tests (pom.xml) and the app reaches it only through its
 * settings, which appSettings() gives.
 *
 * Where each server sits on it:
 *   /gateway/...                 sign-in gateway (OAuthApi), Gateway
 *   /api/...                     park services (ApiService paths are absolute), ParkServices
 *   /commerce/...                commerce platform base (LocalizationApi's labels); CommerceApi's
 *                                paths are absolute, so they sit at the root (/utils/..., /guests/...)
 *   /food/...                    food ordering's environment config and the hosts it names; the
 *                                commerce platform's food-ordering calls (/guests/{id}/mobile-food-
 *                                ordering-cart/..., /instances/{id}/mobile-food-ordering-cart/...,
 *                                /inv/Guests/{id}/Restaurant/order/table-number) are FoodOrdering's too
 *
 * -Dstandin.log=true prints each call it answers.
 * Start it with StandIn.start() (once per JVM; returns its base URL); StandIn.reset() seeds every
 * service afresh. A service is a class of its own (Service) listed in SERVICES.
 */
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.time.Clock;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandIn {

    /** The services the stand-in plays, each in its own file; a new one is added here, one line each. */
    private static final List<Supplier<Service>> SERVICES = new ArrayList<>();

    static {
        // sign-in, park services, labels and the app-active check, food ordering
        SERVICES.add(Gateway::new);
        SERVICES.add(ParkServices::new);
        SERVICES.add(AppServices::new);
        SERVICES.add(FoodOrdering::new);
        // the commerce platform, ride reservations, the game hub, gamification
        SERVICES.add(CommerceAccounts::new);
        SERVICES.add(CommerceWallet::new);
        SERVICES.add(CommerceShop::new);
        SERVICES.add(RideReservations::new);
        SERVICES.add(GameHub::new);
        SERVICES.add(Gamification::new);
    }

    private static final Object LOCK = new Object();
    private static final AtomicLong REQUESTS = new AtomicLong();
    private static Clock clock = Clock.systemUTC();
    private static MockWebServer server;
    private static String baseUrl;
    private static Routes routes;
    private static final Map<Class<?>, Service> services = new LinkedHashMap<>();

    private StandIn() {
    }

    /**
     * Starts the stand-in on 127.0.0.1, once per JVM (the port of the system property standin.port,
     * else a free one), and returns its base URL, e.g. "http://127.0.0.1:41234/".
     */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        seed();
        // MockWebServer logs each request at INFO; the stand-in names only what it can't answer.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        MockWebServer started = new MockWebServer();
        started.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StandIn.dispatch(request);
            }
        });
        try {
            started.start(InetAddress.getByName("127.0.0.1"), Integer.getInteger("standin.port", 0));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server = started;
        baseUrl = "http://127.0.0.1:" + started.getPort() + "/";
        return baseUrl;
    }

    /**
     * The stand-in's clock, which the services read for "now" (opening hours, waits, return
     * times): the system clock, unless a test sets another.
     */
    public static synchronized Clock clock() {
        return clock;
    }

    /** Sets the clock the services read (null: the system clock again). */
    public static synchronized void setClock(Clock newClock) {
        clock = newClock == null ? Clock.systemUTC() : newClock;
    }

    /** Seeds every service afresh from its data: what earlier calls kept is gone. */
    public static synchronized void reset() {
        seed();
    }

    public static synchronized String baseUrl() {
        return start();
    }

    /** The running instance of a service (to set what a test's own call sets, e.g. a payment paid). */
    public static synchronized <T extends Service> T service(Class<T> type) {
        if (routes == null) {
            seed();
        }
        return type.cast(services.get(type));
    }

    /**
     * The app's settings that point it here: the hollywoodresort.* system property names (see
     * assets/endpoints.properties) and their values, the app's client credentials included.
     */
    public static Map<String, String> appSettings() {
        String base = start();
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("hollywoodresort.gateway.host", base + Gateway.BASE.substring(1));
        settings.put("hollywoodresort.commerce.platform", base + "commerce/");
        settings.put("hollywoodresort.park.services", base + "parkservices/");
        settings.put("hollywoodresort.client.id", service(Gateway.class).clientId());
        settings.put("hollywoodresort.client.secret", service(Gateway.class).clientSecret());
        return settings;
    }

    /**
     * The value of the app's food-ordering preference (KEY_SHARED_PREFS_MOBILE_FOOD_ORDERING_TARGETS
     * in UniversalOrlandoPreferences) that points food ordering here.
     */
    public static String foodOrderingTargets() {
        return service(FoodOrdering.class).targetsSetting(start());
    }

    /** Sets the app's settings as system properties (see appSettings), for a run or a test. */
    public static void pointAppHere() {
        for (Map.Entry<String, String> setting : appSettings().entrySet()) {
            System.setProperty(setting.getKey(), setting.getValue());
        }
    }

    private static void seed() {
        Routes fresh = new Routes();
        services.clear();
        for (Supplier<Service> supplier : SERVICES) {
            Service service = supplier.get();
            services.put(service.getClass(), service);
            service.register(fresh);
        }
        routes = fresh;
    }

    /** How many calls the stand-in has answered since it started (a run can wait for them to settle). */
    public static long requestCount() {
        return REQUESTS.get();
    }

    private static MockResponse dispatch(RecordedRequest request) {
        REQUESTS.incrementAndGet();
        Routes current;
        synchronized (StandIn.class) {
            current = routes;
        }
        Routes.Match match = current.find(request.getMethod(), request.getRequestUrl().pathSegments());
        if (match == null) {
            System.out.println("stand-in: nothing answers " + request.getMethod() + " " + request.getPath());
            return Reply.refuse(404, "not found").reply.toResponse();
        }
        Call call = new Call(request, match.params);
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("stand-in: " + call);
        }
        try {
            // One call at a time: the services' state needs no locks of its own.
            synchronized (LOCK) {
                return match.handler.handle(call).toResponse();
            }
        } catch (Reply.Refusal refusal) {
            return refusal.reply.toResponse();
        } catch (Exception | Error failure) {
            System.out.println("stand-in: " + call + " failed: " + failure);
            failure.printStackTrace(System.out);
            return Reply.refuse(500, String.valueOf(failure)).reply.toResponse();
        }
    }
}
