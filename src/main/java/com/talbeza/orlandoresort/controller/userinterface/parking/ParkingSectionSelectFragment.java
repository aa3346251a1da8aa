/*
 * Shows a list of parking sections and returns the tapped one to the calling activity.
 * onCreateView inflates the root layout, and addCategories appends a header view followed by item
 * views for each group read from string-array resources, choosing garage-and-lot groups or north
 * and south garage groups by the app config. Each item carries its label as a view tag; onClick
 * reads that tag, puts it in a result intent under ARG_SECTION_TITLE, sets RESULT_OK and finishes
 * the activity.
 */
package com.talbeza.orlandoresort.controller.userinterface.parking;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.config.AppConfig;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;

public class ParkingSectionSelectFragment extends BaseFragment
        implements View.OnClickListener {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    ViewGroup groundView = (ViewGroup) inflater.inflate(
            R.layout.fragment_parking_reminder_section_select, container,
            false);
    addCategories(groundView);
    return groundView;
  }

  private void addCategories(ViewGroup container) {
    Resources resources = getResources();
    // In both branches headers and items are added in order, which matters because addSectionItem
    // looks at the last child added to decide whether to show its divider.
    if (AppConfig.usesGarageAndLotParking()) {
      String[] garageZones = resources.getStringArray(
              R.array.parking_reminder_section_garages);
      addSectionHeader(container, getString(R.string.parking_reminder_section_garages));
      for (String item : garageZones) {
        addSectionItem(container, item);
      }
      String[] lotZones = resources.getStringArray(R.array.parking_reminder_section_lots);
      addSectionHeader(container, getString(R.string.parking_reminder_section_lots));
      for (String item : lotZones) {
        addSectionItem(container, item);
      }
    } else {
      String[] northGarages = resources.getStringArray(R.array.parking_reminder_section_north_garage);
      addSectionHeader(container, getString(R.string.parking_reminder_section_north_garage));
      for (String item : northGarages) {
        addSectionItem(container, item);
      }
      String[] southGarages = resources.getStringArray(R.array.parking_reminder_section_south_garage);
      addSectionHeader(container, getString(R.string.parking_reminder_section_south_garage));
      for (String item : southGarages) {
        addSectionItem(container, item);
      }
    }
  }

  /**
   * Empty or null header strings are skipped, so no header view is added and the next item then
   * sees the previous group's last item as the last child, keeping its divider visible.
   */
  private static void addSectionHeader(ViewGroup container, String header) {
    if (TextUtils.isEmpty(header)) {
      return;
    }
    View headerContainer =
            LayoutInflater.from(container.getContext()).inflate(R.layout.list_item_parking_section_header, container, false);
    TextView headerText =
            (TextView) headerContainer.findViewById(R.id.list_item_parking_section_header_text);
    headerText.setText(header);
    container.addView(headerContainer);
  }

  /**
   * Empty or null labels are skipped, so blank entries in a string array produce no row.
   */
  private void addSectionItem(ViewGroup container, String label) {
    if (TextUtils.isEmpty(label)) {
      return;
    }
    View parkingSectionItemContainer =
            LayoutInflater.from(container.getContext()).inflate(
                    R.layout.list_item_parking_section, container, false);
    TextView label_tv =
            (TextView) parkingSectionItemContainer.findViewById(R.id.parkingReminderSectionText);

    {
      final View spacing =
              parkingSectionItemContainer
                      .findViewById(R.id.parkingSectionListItemDivider);

      // Show the divider unless the item directly follows a section header
      boolean visible = container.getChildCount() > 0 &&
                        (container.getChildAt(
                                container
                                        .getChildCount() -
                                1) ==
                        null ||
                        container.getChildAt(
                                container
                                        .getChildCount() -
                                1)
                                .getId() !=
                        R.id.list_item_parking_section_header_root);

      // Example: for the first item after a header the last child has the header root id, so the
      // divider is GONE; for the second item the last child is the first item, so it is VISIBLE;
      // in an empty container the divider is also hidden.
      spacing.setVisibility(visible ? View.VISIBLE :
                                    View.GONE);
    }

    label_tv.setText(label);
    parkingSectionItemContainer.setClickable(true);
    parkingSectionItemContainer.setOnClickListener(this);
    // The label stored as the tag is what onClick sends back, so the shown text and the returned
    // value are the same string.
    parkingSectionItemContainer.setTag(label);
    container.addView(parkingSectionItemContainer);
  }

  public static ParkingSectionSelectFragment newInstance() {
    final ParkingSectionSelectFragment fragment =
            new ParkingSectionSelectFragment();
    return fragment;
  }

  @Override
  public void onClick(View view) {
    // Clicks on views without a String tag, or after the fragment has lost its activity, are
    // ignored.
    if (view.getTag() != null && view.getTag() instanceof String &&
        getActivity() != null) {
      String label = (String) view.getTag();
      Intent data = new Intent();
      Bundle sectionBundle = new Bundle();
      sectionBundle.putString("ARG_SECTION_TITLE", label);
      data.putExtras(sectionBundle);
      // The result is set before finish so that it is delivered to the activity that started this
      // one.
      getActivity().setResult(Activity.RESULT_OK, data);
      getActivity().finish();
    }
  }
}
