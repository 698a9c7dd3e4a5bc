// Stand-in for the e-ticketing server (the routes of the app's EticketingService and the payment
// form pages), which cannot be had here. It keeps its state in memory for as long as it runs: a
// catalogue of sub-networks with their products, stops and validation tags; the service status;
// the users enrolled, each with saved cards, invoices and ticketing profiles; the payments asked
// for, paid on the form pages it serves; the contracts bought, per user and profile; and their
// validations. Users are known by the token the sign-in service stand-in issues ("signed-in:<id>"),
// sent as a bearer token.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.URLDecoder
import java.util.Calendar
import java.util.Date
import java.util.UUID

class EticketingRoutes(private val networkId: Int = 12) : StandInServer.Routes {

    class Price(val amount: Int, val currency: String = "EUR")

    /** A product on sale, as the server sends it; the transient fields stay on the server. */
    data class Product(
        val id: String,
        val label: String,
        val description: String,
        val productType: String,
        val priceIncludingTaxes: Price,
        val numberOfTickets: Int,
        val minNumberOfProduct: Int,
        val maxNumberOfProduct: Int,
        val orderForDisplay: Int,
        val multiValidationEnabled: Boolean,
        val offlineValidationEnabled: Boolean,
        val additionalData: Map<String, String>,
        val validationEnabled: Boolean = true,
        val providerId: String = "ticketing",
        @Transient val subNetworkId: String = "",
        /** Transfers allowed during the hour a validation gives. */
        @Transient val transfers: Int = 0,
        /** Sold only to a ticketing profile (a named fare). */
        @Transient val profileOnly: Boolean = false,
    )

    class SubNetwork(val id: String, val name: String)
    private class Stop(val id: String, val name: String, val zone: Int)

    /** Whether the ticketing service is up; while it is down every other route answers 418 TICKETING_NOT_ACTIVE. */
    @Volatile
    var ticketingActive = true

    private val subNetworks = listOf(SubNetwork("urban", "Urban network"), SubNetwork("intercity", "Intercity coaches"))

    private val products = listOf(
        Product("101", "Single ticket", "One hour on every urban line", "OTHER", Price(150), 1, 1, 10, 1,
            multiValidationEnabled = false, offlineValidationEnabled = true, additionalData = mapOf("traveller" to "Adult", "travellerOrder" to "1"),
            subNetworkId = "urban", transfers = 1),
        Product("102", "Ten tickets", "Ten journeys, several travellers at once", "OTHER", Price(1250), 10, 1, 5, 2,
            multiValidationEnabled = true, offlineValidationEnabled = true, additionalData = mapOf("traveller" to "Adult", "travellerOrder" to "1"),
            subNetworkId = "urban", transfers = 1),
        Product("103", "Youth single ticket", "Named reduced fare", "OTHER", Price(100), 1, 1, 10, 3,
            multiValidationEnabled = false, offlineValidationEnabled = false, additionalData = mapOf("traveller" to "Youth", "travellerOrder" to "2"),
            subNetworkId = "urban", transfers = 1, profileOnly = true),
        Product("201", "Intercity trip", "Price by origin and destination", "RELOAD_OD", Price(200), 1, 1, 4, 1,
            multiValidationEnabled = false, offlineValidationEnabled = false, additionalData = mapOf("traveller" to "Adult", "travellerOrder" to "1"),
            subNetworkId = "intercity"),
    )

    private val stops = mapOf(
        "intercity" to listOf(Stop("CEN", "Central Station", 1), Stop("LAK", "Lakeside", 2), Stop("HIL", "Hill Park", 3), Stop("BOR", "Border", 4)),
    )
    private val pricePerZone = 120

    /** The QR code tags at the stops, by sub-network. */
    private val tags = mapOf("urban" to setOf("URB-01", "URB-02", "URB-03"), "intercity" to setOf("ICT-01", "ICT-02"))

