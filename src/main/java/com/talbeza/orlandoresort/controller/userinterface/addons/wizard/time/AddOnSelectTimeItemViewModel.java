/*
 * One bindable row in the time picker, holding a Date and a selected flag. getDateString formats
 * the date with the 12-hour pattern "h:mm a" through DateUtils. Each setter notifies bound views
 * of the change. The fields are package-private so the Parcelable wrapper in this package can
 * access them.
 */
package com.talbeza.orlandoresort.controller.userinterface.addons.wizard.time;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.utils.datetime.DateUtils;
import com.solranex.core.binding.BaseBindingItem;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class AddOnSelectTimeItemViewModel extends BaseBindingItem {

    boolean selected;
    Date date;

    public AddOnSelectTimeItemViewModel() {
        selected = false;

    }

    public AddOnSelectTimeItemViewModel(Date time) {
        this();
        this.date = time;
    }

    public Date getDate(){
        return date;
    }

    public String getDateString() {
        return DateUtils.formatDate("h:mm a", date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_on_select_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(Date date) {
        this.date = date;
        notifyPropertyChanged(285);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(1039);
    }

}
