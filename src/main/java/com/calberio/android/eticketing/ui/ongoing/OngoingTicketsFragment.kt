/*
 * Shows the user's ongoing tickets as pages of a ViewPager2, one per contract. Selecting a page
 * binds that contract to the layout, shows or hides the validate and help buttons, and loads its
 * validation history into a list inside a bottom sheet. The validate and open-door buttons build a
 * ValidationContract from the bound contract and pass it to the shared EticketViewModel. Events
 * from that view model then start a QR scan, and the scanned text goes back to it.
 * binding.currentContract is the state every action reads, and selectedContractId keeps the pager
 * on the same contract when the list is replaced.
 */
package com.calberio.android.eticketing.ui.ongoing

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.OngoingContractItem
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.data.hasTransferRemaining
import com.calberio.android.eticketing.databinding.OngoingTicketsFragmentBinding
import com.calberio.android.eticketing.ui.common.EticketViewModel
import com.calberio.android.eticketing.ui.histories.HistoryItem
import com.calberio.android.eticketing.ui.validation.ConfirmValidationFragment
import com.calberio.android.eticketing.util.applyTransformation
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.android.eticketing.util.isOnline
import com.calberio.android.eticketing.util.ONGOING_CONTRACT_KEY
import com.calberio.android.eticketing.util.updateBottomBar
import com.calberio.android.mticket.commons.ui.faqs.InfoFragment
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.core.util.CoreDataFragment
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.trackbuilder.extras
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base class gets the layout and title resources and supplies binding and viewModel; registerUI
 * below is its hook for observers.
 */
