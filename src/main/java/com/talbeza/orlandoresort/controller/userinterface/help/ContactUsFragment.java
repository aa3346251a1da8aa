package com.talbeza.orlandoresort.controller.userinterface.help;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseFragment;
import com.talbeza.orlandoresort.controller.userinterface.ice_tickets.CartInventoryErrors;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;

/**
 * Guest services' contact page: the page title on the action bar and the contact text of the
 * content labels, its links tappable.
 */
public class ContactUsFragment extends BaseFragment {

    public static ContactUsFragment newInstance(String title) {
        ContactUsFragment fragment = new ContactUsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ARG_TITLE", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && getLifecycleActivity() != null) {
            setActionbarTitle(bundle.getString("KEY_ARG_TITLE"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        TextView contactText = view.findViewById(R.id.fragment_contact_us_text);
        TridionConfig config = CartInventoryErrors.getTridionConfig();
        String contact = config == null ? null : config.getGeneralContactGuestServices();
        if (contact != null) {
            contactText.setText(Html.fromHtml(contact, Html.FROM_HTML_MODE_COMPACT));
            contactText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }
}
