package com.talbeza.orlandoresort.network.commerce.domain.inventory.response;

import com.solranex.uprnetworking.response.ApiResponse;

public class GetPriceInventoryResponse extends ApiResponse {
}
