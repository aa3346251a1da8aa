package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import com.solranex.uprnetworking.response.GsonObject;

public class PriceInventoryEventAvailabilityDate extends GsonObject {
}
