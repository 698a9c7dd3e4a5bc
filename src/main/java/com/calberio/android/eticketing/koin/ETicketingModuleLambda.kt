/*
 * Registers the e-ticketing feature's dependencies into a Koin module by building each
 * BeanDefinition by hand, using Koin's lower-level registration calls instead of the factory,
 * single and viewModel DSL. The file-level Suppress silences the compiler's visibility errors so
 * this code can reach those non-public Koin members. Every registration takes the same path: pick
 * the builder object, derive Options from the module, create a root-scope BeanDefinition keyed by
 * a type and an optional qualifier, and add it to the module's definition set. Some registrations
 * then also tag the definition as a ViewModel or attach an extra lookup type with bind. The only
 * state touched is the module passed to invoke, so this must run while that module is being built,
 * before Koin loads it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.calberio.android.eticketing.koin

import com.calberio.android.eticketing.data.menu.BottomSheetActionItemProvider
import com.calberio.android.eticketing.data.menu.BottomSheetActionProviderType
import com.calberio.android.eticketing.domain.CguAgreementUseCase
import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.domain.DownloadInvoiceUseCase
import com.calberio.android.eticketing.domain.FetchInvoiceUseCase
import com.calberio.android.eticketing.domain.GetActiveContractsUseCase
import com.calberio.android.eticketing.domain.GetBillingAddressUseCase
import com.calberio.android.eticketing.domain.GetContractRemainingTimeUseCase
import com.calberio.android.eticketing.domain.GetContractUseCase
import com.calberio.android.eticketing.domain.GetContractValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.GetContractsHistoryUseCase
import com.calberio.android.eticketing.domain.GetContractsUseCase
import com.calberio.android.eticketing.domain.GetDeviceEligibilityStatusUseCase
import com.calberio.android.eticketing.domain.GetEnrolledUserIdUseCase
import com.calberio.android.eticketing.domain.GetHomeTicketsUseCase
import com.calberio.android.eticketing.domain.GetLatestContractValidationUseCase
import com.calberio.android.eticketing.domain.GetOngoingContractProofViewUseCase
import com.calberio.android.eticketing.domain.GetOngoingTicketsViewUseCase
import com.calberio.android.eticketing.domain.GetOrEnrollEticketUserUseCase
import com.calberio.android.eticketing.domain.GetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.GetProductsUseCase
import com.calberio.android.eticketing.domain.GetPurchaseHistoryUseCase
import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.domain.GetServiceStatusUseCase
import com.calberio.android.eticketing.domain.GetSubNetworksUseCase
import com.calberio.android.eticketing.domain.GetUserCurrentLocation
import com.calberio.android.eticketing.domain.GetUserStatusFlowUseCase
import com.calberio.android.eticketing.domain.GetValidationProofViewUseCase
import com.calberio.android.eticketing.domain.GetValidationsHistoryUseCase
import com.calberio.android.eticketing.domain.HasOfflineValidationsUseCase
import com.calberio.android.eticketing.domain.InitEticketingUseCase
import com.calberio.android.eticketing.domain.IsUserConnectedUseCase
import com.calberio.android.eticketing.domain.MakeTransferUseCase
import com.calberio.android.eticketing.domain.ProvideValidationDataUseCase
import com.calberio.android.eticketing.domain.RequestBasketPriceUseCase
import com.calberio.android.eticketing.domain.RequestPaymentUseCase
import com.calberio.android.eticketing.domain.SetProductsFiltersUseCase
import com.calberio.android.eticketing.domain.SyncOfflineValidationUseCase
import com.calberio.android.eticketing.domain.UnRegisterTicketingUserUseCase
import com.calberio.android.eticketing.domain.ValidateContractUseCase
import com.calberio.android.eticketing.domain.home.GetCurrentTicketsUseCase
import com.calberio.android.eticketing.ui.buys.BuyTicketsDeeplinkInterceptor
import com.calberio.android.eticketing.ui.buys.BuyTicketsViewModel
import com.calberio.android.eticketing.ui.cards.UserCreditCardViewModel
import com.calberio.android.eticketing.ui.common.BottomSheetOptionsViewModel
import com.calberio.android.eticketing.ui.common.EticketViewModel
import com.calberio.android.eticketing.ui.common.TicketingStateDelegate
import com.calberio.android.eticketing.ui.common.contracts.ContractDelegate
import com.calberio.android.eticketing.ui.filters.FiltersViewModel
import com.calberio.android.eticketing.ui.histories.purchase.PurchaseHistoryViewModel
import com.calberio.android.eticketing.ui.histories.validations.ValidationHistoryViewModel
import com.calberio.android.eticketing.ui.home.HomeItemTicketingDelegate
import com.calberio.android.eticketing.ui.home.HomeViewModel
import com.calberio.android.eticketing.ui.ongoing.OngoingTicketsViewModel
import com.calberio.android.eticketing.ui.payments.PaymentConfirmationViewModel
import com.calberio.android.eticketing.ui.portfolio.PortfolioViewModel
import com.calberio.android.eticketing.ui.portfolio.RocketHubActionsTicketingDelegate
import com.calberio.android.eticketing.ui.resumes.ResumePaymentViewModel
import com.calberio.android.eticketing.ui.subnetwork.SubNetworkViewModel
import com.calberio.android.eticketing.ui.viewmodel.ValidationActParser
import com.calberio.authentication.domain.logout.PreLogoutAction
import com.calberio.core.domain.GetTicketsUseCase
import com.calberio.core.feature.deeplink.DeepLinkInterceptorInterface
import com.calberio.core.feature.home.HomeItemDelegate
import com.calberio.core.feature.rocket.RocketHubActionsDelegate
import com.calberio.feature.interop.bilettique.DeleteAllProfilesUseCase
import com.calberio.feature.interop.bilettique.IPaymentCompleted
import com.calberio.model.feature.homearoundme.WidgetDataProvider

import kotlin.reflect.KClass

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.module.addDefinition
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind

/**
 * Implements the plain function type (Module) -> Unit, which Kotlin treats as interchangeable with
 * the receiver form Module.() -> Unit. That lets this object be handed to Koin's module builder
 * wherever a module declaration lambda is expected. Being an object, it holds no state of its own,
 * so invoking it twice on the same module would try to add every definition a second time.
 */
