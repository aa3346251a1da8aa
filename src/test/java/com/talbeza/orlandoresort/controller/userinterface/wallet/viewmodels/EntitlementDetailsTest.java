package com.talbeza.orlandoresort.controller.userinterface.wallet.viewmodels;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.orlandoresort.databinding.EntitlementDetailsBinding;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.network.commerce.domain.wallet.response.TravelPartyMemberTicketsItem;
import com.solranex.uprnetworking.response.GsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ticket's details: the product details screen builds the ticket's model from the wallet's
 * ticket (guest, visual id, order, expiry) and hands it to the details screen through the
 * fragment arguments, which shows the product with its content's details and restrictions.
 */
@RunWith(RobolectricTestRunner.class)
public class EntitlementDetailsTest {

    private static final String TICKET = "{\"name\":\"2-Park Ticket\",\"description\":\"Two parks\","
            + "\"visual_id\":\"8800123\","
            + "\"source_system_details\":{\"first_name\":\"Ana\",\"last_name\":\"Lee\",\"ada_accessible\":false,"
            + "\"tcmid1\":\"tcm:1\",\"tcmid2\":\"tcm:2\"},"
            + "\"order_details\":{\"confirmation_number\":\"C-77\",\"last_four_card_number\":\"4242\","
            + "\"purchased_datetime\":\"2025-03-02T10:00:00Z\"},"
            + "\"validity\":{\"valid_through_datetime\":\"2025-12-31T20:00:00Z\"}}";

    private static <T> T throughArguments(T model) {
        Parcelable wrapped = Parcels.wrap(model);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(wrapped, 0);
        parcel.setDataPosition(0);
        Parcelable read = parcel.readParcelable(EntitlementDetailsTest.class.getClassLoader());
        parcel.recycle();
        return Parcels.unwrap(read);
    }

    private static List<TextView> texts(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void aTicketsDetailsReachTheDetailsScreenThroughItsArguments() {
        TravelPartyMemberTicketsItem ticket = GsonObject.fromJson(TICKET, TravelPartyMemberTicketsItem.class);
        EntitlementDetailsModel entitlement = new EntitlementDetailsModel(1, "Two parks", "2-Park Ticket",
                Collections.singletonList(ticket), false, false);
        Map<String, Map<String, String>> content = new HashMap<>();
        Map<String, String> first = new HashMap<>();
        first.put("details", "Admits one guest");
        content.put("tcm:1", first);
        Map<String, String> second = new HashMap<>();
        second.put("restrictions", "Not refundable");
        content.put("tcm:2", second);
        ContentLabelResolver.putContentResults(content);

        WalletEntitlementModel model = throughArguments(new WalletEntitlementModel(entitlement, ticket, null));

        assertEquals("Ana Lee", model.getName());
        assertEquals("8800123", model.getVisualId());
        assertEquals("C-77", model.getConfirmationNumber());
        assertEquals("4242", model.getCreditCardNumber());
        assertEquals("Mar 02, 2025", model.getPurchasedDate());
        assertEquals("Dec 31, 2025", model.getExpirationDateString());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EntitlementDetailsBinding binding = EntitlementDetailsBinding.inflate(activity.getLayoutInflater());
        binding.setViewModel(model);
        binding.executePendingBindings();

        List<TextView> views = texts(binding.getRoot(), new ArrayList<>());
        assertEquals("2-Park Ticket", views.get(0).getText().toString());
        assertEquals("Two parks", views.get(1).getText().toString());
        // The second content item has no details, so the first one's are shown.
        assertEquals("Admits one guest", views.get(2).getText().toString());
        assertEquals("Not refundable", views.get(3).getText().toString());
    }
}
