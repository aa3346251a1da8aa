/*
 * Shows one order's live status and runs the actions offered on it: cancelling, calling customer
 * service, and announcing arrival for pickup, which may first ask for a dining option or a table
 * number. The order comes from the fragment arguments. onCreateView seeds OrderStatusViewModel
 * with that order and any saved table number, then binds the view model, the action handlers and
 * the shared loading state to the layout. While the fragment is resumed, a facade listener feeds
 * updates for this order's UUID into the view model. After the activity is created, the stand's
 * dining options are loaded into items in the background. Most actions turn the loading state on
 * before a network call, and the matching success or error callback turns it off and then
 * refreshes the order state or shows a dialog.
 */
package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingActivity;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.BaseMobileFoodOrderingFragment;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingCartManager;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.MobileFoodOrderingUtils;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.interfaces.OrderStatusActions;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.status.models.OrderStatusViewModel;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.MFDOTableNumberActivity;
import com.talbeza.orlandoresort.controller.userinterface.common.labels.RestaurantLabels;
import com.talbeza.orlandoresort.controller.userinterface.utils.AlertDialogFragment;
import com.talbeza.orlandoresort.databinding.MobileFoodOrderingStatusFragmentBinding;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.talbeza.orlandoresort.network.mobilefoodordering.OrderCallback;
import com.talbeza.orlandoresort.network.mobilefoodordering.request.tablenumber.TableNumberDetails;
import com.talbeza.orlandoresort.network.mobilefoodordering.respoitory.MobileOrderingRepository;
import com.talbeza.orlandoresort.network.mobilefoodordering.response.tablenumber.TableNumberResponse;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.venue.mobilefoodordering.VenueDetails;
import com.cynetor.vnclientcore.FMDataFacade;
import com.cynetor.vnclientcore.FMDataFacadeListener;
import com.cynetor.vncore.error.VNError;
import com.cynetor.vnfmdata.data.Order;
import com.cynetor.vnfmdata.facade.FMCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Fragment that shows live updates on the status of an individual order. Such as cancelling, calling customer service,
 * and allowing users to indicate they are at a store for pickup.
 */
public class OrderStatusFragment extends BaseMobileFoodOrderingFragment {
//region Private Members
  private static Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Holds the dining-option subscription started in onActivityCreated and is disposed in
   * onDestroy, so a late result never reaches a destroyed fragment.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Dining options of the order's stand. The list stays empty until the background lookup
   * delivers, or for good if that lookup fails; pickup then skips the table screens and goes
   * straight to the state transition.
   */
  private List<VenueDetails.MfdoOption> items = new ArrayList<>();
  /**
   * Table numbers entered in this fragment, keyed by order UUID. The whole map is written to
   * storage after the server accepts a number.
   */
  private Map<String, String> tableNumbers = new HashMap<>();

  /**
   * ViewModel to store all state and handle the subscription to updating Order details for the Order Status Page.
   */
  private OrderStatusViewModel viewModel = new OrderStatusViewModel();

  /**
   * Listener for changes to a given order. Performs a simple filter to only update the timeline if its data is for this specific order.
   */
  private FMDataFacadeListener orderUpdateListener = new FMDataFacadeListener() {
    @Override
    public void onOrderUpdated(Order order) {
      // Updates for other orders arrive through the same listener, so only an update whose UUID
      // matches reaches the view model.
      if (getOrder() != null && order.getOrderUuid().equals(getOrder().getOrderUuid())) {
        viewModel.updateOrder(order);
      }
    }
  };
  private TridionConfig config = CartInventoryErrors.getTridionConfig();

  /**
   * Callback after refreshing the order state.
   */
  private FMCallback.SuccessListener<Order> orderSuccessListener = new FMCallback.SuccessListener<Order>() {
    @Override
    public void onResult(Order result) {
      // The order returned by the state transition replaces the one on screen.
      viewModel.updateOrder(result);
      loadingState.setLoading(false);
    }
  };

  private FMCallback.ErrorListener orderErrorListener = new FMCallback.ErrorListener() {
    @Override
    public void onError(VNError error) {
      // The call may finish after the fragment is detached; in that case nothing is shown and the
      // loading state is left as it is.
      if (getContext() == null) {
        return;
      }

      loadingState.setLoading(false);
      showMessage(config.getMfoProfileDataFailureMessage(), true);
    }
  };

  private FMCallback.SuccessListener<Order> cancelSuccessListener = new FMCallback.SuccessListener<Order>() {
    @Override
    public void onResult(Order result) {
      // Calls the interface's own handling first, then clears the loading indicator; the new order
      // is not pushed into the view model here.
      super.onResult(result);
      loadingState.setLoading(false);
    }
  };

  private FMCallback.ErrorListener cancelErrorListener = new FMCallback.ErrorListener() {
    @Override
    public void onError(VNError error) {
      super.onError(error);
      loadingState.setLoading(false);
      // Passing false makes this failure dialog non-cancelable, unlike the other error dialogs
      // here.
      showMessage(config.getMfoStatusCancelFailureCopy(), false);
    }
  };

