/*
 * Holds the contents of a food order for one menu and stand. Each product, keyed by its menu item
 * uuid, owns a list holding one modifier-key list per ordered unit, so a product's quantity is the
 * size of that list. setProductQuantity and setOrderContent fill these maps while enforcing the
 * menu's alcohol limit and showing stand messages in dialogs; toggleModifier edits one unit, and
 * toJSON turns the result into an order payload. Changes reach weakly held listeners whose
 * callbacks are found by method name through reflection. setMenu must be called before most
 * methods, and setStand before setProductQuantity.
 */
package com.cynetor.vnfmdata.data;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.cynetor.vncoredata.data.storage.Settings;
import com.cynetor.vnfmdata.utils.Utils;
import com.cynetor.vnlocationservice.stadium.Seat;
import com.cynetor.vnlocationservice.stadium.Stadium;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//=================================================================================================================

public class Cart {

    // =================================================================================================================
    // LISTENER
    // =================================================================================================================

    public static class Listener {

        /**
         * Receives the changed product, or null after clearAll. notifyListeners finds these
         * callbacks by name through reflection, so renaming one silently stops its notifications.
         */
        public void onProductQuantityChanged(Product product) {

        }

        public void onUpdatedTip() {

        }

        public void onUpdatedModifierKey() {

        }

        /**
         * Called through the zero-argument notifyListeners only when a quantity change moves the
         * alcohol total across the menu limit, in either direction.
         */
        public void onAlchoholLimitAccessChanged() { }

    }

    // =================================================================================================================
    // ATTRIBUTES
    // =================================================================================================================

    protected Menu m_Menu;
    protected Stand m_Stand;
    /**
     * Keyed by menu item uuid; the LinkedHashMap keeps the order in which products were first
     * added, and toJSON emits items in that order. Re-putting an existing key keeps its position.
     */
    protected Map<String, Product> m_Products = new LinkedHashMap<>();
    /**
     * Per menu item uuid, one inner list of modifier keys for each unit; a product ordered 3 times
     * has three inner lists, each edited on its own.
     */
    protected Map<String, ArrayList<ArrayList<String>>> modifiersLists = new HashMap<>();
    /**
     * Used as a weak set with Void values: a listener that nothing else references strongly can be
     * collected and stop receiving callbacks, so callers must keep their own reference.
     */
    protected Map<Listener, Void> m_Listerners = new WeakHashMap<>();
    private TipData.TipDetail selectedTip;
    private TipData.TipDetail.List tips;
    private String scheduledDateString;
    private String scheduledTimeSlotJson;
    private Utils.Recommendations.Suggestion recomendations;
    private Seat friendSeat;
    private String friendName;
    private String friendPhone;
    private NutritionData nutritionData;

    /**
     * Nothing resets this flag, so the alcohol warning dialog appears at most once per Cart
     * instance, clearAll included.
     */
    private boolean alcoholWarnMessageShowed = false;

    // =================================================================================================================
    // JSON PREPARATION
    // =================================================================================================================

