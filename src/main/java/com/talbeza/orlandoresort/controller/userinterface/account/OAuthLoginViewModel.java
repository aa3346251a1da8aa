/*
 * Holds what the OAuth login screen binds to: a title, its voice-over text, an avatar drawable id,
 * a text input field, and an ItemAdapter holding one footer button built from TridionConfig text.
 * The constructor stores the display values and then builds the footer, adding it to an adapter
 * created with the caller's listener. Each call to getInputField recomputes the footer's enabled
 * state from the current input.
 */
package com.talbeza.orlandoresort.controller.userinterface.account;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.common.ui.footer.FooterButtonViewModel;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.common.TridionConfig;
import com.solranex.core.binding.ItemAdapter;

public class OAuthLoginViewModel extends BaseObservable {

    /**
     * Starts as the empty string, so the first getInputField call disables the footer before
     * anything is typed.
     */
    private final ObservableField<String> inputField = new ObservableField<>("");
    private FooterButtonViewModel footerButton;
    private ItemAdapter adapter;
    private String title;
    private String titleVoiceOver;
    private int avatarResId;

    /* package */ OAuthLoginViewModel(TridionConfig tridionConfig, String title, String titleVoiceOver, int avatarResId, ItemAdapter.Listener listener) {
        // The adapter must exist before configureFooter runs, because that method adds the button
        // to it.
        adapter = new ItemAdapter(listener);
        this.title = title;
        this.titleVoiceOver = titleVoiceOver;
        this.avatarResId = avatarResId;
        configureFooter(tridionConfig);
    }

    private void configureFooter(TridionConfig tridionConfig) {
        footerButton = new FooterButtonViewModel(false, tridionConfig.getAccountAuthenticateOAuthLoginCta1VoiceOver());
        footerButton.setIconRes(3);
        footerButton.setLabel(tridionConfig.getAccountAuthenticateOAuthLoginCta1());
        footerButton.setBackgroundRes(R.drawable.shape_wallet_button_blue);
        footerButton.setTextColor(R.color.text_white);
        footerButton.setContentColor(R.color.green);
        // The footer is the only item this class adds to the adapter.
        adapter.addItem(footerButton);
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public String getTitle() {
        return title;
    }

    public int getAvatarResId() {
        return avatarResId;
    }
    public ObservableField<String> getInputField() {
        if (footerButton != null) {
            // The enabled state is refreshed only when this getter runs: "" disables the button,
            // "a" enables it, and edits made between fetches are not reflected until the next
            // call.
            footerButton.setEnabled(TextUtils.isEmpty(inputField.get()) ? false : true);
        }
        return inputField;
    }

    public String getTitleVoiceOver() {
        return titleVoiceOver;
    }
}
