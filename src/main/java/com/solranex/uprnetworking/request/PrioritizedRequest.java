/*
 * Wraps an ApiRequest so that a priority queue orders it by the request's priority value.
 */
package com.solranex.uprnetworking.request;

public class PrioritizedRequest implements Comparable<PrioritizedRequest>
{
    private final ApiRequest request;

    public PrioritizedRequest(ApiRequest request)
    {
        this.request = request;
    }

    @Override
    public int compareTo(PrioritizedRequest rhs)
    {
        // A smaller priority number sorts first, so a request with priority 1 comes out of the
        // queue before one with priority 3.
        return getPriority() - rhs.getPriority();
    }

    public ApiRequest getRequest()
    {
        return request;
    }

    public int getPriority()
    {
        return request.getPriority();
    }
}
