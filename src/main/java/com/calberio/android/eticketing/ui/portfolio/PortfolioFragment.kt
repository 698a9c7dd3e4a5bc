/*
 * Shows the user's contracts in a pager and drives validation of the contract on screen. The
 * portfolio view model supplies the contract list and its events. The shared e-ticket view model
 * relays gesture requests, which this fragment answers with the QR scanner, and scanned codes go
 * back to it through doValidate. Pending offline validations are sent once the view model reports
 * some and the device is online, and a successful send reloads the contracts.
 */
package com.calberio.android.eticketing.ui.portfolio

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationGesture
import com.calberio.android.eticketing.data.ValidationType
import com.calberio.android.eticketing.data.porfolio.PortfolioItem
import com.calberio.android.eticketing.databinding.ValidTicketItemBinding
import com.calberio.android.eticketing.databinding.ValidTicketsFragmentBinding
import com.calberio.android.eticketing.domain.SyncOfflineValidationUseCase
import com.calberio.android.eticketing.ui.common.EticketViewModel
import com.calberio.android.eticketing.ui.common.actOnRequests
import com.calberio.android.eticketing.ui.home.EticketingHomeFragment
import com.calberio.android.eticketing.ui.validation.ConfirmValidationFragment
import com.calberio.android.eticketing.util.applyTransformation
import com.calberio.android.eticketing.util.displayDismissableError
import com.calberio.android.eticketing.util.displayDynamicView
import com.calberio.android.eticketing.util.isOnline
import com.calberio.core.feature.recognizer.QrCodeData
import com.calberio.core.feature.recognizer.QrCodeResult
import com.calberio.core.feature.recognizer.ScanQrCodeContract
import com.calberio.core.util.CoreDataFragment
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.ButtonCallback
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The "use ticket" tab: the user's contracts in a pager. The bottom button validates the contract
 * shown (through the validation gesture) or, once it is ongoing, opens the ongoing view.
 */
