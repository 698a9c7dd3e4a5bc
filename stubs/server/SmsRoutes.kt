package stubs.server

import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.Instant

/**
 * Stand-in for the SMS ticketing server the app's server setting points at: the products each
 * network's sub-networks sell by SMS (each with its price, the phone number to text and the SMS
 * code to send), and the help and terms pages of the SMS tickets screen.
 */
class SmsRoutes : StandInServer.Routes {

    class Price(val amount: Int, val currency: String = "EUR")
    class SmsPayment(val phoneNumber: String, val smsCode: String)
    class Product(
        val id: Int,
        val label: String,
        val description: String?,
        val productType: String,
        val priceIncludingTaxes: Price,
        val smsPayment: SmsPayment,
    )

    /** The products on sale, per network id and sub-network id. */
    val catalogue: Map<Pair<Int, String>, List<Product>> = mapOf(
        (12 to "urban") to listOf(
            Product(1, "Single ticket", "One hour on every urban line", "TYPE_TICKET", Price(150), SmsPayment("93012", "URB1H")),
            Product(2, "Day pass", "Unlimited urban travel until midnight", "TYPE_PASS", Price(400), SmsPayment("93012", "URBDAY")),
        ),
        (12 to "intercity") to listOf(
            Product(3, "Intercity ticket", null, "TYPE_TICKET", Price(320), SmsPayment("93013", "INTER1")),
        ),
        (34 to "urban") to listOf(
            Product(7, "Ten tickets", "Ten single journeys", "TYPE_MULTI_TICKET", Price(1250), SmsPayment("93340", "TEN34")),
        ),
    )

    private val pages = mapOf(
        "help" to "Choose a ticket, then send the prepared SMS. Your ticket arrives by SMS within a minute.",
        "terms" to "A ticket bought by SMS is valid on the network it was bought for, from its reception.",
    )

    private val productsPath = Regex("/networks/(\\d+)/sms/subnetworks/([^/]+)/products")
    private val pagePath = Regex("/sms/pages/([a-z]+)")
    private val gson = Gson()

    override fun handles(path: String) = productsPath.matches(path) || pagePath.matches(path)

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        pagePath.matchEntire(path)?.let { page ->
            val text = pages[page.groupValues[1]] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><body><p>$text</p></body></html>")
        }
        val (networkId, subNetworkId) = productsPath.matchEntire(path)!!.destructured
        val products = catalogue[networkId.toInt() to subNetworkId]
            ?: return MockResponse().setResponseCode(404).setBody("""{"type":"UNKNOWN_SUB_NETWORK"}""")
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(gson.toJson(mapOf("timestamp" to Instant.now().toString(), "products" to products)))
    }
}