    /** A toggle per traveller of the products, read from (and ordered by) their additional data. */
    private val filters = listOf(mapOf("type" to "toggle", "label" to "additionalData.traveller", "name" to "Traveller",
        "order" to "additionalData.travellerOrder"))

    class Profile(val id: Long, val supportId: String, var firstName: String, var lastName: String, val email: String?, val editable: Boolean = true)
    class Card(val id: String, val expirationDate: String, val knownDigits: String, val scheme: String)
    private class Invoice(val id: Int, val amount: Int, val generationTimestamp: Date, val lines: List<String>)

    private class Account(val userId: Int) {
        val profiles = mutableListOf<Profile>()
        val cards = mutableListOf<Card>()
        val invoices = mutableListOf<Invoice>()
        val validations = mutableListOf<Validation>()
    }

    private class Line(val product: Product, val quantity: Int, val unitPrice: Int, val od: Pair<Stop, Stop>?) {
        val total get() = unitPrice * quantity
        val label get() = product.label + (od?.let { " ${it.first.name} - ${it.second.name}" } ?: "")
    }

    private enum class PaymentState { PENDING, PAID, REJECTED, CANCELLED }

    private class Payment(val id: String, val account: Account, val profileId: Long?, val lines: List<Line>, val saveCard: Boolean) {
        var state = PaymentState.PENDING
        val total get() = lines.sumOf { it.total }
    }

    private class Contract(val id: Int, val userId: Int, val profileId: Long?, val product: Product, val creationDate: Date, var remainingTickets: Int) {
        var transfersLeft = 0
        var validity: Validation? = null
    }

    private class Validation(
        val contract: Contract, val timestamp: Date, val end: Date, val units: Int, val tag: String?,
        val type: String, val isTransfer: Boolean, val reference: String = UUID.randomUUID().toString(),
    )

    private val accounts = mutableMapOf<Int, Account>()
    private val payments = mutableMapOf<String, Payment>()
    private val contracts = mutableListOf<Contract>()
    private var nextId = 1

    private val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()

    /** An answer that ends the handling of a request. */
    private class Reply(val response: MockResponse) : Exception()

    private fun fail(code: Int, type: String): Nothing =
        throw Reply(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody("""{"type":"$type"}"""))

