/*
 * Parses a JSON order into a model that has a few setters. Order.fromJSON builds an Order, and its
 * load method copies each key into a field and hands nested objects and arrays to the nested Item,
 * ComboItem, ModifierItem, SubmissionResult and list classes. The price getters walk the line
 * items, their combo groups and their modifier groups, adding discounted or undiscounted totals
 * and rounding major units to cents. State maps the server's state strings to int codes; isOpen,
 * isCompleted and the other predicates test those codes, and toDisplayString turns them into
 * labels by vendor and usage type. Order.List holds parsed orders, keeps one order per uuid and
 * filters by vendor type, open state, creation day and expiry.
 */
package com.cynetor.vnfmdata.data;

import com.cynetor.vncoredata.BaseEntity;
import com.cynetor.vncoredata.data.Environments;
import com.cynetor.vncoredata.utils.Utils;
import com.cynetor.vnfmdata.data.cart.PaymentTransactionTotal;
import com.cynetor.vnfmdata.data.cart.PaymentTypeTotal;
import com.cynetor.vnlocationservice.stadium.Seat;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one order as parsed from JSON. Every field is filled by load, so an instance made by the
 * no-argument constructor keeps Java defaults (null, 0, false) until a setter or subclass fills
 * it.
 */
@SuppressWarnings("unchecked")
public class Order extends BaseEntity {


    /**
     * Copied from "cancellable", with false passed as the default when the key is absent.
     */
    protected boolean m_OrderCancellable;
    /**
     * One of the State codes. It is State.Unknown (-1) when "state" is missing or not recognised.
     * The is... predicates and canReportProblem all read this field.
     */
    protected int m_OrderState;
    /**
     * Order total in major units, read from "total". getTotalPriceInCents rounds it, so 12.34
     * becomes 1234.
     */
    protected float m_TotalPrice;
    /**
     * Order-level discount read through constructDiscount. It stays 0 when the key is missing,
     * does not parse, or holds neither a String nor an Integer.
     */
    protected int discountAmountInCents;
    /**
     * Tip in major units. getTipInCents turns 2.5 into 250.
     */
    protected float m_Tip;
    protected int m_TotalInYards;
    protected String m_StandName;
    /**
     * getOrderImageUrl builds its address from this value; when it is null, that address is null
     * too.
     */
    protected String m_StandUuid;
    protected String m_StandMenuUuid;
    protected String stateDescription;
    protected String stateInstructions;
    /**
     * Read from "uses_qr_code". When no usage type is given, load uses this flag to decide
     * usageType.
     */
    @Deprecated
    protected boolean usesQrCode;
    protected String fulfillmentInstructions;
    /**
     * Stand.UsageType code. It is 0 when neither "usage_type" nor the QR flag was present, and
     * orders with 0 pass every usage filter in List.getVisibleOrders.
     */
    protected int usageType;
    protected boolean showQRcode;
    /**
     * Derived in load from the "service_type" string through Stand.Type.fromString. The List
     * filters compare it with plain numbers such as 1, 2 and 3.
     */
    protected int m_VendorType;
    protected int m_ProductType;
    /**
     * Identity key. List.addOrder uses it to replace duplicates and List.getOrder uses it for
     * lookup. It may be null, and such orders are never matched.
     */
    protected String m_OrderUuid;
    protected boolean m_Modifyable;
    protected Date m_PaymentAuthorizedAt;
    protected Date m_PaymentVoidedAt;
    protected Date m_PaymentRefundedAt;
    protected Date m_PaymentSettledAt;
    protected String m_SurveyUrl;
    /**
     * Line items, including special lines marked as delivery fee, tax, service charge or discount.
     * It is null when "line_items" is absent.
     */
    protected Item.List m_Items;
    /**
     * Null when "order_submission_result" is absent. hasPendingAssignedOrders checks both this
     * object and its order number.
     */
    protected SubmissionResult m_SubmissionResult;
    protected Seat m_Seat;
    protected String m_RunnerNumber;
    protected String m_RunnerPhotoUrl;
    /**
     * isExpired compares the current time with this value. Null means the order never expires.
     */
    protected Date m_OrderVisibleUntil;
    /**
     * Creation time; isToday compares it with a midnight cutoff.
     */
    protected Date m_DateCreated;
    protected Date m_DateUpdated;
    /**
     * canReportProblem allows a report only once the clock has reached this time.
     */
    protected Date m_ReportProblemVisibleAt;
    /**
     * Defaults to an empty list, not null, when the key is missing.
     */
    protected ArrayList<String> serviceTypeSwitches;
    protected String fulfilmentSlot;
    protected String fulfilmentDate;
    protected String friendName;
    protected String friendPhone;
    protected String userName;
    protected String menuStartTime;
    protected String menuEndTime;
    protected String qrCodeData;
    protected String stateImage;
    /**
     * All images from "state_image"; stateImage keeps only the first one.
     */
    protected ArrayList<String> stateImages;
    protected String stateDisplayName;
    protected String serviceTypeDisplayName;
    protected String serviceTypeName;
    protected String m_Email;
    protected String m_CardType;
    protected String m_LastFour;
    protected boolean submittable;
    protected String userPhone;
    protected NutritionData nutritionData;
    protected PaymentTypeTotal.List paymentTypesTotals;
    protected PaymentTransactionTotal.List paymentTransactionTotals;
    protected Promotion.List promotions;
    protected Stand m_Stand;
    /**
     * User attributes kept as JSON text. getUserAttributes parses a new JSONObject from it on each
     * call.
     */
    protected String userAttributes;

    // region Creators
    protected Order() {
        // Leaves every field at its Java default; no JSON is loaded.
        super(null);
    }

    /**
     * Needs a non-null object, because load reads keys from it directly. fromJSON checks for null
     * first.
     */
    protected Order(JSONObject jsonObj) {
        super(jsonObj);
        load(jsonObj);
    }

    /**
     * Returns null for a null object instead of throwing. The do-while(false) block only gives a
     * breakable early exit.
     */
    public static Order fromJSON(JSONObject jsonObj) {
        Order result = null;

        do {
            if(jsonObj==null) {
                break;
            }

            result = new Order(jsonObj);

        } while(false);

        return result;
    }
    // endregion Creators

    public String getFulfillmentInstructions() {
        return fulfillmentInstructions;
    }
    public String getStateInstructions() {
        return stateInstructions;
    }
    public String getStateDescription() {
        return stateDescription;
    }

    public String getStandName() {
        return m_StandName;
    }
    public String getStandUuid() {
        return m_StandUuid;
    }
    public String getStandMenuUuid() {
        return m_StandMenuUuid;
    }

    public Stand getStand() {
        return m_Stand;
    }

    public int getVendorType() {
        return m_VendorType;
    }

    public int getProductType() {
        return m_ProductType;
    }

    public int getOrderState() {
        return m_OrderState;
    }

    public String getOrderUuid() {
        return m_OrderUuid;
    }

    public Date getOrderVisibleUntil() {
        return m_OrderVisibleUntil;
    }



    public String getUerName() {
        return userName;
    }

    public String getMenuStartTime() {
        return menuStartTime;
    }

    /**
     * Returns null when "stand_menu_start_time" is null or empty. Otherwise the stored string goes
     * through Utils.DateTime.getCurrentDateFromTime on every call, so the Date is rebuilt each
     * time rather than cached.
     */
    public Date getMenuStartDateTime() {
        String menuStartTime = getMenuStartTime();
        if(Utils.Str.isEmpty(menuStartTime)) {
            return null;
        }
        else {
            return Utils.DateTime.getCurrentDateFromTime(menuStartTime);
        }
    }

    public String getMenuEndTime() {
        return menuEndTime;
    }

    /**
     * Works like getMenuStartDateTime, but for "stand_menu_end_time"; a missing or empty value
     * gives null.
     */
    public Date getMenuEndDateTime() {
        String menuEndTime = getMenuEndTime();
        if(Utils.Str.isEmpty(menuEndTime)) {
            return null;
        }
        else {
            return Utils.DateTime.getCurrentDateFromTime(menuEndTime);
        }
    }

    public Seat getSeat() {
        return m_Seat;
    }

    public Item.List getItems() {
        return m_Items;
    }

    public SubmissionResult getSubmissionResult() {
        return m_SubmissionResult;
    }

    public float getTotalPrice() {
        return m_TotalPrice;
    }

    public float getTip() {
        return m_Tip;
    }

    /**
     * Rounds to the nearest cent, so a tip of 2.5 gives 250. Rounding instead of truncating stops
     * float error such as 2.4999 from losing a cent.
     */
    public int getTipInCents() { return Math.round(getTip()*100f); }

    /**
     * Applies the same rounding as getTipInCents to the order total.
     */
    public int getTotalPriceInCents() { return Math.round(getTotalPrice()*100f); }

    public int getTotalInYards() {
        return m_TotalInYards;
    }

