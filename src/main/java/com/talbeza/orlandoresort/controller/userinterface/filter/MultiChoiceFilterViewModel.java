/*
 * Holds the title, button labels and checkable items of a multi-choice filter, along with an
 * ItemAdapter that shows those items, and publishes changes to bound views through
 * notifyPropertyChanged. Clicks arrive through itemCallback and flip an item's checked state.
 * setItems, setItemChecked and clear change the list and then tell the adapter, while
 * getCheckedItemPositions and getCheckedItemCount read the current states.
 */
package com.talbeza.orlandoresort.controller.userinterface.filter;

import android.util.SparseBooleanArray;

import androidx.databinding.BaseObservable;

import com.solranex.core.binding.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * View Model for multi choice filter
 *
 */
@Parcel
public class MultiChoiceFilterViewModel extends BaseObservable {

    private ItemAdapter dataBoundAdapter;
    String positiveButtonText;
    String negativeButtonText;
    String title;
    List<MultiChoiceFilterItemViewModel> items = new ArrayList<>();


    /**
     * Passed to the adapter as its click handler: each click inverts that item's flag, for example
     * false becomes true, and then redraws every row.
     */
    private FilterListener2 itemCallback = new FilterListener2() {
        @Override
        public void onFilterItemClicked(MultiChoiceFilterItemViewModel viewModel) {

            timber.log.Timber.d("onItemClicked() called with: viewModel = [" + viewModel + "]");

            viewModel.setChecked(!viewModel.isChecked());
            dataBoundAdapter.notifyDataSetChanged();

        }
    };


    public MultiChoiceFilterViewModel(){
        // Field initializers run before this body, so the adapter receives the non-null callback
        // and the initial empty list.
        setDataBoundAdapter(new ItemAdapter(itemCallback, items));
    }

    public String getTitle() {
        return title;
    }

    public List<MultiChoiceFilterItemViewModel> getItems() {
        return items;
    }

    public int getItemCount(){
        // items can be null after restoring a parcel that stored a null list, and in that case the
        // count is 0.
        return (items != null) ? items.size() : 0;
    }

    public Object getItem(int i){
        return items.get(i);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(1274);
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
        notifyPropertyChanged(844);

    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
        notifyPropertyChanged(730);

    }


    public void setItems(List<MultiChoiceFilterItemViewModel> items) {
        this.items = items;
        this.dataBoundAdapter.replaceItems(items.toArray());
    }


    /**
     * item is a position index; the flag changes on the model and only that row is refreshed.
     */
    public void setItemChecked(int item, boolean checked){
        items.get(item).setChecked(checked);
        dataBoundAdapter.notifyItemChanged(item);
    }


    public void clear(){
        items.clear();
        if(dataBoundAdapter != null){
            dataBoundAdapter.clearItems();
        }
    }


    /**
     * Every position gets an entry, checked or not: items that are checked, unchecked and checked
     * give 0=true, 1=false, 2=true.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for(int i=0;i<items.size();i++){
            sparseBooleanArray.put(i,items.get(i).isChecked());
        }
        return sparseBooleanArray;
    }

    /**
     * For the same three items the count is 2.
     */
    public int getCheckedItemCount() {
        int count = 0;
        for(int i=0;i<items.size();i++){
            if(items.get(i).isChecked()){
                count++;
            }
        }
        return count;

    }

    public ItemAdapter getDataBoundAdapter() {
        return dataBoundAdapter;
    }

    private void setDataBoundAdapter(ItemAdapter dataBoundAdapter) {
        this.dataBoundAdapter = dataBoundAdapter;
        notifyPropertyChanged(284);
    }
    /**
     * Rebuilds the adapter's contents from the current list by clearing it and then adding every
     * item.
     */
    private void update() {
        if(dataBoundAdapter != null){
            dataBoundAdapter.clearItems();
            dataBoundAdapter.addItems(items.toArray());
        }

    }

}
