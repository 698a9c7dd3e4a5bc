/*
 * Declares the ticketing REST endpoints for Retrofit. Each is a suspend function returning
 * Response<ResponseBody>, so the caller sees the status code and decodes the body itself. Paths
 * share networks/{networkId}/ticketing and then split by resource: users/{userId} for
 * authentication, contracts, payment and validations; subnetworks for products, origin-destination
 * lists and profiles; and cards, invoices, prices, status and offline validations on their own.
 */
package com.calberio.android.eticketing.datasource

import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.TicketingProfileRequest
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.request.ValidationRequestOffline
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The ticketing server API. Every call is scoped by the app's network id; bodies are read by
 * the datasource with parse().
 */
interface EticketingService {

    /**
     * Example: networkId 3 and userId 17 give POST networks/3/ticketing/users/17/authenticate,
     * relative to the base URL.
     */
    @POST("networks/{networkId}/ticketing/users/{userId}/authenticate")
    suspend fun authenticate(
        @Path("networkId") networkId: Int,
        @Path("userId") userId: Int
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/subnetworks")
    suspend fun getSubNetworks(@Path("networkId") networkId: Int): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/status")
    suspend fun getServiceStatus(@Path("networkId") networkId: Int): Response<ResponseBody>

    /**
     * Example: subNetworkId "A", supportId "S1" and profileId null give
     * .../subnetworks/A/products?supportId=S1, because a null query is dropped.
     */
    @GET("networks/{networkId}/ticketing/subnetworks/{subNetworkId}/products")
    suspend fun getProducts(
        @Path("networkId") networkId: Int,
        @Path("subNetworkId") subNetworkId: String,
        @Query("supportId") supportId: String?,
        @Query("profileId") profileId: Long?
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/subnetworks/{subNetworkId}/products/{productId}/ods")
    suspend fun getODs(
        @Path("networkId") networkId: Int,
        @Path("subNetworkId") subNetworkId: String,
        @Path("productId") productId: String
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/users/{userId}/contracts")
    suspend fun getContracts(
        @Path("networkId") networkId: Int,
        @Path("userId") userId: Int,
        @Query("profileId") profileId: Long?
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/users/{userId}/contracts/history")
    suspend fun getContractsHistory(
        @Path("networkId") networkId: Int,
        @Path("userId") userId: Int,
        @Query("profileId") profileId: Long?
    ): Response<ResponseBody>

    /**
     * The PurchaseRequest is sent as the body through the configured converter, while supportId
     * goes in the URL.
     */
    @POST("networks/{networkId}/ticketing/basket/price")
    suspend fun getBasketPrice(
        @Path("networkId") networkId: Int,
        @Body request: PurchaseRequest,
        @Query("supportId") supportId: String?
    ): Response<ResponseBody>

    /**
     * Keyed by product alone, with no subnetwork segment, unlike getODs.
     */
    @POST("networks/{networkId}/ticketing/products/{productId}/price")
    suspend fun getODPrice(
        @Path("networkId") networkId: Int,
        @Path("productId") productId: String,
        @Body request: ODPriceRequest
    ): Response<ResponseBody>

    /**
     * The only purchase call that names a user; profileId is optional and appears as a query.
     */
    @POST("networks/{networkId}/ticketing/users/{userId}/payment")
    suspend fun requestPayment(
        @Path("networkId") networkId: Int,
        @Path("userId") userId: Int,
        @Query("profileId") profileId: Long?,
        @Body request: PurchaseRequest
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/cards")
    suspend fun getCreditCards(@Path("networkId") networkId: Int): Response<ResponseBody>

    /**
     * A DELETE with no body; the datasource checks only the status, through parseUnit.
     */
    @DELETE("networks/{networkId}/ticketing/cards/{cardId}")
    suspend fun deleteCreditCard(
        @Path("networkId") networkId: Int,
        @Path("cardId") cardId: String
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/invoices")
    suspend fun getInvoices(
        @Path("networkId") networkId: Int,
        @Query("supportId") supportId: String?
    ): Response<ResponseBody>

    @Streaming
    @GET("networks/{networkId}/ticketing/invoices/{invoiceId}/file")
    suspend fun downloadInvoice(
        @Path("networkId") networkId: Int,
        @Path("invoiceId") invoiceId: String
    ): Response<ResponseBody>

    /**
     * Same path as getValidationsHistory; POST records a validation, while GET lists them.
     */
    @POST("networks/{networkId}/ticketing/users/{userId}/validations")
    suspend fun validateContract(
        @Path("networkId") networkId: Int,
        @Path("userId") userId: Int,
        @Body request: ValidationRequest
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/users/{userId}/validations")
    suspend fun getValidationsHistory(
        @Path("networkId") networkId: Int,
        @Path("userId") userId: Int
    ): Response<ResponseBody>

    /**
     * No userId in the path, unlike validateContract; everything else travels in the
     * ValidationRequestOffline body.
     */
    @POST("networks/{networkId}/ticketing/validations/offline")
    suspend fun syncOfflineValidations(
        @Path("networkId") networkId: Int,
        @Body request: ValidationRequestOffline
    ): Response<ResponseBody>

    @GET("networks/{networkId}/ticketing/subnetworks/{subNetworkId}/profiles")
    suspend fun getProfiles(
        @Path("networkId") networkId: Int,
        @Path("subNetworkId") subNetworkId: String
    ): Response<ResponseBody>

    /**
     * POST to the profiles collection, with no profile id, unlike updateProfile's PUT.
     */
    @POST("networks/{networkId}/ticketing/profiles")
    suspend fun createProfile(
        @Path("networkId") networkId: Int,
        @Body request: TicketingProfileRequest
    ): Response<ResponseBody>

    @PUT("networks/{networkId}/ticketing/profiles/{profileId}")
    suspend fun updateProfile(
        @Path("networkId") networkId: Int,
        @Path("profileId") profileId: Long,
        @Body request: TicketingProfileRequest
    ): Response<ResponseBody>
}
