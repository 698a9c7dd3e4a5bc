/*
 * Turns every EticketingService call into a Result through the one handler, call(). Each endpoint
 * gets network.id first, and the raw Response is decoded by parse(), or by parseUnit() when no
 * body is expected. downloadInvoice is the only call that writes a file: it streams the body into
 * the cache directory. Apart from its constructor arguments the class keeps no state.
 */
package com.calberio.android.eticketing.datasource

import android.content.Context
import com.calberio.android.eticketing.data.AuthenticationResponse
import com.calberio.android.eticketing.data.ContractsResponse
import com.calberio.android.eticketing.data.InvoicesResponse
import com.calberio.android.eticketing.data.ODEntryResponse
import com.calberio.android.eticketing.data.PaymentFormResponse
import com.calberio.android.eticketing.data.ProductResponse
import com.calberio.android.eticketing.data.ProfilesResponse
import com.calberio.android.eticketing.data.SavedCardsResponse
import com.calberio.android.eticketing.data.ServiceStatusResponse
import com.calberio.android.eticketing.data.SubNetworkResponse
import com.calberio.android.eticketing.data.TotalPriceResponse
import com.calberio.android.eticketing.data.ValidationResponse
import com.calberio.android.eticketing.data.ValidationsHistoryResponse
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.TicketingProfileRequest
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.request.ValidationRequestOffline
import com.calberio.android.eticketing.request.ValidationResponseOffline
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import com.google.gson.JsonParseException
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * The ticketing server. No call throws: any exception becomes a Result.Error wrapping a
 * NetworkCallException that keeps the original cause. A failed answer keeps its HTTP code and
 * error type, which the repository maps to validation errors.
 */
