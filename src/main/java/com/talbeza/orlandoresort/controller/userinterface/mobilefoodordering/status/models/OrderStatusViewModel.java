/*
 * Observable state behind the order status screen. It holds the current order, a table number and
 * a header, and turns the order's numeric state into one of four timeline steps. Most getters read
 * the order or the shared config on each call, so a property change notification is enough to
 * refresh a bound view. updateOrder swaps the order at once and spreads its change notifications
 * over about one second on the main looper. setOrder and setHeader raise no notification and are
 * meant for setup before the first bind.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.cynetor.vnfmdata.data.Order;

import java.util.LinkedList;
import java.util.List;

public class OrderStatusViewModel extends BaseObservable {
  private static Handler handler = new Handler(Looper.getMainLooper());

  //Data Model
  private Order order;
  private String tableNumber;

  //Strings from Localization
  private String header;

  //Used for fetching Strings from Tridion.
  private TridionConfig config = CartInventoryErrors.getTridionConfig();

//Order Model related updates.
  private void notifyOrderUpdated() {
    // Each notifier raises one generated binding property id, which refreshes only the views bound
    // to that property.
    notifyPropertyChanged(278);
  }

  private void notifyStateChanged() {
    notifyPropertyChanged(530);
  }

  private void notifyStepChanged(){
    notifyPropertyChanged(769);
  }

  private void notifyStepLabelsChanged(){
    notifyPropertyChanged(770);
  }

  private void notifyPaymentChanged(){
    notifyPropertyChanged(767);
  }

  private void notifyPickupChanged() {
    notifyPropertyChanged(823);
  }

  private void notifyActionsChanged() {
    notifyPropertyChanged(1078);
  }

  /**
   * Folds order states into four steps: 0 or 1 give step 0, 2 to 4 give step 1, 5 gives step 2,
   * and any other value, including a negative one, gives step 3. For example, state 3 gives step
   * 1.
   */
  private static int mapStateToStep(int state) {
    switch (state) {
      case 0:
      case 1:
        return 0;
      case 2:
      case 3:
      case 4:
        return 1;
      case 5:
        return 2;
      default:
        return 3; // Defaults to final step
    }
  }

//region Data Bindings
  public Order getOrder() {
    return order;
  }

  public String getOrderNumber(){
    // Empty when there is no order or no submission result yet.
    return order != null && order.getSubmissionResult() != null ? order.getSubmissionResult().getOrderNumber() : "";
  }

  public String getOrderNumberLabel() {
    return config.getMfoStatusOrderNumberLabel();
  }

  public String getStateTitle() {
    return order == null ? "" : order.getStateDisplayName();
  }

  public String getStateDescription(){
    return order == null ? "" : order.getStateDescription();
  }

  public String getStateInstructions() {
    return order == null ? "" : order.getStateInstructions();
  }

  public String getPickupLabel(){
    return config.getMfoStatusPickupLabel();
  }

  public boolean hasStateInstructions(){
    // True only for non-empty instructions, so both null and empty text hide them.
    return order != null && !TextUtils.isEmpty(order.getStateInstructions());
  }

  public boolean isFirstStep() {
    // Same test as isOrderPlaced: a non-null order whose state maps to step 0.
    return order != null && getCurrentStep() == 0;
  }

  public String getTableNumber(){
    return tableNumber;
  }

  public String getHeader(){
    return header;
  }

  public String getToolbarTitle(){
    return config.getMfoStatusToolbarTitle();
  }

  /**
   * Used by StatusFragment to manually set the new Order. Useful for setting a valid order initially.
   */
  public void setOrder(Order order){
    this.order = order;
  }

  /**
   * Update order and alter binding elements.
   */
  public void updateOrder(Order order){
    this.order = order;

    // Stagger binding updates.
    handler.post(this::notifyOrderUpdated);
    handler.post(this::notifyStateChanged);
    // Order and state notifications run on the next pass of the main loop. Step, labels, payment,
    // pickup and action bindings follow at 300, 450, 600, 750 and 1000 ms.
    handler.postDelayed(this::notifyStepChanged, 300);
    handler.postDelayed(this::notifyStepLabelsChanged, 450);
    handler.postDelayed(this::notifyPaymentChanged, 600);
    handler.postDelayed(this::notifyPickupChanged, 750);
    handler.postDelayed(this::notifyActionsChanged, 1000);
  }

  /**
   * Updates Table Number Field. Removes need for entire order to update just for a single table number field change.
   */
  public void setTableNumber(String tableNumber){
    this.tableNumber = tableNumber;
    // Notifies at once on the calling thread, unlike the posted notifications in updateOrder.
    notifyPropertyChanged(1216);
  }

  public void setHeader(String text) {
    header = text;
  }

  public int getCurrentStep() {
    // A null order counts as step 0, yet isFirstStep and isOrderPlaced still return false for it.
    return order == null ? 0 : mapStateToStep(order.getOrderState());
  }

  public List<String> getStepLabels(){
    // Builds a new list on each call, with the labels read from config in step order 0 to 3.
    return new LinkedList<String>() {{
      add(config.getMfoStatusStep1());
      add(config.getMfoStatusStep2());
      add(config.getMfoStatusStep3());
      add(config.getMfoStatusStep4());
    }};
  }

  public String getCancelOrderLabel(){
    return config.getMfoCheckoutCancelOrderLabel();
  }

  public String getCustomerServiceText() {
    return config.getMfoStatusCustomerServiceText();
  }

  public boolean isOrderPlaced(){
    return order != null && mapStateToStep(order.getOrderState()) == 0;
  }

  public String getImHereLabel() {
    return config.getMfoStatusImHereLabel();
  }
//endregion
}
