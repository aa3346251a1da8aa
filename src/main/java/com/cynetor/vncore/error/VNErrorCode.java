package com.cynetor.vncore.error;

/**
 * What went wrong: a cart rule that refused a change, or the request whose server response
 * failed.
 */
public enum VNErrorCode {
    ErrorCode_Unknown,

    Cart2ValidationError_AlcoholLimit,
    Cart2ValidationError_AlcoholWarning,
    Cart2ValidationError_FulfillmentTime,
    Cart2ValidationError_InvalidQuantity,
    Cart2ValidationError_InvalidSelection,
    Cart2ValidationError_MaxOrderAmount,
    Cart2ValidationError_OrdersDisabled,

    ServerResponseError_CancelOrder,
    ServerResponseError_LoadStandMenus,
    ServerResponseError_LoadStands,
    ServerResponseError_Nutrition,
    ServerResponseError_OrderStateTransition,
    ServerResponseError_PlaceOrder,
    ServerResponseError_Recommendations,
    ServerResponseError_Total
}
