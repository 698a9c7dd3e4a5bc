/*
 * Reaches the MaaS server. MaasService declares routes that answer raw bodies, which parse turns
 * into Results of the data classes here. Every repository call goes through call, so a transport
 * IOException becomes a Result.Error instead of escaping. The first vehicle lookup also fills
 * AppNetworkManager.brands, which is kept for later lookups.
 */
package com.`is`.android.domain.actions

import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.NetworkCallException
import com.calberio.sdk.result.parse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.IOException

/** The MaaS server's routes the vehicle actions use. */
internal interface MaasService {
    @GET("maas/networks/{networkId}/brands")
    suspend fun getBrands(@Path("networkId") networkId: Int): Response<ResponseBody>

    @GET("maas/vehicles")
    suspend fun getVehiclesFromQrCode(@Query("qrCode") qrCode: String): Response<ResponseBody>

    @GET("maas/products/{product}/sops")
    suspend fun getSops(@Path("product") product: String): Response<ResponseBody>

    /** Books and unlocks a vehicle; refused with 401/403 when the user may not use it. */
    @POST("maas/usages")
    suspend fun startUsage(@Body request: UsageRequest): Response<ResponseBody>
}

internal data class Vehicle(val id: String, val brandId: Int)

/** An offer (service operator product) under which a vehicle is used. */
internal data class Sop(val id: String, val name: String)

internal data class Usage(val id: String)

internal data class UsageRequest(val vehicleId: String, val brandId: Int, val sopId: String?)

/**
 * Read only to build the AppNetwork.Operator entries; modes may be absent.
 */
private data class BrandResponse(val id: Int, val modes: List<String>?)

internal class MaasRepository(private val service: MaasService, private val appNetworkManager: AppNetworkManager) {

    /**
     * The vehicles a QR code stands for. The network's brands are loaded along with the first
     * lookup, so that the vehicles' brands are known.
     */
    suspend fun getVehiclesFromQrCode(qrCode: String): Result<List<Vehicle>> = call {
        // Loaded only while the map is empty, so after a load that yields brands, later lookups
        // skip it. An empty or failed load is tried again on the next lookup.
        if (appNetworkManager.brands.isEmpty()) {
            val brands = service.getBrands(appNetworkManager.id).parse<List<BrandResponse>>()
            // A failed brand load is ignored: the vehicle lookup still runs, and its result alone
            // is returned.
            if (brands is Result.Success) {
                // Replaces the whole map, keyed by brand id; a repeated id keeps its last entry.
                appNetworkManager.brands = brands.data.associate { it.id to AppNetwork.Operator(it.id, it.modes) }
            }
        }
        service.getVehiclesFromQrCode(qrCode).parse<List<Vehicle>>()
    }

    /** The offers the user may use a [product] under. */
    suspend fun getSops(product: String): Result<List<Sop>> = call { service.getSops(product).parse<List<Sop>>() }

    suspend fun startUsage(vehicleId: String, brandId: Int, sopId: String?): Result<Usage> =
        call { service.startUsage(UsageRequest(vehicleId, brandId, sopId)).parse<Usage>() }

    /**
     * Inline, so block may call the service's suspend functions. Only IOException is caught; other
     * exceptions, cancellation included, pass through.
     */
    private inline fun <T> call(block: () -> Result<T>): Result<T> = try {
        block()
    } catch (e: IOException) {
        Result.Error(NetworkCallException(e.message ?: "MaaS server unreachable", e))
    }
}
