package com.talbeza.orlandoresort.controller.userinterface.assignments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.StandInAppTestBase;
import com.talbeza.orlandoresort.controller.userinterface.checkout.PaymentInformationActivity;
import com.talbeza.orlandoresort.controller.userinterface.shopping.ShoppingTestBase;
import com.talbeza.orlandoresort.databinding.AssignmentsListUnassignedBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The assignment screen the cart's checkout opens: each ticket of the cart gets a guest's
 * name, sent to the platform with the ticket's order item, and the list shows the names the
 * platform's cart then carries; with every ticket named, checkout goes on to payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class AssignmentsTest extends ShoppingTestBase {

    private static String named(String cart, String orderItem, String first) {
        return cart.replace("{\"orderItemId\":\"" + orderItem + "\",\"messages\":[]}", "{\"orderItemId\":\"" + orderItem
                + "\",\"messages\":[],\"attributeMap\":{\"order\":{\"PARTY_MEMBER_ID\":\"" + orderItem.substring(3)
                + "Adult\",\"PARTY_MEMBER_FNAME\":\"" + first + "\",\"PARTY_MEMBER_LNAME\":\"Lee\"}}}");
    }

    /** The screen's last shown button: the form's done, the list's payment. */
    private static Button lastButton(Activity screen) {
        List<Button> buttons = shown(screen.getWindow().getDecorView(), Button.class);
        return buttons.get(buttons.size() - 1);
    }

    @Test
    public void eachTicketIsNamedForAGuestAndCheckoutGoesOnToPayment() throws Exception {
        String cart = CART;
        backend.reply(STORE + "/cart/byGroupMethod", 200, cart);
        backend.reply("/cp/content/pages", 200, TICKET_LABELS);
        backend.reply(STORE + "/cart/@self/update_order_item", 200, "{\"orderId\":\"ORD-1\"}");
        Activity screen = Robolectric.buildActivity(AssignmentsActivity.class,
                AssignmentsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        run(30);
        // The unassigned section's header, which a tap opens, holds its labels and its arrow.
        AssignmentsListUnassignedBinding unassigned = DataBindingUtil.findBinding(shown(screen.getWindow().getDecorView(), ImageView.class).stream()
                .filter(icon -> DataBindingUtil.findBinding(icon) instanceof AssignmentsListUnassignedBinding).findFirst().get());
        StandInAppTestBase.showsItsPicture(unassigned.iconImage);
        View header = ((ViewGroup) unassigned.getRoot()).getChildAt(0);
        assertTrue(header.getWidth() + "x" + header.getHeight(), header.hasOnClickListeners() && header.getHeight() >= unassigned.subtitleLabel.getBottom());

        String[] guests = {"Ana", "Ben"};
        for (int i = 0; i < guests.length; i++) {
            shadowOf(screen).clickMenuItem(R.id.action_add);
            run(10);
            List<EditText> fields = shown(screen.getWindow().getDecorView(), EditText.class);
            fields.get(0).setText(guests[i]);
            fields.get(1).setText("Lee");
            cart = named(cart, "oi-" + (i + 1), guests[i]);
            backend.reply(STORE + "/cart/byGroupMethod", 200, cart);
            lastButton(screen).performClick();
            run(30);
        }

        String update = sent("/update_order_item");
        assertTrue(update, update.contains("\"orderItemId\":\"oi-1\"") && update.contains("\"attrValue\":\"Ana\""));
        assertTrue(texts(screen.getWindow().getDecorView()).toString(),
                texts(screen.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Ana Lee", "Ben Lee")));

        lastButton(screen).performClick();
        assertEquals(PaymentInformationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