class OngoingTicketsFragment : CoreDataFragment<OngoingTicketsFragmentBinding, OngoingTicketsViewModel>(
    layout = R.layout.ongoing_tickets_fragment,
    titleRes = R.string.mTicket_tickets_in_use_title
) {

    override val viewModel by viewModel<OngoingTicketsViewModel>()

    /**
     * Scoped to the host activity by Koin's sharedViewModel, so events observed from it can come
     * from other screens using the same instance.
     */
    private val eticketViewModel by sharedViewModel<EticketViewModel>()

    /**
     * Both adapters follow the view lifecycle, so they must be assigned again on each new view,
     * here in onViewCreated and prepareVp, before anything reads them.
     */
    private var validationsListAdapter: AsyncListDifferDelegationAdapter<HistoryItem> by autoClearedValue()
    private var eticketListAdapter: AsyncListDifferDelegationAdapter<OngoingContractItem> by autoClearedValue()
    private val tagManager by inject<SDKTagManager>()

    /**
     * Registered as property initializers because the Activity Result API needs launchers
     * registered before the fragment is started. Each one sends scanned text to a different
     * action.
     */
    private val scanQrCodeToValidate =
        registerForScanQrcodeResult { eticketViewModel.doValidate(it) }
    private val scanQrCodeToOpenDoor =
        registerForScanQrcodeResult { eticketViewModel.doOpenDoor(it) }

    /**
     * Id of the selected contract to be able to position the tickets list on it
     */
    private var selectedContractId: Int = 0

    /**
     * Bottom sheet
     */
    private var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>? = null
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        // slideOffset goes from 0 when collapsed to 1 when expanded, so the fade overlay darkens
        // as the sheet opens, for example alpha 0.5 halfway.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.fade.alpha = slideOffset
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is absent, and prepareVp then falls back to the first page
        // if no contract has that id.
        selectedContractId = requireArguments().getInt(ONGOING_CONTRACT_KEY)
        setHasOptionsMenu(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before the base view setup runs, so the adapter already exists for anything that
        // setup triggers.
        validationsListAdapter = validationAdapter(view.context)

        super.onViewCreated(view, savedInstanceState)
        initBindings()
        initBottomSheet(view)
    }

    override fun onResume() {
        super.onResume()

        viewModel.refreshUser()

        // Null on the first resume, before any list has been bound, so the refetch only happens
        // when the user returns to an already bound screen.
        binding.currentContract?.let {
            viewModel.fetchValidations(it.id)
        }
    }

    private fun takeATransit() {
        val allowOldValidationWhileOffline = resources.getBoolean(R.bool.has_offline_validation)
        // Blocks only when offline validation is disabled and the device is known to be offline.
        // If context is null, the comparison is false and validation proceeds.
        if (!allowOldValidationWhileOffline && context?.isOnline() == false) {
            lifecycleActivity?.alert(null) {
                setMessageResource(R.string.mTicket_validation_offline_product_not_allowed_alert)
                positiveButton(android.R.string.ok) {}
            }?.show()
            return
        }

        buildValidationRequest()?.let { validationContract ->
            val validationGesture = ValidationGesture.Type.from(getString(R.string.validation_gesture_type))
            if (validationGesture == ValidationGesture.Type.AUTO) {
                findNavController().navigate(ConfirmValidationFragment.newInstance(validationContract))
            } else {
                eticketViewModel.requestValidationGesture(validationContract)
            }

            // Tracked only when a request could be built, that is, when a contract is bound.
            tagManager.track {
                mixpanel(Events.TICKETING_CONNECTION.value) {
                    extras = extras(
                        Events.TICKET_NAME.value to validationContract.name,
                        "nb" to validationContract.quantity
                    )
                }
            }
        }
    }

    private fun initBindings() {
        val loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_once_per_second)
        // Infinite repetition keeps the hourglass spinning instead of turning once.
        loadingAnimation.repeatCount = Animation.INFINITE

        val layoutAnimationController =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_slide)

        binding.validationsList.adapter = validationsListAdapter

        binding.validateButton.setOnClickListener {
            takeATransit()
        }

        // Follows the same null-guarded path as validation but has no offline check and no
        // gesture-type branch.
        binding.openDoorButton.setOnClickListener {
            buildValidationRequest()?.let { validationContract ->
                eticketViewModel.requestOpenDoorGesture(validationContract)
                tagManager.track {
                    mixpanel(Events.TICKETING_OPEN_DOORS.value) {
                        extras = extras(
                            Events.TICKET_NAME.value to validationContract.name,
                            Events.TICKET_QUANTITY.value to validationContract.quantity
                        )
                    }
                }
            }
        }

        binding.hourglass.startAnimation(loadingAnimation)
        binding.validationsList.layoutAnimation = layoutAnimationController
    }

    /**
     * Runs on every page selection and pager move, so every listener and text set here is replaced
     * for the newly shown contract.
     */
    private fun setContractInformation(contract: OngoingContractItem) {
        binding.currentContract = contract

        val shouldShowQrCode = resources.getBoolean(R.bool.eticketing_should_show_qr_code)
        binding.showQrcode.isVisible = shouldShowQrCode
        // The validate button is visible only while the contract has a transfer left, and the same
        // flag picks which help button appears.
        binding.validateButton.isVisible = contract.hasTransferRemaining()

        val isCorrespondence = contract.hasTransferRemaining()
        setupInfoButton(isCorrespondence)

        // The listener is set again for each contract so it captures the current contract's id.
        binding.showQrcode.setOnClickListener { viewModel.requestViewProof(contract.id) }

        viewModel.fetchValidations(contract.id)

        // Skipped when the count is null. Otherwise the plural form follows the count, for example
        // 1 uses the singular string.
        contract.remainingValidations?.let { remainingValidations ->
            binding.remainingValidations.text = resources.getQuantityString(
                R.plurals.mticket_remaining_validations, remainingValidations, remainingValidations
            )
        }
    }

    /**
     * Exactly one of the two help buttons is visible. Only the transfer help passes br = true to
     * InfoFragment.
     */
    private fun setupInfoButton(isCorrespondence: Boolean) {
        binding.infoCorrespondence.isVisible = isCorrespondence
        binding.howToValidate.isVisible = !isCorrespondence

        if (isCorrespondence) {
            val title = R.string.mTicket_help_take_correspondence_title
            binding.infoCorrespondence.apply {
                text = getString(title)
                setIconResource(R.drawable.ic_help)
                setIconTintResource(R.color.eticketing_primaryColor)
                setOnClickListener {
                    findNavController().navigate(
                        InfoFragment.newInstance(
                            title = title,
                            description = R.array.mticket_correspondence_faq_info,
                            br = true
                        )
                    )
                }
            }
        } else {
            val title = R.string.mTicket_help_travel_guide_title
            binding.howToValidate.apply {
                text = getString(title)
                setIconResource(R.drawable.ic_help)
                setIconTintResource(R.color.eticketing_primaryColor)
                setOnClickListener {
                    findNavController().navigate(
                        InfoFragment.newInstance(
                            title = title,
                            description = R.array.mticket_travel_faq_info
                        )
                    )
                }
            }
        }
    }

    private fun initBottomSheet(view: View?) {
        // The behavior is attached only when the container is visible. Otherwise it stays null,
        // and prepareVp tries again after the ticket list arrives.
        if (binding.validationsContainer.isVisible) {
            bottomSheetBehavior = view?.findViewById<LinearLayout>(R.id.validations_container)?.let { BottomSheetBehavior.from(it) }
        }

        bottomSheetBehavior?.apply {
            addBottomSheetCallback(bottomSheetCallback)
            state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.ongoingTicketsContainer.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            bottomSheetBehavior?.let { b ->
                b.peekHeight = (v.parent as ViewGroup).height - v.height
            }
        }
    }

    override fun OngoingTicketsViewModel.registerUI() {
        contractValidations.observe(viewLifecycleOwner, { contractValidations ->
            validationsListAdapter.setItems(contractValidations)
            // Scrolls back to the newest entry after each replacement of the list.
            binding.validationsList.smoothScrollToPosition(0) // in case, show first item
        })

        eticketViewModel.transferActPerformed.observeEvent(viewLifecycleOwner) { validationData ->
            performTransferValidation(validationData)
        }

        eticketViewModel.openDoorActPerformed.observeEvent(viewLifecycleOwner) { validationData ->
            performOpenDoorValidation(validationData)
        }

        eticketViewModel.qrCodeScanRequested.observeEvent(viewLifecycleOwner) {
            launchScanQrCode(scanQrCodeToValidate)
        }

        eticketViewModel.openDoorGestureRequested.observeEvent(viewLifecycleOwner) {
            launchScanQrCode(scanQrCodeToOpenDoor)
        }

        eticketViewModel.validationActOnError.observeEvent(viewLifecycleOwner) {
            // Clears the loading state when the shared view model reports a failed validation act,
            // including cancelled or failed scans.
            viewModel.resetLoading()
        }

        openDoorValidationFailed.observeEvent(viewLifecycleOwner) { validationError ->
            tagManager.track {
                mixpanel(Events.TICKETING_OPEN_DOORS_ERROR.value) {
                    extras = extras(
                        Events.TICKET_NAME.value to validationError.name
                    )
                }
            }
        }

        dismissableError.observeEvent(viewLifecycleOwner) { message ->
            context?.displayDismissableError(message.title, message.description)
        }

        validationProof.observeEvent(viewLifecycleOwner) {
            displayDynamicView(it)
        }

        // Called last so the pager and its list observer are set up once the other observers are
        // registered.
        prepareVp()
    }

    private fun prepareVp() {
        val context = requireContext()
        eticketListAdapter = ongoingsAdapter(context)
        val vp = binding.pager.apply {
            // onPageSelected indexes the adapter's current items, so the position must be within
            // the list the adapter holds.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setContractInformation(eticketListAdapter.items[position])
                    /** we might clear this list at some point and we need to keep track of the proper position of the contract. */
                    selectedContractId = eticketListAdapter.items[position].id
                }
            })
            adapter = eticketListAdapter
            // Keeps one page on each side attached so neighbouring tickets are ready while
            // swiping.
            offscreenPageLimit = 1
        }

        vp.applyTransformation(binding.tabLayout)

        // An empty list leaves the screen. Otherwise the pager returns to the remembered contract,
        // for example id 42 at index 2 moves to page 2, and an id that is no longer present moves
        // to page 0.
        viewModel.ongoingTickets.observe(viewLifecycleOwner) { list ->
            if (list.isEmpty()) {
                findNavController().popBack()
                return@observe
            }
            updateBottomBar(list.size)
            eticketListAdapter.setItems(list)
            val index = list.indexOfFirst { item ->
                item.id == selectedContractId
            }
            if (index > -1) {
                movePager(index)
            } else {
                movePager(0)
            }
            // Retries attaching the bottom sheet now that the list exists, in case the container
            // was hidden on the first attempt.
            if (bottomSheetBehavior == null) initBottomSheet(binding.root)
        }
    }

    private fun movePager(position: Int) {
        // Jumps without animation. The contract is then bound directly, because setting the page
        // that is already current does not call onPageSelected.
        binding.pager.setCurrentItem(position, false)
        // getOrNull binds nothing when the adapter does not yet hold that position.
        eticketListAdapter.items.getOrNull(position)?.let {
            setContractInformation(it)
        }
    }

    private fun buildValidationRequest(): ValidationContract? {
        // Returns null when no contract is bound; validateMulti is always true and the quantity
        // comes from nbValidation. A contract with a transfer left validates as a transfer.
        return binding.currentContract?.run {
            ValidationContract(
                id = this.id,
                quantity = this.nbValidation,
                name = this.name,
                validationMethod = this.validationMethod,
                validateMulti = true,
                correspondence = hasTransferRemaining()
            )
        }
    }

    private fun registerForScanQrcodeResult(success: (String) -> Unit): ActivityResultLauncher<QrCodeData> =
        registerForActivityResult(ScanQrCodeContract()) { qrCode ->
            when {
                // A missing value is checked first, so the later QRCODE branch can use !! on a
                // value that is known to be present.
                qrCode.value == null ->
                    // no scanned value: reset the validation state
                    eticketViewModel.onValidationActError()

                qrCode.type == QrCodeResult.Type.QRCODE ->
                    success(qrCode.value!!)

                // A missing camera permission is tracked before the validation state is reset like
                // any other failure.
                qrCode.type == QrCodeResult.Type.MISSING_PERMISSION -> {
                    tagManager.track {
                        mixpanel(Events.TICKETING_AUTHORIZATION.value) {
                            extras = extras(
                                Events.TICKET_NAME.value to qrCode.value
                            )
                        }
                    }
                    eticketViewModel.onValidationActError()
                }

                else ->
                    eticketViewModel.onValidationActError()
            }
        }

    /**
     * Passes the scan prompts and whether a handwritten code may be entered instead of scanned.
     */
    private fun launchScanQrCode(launcher: ActivityResultLauncher<QrCodeData>) {
        launcher.launch(
            QrCodeData.ValidTicket(
                getString(R.string.ticketing_scan_to_validate),
                getString(R.string.ticketing_scan_to_validate_or_input),
                resources.getBoolean(R.bool.qrcode_allow_handwritten)
            )
        )
    }
}
