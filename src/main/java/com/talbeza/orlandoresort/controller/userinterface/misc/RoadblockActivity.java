/*
 * Shows the roadblock layout inside the toolbar screen that BaseToolbarActivity sets up in
 * super.onCreate.
 */
package com.talbeza.orlandoresort.controller.userinterface.misc;

import android.os.Bundle;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;

public class RoadblockActivity extends BaseToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roadblock);
    }
}
