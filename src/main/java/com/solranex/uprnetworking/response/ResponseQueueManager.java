/*
 * Keeps responses in one static list until the handler they are addressed to collects them.
 * enqueueResponse adds an item, sorts the list by request time and then sends a local broadcast,
 * so receivers know to call dispatchResponses. dispatchResponses hands each matching item to the
 * handler and removes it. Every access to the list locks on the list itself.
 */
package com.solranex.uprnetworking.response;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solranex.uprnetworking.common.ResponseAddedFilter;
import com.solranex.uprnetworking.common.ResponseHandler;
import com.solranex.uprnetworking.request.BaseRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import timber.log.Timber;

public class ResponseQueueManager {

    /**
     * Process-wide and shared by every caller, and also the lock object for all list access.
     */
    private static final ArrayList<ResponseQueueItem> responseQueue = new ArrayList<>();

    public static boolean enqueueResponse(
        final Context applicationContext,
        final BaseRequest request,
        final ApiResponse response,
        final String senderTag,
        final String requestTag,
        final Long timeOfRequest
    ) {

        boolean isQueued = false;
        synchronized (responseQueue) {
            ResponseQueueItem responseQueueItem =
                new ResponseQueueItem(request, response, senderTag, requestTag, timeOfRequest);
            isQueued = responseQueue.add(responseQueueItem);
        }

        // The sort takes the lock again separately, after the add has released it.
        sortResponseQueue();
        // ArrayList.add returns true, so every call sends the broadcast.
        if (isQueued) {
            final LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(applicationContext);

            localBroadcastManager.sendBroadcast(ResponseAddedFilter.newIntent());
        }

        return isQueued;
    }

    public static void dispatchResponses(final ResponseHandler networkRequestSender) {
        synchronized (responseQueue) {
            final Collection<ResponseQueueItem> itemsToRemove = new ArrayList<>();
            for (final ResponseQueueItem responseQueueItem : responseQueue) {
                Timber.d("networkRequestSender.getSenderTag() : %s",
                    networkRequestSender.getSenderTag()
                );
                Timber.d("responseQueueItem.getSenderTag() : %s",
                    responseQueueItem.getSenderTag()
                );

                // Matching is by substring: a handler tagged "ListFragment:main" receives items
                // tagged "ListFragment". Because the list is sorted, matches arrive oldest first,
                // and the handler runs while the lock is held.
                if (networkRequestSender.getSenderTag().contains(
                    responseQueueItem.getSenderTag())) {
                    networkRequestSender.handleNetworkResponse(responseQueueItem.getResponse());

                    itemsToRemove.add(responseQueueItem);
                }
            }

            if (!itemsToRemove.isEmpty()) {
                // Removal waits until after the loop, since removing from the list while iterating
                // it would throw ConcurrentModificationException.
                responseQueue.removeAll(itemsToRemove);
            }
        }
    }

    private static int compareByTime(ResponseQueueItem o1, ResponseQueueItem o2) {
        // Long.compare avoids the overflow that subtracting two long times and casting to int
        // could cause.
        return Long.compare(o1.getTimeOfRequest(), o2.getTimeOfRequest());
    }

    private static void sortResponseQueue() {
        synchronized (responseQueue) {
            // Collections.sort is stable, so items with equal times keep their insertion order.
            Collections.sort(responseQueue, (o1, o2) -> compareByTime(o1, o2));
        }
    }
}
