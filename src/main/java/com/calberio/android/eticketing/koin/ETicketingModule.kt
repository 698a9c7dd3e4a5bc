package com.calberio.android.eticketing.koin

import android.content.Context
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.domain.GetContractRemainingTimeUseCase
import com.calberio.android.eticketing.domain.GetContractUseCase
import com.calberio.android.eticketing.domain.GetContractValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.GetContractsHistoryUseCase
import com.calberio.android.eticketing.domain.GetContractsUseCase
import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import com.calberio.android.eticketing.domain.GetLatestContractValidationUseCase
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.domain.GetPurchaseHistoryUseCase
import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.domain.SetProductsFiltersUseCase
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.mticket.commons.ui.koin.mticketCommonModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registered in [eTicketingKoinModules]
 */
@Suppress("RemoveExplicitTypeArguments", "SpellCheckingInspection")
private val eTicketingModule = module {
    // Registered as single, so every injection of TicketingStateDelegate gets the same
    // TicketingStateDelegateImpl. The use cases below are factories and are rebuilt on each
    // request.
    single<TicketingStateDelegate>(definition = TicketingStateDelegateDefinition)

// region Domains
    factory<GetContractUseCase>(definition = GetContractUseCaseDefinition)

    // Each factory definition builds a new use case per injection. The definition objects pull
    // only what each constructor takes from the scope.
    factory<GetContractsHistoryUseCase>(definition = GetContractsHistoryUseCaseDefinition)

    // This line has no type argument, so the bound type is inferred from the definition's return
    // type, GetContractValidationsHistoryUseCase.
    factory(definition = GetContractValidationsHistoryUseCaseDefinition)

    factory<GetContractRemainingTimeUseCase>(definition = GetContractRemainingTimeUseCaseDefinition)

    factory<GetContractsUseCase>(definition = GetContractsUseCaseDefinition)

    factory<GetUserStatusFlowUseCase>(definition = GetUserStatusFlowUseCaseDefinition)

    factory<GetPurchaseHistoryUseCase>(definition = GetPurchaseHistoryUseCaseDefinition)

    factory<GetLatestContractValidationUseCase>(definition = GetLatestContractValidationUseCaseDefinition)

    factory<GetSavedCardUseCase>(definition = GetSavedCardUseCaseDefinition)

    factory<GetProductsFiltersUseCase>(definition = GetProductsFiltersUseCaseDefinition)

    factory<SetProductsFiltersUseCase>(definition = SetProductsFiltersUseCaseDefinition)

    factory<GetOngoingTicketsViewUseCase>(definition = GetOngoingTicketsViewUseCaseDefinition)

    factory<GetProductsUseCase>(definition = GetProductsUseCaseDefinition)

    factory<GetDeviceEligibilityStatusUseCase>(definition = GetDeviceEligibilityStatusUseCaseDefinition)
// endregion
}

private val ticketingProfileModule = module {
}

private val ticketingODModule = module {
}

/**
 * @return list of eTicketing modules
 */
fun eTicketingKoinModules(): List<Module> = listOf(
    deviceConfigModule,
    eTicketingRepositoryModule,
    eTicketingModule,
    mticketCommonModule,
    ticketingProfileModule,
    ticketingODModule
)

/**
 * Both values are string resources, so they follow the device's resource configuration. The type
 * code is mapped by ValidationGesture.Type.from.
 */
fun getValidationGesture(context: Context): ValidationGesture {
    val gestureTypeCode = context.resources.getString(R.string.validation_gesture_type)
    val validationPattern = context.resources.getString(R.string.validation_pattern)

    return ValidationGesture(
            ValidationGesture.Type.from(gestureTypeCode),
            validationPattern
    )
}

/**
 * The gesture type is always QRCODE here, whatever validation_gesture_type holds. Only the pattern
 * comes from unlock_door_pattern.
 */
fun getOpenDoorGesture(context: Context): ValidationGesture {
    return ValidationGesture(
            ValidationGesture.Type.QRCODE,
            context.resources.getString(R.string.unlock_door_pattern)
    )
}
