/*
 * One legend entry for the calendar, holding a title and a colour taken from an
 * AddOnCalendarLegendItemModel. When bound to a legend row, it builds a recoloured copy of the
 * calendar cell background. It then publishes that copy as legendDrawable for the layout to
 * display.
 */
package com.talbeza.orlandoresort.controller.userinterface.common.calendar;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;

import androidx.core.content.ContextCompat;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.addons.wizard.date.AddOnCalendarLegendItemModel;
import com.talbeza.orlandoresort.databinding.CalendarLegendItemBinding;
import com.solranex.core.binding.BaseBindingItem;
import com.solranex.core.binding.BindingViewHolder;
import com.solranex.core.binding.ItemBinder;

import org.parceler.Parcel;

@Parcel
public class CalendarLegendItemViewModel extends BaseBindingItem implements ItemBinder {

    String title;

    int legendColor;

    Drawable legendDrawable;

    /**
     * Package-private no-arg constructor used by the parcel reader.
     */
    CalendarLegendItemViewModel(){
        // required for parcelable
    }

    public CalendarLegendItemViewModel(AddOnCalendarLegendItemModel addOnCalendarLegendItemModel){
        this.title = addOnCalendarLegendItemModel.getTitle();
        this.legendColor = addOnCalendarLegendItemModel.getBackgroundColor();
    }

    public String getTitle() {
        return title;
    }

    public Drawable getLegendDrawable(){
        return legendDrawable;
    }

    public void setLegendDrawable(Drawable legendDrawable){
        this.legendDrawable = legendDrawable;
        notifyPropertyChanged(648);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_calendar_legend;
    }

    @Override
    public void bind(BindingViewHolder holder) {
        // Other binding types leave legendDrawable unchanged.
        if(holder.getBinding() instanceof CalendarLegendItemBinding){
            Drawable drawable = ContextCompat.getDrawable(holder.getBinding().getRoot().getContext(), R.drawable.shape_calendar_cell_background);
            Drawable wDrawable;
            // newDrawable().mutate() gives this entry its own copy, so recolouring it does not
            // alter the shared resource drawable that other cells use.
            if (drawable.getConstantState() != null) {
                wDrawable = drawable.getConstantState().newDrawable().mutate();
                // The colour is applied according to the drawable type; a drawable of any other
                // type keeps its original colour.
                if (wDrawable instanceof ShapeDrawable) {
                    ((ShapeDrawable) wDrawable).getPaint().setColor(this.legendColor);
                } else if (wDrawable instanceof GradientDrawable) {
                    ((GradientDrawable) wDrawable).setColor(this.legendColor);
                } else if (wDrawable instanceof ColorDrawable) {
                    ((ColorDrawable) wDrawable).setColor(this.legendColor);
                }
            } else {
                // With no constant state to copy, a plain colour fill replaces the shape.
                wDrawable = new ColorDrawable(this.legendColor);
            }
            // Goes through the setter so the binding is notified and the row redraws.
            setLegendDrawable(wDrawable);

        }
    }
}
