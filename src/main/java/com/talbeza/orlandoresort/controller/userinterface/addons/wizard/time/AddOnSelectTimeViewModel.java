/*
 * Backs the time-selection step: it holds the title, description and selected time text, and feeds
 * a list of time rows into an ItemAdapter for display. updateTimes rebuilds the rows from a list
 * of Dates, pre-selecting the row equal to selectedDate, so setSelectedDate has to be called first
 * for that to work. An internal listener keeps at most one row selected by clearing the previous
 * row before marking the tapped one, then forwards the tap to the action callback.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectTimeViewModel extends BaseObservable {

    String selectTime;
    AddOnSelectTimeItemViewModel selectItem;
    String description;
    String title;
    private ItemAdapter dataBoundAdapter;
    AddOnSelectTimeCallback actionCallback;
    List<AddOnSelectTimeItemViewModel> items;
    Date selectedDate;

    /**
     * Passed into the ItemAdapter; it updates the selected flags and selectItem before notifying
     * the outer callback, so selectItem is current when the callback runs.
     */
    private AddOnSelectTimeItemListener callback = new AddOnSelectTimeItemListener() {
        @Override
        public void onTimeSelected(final AddOnSelectTimeItemViewModel item) {
            if (null != selectItem) {
                selectItem.setSelected(false);
            }
            item.setSelected(true);
            selectItem = item;
            actionCallback.onTimeSelected(item);
        }
    };

    /**
     * Used by the Parcelable reader. It leaves the adapter and the action callback unset.
     */
    protected AddOnSelectTimeViewModel(){
        items = new ArrayList<>();

    }

    /**
     * Creates the adapter right away and fills it from the still-empty list, so the binding has an
     * adapter before any times arrive.
     */
    public AddOnSelectTimeViewModel(AddOnSelectTimeCallback actionCallback) {
        this();
        selectItem = null; // no selection
        selectTime = null;
        // set the action callback
        this.actionCallback = actionCallback;
        setActionCallback();
    }

    private void setActionCallback() {
        // Set the item delegate
        setDataBoundAdapter(new ItemAdapter(callback));
        update();
    }

    private void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        notifyPropertyChanged(284);
    }

    /**
     * Replaces the adapter's contents with the current list. It does nothing while no adapter
     * exists.
     */
    private void update() {
        if (null != dataBoundAdapter) {
            dataBoundAdapter.clearItems();
            dataBoundAdapter.addItems(items.toArray());
        }
    }

    public void clear() {
        items.clear();
        if (null != dataBoundAdapter) {
            dataBoundAdapter.clearItems();
        }
    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    public String getDescription() {
        return description;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(302);
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
        notifyPropertyChanged(1038);
    }

    public void setSelectedDate(Date selectedDate){
        this.selectedDate=selectedDate;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(1274);
    }

    public void updateTimes(List<Date> times) {
        items.clear();
        for (Date time : times) {
            AddOnSelectTimeItemViewModel viewModel = new AddOnSelectTimeItemViewModel(time);
            // Dates are matched with equals, so a time is pre-selected only if it equals
            // selectedDate exactly.
            if (null!=selectedDate && selectedDate.equals(time)) {
                viewModel.setSelected(true);
                selectItem=viewModel;
            }
            items.add(viewModel);
        }
        update();

    }


}