  private OrderStatusActions statusActions = new OrderStatusActions() {
    @Override public void onCancelClicked() {
      MobileFoodOrderingUtils.trackCancelOrderClick(analytics);

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setMessage(config.getMfoStatusCancelCopy());
      // Only the positive button starts the cancel; the negative button has no listener and just
      // dismisses the dialog.
      builder.setPositiveButton(config.getMfoStatusCancelPositiveButtonLabel(), (dialog, which) -> confirmCancel(dialog, which));
      builder.setNegativeButton(config.getMfoStatusCancelNegativeButtonLabel(), null);
      builder.show();
    }

    private void confirmCancel(DialogInterface dialog, int which) {
      loadingState.setLoading(true);

      if (getOrder() != null) {
        // The facade reports back through cancelSuccessListener or cancelErrorListener, and both
        // clear the loading state.
        FMDataFacade.getInstance()
            .cancelOrder(getOrder(), new FMCallback(cancelSuccessListener, cancelErrorListener));
      }
    }

    @Override public void onPickupClicked() {
      MobileFoodOrderingUtils.trackPrepareOrderClick(analytics);

      // The cast assumes the host is a BaseMobileFoodOrderingActivity, which provides the location
      // request.
      BaseMobileFoodOrderingActivity activity = (BaseMobileFoodOrderingActivity) getActivity();
      if (activity != null) {
        loadingState.setLoading(true);
        // The loading state covers the location request, and both the granted and the denied
        // outcome clear it.
        activity.requestLocation(new BaseMobileFoodOrderingActivity.LocationResultListener() {
          @Override public void onLocationDenied() {
            loadingState.setLoading(false);
            showMessage(config.getMfoStatusGeofencingError(), true);
          }

          @Override public void onLocationGranted() {
            loadingState.setLoading(false);

            if (getActivity() != null) {
              // The branch depends on the stand's options. Two or more open the dining-option
              // step. A list holding TABLE_DELIVERY opens table entry. Anything else, including an
              // empty list, goes straight to the state transition. Both screens use request code
              // 1000, which onActivityResult handles.
              if (items.size() >= 2) {
                startActivityForResult(MFDOTableNumberActivity.createIntent(getActivity(), MFDOTableNumberActivity.Step.DINING_OPTIONS), 1000);
              } else if (items.contains(VenueDetails.MfdoOption.TABLE_DELIVERY)) {
                startActivityForResult(MFDOTableNumberActivity.createIntent(getActivity(), MFDOTableNumberActivity.Step.TABLE_DELIVERY), 1000);
              } else {
                refreshOrderState();
              }
            }
          }
        }, "MobileFoodOrderingStatusFragment");
      }
    }

    @Override public void onCallCustomerService() {
      Intent intent = new Intent(Intent.ACTION_DIAL);
      // ACTION_DIAL opens the dialer with the configured number filled in and leaves placing the
      // call to the user, so no call permission is needed.
      intent.setData(Uri.parse("tel:" + config.getMfoStatusCustomerServiceNumber()));
      startActivity(intent);
    }
  };
  private OrderCallback tableNumberCallback = new OrderCallback() {
    @Override public void onSuccess(Object response) {
      loadingState.setLoading(false);
      // Once the server accepts the number, the order state is advanced and the stored number is
      // shown. The map saved is this fragment's field, which holds the numbers entered here.
      refreshOrderState();
      if (getOrder() != null) {
        viewModel.setTableNumber(tableNumbers.get(getOrder().getOrderUuid()));
      }

      if (getContext() != null) {
        MobileFoodOrderingUtils.saveTableNumbers(getContext(), tableNumbers);
      }
    }

    @Override public void onFailure(Object error) {
      loadingState.setLoading(false);
      // Only a TableNumberResponse carries a status. 400 shows the localized table-number error,
      // and any other code shows the generic config message. Other error types only clear the
      // loading state.
      if (error instanceof TableNumberResponse) {
        int code = ((TableNumberResponse) error).getHttpStatusCode();
        final String message;
        if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
          message = localization.getString(RestaurantLabels.TABLE_NUMBER_ERROR_MESSAGE.getKey());
        } else {
          message = config.getEr71();
        }
        showMessage(message, true);
      }
    }
  };
//endregion

//region Public Methods
  /**
   * Creates a new instance of the {@link OrderStatusFragment}. Passes the necessary
   * data down in the arguments.
   *
   * @param order to be shown
   * @return new fragment for the order status page
   */
  public static OrderStatusFragment newInstance(Order order) {
    OrderStatusFragment fragment = new OrderStatusFragment();
    // The order goes into the fragment arguments, which Android restores when it recreates the
    // fragment.
    fragment.setArguments(BaseMobileFoodOrderingFragment.newArguments(order));
    return fragment;
  }

//endregion

