/*
 * Process-wide priority queue of requests, created lazily and reached only through synchronized
 * static methods. enqueue wraps a request for ordering. pollNext returns the entry with the
 * smallest priority value, or null when the queue is empty.
 */
package com.solranex.uprnetworking.request;

import java.util.concurrent.PriorityBlockingQueue;

public class RequestQueue2 extends PriorityBlockingQueue<PrioritizedRequest>
{
    private static RequestQueue2 instance = null;

    private RequestQueue2()
    {
        // 50 is only the starting capacity; the queue grows past it.
        super(50);
    }

    private static synchronized RequestQueue2 getInstance()
    {
        if (instance == null)
            instance = new RequestQueue2();
        return instance;
    }

    public static synchronized PrioritizedRequest pollNext()
    {
        return getInstance().poll();
    }

    public static synchronized boolean enqueue(ApiRequest request)
    {
        return getInstance().add(new PrioritizedRequest(request));
    }

    public static synchronized void cancelAll()
    {
        getInstance().clear();
    }
}
