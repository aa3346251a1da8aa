/*
 * Fluent base for request builders, starting from 3 retries and priority 1. Subclasses return
 * themselves from self(), so setters can be chained with the subclass type.
 */
package com.solranex.uprnetworking.request;

import com.solranex.uprnetworking.common.ResponseHandler;

public abstract class RequestBuilder<T extends RequestBuilder>
{
	protected int priority;
	protected int retries;

	protected final String senderTag;

	public RequestBuilder(ResponseHandler handler)
	{
		// A null handler leaves the sender tag null.
		this.senderTag = (handler != null) ? handler.getSenderTag() : null;

		retries = 3;
		priority = 1;
	}

	protected abstract T self();

	public T setPriority(int priority)
	{
		this.priority = priority;
		return self();
	}

	public T setRetries(int retries)
	{
		this.retries = retries;
		return self();
	}
}
