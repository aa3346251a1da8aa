/*
 * Lazily created singleton that sends mobile food ordering requests and turns their results into
 * OrderCallback calls. Each public call wraps a new ResponseHandler in a ResponseReceiver,
 * registers it with LocalBroadcastManager and queues its requests through NetworkUtils.
 * submitOrder builds the order payload from a cart and asks for a price summary.
 * refreshAccountAndOrder and placeOrder send that same payload again, and placeOrder first fills
 * in contact, a random order id and payment. setTableNumber stands apart from the stored order.
 */
package com.talbeza.orlandoresort.network.mobilefoodordering.respoitory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.network.ResponseAddedFilter;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetPaymentCardsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.StoredCardPayment;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.BillingInfo;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.PersonName;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.payment.billing.PhoneNumber;
import com.talbeza.orlandoresort.network.mobilefoodordering.OrderCallback;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.Contact2;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.Discount;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.MenuItem2;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.MenuItemRequest;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.MobileFoodOrderingPlaceOrderRequest;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.MobileFoodOrderingPriceSummaryRequest;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.OrderDetails;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.PaymentDetails;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.PaymentInstruction;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.Restaurant;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.tablenumber.SetTableNumberRequest;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.tablenumber.TableNumberDetails;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.common.ResponseReceiver;
import com.solranex.uprnetworking.response.ApiResponse;
import com.solranex.uprnetworking.response.GsonObject;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Cart2Entry;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Singleton that carries one pending order across calls. submitOrder sets orderUuid and
 * orderRequest, and refreshAccountAndOrder and placeOrder reuse them, so submitOrder must run
 * first. Each call replaces networkListener and receiver and registers a new receiver, and
 * stopListening unregisters every receiver registered so far.
 */
public class MobileOrderingRepository {
    /**
     * Handler of the most recent call, replaced each time one of the request methods runs.
     */
    private ResponseHandler networkListener;
    /**
     * Most recently registered receiver. It is also kept in receivers, so replacing it does not
     * lose track of the old one.
     */
    private ResponseReceiver receiver;
    /**
     * Every receiver registered since the last stopListening, kept so that all of them can be
     * unregistered.
     */
    private final List<ResponseReceiver> receivers = new ArrayList<>();
    /**
     * Payload built by submitOrder and later changed in place by placeOrder.
     */
    private OrderDetails orderRequest;
    /**
     * Cart's order uuid from submitOrder, sent as the cart id by the later requests.
     */
    private String orderUuid;

    private static MobileOrderingRepository instance;

    private MobileOrderingRepository() {

    }

    /**
     * The instance is created on the first call and the same one is returned afterwards, so its
     * stored order state is shared by all callers.
     */
    public static MobileOrderingRepository getInstance() {
        if (instance == null) {
            instance = new MobileOrderingRepository();
        }
        return instance;
    }

    /**
     * Held weakly, so the repository does not keep the caller alive. If the caller has been
     * collected, responses are dropped.
     */
    private WeakReference<OrderCallback> tableCallbackRef = null;

    /**
     * Queues three requests that share one handler: guest profile, payment cards and price
     * summary. The entered table number serves as the handler's sender tag. The summary request
     * reuses orderUuid and orderRequest, so submitOrder must have run first for it to carry an
     * order.
     */
    public void refreshAccountAndOrder(OrderCallback callback, String enteredTableNumber) {
        tableCallbackRef = new WeakReference<>(callback);
        networkListener = new ResponseHandler() {
            @Override
            public String getSenderTag() {
                return enteredTableNumber;
            }

            @Override
            public void handleNetworkResponse(ApiResponse response) {
                OrderCallback callback = tableCallbackRef.get();
                if (callback != null) {
                    if (response.isHttpStatusCodeSuccess()) {
                        callback.onSuccess(response);
                    } else {
                        callback.onFailure(response);
                    }
                }
            }
        };
        receiver = new ResponseReceiver(networkListener);

        // The receiver is registered before the requests are queued, so it is already listening
        // when a response broadcast arrives.
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).registerReceiver(
                receiver, new ResponseAddedFilter());
        // Tracked so that stopListening can unregister it after later calls have replaced the
        // receiver field.
        receivers.add(receiver);

        // Each request has priority 1 and 1 retry, and the price summary request below uses the
        // same values.
        CreateGuestProfileRequest accountRequest = new CreateGuestProfileRequest.Builder(networkListener)
                .setPriority(1)
                .setRetries(1)
                .build();

