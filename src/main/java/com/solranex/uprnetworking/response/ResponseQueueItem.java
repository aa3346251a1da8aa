/*
 * Holds one queued response with its request, sender and request tags and request time. Its
 * equality and hash cover all five fields.
 */
package com.solranex.uprnetworking.response;

import com.solranex.uprnetworking.request.BaseRequest;

public class ResponseQueueItem {
    private final BaseRequest request;
    private final ApiResponse response;
    private final String senderTag;
    private final String requestTag;
    private final Long timeOfRequest;

    public ResponseQueueItem(final BaseRequest request,
        final ApiResponse response,
        final String senderTag,
        String requestTag,
        final Long timeOfRequest
    ) {

        this.request = request;
        this.response = response;
        this.senderTag = senderTag;
        this.requestTag = requestTag;
        this.timeOfRequest = timeOfRequest;
    }

    public ApiResponse getResponse() {
        return response;
    }

    public String getSenderTag() {
        return senderTag;
    }

    public Long getTimeOfRequest() {
        // A null time reads as 0, so ResponseQueueManager sorts such items ahead of any item with
        // a positive time.
        return (timeOfRequest != null) ? timeOfRequest : 0;
    }

    @Override
    public boolean equals(
        final Object o
    ) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ResponseQueueItem that = (ResponseQueueItem) o;

        // Each field is compared with null-safe equals, and two nulls count as equal. ApiResponse
        // and GsonObject do not override equals, so unless a response subclass does, responses
        // match only when they are the same instance.
        if (request != null ? !request.equals(that.request) : that.request != null) {
            return false;
        }
        if (response != null ? !response.equals(that.response) : that.response != null) {
            return false;
        }
        if (senderTag != null ? !senderTag.equals(that.senderTag) : that.senderTag != null) {
            return false;
        }
        if (requestTag != null ? !requestTag.equals(that.requestTag) : that.requestTag != null) {
            return false;
        }
        return timeOfRequest != null ? timeOfRequest.equals(that.timeOfRequest) : that.timeOfRequest == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with multiplier 31, so equal items get equal
        // hashes. A null field adds 0.
        int result = request != null ? request.hashCode() : 0;
        result = 31 * result + (response != null ? response.hashCode() : 0);
        result = 31 * result + (senderTag != null ? senderTag.hashCode() : 0);
        result = 31 * result + (requestTag != null ? requestTag.hashCode() : 0);
        result = 31 * result + (timeOfRequest != null ? timeOfRequest.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Request and response are left out. The labels carry an m prefix that the field names do
        // not have.
        return "ResponseQueueItem{" +
            "mTimeOfRequest=" + timeOfRequest +
            ", mSenderTag='" + senderTag + '\'' +
            ", mRequestTag='" + requestTag + '\'' +
            '}';
    }
}
