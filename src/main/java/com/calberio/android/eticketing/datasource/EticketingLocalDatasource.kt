/*
 * Provides local storage for e-ticketing data (users, the current profile, products, contracts,
 * validations, offline validations and toggle filters) on top of DAOs injected by Koin. Most
 * public methods call a private execute method inside try/catch, and networkCallError turns any
 * thrown exception into a Result.Error carrying a NetworkCallException. User lookups go through
 * authenticate, which checks the token repository first and clears stored users when nobody is
 * connected. For offline validations, saveOfflineValidation stores them,
 * retrievePendingOfflineValidation reads them back per user, and syncOfflineValidations deletes or
 * marks each one from the server's answers. The profile methods and the last three contract
 * methods have no try/catch, so DAO exceptions reach their callers.
 */
package com.calberio.android.eticketing.datasource

import android.content.Context
import com.google.gson.JsonParseException
import com.calberio.android.eticketing.data.NotEnrolledException
import com.calberio.android.eticketing.data.NotLoggedException
import com.calberio.android.eticketing.data.dao.ContractDao
import com.calberio.android.eticketing.data.dao.EticketProfileDao
import com.calberio.android.eticketing.data.dao.OfflineValidationDao
import com.calberio.android.eticketing.data.dao.ProductDao
import com.calberio.android.eticketing.data.dao.ProductFilterDao
import com.calberio.android.eticketing.data.dao.UserDao
import com.calberio.android.eticketing.data.dao.ValidationDao
import com.calberio.android.eticketing.data.entity.ContractEntity
import com.calberio.android.eticketing.data.entity.EticketProfileEntity
import com.calberio.android.eticketing.data.entity.EticketUserEntity
import com.calberio.android.eticketing.data.entity.OfflineValidationEntity
import com.calberio.android.eticketing.data.entity.ProductEntity
import com.calberio.android.eticketing.data.entity.ToggleFilterEntity
import com.calberio.android.eticketing.data.entity.ValidationEntity
import com.calberio.android.eticketing.repositories.NoProfileException
import com.calberio.android.eticketing.request.ValidationOfflineStatus
import com.calberio.android.eticketing.request.ValidationResponseOfflineItem
import com.calberio.core.utilities.result.Result
import com.calberio.log.Timber
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.sdk.data.commons.NoDataException
import com.calberio.sdk.result.NetworkCallException
import com.`is`.android.sharedextensions.withoutMillis
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date

/**
 * As a KoinComponent it resolves its dependencies from the global Koin container, so it needs no
 * constructor arguments but only works after Koin has started.
 */
class EticketingLocalDatasource : KoinComponent {

    /**
     * The eight dependencies are resolved lazily by Koin on first access. A missing definition
     * therefore fails only when a method first touches that DAO, and inside a wrapped method that
     * failure comes back as a Result.Error.
     */
    private val validationDao by inject<ValidationDao>()
    private val userDao by inject<UserDao>()
    private val productDao by inject<ProductDao>()
    private val contractDao by inject<ContractDao>()
    private val offlineValidationDao by inject<OfflineValidationDao>()
    private val tokenRepository by inject<TokenRepository>()
    private val productFilterDao by inject<ProductFilterDao>()
    private val profileDao by inject<EticketProfileDao>()

    // Logs the failure and wraps it, using the "not connected" message for network errors
    private inline fun <reified T> networkCallError(e: Exception, errorMessage: String): Result<T> {
        Timber.w(e)
        // The function is inline with a reified T so the parser log can name the payload type of
        // the caller's Result; for findAllProducts T is List<ProductEntity>, so the logged name is
        // the simple class name of List.
        if (e is JsonParseException) {
            Timber.parser(T::class.simpleName!!, "Parsing failed", e)
        }
        // Only these three socket-level exceptions switch to the shared "not connected" text;
        // every other exception, including JsonParseException and DAO errors, keeps the caller's
        // message.
        val message = if (e is SocketTimeoutException || e is ConnectException || e is UnknownHostException) {
            // The Android Context is fetched from Koin's global context at failure time, so a
            // Context must be registered there for the network message to be built.
            GlobalContext.get().get<Context>().getString(com.calberio.sdk.R.string.error_network_not_connected)
        } else {
            errorMessage
        }
        // The original exception is kept as the cause, so callers can still inspect what actually
        // failed.
        return Result.Error(NetworkCallException(message, e))
    }