        GetPaymentCardsRequest paymentRequest = new GetPaymentCardsRequest.Builder(networkListener)
                .setPriority(1)
                .setRetries(1)
                .build();

        MobileFoodOrderingPriceSummaryRequest summaryRequest = new MobileFoodOrderingPriceSummaryRequest.PriceSummaryRequestBuilder(networkListener)
                .setMobileFoodOrderingCartId(orderUuid)
                .setOrderDetails(this.orderRequest)
                .setPriority(1)
                .setRetries(1)
                .build();
        NetworkUtils.addRequests(
                UniversalOrlandoApplication.getAppContext(), accountRequest, paymentRequest, summaryRequest);
    }

    private WeakReference<OrderCallback> placeOrderCallbackRef = null;

    /**
     * Returns the guest id as the token when an account is logged in, and null otherwise.
     */
    public String getSessionToken(){
        if(AccountState.isLoggedIn()){
            return AccountState.getGuestsId();
        }
        return null;
    }

    /**
     * The string argument is used only as the handler's sender tag. Cart entries without order
     * JSON are skipped. Each remaining entry's JSON is parsed by Gson into a MenuItem2 and wrapped
     * as a MenuItemRequest.
     */
    public void submitOrder(String string, Cart2 cart, Discount discount, OrderCallback callback) {
        List<MenuItemRequest> menuItems = new ArrayList<>();
        for (Cart2Entry cartEntry : cart.getEntries()) {
            JSONObject orderJsonData = cartEntry.getOrderJsonData();
            if (orderJsonData != null) {
                MenuItemRequest menu = new MenuItemRequest(GsonObject.fromJson(orderJsonData.toString(), MenuItem2.class));
                menuItems.add(menu);
            }
        }
        // Stored for refreshAccountAndOrder and placeOrder, which send it as the cart id.
        this.orderUuid = cart.getOrderUuid();
        // Payload
        this.orderRequest = new OrderDetails(null, null,
                new Restaurant(cart.getMenu().getStandMenuUuid(),
                        cart.getStand().getName(),
                        cart.getStand().getExternalRefId())
                , discount, menuItems, null, null);

        // Unlike refreshAccountAndOrder and placeOrder, this handler keeps a strong reference to
        // the callback. The callback therefore stays reachable as long as the handler does.
        networkListener = new ResponseHandler() {
            @Override
            public String getSenderTag() {
                return string;
            }

            @Override
            public void handleNetworkResponse(ApiResponse response) {
                if (response != null && response.isHttpStatusCodeSuccess()){
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }
            }
        };
        receiver = new ResponseReceiver(networkListener);
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).registerReceiver(
                receiver, new ResponseAddedFilter());
        receivers.add(receiver);

        // No priority or retries are set here, unlike the summary request in
        // refreshAccountAndOrder.
        MobileFoodOrderingPriceSummaryRequest priceSummaryRequest = new MobileFoodOrderingPriceSummaryRequest.PriceSummaryRequestBuilder(networkListener)
                .setMobileFoodOrderingCartId(orderUuid)
                .setOrderDetails(this.orderRequest)
                .build();
        NetworkUtils.addRequests(UniversalOrlandoApplication.getAppContext(), priceSummaryRequest);
    }

    /**
     * Completes the stored order and sends it. orderRequest is dereferenced directly, so
     * submitOrder must have run first. The profile's contact must be present for the name fields.
     */
    public void placeOrder(GuestProfile profile, OrderCallback callback, BigDecimal totalAmount, String paymentCardId) {
        placeOrderCallbackRef = new WeakReference<>(callback);

        // The display name is first and last name joined by one space: "Ana" and "Ruiz" give "Ana
        // Ruiz".
        Contact2 contact = new Contact2(
                profile.getContact().getFirstName().concat(" ").concat(profile.getContact().getLastName()),
                profile.getEmail(),
                profile.getContact().getFirstName(),
                profile.getContact().getLastName());

        orderRequest.setContact(contact);
        // A new id is drawn on every call, so placing the same stored order twice sends two
        // different order ids.
        orderRequest.setOrderId(generateOrderNumber());
        orderRequest.setPayments(buildPaymentRequest(totalAmount, profile, paymentCardId));

        // A fixed sender tag made from the class name, so every place-order handler carries the
        // same tag.
        networkListener = new ResponseHandler() {
            @Override
            public String getSenderTag() {
                return MobileOrderingRepository.class.getSimpleName() + "PlaceOrder";
            }

            @Override
            public void handleNetworkResponse(ApiResponse response) {
                OrderCallback callback = placeOrderCallbackRef.get();
                // The caller may already have been garbage collected
                if (callback == null) {
                    return;
                }
                if (response != null && response.isHttpStatusCodeSuccess()){
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }
            }
        };
        receiver = new ResponseReceiver(networkListener);
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).registerReceiver(
                receiver, new ResponseAddedFilter());
        receivers.add(receiver);
        MobileFoodOrderingPlaceOrderRequest placeOrderRequest = new MobileFoodOrderingPlaceOrderRequest.Builder(networkListener)
                .setMobileFoodOrderingCartId(orderUuid)
                .setOrderDetails(orderRequest)
                .setPriority(1)
                .setRetries(1)
                .build();
        NetworkUtils.addRequests(UniversalOrlandoApplication.getAppContext(), placeOrderRequest);
    }

    /**
     * Returns an 11-digit decimal string with no leading zero. The first digit is nextInt(9) + 1,
     * in 1 to 9, so a draw of 0 gives '1'. Ten more digits in 0 to 9 follow, so the value lies
     * between 10000000000 and 99999999999.
     */
    private static String generateOrderNumber() {

        SecureRandom rng = new SecureRandom();
        StringBuilder preFormat = new StringBuilder();
        preFormat.append(rng.nextInt(9) + 1);
        for (int i = 0; i < 10; i++) {

            preFormat.append(rng.nextInt(10));

        }
        return preFormat.toString();
    }

    /**
     * Builds a single stored-card payment for the whole total. The billing name and mobile number
     * come from the profile's contact, and the suffix from the profile. The same totalAmount is
     * set on the card payment and on PaymentDetails, with the currency fixed to USD and exactly
     * one payment instruction.
     */
    private static PaymentDetails buildPaymentRequest(BigDecimal totalAmount, GuestProfile profile, String paymentCardId) {
        StoredCardPayment storedCardPayment = new StoredCardPayment();

        PersonName personName = new PersonName.PersonNameBuilder()
                .withFirst(profile.getContact().getFirstName())
                .withLast(profile.getContact().getLastName())
                .withSuffix(profile.getSuffix())
                .build();

        PhoneNumber phoneNumber = new PhoneNumber.PhoneNumberBuilder()
                .withNumber(profile.getContact().getMobilePhone())
                .build();

        BillingInfo.BillingInfoBuilder billingBuilder = new BillingInfo.BillingInfoBuilder()
                .withName(personName)
                .withPhoneNumber(phoneNumber);

        storedCardPayment.setAmountToPay(totalAmount);
        storedCardPayment.setBillingInfo(billingBuilder.build());
        storedCardPayment.setPaymentCardId(paymentCardId);
        return new PaymentDetails(
                totalAmount, "USD", Collections.singletonList(new PaymentInstruction(storedCardPayment)));
    }

    /**
     * Sends the table number details on their own and leaves orderUuid and orderRequest untouched.
     * The callback is held strongly, as in submitOrder.
     */
    public void setTableNumber(TableNumberDetails tableNumberDetails, OrderCallback callback) {
        networkListener = new ResponseHandler() {
            @Override
            public String getSenderTag() {
                return MobileOrderingRepository.class.getSimpleName() + "SetTableNumber";
            }

            @Override
            public void handleNetworkResponse(ApiResponse response) {
                if (response != null && response.isHttpStatusCodeSuccess()){
                    callback.onSuccess(response);
                } else {
                    callback.onFailure(response);
                }
            }
        };
        receiver = new ResponseReceiver(networkListener);
        LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).registerReceiver(
                receiver, new ResponseAddedFilter());
        receivers.add(receiver);

        SetTableNumberRequest tableNumberRequest = new SetTableNumberRequest.Builder(networkListener)
                .setTableNumberDetails(tableNumberDetails)
                .build();

        NetworkUtils.addRequests(UniversalOrlandoApplication.getAppContext(), tableNumberRequest);
    }

    /**
     * Unregisters every receiver registered by earlier calls. The receiver field is not cleared
     * afterwards.
     */
    public void stopListening() {
        // Unregisters the current receiver first, then every tracked receiver, which includes the
        // current one.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).unregisterReceiver(receiver);
        }
        for (ResponseReceiver registered : receivers) {
            LocalBroadcastManager.getInstance(UniversalOrlandoApplication.getAppContext()).unregisterReceiver(registered);
        }
        // Emptying the list means the next call starts a new set of tracked receivers.
        receivers.clear();
    }
}
