/*
 * Backs the checkout payment-card section. On construction it asks the repository to refresh
 * account and order data, and one shared callback handles each reply: it sorts incoming payment
 * cards, caches the guest profile and copies price-summary figures into the cart and the totals
 * model. Cards and guest profile live in static fields, so every instance sees the same cache
 * until clearCache runs. The listener hears about card results and failures. Binding getters
 * derive labels, card-brand flags and billing text from the selected card, and submitOrder needs a
 * selected card and the cached profile.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.models;

import android.text.Html;
import android.widget.ArrayAdapter;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.application.UniversalOrlandoApplication;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.cart.models.CartTotalsModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.checkout.interfaces.CheckoutErrorHandler;
import com.talbeza.orlandoresort.model.state.tridion.TridionContentProvider;
import com.talbeza.orlandoresort.network.commerce.domain.account.common.GuestProfile;
import com.talbeza.orlandoresort.network.commerce.domain.account.response.GuestProfileResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.GetPaymentCardsResponse;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.PaymentCard;
import com.talbeza.orlandoresort.network.mobilefoodordering.OrderCallback;
import com.talbeza.orlandoresort.network.mobilefoodordering.respoitory.MobileOrderingRepository;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.MobileFoodOrderingPriceSummaryResponse;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.PromotionsItem;
import com.solranex.core.binding.BaseBindingItem;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnfmdata.data.cart.Cart2;
import com.cynetor.vnfmdata.data.cart.Total;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutCardsModel extends BaseBindingItem {

  /**
   * Shared by every instance and replaced as a whole on each card response, kept in primary-first
   * order.
   */
  private static final List<PaymentCard> cards = new LinkedList<>();
  /**
   * Null until a guest profile response arrives, and null again after clearCache; submitOrder
   * passes whatever it holds at that moment.
   */
  private static GuestProfile guestProfile = null;
  private final CartTotalsModel totalsModel;
  private MobileOrderingRepository repository;
  private CardsResultListener listener;
  private PaymentCard selectedCard;
  private CheckoutErrorHandler errorHandler;
  /**
   * Field initialisers run before the constructor body, so fetchCards in the constructor already
   * has this callback to hand to the repository.
   */
  private OrderCallback callback = new OrderCallback() {

    // Each card's flag is read into the other card's variable, so Boolean.compare puts primary
    // cards ahead of non-primary ones; a null flag counts as non-primary.
    private static int compareByPrimary(PaymentCard card1, PaymentCard card2) {
      boolean card1Primary = org.apache.commons.lang3.BooleanUtils.isTrue(card2.isPrimary());
      boolean card2Primary = org.apache.commons.lang3.BooleanUtils.isTrue(card1.isPrimary());
      return Boolean.compare(card1Primary, card2Primary);
    }

    @Override
    public void onFailure(Object response) {
      // Only failures that are not price summaries reach the profile error handler; a failed price
      // summary is reported to the listener alone.
      if (!(response instanceof MobileFoodOrderingPriceSummaryResponse)) {
        errorHandler.onProfileDataFailure();
      }

      // Every failure, of any kind, is reported to the listener with the error flag set.
      listener.onCardsResult(true, response);
    }

    @Override
    public void onSuccess(Object response) {

      if (response instanceof GetPaymentCardsResponse) {
        // Clearing before refilling leaves only the latest response's cards in the cache, with no
        // duplicates from earlier fetches.
        cards.clear();
        cards.addAll(((GetPaymentCardsResponse) response).getPaymentCards());

        Collections.sort(cards, (card1, card2) -> {
          return compareByPrimary(card1, card2);
        });


        // The listener is told only after sorting, so anything it reads from the cache is already
        // in primary-first order.
        listener.onCardsResult(false, response);
      }

      if (response instanceof GuestProfileResponse) {
        guestProfile = ((GuestProfileResponse) response).getResult().getGuestProfile();
        // The card-dependent binding property is refreshed only when cards are already cached.
        if (!cards.isEmpty()) {
          notifyPropertyChanged(26);
        }
      }

      if (response instanceof MobileFoodOrderingPriceSummaryResponse) {
        try {
          Cart2 cart2 = FMDataFacade.getInstance().getCart();
          // A zero item price leaves the previous subtotal in place; the same zero check guards
          // tax and total below.
          if (BigDecimal.ZERO.compareTo(cart2.getTotalItemsPrice()) != 0) {
            totalsModel.setSubtotal(cart2.getTotalItemsPrice());
          }

          MobileFoodOrderingPriceSummaryResponse priceSummary = (MobileFoodOrderingPriceSummaryResponse) response;

          List<PromotionsItem> promotions = priceSummary.getPromotions();
          BigDecimal discountedAmount = null;
          Integer savings = null;

          if (priceSummary.getDiscountAmountInCents() != null) {
            // Cents become currency units, e.g. 250 becomes 2.5.
            discountedAmount = BigDecimal.valueOf(priceSummary.getDiscountAmountInCents() / 100.0);
          }
          if (promotions != null && !promotions.isEmpty()) {
            // Only the first promotion's percentage is used, whatever the others hold.
            savings = promotions.get(0).getPercentOff();
          }

          updateTotals(discountedAmount, savings);

          // Replaces the cart total with one built from the response's JSON form; the tax and
          // total checks run after this step.
          cart2.setTotal(Total.createFromJson(new JSONObject(
              ((MobileFoodOrderingPriceSummaryResponse) response).toJson())));

          if (BigDecimal.ZERO.compareTo(cart2.getTotalTaxValue()) != 0) {
            totalsModel.setTax(cart2.getTotalTaxValue());
          }

          if (BigDecimal.ZERO.compareTo(cart2.getTotalPrice()) != 0) {
            totalsModel.setTotal(cart2.getTotalPrice());
          }
        } catch (JSONException e) {
          // On a JSON error the subtotal and discount already applied stay, but tax and total are
          // not updated.
          timber.log.Timber.d("Exception while creating an instance of JSONObject for Total");
        }
      }

    }
  };

  public CheckoutCardsModel(CardsResultListener callback, CheckoutErrorHandler errorHandler,
      CartTotalsModel cartTotalsModel, String orderId) {
    this.listener = callback;
    this.errorHandler = errorHandler;
    this.totalsModel = cartTotalsModel;
    this.repository = MobileOrderingRepository.getInstance();
    // Fetching starts inside the constructor, so the listener and error handler must be ready for
    // calls as soon as the model is built.
    fetchCards(orderId);

  }

  /**
   * Resets the static cache that all instances share; the next card and profile responses refill
   * it.
   */
  public static void clearCache() {
    cards.clear();
    guestProfile = null;
  }

  /**
   * The discount is shown only when both the amount and the promotion percentage are present, and
   * then the totals are disabled; otherwise only the applied flag is cleared and the other
   * discount fields keep their previous values.
   */
  private void updateTotals(BigDecimal discountedAmount, Integer savings) {
    if (discountedAmount != null && savings != null) {
      totalsModel.setDiscountApplied(true);
      totalsModel.setDiscountVisible(true);
      totalsModel.setDiscountAmount(discountedAmount);
      totalsModel.setSavingsText(savings.toString());
      totalsModel.setTotalsEnabled(false);
    } else {
      totalsModel.setDiscountApplied(false);
    }
  }


  /**
   * With no selected card or no card type, this and the other brand checks return true.
   */
  public boolean isJcbCard() {
    if (selectedCard == null || selectedCard.getCardType() == null) {
      return true;
    }
    return selectedCard.getCardType().toLowerCase().contains("j");
  }

  public boolean isMastercard() {
    if (selectedCard == null || selectedCard.getCardType() == null) {
      return true;
    }
    return selectedCard.getCardType().toLowerCase().contains("mastercard");
  }

  public boolean isVisa() {
    if (selectedCard == null || selectedCard.getCardType() == null) {
      return true;
    }
    return selectedCard.getCardType().toLowerCase().contains("visa");
  }


  public boolean hasSelectedCard() {
    return selectedCard != null;
  }

  /**
   * A selected card is required, so check hasSelectedCard first; the cached profile, which may
   * still be null, and the card id go to the repository with the caller's callback.
   */
  public void submitOrder(OrderCallback callback, BigDecimal total) {
    repository.placeOrder(guestProfile, callback, total, selectedCard.getId());
  }

  /**
   * Any change of card should go through here so that the bound views refresh.
   */
  public void setSelectedCard(PaymentCard selectedCard) {
    this.selectedCard = selectedCard;
    // data binding property ids that depend on the selected card
    notifyPropertyChanged(26);
    notifyPropertyChanged(1376);
    notifyPropertyChanged(63);
    notifyPropertyChanged(700);


    notifyPropertyChanged(323);
    notifyPropertyChanged(609);

    notifyPropertyChanged(260);


  }

  /**
   * Passes the model's own callback, so results flow back through the card, profile and
   * price-summary handling above.
   */
  public void fetchCards(String orderID) {
    repository.refreshAccountAndOrder(callback, orderID);
  }

  @Override
  public int getLayoutId() {
    return R.layout.mobile_food_ordering_checkout_cards;
  }

  public String getAddCardLabel() {
    return CartInventoryErrors.getTridionConfig().getMfoCheckoutAddCreditCardLabel();
  }

  /**
   * Builds a name line, then the first address line, then city, state and postal code as "City,
   * State PostalCode"; without a card or address it returns the configured unavailable text.
   */
  public String getBillingAddressText() {
    if (selectedCard == null || selectedCard.getBillingAddress() == null) {
      return CartInventoryErrors.getTridionConfig().getMfoCheckoutBillingAddressNotAvailable();
    } else {
      com.talbeza.orlandoresort.network.commerce.domain.wallet.response.paymentCards.BillingAddress address = selectedCard
          .getBillingAddress();
      return selectedCard.getFirstName() + " " + selectedCard.getLastName()
          + "\n" + address.getAddressLine1()
          + "\n" + address.getCity()
          + ", " + address.getState()
          + " " + address.getPostalCode();
    }
  }

  public boolean isAmexCard() {
    if (selectedCard == null || selectedCard.getCardType() == null) {
      return true;
    }
    return selectedCard.getCardType().toLowerCase().contains("american express");
  }

  /**
   * Returns null past the end of the cached list; a negative index throws from List.get.
   */
  public PaymentCard getCard(int i) {
    if (i >= cards.size()) {
      return null;
    }
    return cards.get(i);
  }

  /**
   * Adds one entry per cached card in cache order, so spinner position i matches getCard(i) while
   * the cache is unchanged; each label is the configured card text rendered as HTML.
   */
  public ArrayAdapter<CharSequence> createCardAdapter() {
    LinkedList<CharSequence> dataList = new LinkedList<>();
    for (PaymentCard pc : cards) {
      dataList.add(Html.fromHtml(
          TridionContentProvider.getTridionData().getTridionConfig().getCardTextForCard(pc)));
    }

    ArrayAdapter<CharSequence> dataAdapter = new ArrayAdapter<>(
        UniversalOrlandoApplication.getAppContext(),
        R.layout.mobile_food_ordering_checkout_spinner,
        dataList);
    dataAdapter
        .setDropDownViewResource(R.layout.mobile_food_ordering_checkout_spinner_dropdown);
    return dataAdapter;
  }

  /**
   * Returns an empty string when no card or no type is known, unlike the brand checks, which
   * return true.
   */
  public String getCardType() {
    if (selectedCard == null || selectedCard.getCardType() == null) {
      return "";
    }
    return selectedCard.getCardType();
  }


  public boolean isDiscoverCard() {
    if (selectedCard == null || selectedCard.getCardType() == null) {
      return true;
    }
    return selectedCard.getCardType().toLowerCase().contains("discover");
  }

  /**
   * Receives an error flag of true from failures and false from card-list results, together with
   * the raw response.
   */
  public interface CardsResultListener {

    public void onCardsResult(boolean error, Object res);
  }
}