    /**
     * Possible outcomes: NotLoggedException when no user is connected, NotEnrolledException when
     * no enrolled row exists, or NetworkCallException when the query throws. The first two are
     * returned as values rather than thrown, so the catch does not rewrap them.
     */
    suspend fun getEnrolledUser(): Result<EticketUserEntity> {
        try {
            return executeGetEnrolledUser()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to get enrolled user")
        }
    }

    private suspend fun executeGetEnrolledUser(): Result<EticketUserEntity> {
        return authenticate {
            userDao
                .findEnrolled()
                ?.let { Result.Success(it) }
                ?: Result.Error(NotEnrolledException())
        }
    }

    /**
     * An unknown userId also yields NotEnrolledException, the same error as a missing enrolled
     * user, so callers cannot tell the two cases apart from the error type alone.
     */
    suspend fun getTicketUser(userId: Int): Result<EticketUserEntity> {
        try {
            return executeGetTicketUser(userId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to get ticketing user")
        }
    }

    private suspend fun executeGetTicketUser(userId: Int): Result<EticketUserEntity> {
        return authenticate {
            userDao
                .find(userId)
                ?.let { Result.Success(it) }
                ?: Result.Error(NotEnrolledException())
        }
    }

    fun saveTicketUser(user: EticketUserEntity): Result<Unit> {
        try {
            return executeSaveTicketUser(user)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to save ticketing user")
        }
    }

    private fun executeSaveTicketUser(user: EticketUserEntity): Result<Unit> {
        // Success depends only on the row id returned by insert: 0 becomes an Error, and any other
        // value counts as saved.
        return if (userDao.insert(user) != 0L) Result.Success(Unit)
        else Result.Error(Exception("User not enrolled"))
    }

    fun deleteAllUsers(): Result<Unit> {
        try {
            return executeDeleteAllUsers()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to delete all ticketing users")
        }
    }

    private fun executeDeleteAllUsers(): Result<Unit> {
        userDao.deleteAll()
        return Result.Success(Unit)
    }

    /**
     * Not wrapped in try/catch and typed as Result.Success, so it never returns an Error; a
     * failing DAO call throws to the caller instead.
     */
    fun saveCurrentProfile(profile: EticketProfileEntity): Result.Success<Unit> {
        profileDao.saveProfile(profile)
        return Result.Success(Unit)
    }

    /**
     * A null from the DAO becomes NoProfileException; exceptions from getProfile are not caught
     * here.
     */
    fun getCurrentProfile(): Result<EticketProfileEntity> {
        return profileDao.getProfile()?.let { Result.Success(it) }
            ?: Result.Error(NoProfileException("No current profile found"))
    }

    /**
     * Like saveCurrentProfile, this always returns Success and lets DAO exceptions propagate.
     */
    fun deleteAllProfiles(): Result.Success<Unit> {
        profileDao.deleteAll()
        return Result.Success(Unit)
    }


    fun saveAllProducts(products: List<ProductEntity>): Result<Unit> {
        try {
            return executeSaveAllProducts(products)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to save all ticketing products")
        }
    }

    private fun executeSaveAllProducts(products: List<ProductEntity>): Result<Unit> {
        // Existing rows are not cleared first, unlike saveAllToggleFilters; how overlapping rows
        // are handled is left to productDao.saveAll.
        productDao.saveAll(products)
        return Result.Success(Unit)
    }

    fun findAllProducts(): Result<List<ProductEntity>> {
        try {
            return executeFindAllProducts()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to fing all ticketing products")
        }
    }

    private fun executeFindAllProducts(): Result<List<ProductEntity>> {
        // An empty table gives Success with an empty list, not an Error.
        return Result.Success(productDao.findAll())
    }

    fun deleteAllProducts(): Result<Unit> {
        try {
            return executeDeleteAllProducts()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to delete all ticketing products")
        }
    }

    private fun executeDeleteAllProducts(): Result<Unit> {
        productDao.deleteAll()
        return Result.Success(Unit)
    }

    fun saveAllContracts(contracts: List<ContractEntity>): Result<Unit> {
        try {
            return executeSaveAllContracts(contracts)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to save all ticketing contracts")
        }
    }

    private fun executeSaveAllContracts(contracts: List<ContractEntity>): Result<Unit> {
        contractDao.insertAll(contracts)
        return Result.Success(Unit)
    }

    /**
     * profileId may be null and is passed to the DAO as is; how a null profile is matched is
     * decided by the DAO query.
     */
    fun findAllContracts(userId: Int, profileId: Long?): Result<List<ContractEntity>> {
        try {
            return executeFindAllContracts(userId, profileId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to find all ticketing contracts")
        }
    }

    private fun executeFindAllContracts(userId: Int, profileId: Long?): Result<List<ContractEntity>> {
        return Result.Success(contractDao.findAll(userId, profileId))
    }

    /**
     * This overload has no user or profile filter and returns every stored contract, with the DAO
     * call made directly inside the try.
     */
    fun findAllContracts(): Result<List<ContractEntity>> {
        try {
            return Result.Success(contractDao.findAll())
        } catch (e: Exception) {
            return networkCallError(e, "Failed to find all ticketing contracts")
        }
    }

    fun findContract(userId: Int, profileId: Long?, contractId: Int): Result<ContractEntity> {
        try {
            return executeFindContract(userId, profileId, contractId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to load contract")
        }
    }

    private fun executeFindContract(userId: Int, profileId: Long?, contractId: Int): Result<ContractEntity> {
        // A missing contract is reported as NoDataException, so callers can tell "not found" apart
        // from a thrown failure, which arrives as NetworkCallException.
        return contractDao.findOne(userId, profileId, contractId)?.let { Result.Success(it) } ?: Result.Error(NoDataException())
    }

    fun deleteAllContracts(): Result<Unit> {
        try {
            return executeDeleteAllContracts()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to delete all contract")
        }
    }

    private fun executeDeleteAllContracts(): Result<Unit> {
        contractDao.deleteAll()
        return Result.Success(Unit)
    }

    fun saveValidation(validation: ValidationEntity): Result<Int> {
        try {
            return executeSaveValidation(validation)
        } catch (e: Exception) {
            return networkCallError(e, "Fail to save validation")
        }
    }

    private fun executeSaveValidation(validation: ValidationEntity): Result<Int> {
        // The Long row id returned by insertValidation is narrowed with toInt() before being
        // returned.
        return Result.Success(validationDao.insertValidation(validation).toInt())
    }

    fun saveOfflineValidation(validation: OfflineValidationEntity): Result<Unit> {
        try {
            return executeSaveOfflineValidation(validation)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to save offline ticketing validation")
        }
    }

    private fun executeSaveOfflineValidation(offlineValidationEntity: OfflineValidationEntity): Result<Unit> {
        offlineValidationDao.insertOfflineValidation(offlineValidationEntity)
        return Result.Success(Unit)
    }

    fun loadValidations(): Result<List<ValidationEntity>> {
        try {
            return executeLoadValidations()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to load ticketing validations")
        }
    }

    private fun executeLoadValidations(): Result<List<ValidationEntity>> {
        // The no-argument DAO query is used here; the overload below passes a contract id to load
        // only that contract's validations.
        return Result.Success(validationDao.loadContractValidations())
    }

    fun loadValidations(contractId: Int): Result<List<ValidationEntity>> {
        try {
            return executeLoadValidations(contractId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to load ticketing validation")
        }
    }

    private fun executeLoadValidations(contractId: Int): Result<List<ValidationEntity>> {
        return Result.Success(validationDao.loadContractValidations(contractId))
    }

    fun getContractRemainingTime(contractId: Int): Result<Long> {
        try {
            return executeGetRemainingTime(contractId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to get ticketing contract remaining time")
        }
    }

    // Remaining validity in seconds, never negative
    private fun executeGetRemainingTime(contractId: Int): Result<Long> {
        // Only the latest validation counts. Example: an endValidityDate 90,500 ms after now gives
        // 90 seconds, because integer division drops the remainder. An already expired validity
        // gives 0 through max, and a contract with no validation also gives 0.
        val latestValidation = validationDao.loadContractLatestValidation(contractId)
        return Result.Success(latestValidation?.let {
            Math.max(
                (it.endValidityDate.time - Date().time) / 1000,
                0L
            )
        } ?: 0L)
    }

    fun getContractLatestValidation(contractId: Int): Result<ValidationEntity> {
        try {
            return executeGetLatestValidation(contractId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed get ticketing latest contract validation")
        }
    }

    private fun executeGetLatestValidation(contractId: Int): Result<ValidationEntity> {
        // Uses the same DAO query as findMostRecentOfflineValidation but returns a bare Exception
        // when nothing is found, where that method returns NoDataException.
        return validationDao.loadContractLatestValidation(contractId)?.let { Result.Success(it) } ?: Result.Error(Exception())
    }

    fun getContractValidationQuantity(contractId: Int): Result<Int> {
        try {
            return executeGetContractValidationQuantity(contractId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to get ticketing contract validation quantity")
        }
    }

    private fun executeGetContractValidationQuantity(contractId: Int): Result<Int> {
        // The count is taken from the latest validation only, and defaults to 0 when the contract
        // has no validation.
        return Result.Success(validationDao.loadContractLatestValidation(contractId)?.numberOfUnitsValidated ?: 0)
    }

    fun deleteAllValidations(): Result<Unit> {
        try {
            return executeDeleteAllValidations()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to delete all ticketing validations")
        }
    }

    private fun executeDeleteAllValidations(): Result<Unit> {
        validationDao.deleteAll()
        return Result.Success(Unit)
    }

    fun saveAllToggleFilters(productFilters: List<ToggleFilterEntity>): Result<Unit> {
        try {
            return executeSaveAllToggleFilters(productFilters)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to save ticketing toggle filters")
        }
    }

    private fun executeSaveAllToggleFilters(productFilters: List<ToggleFilterEntity>): Result<Unit> {
        // Clearing first makes the stored set exactly productFilters. If the save then throws, the
        // catch returns an Error, but the delete has already run.
        productFilterDao.deleteAllToggleFilters()
        productFilterDao.saveAllToggleFilters(productFilters)
        return Result.Success(Unit)
    }

    fun findAllToggleFilters(): Result<List<ToggleFilterEntity>> {
        try {
            return executeFindAllToggleFilters()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to find all ticketing toggle filter")
        }
    }

    private fun executeFindAllToggleFilters(): Result<List<ToggleFilterEntity>> {
        // An empty table is a Success with an empty list.
        return Result.Success(productFilterDao.findAllToggleFilters())
    }

    fun deleteAllToggleFilters(): Result<Unit> {
        try {
            return executeDeleteAllToggleFilters()
        } catch (e: Exception) {
            return networkCallError(e, "Failed to delete all ticketing toggle filter")
        }
    }

    private fun executeDeleteAllToggleFilters(): Result<Unit> {
        productFilterDao.deleteAllToggleFilters()
        return Result.Success(Unit)
    }

    fun findMostRecentOfflineValidation(contractId: Int): Result<ValidationEntity> {
        try {
            return executeFindMostRecentOfflineValidation(contractId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to find most recent offline ticketing validation")
        }
    }

    private fun executeFindMostRecentOfflineValidation(contractId: Int): Result<ValidationEntity> {
        // Reads the contract's latest row from validationDao, not from offlineValidationDao, and
        // reports a missing row as NoDataException.
        return validationDao.loadContractLatestValidation(contractId)?.let { Result.Success(it) } ?: Result.Error(NoDataException())
    }

    fun updateStatusOfflineValidation(remainingTickets: Int, contractId: Int): Result<Unit> {
        try {
            return executeUpdateStatusOfflineValidation(remainingTickets, contractId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to update offline ticketing validation status")
        }
    }

    /**
     * Forwards remainingTickets and contractId unchanged; the status rule is inside the DAO query.
     */
    private fun executeUpdateStatusOfflineValidation(remainingTickets: Int, contractId: Int): Result<Unit> {
        contractDao.updateStatusForOfflineValidation(remainingTickets, contractId)
        return Result.Success(Unit)
    }

    /**
     * Returns whatever offlineValidationDao.findAll gives for this user; an empty list means there
     * is nothing to sync.
     */
    fun retrievePendingOfflineValidation(userId: Int): Result<List<OfflineValidationEntity>> {
        try {
            return executeRetrievePendingOfflineValidation(userId)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to retrieve pending offline ticketing validation")
        }
    }

    private fun executeRetrievePendingOfflineValidation(userId: Int): Result<List<OfflineValidationEntity>> {
        return Result.Success(offlineValidationDao.findAll(userId))
    }

    fun syncOfflineValidations(
        userId: Int,
        onlineValidations: List<ValidationResponseOfflineItem>,
        offlineValidations: List<OfflineValidationEntity>
    ): Result<Unit> {
        try {
            return executeSyncOfflineValidations(userId, onlineValidations, offlineValidations)
        } catch (e: Exception) {
            return networkCallError(e, "Failed to sync offline ticketing validation")
        }
    }

    // Matches each server response to its local offline validation (timestamp to the second, contract, tag)
    private fun executeSyncOfflineValidations(
        userId: Int,
        onlineValidations: List<ValidationResponseOfflineItem>,
        offlineValidations: List<OfflineValidationEntity>
    ): Result<Unit> {
        // For each server response the local list is scanned for the first match, so the cost is
        // responses times local entries. If two local entries share the same second, contract and
        // tag, only the first one is acted on for each response. Responses with no match are
        // skipped.
        for (onlineValidation in onlineValidations)
            offlineValidations
                .firstOrNull { onlineValidation.validationRequest.validationTimestamp.withoutMillis() == it.validationTimestamp.withoutMillis()
                        && it.contractId == onlineValidation.validationRequest.contractId
                        && it.qrCodeTagId == onlineValidation.validationRequest.qrCodeTagId
                }?.also {
                    // Each call uses the matched local entry's id together with userId.
                    when (onlineValidation.validationType) {
                        // A synchronized validation is removed from local storage, while an
                        // invalid one is kept and recorded as failed through registerFailed.
                        ValidationOfflineStatus.SUCCESSFULLY_SYNCHRONIZED -> offlineValidationDao.delete(userId, it.id)
                        ValidationOfflineStatus.INVALID_OFFLINE_VALIDATION -> offlineValidationDao.registerFailed(userId, it.id)
                        else -> Unit
                    }
                }
        // Returns Success once the loop ends, even when no response matched any local entry.
        return Result.Success(Unit)
    }

    // Runs the query only for a connected user; otherwise clears the stored users
    private suspend fun <T> authenticate(execute: suspend () -> Result<T>): Result<T> {
        // The connection is checked on every call, before the query runs.
        return if (tokenRepository.hasConnectedUser().not()) {
            // Users are deleted before the error is returned, so after a logout the next user
            // lookup also clears the cached ticketing users, and execute never runs.
            userDao.deleteAll()
            Result.Error(NotLoggedException())
        } else {
            execute()
        }
    }

    /**
     * The following three contract methods return nothing and have no try/catch, so DAO exceptions
     * reach the caller unwrapped.
     */
    fun insertContract(entity: ContractEntity) {
        contractDao.insert(entity)
    }

    fun deleteContract(entity: ContractEntity) {
        contractDao.delete(entity)
    }

    /**
     * profileId may be null and is passed to the DAO as is, as in findAllContracts.
     */
    fun deleteContractById(userId: Int, profileId: Long?, contractId: Int) {
        contractDao.deleteContractById(userId, profileId, contractId)
    }
}