    /**
     * Counts units of real products only: delivery fee, tax, service charge and discount lines are
     * skipped. Example: 2 burgers, 1 soda and a tax line of quantity 1 give 3. Returns 0 when
     * there are no items.
     */
    public int getTotalQuantity() {
        int result = 0;
        if(m_Items!=null) {
            for(Item item: m_Items) {
                if(!item.isServiceFee() && !item.isTax() && !item.isDiscount()) {
                    result += item.getQuantity();
                }
            }
        }
        return result;
    }

    public String getRunnerNumber() {
        return m_RunnerNumber;
    }

    public String getRunnerPhotoUrl() {
        return m_RunnerPhotoUrl;
    }

    public Date getDateCreated() {
        return m_DateCreated;
    }

    public Date getDateUpdated() {
        return m_DateUpdated;
    }

    public String getStateDisplayName() {
        return stateDisplayName;
    }

    public ArrayList<String> getServiceTypeSwitches() {
        return serviceTypeSwitches;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendPhone() {
        return friendPhone;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getServiceTypeDisplayName() {
        return serviceTypeDisplayName;
    }

    public String getFulfilmentSlot() {
        return fulfilmentSlot;
    }

    public String getFulfilmentDate() {
        return fulfilmentDate;
    }

    public Date getReportProblemVisibleAt(){
        return m_ReportProblemVisibleAt;
    }

    public boolean isSubmittable() {
        return submittable;
    }

    public boolean getIsOrderCancellable(){
        return m_OrderCancellable;
    }

    public boolean isModifyable() {
        return m_Modifyable;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    /**
     * Expiry is strict: an order whose visible-until time equals the current millisecond is still
     * visible. List.getCardOrders, getCardOrdersCount and getVisibleOrders all drop expired
     * orders.
     */
    public boolean isExpired() {

        boolean result = false;

        do {
            // 0. Return false, if order has no VisibleUntil time-stamp
            if(m_OrderVisibleUntil==null) {
                break;
            }

            // 1. Get current time in milliseconds
            long timeStamp = System.currentTimeMillis();

            // 2. Get Order Visible Until in milliseconds
            long orderTimeStamp = m_OrderVisibleUntil.getTime();

            // 3. Compare the two timestamps
            result = (m_OrderVisibleUntil != null && timeStamp > orderTimeStamp);

        } while(false);

        return result;
    }

    /**
     * Treats every terminal outcome as completed, including cancellation, delivery or pickup
     * failure and the refund states. CompletionPending counts here and also as open in isOpen.
     * SubmissionFailed, PaymentFailed, ProblemReported and SETTLEMENT_FAILED are left out;
     * isFailed covers the first two.
     */
    public boolean isCompleted() {
        return (
                (m_OrderState == State.CompletionPending)
                        || (m_OrderState == State.Completed)
                        || (m_OrderState == State.DeliveredWithoutAlcohol)
                        || (m_OrderState == State.ClosedWithoutAlcohol)
                        || m_OrderState == State.DeliveryFailed
                        || m_OrderState == State.PickupFailed
                        || m_OrderState == State.REFUNDED
                        || m_OrderState == State.PARTIALLY_REFUNDED
                        || m_OrderState == State.REFUND_FAILED
                        || m_OrderState == State.OrderCancelled);
    }

    /**
     * Only the two failures that happen before fulfilment count here. Delivery and pickup failures
     * are counted by isCompleted instead.
     */
    public boolean isFailed() {
        return m_OrderState == State.SubmissionFailed || m_OrderState == State.PaymentFailed;
    }

    public boolean isCanceled(){
        return  m_OrderState == State.OrderCancelled;
    }

    public boolean isUserStateTransitional() {
        return m_OrderState==State.Queued;
    }

    public boolean isAssigned() {
        return m_OrderState==State.Assigned;
    }


    public boolean isInComplete() {
        return m_OrderState==State.Incomplete;
    }

    /**
     * Depends on the numeric order of State: codes above Unknown (-1) up to CompletionPending (7),
     * which is Incomplete through CompletionPending. Completed (8) and every later code are not
     * open, so any new state numbered from 0 to 7 would become open.
     */
    public boolean isOpen() {
        final int firstState = State.Unknown;
        final int lastState = State.CompletionPending;
        return (firstState<m_OrderState && m_OrderState<=lastState);
    }


    /**
     * Stores the object as text, so the order keeps no reference to the parsed JSONObject; null
     * clears it.
     */
    private void setUserAttributes(JSONObject pUserAttributesObj)
    {
        userAttributes = (pUserAttributesObj == null) ? null : pUserAttributesObj.toString();
    }

    /**
     * Parses the stored text into a new JSONObject on each call, so changes made by the caller are
     * not written back. Returns null when nothing was stored or the text fails to parse.
     */
    public JSONObject getUserAttributes()
    {
        JSONObject result = null;
        try {
            if (userAttributes != null) {
                result = new JSONObject(userAttributes);
            }
        } catch ( JSONException pSEx ) {
            result = null;
        }

        return result;
    }


    /**
     * True only while the state is ProblemReported. canReportProblem, by contrast, becomes false
     * in that state.
     */
    public boolean isReportAProblem() {
        return m_OrderState == State.ProblemReported;
    }

    /**
     * Allows a report only when a report-visible time exists, the order is not already reported,
     * cancelled or failed at submission, and the current time has reached that time. Example: in
     * state Completed with a visible time of 10:00, a check at 10:05 gives true and a check at
     * 09:55 gives false.
     */
    public boolean canReportProblem() {
        boolean result = false;

        if( m_ReportProblemVisibleAt == null ){
            result = false;
        } else if ( m_OrderState == State.ProblemReported ){
            result = false;
        } else if ( m_OrderState == State.OrderCancelled ){
            result = false;
        }else if ( m_OrderState == State.SubmissionFailed ){
            result = false;
        } else {
            long timeStamp = System.currentTimeMillis();
            long orderTimeStamp = m_ReportProblemVisibleAt.getTime();

            result = (m_ReportProblemVisibleAt != null && orderTimeStamp <= timeStamp);
        }

        return  result ;
    }

    /**
     * Passes when Utils.DateTime.compare(today, created) is zero or negative, which under the
     * usual comparator sign means the order was created at or after the given date. The List
     * methods pass one midnight value, so every order in a loop is tested against the same cutoff.
     */
    public boolean isToday(Date today) {
        return (Utils.DateTime.compare(today, m_DateCreated)<=0);
    }

    /**
     * Takes Utils.DateTime.midnightDate() as the cutoff and computes it again on each call.
     */
    public boolean isToday() {
        Date today = Utils.DateTime.midnightDate();
        return isToday(today);
    }

    public String getStateImage() {
        return stateImage;
    }

    public String getQrCodeData(){
        return qrCodeData;
    }

    public boolean isUsesQrCode(){
        return usesQrCode;
    }

    public boolean isShowQRcode(){
        return showQRcode;
    }

    public String getEmail() {
        return m_Email;
    }

    public int getUsageType() {
        return usageType;
    }

    public String getCardType() {
        return m_CardType;
    }

    public String getLastFour() {
        return m_LastFour;
    }

    public String getSurveyUrl() {
        return m_SurveyUrl;
    }

    public Date getPaymentAuthorizedAt(){
        return m_PaymentAuthorizedAt;
    }

    public Date getPaymentVoidedAt(){
        return m_PaymentVoidedAt;
    }

    public Date getPaymentRefundedAt(){
        return m_PaymentRefundedAt;
    }

    public Date getPaymentSettledAt(){
        return m_PaymentSettledAt;
    }

    public NutritionData getNutritionData() {
        return nutritionData;
    }

    /**
     * Formats the environment's image host, "order/", the stand uuid and ".webp" into one string.
     * The format adds no separator after the host, so the host must end with one. Example: host
     * "H/" and stand "abc" give "H/order/abc.webp". Returns null when the order has no stand uuid.
     */
    public String getOrderImageUrl() {
        String result = null;
        do {
            final Environments.Environment environment = Environments.getInstance().getEnvironment();
            if(m_StandUuid!=null) {
                result = String.format("%sorder/%s.webp", environment.getImageServerHost(), m_StandUuid);
            }
        } while (false);
        return result;
    }

    /**
     * Returns the price of the first line marked tax or service charge and ignores any later such
     * line. Returns 0 when there are no items or no such line.
     */
    public float getTax() {
        float result = 0;
        ArrayList<Item> lineItems = this.getItems();
        if(lineItems!=null) {
            for(Item item: lineItems) {
                if(item.isTax()){
                    result = item.getPrice();
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Rounded like the other cent getters, so 0.85 gives 85.
     */
    public int getTaxInCents() {
        return Math.round(getTax()*100f) ;
    }

    public PaymentTypeTotal.List getPaymentTypesTotals() {
        return paymentTypesTotals;
    }

    public PaymentTransactionTotal.List getPaymentTransactionTotals() {
        return paymentTransactionTotals;
    }

    public Promotion.List getPromotions(){
        return promotions;
    }

    public int getDiscountAmountInCents(){
        return discountAmountInCents;
    }

    // region Setters

    public void setItems(Item.List items) {
        m_Items = items;
    }

    /**
     * Only the local state field is changed.
     */
    public void setOrderCancelled() {
        m_OrderState = State.OrderCancelled;
    }

    public void setOrderProblemReported() {
        m_OrderState = State.ProblemReported;
    }

    /**
     * Accepts any int without checking it against the State codes; for an undefined code,
     * toDisplayString returns null.
     */
    public void setOrderState(int orderState) {
        m_OrderState = orderState;
    }

    public void setSeat(Seat seat) {
        m_Seat = seat;
    }

    // endregion Setters

    // region Serialization Methods
    protected void load(JSONObject jsonObj) {
        m_OrderUuid = Utils.JSON.optString(jsonObj, "uuid", null);
        m_DateCreated = Utils.JSON.optIsoDate(jsonObj, "created_at", null);
        m_DateUpdated = Utils.JSON.optIsoDate(jsonObj, "updated_at", null);
        m_TotalPrice = Utils.JSON.optFloat(jsonObj, "total", 0);
        m_TotalInYards = Utils.JSON.optInt(jsonObj, "total_in_yards", 0);
        m_Tip = Utils.JSON.optFloat(jsonObj, "tip", 0);
        m_StandUuid = Utils.JSON.optString(jsonObj, "stand_uuid", null);
        m_StandName = Utils.JSON.optString(jsonObj, "stand_name", null);
        m_StandMenuUuid = Utils.JSON.optString(jsonObj, "stand_menu_uuid", null);
        serviceTypeName = Utils.JSON.optString(jsonObj, "service_type", null);
        // Vendor type is a code derived from the same "service_type" string that serviceTypeName
        // keeps.
        m_VendorType = Stand.Type.fromString(serviceTypeName);
        serviceTypeDisplayName = Utils.JSON.optString(jsonObj, "service_type_display_name", null);
        m_ProductType = Product.Type.fromString(Utils.JSON.optString(jsonObj, "product_type", null));
        // A missing or unrecognised state string becomes State.Unknown.
        m_OrderState = State.fromString(Utils.JSON.optString(jsonObj, "state", null));
        stateDescription = Utils.JSON.optString(jsonObj, "state_description", null);
        stateDisplayName = Utils.JSON.optString(jsonObj, "state_display_name", null);
        stateInstructions = Utils.JSON.optString(jsonObj, "state_instructions", null);
        stateImages = Utils.JSON.optStringList(jsonObj, "state_image", null);
        // Takes the first image, or null when the list is missing or empty.
        stateImage = (stateImages != null && stateImages.size() > 0) ? stateImages.get(0) : null;
        m_OrderVisibleUntil = Utils.JSON.optIsoDate(jsonObj, "order_visible_until", null);
        m_ReportProblemVisibleAt = Utils.JSON.optIsoDate(jsonObj, "report_problem_visible_at", null);
        m_OrderCancellable = Utils.JSON.optBoolean(jsonObj, "cancellable", false);
        m_Modifyable = Utils.JSON.optBoolean(jsonObj, "can_modify", false);
        submittable = Utils.JSON.optBoolean(jsonObj, "user_can_submit", false);
        qrCodeData = Utils.JSON.optString(jsonObj, "qr_code_data", null);
        usesQrCode = Utils.JSON.optBoolean(jsonObj, "uses_qr_code", false);

        usageType = Stand.UsageType.fromString(Utils.JSON.optString(jsonObj, "usage_type", null));
        // no usage type given: derive it from the QR code flag
        if (usageType == 0) {
            // has tells an explicit false apart from a missing key; optBoolean alone cannot, since
            // both give false.
            if (jsonObj.has("uses_qr_code")) {
                usesQrCode = Utils.JSON.optBoolean(jsonObj, "uses_qr_code", false);
                // A present flag maps true to 1 and false to 2; an absent flag leaves 0.
                usageType = usesQrCode ? 1 : 2;
            } else {
                usageType = 0;
            }
        }

        showQRcode = Utils.JSON.optBoolean(jsonObj, "show_qr_code", false);
        m_Email = Utils.JSON.optString(jsonObj, "email", null);
        m_CardType = Utils.JSON.optString(jsonObj, "credit_card_type", null);
        m_LastFour = Utils.JSON.optString(jsonObj, "last_four", null);
        m_SurveyUrl = Utils.JSON.optString(jsonObj, "survey_url", null);
        m_PaymentAuthorizedAt = Utils.JSON.optIsoDate(jsonObj, "payment_authorized_at", null);
        m_PaymentSettledAt = Utils.JSON.optIsoDate(jsonObj, "payment_settled_at", null);
        m_PaymentVoidedAt = Utils.JSON.optIsoDate(jsonObj, "payment_voided_at", null);
        m_PaymentRefundedAt = Utils.JSON.optIsoDate(jsonObj, "payment_refunded_at", null);
        // Nested objects are passed on exactly as optJSONObject returns them, which is null when
        // the key is missing or holds no object.
        m_Seat = Seat.fromJSON(jsonObj.optJSONObject("seat"));
        // Null when "line_items" is absent or not an array, because Item.List.fromJSON returns
        // null for a null array.
        m_Items = Item.List.fromJSON(jsonObj.optJSONArray("line_items"));
        serviceTypeSwitches = Utils.JSON.optStringList(jsonObj, "service_type_switches", new ArrayList<>());
        m_SubmissionResult = SubmissionResult.fromJSON(jsonObj.optJSONObject("order_submission_result"));
        m_RunnerNumber = Utils.JSON.optString(jsonObj, "runner_number", null);
        // A missing runner photo falls back to the fixed name "event_sample_high.png" rather than
        // null.
        m_RunnerPhotoUrl = Utils.JSON.optString(jsonObj, "runner_photo_url", "event_sample_high.png");
        friendName = Utils.JSON.optString(jsonObj, "friend_name", null);
        friendPhone = Utils.JSON.optString(jsonObj, "friend_phone", null);
        userName = Utils.JSON.optString(jsonObj, "user_name", null);
        menuStartTime = Utils.JSON.optString(jsonObj, "stand_menu_start_time", null);
        menuEndTime = Utils.JSON.optString(jsonObj, "stand_menu_end_time", null);
        userPhone = Utils.JSON.optString(jsonObj, "user_phone", null);
        m_Stand = Stand.fromJSON(jsonObj.optJSONObject("stand"));

        // nutritionData is set only when the key holds an object. Otherwise it keeps its previous
        // value, which is null for a newly built order.
        JSONObject nutritionJson = jsonObj.optJSONObject("nutritional_attributes");
        if (nutritionJson != null) {
            nutritionData = new NutritionData(nutritionJson);
        }

        fulfilmentDate = Utils.JSON.optString(jsonObj, "fulfillment_date", null);
        fulfilmentSlot = Utils.JSON.optString(jsonObj, "fulfillment_slot", null);
        fulfillmentInstructions = Utils.JSON.optString(jsonObj, "fulfillment_instructions", null);
        paymentTypesTotals = PaymentTypeTotal.List.fromJSON(jsonObj.optJSONArray("totals_with_payment_types"));
        paymentTransactionTotals = PaymentTransactionTotal.List.fromJSON(jsonObj.optJSONArray("payment_transaction_totals"));
        promotions = Promotion.List.fromJSON(jsonObj.optJSONArray("promotions"));
        // Top-level discount cents; constructDiscount decides which value types are accepted.
        discountAmountInCents = constructDiscount(jsonObj);
        setUserAttributes(jsonObj.optJSONObject("user_attributes"));
    }
    // endregion Serialization Methods

    public static class Item extends BaseEntity {
        protected String m_ItemUuid;
        protected String m_MenuItemUuid;
        protected String m_Name;
        protected float m_Price;
        /**
         * Per-unit discount in cents, applied before multiplying by quantity in getTotalPrice.
         * getDiscountAmount converts it, so 150 gives 1.5.
         */
        protected int m_DiscountAmountInCents;
        protected int m_Quantity;
        protected String m_SpecialType;
        /**
         * Modifier groups. The field is null when the JSON held no modifier at all, even if it
         * held empty groups.
         */
        protected ArrayList<ModifierItem.List> m_Modifiers;
        /**
         * Combo groups, with the same null rule as m_Modifiers.
         */
        protected ArrayList<ComboItem.List> combos;
        protected String notes;
        protected float rate;
        protected String paymentType;
        protected String productSKU;
        protected String externalRefId;
        protected Promotion.List promotions;

        // region Creators
        protected Item() {
            super(null);
        }

        /**
         * Needs a non-null object; fromJSON returns null for null input instead.
         */
        protected Item(JSONObject jsonObj) {
            super(jsonObj);
            load(jsonObj);

        }

        public static Item fromJSON(JSONObject jsonObj) {
            Item result = null;

            do {
                if(jsonObj==null) {
                    break;
                }

                result = new Item(jsonObj);

            } while(false);

            return result;
        }
        // endregion Creators

        // region Getters
        public String getItemUuid() {
            return m_ItemUuid;
        }
        public String getMenuItemUuid() {
            return m_MenuItemUuid;
        }
        public String getName() {
            return m_Name;
        }
        public float getPrice() {
            return m_Price;
        }

        /**
         * Unit price in cents, so 4.99 gives 499.
         */
        public int getPriceInCents() {
            return Math.round(getPrice()*100f);
        }

        /**
         * Converts cents to major units, so 250 gives 2.5; zero returns 0 directly.
         */
        public float getDiscountAmount(){
            return m_DiscountAmountInCents == 0 ? 0 : m_DiscountAmountInCents / 100.0f;
        }

        public int getQuantity() {
            return m_Quantity;
        }

        public float getRate(){
            return rate;
        }

        /**
         * Rounds the discounted total from getTotalPrice, so 10.0 gives 1000.
         */
        public int getTotalPriceInCents() {
            return Math.round(getTotalPrice()*100f);
        }

        public int getTotalPriceWithoutDiscountInCents() {
            return Math.round(getTotalPriceWithoutDiscount()*100f);

        }

        /**
         * Both modifier cent getters round the summed float total once instead of adding rounded
         * per-modifier cents. They can therefore differ by a cent from the sum of each modifier's
         * getTotalPriceInCents.
         */
        public int getTotalModifiersPriceInCents() {
            return Math.round(getTotalModifiersPrice()*100f);
        }

        public int getTotalModifiersPriceWithoutDiscounInCents() {
            return Math.round(getTotalModifiersPriceWithoutDiscount()*100f);
        }

        /**
         * Undiscounted total. The base price is multiplied by quantity, combos and modifiers are
         * added once, since they carry their own quantities, and the sum is clamped at 0. Example:
         * price 5.00, modifiers 1.00 over both units, no combos and quantity 2 give
         * 5.00 x 2 + 1.00 = 11.00. A price of -2.00 with nothing else gives 0.
         */
        public float getTotalPriceWithoutDiscount() {
            float comboItemsPrice = getTotalComboItemsPriceWithoutDiscount();
            float price = getPrice() * getQuantity() + comboItemsPrice;
            float modifiersPrice = getTotalModifiersPriceWithoutDiscount();
            price += modifiersPrice;
            price = Math.max(price, 0);
            return price;
        }

        /**
         * Discounted line total. The per-unit discount moves the price toward zero: it is
         * subtracted from a price of 0 or more and added to a negative one. The adjusted price is
         * multiplied by quantity, then the modifier and combo totals are added once. Example:
         * price 5.00, discount 50 cents, quantity 2, modifiers 1.00 and no combos give 4.50 x 2 +
         * 1.00 = 10.00. A price of -3.00 with 50 cents gives -2.50 per unit. Unlike the
         * undiscounted total, this result is not clamped at 0.
         */
        public float getTotalPrice() {
            float priceWithItemDiscount = getPrice();
            priceWithItemDiscount += 0 <= priceWithItemDiscount ?  -Math.abs(getDiscountAmount()) : Math.abs(getDiscountAmount());
            return priceWithItemDiscount*getQuantity() + getTotalModifiersPrice() + getTotalComboItemsPrice();
        }

        /**
         * Adds each modifier's discounted, zero-clamped total over every group; 0 when there are
         * no modifiers. A modifier's own sub-modifiers are not added.
         */
        public float getTotalModifiersPrice(){
            float modifiersTotalPrice = 0;
            if(m_Modifiers == null){
                return modifiersTotalPrice;
            }
            for(ArrayList<ModifierItem> aModifierSubList : m_Modifiers){
                for(ModifierItem modifierItem : aModifierSubList){
                    modifiersTotalPrice+=modifierItem.getTotalPrice();
                }
            }
            return modifiersTotalPrice;
        }

        /**
         * Walks the groups the same way as getTotalModifiersPrice, but adds each modifier's price
         * times quantity.
         */
        public float getTotalModifiersPriceWithoutDiscount(){
            float modifiersTotalPrice = 0;
            if(m_Modifiers == null){
                return modifiersTotalPrice;
            }
            for(ArrayList<ModifierItem> aModifierSubList : m_Modifiers){
                for(ModifierItem modifierItem : aModifierSubList){
                    modifiersTotalPrice+=modifierItem.getTotalPriceWithoutDiscount();
                }
            }
            return modifiersTotalPrice;
        }

        @Deprecated
        private float getSingleItemTotalModifiersPrice(){
            float modifiersTotalPrice = 0;
            ArrayList<ModifierItem> aModifierSubList = new ArrayList<>();
            if(m_Modifiers != null && m_Modifiers.size()>0) {
                aModifierSubList = m_Modifiers.get(0);
            }
            for(ModifierItem modifierItem : aModifierSubList){
                modifiersTotalPrice+=modifierItem.getTotalPrice();
            }
           return modifiersTotalPrice;
        }

        @Deprecated
        private float getSingleItemTotalComboPrice(){
            float comboTotalPrice = 0;
            ArrayList<ComboItem> aComboList = new ArrayList<>();
            if(combos != null && combos.size()>0) {
                aComboList = combos.get(0);
            }
            for(ComboItem comboItem : aComboList){
                comboTotalPrice+=comboItem.getTotalPrice();
            }
            return comboTotalPrice;
        }

        /*
            Includes the price of 1 product and its options.
         */
        @Deprecated
        public float getSingleItemPrice(){
            // Applies the same toward-zero discount rule as getTotalPrice, but to one unit, using
            // only the first modifier group and the first combo group. Example: price 5.00,
            // discount 50 cents, a first modifier group of 0.75 and no combos give 5.25.
            float priceWithItemDiscount = getPrice();
            priceWithItemDiscount += 0 <= priceWithItemDiscount ?  -Math.abs(getDiscountAmount()) : Math.abs(getDiscountAmount());
            return priceWithItemDiscount + getSingleItemTotalModifiersPrice() + getSingleItemTotalComboPrice();
        }

        /**
         * Adds each combo item's discounted total plus the discounted totals of that combo item's
         * own modifiers, over all groups. Example: one combo item at 2.00 x 1 with a 0.50 modifier
         * gives 2.50. Returns 0 when there are no combos.
         */
        public float getTotalComboItemsPrice(){
            float comboTotalPrice = 0;
            if(combos == null){
                return comboTotalPrice;
            }
            for(ArrayList<ComboItem> aComboSubList : combos){
                for(ComboItem comboItem : aComboSubList){
                    comboTotalPrice+=comboItem.getTotalPrice();

                    if(comboItem.modifiers != null) {
                        for (ArrayList<ModifierItem> aModifierSubList : comboItem.modifiers) {
                            for (ModifierItem modifierItem : aModifierSubList) {
                                comboTotalPrice += modifierItem.getTotalPrice();
                            }
                        }
                    }
                }
            }
            return comboTotalPrice;
        }

        /**
         * Undiscounted version of getTotalComboItemsPrice: price times quantity for each combo
         * item and for each of its modifiers.
         */
        public float getTotalComboItemsPriceWithoutDiscount(){
            float comboTotalPriceWoD = 0;
            if(combos == null){
                return comboTotalPriceWoD;
            }
            for(ArrayList<ComboItem> aComboSubList : combos){
                for(ComboItem comboItem : aComboSubList){
                    comboTotalPriceWoD+=comboItem.getTotalPriceWithoutDiscount();

                    // get total price without item's discount for modifiers
                    if(comboItem.modifiers != null) {
                        for (ArrayList<ModifierItem> aModifierSubList : comboItem.modifiers) {
                            for (ModifierItem modifierItem : aModifierSubList) {
                                comboTotalPriceWoD += modifierItem.getTotalPriceWithoutDiscount();
                            }
                        }
                    }
                }
            }
            return comboTotalPriceWoD;
        }

        public int getTotalComboItemsPriceInCents(){
            return Math.round(getTotalComboItemsPrice()*100f);
        }

        public int getTotalComboItemsPriceWithoutDiscountInCents() {
                return Math.round(getTotalComboItemsPriceWithoutDiscount()*100f);
        }

        public ArrayList<ModifierItem.List> getModifiers() {
            return m_Modifiers;
        }

        public String getNotes() {
            return notes;
        }

        public Promotion.List getPromotions(){
            return promotions;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public String getExternalRefId() {
            return externalRefId;
        }

       // endregion Getters

        // region Type Getters

        public String getSpecialType() {
            return m_SpecialType;
        }

        /**
         * True for any non-null special type, including values that none of the checks below
         * recognise.
         */
        public boolean isSpecialType() {
            return (m_SpecialType != null);
        }

        /**
         * Case-insensitive match on "delivery_fee" only.
         */
        public boolean isServiceFee() {
            return (m_SpecialType != null &&
                    (m_SpecialType.compareToIgnoreCase("delivery_fee") == 0));
        }

        /**
         * Both "tax" and "service_charge" count as tax, so getTax and getTotalQuantity treat them
         * the same way.
         */
        public boolean isTax() {
            return (m_SpecialType != null &&
                    (m_SpecialType.compareToIgnoreCase("tax") == 0 ||
                            m_SpecialType.compareToIgnoreCase("service_charge") == 0));
        }

        public boolean isDiscount() {
            return (m_SpecialType != null &&
                    (m_SpecialType.compareToIgnoreCase("discount") == 0));
        }

        // endregion Type Getters

        // region Setters

        public void setQuantity(int quantity){
            m_Quantity = quantity;
        }

        // endregion Setters

        // region Helpers

        public String getDescription() {
            final String delimiter = ", ";
            StringBuilder modifiersAppender = new StringBuilder();
            if(combos != null) {
                ArrayList<ComboItem> aComboList = combos.get(0);
                for(ComboItem comboItem : aComboList){
                    modifiersAppender.append(comboItem.getName()+delimiter);
                }
            }
            if(m_Modifiers != null){
                ArrayList<ModifierItem> aModifierSubList = m_Modifiers.get(0);
                for(ModifierItem modifierItem : aModifierSubList){
                    modifiersAppender.append(modifierItem.getName()+delimiter);
                }
            }
            String modifiers = modifiersAppender.toString();
            if(Utils.Str.isNotEmpty(modifiers)) {
                // Cuts at the last delimiter, which is always the one appended after the final
                // name.
                modifiers = modifiers.substring(0, modifiers.lastIndexOf(delimiter));
            }
            return modifiers;
        }

        // endregion Helpers

        // region Serialization Methods
        protected void load(JSONObject jsonObj) {
            m_ItemUuid = Utils.JSON.optString(jsonObj, "item_uuid", null);
            m_MenuItemUuid = Utils.JSON.optString(jsonObj, "menu_item_uuid", null);
            paymentType = Utils.JSON.optString(jsonObj, "payment_type", null);
            productSKU = Utils.JSON.optString(jsonObj, "product_sku", null);
            externalRefId = Utils.JSON.optString(jsonObj, "external_ref_id", null);

            m_SpecialType = Utils.JSON.optString(jsonObj, "item_special_type", null);
            m_Name = Utils.JSON.optString(jsonObj, "name", null);
            m_Price = Utils.JSON.optFloat(jsonObj, "price", 0);
            // Reads the discount cents through the shared constructDiscount, so a string such as
            // "150" is accepted as well.
            m_DiscountAmountInCents = Order.constructDiscount(jsonObj);
            rate = Utils.JSON.optFloat(jsonObj, "rate", 0);
            m_Quantity = Utils.JSON.optInt(jsonObj, "quantity", 0);
            notes = Utils.JSON.optString(jsonObj, "notes", null);

            JSONArray promotionsJson = jsonObj.optJSONArray("promotions");
            promotions = Promotion.List.fromJSON(promotionsJson);

            // Both arrays are read inside one try block. A JSONException skips every assignment
            // after the failing read, and those fields keep their current values.
            try {
                ArrayList<ModifierItem.List> items = new ArrayList<>();
                JSONArray jsonArray = jsonObj.optJSONArray("modifiers");
                int size = 0;
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Object obj = jsonArray.get(i);
                        ModifierItem.List list = null;
                        // Each element must itself be an array of modifier objects. Anything else
                        // becomes an empty group, so group positions still match the JSON.
                        if (obj instanceof JSONArray) {
                            list = new ModifierItem.List((JSONArray) obj);
                        }
                        if (list == null) {
                            list = new ModifierItem.List();
                        }
                        items.add(list);
                        size += list.size();

                    }
                }
                // Empty groups alone count as no modifiers. Example: [[],[]] gives null, while
                // [[{...}],[]] keeps both groups.
                m_Modifiers = size > 0 ? items : null;

                ArrayList<ComboItem.List> comboItems = new ArrayList<>();
                JSONArray jsonComboItemsArray = jsonObj.optJSONArray("combo_items");
                size = 0;
                if (jsonComboItemsArray != null) {
                    for (int i = 0; i < jsonComboItemsArray.length(); i++) {
                        Object obj = jsonComboItemsArray.get(i);
                        ComboItem.List comboItemsList = null;
                        if (obj instanceof JSONArray) {
                            comboItemsList = new ComboItem.List((JSONArray) obj);
                        }
                        if (comboItemsList == null) {
                            comboItemsList = new ComboItem.List();
                        }
                        comboItems.add(comboItemsList);
                        size += comboItemsList.size();

                    }
                }
                // Combos follow the same rule: null unless at least one combo item was parsed.
                combos = size > 0 ? comboItems : null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // endregion Serialization Methods

        // region Static Classes
        public static class List extends ArrayList<Item> {
            private static final long serialVersionUID = 1L;

            public List() {
            }
            protected List(JSONArray jsonArray) {
                load(jsonArray);
            }

            /**
             * Returns null for a null array; an empty array gives an empty list.
             */
            public static List fromJSON(JSONArray jsonArray) {
                List result = null;

                do {
                    if(jsonArray==null) {
                        break;
                    }

                    result = new List(jsonArray);

                } while(false);

                return result;
            }

            /**
             * Clears first, so loading again replaces the contents instead of appending. Entries
             * that are not JSON objects give null from optJSONObject, so Item.fromJSON returns
             * null and they are skipped.
             */
            protected void load(JSONArray jsonArray) {

                this.clear();

                int n = (jsonArray!=null ? jsonArray.length() : 0);
                for(int i=0; i< n; i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    Item item = Item.fromJSON(jsonObj);
                    if(item!=null) {
                        this.add(item);
                    }
                }
            }

            @Override
            public String toString() {
                int count = this.size();
                if (count <= 0) {
                    return "";
                }

                StringBuilder str = new StringBuilder();
                for (Item lineItem : this) {
                    str.append(String.format("%d x %s", lineItem.getQuantity(), lineItem.getName()));
                    str.append("\n");
                }
                return str.toString();
            }
        }
        // endregion Static Classes
    }

    /**
     * Outcome of submitting the order, read from "order_submission_result".
     */
    public static class SubmissionResult extends BaseEntity {
        protected boolean m_Success;
        protected String m_OrderNumber;
        protected String m_ConfirmNumber;

        // region Creators
        protected SubmissionResult() {
            super(null);
        }

        protected SubmissionResult(JSONObject jsonObj) {
            super(jsonObj);
            load(jsonObj);

        }

        public static SubmissionResult fromJSON(JSONObject jsonObj) {
            SubmissionResult result = null;

            do {
                if(jsonObj==null) {
                    break;
                }

                result = new SubmissionResult(jsonObj);

            } while(false);

            return result;
        }
        // endregion Creators

        // region Getters

        public String getClientName() {
            String result = null;

            do {
                int i=0;
                int n = (m_ConfirmNumber!=null ? m_ConfirmNumber.length() : 0);
                for( /**/; i<n; i++) {
                    if(Character.isDigit(m_ConfirmNumber.charAt(i))) {
                        break;
                    }
                }


                if(i>0) {
                    result = m_ConfirmNumber.substring(0,i);
                }

            } while(false);

            return result;
        }

        public String getOrderNumber() {
            return m_OrderNumber;
        }

        public String getConfirmNumber() {
            return m_ConfirmNumber;
        }

        public boolean getSuccess() {
            return m_Success;
        }

        // endregion Getters

        // region Serialization Methods
        protected void load(JSONObject jsonObj) {

            m_Success = Utils.JSON.optBoolean(jsonObj, "success", false);
            m_OrderNumber = Utils.JSON.optString(jsonObj, "order_number", null);
            m_ConfirmNumber = Utils.JSON.optString(jsonObj, "confirmation_number", null);

        }
        // endregion Serialization Methods

    }

    /**
     * Int codes for order states. The values do not follow declaration order; for example
     * DeliveryFailed is 9 while DeliveredWithoutAlcohol is 14. isOpen depends on Incomplete
     * through CompletionPending being 0 to 7.
     */
    public static class State {
        public static final int Unknown = -1;
        public static final int Incomplete = 0;
        public static final int Queued = 1;
        public static final int Submitting = 2;
        public static final int Submitted = 3;
        public static final int Processing = 4;
        public static final int Bumped = 5;
        public static final int Assigned = 6;
        public static final int CompletionPending = 7;
        public static final int Completed = 8;         // order is completed
        public static final int DeliveredWithoutAlcohol = 14;
        public static final int ClosedWithoutAlcohol = 15;
        public static final int PickupFailed = 16;
        public static final int DeliveryFailed = 9;    // order delivery failed
        public static final int SubmissionFailed = 10; // submission failed
        public static final int PaymentFailed = 11;    // payment failed
        public static final int OrderCancelled = 12;   // order cancelled

        public static final int ProblemReported = 13;

        public static final int REFUNDED = 17;
        public static final int PARTIALLY_REFUNDED = 18;
        public static final int REFUND_FAILED = 19;
        public static final int SETTLEMENT_FAILED = 20;


        /**
         * Case-insensitive mapping from the server's strings; null or unmatched strings give
         * Unknown. Several strings share a code: "void_failed", "cancelled" and "closed_by_admin"
         * give OrderCancelled, "authorization_failed" gives PaymentFailed and "not_collected"
         * gives PickupFailed.
         */
        public static int fromString(String str) {
            int result = Unknown;
            do {
                if(str==null) {
                    break;
                }

                if(str.compareToIgnoreCase("incomplete")==0) {
                    result = Incomplete;
                } else if(str.compareToIgnoreCase("queued")==0) {
                    result = Queued;
                } else if(str.compareToIgnoreCase("submitting")==0) {
                    result = Submitting;
                } else if(str.compareToIgnoreCase("submitted")==0) {
                    result = Submitted;
                } else if(str.compareToIgnoreCase("processing")==0) {
                    result = Processing;
                } else if(str.compareToIgnoreCase("bumped")==0) {
                    result = Bumped;
                } else if(str.compareToIgnoreCase("assigned")==0) {
                    result = Assigned;
                } else if(str.compareToIgnoreCase("completion_pending")==0) {
                    result = CompletionPending;
                } else if(str.compareToIgnoreCase("completed")==0) {
                    result = Completed;
                } else if(str.compareToIgnoreCase("delivered_without_alcohol")==0) {
                    result = DeliveredWithoutAlcohol;
                } else if (str.compareToIgnoreCase("closed_without_alcohol")==0){
                    result = ClosedWithoutAlcohol;
                } else if(str.compareToIgnoreCase("delivery_failed")==0) {
                    result = DeliveryFailed;
                } else if(str.compareToIgnoreCase("submission_failed")==0) {
                    result = SubmissionFailed;
                } else if(str.compareToIgnoreCase("authorization_failed")==0) {
                    result = PaymentFailed;
                } else if(str.compareToIgnoreCase("settlement_failed")==0) {
                    result = SETTLEMENT_FAILED;
                } else if(str.compareToIgnoreCase("void_failed")==0) {
                    result = OrderCancelled;
                } else if(str.compareToIgnoreCase("cancelled")==0) {
                    result = OrderCancelled;
                } else if(str.compareToIgnoreCase("closed_by_admin")==0) {
                    result = OrderCancelled;
                }
                else if(str.compareToIgnoreCase("problem_reported")==0) {
                    result = ProblemReported;
                }
                else if(str.compareToIgnoreCase("not_collected")==0) {
                    result = PickupFailed;
                }
                else if (str.compareToIgnoreCase("refunded") == 0){
                    result = REFUNDED;
                }
                else if (str.compareToIgnoreCase("partially_refunded") == 0){
                    result = PARTIALLY_REFUNDED;
                }
                else if (str.compareToIgnoreCase("refund_failed") == 0){
                    result = REFUND_FAILED;
                }
            } while(false);

             return result;
        }

        /**
         * Chooses a table by vendor code first. Codes 2, 3 and 5 share one table; codes 1 and 4
         * pick between two tables by whether usageType is 2; any other vendor gives null. Within a
         * table, unlisted states give null: Unknown and ClosedWithoutAlcohol everywhere,
         * PickupFailed in the first table, and ProblemReported and DeliveryFailed in the other
         * two. Example: Assigned with vendor 1 gives "En Route" for usage type 2 and "Ready for
         * Pickup" otherwise.
         */
        public static String toDisplayString(int state, int vendor, int usageType) {
            String result = null;
            do {
                if (vendor == 2 || vendor == 3 || vendor == 5) {
                    switch (state) {
                        case State.Incomplete:
                        case State.Queued:
                        case State.Submitting:
                            result = "Processing";
                            break;
                        case State.Submitted:
                        case State.Processing:
                            result = "Submitted";
                            break;
                        case State.Bumped:
                            result = "Being Prepared";
                            break;
                        case State.SubmissionFailed:
                            result = "Submission Failed";
                            break;
                        case State.PaymentFailed:
                            result = "Payment Failed";
                            break;
                        case State.DeliveryFailed:
                            result = "Delivery Failed";
                            break;
                        case State.OrderCancelled:
                            result = "Order Canceled";
                            break;
                        case State.ProblemReported:
                            result = "Problem Reported";
                            break;
                        case State.CompletionPending:
                            result = "Order Delivered";
                            break;
                        case State.Completed:
                            result = "Complete";
                            break;
                        case State.DeliveredWithoutAlcohol:
                            result = "Delivered without alcohol";
                            break;
                        case State.Assigned:
                            result ="En Route";
                            break;
                        case State.REFUNDED:
                            result = "Refunded";
                            break;
                        case State.PARTIALLY_REFUNDED:
                            result = "Partially Refunded";
                            break;
                        case State.REFUND_FAILED:
                            result = "Refund Failed";
                            break;
                        case State.SETTLEMENT_FAILED:
                            result = "Settlement Failed";
                            break;
                        default:
                            result = null;
                            break;
                    }
                } else if(vendor == 1 || vendor == 4){
                    // In this table CompletionPending and Completed both read as ready for pickup,
                    // and Assigned reads as en route.
                    if (usageType == 2) {
                        switch (state) {
                            case State.Incomplete:
                            case State.Queued:
                            case State.Submitting:
                                result = "Processing";
                                break;
                            case State.Submitted:
                            case State.Processing:
                                result = "Submitted";
                                break;
                            case State.Bumped:
                                result = "Being prepared";
                                break;
                            case State.SubmissionFailed:
                                result = "Submission Failed";
                                break;
                            case State.PaymentFailed:
                                result = "Payment Failed";
                                break;
                            case State.DeliveredWithoutAlcohol:
                                result = "Delivered without alcohol";
                                break;
                            case State.Assigned:
                                result = "En Route";
                                break;
                            case State.CompletionPending:
                            case State.Completed:
                                result = "Ready for Pickup";
                                break;
                            case State.OrderCancelled:
                                result = "Order Canceled";
                                break;
                            case State.PickupFailed:
                                result = "Pickup Failed";
                                break;
                            case State.REFUNDED:
                                result = "Refunded";
                                break;
                            case State.PARTIALLY_REFUNDED:
                                result = "Partially Refunded";
                                break;
                            case State.REFUND_FAILED:
                                result = "Refund Failed";
                                break;
                            case State.SETTLEMENT_FAILED:
                                result = "Settlement Failed";
                                break;
                            default:
                                result = null;
                                break;
                        }
                    } else {
                        // In this table Bumped reads as en route, Assigned and CompletionPending
                        // read as ready for pickup, and Completed reads as complete.
                        switch (state) {
                            case State.Incomplete:
                            case State.Queued:
                            case State.Submitting:
                                result = "Processing";
                                break;
                            case State.Submitted:
                            case State.Processing:
                                result = "Submitted";
                                break;
                            case State.Bumped:
                                result = "En Route";
                                break;
                            case State.SubmissionFailed:
                                result = "Submission Failed";
                                break;
                            case State.PaymentFailed:
                                result = "Payment Failed";
                                break;
                            case State.OrderCancelled:
                                result = "Order Canceled";
                                break;
                            case State.PickupFailed:
                                result = "Pickup Failed";
                                break;
                            case State.DeliveredWithoutAlcohol:
                                result = "Delivered without alcohol";
                                break;
                            case State.CompletionPending:
                            case State.Assigned:
                                result = "Ready for Pickup";
                                break;
                            case State.Completed:
                                result = "Complete";
                                break;
                            case State.REFUNDED:
                                result = "Refunded";
                                break;
                            case State.PARTIALLY_REFUNDED:
                                result = "Partially Refunded";
                                break;
                            case State.REFUND_FAILED:
                                result = "Refund Failed";
                                break;
                            case State.SETTLEMENT_FAILED:
                                result = "Settlement Failed";
                                break;
                            default:
                                result = null;
                                break;
                        }
                    }
                }

            } while (false);

            return result;
        }

        /**
         * Reverses fromString, with one string per code. OrderCancelled always gives "cancelled",
         * so "void_failed" and "closed_by_admin" do not survive a round trip. Unknown and any
         * undefined code give an empty string.
         */
        public static String toString(int state) {
            String result = "";
            do {
                switch(state) {
                    case Incomplete:
                        result = "incomplete";
                        break;
                    case Queued:
                        result = "queued";
                        break;
                    case Submitting:
                        result = "submitting";
                        break;
                    case Submitted:
                        result = "submitted";
                        break;
                    case Processing:
                        result = "processing";
                        break;
                    case Bumped:
                        result = "bumped";
                        break;
                    case Assigned:
                        result = "assigned";
                        break;
                    case CompletionPending:
                        result = "completion_pending";
                        break;
                    case Completed:
                        result = "completed";
                        break;
                    case DeliveredWithoutAlcohol:
                        result = "delivered_without_alcohol";
                        break;
                    case ClosedWithoutAlcohol:
                        result = "closed_without_alcohol";
                        break;
                    case DeliveryFailed:
                        result = "delivery_failed";
                        break;
                    case SubmissionFailed:
                        result = "submission_failed";
                        break;
                    case PaymentFailed:
                        result = "authorization_failed";
                        break;
                    case OrderCancelled:
                        result = "cancelled";
                        break;
                    case ProblemReported:
                        result = "problem_reported";
                        break;
                    case PickupFailed:
                        result = "not_collected";
                        break;
                    case REFUNDED:
                        result = "refunded";
                        break;
                    case PARTIALLY_REFUNDED:
                        result = "partially_refunded";
                        break;
                    case REFUND_FAILED:
                        result = "refund_failed";
                        break;
                    case SETTLEMENT_FAILED:
                        result = "settlement_failed";
                        break;
                }

            } while(false);

            return result;
        }
    }

    /**
     * Orders parsed from a JSON array, with lookups, counts and filtered copies. Each filter
     * returns a new List that holds the same Order objects.
     */
    public static class List extends ArrayList<Order> {
        private static final long serialVersionUID = 1L;

        // region Creators
        protected List() {
            super();
        }

        protected List(JSONArray jsonArray) {
            super();
            load(jsonArray);
        }

        /**
         * Returns null for a null array; an empty array gives an empty list.
         */
        public static List fromJSON(JSONArray jsonArray) {
            List result = null;

            do {
                if(jsonArray==null) {
                    break;
                }

                result = new List(jsonArray);

            } while(false);

            return result;
        }

        /**
         * Clears, then adds each element that is a JSON object; other elements make Order.fromJSON
         * return null and are skipped.
         */
        protected void load(JSONArray jsonArray) {

            this.clear();

            int n = (jsonArray!=null ? jsonArray.length() : 0);
            for(int i=0; i< n; i++) {
                JSONObject jsonObj = jsonArray.optJSONObject(i);
                Order aOrder = Order.fromJSON(jsonObj);
                if(aOrder!=null) {
                    this.add(aOrder);
                }
            }

        }

        /**
         * Keeps at most one order per uuid: every existing entry with the same uuid is removed,
         * then the new order is added at the end. The loop runs backward so that removing index i
         * does not shift entries not yet visited. Null orders and orders without a uuid are
         * ignored and never added.
         */
        protected void addOrder(Order aOrder) {

            do {
                if(aOrder==null || aOrder.getOrderUuid()==null) {
                    break;
                }

                for(int i= this.size()-1; i>=0; i--) {
                    Order anOrder = this.get(i);
                    if(anOrder==null || anOrder.getOrderUuid()==null) {
                        continue;
                    }

                    if(anOrder.getOrderUuid().equals(aOrder.getOrderUuid())) {
                        this.remove(i);
                    }
                }

                this.add(aOrder);

            } while(false);
        }
        // endregion Creators

        // region Getters
        public int getTodayCount() {
            Date today = Utils.DateTime.midnightDate();
            int result = 0;
            for(Order order: this) {
                if(order.isToday(today)) {
                    result++;
                }
            }
            return result;
        }

        /**
         * Counts orders whose state lies in the open range defined by isOpen.
         */
        public int getActiveCount() {
            int result = 0;
            for(Order order: this) {
                if(order.isOpen()) {
                    result++;
                }
            }
            return result;
        }

        public int getCompletedCount() {
            int result = 0 ;

            for(Order order: this) {
                if(order.isCompleted()) {
                    result++;
                }
            }

            return result;
        }

        /**
         * Counts orders that are not expired; the count equals the size of getCardOrders.
         */
        public int getCardOrdersCount() {
            int result = 0 ;

            for(Order order: this) {
                if(!order.isExpired()) {
                    result++;
                }
            }

            return result;
        }

        /**
         * Returns the first order whose uuid equals the given one, or null. A null uuid matches
         * nothing.
         */
        public Order getOrder(String sOrderUuid) {

            Order result = null;

            do {
                if(sOrderUuid==null) {
                    break;
                }

                for(Order order: this) {
                    if(order.getOrderUuid()!=null && order.getOrderUuid().equals(sOrderUuid)) {
                        result = order;
                        break;
                    }
                }

            } while(false);

            return result;
        }

        /**
         * Each argument is a filter that can be turned off. vendorType 0 allows any vendor, and
         * open or today set to -1 skips that test; otherwise 1 asks for true and 0 for false.
         * Example: getList(0, 1, -1) returns every open order of any vendor and date, and
         * getList(2, -1, 1) returns orders of vendor type 2 created today. Any other value for
         * open or today matches nothing.
         */
        public List getList(int vendorType, int open, int today) {

            Date midnight = Utils.DateTime.midnightDate();

            List result = new List();
            for(Order order: this) {
                boolean b;

                if(vendorType!=0) {
                b = (order.getVendorType()==vendorType);
                if(!b) {continue;}
                }

                if(open!=-1) {
                b = (open == (order.isOpen() ? 1 : 0));
                if(!b) {continue;}
                }

                if(today!=-1) {
                b = (today == (order.isToday(midnight) ? 1 : 0));
                if(!b) {continue;}
                }

                result.add(order);

            }
            return result;
        }


        /**
         * Copies every order that is not expired.
         */
        public List getCardOrders() {

            List result = new List();

            for(Order order:this){
                boolean b;

                b = !order.isExpired();
                if(!b) {continue;}

                result.add(order);
            }

            return result;
        }

        /**
         * Keeps non-expired orders whose vendor type is 1.
         */
        public List getPickupCardOrders() {

            List result = new List();

            for(Order order:this){
                boolean b;

                b = order.getVendorType() == 1;
                if(!b) {continue;}

                b = !order.isExpired();
                if(!b) {continue;}

                result.add(order);
            }

            return result;
        }

        /**
         * Keeps non-expired orders whose vendor type is 2.
         */
        public List getDeliveryCardOrders() {

            List result = new List();

            for(Order order:this){
                boolean b;

                b = order.getVendorType() == 2;
                if(!b) {continue;}

                b = !order.isExpired();
                if(!b) {continue;}

                result.add(order);
            }

            return result;
        }

        /**
         * Keeps non-expired orders whose vendor type is 3.
         */
        public List getFriendDeliveryCardOrders() {

            List result = new List();

            for(Order order:this){
                boolean b;

                b = order.getVendorType() == 3;
                if(!b) {continue;}

                b = !order.isExpired();
                if(!b) {continue;}

                result.add(order);
            }

            return result;
        }

        /**
         * Keeps non-expired orders whose usage type equals the requested one or is 0, so orders
         * without a usage type appear for any request. Example: with usageType 1, orders of type 0
         * and 1 pass and orders of type 2 are dropped.
         */
        public List getVisibleOrders(int usageType) {
            List result = new List();

            for(Order order: this) {
                int aOrderUsageType = order.getUsageType();
                boolean hasUsageType = ((aOrderUsageType == 0) || (aOrderUsageType == usageType));

                if(!order.isExpired() && hasUsageType){
                    result.add(order);
                }
            }

            return result;

        }
        // endregion Getters

        // region Helpers

        public boolean hasOpenedOrders(){

            boolean result;
            Date midnight = Utils.DateTime.midnightDate();

            result = false;

            for(Order order: this) {
                boolean b;
                b = order.isOpen() && order.isToday(midnight);
                if(b) {
                    result = b;
                    break;
                }
            }

            return result;
        }

        /**
         * True as soon as an order created today is Assigned and has either no submission result
         * or no order number in it.
         */
        public boolean hasPendingAssignedOrders(){

            boolean result;
            Date midnight = Utils.DateTime.midnightDate();

            result = false;

            for(Order order: this) {
                boolean b = true;
                b = b && order.isAssigned() && ( order.getSubmissionResult() == null || order.getSubmissionResult().getOrderNumber() == null );
                b = b && order.isToday(midnight);
                if(b) {
                    result = b;
                    break;
                }
            }

            return result;
        }
       // endregion Helpers
    }

    /**
     * Reads "discount_amount_in_cents" as an Integer or a numeric String. A missing key, a string
     * that does not parse, or any other type such as Long or Double gives 0. Example: 150 and
     * "150" give 150, while "1.5" gives 0. The object passed in must not be null, since opt is
     * called on it directly.
     */
    public static int constructDiscount(JSONObject pJsonObj){
        int result = 0;
        do {
           Object discount = pJsonObj.opt("discount_amount_in_cents");
           if(discount == null){
               break;
           }
           if(discount instanceof String){
               try {
                   result = Integer.parseInt((String)discount);
               } catch (NumberFormatException e){
                   break;
               }
           } else if(discount instanceof Integer){
               result = (Integer)discount;
           }
        }while(false);

        return result;
    }

    /**
     * One item in a combo, read directly from JSON by its constructor. It may carry its own
     * modifier groups, which Item.getTotalComboItemsPrice adds.
     */
    public static class ComboItem extends BaseEntity {
        private String itemUUid;
        private String menuItemUuid;
        private String name;
        private float price;
        private int m_DiscountAmountInCents;
        private int quantity;
        /**
         * Modifier groups; null unless at least one modifier was parsed.
         */
        private ArrayList<ModifierItem.List> modifiers;

        public ComboItem(){
            super(null);
        }

        /**
         * Reads the keys directly in the constructor. A JSONException while reading modifiers
         * leaves modifiers null and keeps the fields already read.
         */
        public ComboItem(JSONObject jsonObject) {
            super(jsonObject);
            itemUUid = Utils.JSON.optString(jsonObject, "item_uuid", null);
            menuItemUuid = Utils.JSON.optString(jsonObject, "menu_item_uuid", null);
            name = Utils.JSON.optString(jsonObject, "name", null);
            price = Utils.JSON.optFloat(jsonObject, "price", 0);
            quantity = Utils.JSON.optInt(jsonObject, "quantity", 0);
            m_DiscountAmountInCents = Order.constructDiscount(jsonObject);
            try {
                ArrayList<ModifierItem.List> items = new ArrayList<>();
                JSONArray jsonArray = jsonObject.optJSONArray("modifiers");
                int size = 0;
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Object obj = jsonArray.get(i);
                        ModifierItem.List modifiersList = null;
                        if (obj instanceof JSONArray) {
                            modifiersList = new ModifierItem.List((JSONArray) obj);
                        }
                        if (modifiersList == null) {
                            modifiersList = new ModifierItem.List();
                        }
                        items.add(modifiersList);
                        size += modifiersList.size();

                    }
                }
                modifiers = size > 0 ? items : null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public float getDiscountAmount(){
            return m_DiscountAmountInCents == 0 ? 0 : m_DiscountAmountInCents / 100.0f;
        }

        public String getItemUUid() {
            return itemUUid;
        }

        public String getMenuItemUuid() {
            return menuItemUuid;
        }

        public ArrayList<ModifierItem.List> getModifiers() {
            return modifiers;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public int getPriceInCents() {
            return Math.round(getPrice() * 100f);
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Price times quantity, with no discount and no modifiers.
         */
        public float getTotalPriceWithoutDiscount(){
            return getPrice() * getQuantity();
        }
        /**
         * Subtracts the absolute per-unit discount whatever the sign of the price, and does not
         * clamp. Price 1.00 with a 150-cent discount and quantity 2 gives -1.00. The combo item's
         * modifiers are added separately by Item.getTotalComboItemsPrice.
         */
        public float getTotalPrice(){
            float priceWithItemDiscount = getPrice();
            priceWithItemDiscount -= Math.abs(getDiscountAmount());
            return priceWithItemDiscount * getQuantity();
        }

        public int getTotalPriceInCents() {
            return Math.round(getTotalPrice() * 100f);
        }

        public int getTotalPriceWithoutDiscountInCents() {
            return Math.round(getTotalPriceWithoutDiscount()*100f);
        }

        public void setMenuItemUuid(String menuItemUuid) {
            this.menuItemUuid = menuItemUuid;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * Built from a JSON array; entries that are not JSON objects are skipped.
         */
        public static class List extends ArrayList<ComboItem> {
            public List() {
            }

            protected List(JSONArray jsonArray) {

                this.clear();

                int n = (jsonArray != null ? jsonArray.length() : 0);
                for (int i = 0; i < n; i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    if (jsonObj != null) {
                        this.add(new ComboItem(jsonObj));
                    }
                }
            }
        }
    }

    /**
     * A modifier of an item or combo item, with optional nested groups of sub-modifiers. Instances
     * come from fromJSON, which recurses through ModifierItem.List into any nested "modifiers"
     * array.
     */
    public static class ModifierItem extends BaseEntity {
        private String itemUUid;
        private String menuItemUuid;
        private String name;
        private float price;
        private int m_DiscountAmountInCents;
        private int quantity;
        /**
         * Nested groups; null when the JSON had no non-empty "modifiers" array.
         */
        private ArrayList<ModifierItem.List> subModifiers;
        private String paymentType;
        private String productSKU;
        private String externalRefId;

        public float getDiscountAmount(){
            return m_DiscountAmountInCents == 0 ? 0 : m_DiscountAmountInCents / 100.0f;
        }
        public String getItemUUid() {
            return itemUUid;
        }
        public String getMenuItemUuid() {
            return menuItemUuid;
        }
        public String getName() {
            return name;
        }
        public float getPrice() {
            return price;
        }

        public int getPriceInCents() { return Math.round(getPrice()*100f); }

        public int getQuantity() {
            return quantity;
        }

        public float getTotalPriceWithoutDiscount(){
            return getPrice() * getQuantity();
        }

        /**
         * Subtracts the absolute per-unit discount, multiplies by quantity and clamps at 0.
         * Example: price 0.50, a 100-cent discount and quantity 2 give max(-1.00, 0) = 0.
         * Sub-modifiers are not included.
         */
        public float getTotalPrice(){
            float priceWithItemDiscount = getPrice();
            priceWithItemDiscount -= Math.abs(getDiscountAmount());
            return Math.max(priceWithItemDiscount * getQuantity(), 0);
        }
        public int getTotalPriceInCents() {
            return Math.round(getTotalPrice()*100f);
        }

        public int getTotalPriceWithoutDiscountInCents() {
            return Math.round(getTotalPriceWithoutDiscount()*100f);
        }

        public void setMenuItemUuid(String menuItemUuid) {
            this.menuItemUuid = menuItemUuid;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public ArrayList<List> getSubModifiers() {
            return subModifiers;
        }

        public void setSubModifiers(ArrayList<List> subModifiers) {
            this.subModifiers = subModifiers;
        }

        public ModifierItem(){
            super(null);
        }

        /**
         * Stores the given values as they are; the JSON object goes only to the base class.
         */
        public ModifierItem(JSONObject jsonObject, String itemUUid, String menuItemUuid
                , String paymentType, String productSKU, String externalRefId, String name, float price, int quantity
                , int discountAmount, ArrayList<List> subModifiers){
            super(jsonObject);
            this.itemUUid = itemUUid;
            this.menuItemUuid = menuItemUuid;
            this.paymentType = paymentType;
            this.productSKU = productSKU;
            this.externalRefId = externalRefId;
            this.name = name;
            this.price = price;
            this.quantity = quantity;
            m_DiscountAmountInCents = discountAmount;
            this.subModifiers = subModifiers;
        }

        /**
         * Reads the scalar keys, builds the item with no sub-modifiers, then fills them from the
         * object's own "modifiers" array, which may nest further.
         */
        public static ModifierItem fromJSON(JSONObject pJsonObject){
            String itemUuid = Utils.JSON.optString(pJsonObject, "item_uuid", null);
            String menuItemUuid = Utils.JSON.optString(pJsonObject, "menu_item_uuid", null);
            String paymentType = Utils.JSON.optString(pJsonObject, "payment_type", null);
            String productSku = Utils.JSON.optString(pJsonObject, "product_sku", null);
            String externalRefId = Utils.JSON.optString(pJsonObject, "external_ref_id", null);
            String name = Utils.JSON.optString(pJsonObject, "name", null);
            float price = Utils.JSON.optFloat(pJsonObject, "price", 0);
            int quantity = Utils.JSON.optInt(pJsonObject, "quantity", 0);
            int discountAmount = Order.constructDiscount(pJsonObject);
            ModifierItem result = new ModifierItem(pJsonObject
                    , itemUuid
                    , menuItemUuid
                    , paymentType
                    , productSku
                    , externalRefId
                    , name
                    , price
                    , quantity
                    , discountAmount
                    , null
            );
            JSONArray jsonArray = pJsonObject.optJSONArray("modifiers");
            fillSubModifiers(result, jsonArray);
            return result;
        }

        /**
         * Does nothing for a missing or empty array, so subModifiers stays null. Unlike Item.load,
         * elements that are not arrays are dropped instead of kept as empty groups, so group
         * positions can shift. If a JSONException occurs, nothing is set.
         */
        private static void fillSubModifiers(ModifierItem parent, JSONArray jsonArray){
            if(jsonArray!=null && jsonArray.length()>0){
                try {
                    ArrayList<ModifierItem.List> subModifiers = new ArrayList<>();
                    for(int i = 0; i < jsonArray.length(); i++){
                        Object tempObj = jsonArray.get(i);
                        ModifierItem.List list = null;
                        if(tempObj instanceof JSONArray){
                            list = new ModifierItem.List((JSONArray)tempObj);
                        }
                        if(list != null){
                            subModifiers.add(list);
                        }
                    }
                    parent.setSubModifiers(subModifiers);
                } catch (JSONException pJSONEx) {
                    pJSONEx.printStackTrace();
                }

            }
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public String getExternalRefId() {
            return externalRefId;
        }

        /**
         * Each object entry is built through fromJSON; entries that are not JSON objects are
         * skipped.
         */
        public static class List extends ArrayList<ModifierItem>{
            public List(){}

            protected List(JSONArray jsonArray) {

                this.clear();

                int n = (jsonArray != null ? jsonArray.length() : 0);
                for (int i = 0; i < n; i++) {
                    JSONObject jsonObj = jsonArray.optJSONObject(i);
                    if (jsonObj != null) {
                        this.add(ModifierItem.fromJSON(jsonObj));
                    }
                }
            }
        }
    }
}
