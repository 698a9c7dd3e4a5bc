/*
 * Shows a form for a traveler's first name, last name and email, used either to add a new
 * ticketing profile or, when a profile is passed in the arguments, to update that profile's names.
 * Each text edit goes to the view model, which receives the mode along with each name. The view
 * model's validation, loading, success and error streams then drive the confirm button, the
 * progress indicator and alert dialogs. The argument fixes the mode for the fragment's whole life:
 * update mode prefills the names and hides the email section. A success alert pops the fragment
 * off the navigation stack once it is dismissed.
 */
package com.calberio.android.eticketing.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.profile.TicketingProfileChooseItem
import com.calberio.android.eticketing.databinding.CreateTicketingProfileFragmentBinding
import com.calberio.core.util.CoreFragment
import com.calberio.design.tools.alert
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.calberio.sdk.tools.fragment.argument
import com.`is`.android.sharedextensions.bundleOf
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateTicketingProfileFragment :
    CoreFragment<CreateTicketingProfileFragmentBinding, CreateTicketingProfileViewModel>() {

    override val viewModel: CreateTicketingProfileViewModel by viewModel()

    /**
     * Null when newInstance was called without a profile, which selects add mode.
     */
    private val profileToUpdate: TicketingProfileChooseItem? by argument(ARGS_PROFILE_TO_UPDATE)

    /**
     * Computed once and cached, so the toolbar title, the watchers, the confirm label and the
     * click handler all see the same mode.
     */
    private val isModeUpdate: Boolean by lazy { profileToUpdate != null }

    override fun hasToolbar(): ToolbarOptions {
        val title = if (isModeUpdate) {
            getString(R.string.mTicket_profile_update_traveler)
        } else getString(R.string.mTicket_profile_add_traveler)

        return ToolbarOptions(title = title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ScrollView {
        val binding = CreateTicketingProfileFragmentBinding.inflate(inflater, container, false)
        // Stored on the base class field before returning, so that registerBindings and registerUI
        // can use the binding.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBindings(binding)
    }

    private fun registerBindings(binding: CreateTicketingProfileFragmentBinding) {
        binding.formContainer.setBottomScrollingInsets()

        // Only afterTextChanged acts, forwarding the whole current text; the other two callbacks
        // do nothing.
        binding.firstnameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { firstname ->
                    viewModel.updateFirstName(firstname, isModeUpdate)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.lastnameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { lastname ->
                    viewModel.updateLastName(lastname, isModeUpdate)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // Unlike the name fields, the email is forwarded without the mode flag.
        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let { email ->
                    viewModel.updateEmail(email)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.confirm.text = getConfirmText()

        // Because setText triggers the name watchers attached above, prefilling hands the stored
        // names to the view model as if they had been typed; the watchers must be attached before
        // this step for that to happen.
        if (isModeUpdate) {
            profileToUpdate?.let {
                binding.firstnameInput.setText(it.firstName)
                binding.lastnameInput.setText(it.lastName)
            }
            binding.emailText.visibility = View.GONE
            binding.email.visibility = View.GONE
        }
        // Confirm starts disabled until the form is valid.
        viewModel.validate(isModeUpdate)
        // Update mode sends the stored profile id; add mode creates a new profile from the values
        // already held by the view model.
        binding.confirm.setOnClickListener {
            if (isModeUpdate) {
                profileToUpdate?.let {
                    viewModel.updateProfile(it.id)
                }
            } else viewModel.createProfile()
        }
    }

    override fun CreateTicketingProfileViewModel.registerUI() {
        enableValidation.observeEvent(viewLifecycleOwner) { enableValidation ->
            binding.confirm.isEnabled = enableValidation
        }
        // While loading, confirm is disabled and its label cleared so only the progress indicator
        // shows; when loading ends, the label returns to Add or Update.
        loading.observe(viewLifecycleOwner) {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
            binding.confirm.isEnabled = !it
            binding.confirm.text = if (it) {
                ""
            } else getConfirmText()
        }
        // The alert is built on the hosting activity and is skipped if there is none. The OK
        // button does nothing itself; dismissing the dialog in any way pops this fragment.
        created.observeEvent(viewLifecycleOwner) {
            lifecycleActivity?.alert(null) {
                message = getString(R.string.mTicket_profile_add_traveler_success_message)
                title = getString(R.string.mTicket_profile_add_traveler_success_title)
                positiveButton(android.R.string.ok) {
                }
                onDismissed {
                    findNavController().popBack()
                }
            }?.show()
        }

        updated.observeEvent(viewLifecycleOwner) {
            lifecycleActivity?.alert(null) {
                message = getString(R.string.mTicket_profile_update_traveler_success_message)
                title = getString(R.string.mTicket_profile_update_traveler_success_title)
                positiveButton(android.R.string.ok) {
                }
                onDismissed {
                    findNavController().popBack()
                }
            }?.show()
        }

        // The description resource is always shown and the title only when present; this alert
        // does not leave the screen, so the form stays open for another try.
        error.observeEvent(viewLifecycleOwner) {
            lifecycleActivity?.alert(null) {
                message = getString(it.description)
                it.title?.let { titleRes ->
                    title = getString(titleRes)
                }
                positiveButton(android.R.string.ok) {}
            }?.show()
        }
    }

    /**
     * Chosen by the same mode test as the toolbar title.
     */
    private fun getConfirmText() =
        if (isModeUpdate) getString(R.string.update) else getString(R.string.add)

    companion object {

        const val ARGS_PROFILE_TO_UPDATE = "profile_to_update"

        // A null profile gives add mode; a non-null one gives update mode for that profile.
        fun newInstance(profileItem: TicketingProfileChooseItem? = null) =
            CreateTicketingProfileFragment().apply {
                arguments = bundleOf(ARGS_PROFILE_TO_UPDATE to profileItem)
            }
    }
}
