/*
 * Connects the e-ticketing screens to a remote datasource and a local store, covering enrollment,
 * service status, products and filters, contracts, payment, invoices, ticket validation and
 * ticketing profiles. Most user-scoped calls go through authenticateRequest, which refreshes the
 * cached service status and then resolves the enrolled user and the optional current profile
 * before running the request. A validation is sent to the server when the device is online, and
 * the local contracts and history are then updated. When offline and allowed, it is recorded
 * locally as a one-hour validation and queued for a later sync. Shared mutable state is the cached
 * service status, the in-memory session filters, a sync guard and a StateFlow of the user's
 * ticketing status; two resource flags choose local validation history and profile support.
 */
package com.calberio.android.eticketing.repositories

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.calberio.android.eticketing.data.CguState
import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.ContractsResponse
import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.data.Invoice
import com.calberio.android.eticketing.data.NeedAgreementException
import com.calberio.android.eticketing.data.NotEnrolledException
import com.calberio.android.eticketing.data.NotLoggedException
import com.calberio.android.eticketing.data.ODEntry
import com.calberio.android.eticketing.data.PaymentForm
import com.calberio.android.eticketing.data.Product
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.data.ProfileResponse
import com.calberio.android.eticketing.data.SavedCard
import com.calberio.android.eticketing.data.ServiceStatus
import com.calberio.android.eticketing.data.ServiceUnavailable
import com.calberio.android.eticketing.data.StatusType
import com.calberio.android.eticketing.data.SubNetwork
import com.calberio.android.eticketing.data.TicketingProfile
import com.calberio.android.eticketing.data.TicketingProfileCreate
import com.calberio.android.eticketing.data.TicketingProfileUpdate
import com.calberio.android.eticketing.data.TicketingUserStatus
import com.calberio.android.eticketing.data.TotalPrice
import com.calberio.android.eticketing.data.TransactionState
import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.android.eticketing.data.ValidationHistoryItemResponse
import com.calberio.android.eticketing.data.ValidationResponse
import com.calberio.android.eticketing.data.entity.ContractEntity
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity
import com.calberio.android.eticketing.data.entity.ValidationEntity
import com.calberio.android.eticketing.data.entity.toEntity
import com.calberio.android.eticketing.data.entity.toUser
import com.calberio.android.eticketing.data.entity.toContract
import com.calberio.android.eticketing.data.entity.toToggleFilter
import com.calberio.android.eticketing.data.entity.toToggleFilterEntity
import com.calberio.android.eticketing.data.entity.toValidation
import com.calberio.android.eticketing.data.entity.toValidations
import com.calberio.android.eticketing.data.toEticketUser
import com.calberio.android.eticketing.data.parseContracts
import com.calberio.android.eticketing.data.toInvoices
import com.calberio.android.eticketing.data.toODEntries
import com.calberio.android.eticketing.data.toPaymentForm
import com.calberio.android.eticketing.data.toProducts
import com.calberio.android.eticketing.data.toSavedCards
import com.calberio.android.eticketing.data.toStatus
import com.calberio.android.eticketing.data.toSubNetwork
import com.calberio.android.eticketing.data.toTicketingProfile
import com.calberio.android.eticketing.data.toTotalPrice
import com.calberio.android.eticketing.data.toValidationHistory
import com.calberio.android.eticketing.datasource.EticketingLocalDatasource
import com.calberio.android.eticketing.datasource.EticketingRemoteDatasource
import com.calberio.android.eticketing.request.ODPriceRequest
import com.calberio.android.eticketing.request.PurchaseRequest
import com.calberio.android.eticketing.request.TicketingProfileRequest
import com.calberio.android.eticketing.request.ValidationRequest
import com.calberio.android.eticketing.request.ValidationRequestOffline
import com.calberio.android.eticketing.request.ValidationRequestOfflineItem
import com.calberio.core.util.NetworkState
import com.calberio.core.util.retrieveNetworkId
import com.calberio.core.utilities.result.Result
import com.calberio.core.utilities.result.getOrNull
import com.calberio.core.utilities.result.getOrThrow
import com.calberio.log.Timber
import com.calberio.repository.eticketing.R
import com.calberio.sdk.data.commons.NoDataException
import com.`is`.android.sharedextensions.getSharedBool
import com.`is`.android.sharedextensions.withoutMillis
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent

/**
 * Open, with several protected or open members, so a subclass can route calls through the
 * supportId-taking helpers. All local persistence goes through local and all network calls through
 * remote; the repository keeps only small caches of its own.
 */
