package com.talbeza.orlandoresort.network.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.wallet.utils.WalletUtils;
import com.talbeza.orlandoresort.model.state.account.AccountState;
import com.talbeza.orlandoresort.model.state.cart.CartManager;
import com.talbeza.orlandoresort.network.AppBackend;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateGuestProfileRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemEnvelope;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request.CartOrderRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionDataRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.authn.request.AuthNRequests;
import com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.ExpressPassTicketGroups;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.common.OrderItem;
import com.talbeza.orlandoresort.model.state.assignments.data.AssignableOrderItemModel;
import com.solranex.uprnetworking.response.GsonObject;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetEntitlementsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetTravelPartyMemberTicketsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEntitlementDetails;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.MobileFoodOrderingPlaceOrderRequest;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.OrderDetails;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPlaceOrderResponse;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.ApiRequest;
import com.solranex.uprnetworking.response.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The commerce requests go to the commerce platform with the guest's tokens and ids, and what
 * they bring back lands where the app reads it: the cart, the signed-in profile, the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class CommerceRequestsTest {

    private AppBackend backend;
    private final Sender sender = new Sender();

    /** A screen waiting for its responses. */
    private static final class Sender implements ResponseHandler {
        final String tag = NetworkUtils.generateSenderTag(Sender.class);
        final List<ApiResponse> responses = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void handleNetworkResponse(ApiResponse response) {
            responses.add(response);
        }

        @Override
        public String getSenderTag() {
            return tag;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = AppBackend.install();
        AccountState.setGuestsIdIfEmpty("gx-1");
        AccountState.saveWcTokens("wc-1", "wct-1");
    }

    /** Runs the request the way the network service does and waits for its response. */
    private ApiResponse send(ApiRequest<?> request) throws InterruptedException {
        sender.responses.clear();
        request.onResponse(request.getListener().getRetrofitBuilder().build());
        for (int i = 0; i < 250 && sender.responses.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            NetworkUtils.dispatchResponses(sender);
        }
        assertEquals(1, sender.responses.size());
        return sender.responses.get(0);
    }

    private RecordedRequest lastRequest() {
        return backend.requests.get(backend.requests.size() - 1);
    }

    private static Map<String, String> attributes(JSONArray list) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < list.length(); i++) {
            values.put(list.getJSONObject(i).getString("attrName"), list.getJSONObject(i).getString("attrValue"));
        }
        return values;
    }

    @Test
    public void aTicketIsAddedToTheCartAndTheCartIsReadBackPriced() throws Exception {
        backend.reply("/shop/wcs/resources/store/10101/cart", 201, "{\"order\":{\"orderId\":\"o-1\"}}");
        backend.reply("/shop/wcs/resources/store/10101/cart/byGroupMethod/ice_v2", 200, "{\"order\":{"
                + "\"orderId\":\"o-1\","
                + "\"orderItemGroups\":{"
                + "\"parkTickets\":[{\"useDate\":\"2024-06-01\","
                + "\"adultTickets\":{\"quantity\":2,\"totalPrice\":240.00,\"item\":{\"partNumber\":\"PT-2DAY\","
                + "\"attributeMap\":{\"ITEM_TYPE\":[\"AdmissionTicket\"]}}},"
                + "\"childTickets\":{\"quantity\":1,\"totalPrice\":110.00}}],"
                + "\"expressPasses\":[{\"quantity\":3,\"totalPrice\":150.00}],"
                + "\"addOns\":{\"parking\":[{\"allAddOns\":{\"quantity\":1,\"totalPrice\":30.00}}]}},"
                + "\"displayPricing\":{\"totalProductPrice\":530.00}}}");
        Map<String, Map<String, String>> cartItemAttributes = new HashMap<>();
        cartItemAttributes.put("oi-7", Collections.singletonMap("DATE", "2024-06-01 00:00:00"));

        ApiResponse added = send(new AddItemRequest.Builder(sender)
                .addOrderItem("PT-2DAY", "oi-7", cartItemAttributes)
                .setGateCode("GATE7")
                .createRequest());

        RecordedRequest addCall = lastRequest();
        assertEquals("POST", addCall.getMethod());
        assertEquals("/shop/wcs/resources/store/10101/cart", addCall.getPath());
        assertEquals("wc-1", addCall.getHeader("WCToken"));
        assertEquals("wct-1", addCall.getHeader("WCTrustedToken"));
        JSONObject line = new JSONObject(addCall.getBody().readUtf8()).getJSONArray("orderItem").getJSONObject(0);
        assertEquals("PT-2DAY", line.getString("partNumber"));
        assertEquals(1, line.getInt("quantity"));
        Map<String, String> sent = attributes(line.getJSONArray("attributes"));
        assertEquals("2024-06-01 00:00:00", sent.get("DATE"));
        assertEquals("3278", sent.get("SALES_CHANNEL_ID"));
        assertEquals("GATE7", sent.get("CODE"));
        assertTrue(added instanceof AddItemEnvelope);
        assertEquals(Integer.valueOf(201), added.getHttpStatusCode());

        ApiResponse read = send(new CartOrderRequest.Builder(sender).setDoCalculate(true).build());

        assertEquals("/shop/wcs/resources/store/10101/cart/byGroupMethod/ice_v2"
                + "?contractId=4000000000000000003&doCalculate=Y", lastRequest().getPath());
        assertTrue(read instanceof CartResponse);
        CartManager cart = CartManager.getInstance();
        assertEquals("o-1", ((CartResponse) read).getOrder().getOrderId());
        assertEquals(7, cart.getTicketCount());
        assertEquals(3, cart.getParkTicketCount());
        assertEquals(new BigDecimal("530.00"), cart.getTotal());
        assertEquals("park-tickets;PT-2DAY;2;240.00",
                cart.getOrder().getOrderItemGroups().generateProductsAnalyticsString());
    }

    @Test
    public void theSignedInGuestsProfileIsFetchedAndKept() throws Exception {
        AccountState.setLoggedIn(true);
        backend.reply("/guests/gx-1", 200, "{\"user_id\":\"ana@example.com\",\"marketing_id\":\"m-1\","
                + "\"personal_info\":{\"contacts\":[{\"first_name\":\"Ana\",\"last_name\":\"Lee\",\"primary\":true}],"
                + "\"emails\":[{\"email_address\":\"ana@example.com\",\"primary\":true}]}}");

        ApiResponse response = send(new CreateGuestProfileRequest.Builder(sender).build());

        assertEquals("GET", lastRequest().getMethod());
        assertEquals("/guests/gx-1", lastRequest().getPath());
        assertTrue(response instanceof GuestProfileResponse);
        assertEquals(Integer.valueOf(200), response.getHttpStatusCode());
        assertEquals("Ana", ((GuestProfileResponse) response).getResult().getGuestProfile().getContact().getFirstName());
        assertEquals("Ana", AccountState.getGuestFirstName());
        assertEquals("Ana Lee", AccountState.getGuestFullName());
        assertEquals("ana@example.com", AccountState.getGuestEmail());
    }

    private static String ticket(String id, String plu, String from, String status) {
        return "{\"id\":\"" + id + "\",\"plu\":\"" + plu + "\",\"name\":\"2-Day Park\",\"type\":\"AdmissionTicket\","
                + "\"status\":\"" + status + "\",\"validity\":{\"valid_from_datetime\":\"" + from + "\"}}";
    }

    @Test
    public void walletEntitlementsAreReadGroupedAndKept() throws Exception {
        backend.reply("/guests/gx-1/guest-travel-party-member-tickets", 200, "["
                + ticket("t-1", "PLU-1", "2024-06-01T00:00:00Z", "Active") + ","
                + ticket("t-2", "PLU-1", "2024-06-01T00:00:00Z", "Active") + ","
                + ticket("t-3", "PLU-1", "2024-07-01T00:00:00Z", "Active") + ","
                + ticket("t-4", "PLU-9", "2023-01-01T00:00:00Z", "Redeemed") + "]");

        ApiResponse response = send(new GetEntitlementsRequest.Builder(sender).build());

        assertEquals("/guests/gx-1/guest-travel-party-member-tickets?resort-area-code=USH", lastRequest().getPath());
        assertTrue(response instanceof GetTravelPartyMemberTicketsResponse);
        GetTravelPartyMemberTicketsResponse wallet = (GetTravelPartyMemberTicketsResponse) response;
        // Tickets of one PLU and one validity make one group; the redeemed ticket is inactive.
        List<WalletEntitlementDetails> active = wallet.getActiveEntitlementGroups();
        assertEquals(2, active.size());
        assertEquals(2, active.get(0).getTravelPartyMemberTicketsItems().size());
        assertEquals("2024-06-01T00:00:00Z", active.get(0).getValidityStartDate());
        assertEquals(2, active.get(0).getEntitlementType());
        assertEquals(1, wallet.getInActiveEntitlementGroups().size());
        assertEquals("Redeemed", wallet.getInActiveEntitlementGroups().get(0).getStatus());

        GetTravelPartyMemberTicketsResponse kept = WalletUtils.INSTANCE.getSavedEntitlementGroups();
        assertEquals(2, kept.getActiveEntitlementGroups().size());
        assertEquals(1, kept.getInActiveEntitlementGroups().size());
    }

    @Test
    public void aFailedWalletReadIsReportedWithTheServersCodeAndKeepsNothing() throws Exception {
        backend.reply("/guests/gx-1/guest-travel-party-member-tickets", 503, "{\"title\":\"down\"}");

        ApiResponse response = send(new GetEntitlementsRequest.Builder(sender).build());

        assertTrue(response instanceof GetTravelPartyMemberTicketsResponse);
        assertEquals(Integer.valueOf(503), response.getHttpStatusCode());
        assertFalse(response.isHttpStatusCodeSuccess());
        assertNull(((GetTravelPartyMemberTicketsResponse) response).getActiveEntitlementGroups());
        assertNull(WalletUtils.INSTANCE.getSavedEntitlementGroups());
    }

    @Test
    public void aRefusedAddShowsTheLoadedContentsMessageForTheServersErrorKey() throws Exception {
        backend.reply("/cp/content/config/icedata", 200,
                "{\"statusCode\":200,\"result\":{\"er130\":\"Not on sale for this date\",\"er71\":\"Try again\"}}");
        backend.reply("/shop/wcs/resources/store/10101/cart", 400,
                "{\"errors\":[{\"errorKey\":\"_ERR_PROD_NOT_ORDERABLE\",\"errorMessage\":\"not orderable\"}]}");

        send(new TridionDataRequest.TridionDataRequestBuilder(sender).build());
        ApiResponse refused = send(new AddItemRequest.Builder(sender)
                .addOrderItem("PT-2DAY", "oi-7", new HashMap<>())
                .createRequest());

        assertEquals(Integer.valueOf(400), refused.getHttpStatusCode());
        AddItemResponse errors = ((AddItemEnvelope) refused).getNetworkErrorResponse();
        assertFalse(errors.hasInventoryError());
        assertEquals("Not on sale for this date", CartInventoryErrors.getCartErrorMessage(errors, false));
    }

    @Test
    public void theLoadedContentOfACartItemFillsItsTicketAssignmentHeaders() throws Exception {
        backend.reply("/cp/content/pages", 200, "{\"statusCode\":200,\"result\":{\"tcm-ep\":{"
                + "\"typeAssignNamesAlternativeHeaderLine1\":\"{0} Express Passes\","
                + "\"typeAssignNamesAlternativeHeaderLine2\":\"One ride each\"}}}");

        send(new TridionIdsRequest.TridionIdsRequestBuilder(sender).addId("tcm-ep").build());

        assertEquals("/cp/content/pages?ids=tcm-ep", lastRequest().getPath());
        OrderItem orderItem = GsonObject.fromJson("{\"orderItemId\":\"oi-3\"}", OrderItem.class);
        ExpressPassTicketGroups passes = GsonObject.fromJson("{\"quantity\":3,\"item\":{\"partNumber\":\"EP-1\","
                + "\"attributeMap\":{\"TCMID1\":[\"tcm-ep\"]}}}", ExpressPassTicketGroups.class);
        AssignableOrderItemModel model = AssignableOrderItemModel.from(orderItem, passes);
        assertEquals("oi-3", model.getOrderItemId());
        assertEquals("3 Express Passes", model.getAssignNamesAlternativeHeaderLine1());
        assertEquals("One ride each", model.getAssignNamesAlternativeHeaderLine2());
        assertNull(model.getAssignNamesAlternativeHeaderLine3());

        // An item whose content has not loaded shows no header lines.
        ExpressPassTicketGroups unknown = GsonObject.fromJson("{\"quantity\":1,\"item\":{\"partNumber\":\"EP-2\","
                + "\"attributeMap\":{\"TCMID1\":[\"tcm-none\"]}}}", ExpressPassTicketGroups.class);
        assertNull(AssignableOrderItemModel.from(orderItem, unknown).getAssignNamesAlternativeHeaderLine1());
    }

    @Test
    public void theGuestsCommerceSessionIsOpenedAndItsTokensKeptForTheCart() throws Exception {
        backend.reply("/guest/GuestProfiles/commerce/authN", 503, "{}");

        ApiResponse refused = send(new AuthNRequests.GuestAuthNRequest(sender).build());

        assertEquals(Integer.valueOf(503), refused.getHttpStatusCode());
        assertEquals("wc-1", AccountState.getWcToken());

        backend.reply("/guest/GuestProfiles/commerce/authN", 200,
                "{\"statusCode\":200,\"result\":{\"WCToken\":\"wc-9\",\"WCTrustedToken\":\"wct-9\"}}");

        ApiResponse opened = send(new AuthNRequests.GuestAuthNRequest(sender).build());

        assertTrue(opened instanceof GetAuthNResponse);
        assertEquals("POST", lastRequest().getMethod());
        assertEquals("test-instance", lastRequest().getHeader("X-Instance-ID"));
        assertEquals("wc-9", AccountState.getWcToken());
        assertEquals("wct-9", AccountState.getWcTrustedToken());
    }

    @Test
    public void aPlacedFoodOrderIsReadBackWithItsTaxRate() throws Exception {
        backend.reply("/guests/gx-1/mobile-food-ordering-cart/fc-1/checkout", 200,
                "{\"uuid\":\"food-order-1\",\"state\":\"submitted\",\"tax_rate\":0.095}");

        ApiResponse response = send(new MobileFoodOrderingPlaceOrderRequest.Builder(sender)
                .setMobileFoodOrderingCartId("fc-1")
                .setOrderDetails(new OrderDetails(null, null, null, null, Collections.emptyList(), null, null))
                .build());

        assertEquals("POST", lastRequest().getMethod());
        assertTrue(response instanceof MobileFoodOrderingPlaceOrderResponse);
        assertEquals("food-order-1", ((MobileFoodOrderingPlaceOrderResponse) response).getUuid());
    }
}
