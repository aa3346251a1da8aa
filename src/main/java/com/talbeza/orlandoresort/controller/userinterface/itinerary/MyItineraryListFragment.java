/*
 * Shows the user's itinerary as a list with an empty state, and lets the user select and remove
 * entries through a contextual action mode. onCreateView observes the data layer's list, and each
 * emission reaches onItemsLoaded, which swaps the list and empty layouts, feeds the adapter,
 * refreshes the menu and updates the title. Selection starts from the edit menu item or from the
 * adapter's callback. Delete opens ConfirmRemoveDialogFragment, whose confirm button calls
 * removeItems to update the itinerary on an IO thread and end the action mode. Opening details and
 * removing items run as Rx subscriptions held in disposables, which are cleared when the view is
 * destroyed.
 */
package com.talbeza.orlandoresort.controller.userinterface.itinerary;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.detail.DetailNavigator;
import com.talbeza.orlandoresort.controller.userinterface.dialog.DialogUtils;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreActivity;
import com.talbeza.orlandoresort.controller.userinterface.explore.ExploreConfig;
import com.talbeza.orlandoresort.controller.userinterface.list.ListDividerDecoration;
import com.talbeza.orlandoresort.controller.userinterface.network.NetworkFragment;
import com.talbeza.orlandoresort.view.TintUtils;
import com.solranex.coredatalayer.CoreDataLayer;
import com.solranex.coredatalayer.model.pointofinterest.PointOfInterest2;
import com.solranex.coredatalayer.model.pointofinterest.explorelist.ExploreListData;
import com.solranex.coredatalayer.model.venue.Venue2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class MyItineraryListFragment extends NetworkFragment implements View.OnClickListener,
                                                                        MyItineraryAdapter.ItineraryListener,
                                                                        ActionMode.Callback {

    /**
     * Resolved in onAttach from the parent fragment or the activity, and may stay null.
     */
    private MyItineraryFragmentListener listener;
    /**
     * Non-null only from onCreateActionMode until onDestroyActionMode, which lets startActionMode
     * avoid starting a second mode.
     */
    private ActionMode actionMode;
    private MyItineraryAdapter listAdapter;
    private View listLayout;
    private View emptyLayout;
    /**
     * Size of the last loaded list, and 0 before the first load. It decides whether the edit item
     * is visible.
     */
    private int itemCount;
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can hold new work if
     * the view is recreated.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    private void trackBrowse() {
        analyticsTracker.trackAction("Itinerary", "Itinerary Browse", null, null, null);
    }

    private void updateActionModeTitle() {
        if (actionMode != null && listAdapter != null) {
            int selectedCount = listAdapter.getSelectedCount();
            // The count picks the plural form and is also the format argument; for example, 3
            // selected fills the matching form with 3.
            String selectedCountString = getResources().getQuantityString(R.plurals.my_itinerary_edit_title_format_plural,
                                                                          selectedCount, selectedCount);
            actionMode.setTitle(selectedCountString);
        }
    }

    private void updateActionBarTitle() {
        if (listAdapter != null) {
            int completedCount = listAdapter.getCheckedCount();
            int totalCount = listAdapter.getItemCount();
            String actionBarTitle;
            // For example, 2 checked out of 5 items formats the title with 2 and 5. An empty list
            // falls back to the plain title.
            if (totalCount > 0) {
                actionBarTitle = getString(R.string.itinerary_item_title_items_complete, completedCount, totalCount);
            } else {
                actionBarTitle = getString(R.string.itinerary_item_title);
            }
            setActionbarTitle(actionBarTitle);
        }
    }

    private void showItemDetail(Long poiId, Long venueId, CoreDataLayer coreDataLayer) throws Exception {
        // Called on the IO scheduler from onPoiClicked, so these lookups stay off the main thread,
        // and any exception is logged by the subscriber.
        PointOfInterest2 poi = coreDataLayer.getPoiById(poiId);
        Venue2 venue = coreDataLayer.getVenue(venueId);
        DetailNavigator.openDetailPage(getContext(), venue, poi, false, null, uprContentProvider);
    }

    private void updateItinerary(List poiIds, CoreDataLayer coreDataLayer) throws Exception {
        // Called on the IO scheduler from removeItems, and an exception thrown here goes to the
        // Timber::e error handler.
        ItineraryFavorites.favoritePois(getContext(), poiIds, false, true, coreDataLayerFacade, analyticsTracker);
    }


    public static MyItineraryListFragment newInstance() {
        return new MyItineraryListFragment();
    }

    @Override
    public void onSelectionChanged() {
        // no-op
    }

    public void removeItems(List<Long> poiIds) {
        if (poiIds != null && coreDataLayerFacade != null) {
            // Observable.just wraps the facade so that subscribeOn moves the update onto an IO
            // thread.
            disposables.add(io.reactivex.Observable.just(coreDataLayerFacade)
                            .subscribeOn(Schedulers.io())
                            .subscribe(dataLayer -> updateItinerary(poiIds, dataLayer), Timber::e));
        }
        // The action mode ends right away and does not wait for the background update.
        finishActionMode();
    }

    public void startActionMode() {
        if (actionMode == null) {
            FragmentActivity parentActivity = getActivity();
            // Only an AppCompatActivity can start a support action mode. With any other host
            // nothing happens, and the adapter's selection mode stays off.
            if (parentActivity != null && parentActivity instanceof AppCompatActivity) {
                listAdapter.setSelectionMode(true);
                ((AppCompatActivity) parentActivity).startSupportActionMode(this);
            }
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Timber.d("onActionItemClicked");
        switch (item.getItemId()) {
            case R.id.action_select_all:
                listAdapter.selectAll();
                return true;
            case R.id.action_delete:
                // The selected ids are copied into the dialog's arguments now, so later selection
                // changes do not alter what gets removed.
                ConfirmRemoveDialogFragment fragment = ConfirmRemoveDialogFragment
                        .newInstance(listAdapter.getSelectedIds());
                DialogUtils.showDialog(getChildFragmentManager(),
                                                       fragment);
                return true;
        }
        return false;
    }

    @Override
    public void onSelectionStarted() {
        startActionMode();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Timber.d("onPrepareActionMode");
        // Refreshes the title each time the mode is invalidated. Returning false reports that the
        // menu was not changed.
        updateActionModeTitle();
        return false;
    }

    @Override
    public void onDataChanged() {
        updateActionModeTitle();
        // Deselecting the last item ends the mode, and onDestroyActionMode then turns off the
        // adapter's selection mode.
        if (listAdapter != null && listAdapter.getSelectedCount() == 0) {
            finishActionMode();
        }
    }

    @Override
    public void onPoiClicked(Long poiId, Long venueId) {
        // Detail lookup and navigation run on an IO thread, and errors are only logged.
        disposables.add(io.reactivex.Observable.just(coreDataLayerFacade)
                        .subscribeOn(Schedulers.io())
                        .subscribe(dataLayer -> showItemDetail(poiId, venueId, dataLayer), Timber::e));
    }


    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Timber.d("onCreateActionMode");
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.action_select_all, menu);
        // Both menus are inflated into the same menu, which gives the mode its select-all and
        // delete items.
        inflater.inflate(R.menu.action_delete, menu);

        // Stored for updateActionModeTitle and finishActionMode.
        actionMode = mode;
        TintUtils.tintAllMenuItems(menu, getContext());
        return true;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Timber.i("onActivityCreated: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        Timber.i("onAttach");

        Fragment fragment = getParentFragment();
        // A parent fragment that implements the interface takes priority over the activity. When
        // neither implements it, a listener set earlier is kept.
        if (fragment instanceof MyItineraryFragmentListener) {
            listener = (MyItineraryFragmentListener) fragment;
        } else {
            if (activity instanceof MyItineraryFragmentListener) {
                listener = (MyItineraryFragmentListener) activity;
            } else if (listener == null) {
                Timber.w("onAttach: neither parent activity nor parent fragment implement MyItineraryFragmentListener");
            }
        }
    }


    @Override
    public void onClick(View view) {
        Timber.d("onClick");
        int id = view.getId();
        switch (id) {
            case R.id.fragment_my_itinerary_list_browse_attractions_clickable_layout:
                trackBrowse();
                Intent intent = null;
                // The two resort configurations differ only in the numeric argument given to the
                // builder. When neither applies, intent stays null and nothing starts.
                if (AppConfig.isPrimaryResort()) {
                    ExploreConfig config = new ExploreConfig.ExploreConfigBuilder(
                            uprContentProvider.getString("com.solranex.navigation.theme_parks.universal_studios"), 42)
                            .setDefaultToList(false).build();
                    intent = ExploreActivity.createIntent(getContext(), config);
                } else if (AppConfig.isSecondaryResort()) {
                    ExploreConfig config = new ExploreConfig.ExploreConfigBuilder(
                            uprContentProvider.getString("com.solranex.navigation.theme_parks.universal_studios"), 51)
                            .setDefaultToList(false).build();
                    intent = ExploreActivity.createIntent(getContext(), config);
                }
                if (intent != null) {
                    startActivity(intent);
                }
                break;
            case R.id.fragment_my_itinerary_list_empty_get_started_clickable_layout:
                if (listener != null) {
                    listener.onGetStartedClicked();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.i("onCreate");
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Timber.d("onCreateOptionsMenu");
        // The edit item is always inflated, and onPrepareOptionsMenu decides whether it is
        // visible.
        inflater.inflate(R.menu.action_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.i("onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_my_itinerary_list, container, false);

        listLayout = rootView.findViewById(R.id.fragment_my_itinerary_list_layout);
        emptyLayout = rootView.findViewById(R.id.fragment_my_itinerary_list_empty_layout);
        rootView.findViewById(R.id.fragment_my_itinerary_list_empty_get_started_clickable_layout).setOnClickListener(this);
        rootView.findViewById(R.id.fragment_my_itinerary_list_browse_attractions_clickable_layout).setOnClickListener(this);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_my_itinerary_list_recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext(),
                                                                 R.drawable.shape_divider_gray));
        listAdapter = new MyItineraryAdapter(coreDataLayerFacade, this, uprContentProvider, analyticsTracker);
        recyclerView.setAdapter(listAdapter);

        if (coreDataLayerFacade != null) {
            // Observing with the view lifecycle owner stops delivery when the view is destroyed. A
            // new view starts a new observation. Without a facade no data arrives and both layouts
            // keep their inflated visibility.
            coreDataLayerFacade.getExploreListLiveData(coreDataLayerFacade.buildBooleanQuery(true))
                               .observe(getViewLifecycleOwner(), this::onItemsLoaded);
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        Timber.i("onDestroyView");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Timber.i("onDestroyView");
        if (disposables != null) {
            // Clearing disposes pending detail or removal work so that it does not run against a
            // destroyed view.
            disposables.clear();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("onOptionsItemSelected");
        switch (item.getItemId()) {
            case R.id.action_edit:
                startActionMode();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();

        Timber.i("onPause");
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Timber.d("onPrepareOptionsMenu");
        MenuItem menuItem = menu.findItem(R.id.action_edit);
        if (menuItem != null) {
            // Hidden while the list is empty, so the menu cannot start selection on zero items.
            menuItem.setVisible(itemCount > 0);
        }
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();

        Timber.i("onResume");
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Timber.i("onSaveInstanceState");
    }


    @Override
    public void onStart() {
        super.onStart();

        Timber.i("onStart");
    }


    @Override
    public void onStop() {
        super.onStop();

        Timber.i("onStop");
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        Timber.i("onViewStateRestored: savedInstanceState " + (savedInstanceState == null ? "==" : "!=") + " null");
    }


    @Override
    public void onDestroyActionMode(ActionMode mode) {
        Timber.d("onDestroyActionMode");
        // Reset so that startActionMode can start a new mode later.
        actionMode = null;
        if (listAdapter != null) {
            listAdapter.setSelectionMode(false);
        }
    }

    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public void onItemsLoaded(List<ExploreListData> listData) {
        // A null emission is ignored and the previous display is kept.
        if (listData != null) {

            itemCount = listData.size();
            if (itemCount > 0) {
                listLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                listLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

            // setItems must come before updateActionBarTitle, which reads the adapter's checked
            // and total counts.
            listAdapter.setItems(listData);

            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }

            updateActionBarTitle();
        }
    }


    /**
     * Confirms removal of selected itinerary entries. The ids travel in the fragment arguments, so
     * a recreated dialog keeps them.
     */
    public static class ConfirmRemoveDialogFragment extends AppCompatDialogFragment implements
                                                                                         DialogInterface.OnClickListener {

        private static final String TAG = ConfirmRemoveDialogFragment.class.getSimpleName();

        private List<Long> selectedPoiIds;


        public ConfirmRemoveDialogFragment() {
        }


        public static ConfirmRemoveDialogFragment newInstance(List<Long> poiIds) {
            ConfirmRemoveDialogFragment fragment = new ConfirmRemoveDialogFragment();

            Bundle args = fragment.getArguments();
            if (args == null) {
                args = new Bundle();
            }

            // A null or empty list stores no array. onCreate then builds an empty list, and the
            // message is formatted with a count of 0.
            if (poiIds != null && poiIds.size() > 0) {
                long[] poiIdArray = new long[poiIds.size()];
                for (int i = 0; i < poiIds.size(); i++) {
                    // The ids are copied into a primitive array because a Bundle stores long[],
                    // not List<Long>.
                    poiIdArray[i] = poiIds.get(i);
                }

                args.putLongArray("KEY_ARG_POI_ID_LIST", poiIdArray);
            }

            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            // Dismissing the dialog is treated like the negative button, so nothing is removed.
            onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }


        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Fragment parentFragment = getParentFragment();
                    // The removal reaches the list only when the dialog was shown through that
                    // fragment's child fragment manager, as onActionItemClicked does.
                    if (parentFragment instanceof MyItineraryListFragment) {
                        ((MyItineraryListFragment) parentFragment).removeItems(selectedPoiIds);
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                default:
                    // no-op
                    break;
            }
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Bundle args = getArguments();
            if (args == null) {
                selectedPoiIds = new ArrayList<>();
            } else {
                long[] poiIdArray = args.getLongArray("KEY_ARG_POI_ID_LIST");

                // selectedPoiIds is always non-null after onCreate, so onCreateDialog can call
                // size() on it.
                selectedPoiIds = new ArrayList<>();
                if (poiIdArray != null) {
                    for (long id : poiIdArray) {
                        selectedPoiIds.add(id);
                    }
                }
            }
        }


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.my_itinerary_confirm_remove_title);
            builder.setMessage(getResources().getQuantityString(R.plurals.my_itinerary_confirm_remove_message_plural,
                                                       selectedPoiIds.size(), selectedPoiIds.size()));
            builder.setPositiveButton(R.string.my_itinerary_confirm_remove_positive_button, this);
            builder.setNegativeButton(R.string.my_itinerary_confirm_remove_negative_button, this);

            Dialog alertDialog = builder.create();
            // A touch outside does not dismiss the dialog. Back still cancels it, which goes
            // through onCancel.
            alertDialog.setCanceledOnTouchOutside(false);

            return alertDialog;
        }
    }

    /**
     * Implemented by the hosting fragment or activity to handle the empty state's get-started
     * action.
     */
    public interface MyItineraryFragmentListener {

        void onGetStartedClicked();
    }
}