class EticketingRemoteDatasource(
    private val service: EticketingService,
    private val network: AppNetworkManager,
    private val context: Context
) {

    /**
     * Inline so the block can make suspend calls from these suspend functions, and reified so the
     * parser log can name T. Example: for getSubNetworks T is List<SubNetworkResponse>, so the
     * logged name is "List".
     */
    private inline fun <reified T> call(errorMessage: String, block: () -> Result<T>): Result<T> {
        return try {
            block()
        } catch (e: Exception) {
            Timber.w(e)
            if (e is JsonParseException) {
                // simpleName is null for anonymous or local classes; "Unknown" is logged then.
                Timber.parser(T::class.simpleName ?: "Unknown", "Parsing failed", e)
            }
            // Only these three connectivity failures get the localized not-connected text.
            // Example: a timeout in getInvoices yields that string, while a JsonParseException
            // yields "Unable to load invoices". The exception is kept as the cause either way.
            val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                context.getString(R.string.error_network_not_connected)
            } else {
                errorMessage
            }
            Result.Error(NetworkCallException(message, e))
        }
    }

    /**
     * For calls whose answer has no content to read.
     */
    private fun Response<*>.parseUnit(): Result<Unit> =
        if (isSuccessful) Result.Success(Unit) else parse()

    /**
     * network.id is read on every call, not captured at construction, so each request uses the
     * manager's current value.
     */
    suspend fun authenticate(userId: Int): Result<AuthenticationResponse> =
        call("Unable to authenticate the ticketing user") {
            service.authenticate(network.id, userId).parse()
        }

    suspend fun getSubNetworks(): Result<List<SubNetworkResponse>> =
        call("Unable to load the sub-networks") {
            service.getSubNetworks(network.id).parse()
        }

    suspend fun getServiceStatus(): Result<ServiceStatusResponse> =
        call("Unable to load the ticketing service status") {
            service.getServiceStatus(network.id).parse()
        }

    suspend fun retrieveProducts(
        subNetworkId: String,
        supportId: String?,
        profileId: Long?
    ): Result<List<ProductResponse>> =
        call("Unable to load products") {
            // Retrofit omits a null @Query, so a null supportId or profileId simply leaves that
            // parameter out of the URL.
            service.getProducts(network.id, subNetworkId, supportId, profileId).parse()
        }

    suspend fun retrieveODsList(subNetworkId: String, productId: String): Result<List<ODEntryResponse>> =
        call("Unable to load origins and destinations") {
            service.getODs(network.id, subNetworkId, productId).parse()
        }

    suspend fun retrieveContracts(userId: Int, profileId: Long?): Result<ContractsResponse> =
        call("Unable to load contracts") {
            service.getContracts(network.id, userId, profileId).parse()
        }

    suspend fun retrieveContractsHistory(userId: Int, profileId: Long?): Result<ContractsResponse> =
        call("Unable to load the contracts history") {
            service.getContractsHistory(network.id, userId, profileId).parse()
        }

    suspend fun requestBasketPrice(purchaseRequest: PurchaseRequest, supportId: String?): Result<TotalPriceResponse> =
        call("Unable to compute the basket price") {
            service.getBasketPrice(network.id, purchaseRequest, supportId).parse()
        }

    suspend fun requestODPrice(productId: String, odPriceRequest: ODPriceRequest): Result<TotalPriceResponse> =
        call("Unable to compute the price") {
            service.getODPrice(network.id, productId, odPriceRequest).parse()
        }

    internal suspend fun requestPayment(
        userId: Int,
        profileId: Long?,
        purchaseRequest: PurchaseRequest
    ): Result<PaymentFormResponse> =
        call("Unable to request the payment") {
            // internal keeps payment requests callable only from this module.
            service.requestPayment(network.id, userId, profileId, purchaseRequest).parse()
        }

    suspend fun getCreditCards(): Result<SavedCardsResponse> =
        call("Unable to load the saved cards") {
            service.getCreditCards(network.id).parse()
        }

    suspend fun deleteCreditCard(creditCardId: String): Result<Unit> =
        call("Unable to delete the card") {
            // A 2xx answer ignores the body; any other status goes through parse() to build the
            // error.
            service.deleteCreditCard(network.id, creditCardId).parseUnit()
        }

    suspend fun getInvoices(supportId: String?): Result<InvoicesResponse> =
        call("Unable to load invoices") {
            service.getInvoices(network.id, supportId).parse()
        }

    /**
     * The invoice is written to the cache directory, replacing an earlier download of the same
     * invoice.
     */
    suspend fun downloadInvoice(invoiceId: String): Result<File> =
        call("Unable to download the invoice") {
            // The service method is @Streaming, so the body here is read from the open connection
            // rather than buffered first.
            val response = service.downloadInvoice(network.id, invoiceId)
            val body = response.body()
            // A successful answer without a body is also handed to parse() rather than saved as an
            // empty file.
            if (!response.isSuccessful || body == null) {
                response.parse()
            } else {
                // Example: invoiceId "42" gives cacheDir/invoice_42.pdf.
                val file = File(context.cacheDir, "invoice_$invoiceId.pdf")
                // use closes both the response body and the file stream even if copying throws;
                // the exception then reaches call() and becomes a Result.Error.
                body.use { input -> file.outputStream().use { input.byteStream().copyTo(it) } }
                Result.Success(file)
            }
        }

    suspend fun validateContract(userId: Int, request: ValidationRequest): Result<ValidationResponse> =
        call("Unable to validate the contract") {
            service.validateContract(network.id, userId, request).parse()
        }

    suspend fun retrieveValidationsHistory(userId: Int): Result<ValidationsHistoryResponse> =
        call("Unable to load the validations history") {
            service.getValidationsHistory(network.id, userId).parse()
        }

    suspend fun syncOfflineValidations(params: ValidationRequestOffline): Result<ValidationResponseOffline> =
        call("Unable to send the offline validations") {
            // The whole batch goes in one request, so any failure is reported once, as a single
            // Result.Error for every validation in it.
            service.syncOfflineValidations(network.id, params).parse()
        }

    suspend fun retrieveProfiles(subNetworkId: String): Result<ProfilesResponse> =
        call("Unable to load the ticketing profiles") {
            service.getProfiles(network.id, subNetworkId).parse()
        }

    suspend fun createProfile(request: TicketingProfileRequest): Result<Unit> =
        call("Unable to create the ticketing profile") {
            service.createProfile(network.id, request).parseUnit()
        }

    suspend fun updateProfile(profileId: Long, request: TicketingProfileRequest): Result<Unit> =
        call("Unable to update the ticketing profile") {
            // The same request type as createProfile; only the profile id in the path marks this
            // as an update.
            service.updateProfile(network.id, profileId, request).parseUnit()
        }
}
