/*
 * Holds references to the views of one explore list row, covering texts, labels, details and
 * layout containers, as public fields. The constructor only passes the row view to the superclass,
 * so every field starts null. The code that creates the holder must assign whichever fields a row
 * layout has before binding, and the binding code must allow for any field left null.
 */
package com.talbeza.orlandoresort.controller.userinterface.explore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ExploreViewHolder extends RecyclerView.ViewHolder {

    public View backgroundView;
    public View foregroundView;
    public View overlayView;
    public View dividerView;
    public ViewGroup iconContainer;
    public LinearLayout leftContainer;
    public LinearLayout rightContainer;
    public FrameLayout imageContainer;
    public TextView titleView;
    public TextView footerView;
    public TextView subtitleView;
    public TextView hoursView;
    public TextView priceView;
    public TextView ratingView;
    public TextView distanceView;
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
    public TextView labelFour;
    public TextView labelFive;
    public TextView labelSix;
    public TextView secondaryTitle;
    public TextView secondaryDetail;
    public TextView detailOne;
    public TextView detailTwo;
    public TextView detailThree;
    public TextView detailFour;
    public TextView detailFive;

    public ExploreViewHolder(View itemView) {
        super(itemView);
    }
}
