/*
 * Shows a contract's quantity and name with a button. Pressing it asks the activity-wide
 * EticketViewModel for the validation gesture and closes the page. The contract travels only as
 * arguments: newInstance writes each field into a Bundle, and the contract getter rebuilds it on
 * every read. The page therefore keeps no other state.
 */
package com.calberio.android.eticketing.ui.validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.ValidationContract
import com.calberio.android.eticketing.data.ValidationType
import com.calberio.android.eticketing.ui.common.EticketViewModel
import com.google.android.material.button.MaterialButton
import com.ncapdevi.fragnav.NavigationFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Asks the user to confirm the validation of a contract before it is made.
 */
class ConfirmValidationFragment : NavigationFragment() {

    /**
     * Shared with the activity, so the request reaches the view model of the screens around this
     * one.
     */
    private val eticketViewModel by sharedViewModel<EticketViewModel>()

    private val contract: ValidationContract
        get() = requireArguments().run {
            // The method is stored by enum name and read back with valueOf, which throws when the
            // argument is missing or unknown. Arguments must therefore come from newInstance.
            ValidationContract(
                id = getInt(ARG_ID),
                quantity = getInt(ARG_QUANTITY),
                name = getString(ARG_NAME).orEmpty(),
                validationMethod = ValidationType.valueOf(getString(ARG_METHOD)!!),
                validateMulti = getBoolean(ARG_MULTI),
                correspondence = getBoolean(ARG_CORRESPONDENCE)
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = resources.getDimensionPixelSize(R.dimen.eticketing_spacing)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                // Quantity goes first and the name second among the string's format arguments.
                text = getString(R.string.mTicket_validation_confirm, contract.quantity, contract.name)
            })
            addView(MaterialButton(context).apply {
                setText(R.string.eticketing_validate)
                setOnClickListener {
                    // The request is made before popping, while the fragment is still attached to
                    // its host.
                    eticketViewModel.requestValidationGesture(contract)
                    findNavController().popBack()
                }
            })
        }
    }

    companion object {
        private const val ARG_ID = "CONTRACT_ID"
        private const val ARG_QUANTITY = "QUANTITY"
        private const val ARG_NAME = "NAME"
        private const val ARG_METHOD = "VALIDATION_METHOD"
        private const val ARG_MULTI = "VALIDATE_MULTI"
        private const val ARG_CORRESPONDENCE = "CORRESPONDENCE"

        fun newInstance(contract: ValidationContract) = ConfirmValidationFragment().apply {
            // Only ints, strings and booleans go in, so the Bundle can be saved with the fragment
            // and read back by the contract getter.
            arguments = bundleOf(
                ARG_ID to contract.id,
                ARG_QUANTITY to contract.quantity,
                ARG_NAME to contract.name,
                ARG_METHOD to contract.validationMethod.name,
                ARG_MULTI to contract.validateMulti,
                ARG_CORRESPONDENCE to contract.correspondence
            )
        }
    }
}
