package com.solranex.uprnetworking.request;

import com.solranex.uprnetworking.response.GsonObject;

/**
 * Base Request Class
 */
public abstract class BaseRequest extends GsonObject
{
}
