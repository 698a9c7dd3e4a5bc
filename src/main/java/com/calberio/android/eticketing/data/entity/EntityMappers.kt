/*
 * Extension functions that convert between the domain models and the Room entities, one pair per
 * type. Domain-to-entity functions take what the domain type lacks, such as the owning user and
 * profile ids of a contract or validation, and the entity-to-domain functions drop those columns
 * again. Enum fields cross between the domain and stored enums by constant name. A contract
 * converts its embedded product through the product mappers, so changing those changes both the
 * product table and the contract rows. The JvmName sets the class name that Java callers use.
 */
@file:JvmName("EntityMappers")

package com.calberio.android.eticketing.data.entity

import com.calberio.android.eticketing.data.Contract
import com.calberio.android.eticketing.data.EticketUser
import com.calberio.android.eticketing.data.PriceIncludingTaxes
import com.calberio.android.eticketing.data.Product
import com.calberio.android.eticketing.data.ProductType
import com.calberio.android.eticketing.data.ProductsFilter
import com.calberio.android.eticketing.data.TicketingProfile
import com.calberio.android.eticketing.data.ValidationHistory
import com.calberio.android.eticketing.data.ValidationType
import com.calberio.android.eticketing.data.VerificationType

/**
 * The id is the only field in both forms, so the round trip loses nothing.
 */
fun EticketUser.toEntity(): EticketUserEntity = EticketUserEntity(id = id)

fun EticketUserEntity.toUser(): EticketUser = EticketUser(id = id)

/**
 * Copies every profile field one to one, including the nullable email.
 */
fun TicketingProfile.toEntity(): EticketProfileEntity = EticketProfileEntity(
    id = id,
    supportId = supportId,
    firstName = firstName,
    lastName = lastName,
    email = email,
    isEditable = isEditable
)

/**
 * The product's additional data and caption are not stored.
 */
fun Product.toEntity(): ProductEntity = ProductEntity(
    id = id,
    maxNumberOfProduct = maxNumberOfProduct,
    minNumberOfProduct = minNumberOfProduct,
    orderForDisplay = orderForDisplay,
    description = description,
    imgUrl = imgUrl,
    label = label,
    multiValidationEnabled = multiValidationEnabled,
    numberOfTickets = numberOfTickets,
    offlineValidationEnabled = offlineValidationEnabled,
    priceIncludingTaxes = priceIncludingTaxes,
    productType = productType,
    validationEnabled = validationEnabled,
    dateCreated = null,
    providerId = providerId
)

/**
 * Missing texts become empty, a missing price 0 and a missing type OTHER.
 */
fun ProductEntity.toProduct(): Product = Product(
    maxNumberOfProduct = maxNumberOfProduct,
    minNumberOfProduct = minNumberOfProduct,
    orderForDisplay = orderForDisplay,
    description = description.orEmpty(),
    id = id,
    imgUrl = imgUrl.orEmpty(),
    label = label.orEmpty(),
    multiValidationEnabled = multiValidationEnabled,
    numberOfTickets = numberOfTickets,
    offlineValidationEnabled = offlineValidationEnabled,
    priceIncludingTaxes = priceIncludingTaxes ?: PriceIncludingTaxes(0),
    productType = productType ?: ProductType.OTHER,
    validationEnabled = validationEnabled,
    providerId = providerId.orEmpty()
)

/**
 * userId and profileId come from the caller, because the Contract itself carries neither. valueOf
 * by constant name throws IllegalArgumentException if the domain enum has a constant that the
 * stored enum lacks, for example a ValidationType other than QRCODE, NFC or UNKNOWN. The product
 * goes through Product.toEntity, so its dateCreated is always null.
 */
fun Contract.toEntity(userId: Int, profileId: Long?): ContractEntity = ContractEntity(
    creationDate = creationDate,
    freeTransferRemaining = freeTransferRemaining,
    id = id,
    user_id = userId,
    profile_id = profileId,
    onThisSupport = onThisSupport,
    product = product.toEntity(),
    remainingTickets = remainingTickets,
    remainingValidations = remainingValidations,
    showNotification = showNotification,
    startDate = startDate,
    status = status,
    validationMethod = validationMethod?.let { ValidationTypeEntity.valueOf(it.name) },
    verificationMethod = verificationMethod?.let { VerificationTypeEntity.valueOf(it.name) },
    activeTickets = activeTickets,
    delayBeforeChange = delayBeforeChange,
    qrCode = qrCode
)

/**
 * Drops the user and profile ids. The product goes through toProduct, so a null text, price or
 * type comes back with its default, and the reverse valueOf needs each domain enum to hold every
 * stored name.
 */
fun ContractEntity.toContract(): Contract = Contract(
    id = id,
    product = product.toProduct(),
    creationDate = creationDate,
    startDate = startDate,
    status = status,
    freeTransferRemaining = freeTransferRemaining,
    onThisSupport = onThisSupport,
    remainingTickets = remainingTickets,
    remainingValidations = remainingValidations,
    activeTickets = activeTickets,
    showNotification = showNotification,
    validationMethod = validationMethod?.let { ValidationType.valueOf(it.name) },
    verificationMethod = verificationMethod?.let { VerificationType.valueOf(it.name) },
    delayBeforeChange = delayBeforeChange,
    qrCode = qrCode
)

/**
 * The id is left at its default 0, so inserting the result through insertValidation always creates
 * a new row rather than replacing one; userId and profileId come from the caller.
 */
fun ValidationHistory.toEntity(userId: Int, profileId: Long?): ValidationEntity = ValidationEntity(
    validationTimestamp = validationTimestamp,
    qrCodeTagId = qrCodeTagId,
    qrCode = qrCode,
    type = type,
    network = network,
    userId = userId,
    profileId = profileId,
    contractId = contractId,
    productLabel = productLabel,
    productSupportLabel = productSupportLabel,
    reference = reference,
    isTransfer = isTransfer,
    numberOfUnitsValidated = numberOfUnitsValidated,
    validityDuration = validityDuration,
    endValidityDate = endValidityDate,
    transactionState = transactionState
)

/**
 * Drops the row id, userId and profileId; every other column is copied unchanged.
 */
fun ValidationEntity.toValidation(): ValidationHistory = ValidationHistory(
    contractId = contractId,
    validationTimestamp = validationTimestamp,
    endValidityDate = endValidityDate,
    validityDuration = validityDuration,
    numberOfUnitsValidated = numberOfUnitsValidated,
    qrCodeTagId = qrCodeTagId,
    qrCode = qrCode,
    type = type,
    network = network,
    productLabel = productLabel,
    productSupportLabel = productSupportLabel,
    reference = reference,
    isTransfer = isTransfer,
    transactionState = transactionState
)

/**
 * Keeps the list order, so the DAO's most-recent-first sort survives the mapping.
 */
fun List<ValidationEntity>.toValidations(): List<ValidationHistory> = map { it.toValidation() }

/**
 * key becomes the field column, which forms the primary key together with id, so the same toggle
 * id under two keys is stored as two rows.
 */
fun ProductsFilter.Toggle.toToggleFilterEntity(key: String): ToggleFilterEntity =
    ToggleFilterEntity(field = key, id = id, value = value, checked = checked)

/**
 * The field column is not read; only id, value and checked reach the Toggle.
 */
fun ToggleFilterEntity.toToggleFilter(): ProductsFilter =
    ProductsFilter.Toggle(id = id, value = value, checked = checked)