//region LifeCycle Methods
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The header is set once, before binding, because setHeader raises no change notification.
    viewModel.setHeader(localization.getString(RestaurantLabels.TABLE_NUMBER_STATUS_HEADER.getKey()));

    if (getOrder() != null) {
      // setOrder does not notify; the binding below reads the order on its first pass.
      viewModel.setOrder(getOrder());
      if (getContext() != null) {
        // Saved numbers are read here only for display. This local map shadows the field of the
        // same name, which starts empty.
        Map<String, String> tableNumbers = MobileFoodOrderingUtils.getTableNumbers(getContext());
        viewModel.setTableNumber(tableNumbers.get(getOrder().getOrderUuid()));
      }
    }

    MobileFoodOrderingStatusFragmentBinding binding = MobileFoodOrderingStatusFragmentBinding.inflate(inflater);
    binding.setStatusModel(viewModel);
    binding.setStatusListener(statusActions);
    binding.setCommonViewModel(loadingState);
    // Turns on CHANGING animations for the button container, so its layout animates when its
    // children's bounds change.
    binding.buttonContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    // Applies the bindings at once, so the first frame already shows the order.
    binding.executePendingBindings();

    return binding.getRoot();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The extra is read before the request code is checked; only result 100 uses it.
    String tableNumber = null;
    if(data != null) {
      tableNumber = data.getStringExtra("KEY_ARG_TABLE_NUMBER");
    }
    // Result 101 only refreshes the state. Result 100 needs a non-empty table number and an order.
    // A cancel is only logged. Any other result shows the generic error.
    if(requestCode == 1000) {
      switch (resultCode) {
        case 101:
          refreshOrderState();
          break;
        case 100:
          if (TextUtils.isEmpty(tableNumber) || getOrder() == null) {
            showMessage(config.getEr71(), true);
          } else {
            // The number goes into the map before the call, so tableNumberCallback can show and
            // save it on success.
            tableNumbers.put(getOrder().getOrderUuid(), tableNumber);
            loadingState.setLoading(true);
            MobileOrderingRepository.getInstance().setTableNumber(new TableNumberDetails(tableNumber, getOrder().getOrderUuid()), tableNumberCallback);
          }
          break;
        case Activity.RESULT_CANCELED:
          Timber.d("Activity Result Canceled");
          break;
        default:
          showMessage(config.getEr71(), true);
          break;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    final OrderStatusFragment fragment = OrderStatusFragment.this;

    // Releases the activity's postponed enter transition 250 ms later on the main looper; nothing
    // happens if the activity is gone by then.
    handler.postDelayed(fragment::startPostponedTransition, 250);
    Order order = viewModel.getOrder();
    if (order != null) {
      try {
        // Analytics failures are caught and logged, so they cannot stop the stand lookup below.
        MobileFoodOrderingUtils.trackScreenWithLabels("Order Status - " + order.getStateDisplayName(), order.getStandName(), null, "Order Status", analytics);
      } catch (Exception e){
        Timber.d("Unable to generate Analytics data");
      }

      // Looks up the stand's external reference, parses it into dining options and delivers them
      // on the main thread. Errors are only logged, so items stays empty. The stands arrive on
      // the main thread, so the park data is read on an io thread.
      disposables.add(MobileFoodOrderingUtils
        .observeExternalRefId(order.getStandUuid())
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(fragment::parseOrderItems)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((items) -> fragment.setItems(items), Timber::e));
    }
  }

  private void setItems(List<VenueDetails.MfdoOption> items) throws Exception {
    this.items = items;
  }

  private List<VenueDetails.MfdoOption> parseOrderItems(String externalRefId) throws Exception {
    // Runs on an io thread inside the chain. If it throws, the chain ends in the error handler and
    // items keeps its previous value.
    return CoreDataLayer.Companion.getInstance().getMobileFoodOrderingItems(externalRefId);
  }

  private void startPostponedTransition() {
    if (getActivity() != null) {
      getActivity().supportStartPostponedEnterTransition();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The listener is attached only between onResume and onPause, so order updates that arrive
    // while the fragment is paused are not applied.
    MobileFoodOrderingCartManager.instance.addFacadeListenerAsync(orderUpdateListener);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobileFoodOrderingCartManager.instance.removeFacadeListenerAsync(orderUpdateListener);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }
//endregion

//region Private Methods
  private void refreshOrderState() {
    // Loading stays on until orderSuccessListener or orderErrorListener clears it.
    loadingState.setLoading(true);
    if (getOrder() != null) {
      // Requests the user state transition for this order's UUID; the order that comes back
      // replaces the one on screen.
      FMDataFacade.getInstance()
              .userOrderStateTransition(getOrder().getOrderUuid(), new FMCallback(orderSuccessListener, orderErrorListener));
    }
  }

  private void showMessage(String message, boolean retryOption) {
    // A dialog needs a context, so a detached fragment shows nothing.
    if (getContext() == null) {
      return;
    }

    // retryOption is passed only as the dialog's cancelable flag.
    new AlertDialogFragment.Builder(getContext())
            .setText(message)
            .setIconRes(1)
            .setCancelable(retryOption)
            .show();
  }
//endregion
}