    private fun json(body: Any, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun html(body: String, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody("<html><body>$body</body></html>")

    private val api = Regex("/networks/(\\d+)/ticketing/(.+)")
    private val pages = Regex("/ticketing/payments/([^/]+)(/(success|rejected|cancel))?")

    override fun handles(path: String) = api.matches(path) || pages.matches(path)

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse = try {
        val path = request.requestUrl!!.encodedPath
        pages.matchEntire(path)?.let { paymentPage(request, it.groupValues[1], it.groupValues[3]) }
            ?: api.matchEntire(path)!!.destructured.let { (network, route) ->
                if (network.toInt() != networkId) fail(404, "UNKNOWN_NETWORK")
                if (route != "status" && !ticketingActive) fail(418, "TICKETING_NOT_ACTIVE")
                route(request, route.split("/"))
            }
    } catch (reply: Reply) {
        reply.response
    }

    private fun route(request: RecordedRequest, segments: List<String>): MockResponse {
        val method = request.method
        return when {
            segments == listOf("status") -> json(mapOf("ticketingActive" to ticketingActive, "filters" to filters))
            segments == listOf("subnetworks") -> json(subNetworks)
            segments.size == 3 && segments[0] == "subnetworks" && segments[2] == "products" -> listProducts(request, subNetwork(segments[1]))
            segments.size == 5 && segments[0] == "subnetworks" && segments[4] == "ods" -> listODs(subNetwork(segments[1]), segments[3])
            segments.size == 3 && segments[0] == "subnetworks" && segments[2] == "profiles" -> {
                subNetwork(segments[1])
                json(mapOf("profiles" to account(request).profiles))
            }
            segments.size == 3 && segments[0] == "users" && segments[2] == "authenticate" && method == "POST" -> enrol(request, segments[1].toInt())
            segments.size == 3 && segments[0] == "users" && segments[2] == "contracts" ->
                json(mapOf("contracts" to contractsOf(request, segments[1], includeUsed = false)))
            segments.size == 4 && segments[0] == "users" && segments[2] == "contracts" && segments[3] == "history" ->
                json(mapOf("contracts" to contractsOf(request, segments[1], includeUsed = true)))
            segments.size == 3 && segments[0] == "users" && segments[2] == "payment" && method == "POST" -> requestPayment(request, account(request, segments[1]))
            segments.size == 3 && segments[0] == "users" && segments[2] == "validations" && method == "POST" -> validateOnline(request, account(request, segments[1]))
            segments.size == 3 && segments[0] == "users" && segments[2] == "validations" ->
                json(mapOf("validations" to account(request, segments[1]).validations.sortedByDescending { it.timestamp }.map { it.toJson() }))
            segments == listOf("validations", "offline") && method == "POST" -> syncOffline(request, account(request))
            segments == listOf("basket", "price") && method == "POST" ->
                priceJson(lines(body(request).getAsJsonArray("items").map { it.asJsonObject }).sumOf { it.total })
            segments.size == 3 && segments[0] == "products" && segments[2] == "price" && method == "POST" -> {
                val body = body(request)
                val line = line(product(segments[1]), body.get("quantity")?.asInt ?: 1, body)
                priceJson(line.total)
            }
            segments == listOf("cards") -> json(mapOf("cards" to account(request).cards))
            segments.size == 2 && segments[0] == "cards" && method == "DELETE" -> {
                if (!account(request).cards.removeIf { it.id == segments[1] }) fail(404, "CARD_NOT_FOUND")
                MockResponse().setResponseCode(204)
            }
            segments == listOf("invoices") -> json(mapOf("invoices" to account(request).invoices.sortedByDescending { it.id }.map {
                mapOf("id" to it.id, "amount" to it.amount, "generationTimestamp" to it.generationTimestamp,
                    "downloadUrl" to base(request) + "networks/$networkId/ticketing/invoices/${it.id}/file")
            }))
            segments.size == 3 && segments[0] == "invoices" && segments[2] == "file" -> {
                val invoice = account(request).invoices.firstOrNull { it.id.toString() == segments[1] } ?: fail(404, "INVOICE_NOT_FOUND")
                MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(invoice.pdf()))
            }
            segments == listOf("profiles") && method == "POST" -> {
                val account = account(request)
                val body = body(request)
                val id = (nextId++).toLong()
                account.profiles += Profile(id, "SUPPORT-$id", name(body, "firstName"), name(body, "lastName"), body.get("email")?.takeIf { !it.isJsonNull }?.asString)
                MockResponse().setResponseCode(201)
            }
            segments.size == 2 && segments[0] == "profiles" && method == "PUT" -> {
                val profile = account(request).profiles.firstOrNull { it.id.toString() == segments[1] } ?: fail(404, "UNKNOWN_PROFILE")
                val body = body(request)
                if (!profile.editable) fail(403, "PROFILE_NOT_EDITABLE")
                profile.firstName = name(body, "firstName")
                profile.lastName = name(body, "lastName")
                MockResponse().setResponseCode(204)
            }
            else -> fail(404, "UNKNOWN_ROUTE")
        }
    }

    // --- users -----------------------------------------------------------------------------------

    private fun tokenUser(request: RecordedRequest): Int? =
        request.getHeader("Authorization")?.removePrefix("Bearer ")?.takeIf { it.startsWith("signed-in:") }
            ?.removePrefix("signed-in:")?.toIntOrNull()

    /** Enrols the signed-in user under their own id only. */
    private fun enrol(request: RecordedRequest, userId: Int): MockResponse {
        val tokenUser = tokenUser(request) ?: fail(401, "NOT_SIGNED_IN")
        if (tokenUser == userId) accounts.getOrPut(userId) { Account(userId) }
        return json(mapOf("ticketingUserAuthenticated" to (tokenUser == userId)))
    }

    private fun account(request: RecordedRequest): Account {
        val userId = tokenUser(request) ?: fail(401, "NOT_SIGNED_IN")
        return accounts[userId] ?: fail(403, "NOT_ENROLLED")
    }

    private fun account(request: RecordedRequest, pathUserId: String): Account =
        account(request).also { if (it.userId.toString() != pathUserId) fail(403, "FORBIDDEN") }

    /** The profile named by the request's profileId, which must be one of the account's. */
    private fun profileId(request: RecordedRequest, account: Account): Long? =
        request.requestUrl!!.queryParameter("profileId")?.toLong()?.also { id ->
            if (account.profiles.none { it.id == id }) fail(404, "UNKNOWN_PROFILE")
        }

    private fun name(body: JsonObject, field: String): String =
        body.get(field)?.takeIf { !it.isJsonNull }?.asString?.trim()?.takeIf { it.isNotEmpty() } ?: fail(400, "INVALID_PROFILE")

    // --- catalogue and prices ------------------------------------------------------------------

    private fun subNetwork(id: String) = subNetworks.firstOrNull { it.id == id } ?: fail(404, "UNKNOWN_SUB_NETWORK")

    private fun product(id: String) = products.firstOrNull { it.id == id } ?: fail(404, "UNKNOWN_PRODUCT")

    /** Named fares are listed only for a profile. */
    private fun listProducts(request: RecordedRequest, subNetwork: SubNetwork): MockResponse {
        val profileId = if (request.requestUrl!!.queryParameter("profileId") == null) null else profileId(request, account(request))
        return json(products.filter { it.subNetworkId == subNetwork.id && (profileId != null || !it.profileOnly) }
            .sortedBy { it.orderForDisplay })
    }

    private fun listODs(subNetwork: SubNetwork, productId: String): MockResponse {
        val product = product(productId)
        if (product.subNetworkId != subNetwork.id || product.productType != "RELOAD_OD") fail(404, "UNKNOWN_PRODUCT")
        val all = stops.getValue(subNetwork.id)
        return json(all.map { origin ->
            mapOf("id" to origin.id, "name" to origin.name,
                "destinations" to (all - origin).map { mapOf("id" to it.id, "name" to it.name) })
        })
    }

    private fun stop(subNetworkId: String, id: String?) =
        stops[subNetworkId].orEmpty().firstOrNull { it.id == id } ?: fail(404, "UNKNOWN_STOP")

    /** A product's unit price: origin-destination products cost more per zone crossed. */
    private fun line(product: Product, quantity: Int, od: JsonObject?): Line {
        if (quantity !in product.minNumberOfProduct..product.maxNumberOfProduct) fail(400, "INVALID_QUANTITY")
        if (product.productType != "RELOAD_OD") return Line(product, quantity, product.priceIncludingTaxes.amount, null)
        if (od == null) fail(400, "MISSING_ORIGIN_DESTINATION")
        val origin = stop(product.subNetworkId, od.get("origin")?.asString)
        val destination = stop(product.subNetworkId, od.get("destination")?.asString)
        if (origin == destination) fail(400, "SAME_ORIGIN_DESTINATION")
        val unit = product.priceIncludingTaxes.amount + pricePerZone * Math.abs(origin.zone - destination.zone)
        return Line(product, quantity, unit, origin to destination)
    }

    private fun lines(items: List<JsonObject>): List<Line> {
        if (items.isEmpty()) fail(400, "EMPTY_BASKET")
        return items.map { item ->
            line(product(item.get("productId").asString), item.get("quantity").asInt,
                item.get("originDestination")?.takeIf { it.isJsonObject }?.asJsonObject)
        }
    }

    private fun priceJson(amount: Int) = json(mapOf("priceIncludingTaxes" to Price(amount)))

    // --- payments ------------------------------------------------------------------------------

    /**
     * With a saved card the payment is made at once; otherwise the answer is the payment form,
     * which pays on the server's pages. The amount asked must be the basket's price.
     */
    private fun requestPayment(request: RecordedRequest, account: Account): MockResponse {
        val body = body(request)
        val payment = Payment(UUID.randomUUID().toString(), account, profileId(request, account),
            lines(body.getAsJsonArray("items").map { it.asJsonObject }),
            body.get("enableOneClick")?.asBoolean == true)
        if (body.get("amount")?.asInt != payment.total) fail(409, "PRICE_MISMATCH")
        payments[payment.id] = payment
        val pageUrl = base(request) + "ticketing/payments/${payment.id}"
        val savedCard = body.get("savedCard")?.takeIf { it.isJsonObject }?.asJsonObject
        if (savedCard != null) {
            if (account.cards.none { it.id == savedCard.get("id").asString }) fail(404, "CARD_NOT_FOUND")
            pay(payment)
            return json(mapOf("paymentState" to "PAYMENT_SUCCESS", "successUrl" to "$pageUrl/success"))
        }
        return json(mapOf("paymentState" to "PAYMENT_REQUIRED", "formUrl" to pageUrl, "successUrl" to "$pageUrl/success",
            "rejectedUrl" to "$pageUrl/rejected", "cancelUrl" to "$pageUrl/cancel"))
    }

    /** Creates the contracts bought, one per basket line, and the invoice. */
    private fun pay(payment: Payment) {
        val now = Date()
        payment.lines.forEach { line ->
            val product = line.od?.let { line.product.copy(description = "${it.first.name} - ${it.second.name}") } ?: line.product
            contracts += Contract(nextId++, payment.account.userId, payment.profileId, product, now, product.numberOfTickets * line.quantity)
        }
        payment.account.invoices += Invoice(nextId++, payment.total, now,
            payment.lines.map { "${it.quantity} x ${it.label}: ${money(it.total)}" } + "Total: ${money(payment.total)}")
        payment.state = PaymentState.PAID
    }

    private fun paymentPage(request: RecordedRequest, id: String, outcome: String): MockResponse {
        val payment = payments[id] ?: fail(404, "UNKNOWN_PAYMENT")
        val pageUrl = base(request) + "ticketing/payments/$id"
        when {
            outcome == "cancel" -> {
                if (payment.state == PaymentState.PENDING) payment.state = PaymentState.CANCELLED
                return html("<p>Payment cancelled.</p>")
            }
            outcome == "success" -> return html("<p>Payment accepted: ${money(payment.total)}.</p>")
            outcome == "rejected" -> return html("<p>Payment refused.</p>")
            request.method == "POST" -> {
                if (payment.state != PaymentState.PENDING) return html("<p>This payment is closed.</p>", 409)
                val form = request.body.readUtf8().split("&").filter { "=" in it }
                    .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
                val number = form["cardNumber"].orEmpty().filter { it.isDigit() }
                val expiry = form["expiry"].orEmpty().trim()
                if (!cardAccepted(number, expiry, form["cvc"].orEmpty())) {
                    payment.state = PaymentState.REJECTED
                    return MockResponse().setResponseCode(303).setHeader("Location", "$pageUrl/rejected")
                }
                pay(payment)
                if (payment.saveCard) payment.account.cards += Card("card-${nextId++}", expiry, number.takeLast(4), scheme(number))
                return MockResponse().setResponseCode(303).setHeader("Location", "$pageUrl/success")
            }
            else -> {
                val rows = payment.lines.joinToString("") { "<tr><td>${it.quantity} x ${it.label}</td><td>${money(it.total)}</td></tr>" }
                return html("""
                    <h1>Payment</h1><table>$rows<tr><th>Total</th><th>${money(payment.total)}</th></tr></table>
                    <form method="post" action="$pageUrl">
                    <label>Card number <input name="cardNumber" inputmode="numeric"></label>
                    <label>Expiry (MM/YY) <input name="expiry"></label>
                    <label>CVC <input name="cvc" inputmode="numeric"></label>
                    <button type="submit">Pay ${money(payment.total)}</button>
                    </form><p><a href="$pageUrl/cancel">Cancel</a></p>
                """.trimIndent())
            }
        }
    }

    /** A card number passing the Luhn check, an expiry not past, a 3 or 4 digit code. */
    private fun cardAccepted(number: String, expiry: String, cvc: String): Boolean {
        if (number.length !in 12..19 || !cvc.matches(Regex("\\d{3,4}"))) return false
        val luhn = number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        val (month, year) = Regex("(\\d{2})/(\\d{2})").matchEntire(expiry)?.destructured ?: return false
        val now = Calendar.getInstance()
        val expiryMonth = (2000 + year.toInt()) * 12 + month.toInt()
        return luhn % 10 == 0 && month.toInt() in 1..12 &&
            expiryMonth >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
    }

    private fun scheme(number: String) = when (number.first()) {
        '4' -> "VISA"
        '5' -> "MASTERCARD"
        '3' -> "AMEX"
        else -> "CB"
    }

    // --- contracts and validations ---------------------------------------------------------------

    private fun Contract.running(at: Date) = validity?.takeIf { it.end.after(at) }

    /** The user's contracts for the request's profile; without used ones, those still usable. */
    private fun contractsOf(request: RecordedRequest, userId: String, includeUsed: Boolean): List<Map<String, Any?>> {
        val account = account(request, userId)
        val profileId = profileId(request, account)
        val now = Date()
        return contracts.filter { it.userId == account.userId && it.profileId == profileId }
            .filter { includeUsed || it.remainingTickets > 0 || it.running(now) != null }
            .sortedByDescending { it.id }
            .map { it.toJson(now) }
    }

    private fun Contract.toJson(now: Date): Map<String, Any?> {
        val running = running(now)
        return mapOf(
            "id" to id, "product" to product, "creationDate" to creationDate, "startDate" to validity?.timestamp,
            "status" to when {
                running != null -> "ACTIVE"
                remainingTickets > 0 -> "AVAILABLE"
                else -> "EXPIRED"
            },
            "freeTransferRemaining" to (running != null && transfersLeft > 0),
            "onThisSupport" to true,
            "remainingTickets" to remainingTickets,
            "remainingValidations" to if (running != null) transfersLeft else product.transfers,
            "activeTickets" to (running?.units ?: 0),
            "showNotification" to (running != null),
            "validationMethod" to "QRCODE",
            "verificationMethod" to "QRCODE",
            "qrCode" to running?.qrCode(),
        )
    }

    private fun Validation.qrCode() = "TICKET|${contract.id}|$reference|${end.time / 1000}"

    private fun Validation.toJson() = mapOf(
        "contractId" to contract.id, "validationTimestamp" to timestamp, "endValidityDate" to end,
        "validityDuration" to ((end.time - timestamp.time) / 1000).toInt(), "numberOfUnitsValidated" to units,
        "qrCodeTagId" to tag, "qrCode" to qrCode(), "type" to type, "network" to networkId.toString(),
        "productLabel" to contract.product.label, "productSupportLabel" to "Phone", "reference" to reference,
        "transactionState" to "ACCEPTED",
        "listOfImpactedContracts" to listOf(mapOf("contractId" to contract.id, "numberOfUnitsValidated" to units)),
    )

    /**
     * Validates [units] of a contract at [at]. While an earlier validation's hour runs, a new one is
     * a transfer if transfers remain (the hour is kept), else a second validation, which only
     * multi-validation products allow. Otherwise the units are consumed and a one-hour validity
     * starts.
     */
    private fun validate(account: Account, item: JsonObject, type: String): Validation {
        val contractId = item.get("contractId").asInt
        val units = item.get("numberOfUnitsToBeValidated").asInt
        val tag = item.get("qrCodeTagId")?.takeIf { !it.isJsonNull }?.asString
        val at = gson.fromJson(item.get("validationTimestamp"), Date::class.java) ?: Date()
        val contract = contracts.firstOrNull { it.id == contractId && it.userId == account.userId }
            ?: fail(404, "TICKETING_PROVIDER_NO_CONTRACT_FOUND")
        if (!contract.product.validationEnabled) fail(403, "TICKETING_PROVIDER_VALIDATION_FORBIDDEN")
        if (tag != null) {
            val tagSubNetwork = tags.entries.firstOrNull { tag in it.value }?.key ?: fail(400, "TICKETING_PROVIDER_INVALID_QR_CODE_TAG_ERROR")
            if (tagSubNetwork != contract.product.subNetworkId) fail(403, "KO_NETWORK_NON_VALIDE")
        }
        if (units < 1) fail(400, "UNKNOWN")
        val running = contract.running(at)
        if (running != null && contract.transfersLeft > 0) {
            contract.transfersLeft--
            return Validation(contract, at, running.end, running.units, tag, type, isTransfer = true)
                .also { account.validations += it }
        }
        if ((running != null || units > 1) && !contract.product.multiValidationEnabled) {
            fail(403, "TICKETING_PROVIDER_MULTI_VALIDATION_NOT_AUTHORIZED")
        }
        if (contract.remainingTickets < units) fail(409, "TICKETING_PROVIDER_CONTRACT_ALREADY_CONSUMED")
        contract.remainingTickets -= units
        contract.transfersLeft = contract.product.transfers
        return Validation(contract, at, Date(at.time + 3_600_000), units, tag, type, isTransfer = false)
            .also { contract.validity = it; account.validations += it }
    }

    private fun validateOnline(request: RecordedRequest, account: Account): MockResponse =
        json(mapOf("validationHistoryResponse" to validate(account, body(request), "ONLINE").toJson()))

    /** Each validation made offline is applied at its own time, in time order, and answered alone. */
    private fun syncOffline(request: RecordedRequest, account: Account): MockResponse {
        val items = body(request).getAsJsonArray("offlineValidations").map { it.asJsonObject }
        val outcome = items.indices.sortedBy { gson.fromJson(items[it].get("validationTimestamp"), Date::class.java) }.associateWith {
            try {
                validate(account, items[it], "OFFLINE")
                "SUCCESSFULLY_SYNCHRONIZED"
            } catch (refused: Reply) {
                "INVALID_OFFLINE_VALIDATION"
            }
        }
        return json(mapOf("offlineValidations" to items.mapIndexed { i, item -> mapOf("validationRequest" to item, "validationType" to outcome[i]) }))
    }

    // --- helpers ---------------------------------------------------------------------------------

    private fun body(request: RecordedRequest): JsonObject =
        JsonParser.parseString(request.body.readUtf8()).takeIf { it.isJsonObject }?.asJsonObject ?: fail(400, "INVALID_BODY")

    private fun base(request: RecordedRequest) = request.requestUrl!!.newBuilder().encodedPath("/").query(null).build().toString()

    private fun money(hundredths: Int) = "%d.%02d EUR".format(hundredths / 100, hundredths % 100)

    /** A one-page PDF listing the invoice's lines. */
    private fun Invoice.pdf(): ByteArray {
        val text = (listOf("Invoice $id", "Date: $generationTimestamp") + lines).mapIndexed { i, line ->
            val escaped = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            "BT /F1 12 Tf 50 ${800 - 18 * i} Td ($escaped) Tj ET"
        }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, obj -> out.length.also { out.append("${i + 1} 0 obj\n$obj\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
