/*
 * Declares, as a Retrofit service interface, the HTTP requests the app makes for store carts,
 * payments, folio wallets, guest profiles and accounts, quick carts and mobile food ordering, each
 * mapped to a typed request body and a typed response. Retrofit builds the implementation: a
 * caller gets either a lazy Call, which is sent on execute or enqueue, or a cold RxJava Single,
 * which is sent on subscribe. The interface holds no state, so every session token, source id,
 * guest id and cart id is passed on each call. Store and cart requests carry WCToken and
 * WCTrustedToken headers, and many guest-service requests carry an x-source-id header. Every path
 * begins with '/', so it resolves against the host of the base URL and replaces any path the base
 * URL has. Several endpoints are declared twice, once per return style or body type, and the
 * quick-cart calls need the id of an existing cart before entries can be added or the cart checked
 * out.
 */
package com.talbeza.orlandoresort.network.commerce;

import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewAddress;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewContact;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.newguest.NewGuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.ChangePasswordRequests.ChangePasswordRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreatePartyMemberAccountRequests.CreatePartyMemberAccountRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.EnrollmentRequests.EnrollmentRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.OrderProfileToAccountRequest.OrderProfileToAccountBody;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.CreateUserPhoneNumberRequest.PhoneNumberBody;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.UpdateUserEmailRequest.UpdateUserEmailRequestBody;
import com.talbeza.orlandoresort.network.commerce.domain.account.request.ValidateEmailRequests.ValidateEmailRequest;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.AccountLookupResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.ChangePasswordResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreateContactResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.CreatePartyMemberAccountResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.DeleteAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.ForgotPasswordResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GetAccountStatusResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GetMarketingDocResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.PhoneNumberResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateCommunicationPrefsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateGuestAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdatePersonalInfoResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.UpdateUserEmailResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.ValidateEmailAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.travelpartymembers.TravelPartyMember2;
import com.talbeza.orlandoresort.network.commerce.domain.authn.request.AuthNRequests.AuthNRequest;
import com.talbeza.orlandoresort.network.commerce.domain.authn.response.GetAuthNResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.request.AddItemRequest.RequestBody2;
import com.talbeza.orlandoresort.network.commerce.domain.cart.add.response.AddItemEnvelope;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.request.BillingAddressRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.billingaddress.response.BillingAddressResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.promo.request.PromoCodeRequests.PromoCodeRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.promo.response.ApplyPromoCodeResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.promo.response.PromoOrderResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.request.CartRequests.CartRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.CartResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.tickets.response.TicketOrderResponse;
import com.talbeza.orlandoresort.network.commerce.domain.cart.update.request.CartUpdateRequests.CartUpdateRequest;
import com.talbeza.orlandoresort.network.commerce.domain.cart.update.response.CartUpdateResponse;
import com.talbeza.orlandoresort.network.commerce.domain.checkout.request.RetrieveContractRequests.RetrieveContractRequest;
import com.talbeza.orlandoresort.network.commerce.domain.checkout.response.RetrieveContract;
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.PriceAndInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartPatchItem;
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.request.QuickCartRequestData;
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.GetProductOffersResponse;
import com.talbeza.orlandoresort.network.commerce.domain.contextualexpress.response.ProductOffersMarketingContent;
import com.talbeza.orlandoresort.network.commerce.domain.countries.response.CountryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.request.ExtrasRequests.ExtrasRequest;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CatalogExtrasResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.CategoryExtrasResponse;
import com.talbeza.orlandoresort.network.commerce.domain.extras.response.ExtrasResponse;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.request.PriceInventoryRequest;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.GetPriceInventoryResponse;
import com.talbeza.orlandoresort.network.commerce.domain.inventory.response.PriceInventoryEventAvailabilityResponse;
import com.talbeza.orlandoresort.network.commerce.domain.offers.request.OfferRequests.OfferRequest;
import com.talbeza.orlandoresort.network.commerce.domain.offers.response.OffersResponse;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.request.ShippingInfoRequests.ShippingInfoRequest;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingInfoResponse;
import com.talbeza.orlandoresort.network.commerce.domain.shipping.response.ShippingResponse;
import com.talbeza.orlandoresort.network.commerce.domain.states.response.State;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.PaymentRequests.PaymentRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.TicketOrderRequests.TicketOrderRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.request.WalletPaymentRequests.WalletPaymentRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CardResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tickets.response.CombinedSeasonalTicketsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.Tridion2011Response;
import com.talbeza.orlandoresort.network.commerce.domain.user.request.CreateContactRequest.CreateContactBody;
import com.talbeza.orlandoresort.network.commerce.domain.user.request.DeviceIdRequest.DeviceIdBody;
import com.talbeza.orlandoresort.network.commerce.domain.user.response.FetchInstanceIDResponse;
import com.talbeza.orlandoresort.network.commerce.domain.user.response.GuestIdResponse;
import com.talbeza.orlandoresort.network.commerce.domain.user.response.UserEmptyResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.AlertPreferencesRequests.AlertPreferencesRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.FolioPinRequests;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.GetIdentityTokenBodyParams;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.LinkTicketRequestBody;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.SetPrimaryCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.SpendingLimitRequests.SpendingLimitRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletEditCardRequests.WalletEditCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.WalletUpdateCardRequests.WalletUpdateCardRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.authorizeCard.AuthorizeCardCvvBody;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.QuickCartReservationRequest;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.request.quickcart.checkout.CheckoutPaymentDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.AlertPreferencesResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetUpgradeValueResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.GetGuestIdentityTokenResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.SetSpendingLimitResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardIdResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletCardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletEditCardResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletFolioResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletGenericResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletMessageResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletStatusResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.WalletTransactionsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.inventory.InventoryDetails;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartDetailsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.QuickCartResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.quickcart.checkout.QuickCartCheckoutResponse;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.OrderDetails;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.tablenumber.TableNumberDetails;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPlaceOrderResponse;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPriceSummaryResponse;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.tablenumber.TableNumberResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.control.response.CommerceEnabledResponse;
import com.talbeza.orlandoresort.network.parkservices.domain.offers.request.OffersAcceptedRequests.OffersAcceptedRequest;
import com.talbeza.orlandoresort.network.parkservices.domain.offers.response.OffersAcceptedResponse;
import com.solranex.uprnetworking.common.MethodMarker;
import com.solranex.uprnetworking.request.JsonDiff.PatchOperation;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CommerceApi {


    /**
     * Reactive twin of getPriceAndInventoryV2 on the same URL, but with a PriceAndInventoryRequest
     * body. The Single is cold, so the request goes out again on each subscription. A non-2xx
     * status arrives through onError as an HttpException instead of as a value.
     */
    @POST("/{shopJunction}/wcs/resources/store/{storeId}/event/priceAndInventory/v2")
    Single<PriceInventoryEventAvailabilityResponse> getPriceAndInventoryV2Rx(@Path("shopJunction") String shopJunction,
                                                                                                    @Path("storeId") String storeId,
                                                                                                    @Body PriceAndInventoryRequest priceAndInventoryRequest);


    /**
     * Same endpoint as the Rx variant, but it takes a PriceInventoryRequest. Nothing is sent until
     * the returned Call is executed or enqueued. A Call runs only once, so a retry needs clone().
     */
    @POST("/{shopJunction}/wcs/resources/store/{storeId}/event/priceAndInventory/v2")
    Call<PriceInventoryEventAvailabilityResponse> getPriceAndInventoryV2(@Path("shopJunction") String shopJunction,
                                                                        @Path("storeId") String storeId,
                                                                        @Body PriceInventoryRequest priceAndInventoryRequest);


    /**
     * Store and cart calls take the two session tokens as headers. Retrofit leaves out any header
     * whose value is null, so passing null sends the request without that header rather than with
     * an empty one. shopJunction and storeId are percent-encoded as single path segments, so a '/'
     * inside either does not add a level to the URL.
     */
    @PUT("/{shopJunction}/wcs/resources/store/{storeId}/cart/@self/update_order_item")
    Call<CartUpdateResponse> updateOrderItem(@Header("WCToken") String token,
                                             @Header("WCTrustedToken") String trustedToken,
                                                  @Path("shopJunction") String shopJunction,
                                                  @Path("storeId") String storeId,
                                             @Body CartUpdateRequest cartUpdateRequest);

    /**
     * WCS APIs for Account
     */
    @POST("/{shopJunction}/wcs/resources/store/{storeId}/person/@self/contact")
    Call<BillingAddressResponse> updateBillingContact(@Header("WCToken") String token,
                                                      @Header("WCTrustedToken") String trustedToken,
                                                      @Path("shopJunction") String shopJunction,
                                                      @Path("storeId") String storeId, @Body BillingAddressRequest billingAddressRequest);

    @POST("/{shopJunction}/wcs/resources/store/{storeId}/cart/@self/assigned_promotion_code")
    Call<ApplyPromoCodeResponse> applyPromoCode(@Header("WCToken") String token,
                                                @Header("WCTrustedToken") String trustedToken,
                                                @Path("shopJunction") String shopJunction,
                                                @Path("storeId") String storeId, @Body PromoCodeRequest promoCodeRequest);

    /**
     * The code to drop is percent-encoded as one path segment, so a code containing '/' or '?'
     * stays one segment instead of changing the route. A null promoCode makes Retrofit throw
     * IllegalArgumentException while building the request, before anything is sent.
     */
    @DELETE("/{shopJunction}/wcs/resources/store/{storeId}/cart/@self/assigned_promotion_code/{promoCode}")
    Call<PromoOrderResponse> removePromoCode(@Header("WCToken") String token,
                                                  @Header("WCTrustedToken") String trustedToken,
                                                  @Path("shopJunction") String shopJunction,
                                                  @Path("storeId") String storeId,
                                                  @Path("promoCode") String promoCode);

    /**
     * RequestBody2 is the nested body class of AddItemRequest and is serialized by the converter
     * registered with Retrofit. A null body throws IllegalArgumentException before the request is
     * sent.
     */
    @POST("/{shopJunction}/wcs/resources/store/{storeId}/cart")
    Call<AddItemEnvelope> addToCart(@Header("WCToken") String token,
                                      @Header("WCTrustedToken") String trustedToken,
                                      @Path("shopJunction") String shopJunction,
                                      @Path("storeId") String storeId, @Body RequestBody2 addToCartRequest);

    /**
     * A null query value is left out of the URL, so passing null for doCalculate sends only
     * contractId. doCalculate is a String, so whatever text the caller passes goes out unchanged.
     */
    @GET("/{shopJunction}/wcs/resources/store/{storeId}/cart/byGroupMethod/ice_v2")
    Call<CartResponse> getCartByGroupMethod(@Header("WCToken") String token,
                                            @Header("WCTrustedToken") String trustedToken,
                                            @Path("shopJunction") String shopJunction,
                                            @Path("storeId") String storeId,
                                            @Query("contractId") String contractId,
                                            @Query("doCalculate") String doCalculate);

    /**
     * v1 of the price-and-inventory call. It takes a batch of the events that getPriceAndInventoryV2
     * takes one at a time, and answers each event's days in GetPriceInventoryResponse's list.
     */
    @POST("/{shopJunction}/wcs/resources/store/{storeId}/event/priceAndInventory")
    Call<GetPriceInventoryResponse> getPriceAndInventory(@Path("shopJunction") String shopJunction, @Path("storeId") String storeId,
                                                                @Body List<PriceInventoryRequest> body);

    /**
     * Unlike the store calls, this path has no shop or store segment. Only the two session tokens
     * and the order body identify what is asked for.
     */
    @POST("/cp/personalization/gettickets")
    Call<CardsResponse> getTickets(@Header("WCToken") String token,
                                   @Header("WCTrustedToken") String trustedToken,
                                   @Body TicketOrderRequest body);

    /**
     * The cache-control header is chosen per call, and null leaves it off. Each map entry becomes
     * one query parameter. A null map, key or value makes Retrofit throw IllegalArgumentException,
     * so pass an empty map when there are no parameters.
     */
    @POST("/cp/personalization/getcart")
    Call<TicketOrderResponse> getCart(@Header("cache-control") String cacheControl,
                                      @Header("WCToken") String token,
                                      @Header("WCTrustedToken") String trustedToken,
                                      @QueryMap Map<String, String> queryMap, @Body CartRequest ticketOrderRequest);

    /**
     * Tridion APIs
     */
    @GET("/cp/content/config/icedata")
    Call<Tridion2011Response> getTridionIceData();

    /**
     * Ticket Shipping APIs
     */
    @PUT("/{shopJunction}/wcs/resources/store/{storeId}/cart/@self/shipping_info")
    Call<ShippingInfoResponse> updateShippingInfo(@Header("WCToken") String token,
                                                  @Header("WCTrustedToken") String trustedToken,
                                                  @Path("shopJunction") String shopJunction,
                                                  @Path("storeId") String storeId, @Body ShippingInfoRequest body);

    /**
     * langId and contractId go into the query string. Either may be null and is then dropped from
     * the URL, while the path values must be non-null.
     */
    @GET("/{shopJunction}/wcs/resources/store/{storeId}/cart/eligible_ship_modes")
    Call<ShippingResponse> getEligibleShipModes(@Header("cache-control") String cacheControl,
                                                @Header("WCToken") String token,
                                                @Header("WCTrustedToken") String trustedToken,
                                                @Path("shopJunction") String shopJunction,
                                                @Path("storeId") String storeId,
                                                @Query("langId") String langId,
                                                @Query("contractId") String contractId);

    /**
     * Payment APIs
     */
    @POST("/pay/payment/wallet")
    Call<CardResponse> submitWalletPayment(@Header("Authorization") String auth,
                                           @Header("WCToken") String token,
                                           @Header("WCTrustedToken") String trustedToken,
                                           @Body WalletPaymentRequest body);

    /**
     * Card payment sends no Authorization header, unlike the wallet payment above. Both answer
     * with CardResponse, so one handler type can process either result.
     */
    @POST("/pay/payment/card")
    Call<CardResponse> submitCardPayment(@Header("WCToken") String token,
                         @Header("WCTrustedToken") String trustedToken,
                         @Body PaymentRequest body);

    /**
     * Shares the PUT /pay/payment/wallet URL with updateWalletPayment. Only the Java body type
     * decides which JSON goes out, and each method decodes its own response type. Neither method
     * sends session tokens.
     */
    @PUT("/pay/payment/wallet")
    Call<WalletCardIdResponse> updateWallet(@Body WalletUpdateCardRequest body);

    /**
     * Second mapping of the same PUT URL, taking an edit-card body and decoding
     * WalletEditCardResponse. It attaches no headers.
     */
    @PUT("/pay/payment/wallet")
    Call<WalletEditCardResponse> updateWalletPayment(@Body WalletEditCardRequest editcarRequest);

    /**
     * Posts the contract lookup body with both session tokens. The path starts at the host root,
     * so it does not go through the shopJunction/storeId prefix the cart calls use.
     */
    @POST("/flexpay/Flexpay/retrieveContract")
    Call<RetrieveContract> retrieveFlexpayContract(@Header("WCToken") String token,
                                                   @Header("WCTrustedToken") String trustedToken,
                                                   @Body RetrieveContractRequest body);

    /**
     * Folio calls identify the guest only by the guestId path segment, and this interface adds no
     * auth headers to them.
     */
    @GET("/folio/Folios/{guestId}/cards")
    Call<WalletCardsResponse> getFolioCards(@Path("guestId") String guestId);


    /**
     * Folio
     */

    @GET("/folio/Folios/{guestId}")
    Call<WalletFolioResponse> getFolio(@Path("guestId") String guestId);

    /**
     * Returns the guest's transactions wrapped in WalletTransactionsResponse. A null guestId
     * throws when the request is built, because path values may not be null.
     */
    @GET("/folio/Folios/{guestId}/transactions")
    Call<WalletTransactionsResponse> getFolioTransactions(@Path("guestId") String guestId);

    /**
     * Sends the limit carried in SpendingLimitRequest to the folio of the guest in the path. The
     * response is decoded into SetSpendingLimitResponse rather than the shared wallet response
     * types.
     */
    @POST("/folio/Folios/{guestId}/limit")
    Call<SetSpendingLimitResponse> setSpendingLimit(@Path("guestId") String guestId,
                                                    @Body SpendingLimitRequest spendingLimitRequest);

    /**
     * Same shape as setSpendingLimit: the guest id is in the path, the preferences are the only
     * body, and no headers are sent.
     */
    @POST("/folio/Folios/{guestId}/alert/preferences")
    Call<AlertPreferencesResponse> setAlertPreferences(@Path("guestId") String guestId,
                                                       @Body AlertPreferencesRequest alertPreferencesRequest);

    /**
     * A List<String> query parameter expands into one repeated parameter per element, so ids =
     * ["a", "b"] yields ?ids=a&ids=b. Null elements are skipped, and an empty list adds no ids
     * parameter at all.
     */
    @GET("/cp/content/pages")
    Call<TridionResultsResponse> getContentPages(@Query("ids") List<String> tridionIds);

    /**
     * Same request as getContentPages, delivered as a Single. An HTTP error status surfaces
     * through onError as an HttpException rather than as a Response the caller inspects.
     */
    @GET("/cp/content/pages")
    Single<TridionResultsResponse> getContentPagesRx(@Query("ids") List<String> id);

    /**
     * Sends no tokens or ids beyond the body, so the request is shaped entirely by the
     * OfferRequest contents.
     */
    @POST("/cp/personalization/getoffers")
    Call<OffersResponse> getOffers(@Body OfferRequest offerRequest);

    /**
     * A null catalogId is omitted, giving a bare /cp/catalog/category request.
     */
    @GET("/cp/catalog/category")
    Call<CatalogExtrasResponse> getCatalogCategory(@Query("catalogId") String catalogId);

    /**
     * categoryId fills the path and must be non-null. catalogId stays a query parameter, as in
     * getCatalogCategory.
     */
    @GET("/cp/catalog/subcategory/{categoryId}")
    Call<CategoryExtrasResponse> getCatalogSubcategory(@Path("categoryId") String categoryId,
                                                           @Query("catalogId") String catalogId);

    /**
     * Like getOffers, this call has no headers or path values, so only the ExtrasRequest body
     * varies between calls.
     */
    @POST("/cp/personalization/getextras")
    Call<ExtrasResponse> getExtras(@Body ExtrasRequest extrasRequest);

    /**
     * The request and response types come from the park-services domain package, but the call goes
     * through this interface and its base URL.
     */
    @POST("/cp/personalization/offersaccepted")
    Call<OffersAcceptedResponse> acceptOffers(@Body OffersAcceptedRequest acceptedRequest);


    /**
     * APIs for Countries and States
     */
    @GET("/countries")
    Call<List<CountryResponse>> getCountries();

    /**
     * The response is decoded straight into a List, so the endpoint's top-level JSON must be an
     * array. Both geography lookups take no parameters and send no headers.
     */
    @GET("/states")
    Call<List<State>> getStates();

    /**
     * Pass/Token APIs
     */

    @GET("/utils/utilities/entitlements/calendar/{startDate}/{endDate}")
    Call<CombinedSeasonalTicketsResponse> getEntitlementsCalendar(@Path("startDate") String startDate, @Path("endDate") String endDate);

    /**
     * Guest Accounts APIs
     */
    @GET("/guest/TravelParty/retrieveAssignedNames")
    Call<AccountLookupResponse> getTravelPartyAssignedNames(@Query("guestId") String guestId);

    /**
     * The whole assignee is described by the body. Unlike getTravelPartyAssignedNames, no guestId
     * is passed as a query parameter.
     */
    @POST("/guest/TravelParty/createAssignee")
    Call<CreatePartyMemberAccountResponse> createTravelPartyAssignee(@Body CreatePartyMemberAccountRequest body);

    /**
     * versionUri fills one path segment, so a dotted version string stays a single segment, while
     * a '/' in it would be sent as %2F. platform is a query parameter and is dropped when null.
     */
    @GET("/utils/utilities/appActive/{versionuri}")
    Call<CommerceEnabledResponse> getAppActiveStatus(@Path("versionuri") String versionUri, @Query("platform") String platform);

    /**
     * The email goes into the query string, so the body converter is not involved. Retrofit
     * percent-encodes it, and a null email drops the parameter rather than failing.
     */
    @GET("/guest/GuestProfiles/accountAvailable")
    Call<GetAccountStatusResponse> checkAccountAvailable(@Query("email") String email);

    /**
     * Posts the AuthNRequest body with no headers. This is the only authentication-style call here
     * that sends no source id.
     */
    @POST("/guest/GuestProfiles/commerce/authN")
    Call<GetAuthNResponse> authenticateCommerce(@Body AuthNRequest body);

    /**
     * x-source-id is a caller-supplied header on this and many of the guest calls below, and a
     * null value leaves it out. userId is the path segment that selects the account.
     */
    @PUT("/cred/auth/changePassword/{userId}")
    Call<ChangePasswordResponse> changePassword(@Header("x-source-id") String sourceId,
                                @Path("userId") String userId,
                                @Body ChangePasswordRequest changePasswordRequest);

    /**
     * signature and timestamp arrive already computed. This interface neither derives nor checks
     * them; it sends them together with the iv-user and source headers exactly as given. The
     * result decodes into the same item type that getTravelPartyMemberTickets returns in a list.
     */
    @POST("/guests/{guest-id}/link-ticket")
    Call<TravelPartyMemberTicketsItem> linkTicket(@Header("x-source-id") String sourceId,
                                                  @Header("iv-user") String userId,
                                                  @Header("signature") String signature,
                                                  @Header("timestamp") String timestamp,
                                                  @Path("guest-id") String guestId,
                                                  @Body LinkTicketRequestBody linkTicketRequestBody);

    /**
     * A GET that carries the email as a single encoded path segment, so characters such as '/'
     * cannot change the route. A null email throws while the request is being built.
     */
    @GET("/cred/auth/forgotPassword/{email}")
    Call<ForgotPasswordResponse> requestPasswordReset(@Header("x-source-id") String sourceId, @Path("email") String email);


    /**
     * resort-area-code narrows the result through the query string, and null removes that filter
     * from the URL. The JSON array decodes into a List of TravelPartyMemberTicketsItem.
     */
    @GET("/guests/{guest-id}/guest-travel-party-member-tickets")
    Call<List<TravelPartyMemberTicketsItem>> getTravelPartyMemberTickets(@Path("guest-id") String guestId, @Query("resort-area-code") String resortAreaCode);


    /**
     * Boxed Boolean and Integer types let callers leave out is_active, limit or skip by passing
     * null. fields and embed expand into repeated parameters in declaration order, so fields =
     * ["name", "id"], isActive null, limit 10, skip null and an empty embed give
     * ?fields=name&fields=id&limit=10.
     */
    @GET("/guests/{guest-id}/travel-party-members")
    Call<List<TravelPartyMember2>> getTravelPartyMembers(@Path("guest-id") String guestId,
                                                         @Query("fields") List<String> fields,
                                                         @Query("is_active") Boolean isActive,
                                                         @Query("limit") Integer limit,
                                                         @Query("skip") Integer skip,
                                                         @Query("embed") List<String> embed);

    /**
     * Rx form that sends none of the optional query parameters, so it gets whatever the endpoint
     * returns for an unfiltered request.
     */
    @GET("/guests/{guest-id}/travel-party-members")
    Single<List<TravelPartyMember2>> getTravelPartyMembersRx(@Path("guest-id") String guestId);

    /**
     * Returns the undecoded guest record in a Call, which runs only when executed or enqueued. The
     * caller parses the ResponseBody and must close it to release the underlying connection.
     */
    @GET("/guests/{guest_id}")
    Call<ResponseBody> getGuestResponseBodyRx(@Path("guest_id") String guestId);

    /**
     * Wrapping the profile in Response makes the Single succeed for any HTTP status. On a non-2xx
     * status body() is null and the content is in errorBody(), so callers test isSuccessful()
     * first. Only network or conversion failures reach onError.
     */
    @GET("/guests/{guest_id}")
    io.reactivex.Single<Response<NewGuestProfile>> getGuestRx(@Path("guest_id") String guestId);

    @GET("/guests/{guest_id}/marketing-id")
    Call<GetMarketingDocResponse> getMarketingId(@Path("guest_id") String guestId);

    /**
     * Posts the address to check inside the body rather than in the URL, unlike
     * checkAccountAvailable.
     */
    @POST("/utils/utilities/validateEmail")
    Call<ValidateEmailAddressResponse> validateEmail(@Body ValidateEmailRequest validateEmailRequest);

    /**
     * Call and Single forms share this URL. The response must be a top-level JSON array to decode
     * into the List.
     */
    @GET("/guests/{guest-id}/payment-cards")
    Call<List<PaymentCard>> getPaymentCards(@Path("guest-id") String guestId);

    /**
     * Cold Single over the same request as getPaymentCards. Each subscription sends the request
     * again.
     */
    @GET("/guests/{guest-id}/payment-cards")
    Single<List<PaymentCard>> getPaymentCardsRx(@Path("guest-id") String guestId);

    @HTTP(hasBody = false, method = "DELETE", path = "/folio/Folios/{externalGuestId}/card/{cardId}")
    Call<WalletGenericResponse> deleteFolioCard(@Header("x-source-id") String sourceId,
                                                @Path("externalGuestId") String externalGuestId,
                                                @Path("cardId") String cardId);

    /**
     * No path or header values are sent, so the request is shaped only by the SetPrimaryCardBody.
     */
    @PUT("/folio/Folios/card")
    Call<WalletStatusResponse> updateFolioCard(@Body SetPrimaryCardRequest.SetPrimaryCardBody setPrimaryCardRequest);

    /**
     * Here guestId is declared before the source header, while the phone calls put the header
     * first. Retrofit builds the same request either way, but Java callers must pass arguments in
     * this method's order.
     */
    @POST("/guests/{guestId}/personal-info/addresses")
    Call<GuestAddressResponse> addAddress(@Path("guestId") String guestId,
                                          @Header("x-source-id") String sourceId,
                                          @Body NewAddress model);

    /**
     * The new phone is sent as a PhoneNumberBody. Retrofit rejects a null body before the request
     * is sent.
     */
    @POST("/guests/{guestId}/personal-info/phones")
    Call<PhoneNumberResponse> addPhone(@Header("x-source-id") String sourceId,
                                       @Path("guestId") String guestId,
                                       @Body PhoneNumberBody phoneNumber);

    @MethodMarker
    @PATCH("/guests/{guestId}/personal-info/phones/{phoneNumber}")
    Call<PhoneNumberResponse> updatePhone(@Header("x-source-id") String sourceId,
                                          @Path("guestId") String guestId,
                                          @Path("phoneNumber") String phone,
                                          @Body  List<PatchOperation> operations);

    /**
     * If-Match: * is a fixed header on this request. Under HTTP conditional rules it matches any
     * current version of the resource, so the delete does not depend on an entity tag the client
     * holds, and a missing resource can yield 412.
     */
    @DELETE("/guests/{guestId}/personal-info/phones/{phoneNumber}")
    @Headers("If-Match: *")
    Call<PhoneNumberResponse> deletePhone(@Header("x-source-id") String sourceId,
                                          @Path("guestId") String guestId,
                                          @Path("phoneNumber") String phone);

    /**
     * addressId selects the stored address. The patch list is built by the caller, and the header,
     * path and body scheme is the same as in updatePhone.
     */
    @MethodMarker
    @PATCH("/guests/{guestId}/personal-info/addresses/{addressId}")
    Call<UpdateGuestAddressResponse> updateGuestAddress(@Header("x-source-id") String sourceId,
                                                        @Path("guestId") String guestId,
                                                        @Path("addressId") String addressId,
                                                        @Body List<PatchOperation> operations);

    /**
     * A PUT with If-Match: * replaces the contacts without first reading an entity tag. The whole
     * NewContact is sent, unlike the patch-based updates around it.
     */
    @PUT("/guests/{guestId}/personal-info/contacts")
    @Headers("If-Match: *")
    Call<UpdatePersonalInfoResponse> updateContacts(@Header("x-source-id") String sourceId,
                                                    @Path("guestId") String guestId,
                                                    @Body NewContact newContact);


    /**
     * Uses the same unconditional If-Match scheme as deletePhone, with the address id as the last
     * path segment.
     */
    @DELETE("/guests/{guestId}/personal-info/addresses/{addressId}")
    @Headers("If-Match: *")
    Call<DeleteAddressResponse> deleteAddress(@Header("x-source-id") String sourceId,
                          @Path("guestId") String guestId,
                          @Path("addressId") String addressId);

    /**
     * The source header is the last parameter here, after the body. Retrofit places headers by
     * annotation, so declaration order only matters to Java callers.
     */
    @POST("/guests/{guestId}/user-id-update")
    Call<UpdateUserEmailResponse> updateUserId(@Path("guestId") String guestId,
                                               @Body UpdateUserEmailRequestBody body,
                                               @Header("x-source-id") String sourceId);

    /**
     * Patches preferences with the same operation list type used for phones and addresses. The
     * guest id comes first and the source header second.
     */
    @MethodMarker
    @PATCH("/guests/{guestId}/preferences")
    Call<UpdateCommunicationPrefsResponse> updatePreferences(@Path("guestId") String guestId,
                                                             @Header("x-source-id") String sourceId,
                                                             @Body List<PatchOperation> operations);

    /**
     * Only a source header and the body are sent, with no guest id in the path. The response type
     * is shared with enrollAccount.
     */
    @POST("/order-profile-to-account")
    Call<CreateContactResponse> linkOrderProfileToAccount(@Header("x-source-id") String sourceId,
                                                     @Body OrderProfileToAccountBody body);

    /**
     * limit is a primitive int, so it is always sent, including when it is 0. aa_id is a String
     * and is dropped when null.
     */
    @GET("/instance-ids")
    Call<List<FetchInstanceIDResponse>> getInstanceIds(@Query("aa_id") String aaId,
                                                  @Query("limit") int limit);

    /**
     * x-uip and x-uipos are plain caller strings, and null leaves that header off. The POST
     * decodes a GuestIdResponse, not the FetchInstanceIDResponse items that the GET on the same
     * path returns.
     */
    @POST("/instance-ids")
    Call<GuestIdResponse> createInstanceId(@Header("x-uip") String xuip, @Header("x-uipos") String os, @Body DeviceIdBody body);

    /**
     * Returns CreateContactResponse, the same type as linkOrderProfileToAccount, so one parser
     * serves both.
     */
    @POST("/enroll-account")
    Call<CreateContactResponse> enrollAccount(@Header("x-source-id") String sourceId,
                                              @Body EnrollmentRequest body);

    /**
     * Create account
     */
    @POST("/create-contact")
    Call<UserEmptyResponse> createContact(@Header("X-Source-Id") String header,
                                          @Body CreateContactBody body);

    /**
     * All four filters are optional query values, so null drops that parameter. Java names differ
     * from wire names: countIndex is sent as count and dateIndex as date_range_from. For example,
     * count 5, from "A", thru null and sku "S" give ?count=5&date_range_from=A&sku_code=S.
     */
    @GET("/inventory-entries")
    Call<List<InventoryDetails>> getInventoryEntries(@Query("count") Integer countIndex,
                                                     @Query("date_range_from") String dateIndex,
                                                     @Query("date_range_thru") String dateRangeThru,
                                                     @Query("sku_code") String skucode);

    /**
     * Two methods post to this URL with different element types: QuickCartReservationRequest here
     * and QuickCartRequestData in the Rx form. The body is a JSON array of those items.
     * addQuickCartEntries and the checkout calls address a cart under this same collection path by
     * quick-cart-id, so they need a cart id the caller already holds.
     */
    @POST("/guests/{guest-id}/quick-carts")
    Call<QuickCartDetailsResponse> createQuickCart(@Header("X-Source-Id") String sourceId,
                                                   @Path("guest-id") String guestId,
                                                   @Body List<QuickCartReservationRequest> request);

    /**
     * Cold Single form of cart creation. Every subscription posts again and so asks for another
     * cart.
     */
    @POST("/guests/{guest-id}/quick-carts")
    Single<QuickCartDetailsResponse> createQuickCartRx(@Header("X-Source-Id") String sourceId,
                                                       @Path("guest-id") String guestId,
                                                       @Body List<QuickCartRequestData> request);

    /**
     * Returns the raw ResponseBody through a Single, so nothing is decoded and the subscriber must
     * close the body. A non-2xx status is signalled through onError instead.
     */
    @PATCH("/guests/{guest-id}/quick-carts/{quick-cart-id}/quick-cart-entries")
    Single<ResponseBody> addQuickCartEntries(@Header("X-Source-Id") String sourceId, @Path("guest-id") String guestId,
                                             @Path("quick-cart-id") String quickCartId,
                                             @Body List<QuickCartPatchItem> request);

    /**
     * The Java parameter quickCardId fills the {quick-cart-id} placeholder. The Call and Single
     * variants send identical requests.
     */
    @POST("/guests/{guest-id}/quick-carts/{quick-cart-id}/checkout")
    Call<QuickCartCheckoutResponse> checkoutQuickCart(@Header("X-Source-Id") String sourceId,
                                                      @Path("guest-id") String guestId,
                                                      @Path("quick-cart-id") String quickCardId,
                                                      @Body CheckoutPaymentDetails paymentDetails);

    /**
     * Cold Single: every subscription clones and executes the request, so resubscribing, for
     * example through retry, repeats the checkout POST.
     */
    @POST("/guests/{guest-id}/quick-carts/{quick-cart-id}/checkout")
    Single<QuickCartCheckoutResponse> checkoutQuickCartRx(@Header("X-Source-Id") String sourceId,
                                                          @Path("guest-id") String guestId,
                                                          @Path("quick-cart-id") String quickCardId,
                                                          @Body CheckoutPaymentDetails paymentDetails);

    /* mobile food ordering */
    @POST("/guests/{guest-id}/mobile-food-ordering-cart/{mobile-food-ordering-cart-id}/price-summary")
    Call<MobileFoodOrderingPriceSummaryResponse> getMobileFoodOrderingPriceSummary(@Header("X-Source-Id") String sourceId,
                                                                                   @Path("guest-id") String guestID,
                                                                                   @Path("mobile-food-ordering-cart-id") String cartId,
                                                                                   @Body OrderDetails requestBody);

    /**
     * Same body and response as the guest price summary above, but addressed by instance id
     * instead of guest id, so a summary can be requested without a guest id.
     */
    @POST("/instances/{instance-id}/mobile-food-ordering-cart/{mobile-food-ordering-cart-id}/price-summary")
    Call<MobileFoodOrderingPriceSummaryResponse> getInstancePriceSummary(@Header("X-Source-Id") String sourceId,
                                                                         @Path("instance-id") String instanceId,
                                                                         @Path("mobile-food-ordering-cart-id") String cartId,
                                                                         @Body OrderDetails requestBody);

    /**
     * In this interface only the guest-scoped path has a checkout; the instance-scoped form covers
     * the price summary alone.
     */
    @POST("/guests/{guest-id}/mobile-food-ordering-cart/{mobile-food-ordering-cart-id}/checkout")
    Call<MobileFoodOrderingPlaceOrderResponse> checkoutMobileFoodOrder(@Header("X-Source-Id") String sourceId,
                                                                       @Path("guest-id") String guestID,
                                                                       @Path("mobile-food-ordering-cart-id") String cartId,
                                                                       @Body OrderDetails requestBody);

    /**
     * Sends no source-id header, unlike the other food-ordering calls, and the guest id is its
     * only path value.
     */
    @POST("/inv/Guests/{guest-id}/Restaurant/order/table-number")
    Call<TableNumberResponse> submitTableNumber(@Path("guest-id") String guestId,
                                                @Body TableNumberDetails tableNumberRequest);



    /**
     * Posts the CVV body for a stored card identified by both path ids. The response decodes to
     * QuickCartResponse, a quick-cart type, rather than a payment-card type.
     */
    @POST("/guests/{guest-id}/payment-cards/{payment-card-id}/authorize")
    Call<QuickCartResponse> authorizePaymentCard(@Header("x-source-id") String sourceId,
                                                 @Path("guest-id") String guestId,
                                                 @Path("payment-card-id") String paymentCardId,
                                                 @Body AuthorizeCardCvvBody body);

    /**
     * ids expands into repeated query parameters as in getContentPages. The Single emits the
     * decoded list or fails through onError.
     */
    @GET("/resort-areas/{resort-area-id}/content")
    Single<List<ProductOffersMarketingContent>> getResortAreaContentRx(@Path("resort-area-id") String resortAreaId,
                                                                       @Query("ids") List<String> tridionIds);

    /*Get Product details/offers API call*/
    @GET("/shop/search/resources/store/{store-id}/productview/{part-number}")
    Single<GetProductOffersResponse> getProductView(@Path("store-id") String storeId,
                                                    @Path("part-number") String partNumber);


    /**
     * Get/generate a fresh identity token
     */
    @POST("/guests/{guest_id}/generate-identity-token")
    Call<GetGuestIdentityTokenResponse> generateIdentityToken(@Path("guest_id") String guestId,
                                                      @Body GetIdentityTokenBodyParams identityTokenRequest);

    /**
     * The PIN request is the only body, sent to the folio of the guest in the path. Like the other
     * folio writes, it adds no headers.
     */
    @POST("/folio/Folios/{guestId}/pin")
    Call<WalletMessageResponse> setFolioPin(@Path("guestId") String guestId,
                                      @Body FolioPinRequests.FolioPinRequest folioPinRequest);

    /**
     * Resort areas
     */
    @GET("/resort-areas/{resort-area-code}/tickets/{ticket-id}/upgrade-value")
    Call<GetUpgradeValueResponse> getTicketUpgradeValue(@Path("resort-area-code") String resortAreaCode,
                                                                    @Path("ticket-id") String ticketID);

}
