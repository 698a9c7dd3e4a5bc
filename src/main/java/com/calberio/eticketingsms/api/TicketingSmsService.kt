package com.calberio.eticketingsms.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The SMS ticketing server API. The body is read by the data source with parse().
 */
interface TicketingSmsService {

    /** The products sold by SMS on a network's sub-network, as a ProductsResponse. */
    @GET("networks/{networkId}/sms/subnetworks/{subNetworkId}/products")
    suspend fun getTicketProducts(
        @Path("networkId") networkId: Int,
        @Path("subNetworkId") subNetworkId: String,
    ): Response<ResponseBody>
}
