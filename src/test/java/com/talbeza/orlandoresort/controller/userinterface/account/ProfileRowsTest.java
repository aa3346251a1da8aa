package com.talbeza.orlandoresort.controller.userinterface.account;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.databinding.ProfileEditItemBinding;
import com.talbeza.orlandoresort.databinding.ViewProfileBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The profile screen's rows: each shows its title and the texts it has (empty ones are hidden), and
 * a tap on its action hands the row's id to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRowsTest {

    @Test
    public void rowsShowTheirTextsAndTheActionHandsOnTheRowId() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> selected = new ArrayList<>();
        AccountViewModel viewModel = new AccountViewModel(selected::add);
        AccountItemViewModel contact = new AccountItemViewModel("contact", "Contact information", 0, "Edit");
        contact.setValueText("Pat Doe");
        AccountItemViewModel signOut = new AccountItemViewModel("signOut", null, 0, "Sign out");
        viewModel.setRows(Arrays.asList(contact, signOut));

        ViewProfileBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_view_profile, null, false);
        binding.setAccountViewModel(viewModel);
        activity.setContentView(binding.getRoot(), new ViewGroup.LayoutParams(1080, 1920));
        binding.executePendingBindings();
        RecyclerView list = binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        ProfileEditItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("Contact information", row.titleText.getText().toString());
        assertEquals("Pat Doe", row.valueText.getText().toString());
        assertEquals(View.VISIBLE, row.valueText.getVisibility());
        assertEquals(View.GONE, row.hintText.getVisibility());
        assertEquals("Edit", row.actionText.getText().toString());

        ProfileEditItemBinding signOutRow = DataBindingUtil.getBinding(list.getChildAt(1));
        signOutRow.actionText.performClick();
        assertEquals(Arrays.asList("signOut"), selected);
    }
}
