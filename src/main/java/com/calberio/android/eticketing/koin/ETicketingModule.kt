/*
 * Gathers the eTicketing dependency-injection setup into one list of Koin modules, and supplies
 * two helpers that build ValidationGesture values from string resources. Profile and OD
 * definitions are declared inline here, while the main ticketing definitions come from
 * ETicketingModuleLambda. Koin's get() resolves each constructor argument by its inferred type, so
 * every type needed must be declared in one of the modules returned by eTicketingKoinModules.
 */
package com.calberio.android.eticketing.koin

import android.content.Context
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.domain.GetODsMapUseCase
import com.calberio.android.eticketing.domain.profile.ChooseNewProfileUseCase
import com.calberio.android.eticketing.domain.profile.CreateTicketingProfileUseCase
import com.calberio.android.eticketing.domain.profile.GetCurrentTicketingProfileNameUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfileListUseCase
import com.calberio.android.eticketing.domain.profile.GetTicketingProfilesFlowUseCase
import com.calberio.android.eticketing.domain.profile.UpdateTicketingProfileUseCase
import com.calberio.android.eticketing.ui.od.ODChoiceViewModel
import com.calberio.android.eticketing.ui.profile.ChooseTicketingProfileViewModel
import com.calberio.android.eticketing.ui.profile.CreateTicketingProfileViewModel
import com.calberio.android.mticket.commons.ui.koin.mticketCommonModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registered in [eTicketingKoinModules]. Every ticketing definition, built by
 * [ETicketingModuleLambda].
 */
private val eTicketingModule = module(moduleDeclaration = ETicketingModuleLambda)

/**
 * Use cases are factories, so each injection builds a fresh instance. The two view models use
 * Koin's viewModel definition, so their lifetime follows the Android ViewModel store.
 */
private val ticketingProfileModule = module {
    factory { GetTicketingProfileListUseCase(get()) }
    factory { GetTicketingProfilesFlowUseCase(get(), get()) }
    factory { ChooseNewProfileUseCase(get()) }
    factory { GetCurrentTicketingProfileNameUseCase(get()) }
    factory { CreateTicketingProfileUseCase(get()) }
    factory { UpdateTicketingProfileUseCase(get()) }
    viewModel { ChooseTicketingProfileViewModel(get(), get(), get()) }
    viewModel { CreateTicketingProfileViewModel(get(), get()) }
}

/**
 * The OD screen follows the same pattern: a factory for the use case and a viewModel definition
 * whose two arguments Koin resolves by type.
 */
private val ticketingODModule = module {
    factory { GetODsMapUseCase(get()) }
    viewModel { ODChoiceViewModel(get(), get()) }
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
 * Both the gesture type and the pattern are read from resources, and Type.from converts the type
 * code string into a ValidationGesture.Type.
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
 * Unlike getValidationGesture, the type here is fixed to QRCODE; only the pattern is read from
 * resources.
 */
fun getOpenDoorGesture(context: Context): ValidationGesture {
    return ValidationGesture(
            ValidationGesture.Type.QRCODE,
            context.resources.getString(R.string.unlock_door_pattern)
    )
}
