/*
 * Fetches the ticket products for one sub-network from the remote service and returns every
 * outcome as a Result. loadProducts delegates to requestLoadProducts, which calls the service with
 * the app's network id and the given sub-network id, parses the reply as ProductsResponse and
 * keeps only its products list. Any exception on that path is logged and turned into a
 * Result.Error wrapping a NetworkCallException.
 */
package com.calberio.eticketingsms.data.products

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.core.utilities.result.Result
import com.calberio.eticketingsms.api.TicketingSmsService
import com.calberio.eticketingsms.data.products.model.ProductResponse
import com.calberio.eticketingsms.data.products.model.ProductsResponse
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.R
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.koin.core.context.GlobalContext

internal class ProductsRemoteDataSource(
    private val service: TicketingSmsService,
    private val network: AppNetworkManager,
) {

    suspend fun loadProducts(
        subNetworkId: String,
    ): Result<List<ProductResponse>> {
        // Exceptions from the call or the parsing are caught here, so callers get a Result instead
        // of a thrown error.
        return try {
            requestLoadProducts(subNetworkId)
        } catch (e: Exception) {
            Timber.w(e)

            // Gson parse failures get an extra parser log entry on top of the warning above.
            if (e is JsonParseException) {
                Timber.parser(List::class.simpleName!!, "Parsing failed", e)
            }

            // Connectivity failures get a localized message, anything else the generic one
            val errorMessage = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
                // The Context is looked up in Koin's global container only when a failure happens,
                // so Koin must be started by then.
                GlobalContext.get().get<Context>().getString(R.string.error_network_not_connected)
            } else {
                "Unable to load products"
            }

            Result.Error(NetworkCallException(errorMessage, e))
        }
    }

    private suspend fun requestLoadProducts(
        subNetworkId: String,
    ): Result<List<ProductResponse>> {
        val response = service.getTicketProducts(
            network.id,
            subNetworkId,
        )
        // A parse error is passed on unchanged; on success the timestamp is dropped and only the
        // list goes up.
        return when (val result = response.parse<ProductsResponse>()) {
            is Result.Success -> {
                Result.Success(result.data.products)
            }
            is Result.Error -> {
                result
            }
        }
    }
}