    public boolean hasModifiersProduct() {
        if (m_Products.isEmpty())
            return false;

        for (Product product : m_Products.values()) {
            // Every product in the cart is expected to have ProductInfo; the result is true as
            // soon as one of them offers at least one modifier.
            ProductInfo pInfo = product.getProductInfo();
            if (pInfo.getProductModifiers().size() > 0)
                return true;
        }
        return false;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public JSONObject toJSON() {

        // Requires setMenu to have run; with no stand menu uuid the whole payload is null.
        String standMenuUuid = m_Menu.getStandMenuUuid();
        if (standMenuUuid == null)
            return null;
        JSONObject result = null;

        try {
            JSONArray orderMenuItems = new JSONArray();

            for (Product product : m_Products.values()) {
                if (product.getMenuItemUuid() == null)
                    continue;
                // Products added through applyQuantity or setOrderContent always get their list
                // before entering m_Products, so this lookup finds one for them.
                ArrayList<ArrayList<String>> modifierKeysList = modifiersLists.get(product.getMenuItemUuid());
                if (modifierKeysList.size() > 0) {
                    int emptyCount = 0;
                    JSONArray modifiers = null;
                    JSONObject jProduct = new JSONObject();
                    jProduct.put("menu_item_uuid", product.getMenuItemUuid());
                    // Quantity comes from the number of unit lists, not from any stored count.
                    jProduct.put("quantity", modifierKeysList.size());
                    for (ArrayList<String> modifierKeys : modifierKeysList) {
                        // Units without modifiers are only counted here, and are written out later
                        // as empty objects so the positions of later units stay aligned.
                        if (modifierKeys.size() == 0) {
                            emptyCount++;
                            continue;
                        }
                        JSONArray jModifierKeys = new JSONArray();
                        for (String modifierKey : modifierKeys) {
                            JSONObject jModifierKey = new JSONObject();
                            jModifierKey.put("menu_item_uuid", modifierKey);
                            jModifierKeys.put(jModifierKey);
                        }
                        if (modifiers == null) {
                            modifiers = new JSONArray();
                        }
                        // empty units before this one become empty objects
                        while (emptyCount > 0) {
                            modifiers.put(new JSONObject());
                            emptyCount--;
                        }
                        modifiers.put(jModifierKeys);
                    }
                    // Trailing empty units are padded only when some unit had modifiers. Units [],
                    // [a], [] give modifiers [{}, [{menu_item_uuid:a}], {}], while units [], []
                    // give no modifiers key at all, with quantity 2.
                    if(modifiers != null){
                        while (emptyCount > 0) {
                            modifiers.put(new JSONObject());
                            emptyCount--;
                        }
                        jProduct.put("modifiers", modifiers);
                    }
                    orderMenuItems.put(jProduct);

                }
            }
            int serviceType = m_Menu.getServiceType();
            // The service fee is appended once, with quantity 1, for service types 2 and 3, and
            // only when there is at least one real item, so the fee alone never produces a
            // payload.
            if ((serviceType == 2 || serviceType == 3) && orderMenuItems.length() > 0) {
                Product serviceFeeProduct = m_Menu.getServiceFeeProduct();
                if(serviceFeeProduct != null){
                    if(serviceFeeProduct.menuItemUuid != null) {
                        JSONObject serviceFeeProductJson = new JSONObject();
                        serviceFeeProductJson.put("menu_item_uuid", serviceFeeProduct.menuItemUuid);
                        serviceFeeProductJson.put("quantity", 1);
                        orderMenuItems.put(serviceFeeProductJson);
                    }
                }
            }
            // An empty item list leaves result null. On a JSONException the stack trace is printed
            // and whatever result holds at that point is returned.
            if (orderMenuItems.length() > 0) {
                result = new JSONObject();
                result.put("stand_menu_uuid", m_Menu.getStandMenuUuid());
                result.put("order_menu_items", orderMenuItems);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // =================================================================================================================
    // QUANTITY
    // =================================================================================================================

    private void applyQuantity(Product product, int quantity) {
        // Grows the unit list with copies of the default modifiers or shrinks it from the end, so
        // custom modifiers on the first units survive. Going from 3 to 1 drops units 3 and 2. A
        // quantity of zero or less removes the product and its lists entirely.
        String menuItemUuid = product.getMenuItemUuid();
        if (quantity > 0) {
            ArrayList<ArrayList<String>> productModifierKeysList = modifiersLists.get(menuItemUuid);
            if (productModifierKeysList == null) {
                productModifierKeysList = new ArrayList<>();
                modifiersLists.put(menuItemUuid, productModifierKeysList);
            }
            // The defaults are copied once here and again for every added unit, so toggling a
            // modifier on one unit never changes the defaults or another unit.
            ArrayList<String> defaultModifiers = (product.productInfo.getDefaultModifiers() != null)
                    ? new ArrayList<>(product.productInfo.getDefaultModifiers())
                    : new ArrayList<>();
            while (productModifierKeysList.size() < quantity) {
                productModifierKeysList.add(new ArrayList<>(defaultModifiers));
            }
            while (quantity < productModifierKeysList.size()) {
                productModifierKeysList.remove(productModifierKeysList.size() - 1);
            }
            m_Products.put(menuItemUuid, product);
        } else {
            m_Products.remove(menuItemUuid);
            modifiersLists.remove(menuItemUuid);
        }
    }

    // ---------------------------------------------------------------------------------------------------

    private ArrayList<String> getModifierKeys(Product product, int index) {
        // Returns the live inner list, not a copy, which is what lets toggleModifier change cart
        // state; the result is null when the product has no entry or the index is outside 0 to
        // quantity-1.
        String menuItemUuid = product.getMenuItemUuid();
        ArrayList<ArrayList<String>> productModifierKeysList = modifiersLists.get(menuItemUuid);
        return ((productModifierKeysList != null) && (index >= 0) && (index < productModifierKeysList.size())) ? productModifierKeysList.get(index) : null;
    }

    // =================================================================================================================
    // ADD LISTENER
    // =================================================================================================================

    public void addListener(Listener listener) {
        // Adding the same listener twice is harmless because it is a map key.
        m_Listerners.put(listener,null);
    }

    // =================================================================================================================
    // CLEAR
    // =================================================================================================================

    public void clearAll() {

        m_Products.clear();
        modifiersLists.clear();
        // The null argument makes notifyListeners choose the one-parameter method by name, so
        // listeners get onProductQuantityChanged(null).
        this.notifyListeners("onProductQuantityChanged",null);
    }

    // =================================================================================================================
    // GET LISTENER CLASS
    // =================================================================================================================

    protected Class getListenerClass() {
        // A subclass can return a Listener subclass to expose more callback names to
        // notifyListeners; the callbacks must be public, because getMethod and getMethods find
        // only public methods.
        return Listener.class;
    }

    // =================================================================================================================
    // GET MENU
    // =================================================================================================================

    public Menu getMenu() {
        return m_Menu;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public Map<String, ArrayList<ArrayList<String>>> getModifiersLists() {
        // Returns the live map, so changes made by callers bypass the quantity and alcohol checks
        // and notify no one.
        return modifiersLists;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public NutritionData getNutritionData() {
        return nutritionData;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public Collection<Product> getProducts() {
        // Live view of the map values; it reflects later changes.
        return m_Products.values();
    }

    // -----------------------------------------------------------------------------------------------------------------

    public int getQuantityForProduct(Product product) {

        ArrayList<ArrayList<String>> productModifierKeysList = null;
        String menuItemUuid = product.getMenuItemUuid();

        // Quantity is derived from the unit list size; a null uuid or a product not in the cart
        // gives 0.
        if (menuItemUuid != null) {
            productModifierKeysList = modifiersLists.get(menuItemUuid);
        }

        int result = 0;
        if (productModifierKeysList != null) {
            result = productModifierKeysList.size();
        }

        return result;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public int getQuantityForProductGroup(ProductGroup productGroup) {
        int qty = 0;
        // Sums the cart quantities of all variants in the group; variants not in the cart add 0.
        for(Product p : productGroup.getProductVariants())
            qty += getQuantityForProduct(p);
        return qty;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public Utils.Recommendations.Suggestion getRecomendations() {
        return recomendations;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public String getScheduledDateString() {
        return scheduledDateString;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public String getScheduledTimeSlotJson() {
        return scheduledTimeSlotJson;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public TipData.TipDetail getSelectedTip() {
        return selectedTip;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public Product getServiceFeeProduct(){
        // Same service-type rule as toJSON: only types 2 and 3 have a fee product, and otherwise
        // null is returned.
        if(m_Menu != null){
            if((m_Menu.getServiceType() == 2) || (m_Menu.getServiceType() == 3)){
                return m_Menu.getServiceFeeProduct();
            }
        }
        return null;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public int getSetModifiers(Product product, int quantityIndex) {

        // Number of modifiers selected on one unit; 0 when the product or unit does not exist.
        return (getModifierKeys(product, quantityIndex) != null) ? getModifierKeys(product, quantityIndex).size() : 0;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public Stand getStand() {
        return m_Stand;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public TipData.TipDetail.List getTips() {
        return tips;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public int getTotalAlcoholQuantity(){
        int qty = 0;
        for (Product product : m_Products.values()){
            // Counts units of alcoholic products only; every product needs ProductInfo here.
            if(!product.getProductInfo().isAlcohol())
                continue;
            qty += getQuantityForProduct(product);
        }
        return qty;

    }

    // -----------------------------------------------------------------------------------------------------------------

    public float getTotalPrice() {
        return 0;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public int getTotalPriceInCents() {
        // The cast truncates toward zero, so 12.345 becomes 1234 cents.
        return (int) (getTotalPrice() * 100);
    }

    // -----------------------------------------------------------------------------------------------------------------

    public int getTotalQuantity() {
        int result = 0;
        for (String menuItemUuid : m_Products.keySet()) {
            result += getQuantityForProduct(m_Products.get(menuItemUuid));

        }
        return result;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public boolean hasModifier(String mk, Product product, int quantityIndex) {
        // quantityIndex must name an existing unit, because getModifierKeys returns null otherwise
        // and this call dereferences it.
        return getModifierKeys(product, quantityIndex).contains(mk);
    }

    // -----------------------------------------------------------------------------------------------------------------

    public boolean isAlcoholLimitReached() {
        // A limit of zero or less means no limit. Otherwise the limit is reached once the alcohol
        // total equals or exceeds it: with a limit of 4 and 4 alcoholic units this is true.
        return  null != m_Menu && m_Menu.getAlcoholLimit() > 0 && m_Menu.getAlcoholLimit() <= getTotalAlcoholQuantity();
    }

    // -----------------------------------------------------------------------------------------------------------------

    public boolean isEmpty() {
        return m_Products.isEmpty();
    }

    // -----------------------------------------------------------------------------------------------------------------

    protected void notifyListeners(String nodeId) {

        // Looks up a public no-argument method by name; an unknown name, and any exception a
        // listener throws, are swallowed without notice.
        Class clazz = getListenerClass();
        Method method = null;

        if (clazz != null) {
            try {
                method = clazz.getMethod(nodeId);
            } catch (Exception e) {
            }
        }

        if (method != null) {

            if (m_Listerners != null) {

                // Iterating a snapshot lets a callback add or remove listeners without disturbing
                // this loop.
                for (Listener listener : new HashSet<Listener>(m_Listerners.keySet())) {

                    try {
                        method.invoke(listener);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    protected void notifyListeners(String nodeId, Object param) {

        Class clazz = getListenerClass();
        Class paramClass = null;
        Method method = null;

        // A null param has no class, so it matches the one-parameter method of that name.
        if (param != null) {
            paramClass = param.getClass();
        }

        if ((clazz != null) && (paramClass != null)) {
            try {
                // getMethod matches parameter types exactly, so the runtime class of param must
                // equal the declared parameter type for a listener method to be found.
                method = clazz.getMethod(nodeId, paramClass);
            } catch (Exception e) {
            }
        } else if (clazz != null) {
            // With a null param, any public method of that name with one parameter is chosen,
            // since its type cannot be checked.
            for (Method candidate : clazz.getMethods()) {
                if (candidate.getName().equals(nodeId) && candidate.getParameterTypes().length == 1) {
                    method = candidate;
                }
            }
        }
        if (method != null) {
            if (m_Listerners != null) {
                for (Listener listener : new HashSet<Listener>(m_Listerners.keySet())) {
                    try {
                        method.invoke(listener, param);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void removeListener(Listener listener) {
        m_Listerners.remove(listener);
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setFriendPhone(String friendPhone) {
        this.friendPhone = friendPhone;
    }

    // =================================================================================================================
    // SET FIELDS
    // =================================================================================================================

    public void setMenu(Menu menu) {
        m_Menu = menu;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setNutritionData(NutritionData nutritionData) {
        this.nutritionData = nutritionData;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setOrderContent(Order order) {
        // Requires setMenu. A null order, or a menu with orders disabled, leaves the cart
        // untouched; otherwise the cart is rebuilt from the order's items.
        if (order != null && m_Menu.isOrdersEnabled()) {
            // -------------------------------------------
            m_Products.clear();
            modifiersLists.clear();
            // -------------------------------------------
            int alcoholQuantity = 0;
            for (Order.Item orderItem : order.getItems()) {
                int quantity = orderItem.getQuantity();
                String menuItemUuid = orderItem.getMenuItemUuid();
                Product product = m_Menu.getProduct(orderItem.getMenuItemUuid());
                if (product == null || quantity <= 0 || menuItemUuid == null)
                    continue;
                if (m_Menu.getAlcoholLimit() > 0
                        && product.getProductInfo().isAlcohol()) {
                    // Disabled alcohol drops alcoholic items only when a positive limit is set;
                    // with a limit of zero or less, alcoholic items are always added.
                    if (!m_Menu.isAlcoholEnabled())
                        menuItemUuid = null;
                    else if (m_Menu.getAlcoholLimit() < alcoholQuantity + quantity)
                        menuItemUuid = null;
                    else
                        alcoholQuantity += quantity;

                }
                if (menuItemUuid != null) {
                    // -------------------------------------------
                    ArrayList<ArrayList<String>> productModifierKeysList = modifiersLists.get(menuItemUuid);
                    if (productModifierKeysList == null) {
                        productModifierKeysList = new ArrayList<>();
                        modifiersLists.put(menuItemUuid, productModifierKeysList);
                    }
                    // -------------------------------------------
                    if (!m_Products.containsValue(product))
                        m_Products.put(menuItemUuid, product);
                    // -------------------------------------------
                    for (Integer quantityIndex = 0; quantityIndex < quantity; quantityIndex++) {
                        Order.ModifierItem.List modifierItemsList = null;
                        ArrayList<String> modifierKeys = null;
                        if (quantityIndex >= 0 && orderItem.getModifiers() != null && quantityIndex < orderItem.getModifiers().size())
                            modifierItemsList = (Order.ModifierItem.List) orderItem.getModifiers().get(quantityIndex);
                        if (modifierItemsList != null) {
                            modifierKeys = new ArrayList<>();
                            for (Order.ModifierItem modifierItem : (ArrayList<Order.ModifierItem>) modifierItemsList) {
                                modifierKeys.add(modifierItem.getMenuItemUuid());
                            }
                        } else {
                            modifierKeys = (product.getProductInfo().getDefaultModifiers() != null) ?
                                    new ArrayList<>(product.getProductInfo().getDefaultModifiers()) : new ArrayList<>();
                        }
                        productModifierKeysList.add(modifierKeys);
                    }
                }
                // Runs for every item that passed the first check, including items just dropped by
                // the alcohol rule.
                notifyListeners("onProductQuantityChanged", product);
            }

        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setProductQuantity(Product product, int newQuantity) {
        String menuItemUuid = (product != null) ? product.getMenuItemUuid() : null;

        if (menuItemUuid == null)
            return;
        if (m_Menu == null || !m_Menu.isOrdersEnabled())
            return;
        // Negative quantities are clamped to 0, which removes the product; a request matching the
        // current quantity returns before any dialog or notification.
        if (newQuantity < 0)
            newQuantity = 0;

        if (getQuantityForProduct(product) == newQuantity) {
            return;
        }
        ProductInfo productInfo = product.getProductInfo();
        // ------------------------------------------------------ Alcohol warning
        if(m_Stand.getAlcoholWarningMessage() != null && m_Stand.getAlcoholWarningMessage().length() > 0 && productInfo.isAlcohol()){
            if(m_Stand.getAlcoholWarningMessage() != null && !alcoholWarnMessageShowed){
                showMessage(m_Stand.getAlcoholWarningMessage());
                alcoholWarnMessageShowed = true;
            }
        }
        // ------------------------------------------------------------------
        int quantity = 0;
        int alcoholQuantity = 0;
        int newAlcoholQuantity = 0;

        // -----------------------------------------------  Check alcohol limit
        if (m_Menu.getAlcoholLimit() > 0 && productInfo.isAlcohol()) {
            // With a positive limit and alcohol disabled, changes to alcoholic products are
            // silently ignored.
            if (!m_Menu.isAlcoholEnabled())
                return;
            for (Product pr : m_Products.values()) {
                if (!pr.getProductInfo().isAlcohol())
                    continue;
                // quantity ends as the current alcohol total including this product;
                // alcoholQuantity excludes this product, so newAlcoholQuantity is the total after
                // the change.
                int currentQuantity = getQuantityForProduct(pr);
                quantity += currentQuantity;
                if (!pr.getMenuItemUuid().equals(menuItemUuid))
                    alcoholQuantity += currentQuantity;
            }
            newAlcoholQuantity = alcoholQuantity + newQuantity;
            int limit = m_Menu.getAlcoholLimit();
            // Reaching the limit only shows the message, and exceeding it also rejects the change.
            // With a limit of 4 and 3 other units, a new quantity of 1 gives 4, so the message
            // shows and the change applies; a new quantity of 2 gives 5, so the message shows and
            // the change is rejected.
            if(limit <= newAlcoholQuantity && m_Stand.getAlcoholLimitMessage() != null && m_Stand.getAlcoholLimitMessage().length() > 0)
                showMessage(m_Stand.getAlcoholLimitMessage());
            if (limit < newAlcoholQuantity) {
                return;
            }

        }
        // ---------------------------

        applyQuantity(product, newQuantity);

        notifyListeners("onProductQuantityChanged", product);

        // ---------------------------
        if (m_Menu.getAlcoholLimit() > 0 && productInfo.isAlcohol()) {
            // Fires only on a crossing: with a limit of 4, going from 3 to 4 or from 4 to 3
            // notifies, while going from 1 to 2 does not.
            boolean wasAlcoholQuantityReached = m_Menu.getAlcoholLimit() <= quantity;
            boolean isAlcoholLimitReached =  m_Menu.getAlcoholLimit() <= newAlcoholQuantity;
            if(wasAlcoholQuantityReached != isAlcoholLimitReached){
                notifyListeners("onAlchoholLimitAccessChanged");
            }
        }
        // ---------------------------
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setRecomendations(Utils.Recommendations.Suggestion recomendations) {
        this.recomendations = recomendations;
    }

    /**
     * Stores the date formatted as yyyy-MM-dd. A null date is ignored.
     */
    public void setScheduledDateString(Date scheduledDate) {
        if(scheduledDate == null){
            return;
        }
        this.scheduledDateString = com.cynetor.vncoredata.utils.Utils.DateTime.getFormatedDate(scheduledDate,"yyyy-MM-dd");
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setScheduledTimeSlotJson(String scheduledTimeSlotJson) {
        this.scheduledTimeSlotJson = scheduledTimeSlotJson;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setSelectedTip(TipData.TipDetail selectedTip) {
        this.selectedTip = selectedTip;
        // Listeners are told even when the same tip is set again.
        notifyListeners("onUpdatedTip");
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setStand(Stand stand) {
        m_Stand = stand;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setTips(TipData.TipDetail.List tips) {
        this.tips = tips;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void setFriendSeat(Seat friendSeat) {
        this.friendSeat = friendSeat;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public void toggleModifier(String mk, Product product, int quantityIndex, boolean notify) {

        // ------------------ 1 set modifiers count --------
        int modifiersMaxCount = -1;
        // A maximum of -1, used when there is no ProductInfo, means no cap; the minimum defaults
        // to 0.
        int modifiersMinCount = 0;
        if(product != null && product.getProductInfo() !=null ) {
            modifiersMinCount = product.getProductInfo().getMinModifiersCount();
            modifiersMaxCount = product.getProductInfo().getMaxModifiersCount();
        }
        // ----------------- 2 get modifiers ----------------
        ArrayList<String> modifierKeys = getModifierKeys(product, quantityIndex);
        if (modifierKeys == null)
            return;
        // ----------------- 3 modify modifiers ------------
        if (modifierKeys.contains(mk)) {
            // Removal is allowed only while the list is above the minimum, so with a minimum of 1
            // the last selection cannot be toggled off.
            if(modifierKeys.size() > modifiersMinCount) modifierKeys.remove(mk);
        } else {
            modifierKeys.add(mk);
            // Past a positive maximum, the earliest entry is dropped: with a maximum of 1, [a]
            // plus b becomes [a, b] and then [b].
            if((modifierKeys.size()) > modifiersMaxCount && modifiersMaxCount > 0) modifierKeys.remove(0);
        }
        // Passing false lets a caller make several changes and notify once afterwards.
        if (notify)
            notifyListeners("onUpdatedModifierKey");
    }

    private void showMessage(String message) {
        // Builds the dialog on the context kept by Stadium; as with any Android dialog, show must
        // run on the main thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(Stadium.getInstance().getContext());
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(Settings.getInstance().getApplicationName());
        alertDialog.setMessage(message);
        // A null click listener still closes the dialog, since AlertDialog buttons dismiss by
        // default.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK",(DialogInterface.OnClickListener)null);
        alertDialog.show();
    }

    // -----------------------------------------------------------------------------------------------------------------

    public String getFriendName() {
        return friendName;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public String getFriendPhone() {
        return friendPhone;
    }

    // -----------------------------------------------------------------------------------------------------------------

    public Seat getFriendSeat() {
        return friendSeat;
    }
}