open class TicketRepository(
    internal val local: EticketingLocalDatasource,
    private val remote: EticketingRemoteDatasource,
    open val sharedPreferences: SharedPreferences,
    open val context: Context
) : KoinComponent {

    /**
     * Read once from resources. When true, validation history comes from the local store and
     * contract pruning keeps active or still-running contracts; when false, the server's history
     * is used and contracts are wiped before each save.
     */
    internal val hasLocalValidation: Boolean by lazy {
        context.resources.getBoolean(R.bool.eticketing_local_validation_history)
    }

    /**
     * Read once from resources. When false, every profile method returns NotImplementedError, and
     * authenticateRequest treats that error as "run the request without a profile".
     */
    private val userProfileEnabled: Boolean by lazy {
        context.resources.getBoolean(R.bool.eticketing_is_user_profile_enabled)
    }

    /**
     * Cached availability of the ticketing service. UNKNOWN means no status call has succeeded
     * yet, UP and DOWN come from the ticketingActive flag of the last successful status response.
     */
    enum class EticketStatus {
        UNKNOWN,
        UP,
        DOWN
    }

    /**
     * Changed only by executeGetServiceStatus on a successful response. A failed status call
     * leaves the previous value in place, so a DOWN status keeps blocking requests until a later
     * status call succeeds.
     */
    private var eticketStatus: EticketStatus = EticketStatus.UNKNOWN
    /**
     * Session-scoped product filters, keyed by filter field. They live only in this instance and
     * are replaced wholesale by each SESSION save.
     */
    private val toggleFilters: MutableMap<String, List<ProductsFilter.Toggle>> = mutableMapOf()
    /**
     * Re-entrance guard for performSync. A second sync started while one is running is rejected
     * rather than queued.
     */
    private var hasSyncOngoing = false

    /**
     * Starts at NOT_ENROLLED and is pushed by setUserStatus after enrollment, user lookup,
     * unregistering and profile selection; collectors receive only the latest value.
     */
    private val _ticketingUserStatusFlow = MutableStateFlow(TicketingUserStatus.NOT_ENROLLED)
    val ticketingUserStatusFlow: StateFlow<TicketingUserStatus> = _ticketingUserStatusFlow

    /**
     * Tries the local user first and enrolls remotely only if that fails, then publishes ENROLLED
     * on success. On failure the status is derived from the error type.
     */
    open suspend fun authenticateTicketUser(userId: Int): Result<EticketUser> {
        val result = retrieveUserOrEnroll(userId)
        setUserStatus(result, TicketingUserStatus.ENROLLED)
        return result
    }

    /**
     * The local lookup also updates the status flow. A missing local user therefore briefly
     * publishes a status from its error before the remote enrollment result is known.
     */
    protected suspend fun retrieveUserOrEnroll(userId: Int): Result<EticketUser> {
        val localResult = retrieveEnrolledUser(userId)
        if (localResult is Result.Success) return localResult

        return authenticateUserRemote(userId)
    }

    open suspend fun retrieveEnrolledUser(userId: Int): Result<EticketUser> {
        val localResult = local.getTicketUser(userId)
        // Anything other than Success is cast to Error, so this assumes local.getTicketUser
        // returns only those two kinds of result.
        val result =
            if (localResult is Result.Success) Result.Success(localResult.data.toUser()) else localResult as Result.Error
        setUserStatus(result, TicketingUserStatus.ENROLLED)
        return result
    }

    /**
     * On success the enrolled user is also written locally, so the next retrieveEnrolledUser call
     * succeeds without the network. The result of that save is not checked.
     */
    protected open suspend fun authenticateUserRemote(userId: Int): Result<EticketUser> {
        suspend fun sendEnrollmentRequest(userId: Int): Result<EticketUser> {
            return remote.authenticate(userId).let { result ->
                if (result is Result.Success) {
                    // A successful HTTP response is not enough: the server must also flag the user
                    // as authenticated, otherwise the call fails with NotEnrolledException.
                    if (result.data.ticketingUserAuthenticated) {
                        val user = result.data.toEticketUser(userId)
                        saveEnrolledUser(user)
                        Result.Success(user)
                    } else {
                        Result.Error(NotEnrolledException())
                    }
                } else {
                    // The remote error is replaced by NotEnrolledException, so callers cannot tell
                    // a network failure from a refused enrollment.
                    Result.Error(NotEnrolledException())
                }
            }
        }
        return sendEnrollmentRequest(userId)
    }

    /**
     * Converts to the local entity form; the datasource decides how an existing user with the same
     * id is handled.
     */
    private suspend fun saveEnrolledUser(user: EticketUser): Result<Unit> {
        return local.saveTicketUser(user.toEntity())
    }

    /**
     * Takes no user id: the local datasource chooses which stored user counts as enrolled.
     * authenticateRequest relies on this to find the user id it passes to requests.
     */
    suspend fun getEnrolledUser(): Result<EticketUser> {
        val result = local.getEnrolledUser()
        return if (result is Result.Success) {
            Result.Success(result.data.toUser())
        } else {
            result as Result.Error
        }
    }

    /**
     * Clears contracts first, then profiles, then users. Only the user deletion result drives the
     * status: success publishes NOT_ENROLLED, and an error is mapped through setUserStatus.
     */
    open suspend fun unregister() {
        // With local validation enabled this keeps active contracts and their validations. Without
        // it, all contracts and validations are dropped.
        deleteAllContracts()
        local.deleteAllProfiles()
        val result = local.deleteAllUsers()
        setUserStatus(result, TicketingUserStatus.NOT_ENROLLED)
    }

    /**
     * Success publishes the requested status. For an error, NotLoggedException and any unlisted
     * exception give NOT_ENROLLED, and NoProfileException gives ENROLLED. A result that is neither
     * Success nor Error leaves the flow unchanged.
     */
    protected fun <T> setUserStatus(result: Result<T>, ticketingUserStatus: TicketingUserStatus) {
        if (result is Result.Success) {
            _ticketingUserStatusFlow.value = ticketingUserStatus
        } else if (result is Result.Error) {
            _ticketingUserStatusFlow.value = when (result.exception) {
                is NotLoggedException -> TicketingUserStatus.NOT_ENROLLED
                is NoProfileException -> TicketingUserStatus.ENROLLED
                else -> TicketingUserStatus.NOT_ENROLLED
            }
        }
    }

    suspend fun getSubNetworks(): Result<List<SubNetwork>> = executeGetSubNetworks()

    /**
     * Not wrapped in authenticateRequest, so it needs neither an enrolled user nor an up service
     * status.
     */
    private suspend fun executeGetSubNetworks(): Result<List<SubNetwork>> {
        val result = remote.getSubNetworks()
        return if (result is Result.Success) {
            Result.Success(result.data.map { it.toSubNetwork() })
        } else {
            result as Result.Error
        }
    }

    suspend fun getServiceStatus(): Result<ServiceStatus> = executeGetServiceStatus()

    private suspend fun executeGetServiceStatus(): Result<ServiceStatus> {
        // When agreement is required and not given, no network call is made and eticketStatus
        // keeps its previous value.
        if (hasUserAgreeWithTerms()) {
            val result = remote.getServiceStatus()
            return if (result is Result.Success) {
                result.data.toStatus().apply {
                    // The only place the cached status is set, from the ticketingActive flag of
                    // the parsed response.
                    eticketStatus = if (ticketingActive) EticketStatus.UP else EticketStatus.DOWN
                }.let {
                    Result.Success(it)
                }
            } else {
                result as Result.Error
            }
        }
        return Result.Error(NeedAgreementException())
    }

    /**
     * Agreement counts as given whenever the resource flag says it is not required. Otherwise the
     * stored boolean is read, and it defaults to false when the user has never answered.
     */
    private fun hasUserAgreeWithTerms(): Boolean {
        val needAgreement =
            context.resources.getBoolean(R.bool.eticketing_requires_accepted_cgu)
        val acceptedCgu = context.getSharedBool("TICKET_ACCEPT_CGU", false)
        return if (!needAgreement) true else acceptedCgu
    }

    /**
     * Any state other than ACCEPT stores false. commit = true writes synchronously, so a status
     * check made right after sees the new value.
     */
    fun agreeCgu(state: CguState) {
        sharedPreferences.edit(commit = true) {
            putBoolean("TICKET_ACCEPT_CGU", state == CguState.ACCEPT)
        }
    }

    /**
     * With profiles enabled, products are fetched for the current profile through
     * authenticateRequest, which needs an enrolled user. Without profiles, the fetch is anonymous
     * and only checks service status.
     */
    open suspend fun fetchProduct(subNetworkId: String): Result<List<Product>> {
        return if (userProfileEnabled) {
            authenticateRequest { _, profileId ->
                executeFetchProductOnline(subNetworkId, profileId = profileId)
            }
        } else {
            executeFetchProductOnline(subNetworkId)
        }
    }

    /**
     * supportId and profileId default to null, so the remote call can be made with neither, either
     * or both.
     */
    protected suspend fun executeFetchProductOnline(
        subNetworkId: String,
        supportId: String? = null,
        profileId: Long? = null
    ): Result<List<Product>> {
        // Status is fetched only while UNKNOWN. If that fetch fails, the status stays UNKNOWN and
        // the request still goes ahead, because only DOWN blocks it.
        if (eticketStatus == EticketStatus.UNKNOWN) getServiceStatus()
        return if (eticketStatus == EticketStatus.DOWN) {
            Result.Error(ServiceUnavailable())
        } else {
            remote.retrieveProducts(subNetworkId, supportId, profileId).let { products ->
                if (products is Result.Success) {
                    // Each successful fetch replaces the whole locally cached product list with
                    // the new one.
                    products.data.toProducts().also { saveProducts(it) }
                        .let { Result.Success(it) }
                } else {
                    products as Result.Error
                }
            }
        }
    }

    /**
     * A direct remote call with no status check and no authentication.
     */
    open suspend fun fetchODEntries(subNetworkId: String, productId: String): Result<List<ODEntry>> {
        val response = remote.retrieveODsList(subNetworkId, productId)
        return if (response is Result.Success) {
            Result.Success(response.data.toODEntries())
        } else {
            response as Result.Error
        }
    }

    /**
     * Clears before saving, so products from a previous sub-network do not survive a fetch.
     */
    private suspend fun saveProducts(products: List<Product>) {
        local.deleteAllProducts()
        local.saveAllProducts(products.map { it.toEntity() })
    }

    /**
     * SESSION keeps filters in memory for this instance; every other DataStore value persists them
     * locally. In both cases only toggle filters are kept.
     */
    open suspend fun saveProductsFilters(filters: Map<String, List<ProductsFilter>>, store: DataStore) {
        when (store) {
            DataStore.SESSION -> saveSessionProductFilters(filters)
            else -> saveLocalProductFilters(filters)
        }
    }

    private fun saveSessionProductFilters(filterMap: Map<String, List<ProductsFilter>>) {
        toggleFilters.clear()
        toggleFilters.putAll(getTogglesFilters(filterMap))
    }

    /**
     * Every key of the input appears in the output, even when none of its filters is a toggle. For
     * example, {"price" to [range, toggleA]} becomes {"price" to [toggleA]}, while a key holding
     * only ranges maps to an empty list.
     */
    private fun getTogglesFilters(filterMap: Map<String, List<ProductsFilter>>): Map<String, List<ProductsFilter.Toggle>> {
        val togglesMap = mutableMapOf<String, MutableList<ProductsFilter.Toggle>>()
        filterMap.forEach { (key, value) ->
            val productsFilters = togglesMap.getOrPut(key) { mutableListOf() }
            // Non-toggle filter kinds are dropped here and cannot be restored by either retrieval
            // path.
            val toggles = value.filterIsInstance<ProductsFilter.Toggle>()
            productsFilters.addAll(toggles)
        }
        return togglesMap
    }

    /**
     * Flattens the map into one entity per toggle, tagged with its key, so
     * retrieveLocalProductsFilters can regroup them by field. Keys whose list is empty produce no
     * entities and are lost on reload.
     */
    private fun saveLocalProductFilters(filterMap: Map<String, List<ProductsFilter>>) {
        getTogglesFilters(filterMap)
            .map { (key, value) ->
                value.map { toggleFilter ->
                    toggleFilter.toToggleFilterEntity(key)
                }
            }.flatten().run {
                local.saveAllToggleFilters(this)
            }
    }

    /**
     * Mirrors saveProductsFilters: SESSION reads the in-memory map, any other store reads the
     * persisted toggles.
     */
    open suspend fun retrieveProductsFilters(store: DataStore): Result<Map<String, List<ProductsFilter>>> {
        return when (store) {
            DataStore.SESSION -> retrieveSessionProductsFilters()
            else -> retrieveLocalProductsFilters()
        }
    }

    private fun retrieveSessionProductsFilters(): Result<Map<String, List<ProductsFilter>>> {
        return Result.Success(toggleFilters)
    }

    /**
     * Rebuilds the key-to-list map from flat rows, grouping by each entity's field in row order.
     */
    private suspend fun retrieveLocalProductsFilters(): Result<Map<String, List<ProductsFilter>>> {
        val response = local.findAllToggleFilters()
        if (response is Result.Success) {
            val map = mutableMapOf<String, MutableList<ProductsFilter>>()
            response.data.forEach {
                map.getOrPut(it.field) { mutableListOf() }.add(it.toToggleFilter())
            }
            return Result.Success(map)
        } else {
            return response as Result.Error
        }
    }

    open suspend fun deleteAllToggleFilters() {
        deleteAllLocalToggleFilters()
    }

    private suspend fun deleteAllLocalToggleFilters() {
        local.deleteAllToggleFilters()
    }

    /**
     * ONLINE fetches from the server and refreshes the local copy; every other store reads only
     * the local copy for the current user and profile.
     */
    open suspend fun retrieveContracts(store: DataStore): Result<List<Contract>> {
        return authenticateRequest { userId, profileId ->
            if (store == DataStore.ONLINE) retrieveContractsOnline(userId, profileId)
            else retrieveLocalContracts(userId, profileId)
        }
    }

    /**
     * Any failure to read the count becomes 0, so callers cannot tell "no validations" from a read
     * error.
     */
    open suspend fun validationCounter(contractId: Int): Int {
        return retrieveValidationQuantity(contractId).takeIf { it is Result.Success }?.let {
            (it as Result.Success).data.toInt()
        } ?: 0
    }

    /**
     * Scoped to both user and profile; a null profileId is passed through as it is.
     */
    internal suspend fun retrieveLocalContracts(
        userId: Int,
        profileId: Long?
    ): Result<List<Contract>> {
        val response = local.findAllContracts(userId, profileId)
        if (response is Result.Success) {
            return Result.Success(response.data.map { it.toContract() })
        } else {
            return response as Result.Error
        }
    }

    /**
     * Read straight from the server and not cached locally.
     */
    suspend fun retrieveContractsHistory(): Result<List<Contract>> {
        return authenticateRequest { userId, profileId ->
            remote.retrieveContractsHistory(userId, profileId).parseContracts()
        }
    }

    open suspend fun retrieveRemainingTime(contractId: Int): Result<Long> {
        return local.getContractRemainingTime(contractId)
    }

    /**
     * Wrapped in authenticateRequest only for its status and login checks; the lookup is by
     * contract id alone.
     */
    suspend fun retrieveLatestValidation(contractId: Int): Result<ValidationHistory> {
        return authenticateRequest { _, _ ->
            val result = local.getContractLatestValidation(contractId)
            return@authenticateRequest if (result is Result.Success) {
                Result.Success(result.data.toValidation())
            } else {
                result as Result.Error
            }
        }
    }

    open suspend fun retrieveValidationQuantity(contractId: Int): Result<Int> {
        return local.getContractValidationQuantity(contractId)
    }

    /**
     * A missing or failed remaining-time lookup counts as 0, which isInUse treats as "not
     * running".
     */
    internal suspend fun getRemainingTime(contractId: Int): Long {
        val remainingTime = retrieveRemainingTime(contractId = contractId)
        return if (remainingTime is Result.Success) {
            remainingTime.data
        } else {
            0
        }
    }

    /** In use: active, or its latest validation still runs, as a validation stored offline does. */
    internal suspend fun isInUse(contract: Contract): Boolean =
        contract.status == StatusType.ACTIVE || getRemainingTime(contract.id) > 0

    /** The units in use: the server's count for an active contract, else those its latest validation validated. */
    internal suspend fun unitsInUse(contract: Contract): Int =
        if (contract.status == StatusType.ACTIVE) contract.activeTickets else validationCounter(contract.id)

    /**
     * Reads only the local copy, scoped to the current user and profile.
     */
    open suspend fun getContract(contractId: Int): Result<Contract> {
        return authenticateRequest { userId, profileId ->
            getContractLocal(userId, profileId, contractId)
        }
    }

    /**
     * After a successful fetch, the parsed contracts are saved and validations refreshed, then the
     * returned list is re-read from the local store rather than taken from the response. The
     * caller therefore sees the merged local state.
     */
    internal suspend fun retrieveContractsOnline(
        userId: Int,
        profileId: Long?
    ): Result<List<Contract>> {
        val response = remote.retrieveContracts(userId, profileId)
        if (response is Result.Success) {

            // Saving comes before the validation refresh, and both run before the local re-read,
            // so pruning and the new rows are visible in the returned list.
            return response.data.parseContracts()
                .also { saveContracts(userId, profileId, it); fetchValidations(DataStore.ONLINE) }
                .run {
                    // Rows that fail conversion are logged and skipped instead of failing the
                    // call. A failed local read yields an empty success.
                    local.findAllContracts(userId, profileId).getOrNull()
                        ?.mapNotNull {
                            try {
                                it.toContract()
                            } catch (t: Exception) {
                                Timber.parser(ContractEntity::class.simpleName ?: "Unknown", it, t)
                                null
                            }
                        }
                        .orEmpty()
                        .let { Result.Success(it) }
                }
        } else {
            return response as Result.Error
        }
    }

    /**
     * With local validation, non-active and expired contracts are removed and active ones kept
     * before the fresh list is saved; otherwise every stored contract is removed first.
     */
    private suspend fun saveContracts(userId: Int, profileId: Long?, contracts: List<Contract>) {
        // The server list replaces what was stored, except that with local validation, active
        // contracts and contracts whose latest validation is still running survive the delete
        // step.
        if (hasLocalValidation) {
            deleteNotActiveContracts(userId, profileId)
            deleteExpiredContracts(userId, profileId)
        } else {
            local.deleteAllContracts()
        }

        local.saveAllContracts(contracts.map { it.toEntity(userId, profileId) })
    }

    /**
     * Uses only the first validation per contract in the order returned, so that entry's end date
     * decides whether the contract is deleted.
     */
    private suspend fun deleteExpiredContracts(userId: Int, profileId: Long?) {
        val result = fetchValidations(DataStore.ONLINE)

        if (result is Result.Success) {
            // fetchValidations(ONLINE) reads the local history here, because this path runs only
            // when hasLocalValidation is true.
            result.data.distinctBy { it.contractId }
                .forEach { validationHistory ->
                    val remainingTimeInSecond =
                        maxOf((validationHistory.endValidityDate.time - Date().time) / 1000, 0L)
                    // Integer division truncates, so the contract is deleted even when less than a
                    // second is left. For example, an end date 500 ms ahead gives 500 / 1000 = 0,
                    // and one 30 s past gives max(-30, 0) = 0.
                    if (remainingTimeInSecond == 0L)
                        local.deleteContractById(
                            userId, profileId, validationHistory.contractId
                        )
                }
        }
    }

    /**
     * Unlike deleteNotActiveContracts(userId, profileId), this version works on the contracts of
     * every user and profile.
     */
    private fun deleteAllContracts() {
        if (hasLocalValidation) {
            deleteNotActiveContracts()
        } else {
            local.deleteAllValidations()
            local.deleteAllContracts()
        }
    }

    /**
     * Keeps ACTIVE contracts of this user and profile; a failed read deletes nothing.
     */
    private fun deleteNotActiveContracts(userId: Int, profileId: Long?) {
        val localContracts = local.findAllContracts(userId, profileId)
        if (localContracts is Result.Success) {
            deleteNotActive(localContracts.data)
        }
    }

    private fun deleteNotActiveContracts() {
        val localContracts = local.findAllContracts()
        if (localContracts is Result.Success) {
            deleteNotActive(localContracts.data)
        }
    }

    /**
     * Deletes one entity at a time. Every status other than ACTIVE is treated as disposable.
     */
    private fun deleteNotActive(list: List<ContractEntity>) {
        list.forEach { contractEntity ->
            if (contractEntity.status != StatusType.ACTIVE) {
                local.deleteContract(contractEntity)
            }
        }
    }

    /**
     * The lookup is scoped, so a contract stored under another user or profile is not found.
     */
    internal suspend fun getContractLocal(
        userId: Int,
        profileId: Long?,
        contractId: Int
    ): Result<Contract> {
        val response = local.findContract(userId, profileId, contractId)
        return if (response is Result.Success) {
            Result.Success(response.data.toContract())
        } else {
            response as Result.Error
        }
    }

    /**
     * Prices the basket without status or login checks and without a supportId.
     */
    open suspend fun requestBasketPrice(purchaseRequest: PurchaseRequest): Result<TotalPrice> {
        return requestBasketPriceRemote(purchaseRequest)
    }

    /**
     * Converts the remote price into TotalPrice; errors pass through unchanged.
     */
    protected suspend fun requestBasketPriceRemote(
        purchaseRequest: PurchaseRequest,
        supportId: String? = null
    ): Result<TotalPrice> {
        return remote.requestBasketPrice(purchaseRequest, supportId).let { totalPrice ->
            if (totalPrice is Result.Success)
                Result.Success(totalPrice.data.toTotalPrice())
            else totalPrice as Result.Error
        }
    }

    /**
     * Prices an origin-destination trip for a product, with no status or login checks.
     */
    suspend fun requestODPrice(
        productId: String,
        odPriceRequest: ODPriceRequest
    ): Result<TotalPrice> {
        return requestODPriceRemote(productId, odPriceRequest)
    }

    private suspend fun requestODPriceRemote(
        productId: String,
        odPriceRequest: ODPriceRequest
    ): Result<TotalPrice> {
        return remote.requestODPrice(productId, odPriceRequest).let { totalPrice ->
            if (totalPrice is Result.Success) {
                Result.Success(totalPrice.data.toTotalPrice())
            } else {
                totalPrice as Result.Error
            }
        }
    }

    /**
     * Needs an enrolled user and an up or unknown service; the payment form is bound to that user
     * and the current profile.
     */
    open suspend fun requestPayment(purchaseRequest: PurchaseRequest): Result<PaymentForm> {
        return authenticateRequest { userId, profileId ->
            requestPaymentRemote(userId, profileId, purchaseRequest)
        }
    }

    protected suspend fun requestPaymentRemote(
        userId: Int,
        profileId: Long?,
        purchaseRequest: PurchaseRequest
    ): Result<PaymentForm> {
        return remote.requestPayment(userId, profileId, purchaseRequest).let { paymentForm ->
            if (paymentForm is Result.Success) Result.Success(paymentForm.data.toPaymentForm())
            else paymentForm as Result.Error
        }
    }

    /**
     * Saved cards are read straight from the server each time, with no local cache.
     */
    suspend fun getCreditCards(): Result<List<SavedCard>> {
        return getCreditCardsRemote()
    }

    private suspend fun getCreditCardsRemote(): Result<List<SavedCard>> {
        return remote.getCreditCards().let { savedCards ->
            if (savedCards is Result.Success)
                Result.Success(savedCards.data.toSavedCards())
            else savedCards as Result.Error
        }
    }

    /**
     * Deletes the card on the server only; a returned Unit success carries no other data.
     */
    suspend fun deleteCreditCard(creditCardId: String): Result<Unit> {
        return deleteCreditCardRemote(creditCardId)
    }

    private suspend fun deleteCreditCardRemote(creditCardId: String): Result<Unit> {
        return remote.deleteCreditCard(creditCardId)
    }

    /**
     * The invoice id is sent as its decimal string, for example 42 becomes "42".
     */
    open suspend fun downloadInvoice(invoiceId: Int): Result<File> {
        return executeDownloadInvoiceOnline(invoiceId.toString())
    }

    protected suspend fun executeDownloadInvoiceOnline(invoiceId: String): Result<File> {
        return remote.downloadInvoice(invoiceId)
    }

    /**
     * Passes the offline switch through; the network state at call time decides which path is
     * used.
     */
    open suspend fun validateTicket(
        req: ValidationRequest,
        enableOffline: Boolean
    ): Result<Unit> {
        return authenticateRequest { userId, profileId ->
            processValidation(userId, profileId, req, enableOffline = enableOffline)
        }
    }

    /**
     * Same as validateTicket but flagged as a transfer, which changes how ticket and validation
     * counters move.
     */
    open suspend fun makeTransfer(
        req: ValidationRequest,
        enableOffline: Boolean
    ): Result<Unit> {
        return authenticateRequest { userId, profileId ->
            processValidation(userId, profileId, req, isTransfer = true, enableOffline = enableOffline)
        }
    }

    /**
     * Online goes to the server. Offline is allowed only when the caller enables it, and otherwise
     * fails with OFFLINE_VALIDATION_FORBIDDEN without touching local data.
     */
    internal suspend fun processValidation(
        userId: Int,
        profileId: Long?,
        req: ValidationRequest,
        isTransfer: Boolean = false,
        enableOffline: Boolean
    ): Result<Unit> {
        // Checked once per call; a connection lost during the remote call shows up as a remote
        // error, not as an offline fallback.
        return if (NetworkState.currentState(context)) {
            validateTicketRemote(userId, profileId, req, isTransfer)
        } else {
            if (enableOffline) validateOffline(userId, profileId, req, isTransfer)
            else
                Result.Error(ValidationException(ValidationError.OFFLINE_VALIDATION_FORBIDDEN))
        }
    }

    /**
     * A successful validation is followed by local bookkeeping and a full contract refresh. An
     * exception in any of those steps turns the overall result into an error, even though the
     * server already accepted the validation.
     */
    open suspend fun validateTicketRemote(
        userId: Int,
        profileId: Long?,
        req: ValidationRequest,
        isTransfer: Boolean
    ): Result<Unit> {
        return remote.validateContract(userId, req).let { response ->
            if (response is Result.Success) {
                // Order matters: history is saved and local counters adjusted before the contract
                // refresh, which may prune or replace those rows.
                try {
                    if (hasLocalValidation) saveLocalValidations(
                        userId,
                        profileId,
                        isTransfer,
                        response.data
                    )
                    // Decrements local counters immediately, so the UI reflects the validation
                    // even if the refresh below fails silently.
                    updateContractState(
                        userId,
                        profileId,
                        response.data.validationHistoryResponse,
                        isTransfer
                    )
                    // The refresh result is ignored; only an exception thrown inside it changes
                    // the outcome.
                    retrieveContractsOnline(userId, profileId)
                    Result.Success(Unit)
                } catch (t: Throwable) {
                    // Catches Throwable, including the one getOrThrow raises in
                    // updateContractState when local contracts cannot be read.
                    Result.Error(t)
                }
            } else mapValidationError(response as Result.Error)
        }
    }

    /**
     * Saves nothing when the response has no history item.
     */
    private fun saveLocalValidations(
        userId: Int,
        profileId: Long?,
        isTransfer: Boolean,
        validationResponse: ValidationResponse
    ) {
        // The isTransfer flag is carried into the history entry so later reads can tell transfers
        // from normal validations.
        val validationHistory =
            validationResponse.validationHistoryResponse?.toValidationHistory(isTransfer)
        validationHistory?.let {
            local.saveValidation(it.toEntity(userId = userId, profileId = profileId))
        }
    }

    /**
     * Reloads the local contracts for every impacted contract id and rewrites each match, marking
     * it ACTIVE with the response QR code.
     */
    private fun updateContractState(
        userId: Int,
        profileId: Long?,
        validationHistory: ValidationHistoryItemResponse?,
        isTransfer: Boolean
    ) {
        // A null history item or impacted list leaves local contracts untouched.
        validationHistory?.listOfImpactedContracts?.forEach { impactedContract ->
            local.findAllContracts(userId, profileId).getOrThrow()
                .filter { contract -> contract.id == impactedContract.contractId }
                .forEach { contract ->
                    val remainingValidations = if (isTransfer) {
                        // A transfer consumes one validation and leaves tickets as they are; a
                        // null validation count stays null.
                        contract.remainingValidations?.let { it - 1 }
                    } else {
                        contract.remainingValidations
                    }

                    // A normal validation consumes one ticket whatever the number of units
                    // requested. For example, remainingTickets 3 becomes 2 and
                    // remainingValidations is unchanged.
                    val remainingTickets =
                        if (isTransfer) contract.remainingTickets else contract.remainingTickets - 1
                    // Delete then insert replaces the row with the updated copy rather than
                    // updating it in place.
                    local.deleteContract(contract)
                    val newContractEntity = contract.copy(
                        remainingTickets = remainingTickets,
                        remainingValidations = remainingValidations,
                        status = StatusType.ACTIVE,
                        qrCode = validationHistory.qrCode
                    )
                    local.insertContract(newContractEntity)
                }
        }
    }

    /**
     * Maps server failures to ValidationError values. The numeric code is checked before the error
     * type, and unknown or null types return the original error unchanged.
     */
    fun mapValidationError(result: Result.Error): Result.Error {
        // A 480 code maps to KO_LOCATION_OUT_OF_RANGE, whatever type string comes with it.
        if (result.code == 480) {
            return Result.Error(ValidationException(ValidationError.KO_LOCATION_OUT_OF_RANGE))
        }
        // Three different type strings all collapse into VALIDATION_FORBIDDEN, so callers see one
        // error for each of them.
        return result.type?.let {
            when (it) {
                "TICKETING_PROVIDER_VALIDATION_FORBIDDEN",
                "VALIDATION_FORBIDDEN",
                "TICKETING_PROVIDER_NO_CONTRACT_FOUND" ->
                    Result.Error(ValidationException(ValidationError.VALIDATION_FORBIDDEN))

                "TICKETING_PROVIDER_CONTRACT_ALREADY_CONSUMED" ->
                    Result.Error(
                        ValidationException(
                            ValidationError.KO_OFFER_DEACTIVATED
                        )
                    )

                "UNKNOWN" ->
                    Result.Error(ValidationException(ValidationError.KO_GENERIC))

                "TICKETING_PROVIDER_DOOR_UNAVAILABLE" ->
                    Result.Error(ValidationException(ValidationError.KO_DOOR_UNAVAILABLE))

                "KO_NETWORK_NON_VALIDE" ->
                    Result.Error(ValidationException(ValidationError.KO_NETWORK_NON_VALIDE))

                "TICKETING_PROVIDER_MULTI_VALIDATION_NOT_AUTHORIZED" ->
                    Result.Error(ValidationException(ValidationError.KO_MULTI_VALIDATION))

                "KO_ANTI_PASSBACK" ->
                    Result.Error(ValidationException(ValidationError.KO_ANTI_PASSBACK))

                "TICKETING_PROVIDER_INVALID_QR_CODE_TAG_ERROR" ->
                    Result.Error(ValidationException(ValidationError.KO_TAG_NON_VALIDE))

                "TICKETING_PROVIDER_LOCATION_OUT_OF_RANGE" ->
                    Result.Error(ValidationException(ValidationError.KO_LOCATION_OUT_OF_RANGE))

                else -> result
            }
        } ?: result
    }

    /**
     * ONLINE reads the local history when local validation is on, and the server otherwise. Every
     * other store reads the raw local rows with no age pruning.
     */
    open suspend fun fetchValidations(dataStore: DataStore): Result<List<ValidationHistory>> {
        return authenticateRequest { userId, profileId ->
            when (dataStore) {
                // Despite the ONLINE name, with local validation enabled no network call is made
                // here.
                DataStore.ONLINE ->
                    if (hasLocalValidation) fetchValidationHistoryLocal(userId, profileId)
                    else fetchValidationHistoryRemote(userId, profileId)
                else -> fetchValidationHistoryOffline(userId, profileId)
            }
        }
    }

    /**
     * Pruning applies to the whole table across all users, and only then are results filtered to
     * this user and profile.
     */
    internal suspend fun fetchValidationHistoryLocal(
        userId: Int,
        profileId: Long?
    ): Result<List<ValidationHistory>> {
        val response = local.loadValidations()
        if (response !is Result.Success) return response as Result.Error

        val localValidations = response.data
        val now = Date().time
        // Only validations from the last 30 days are kept
        val historyValidations = localValidations.filter {
            (it.validationTimestamp.time > now - 2592000000L)
        }
        // The table is rewritten only when something was pruned, which avoids a full
        // delete-and-reinsert on every read.
        if (historyValidations.size < localValidations.size) {
            saveValidationEntities(historyValidations)
        }
        // A null profileId only matches rows stored with a null profileId.
        return Result.Success(historyValidations.filter {
            (it.userId == userId && it.profileId == profileId)
        }.toValidations())
    }

    /**
     * Fetches by user only, then stores the history under the current profile as well.
     */
    internal suspend fun fetchValidationHistoryRemote(
        userId: Int,
        profileId: Long?
    ): Result<List<ValidationHistory>> {
        val response = remote.retrieveValidationsHistory(userId)
        if (response !is Result.Success) return response as Result.Error

        // The save clears every stored validation first, including those of other users and
        // profiles.
        return response.data.toValidationHistory().also {
            saveContractValidations(userId, profileId, it)
        }.run { Result.Success(this) }
    }

    /**
     * Returns stored rows for this user and profile, including ones older than 30 days that the
     * local path would prune.
     */
    internal suspend fun fetchValidationHistoryOffline(
        userId: Int,
        profileId: Long?
    ): Result<List<ValidationHistory>> {
        val response = local.loadValidations()
        return if (response is Result.Success) {
            response.data.filter { it.userId == userId && it.profileId == profileId }
                .run { Result.Success(toValidations()) }
        } else (response as Result.Error)
    }

    /**
     * Attaches the user and profile to each history item before replacing the stored set.
     */
    private suspend fun saveContractValidations(
        userId: Int,
        profileId: Long?,
        validations: List<ValidationHistory>
    ) {
        saveValidationEntities(
            validations.map { validation ->
                validation.toEntity(
                    userId,
                    profileId
                )
            })
    }

    /**
     * Clears the table, then saves each entity one by one. An empty list leaves the table empty.
     */
    private suspend fun saveValidationEntities(validationEntities: List<ValidationEntity>) {
        local.deleteAllValidations()
        validationEntities.forEach {
            local.saveValidation(it)
        }
    }


    /**
     * Reads only the local rows for this contract; no server call is made.
     */
    open suspend fun loadContractValidations(contractId: Int): Result<List<ValidationHistory>> {
        return loadContractValidationsLocal(contractId)
    }

    /**
     * Same lookup as retrieveLatestValidation: the wrapper supplies the status and login checks,
     * and the contract id alone selects the row.
     */
    open suspend fun getLatestValidation(contractId: Int): Result<ValidationHistory> {
        return authenticateRequest { _, _ ->
            val result = local.getContractLatestValidation(contractId)
            if (result is Result.Success) {
                Result.Success(result.data.toValidation())
            } else {
                result as Result.Error
            }
        }
    }

    /**
     * The wrapper passes back the local datasource result, whose error is returned as it is and
     * whose rows are converted on success.
     */
    private suspend fun loadContractValidationsLocal(contractId: Int): Result<List<ValidationHistory>> {
        return authenticateRequest { _, _ ->
            local.loadValidations(contractId)
        }.let { response ->
            if (response is Result.Success)
                Result.Success(response.data.map { it.toValidation() })
            else
                response as Result.Error
        }
    }

    /**
     * Invoices are always fetched from the server, with no supportId.
     */
    open suspend fun getInvoices(): Result<List<Invoice>> {
        return getInvoicesRemote()
    }

    /**
     * Errors from the server are passed on unchanged.
     */
    protected suspend fun getInvoicesRemote(supportId: String? = null): Result<List<Invoice>> {
        return remote.getInvoices(supportId).let { invoiceList ->
            if (invoiceList is Result.Success) {
                Result.Success(invoiceList.data.toInvoices())
            } else {
                invoiceList as Result.Error
            }
        }
    }

    /**
     * Lifts the imported parseContracts from the response to the Result wrapper so the history
     * call can chain it.
     */
    private fun Result<ContractsResponse>.parseContracts(): Result<List<Contract>> {
        return if (this is Result.Success) {
            this.data.parseContracts().run { Result.Success(this) }
        } else {
            this as Result.Error
        }
    }

    /**
     * Shared gate for user-scoped requests. It refreshes the service status unless it is UP, fails
     * with ServiceUnavailable when DOWN, then resolves the enrolled user and the current profile
     * before calling execute.
     */
    open suspend fun <T> authenticateRequest(
        execute: suspend (userId: Int, profileId: Long?) -> Result<T>
    ): Result<T> {
        // Both UNKNOWN and DOWN trigger a status call on every request, so a service that comes
        // back up is noticed on the next call.
        if (eticketStatus != EticketStatus.UP) getServiceStatus()
        return if (eticketStatus == EticketStatus.DOWN) {
            Result.Error(ServiceUnavailable())
        } else {
            // Without an enrolled user, execute is never called and the lookup error is returned.
            getEnrolledUser().let { loggedResult ->
                if (loggedResult is Result.Success) {
                    // A successful profile lookup passes its id; a NotImplementedError, returned
                    // when profiles are disabled, runs the request with a null profile.
                    getCurrentProfile().let {
                        if (it is Result.Success) execute(loggedResult.data.id, it.data)
                        else {
                            // Any other profile error, such as no current profile, is returned
                            // without calling execute.
                            if ((it as Result.Error).exception is NotImplementedError)
                                execute(loggedResult.data.id, null)
                            else it
                        }
                    }
                } else loggedResult as Result.Error
            }
        }
    }

    /**
     * Records the validation locally as lasting one hour from its start and queues it for sync. A
     * transfer reuses the latest offline validation time, so the transfer ends when that
     * validation ends.
     */
    private suspend fun validateOffline(
        userId: Int,
        profileId: Long?,
        req: ValidationRequest,
        isTransfer: Boolean
    ): Result<Unit> {
        // Milliseconds are dropped so the stored times compare cleanly to the second.
        val startTime = Calendar.getInstance().time.withoutMillis()
        // Only validations made offline are considered when choosing the time for a transfer.
        val latestValidation = local.findMostRecentOfflineValidation(req.contractId)
        val validationTime = if (latestValidation is Result.Success) {
            if (isTransfer) {
                latestValidation.data.validationTimestamp
            } else {
                startTime
            }
        } else {
            // Without a prior offline validation, a normal validation starts now. A transfer, or
            // any lookup error other than NoDataException, fails with UNKNOWN.
            if ((latestValidation as Result.Error).exception !is NoDataException || isTransfer) {
                return Result.Error(
                    ValidationException(ValidationError.UNKNOWN)
                )
            }
            startTime
        }
        // For example, a validation at 10:15:30 ends at 11:15:30, and the stored validityDuration
        // is 3600 seconds.
        val expirationTime = Calendar.getInstance().apply {
            time = validationTime
            add(Calendar.HOUR, 1)
        }.time.withoutMillis()

        // The contract must exist locally for this user and profile; otherwise nothing is saved
        // and UNKNOWN is returned.
        return local.findContract(userId, profileId, req.contractId).run {
            if (this is Result.Success) {
                // The history row gets type LOCAL, a random UUID reference and an UNKNOWN
                // transaction state, so it shows at once in local history and in the
                // remaining-time checks.
                local.saveValidation(
                    ValidationEntity(
                        validationTimestamp = validationTime,
                        qrCodeTagId = req.qrCodeTagId,
                        type = "LOCAL",
                        network = sharedPreferences.retrieveNetworkId().toString(),
                        userId = userId,
                        profileId = profileId,
                        contractId = req.contractId,
                        productLabel = data.product.label,
                        productSupportLabel = data.product.description,
                        reference = UUID.randomUUID().toString(),
                        isTransfer = isTransfer,
                        numberOfUnitsValidated = req.numberOfUnitsToBeValidated,
                        validityDuration = TimeUnit.MILLISECONDS.toSeconds(expirationTime.time - validationTime.time)
                            .toInt(),
                        endValidityDate = expirationTime,
                        transactionState = TransactionState.UNKNOWN
                    )
                )
                // This queued row keeps the request's own timestamp, not validationTime, and is
                // what sendValidationRequest later uploads.
                local.saveOfflineValidation(
                    OfflineValidationEntity(
                        contractId = req.contractId,
                        userId = userId,
                        numberOfUnitsToBeValidated = req.numberOfUnitsToBeValidated,
                        qrCodeTagId = req.qrCodeTagId,
                        validationTimestamp = req.validationTimestamp
                    )
                )
                // Unlike the online path, the offline path subtracts the requested units. For
                // example, 5 remaining tickets and 2 units leave 3. Transfers leave tickets
                // unchanged.
                if (isTransfer.not()) local.updateStatusOfflineValidation(
                    remainingTickets = data.remainingTickets - req.numberOfUnitsToBeValidated,
                    contractId = req.contractId
                )
                return@run Result.Success(Unit)
            }
            return@run Result.Error(ValidationException(ValidationError.UNKNOWN))
        }
    }

    /**
     * Uploads this user's pending offline validations. It returns success even when nothing could
     * be loaded or the upload failed, because those outcomes are only logged.
     */
    private suspend fun performSync(userId: Int): Result<Unit> {
        // A concurrent call is rejected with TOO_MANY_OFFLINE_VALIDATION rather than waiting.
        if (hasSyncOngoing) return Result.Error(ValidationException(ValidationError.TOO_MANY_OFFLINE_VALIDATION))
        hasSyncOngoing = true
        try {
            // A failed pending-row lookup is ignored and the sync simply ends.
            local.retrievePendingOfflineValidation(userId = userId).let {
                if (it is Result.Success) {
                    sendValidationRequest(userId, it.data)
                }
            }
        } finally {
            // Cleared in finally so an exception during the upload cannot leave syncs blocked for
            // good.
            hasSyncOngoing = false
        }
        return Result.Success(Unit)
    }

    /**
     * Sends all pending rows in one request. On success, local rows are reconciled and contracts
     * refreshed; on failure, the rows stay pending for the next attempt.
     */
    private suspend fun sendValidationRequest(userId: Int, pendingValidations: List<OfflineValidationEntity>) {
        // No request is sent when nothing is pending.
        if (pendingValidations.isEmpty()) return
        // The stored userId is sent as deviceId, as its decimal string.
        val params = ValidationRequestOffline(pendingValidations.map { entity ->
            ValidationRequestOfflineItem(
                contractId = entity.contractId,
                numberOfUnitsToBeValidated = entity.numberOfUnitsToBeValidated,
                qrCodeTagId = entity.qrCodeTagId,
                validationTimestamp = entity.validationTimestamp,
                deviceId = entity.userId.toString()
            )
        })
        // Only a successful response reconciles local data, using both the server's echo and the
        // rows that were sent.
        remote.syncOfflineValidations(params).let {
            if (it is Result.Success) {
                local.syncOfflineValidations(
                    userId = userId,
                    onlineValidations = it.data.offlineValidations,
                    offlineValidations = pendingValidations
                )
                // Runs back through authenticateRequest, so contracts are refreshed for the
                // current profile as well as the user.
                retrieveContracts(DataStore.ONLINE)
            } else {
                // Failure is logged as a warning only and does not change the result of
                // performSync.
                Timber.w(Exception("Failed to sync validations"))
            }
        }
    }

    /**
     * A failed lookup is reported as Success(false), never as an error.
     */
    suspend fun hasOfflineValidations(userId: Int): Result<Boolean> {
        val localValidations = local.retrievePendingOfflineValidation(userId)
        return if (localValidations is Result.Success) {
            Result.Success(localValidations.data.isNotEmpty())
        } else {
            Result.Success(false)
        }
    }

    /**
     * Syncs for the enrolled user; the current profile is resolved by the wrapper but not used.
     */
    suspend fun syncOfflineValidations(): Result<Unit> {
        return authenticateRequest { userId, _ -> performSync(userId) }
    }

    /**
     * Returns the stored profile's id. When profiles are disabled, it returns the
     * NotImplementedError that authenticateRequest treats as "no profile".
     */
    suspend fun getCurrentProfile(): Result<Long> {
        if (userProfileEnabled.not())
            return Result.Error(NotImplementedError())

        // Only one current profile is stored, because selectNewProfile clears the others before
        // saving.
        val profile = local.getCurrentProfile()
        return if (profile is Result.Success) Result.Success(profile.data.id) else profile as Result.Error
    }

    /**
     * Joins first and last name with a single space, for example "Ana Lopez".
     */
    suspend fun getCurrentProfileName(): Result<String> {
        if (userProfileEnabled.not())
            return Result.Error(NotImplementedError())

        val profile = local.getCurrentProfile()
        return if (profile is Result.Success) {
            "${profile.data.firstName} ${profile.data.lastName}".let {
                Result.Success(it)
            }
        } else
            profile as Result.Error
    }

    /**
     * Fetches profiles for the sub-network. A null list becomes empty, and entries that fail to
     * parse are logged and skipped.
     */
    open suspend fun getProfileList(userId: Int, subNetworkId: String): Result<List<TicketingProfile>> {
        if (userProfileEnabled.not())
            return Result.Error(NotImplementedError())

        return remote.retrieveProfiles(subNetworkId).let { response ->
            if (response is Result.Success) {
                (response.data.profiles?.mapNotNull {
                    try {
                        it.toTicketingProfile()
                    } catch (t: Exception) {
                        Timber.parser(ProfileResponse::class.simpleName ?: "Unknown", it, t)
                        null
                    }
                } ?: emptyList()).let { Result.Success(it) }
            } else response as Result.Error
        }
    }

    /**
     * Clears stored profiles and saves this one as the only current profile. Success publishes
     * PROFILE_SELECTED; a failure goes through setUserStatus.
     */
    open suspend fun selectNewProfile(profile: TicketingProfile): Result<Unit> {
        if (userProfileEnabled.not())
            return Result.Error(NotImplementedError())

        // Runs before the save, so a failed save leaves no current profile at all.
        local.deleteAllProfiles()
        val result = local.saveCurrentProfile(profile.toEntity())
        setUserStatus(result, TicketingUserStatus.PROFILE_SELECTED)

        return result
    }

    /**
     * Creates the profile on the server with first name, last name and email. It is not stored
     * locally or selected.
     */
    open suspend fun createProfile(ticketingProfile: TicketingProfileCreate): Result<Unit> {
        if (userProfileEnabled.not())
            return Result.Error(NotImplementedError())

        return remote.createProfile(
            TicketingProfileRequest(
                ticketingProfile.firstName, ticketingProfile.lastName, ticketingProfile.email
            )
        )
    }

    /**
     * Sends only first and last name to the server, leaving the email out of the request, and does
     * not touch the locally stored current profile.
     */
    open suspend fun updateProfile(
        profileId: Long,
        profileData: TicketingProfileUpdate
    ): Result<Unit> {
        if (userProfileEnabled.not())
            return Result.Error(NotImplementedError())

        return remote.updateProfile(
            profileId,
            TicketingProfileRequest(profileData.firstName, profileData.lastName)
        )
    }
}