class PortfolioFragment : CoreDataFragment<ValidTicketsFragmentBinding, PortfolioViewModel>(
    layout = R.layout.valid_tickets_fragment
) {

    override val viewModel by viewModel<PortfolioViewModel>()
    private val eticketViewModel by sharedViewModel<EticketViewModel>()
    private val syncOfflineValidations by inject<SyncOfflineValidationUseCase>()

    /**
     * A new adapter is made for each view in onViewCreated; it is bound to the view's lifetime.
     */
    private var contractsAdapter: AsyncListDifferDelegationAdapter<PortfolioItem> by autoClearedValue()

    /** The scanner answers every gesture this screen asks for: its code goes to doValidate. */
    private val scanQrCode = registerForActivityResult(ScanQrCodeContract()) { qrCode ->
        val value = qrCode.value
        // Any other result, such as another code type or a missing value, reports a gesture error
        // instead.
        if (qrCode.type == QrCodeResult.Type.QRCODE && value != null) eticketViewModel.doValidate(value)
        else eticketViewModel.onValidationActError()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated so that anything the base class starts there already
        // finds the adapter in place.
        contractsAdapter = portfolioAdapter { viewModel.selectTicket(it) }
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = contractsAdapter
        binding.pager.applyTransformation(binding.tabLayout)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // currentContract follows the page on screen, and the bottom button acts on it.
                binding.currentContract = viewModel.getItem(position)
            }
        })
        binding.bottomButtonCallback = ButtonCallback { onBottomButton() }
    }

    override fun onResume() {
        super.onResume()
        // Both run each time the screen comes back, so a profile changed elsewhere, or validations
        // made offline in the meantime, are picked up.
        viewModel.refreshProfileName()
        viewModel.checkForPendingOfflineValidations()
    }

    private fun onBottomButton() {
        // With no contract shown, for example on an empty list, the button does nothing.
        val contract = binding.currentContract ?: return
        if (contract.ongoing.get()) {
            displayDynamicView(viewModel.ongoing(contract.id, contract.qrCode.orEmpty()))
            return
        }
        // Marks the contract as selected before it is validated; a contract that is already
        // selected is left as it is.
        if (!contract.selected.get()) viewModel.selectTicket(contract)
        // validateMulti follows from the quantity: 3 gives true and 1 gives false. A contract with
        // no validation method is sent as UNKNOWN.
        val request = ValidationContract(
            id = contract.id,
            quantity = contract.validationQuantity.get(),
            name = contract.label,
            validationMethod = contract.validationMethod ?: ValidationType.UNKNOWN,
            validateMulti = contract.validationQuantity.get() > 1
        )
        // The gesture type comes from a string resource, so each build's resources decide between
        // the confirmation screen (AUTO) and a gesture request.
        if (ValidationGesture.Type.from(getString(R.string.validation_gesture_type)) == ValidationGesture.Type.AUTO) {
            findNavController().navigate(ConfirmValidationFragment.newInstance(request))
        } else {
            eticketViewModel.requestValidationGesture(request)
        }
    }

    private fun launchScan() = scanQrCode.launch(
        QrCodeData.ValidTicket(
            getString(R.string.ticketing_scan_to_validate),
            getString(R.string.ticketing_scan_to_validate_or_input),
            resources.getBoolean(R.bool.qrcode_allow_handwritten)
        )
    )

    override fun PortfolioViewModel.registerUI() {
        // A message's button opens sign-in, the profile chooser or the "buy" tab of the home.
        actOnRequests(this) { (parentFragment as? EticketingHomeFragment)?.setCurrentTab(1) }
        availableContracts.observe(viewLifecycleOwner) { list ->
            contractsAdapter.setItems(list)
            // Contracts are loaded once the user is known: validations made offline can be sent.
            if (list.isNotEmpty()) checkForPendingOfflineValidations()
            // Keeps the contract at the pager's current page. If that index is past the end of the
            // new list it falls back to the first contract, and to null when the list is empty.
            binding.currentContract = list.getOrNull(binding.pager.currentItem) ?: list.firstOrNull()
        }
        // A validated contract opens its ongoing view with the token received for it.
        contractValidatedEvent.observeEvent(viewLifecycleOwner) { (contractId, token) ->
            displayDynamicView(ongoing(contractId, token))
        }
        dismissableError.observeEvent(viewLifecycleOwner) { message ->
            context?.displayDismissableError(message.title, message.description)
        }
        // Nothing is sent while offline. The validations stay pending until a later check, for
        // example on resume.
        hasPendingOfflineValidations.observeEvent(viewLifecycleOwner) { pending ->
            if (pending && requireContext().isOnline()) syncPendingValidations()
        }

        // Once a gesture is performed, the shared view model hands its result to the portfolio
        // view model's validateTicket.
        eticketViewModel.validationActPerformed.observeEvent(viewLifecycleOwner) { validateTicket(it) }
        eticketViewModel.qrCodeScanRequested.observeEvent(viewLifecycleOwner) { launchScan() }
        // This build has no reader for the custom and NFC gestures: the scanner, where the code
        // can be typed, stands for them.
        eticketViewModel.validationActRequested.observeEvent(viewLifecycleOwner) { launchScan() }
        eticketViewModel.nfcGestureRequested.observeEvent(viewLifecycleOwner) { launchScan() }
        // The shared view model asks for a reload, for example after another screen changes the
        // contracts.
        eticketViewModel.reloadContractEvent.observeEvent(viewLifecycleOwner) { loadAvailableContracts() }
    }

    /** Sends the validations made offline, then reloads the contracts they used. */
    private fun syncPendingValidations() {
        // Runs in the view's lifecycle scope, so the sync is cancelled when the view goes. context
        // is checked again afterwards because the view may have detached by then.
        viewLifecycleOwner.lifecycleScope.launch {
            // The sync reads the user from the local store, which is not to be read on the main thread.
            if (withContext(Dispatchers.IO) { syncOfflineValidations() } is Result.Success) {
                context?.let { Toast.makeText(it, R.string.eticketing_offline_validations_synced, Toast.LENGTH_SHORT).show() }
                // The contracts reload only after a successful sync; a failed sync leaves the
                // validations pending for the next check.
                viewModel.loadAvailableContracts(true)
            }
        }
    }

    private fun portfolioAdapter(onSelect: (PortfolioItem) -> Unit) = AsyncListDifferDelegationAdapter(
        object : DiffUtil.ItemCallback<PortfolioItem>() {
            // Pages match by contract id; a change in any other content rebinds the page in place.
            override fun areItemsTheSame(oldItem: PortfolioItem, newItem: PortfolioItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: PortfolioItem, newItem: PortfolioItem) = oldItem == newItem
        },
        adapterDelegateViewBinding<PortfolioItem, PortfolioItem, ValidTicketItemBinding>({ inflater, parent ->
            ValidTicketItemBinding.inflate(inflater, parent, false)
        }) {
            bind {
                binding.contract = item
                // The callback captures the item bound at this moment, so a recycled page selects
                // its own contract.
                binding.ticketSelectCallback = ButtonCallback { onSelect(item) }
                binding.executePendingBindings()
            }
        }
    )
}
