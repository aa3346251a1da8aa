/*
 * Shows a content label screen for one content id passed in the launch intent. onCreate reads the
 * id from the extras and requestContent queues a content request for it. When the base network
 * activity delivers a response, handleNetworkResponse hands content responses to showContent.
 * showContent adds a label fragment to the container only when the HTTP status is a success.
 */
package com.talbeza.orlandoresort.controller.userinterface.virtualline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeza.hollywoodresort.R;
import com.talbeza.orlandoresort.controller.userinterface.network.BaseNetworkActivity;
import com.talbeza.orlandoresort.model.state.content.ContentLabelResolver;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.request.TridionIdsRequest;
import com.talbeza.orlandoresort.network.commerce.domain.tridion.response.TridionResultsResponse;
import com.solranex.uprnetworking.common.NetworkUtils;
import com.solranex.uprnetworking.response.ApiResponse;

public class MoreInfoActivity extends BaseNetworkActivity {
    /**
     * Extra key shared by newIntent, onCreate and showContent; all three must use it for the id to
     * reach both the request and the label lookup.
     */
    public static String contentIdKey = "content_id";
    public static String defaultContentId = "38178";

    /**
     * Stores the id under contentIdKey. A null or empty id still launches the screen, but onCreate
     * then sends no request and nothing is shown.
     */
    public static Intent newIntent(@NonNull Context context, String landId) {
        Bundle bundle = new Bundle();
        bundle.putString(contentIdKey, landId);
        return new Intent(context, MoreInfoActivity.class).putExtras(bundle);
    }

    /**
     * Base handling runs first; only content responses go on to showContent, and any other
     * response type gets no further handling here.
     */
    @Override
    public void handleNetworkResponse(ApiResponse response) {
        super.handleNetworkResponse(response);
        if (response instanceof TridionResultsResponse) {
            showContent((TridionResultsResponse) response);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info_vl);
        // With no intent there is no id, so the screen closes; with an intent but no usable id it
        // stays open with an empty container.
        if (getIntent() != null) {
            Bundle b = getIntent().getExtras();
            if (b != null && !TextUtils.isEmpty(b.getString(contentIdKey))) {
                requestContent(b.getString(contentIdKey));
            }
        } else {
            finish();
        }
    }

    /**
     * Queues a single asynchronous request with one id, then starts the network service so the queue
     * is sent. A null or empty id sends nothing.
     */
    public void requestContent(String contentId) {
        if (!TextUtils.isEmpty(contentId)) {
            NetworkUtils.addRequest(new TridionIdsRequest.TridionIdsRequestBuilder(this).setRetries(1).addId(contentId).build());
            NetworkUtils.startNetworkService(this);
        }
    }

    /**
     * Uses add rather than replace, so one fragment is added for each successful content response
     * that arrives.
     */
    public void showContent(TridionResultsResponse response) {
        if (response != null && response.isHttpStatusCodeSuccess()) {
            // The label spec is looked up through ContentLabelResolver from the intent's content
            // id; the response body is not read here.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.activity_container_more_info,
                            TridionLabelFragment.newInstance(ContentLabelResolver.getLabelSpec(getIntent().getStringExtra(contentIdKey))),
                            TridionLabelFragment.class.getName())
                    .commit();
        }
    }

}
