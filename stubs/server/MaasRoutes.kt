// Stand-in for the MaaS server (the mobility operators' vehicles), which cannot be had here: it
// serves a network's brands, the vehicles of a QR code, the offers (SOPs) of a product and the
// usage web service that books and unlocks a vehicle, from its own data and state.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class MaasRoutes : StandInServer.Routes {

    private class Vehicle(val id: String, val brandId: Int)
    private class Brand(val id: Int, val modes: List<String>, val needsAccount: Boolean)
    private class Sop(val id: String, val name: String)

    private val gson = Gson()

    /** Bikes (1) are open to anyone; scooters (2) and cars (3) need an account with the operator. */
    private val brands = listOf(
        Brand(1, listOf("BIKE_SHARING"), needsAccount = false),
        Brand(2, listOf("KICKSCOOTER"), needsAccount = true),
        Brand(3, listOf("CAR_SHARING"), needsAccount = true),
    )

    /** Each QR code is on one vehicle, or on a station holding several. */
    private val qrCodes = mapOf(
        "BIKE-101" to listOf(Vehicle("bike-101", 1)),
        "STATION-3" to listOf(Vehicle("bike-301", 1), Vehicle("bike-302", 1)),
        "SCOOTER-7" to listOf(Vehicle("scooter-7", 2)),
        "CAR-12" to listOf(Vehicle("car-12", 3)),
    )

    private val sops = mapOf(
        "BIKE_SHARING" to listOf(Sop("sop-bike-minute", "Bike, by the minute")),
        "KICKSCOOTER" to listOf(Sop("sop-scooter-minute", "Scooter, by the minute")),
        "CAR_SHARING" to listOf(Sop("sop-car-hour", "Car, by the hour"), Sop("sop-car-day", "Car, by the day")),
    )

    // State: the brands the user has asked for an account with (the operator validates an
    // account once it has refused a first usage with it), and the vehicles in use.
    private val accounts = mutableMapOf<Int, Boolean>()
    private val inUse = mutableMapOf<String, String>()

    /** The usages booked so far: usage id to vehicle id and offer. */
    val usages = mutableListOf<Triple<String, String, String?>>()

    override fun handles(path: String) = path.startsWith("/maas/")

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segments = url.pathSegments
        return when {
            request.method == "GET" && segments.size == 4 && segments[1] == "networks" && segments[3] == "brands" ->
                json(200, brands.map { mapOf("id" to it.id, "modes" to it.modes) })
            request.method == "GET" && segments == listOf("maas", "vehicles") ->
                json(200, qrCodes[url.queryParameter("qrCode")].orEmpty())
            request.method == "GET" && segments.size == 4 && segments[1] == "products" && segments[3] == "sops" ->
                sops[segments[2]]?.let { json(200, it) } ?: error(404, "unknown_product")
            request.method == "POST" && segments == listOf("maas", "usages") ->
                startUsage(gson.fromJson(request.body.readUtf8(), JsonObject::class.java))
            else -> error(404, "not_found")
        }
    }

    private fun startUsage(body: JsonObject): MockResponse {
        val vehicleId = body.get("vehicleId")?.asString
        val vehicle = qrCodes.values.flatten().firstOrNull { it.id == vehicleId } ?: return error(404, "unknown_vehicle")
        val brand = brands.first { it.id == vehicle.brandId }
        if (brand.needsAccount && accounts[brand.id] != true) {
            accounts[brand.id] = true
            return error(403, "account_pending")
        }
        if (vehicle.id in inUse) return error(409, "vehicle_unavailable")
        val sopId = body.get("sopId")?.takeUnless { it.isJsonNull }?.asString
        val usageId = "usage-${usages.size + 1}"
        inUse[vehicle.id] = usageId
        usages += Triple(usageId, vehicle.id, sopId)
        return json(201, mapOf("id" to usageId, "vehicleId" to vehicle.id, "state" to "UNLOCKED"))
    }

    private fun json(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, type: String) = json(code, mapOf("type" to type))
}
