/*
 * Each object is a Koin definition function that takes the scope and the definition parameters and
 * builds a new instance on every call. Most constructor arguments come from scope.get(), whose
 * type Kotlin infers from the parameter in that position. Changing a constructor's parameter list
 * therefore changes what is looked up here. Two factories fetch the bottom-sheet action provider
 * by its PORTFOLIO qualifier, and GetCurrentTicketsUseCase reads Resources from the Android
 * context rather than by type.
 */
package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.data.menu.BottomSheetActionProviderType
import com.calberio.android.eticketing.domain.CguAgreementUseCase
import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.domain.GetHomeTicketsUseCase
import com.calberio.android.eticketing.domain.home.GetCurrentTicketsUseCase
import com.calberio.android.eticketing.domain.profile.TicketingDeleteAllProfilesUseCase
import com.calberio.android.eticketing.ui.buys.BuyTicketsDeeplinkInterceptor
import com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel
import com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel
import com.calberio.android.eticketing.ui.common.BottomSheetOptionsViewModel
import com.calberio.android.eticketing.ui.filters.FiltersViewModel
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryViewModel
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel
import com.calberio.android.eticketing.ui.home.HomeItemTicketingDelegate
import com.calberio.android.eticketing.ui.home.HomeViewModel
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel
import com.calberio.android.eticketing.ui.portfolio.RocketHubActionsTicketingDelegate
import com.calberio.android.eticketing.ui.subnetwork.SubNetworkViewModel
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.feature.interop.bilettique.DeleteAllProfilesUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import androidx.lifecycle.SavedStateHandle
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// The definitions ETicketingModuleLambda registers that no other object of this package builds.
// BuyTicketsViewModel and FiltersViewModel take the SavedStateHandle a state view model request
// passes as a parameter.

internal object ValidationActParserFactory : (Scope, DefinitionParameters) -> ValidationActParser {
    /**
     * Nothing is read from the scope or the parameters; the parser has a no-argument constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ValidationActParser()
}

/**
 * Its single dependency is resolved by type. scope.get() throws when no definition of that type is
 * registered, so a missing binding fails at creation.
 */
internal object DeleteCreditCardUseCaseFactory : (Scope, DefinitionParameters) -> DeleteCreditCardUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = DeleteCreditCardUseCase(scope.get())
}

/**
 * GetHomeTicketsUseCase receives the TicketRepository, the only argument its constructor takes.
 */
internal object GetHomeTicketsUseCaseFactory : (Scope, DefinitionParameters) -> GetHomeTicketsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = GetHomeTicketsUseCase(scope.get())
}

internal object CguAgreementUseCaseFactory : (Scope, DefinitionParameters) -> CguAgreementUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = CguAgreementUseCase(scope.get())
}

/**
 * Resources come from the context Koin was started with, so this fails if no Android context was
 * given at start; the repository is still resolved by type.
 */
internal object GetCurrentTicketsUseCaseFactory : (Scope, DefinitionParameters) -> GetCurrentTicketsUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GetCurrentTicketsUseCase(scope.get(), scope.androidContext().resources)
}

internal object HomeViewModelFactory : (Scope, DefinitionParameters) -> HomeViewModel {
    /**
     * Both arguments are looked up by the types of HomeViewModel's two constructor parameters, in
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HomeViewModel(scope.get(), scope.get())
}

/**
 * Six lookups, one per constructor parameter in order; adding or removing a BuyTicketsViewModel
 * parameter must be matched by a get here.
 */
internal object BuyTicketsViewModelFactory : (Scope, DefinitionParameters) -> BuyTicketsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        BuyTicketsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

internal object FiltersViewModelFactory : (Scope, DefinitionParameters) -> FiltersViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FiltersViewModel {
        // The handle comes from the parameters, which the scope no longer holds once it has built
        // another definition (the Resources), so it is read first.
        val handle: SavedStateHandle = scope.get()
        // The handle goes second, matching FiltersViewModel's parameter order; the other five
        // arguments are resolved by type.
        return FiltersViewModel(scope.get(), handle, scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}

internal object PaymentConfirmationViewModelFactory : (Scope, DefinitionParameters) -> PaymentConfirmationViewModel {
    /**
     * The view model takes no arguments, so this never touches the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PaymentConfirmationViewModel()
}

internal object SubNetworkViewModelFactory : (Scope, DefinitionParameters) -> SubNetworkViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SubNetworkViewModel(scope.get())
}

/**
 * The purchase and validation history view models each take two by-type dependencies.
 */
internal object PurchaseHistoryViewModelFactory : (Scope, DefinitionParameters) -> PurchaseHistoryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = PurchaseHistoryViewModel(scope.get(), scope.get())
}

internal object ValidationHistoryViewModelFactory : (Scope, DefinitionParameters) -> ValidationHistoryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = ValidationHistoryViewModel(scope.get(), scope.get())
}

internal object UserCreditCardViewModelFactory : (Scope, DefinitionParameters) -> UserCreditCardViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = UserCreditCardViewModel(scope.get(), scope.get())
}

internal object BottomSheetOptionsViewModelFactory : (Scope, DefinitionParameters) -> BottomSheetOptionsViewModel {
    /**
     * This is a qualified lookup: only a definition registered under the PORTFOLIO name matches,
     * and an unqualified get of the same type would not find it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        BottomSheetOptionsViewModel(scope.get(named(BottomSheetActionProviderType.PORTFOLIO.name)))
}

internal object HomeItemTicketingDelegateFactory : (Scope, DefinitionParameters) -> HomeItemTicketingDelegate {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = HomeItemTicketingDelegate(scope.get(), scope.get())
}

internal object RocketHubActionsTicketingDelegateFactory : (Scope, DefinitionParameters) -> RocketHubActionsTicketingDelegate {
    /**
     * Uses the same PORTFOLIO-named provider as the bottom-sheet options view model, so both share
     * it when that definition is a single.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        RocketHubActionsTicketingDelegate(scope.get(named(BottomSheetActionProviderType.PORTFOLIO.name)))
}

internal object BuyTicketsDeeplinkInterceptorFactory : (Scope, DefinitionParameters) -> BuyTicketsDeeplinkInterceptor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = BuyTicketsDeeplinkInterceptor()
}

internal object DeleteAllProfilesUseCaseFactory : (Scope, DefinitionParameters) -> DeleteAllProfilesUseCase {
    /**
     * The declared return type is the shared DeleteAllProfilesUseCase interface, while the object
     * built is the ticketing implementation that clears locally stored profiles.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TicketingDeleteAllProfilesUseCase(scope.get())
}
