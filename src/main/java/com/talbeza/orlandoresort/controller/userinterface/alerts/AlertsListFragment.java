package com.talbeza.orlandoresort.controller.userinterface.alerts;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.databinding.AlertsListBinding;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.coredatalayer.model.alert.AlertEntity;
import com.solranex.coredatalayer.model.alert.AlertItemData;
import com.solranex.coredatalayer.model.alert.AlertType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The guest's alerts, grouped by type. A tap edits an alert; a long press starts selecting alerts
 * to remove them.
 */
public class AlertsListFragment extends BaseFragment implements AlertItemListener, ActionMode.Callback {

    private AlertsListViewModel viewModel;

    private ActionMode actionMode;

    public static AlertsListFragment newInstance() {
        return new AlertsListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AlertsListBinding binding = AlertsListBinding.inflate(inflater, container, false);
        viewModel = new AlertsListViewModel();
        viewModel.setActionCallback(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        coreDataLayerFacade.getAlertsLiveData().observe(getViewLifecycleOwner(), this::showAlerts);
    }

    /**
     * Alerts sorted by type, a header before each type and the reset note at the end.
     */
    void showAlerts(List<AlertItemData> alerts) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        List<AlertItem> items = AlertItem.fromDataList(alerts, context, null, viewModel.getSelectedItemIds(), uprContentProvider);
        Collections.sort(items, (left, right) -> Integer.compare(left.getAlertTypeId(), right.getAlertTypeId()));
        List<BaseBindingItem> rows = new ArrayList<>(AlertItem.addHeaders(items, context));
        if (!items.isEmpty()) {
            rows.add(AlertItem.getFooter(context));
        }
        viewModel.setItems(rows);
        viewModel.setShowAlerts(!items.isEmpty());
        viewModel.setShowNoAlerts(items.isEmpty());
    }

    @Override
    public void onAlertSelected(AlertItem item) {
        if (actionMode != null) {
            toggleSelected(item);
        } else if (getContext() != null) {
            startActivity(SetAlertActivity.createIntent(getContext(), SetAlertActivity.createArguments(item.getAlertEntity())));
        }
    }

    /**
     * A long press: every alert can be removed, so it starts (or continues) the selection.
     */
    @Override
    public boolean isAlertRemovable(AlertItem item) {
        if (actionMode == null && getActivity() instanceof AppCompatActivity) {
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        }
        toggleSelected(item);
        return true;
    }

    private void toggleSelected(AlertItem item) {
        boolean selected = !item.isSelected();
        item.setSelected(selected);
        viewModel.setItemSelected(item.getAlertId(), selected);
        if (actionMode != null) {
            if (viewModel.getSelectedItemIds().isEmpty()) {
                actionMode.finish();
            } else {
                actionMode.setTitle(String.valueOf(viewModel.getSelectedItemIds().size()));
            }
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(Menu.NONE, R.id.action_delete, Menu.NONE, R.string.alerts_list_delete);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            removeAlerts(viewModel.getSelectedItems());
            mode.finish();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        viewModel.deselectAllItems();
    }

    /**
     * Ride-open and wait-time alerts are also removed on the server; a show alert's alarm is
     * cancelled. Then the alerts leave the local list.
     */
    private void removeAlerts(List<AlertItem> alerts) {
        AlarmManager alarmManager = getContext() != null ? (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE) : null;
        for (AlertItem alert : alerts) {
            AlertEntity entity = alert.getAlertEntity();
            if (alert.getAlertTypeId() == AlertType.RIDE_OPEN.getValue()) {
                coreDataLayerFacade.deleteResponseBody(entity.getPoiId()).subscribeOn(Schedulers.io()).subscribe(response -> { }, Timber::e);
            } else if (alert.getAlertTypeId() == AlertType.WAIT_TIME.getValue()) {
                coreDataLayerFacade.fetchResponseBody(entity.getPoiId()).subscribeOn(Schedulers.io()).subscribe(response -> { }, Timber::e);
            } else if (alert.getAlertTypeId() == AlertType.SHOW_TIME.getValue() && alarmManager != null) {
                alarmManager.cancel(AlertNotificationHelper.createTriggerShowAlertIntent(alert.getAlertId(), entity.getPoiId()));
            }
            Completable.fromAction(() -> coreDataLayerFacade.dismissAlert(alert.getAlertId()))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, Timber::e);
        }
    }
}