internal object ETicketingModuleLambda : (Module) -> Unit {
    /**
     * Adds 65 definitions in one pass: 7 singles and 58 factories, 13 of which are tagged as
     * ViewModels. Order only matters inside a block, where addDefinition must come before
     * setIsViewModel or bind so those calls act on the definition already held by the module.
     * Across blocks, resolution is by key, not position. A clash between two blocks with the same
     * type and qualifier, and override off, surfaces when that second block is added.
     */
    override fun invoke(module: Module) {
        // Every block re-reads module.definitions and module.rootScope into fresh locals; each
        // read returns the same module-owned collection and root qualifier, so all 65 definitions
        // land in one set.
        val moduleDefinitions = module.definitions
        // The object passed in the definition slot is what Koin invokes to build an instance
        // whenever ValidationActParser is requested; its construction logic is not in this file.
        val function = ValidationActParserFactory
        // makeOptions(false) leaves override off: a second unqualified ValidationActParser
        // definition would be rejected with an override error rather than silently replacing this
        // one. For factories the eager-creation flag stays at its default of false.
        val options = module.makeOptions(false)
        // The root scope qualifier places the definition in the global scope, so it resolves from
        // a plain get() on the container as well as from any child scope, with no scope needing to
        // be opened first.
        val rootScope = module.rootScope
        // No secondary types at construction: the definition answers only to its primary type
        // until a later bind adds another, which this block never does.
        val list = emptyList<KClass<*>>()
        // Factory kind means each get<ValidationActParser>() or inject() call runs the builder
        // again and returns a new instance; Koin keeps no reference to it afterwards.
        val kind = Kind.Factory
        // Constructor order is scope qualifier, primary type, qualifier, builder, kind, secondary
        // types, options. The pair (ValidationActParser, null) is the lookup key, so a caller
        // asking by this exact type with no name gets this definition.
        val definition = BeanDefinition(rootScope, ValidationActParser::class, null, function, kind, list, options)
        // Adding to the set checks for an existing definition with the same key; with override off
        // a duplicate fails immediately instead of leaving two candidates for one type.
        moduleDefinitions.addDefinition(definition)

        val moduleDefinitions1 = module.definitions
        val function1 = TicketingStateDelegateDefinition
        // For singles the second makeOptions argument is the created-at-start flag; false means
        // the TicketingStateDelegate instance is built lazily on its first request, not when Koin
        // starts.
        val options1 = module.makeOptions(false, false)
        val rootScope1 = module.rootScope
        val list1 = emptyList<KClass<*>>()
        // Single kind keeps one TicketingStateDelegate per Koin container: every class that
        // injects it shares the same instance and therefore any state it holds, until the
        // container is stopped.
        val kind1 = Kind.Single
        val definition1 = BeanDefinition(rootScope1, TicketingStateDelegate::class, null, function1, kind1, list1, options1)
        moduleDefinitions1.addDefinition(definition1)

        val moduleDefinitions2 = module.definitions
        // ContractDelegate is also a lazily built single, so all consumers see one shared object,
        // and its construction cost is paid on first use rather than at startup.
        val function2 = ContractDelegateFactory
        val options2 = module.makeOptions(false, false)
        val rootScope2 = module.rootScope
        val list2 = emptyList<KClass<*>>()
        val kind2 = Kind.Single
        val definition2 = BeanDefinition(rootScope2, ContractDelegate::class, null, function2, kind2, list2, options2)
        moduleDefinitions2.addDefinition(definition2)

        val moduleDefinitions3 = module.definitions
        // The PaymentCompletedDefinition builder is registered under the interface
        // IPaymentCompleted, not a concrete class. Callers must ask for IPaymentCompleted, and a
        // lookup by any implementing class finds nothing here because no secondary type is bound.
        val function3 = PaymentCompletedDefinition
        val options3 = module.makeOptions(false, false)
        val rootScope3 = module.rootScope
        val list3 = emptyList<KClass<*>>()
        val kind3 = Kind.Single
        // Single kind, so every requester of IPaymentCompleted receives the same instance for the
        // life of the container.
        val definition3 = BeanDefinition(rootScope3, IPaymentCompleted::class, null, function3, kind3, list3, options3)
        moduleDefinitions3.addDefinition(definition3)

        val moduleDefinitions4 = module.definitions
        // The PreLogoutAction registration uses its own local names but follows the same steps as
        // the other blocks.
        val logoutFunction = TicketingPreLogoutActionDefinition
        // makeOptions(true) is one of only two places in this file with override on, the other
        // being GetTicketsUseCase. With the key (PreLogoutAction, no qualifier), a clash with
        // another definition of that key replaces the earlier one instead of throwing.
        val logoutOptions = module.makeOptions(true)
        val logoutRootScope = module.rootScope
        val logoutList = emptyList<KClass<*>>()
        // PreLogoutAction is a factory, so whatever runs before logout receives a new object each
        // time it resolves one, with no instance carried over between logouts.
        val logoutKind = Kind.Factory
        val logoutDefinition = BeanDefinition(logoutRootScope, PreLogoutAction::class, null, logoutFunction, logoutKind, logoutList, logoutOptions)
        moduleDefinitions4.addDefinition(logoutDefinition)

        val moduleDefinitions5 = module.definitions
        // From here on, the use-case definitions are factories without qualifiers and with
        // override off. Each get<DeleteCreditCardUseCase>() builds a new object, so use cases keep
        // no state between callers unless their builder pulls in a shared single.
        val function4 = DeleteCreditCardUseCaseFactory
        val options4 = module.makeOptions(false)
        val rootScope4 = module.rootScope
        val list4 = emptyList<KClass<*>>()
        val kind4 = Kind.Factory
        val definition4 = BeanDefinition(rootScope4, DeleteCreditCardUseCase::class, null, function4, kind4, list4, options4)
        moduleDefinitions5.addDefinition(definition4)

        val moduleDefinitions6 = module.definitions
        // Registered under DownloadInvoiceUseCase, while the builder object's name differs; Koin
        // only cares about the class literal in the BeanDefinition, so lookups must use
        // DownloadInvoiceUseCase.
        val function5 = DownloadInvoiceFactory
        val options5 = module.makeOptions(false)
        val rootScope5 = module.rootScope
        val list5 = emptyList<KClass<*>>()
        val kind5 = Kind.Factory
        val definition5 = BeanDefinition(rootScope5, DownloadInvoiceUseCase::class, null, function5, kind5, list5, options5)
        moduleDefinitions6.addDefinition(definition5)

        val moduleDefinitions7 = module.definitions
        // Same rule for FetchInvoiceUseCase: the key is the class passed to BeanDefinition, so
        // renaming the builder object changes nothing for callers, while changing the class
        // literal breaks every injection of FetchInvoiceUseCase.
        val function6 = FetchInvoiceFactory
        val options6 = module.makeOptions(false)
        val rootScope6 = module.rootScope
        val list6 = emptyList<KClass<*>>()
        val kind6 = Kind.Factory
        val definition6 = BeanDefinition(rootScope6, FetchInvoiceUseCase::class, null, function6, kind6, list6, options6)
        moduleDefinitions7.addDefinition(definition6)

        val moduleDefinitions8 = module.definitions
        val function7 = GetActiveContractsFactory
        val options7 = module.makeOptions(false)
        val rootScope7 = module.rootScope
        val list7 = emptyList<KClass<*>>()
        val kind7 = Kind.Factory
        val definition7 = BeanDefinition(rootScope7, GetActiveContractsUseCase::class, null, function7, kind7, list7, options7)
        moduleDefinitions8.addDefinition(definition7)

        val moduleDefinitions9 = module.definitions
        // The contract-related use cases in the next blocks, from GetContractUseCase through
        // GetLatestContractValidationUseCase, are independent factories; none is bound to another
        // type, so each must be requested by its own class.
        val function8 = GetContractUseCaseDefinition
        val options8 = module.makeOptions(false)
        val rootScope8 = module.rootScope
        val list8 = emptyList<KClass<*>>()
        val kind8 = Kind.Factory
        val definition8 = BeanDefinition(rootScope8, GetContractUseCase::class, null, function8, kind8, list8, options8)
        moduleDefinitions9.addDefinition(definition8)

        val moduleDefinitions10 = module.definitions
        val function9 = GetContractRemainingTimeUseCaseDefinition
        val options9 = module.makeOptions(false)
        val rootScope9 = module.rootScope
        val list9 = emptyList<KClass<*>>()
        val kind9 = Kind.Factory
        val definition9 = BeanDefinition(rootScope9, GetContractRemainingTimeUseCase::class, null, function9, kind9, list9, options9)
        moduleDefinitions10.addDefinition(definition9)

        val moduleDefinitions11 = module.definitions
        val function10 = GetContractsHistoryUseCaseDefinition
        val options10 = module.makeOptions(false)
        val rootScope10 = module.rootScope
        val list10 = emptyList<KClass<*>>()
        val kind10 = Kind.Factory
        val definition10 = BeanDefinition(rootScope10, GetContractsHistoryUseCase::class, null, function10, kind10, list10, options10)
        moduleDefinitions11.addDefinition(definition10)

        val moduleDefinitions12 = module.definitions
        val function11 = GetContractsUseCaseDefinition
        val options11 = module.makeOptions(false)
        val rootScope11 = module.rootScope
        val list11 = emptyList<KClass<*>>()
        val kind11 = Kind.Factory
        val definition11 = BeanDefinition(rootScope11, GetContractsUseCase::class, null, function11, kind11, list11, options11)
        moduleDefinitions12.addDefinition(definition11)

        val moduleDefinitions13 = module.definitions
        val function12 = GetContractValidationsHistoryUseCaseDefinition
        val options12 = module.makeOptions(false)
        val rootScope12 = module.rootScope
        val list12 = emptyList<KClass<*>>()
        val kind12 = Kind.Factory
        val definition12 = BeanDefinition(rootScope12, GetContractValidationsHistoryUseCase::class, null, function12, kind12, list12, options12)
        moduleDefinitions13.addDefinition(definition12)

        val moduleDefinitions14 = module.definitions
        val function13 = GetLatestContractValidationUseCaseDefinition
        val options13 = module.makeOptions(false)
        val rootScope13 = module.rootScope
        val list13 = emptyList<KClass<*>>()
        val kind13 = Kind.Factory
        val definition13 = BeanDefinition(rootScope13, GetLatestContractValidationUseCase::class, null, function13, kind13, list13, options13)
        moduleDefinitions14.addDefinition(definition13)

        val moduleDefinitions15 = module.definitions
        // A factory even though its type name mentions a flow: each resolution creates a separate
        // GetUserStatusFlowUseCase, so two consumers do not share one instance through Koin.
        val function14 = GetUserStatusFlowUseCaseDefinition
        val options14 = module.makeOptions(false)
        val rootScope14 = module.rootScope
        val list14 = emptyList<KClass<*>>()
        val kind14 = Kind.Factory
        val definition14 = BeanDefinition(rootScope14, GetUserStatusFlowUseCase::class, null, function14, kind14, list14, options14)
        moduleDefinitions15.addDefinition(definition14)

        val moduleDefinitions16 = module.definitions
        // GetDeviceEligibilityStatusUseCase follows the same unqualified factory pattern; a second
        // definition for it anywhere in this module would fail at add time because override is
        // off.
        val function15 = GetDeviceEligibilityStatusUseCaseDefinition
        val options15 = module.makeOptions(false)
        val rootScope15 = module.rootScope
        val list15 = emptyList<KClass<*>>()
        val kind15 = Kind.Factory
        val definition15 = BeanDefinition(rootScope15, GetDeviceEligibilityStatusUseCase::class, null, function15, kind15, list15, options15)
        moduleDefinitions16.addDefinition(definition15)

        val moduleDefinitions17 = module.definitions
        val function16 = GetOngoingTicketsViewUseCaseDefinition
        val options16 = module.makeOptions(false)
        val rootScope16 = module.rootScope
        val list16 = emptyList<KClass<*>>()
        val kind16 = Kind.Factory
        val definition16 = BeanDefinition(rootScope16, GetOngoingTicketsViewUseCase::class, null, function16, kind16, list16, options16)
        moduleDefinitions17.addDefinition(definition16)

        val moduleDefinitions18 = module.definitions
        // GetProductsUseCase, GetProductsFiltersUseCase and SetProductsFiltersUseCase are three
        // separate factory keys. Any filter state they share has to come through their builders'
        // own dependencies, not through Koin reusing an instance.
        val function17 = GetProductsUseCaseDefinition
        val options17 = module.makeOptions(false)
        val rootScope17 = module.rootScope
        val list17 = emptyList<KClass<*>>()
        val kind17 = Kind.Factory
        val definition17 = BeanDefinition(rootScope17, GetProductsUseCase::class, null, function17, kind17, list17, options17)
        moduleDefinitions18.addDefinition(definition17)

        val moduleDefinitions19 = module.definitions
        val function18 = GetProductsFiltersUseCaseDefinition
        val options18 = module.makeOptions(false)
        val rootScope18 = module.rootScope
        val list18 = emptyList<KClass<*>>()
        val kind18 = Kind.Factory
        val definition18 = BeanDefinition(rootScope18, GetProductsFiltersUseCase::class, null, function18, kind18, list18, options18)
        moduleDefinitions19.addDefinition(definition18)

        val moduleDefinitions20 = module.definitions
        val function19 = SetProductsFiltersUseCaseDefinition
        val options19 = module.makeOptions(false)
        val rootScope19 = module.rootScope
        val list19 = emptyList<KClass<*>>()
        val kind19 = Kind.Factory
        val definition19 = BeanDefinition(rootScope19, SetProductsFiltersUseCase::class, null, function19, kind19, list19, options19)
        moduleDefinitions20.addDefinition(definition19)

        val moduleDefinitions21 = module.definitions
        val function20 = GetPurchaseHistoryUseCaseDefinition
        val options20 = module.makeOptions(false)
        val rootScope20 = module.rootScope
        val list20 = emptyList<KClass<*>>()
        val kind20 = Kind.Factory
        val definition20 = BeanDefinition(rootScope20, GetPurchaseHistoryUseCase::class, null, function20, kind20, list20, options20)
        moduleDefinitions21.addDefinition(definition20)

        val moduleDefinitions22 = module.definitions
        val function21 = GetSavedCardUseCaseDefinition
        val options21 = module.makeOptions(false)
        val rootScope21 = module.rootScope
        val list21 = emptyList<KClass<*>>()
        val kind21 = Kind.Factory
        val definition21 = BeanDefinition(rootScope21, GetSavedCardUseCase::class, null, function21, kind21, list21, options21)
        moduleDefinitions22.addDefinition(definition21)

        val moduleDefinitions23 = module.definitions
        // Builder objects from here on end in Factory rather than Definition; that naming does not
        // change registration, since kind and options are set explicitly in each block.
        val function22 = GetSubNetworksUseCaseFactory
        val options22 = module.makeOptions(false)
        val rootScope22 = module.rootScope
        val list22 = emptyList<KClass<*>>()
        val kind22 = Kind.Factory
        val definition22 = BeanDefinition(rootScope22, GetSubNetworksUseCase::class, null, function22, kind22, list22, options22)
        moduleDefinitions23.addDefinition(definition22)

        val moduleDefinitions24 = module.definitions
        val function23 = GetServiceStatusUseCaseFactory
        val options23 = module.makeOptions(false)
        val rootScope23 = module.rootScope
        val list23 = emptyList<KClass<*>>()
        val kind23 = Kind.Factory
        val definition23 = BeanDefinition(rootScope23, GetServiceStatusUseCase::class, null, function23, kind23, list23, options23)
        moduleDefinitions24.addDefinition(definition23)

        val moduleDefinitions25 = module.definitions
        val function24 = GetValidationsHistoryUseCaseFactory
        val options24 = module.makeOptions(false)
        val rootScope24 = module.rootScope
        val list24 = emptyList<KClass<*>>()
        val kind24 = Kind.Factory
        val definition24 = BeanDefinition(rootScope24, GetValidationsHistoryUseCase::class, null, function24, kind24, list24, options24)
        moduleDefinitions25.addDefinition(definition24)

        val moduleDefinitions26 = module.definitions
        // GetOngoingContractProofViewUseCase and GetValidationProofViewUseCase are registered as
        // separate types with separate builders, so each has its own key and neither can be
        // resolved through the other.
        val function25 = GetOngoingContractProofViewUseCaseFactory
        val options25 = module.makeOptions(false)
        val rootScope25 = module.rootScope
        val list25 = emptyList<KClass<*>>()
        val kind25 = Kind.Factory
        val definition25 = BeanDefinition(rootScope25, GetOngoingContractProofViewUseCase::class, null, function25, kind25, list25, options25)
        moduleDefinitions26.addDefinition(definition25)

        val moduleDefinitions27 = module.definitions
        val function26 = GetValidationProofViewUseCaseFactory
        val options26 = module.makeOptions(false)
        val rootScope26 = module.rootScope
        val list26 = emptyList<KClass<*>>()
        val kind26 = Kind.Factory
        val definition26 = BeanDefinition(rootScope26, GetValidationProofViewUseCase::class, null, function26, kind26, list26, options26)
        moduleDefinitions27.addDefinition(definition26)

        val moduleDefinitions28 = module.definitions
        // InitEticketingUseCase is a factory like the rest, so each injection point gets its own
        // instance and Koin does not track whether an earlier one already ran.
        val function27 = InitEticketingUseCaseFactory
        val options27 = module.makeOptions(false)
        val rootScope27 = module.rootScope
        val list27 = emptyList<KClass<*>>()
        val kind27 = Kind.Factory
        val definition27 = BeanDefinition(rootScope27, InitEticketingUseCase::class, null, function27, kind27, list27, options27)
        moduleDefinitions28.addDefinition(definition27)

        val moduleDefinitions29 = module.definitions
        val function28 = GetOrEnrollEticketUserUseCaseFactory
        val options28 = module.makeOptions(false)
        val rootScope28 = module.rootScope
        val list28 = emptyList<KClass<*>>()
        val kind28 = Kind.Factory
        val definition28 = BeanDefinition(rootScope28, GetOrEnrollEticketUserUseCase::class, null, function28, kind28, list28, options28)
        moduleDefinitions29.addDefinition(definition28)

        val moduleDefinitions30 = module.definitions
        val function29 = ProvideValidationDataUseCaseFactory
        val options29 = module.makeOptions(false)
        val rootScope29 = module.rootScope
        val list29 = emptyList<KClass<*>>()
        val kind29 = Kind.Factory
        val definition29 = BeanDefinition(rootScope29, ProvideValidationDataUseCase::class, null, function29, kind29, list29, options29)
        moduleDefinitions30.addDefinition(definition29)

        val moduleDefinitions31 = module.definitions
        val function30 = RequestBasketPriceUseCaseFactory
        val options30 = module.makeOptions(false)
        val rootScope30 = module.rootScope
        val list30 = emptyList<KClass<*>>()
        val kind30 = Kind.Factory
        val definition30 = BeanDefinition(rootScope30, RequestBasketPriceUseCase::class, null, function30, kind30, list30, options30)
        moduleDefinitions31.addDefinition(definition30)

        val moduleDefinitions32 = module.definitions
        val function31 = RequestPaymentUseCaseFactory
        val options31 = module.makeOptions(false)
        val rootScope31 = module.rootScope
        val list31 = emptyList<KClass<*>>()
        val kind31 = Kind.Factory
        val definition31 = BeanDefinition(rootScope31, RequestPaymentUseCase::class, null, function31, kind31, list31, options31)
        moduleDefinitions32.addDefinition(definition31)

        val moduleDefinitions33 = module.definitions
        // SyncOfflineValidationUseCase and HasOfflineValidationsUseCase are registered next to
        // each other but are unrelated keys; each lookup builds a new object.
        val function32 = SyncOfflineValidationUseCaseFactory
        val options32 = module.makeOptions(false)
        val rootScope32 = module.rootScope
        val list32 = emptyList<KClass<*>>()
        val kind32 = Kind.Factory
        val definition32 = BeanDefinition(rootScope32, SyncOfflineValidationUseCase::class, null, function32, kind32, list32, options32)
        moduleDefinitions33.addDefinition(definition32)

        val moduleDefinitions34 = module.definitions
        val function33 = HasOfflineValidationsUseCaseFactory
        val options33 = module.makeOptions(false)
        val rootScope33 = module.rootScope
        val list33 = emptyList<KClass<*>>()
        val kind33 = Kind.Factory
        val definition33 = BeanDefinition(rootScope33, HasOfflineValidationsUseCase::class, null, function33, kind33, list33, options33)
        moduleDefinitions34.addDefinition(definition33)

        val moduleDefinitions35 = module.definitions
        val function34 = UnRegisterTicketingUserUseCaseFactory
        val options34 = module.makeOptions(false)
        val rootScope34 = module.rootScope
        val list34 = emptyList<KClass<*>>()
        val kind34 = Kind.Factory
        val definition34 = BeanDefinition(rootScope34, UnRegisterTicketingUserUseCase::class, null, function34, kind34, list34, options34)
        moduleDefinitions35.addDefinition(definition34)

        val moduleDefinitions36 = module.definitions
        val function35 = ValidateContractUseCaseFactory
        val options35 = module.makeOptions(false)
        val rootScope35 = module.rootScope
        val list35 = emptyList<KClass<*>>()
        val kind35 = Kind.Factory
        val definition35 = BeanDefinition(rootScope35, ValidateContractUseCase::class, null, function35, kind35, list35, options35)
        moduleDefinitions36.addDefinition(definition35)

        val moduleDefinitions37 = module.definitions
        val function36 = MakeTransferUseCaseFactory
        val options36 = module.makeOptions(false)
        val rootScope36 = module.rootScope
        val list36 = emptyList<KClass<*>>()
        val kind36 = Kind.Factory
        val definition36 = BeanDefinition(rootScope36, MakeTransferUseCase::class, null, function36, kind36, list36, options36)
        moduleDefinitions37.addDefinition(definition36)

        val moduleDefinitions38 = module.definitions
        val function37 = GetEnrolledUserIdUseCaseFactory
        val options37 = module.makeOptions(false)
        val rootScope37 = module.rootScope
        val list37 = emptyList<KClass<*>>()
        val kind37 = Kind.Factory
        val definition37 = BeanDefinition(rootScope37, GetEnrolledUserIdUseCase::class, null, function37, kind37, list37, options37)
        moduleDefinitions38.addDefinition(definition37)

        val moduleDefinitions39 = module.definitions
        val function38 = IsUserConnectedUseCaseFactory
        val options38 = module.makeOptions(false)
        val rootScope38 = module.rootScope
        val list38 = emptyList<KClass<*>>()
        val kind38 = Kind.Factory
        val definition38 = BeanDefinition(rootScope38, IsUserConnectedUseCase::class, null, function38, kind38, list38, options38)
        moduleDefinitions39.addDefinition(definition38)

        val moduleDefinitions40 = module.definitions
        // GetUserCurrentLocation is registered under that exact class name, which has no UseCase
        // suffix; an injection that asks for a differently named type will not match it.
        val function39 = GetUserCurrentLocationFactory
        val options39 = module.makeOptions(false)
        val rootScope39 = module.rootScope
        val list39 = emptyList<KClass<*>>()
        val kind39 = Kind.Factory
        val definition39 = BeanDefinition(rootScope39, GetUserCurrentLocation::class, null, function39, kind39, list39, options39)
        moduleDefinitions40.addDefinition(definition39)

        val moduleDefinitions41 = module.definitions
        val function40 = GetBillingAddressUseCaseFactory
        val options40 = module.makeOptions(false)
        val rootScope40 = module.rootScope
        val list40 = emptyList<KClass<*>>()
        val kind40 = Kind.Factory
        val definition40 = BeanDefinition(rootScope40, GetBillingAddressUseCase::class, null, function40, kind40, list40, options40)
        moduleDefinitions41.addDefinition(definition40)

        val moduleDefinitions42 = module.definitions
        val function41 = GetTicketsUseCaseFactory
        // Override is on here, as for PreLogoutAction: GetTicketsUseCase is imported from a core
        // package, and with this flag another unqualified definition of that type does not raise
        // an override error when they clash.
        val options41 = module.makeOptions(true)
        val rootScope41 = module.rootScope
        val list41 = emptyList<KClass<*>>()
        val kind41 = Kind.Factory
        // The key is GetTicketsUseCase itself, so any module asking for GetTicketsUseCase resolves
        // the builder registered here, unless another override-enabled definition replaces it.
        val definition41 = BeanDefinition(rootScope41, GetTicketsUseCase::class, null, function41, kind41, list41, options41)
        moduleDefinitions42.addDefinition(definition41)

        val moduleDefinitions43 = module.definitions
        // The qualifier value is the enum constant's name, so PORTFOLIO yields the string
        // "PORTFOLIO". A caller must pass that same string qualifier, for example
        // named("PORTFOLIO"), to get this provider.
        val stringQualifier = StringQualifier(BottomSheetActionProviderType.PORTFOLIO.name)
        val function42 = DefaultPortfolioActionItemProviderFactory
        val options42 = module.makeOptions(false)
        val rootScope42 = module.rootScope
        val list42 = emptyList<KClass<*>>()
        val kind42 = Kind.Factory
        // BottomSheetActionItemProvider is registered twice under one type; the qualifiers keep
        // the keys distinct, (type, "PORTFOLIO") here and (type, "PRODUCTS") next. An unqualified
        // get<BottomSheetActionItemProvider>() finds neither.
        val definition42 = BeanDefinition(rootScope42, BottomSheetActionItemProvider::class, stringQualifier, function42, kind42, list42, options42)
        moduleDefinitions43.addDefinition(definition42)

        val moduleDefinitions44 = module.definitions
        // PRODUCTS.name gives "PRODUCTS". If both blocks used the same enum constant, the second
        // add would clash with the first, and with override off it would fail.
        val stringQualifier1 = StringQualifier(BottomSheetActionProviderType.PRODUCTS.name)
        val function43 = DefaultProductActionItemProviderFactory
        val options43 = module.makeOptions(false)
        val rootScope43 = module.rootScope
        val list43 = emptyList<KClass<*>>()
        val kind43 = Kind.Factory
        // Renaming an enum constant in BottomSheetActionProviderType silently changes this
        // qualifier string, so lookups that build the name by hand must change with it.
        val definition43 = BeanDefinition(rootScope43, BottomSheetActionItemProvider::class, stringQualifier1, function43, kind43, list43, options43)
        moduleDefinitions44.addDefinition(definition43)

        val moduleDefinitions45 = module.definitions
        // GetHomeTicketsUseCase is a plain factory with no extra binding; only lookups by that
        // exact type reach it.
        val function44 = GetHomeTicketsUseCaseFactory
        val options44 = module.makeOptions(false)
        val rootScope44 = module.rootScope
        val list44 = emptyList<KClass<*>>()
        val kind44 = Kind.Factory
        val definition44 = BeanDefinition(rootScope44, GetHomeTicketsUseCase::class, null, function44, kind44, list44, options44)
        moduleDefinitions45.addDefinition(definition44)

        val moduleDefinitions46 = module.definitions
        // CguAgreementUseCase is an unqualified factory; each caller gets a new instance.
        val function45 = CguAgreementUseCaseFactory
        val options45 = module.makeOptions(false)
        val rootScope45 = module.rootScope
        val list45 = emptyList<KClass<*>>()
        val kind45 = Kind.Factory
        val definition45 = BeanDefinition(rootScope45, CguAgreementUseCase::class, null, function45, kind45, list45, options45)
        moduleDefinitions46.addDefinition(definition45)

        val moduleDefinitions47 = module.definitions
        // GetCurrentTicketsUseCase is the only use case in this file given a secondary type, via
        // the bind two lines below.
        val function46 = GetCurrentTicketsUseCaseFactory
        val options46 = module.makeOptions(false)
        val rootScope46 = module.rootScope
        val list46 = emptyList<KClass<*>>()
        val kind46 = Kind.Factory
        val definition46 = BeanDefinition(rootScope46, GetCurrentTicketsUseCase::class, null, function46, kind46, list46, options46)
        moduleDefinitions47.addDefinition(definition46)
        // bind adds WidgetDataProvider as a secondary type on the definition already in the set,
        // so get<WidgetDataProvider>() builds a GetCurrentTicketsUseCase through the same factory.
        // It must act on this same definition object; binding a separate copy would leave the
        // registered one without the extra type.
        definition46.bind(WidgetDataProvider::class)

        val moduleDefinitions48 = module.definitions
        // The ViewModel blocks start here. All 13 are Factory kind with default options, and each
        // is tagged after being added.
        val function48 = EticketViewModelFactory
        val options48 = module.makeOptions(false)
        val rootScope48 = module.rootScope
        val list48 = emptyList<KClass<*>>()
        val kind48 = Kind.Factory
        val definition48 = BeanDefinition(rootScope48, EticketViewModel::class, null, function48, kind48, list48, options48)
        moduleDefinitions48.addDefinition(definition48)
        // setIsViewModel marks the definition as a ViewModel for Koin's Android ViewModel helpers;
        // it must follow addDefinition because it tags the instance already held in the set.
        definition48.setIsViewModel()

        val moduleDefinitions49 = module.definitions
        // Factory kind is what the ViewModel helpers expect: Koin builds a new HomeViewModel on
        // each creation request, and keeping one alive across configuration changes is left to the
        // Android ViewModel store, not to Koin.
        val function49 = HomeViewModelFactory
        val options49 = module.makeOptions(false)
        val rootScope49 = module.rootScope
        val list49 = emptyList<KClass<*>>()
        val kind49 = Kind.Factory
        val definition49 = BeanDefinition(rootScope49, HomeViewModel::class, null, function49, kind49, list49, options49)
        moduleDefinitions49.addDefinition(definition49)
        definition49.setIsViewModel()

        val moduleDefinitions50 = module.definitions
        // Same ViewModel pattern for PortfolioViewModel; removing the setIsViewModel call below
        // would leave it a plain factory that Koin's ViewModel helpers no longer treat as a
        // ViewModel.
        val function50 = PortfolioViewModelFactory
        val options50 = module.makeOptions(false)
        val rootScope50 = module.rootScope
        val list50 = emptyList<KClass<*>>()
        val kind50 = Kind.Factory
        val definition50 = BeanDefinition(rootScope50, PortfolioViewModel::class, null, function50, kind50, list50, options50)
        moduleDefinitions50.addDefinition(definition50)
        definition50.setIsViewModel()

        val moduleDefinitions51 = module.definitions
        val function51 = OngoingTicketsViewModelFactory
        val options51 = module.makeOptions(false)
        val rootScope51 = module.rootScope
        val list51 = emptyList<KClass<*>>()
        val kind51 = Kind.Factory
        val definition51 = BeanDefinition(rootScope51, OngoingTicketsViewModel::class, null, function51, kind51, list51, options51)
        moduleDefinitions51.addDefinition(definition51)
        definition51.setIsViewModel()

        val moduleDefinitions52 = module.definitions
        // ResumePaymentViewModel, like every ViewModel here, has no qualifier, so only one
        // definition per ViewModel class may exist in this module.
        val function52 = ResumePaymentViewModelFactory
        val options52 = module.makeOptions(false)
        val rootScope52 = module.rootScope
        val list52 = emptyList<KClass<*>>()
        val kind52 = Kind.Factory
        val definition52 = BeanDefinition(rootScope52, ResumePaymentViewModel::class, null, function52, kind52, list52, options52)
        moduleDefinitions52.addDefinition(definition52)
        definition52.setIsViewModel()

        val moduleDefinitions53 = module.definitions
        // BuyTicketsViewModel is registered separately from BuyTicketsDeeplinkInterceptor further
        // down; they share no key and no instance through Koin.
        val function53 = BuyTicketsViewModelFactory
        val options53 = module.makeOptions(false)
        val rootScope53 = module.rootScope
        val list53 = emptyList<KClass<*>>()
        val kind53 = Kind.Factory
        val definition53 = BeanDefinition(rootScope53, BuyTicketsViewModel::class, null, function53, kind53, list53, options53)
        moduleDefinitions53.addDefinition(definition53)
        definition53.setIsViewModel()

        val moduleDefinitions54 = module.definitions
        val function54 = FiltersViewModelFactory
        val options54 = module.makeOptions(false)
        val rootScope54 = module.rootScope
        val list54 = emptyList<KClass<*>>()
        val kind54 = Kind.Factory
        val definition54 = BeanDefinition(rootScope54, FiltersViewModel::class, null, function54, kind54, list54, options54)
        moduleDefinitions54.addDefinition(definition54)
        definition54.setIsViewModel()

        val moduleDefinitions55 = module.definitions
        // PaymentConfirmationViewModel is a factory-built ViewModel, unrelated in Koin to the
        // IPaymentCompleted single, which keeps its own shared instance.
        val function55 = PaymentConfirmationViewModelFactory
        val options55 = module.makeOptions(false)
        val rootScope55 = module.rootScope
        val list55 = emptyList<KClass<*>>()
        val kind55 = Kind.Factory
        val definition55 = BeanDefinition(rootScope55, PaymentConfirmationViewModel::class, null, function55, kind55, list55, options55)
        moduleDefinitions55.addDefinition(definition55)
        definition55.setIsViewModel()

        val moduleDefinitions56 = module.definitions
        val function56 = SubNetworkViewModelFactory
        val options56 = module.makeOptions(false)
        val rootScope56 = module.rootScope
        val list56 = emptyList<KClass<*>>()
        val kind56 = Kind.Factory
        val definition56 = BeanDefinition(rootScope56, SubNetworkViewModel::class, null, function56, kind56, list56, options56)
        moduleDefinitions56.addDefinition(definition56)
        definition56.setIsViewModel()

        val moduleDefinitions57 = module.definitions
        // The two history ViewModels, purchase and validation, are separate keys, each built fresh
        // by its own builder.
        val function57 = PurchaseHistoryViewModelFactory
        val options57 = module.makeOptions(false)
        val rootScope57 = module.rootScope
        val list57 = emptyList<KClass<*>>()
        val kind57 = Kind.Factory
        val definition57 = BeanDefinition(rootScope57, PurchaseHistoryViewModel::class, null, function57, kind57, list57, options57)
        moduleDefinitions57.addDefinition(definition57)
        definition57.setIsViewModel()

        val moduleDefinitions58 = module.definitions
        val function58 = ValidationHistoryViewModelFactory
        val options58 = module.makeOptions(false)
        val rootScope58 = module.rootScope
        val list58 = emptyList<KClass<*>>()
        val kind58 = Kind.Factory
        val definition58 = BeanDefinition(rootScope58, ValidationHistoryViewModel::class, null, function58, kind58, list58, options58)
        moduleDefinitions58.addDefinition(definition58)
        definition58.setIsViewModel()

        val moduleDefinitions59 = module.definitions
        val function59 = UserCreditCardViewModelFactory
        val options59 = module.makeOptions(false)
        val rootScope59 = module.rootScope
        val list59 = emptyList<KClass<*>>()
        val kind59 = Kind.Factory
        val definition59 = BeanDefinition(rootScope59, UserCreditCardViewModel::class, null, function59, kind59, list59, options59)
        moduleDefinitions59.addDefinition(definition59)
        definition59.setIsViewModel()

        val moduleDefinitions60 = module.definitions
        // BottomSheetOptionsViewModel is registered without a qualifier; choosing between the two
        // named BottomSheetActionItemProvider definitions, if it uses them, has to happen in its
        // builder.
        val function60 = BottomSheetOptionsViewModelFactory
        val options60 = module.makeOptions(false)
        val rootScope60 = module.rootScope
        val list60 = emptyList<KClass<*>>()
        val kind60 = Kind.Factory
        val definition60 = BeanDefinition(rootScope60, BottomSheetOptionsViewModel::class, null, function60, kind60, list60, options60)
        moduleDefinitions60.addDefinition(definition60)
        definition60.setIsViewModel()

        val moduleDefinitions61 = module.definitions
        val function61 = HomeItemTicketingDelegateFactory
        // Back to singles for the last four blocks: makeOptions(false, false) means override off
        // and not created at start, so each instance appears on its first lookup.
        val options61 = module.makeOptions(false, false)
        val rootScope61 = module.rootScope
        val list61 = emptyList<KClass<*>>()
        // One HomeItemTicketingDelegate per container, shared between a lookup by its own class
        // and one through the bound interface below.
        val kind61 = Kind.Single
        val definition61 = BeanDefinition(rootScope61, HomeItemTicketingDelegate::class, null, function61, kind61, list61, options61)
        moduleDefinitions61.addDefinition(definition61)
        // Binding HomeItemDelegate lets code that knows only the core HomeItemDelegate interface
        // resolve this delegate. Because the kind is Single, both keys return the same instance.
        definition61.bind(HomeItemDelegate::class)

        val moduleDefinitions62 = module.definitions
        val function62 = RocketHubActionsTicketingDelegateFactory
        val options62 = module.makeOptions(false, false)
        val rootScope62 = module.rootScope
        val list62 = emptyList<KClass<*>>()
        val kind62 = Kind.Single
        val definition62 = BeanDefinition(rootScope62, RocketHubActionsTicketingDelegate::class, null, function62, kind62, list62, options62)
        moduleDefinitions62.addDefinition(definition62)
        // RocketHubActionsDelegate becomes a second lookup type for the same single, so requests
        // by either RocketHubActionsDelegate or RocketHubActionsTicketingDelegate receive one
        // shared object.
        definition62.bind(RocketHubActionsDelegate::class)

        val moduleDefinitions63 = module.definitions
        val function63 = BuyTicketsDeeplinkInterceptorFactory
        val options63 = module.makeOptions(false, false)
        val rootScope63 = module.rootScope
        val list63 = emptyList<KClass<*>>()
        val kind63 = Kind.Single
        val definition63 = BeanDefinition(rootScope63, BuyTicketsDeeplinkInterceptor::class, null, function63, kind63, list63, options63)
        moduleDefinitions63.addDefinition(definition63)
        // Binding DeepLinkInterceptorInterface lets code that works with that interface obtain
        // BuyTicketsDeeplinkInterceptor without knowing its concrete class; being a single, the
        // interceptor is built once and reused.
        definition63.bind(DeepLinkInterceptorInterface::class)

        val moduleDefinitions64 = module.definitions
        // DeleteAllProfilesUseCase is the only use case here registered as Single: one instance is
        // built lazily and then shared by every requester for the container's lifetime.
        val function64 = DeleteAllProfilesUseCaseFactory
        val options64 = module.makeOptions(false, false)
        val rootScope64 = module.rootScope
        val list64 = emptyList<KClass<*>>()
        val kind64 = Kind.Single
        // No bind follows, so this single is reachable only by asking for
        // DeleteAllProfilesUseCase; it is the last definition added when invoke runs.
        val definition64 = BeanDefinition(rootScope64, DeleteAllProfilesUseCase::class, null, function64, kind64, list64, options64)
        moduleDefinitions64.addDefinition(definition64)
    }
}
