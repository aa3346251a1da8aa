package com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.interfaces.TableNumberModeActions;
import com.talbeza.orlandoresort.controller.userinterface.mobilefoodordering.tablenumbers.models.TableNumberModel3;
import com.talbeza.orlandoresort.databinding.TableNumbersBinding4;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Table number entry of food ordering: what the guest types is kept trimmed, the button
 * is enabled only for a number, and it hands the number on.
 */
@RunWith(RobolectricTestRunner.class)
public class TableNumberEntryTest {

    @Test
    public void aTypedNumberEnablesTheButtonThatHandsItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TableNumbersBinding4 binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.fragment_mfdo_table_number_manual_entry, null, false);
        TableNumberModel3 model = new TableNumberModel3("Table number", "Add table number", "Other options", "Scan QR code", "Tap table tag");
        List<String> actions = new ArrayList<>();
        binding.setTableNumberModel(model);
        binding.setTableNumberListener(new TableNumberModeActions() {
            @Override
            public void onPickupClicked() {
                actions.add("qr");
            }

            @Override
            public void onTableDeliveryClicked() {
                actions.add("tag");
            }

            @Override
            public void onInputTableNumberClicked() {
                actions.add("number " + model.getTableNumber());
            }
        });
        binding.executePendingBindings();
        assertEquals("Add table number", binding.submitButton.getText().toString());
        assertFalse(binding.submitButton.isEnabled());

        binding.numberInput.setText("   ");
        binding.executePendingBindings();
        assertFalse(binding.submitButton.isEnabled());

        binding.numberInput.setText(" 12 ");
        binding.executePendingBindings();
        assertEquals("12", model.getTableNumber());
        assertTrue(binding.submitButton.isEnabled());

        binding.submitButton.performClick();
        assertEquals("[number 12]", actions.toString());
    }
}
