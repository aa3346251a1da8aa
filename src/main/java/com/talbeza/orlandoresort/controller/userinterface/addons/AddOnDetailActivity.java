package com.talbeza.orlandoresort.controller.userinterface.addons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.global.BaseToolbarActivity;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeProvider;
import com.talbeza.orlandoresort.controller.userinterface.theme.ThemeUtils;

/**
 * The details of one add-on: the screen's title in the toolbar, the add-on's title, and its
 * details, which the content gives as HTML.
 */
public class AddOnDetailActivity extends BaseToolbarActivity implements ThemeProvider {

    private static final String KEY_ARG_SCREEN_TITLE = "KEY_ARG_SCREEN_TITLE";
    private static final String KEY_ARG_TITLE = "KEY_ARG_TITLE";
    private static final String KEY_ARG_DETAILS = "KEY_ARG_DETAILS";
    private static final String KEY_ARG_THEME = "KEY_ARG_THEME";

    public static Intent createIntent(Context context, String screenTitle, String title, String details, int theme) {
        Intent intent = new Intent(context, AddOnDetailActivity.class);
        intent.putExtra(KEY_ARG_SCREEN_TITLE, screenTitle);
        intent.putExtra(KEY_ARG_TITLE, title);
        intent.putExtra(KEY_ARG_DETAILS, details);
        intent.putExtra(KEY_ARG_THEME, theme);
        return intent;
    }

    @Override
    public int getThemeId() {
        return ThemeUtils.getThemeStyleRes(getIntent().getIntExtra(KEY_ARG_THEME, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_on_detail);

        Intent intent = getIntent();
        setToolbarTitle(intent.getStringExtra(KEY_ARG_SCREEN_TITLE));
        ((TextView) findViewById(R.id.add_on_detail_title)).setText(intent.getStringExtra(KEY_ARG_TITLE));
        String details = intent.getStringExtra(KEY_ARG_DETAILS);
        ((TextView) findViewById(R.id.add_on_detail_details)).setText(
                TextUtils.isEmpty(details) ? "" : Html.fromHtml(details, Html.FROM_HTML_MODE_COMPACT));
    }
}
