package com.talbeza.orlandoresort.network.commerce.domain.tickets.response;

import com.solranex.uprnetworking.response.GsonObject;

public class CardResult extends GsonObject {
}
