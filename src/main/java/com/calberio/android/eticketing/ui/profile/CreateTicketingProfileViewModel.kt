/*
 * Holds the form state for creating or updating a ticketing profile and reports the outcome as
 * LiveData. Each field setter replaces the immutable form with a copy and republishes a validity
 * flag through enableValidation. createProfile and updateProfile check the form again before
 * launching a request in viewModelScope. Success fires created or updated, and a failure is turned
 * into a message on error.
 */
package com.calberio.android.eticketing.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.R
import com.calberio.android.eticketing.data.TicketingProfileCreate
import com.calberio.android.eticketing.data.TicketingProfileUpdate
import com.calberio.android.eticketing.domain.profile.CreateTicketingProfileUseCase
import com.calberio.android.eticketing.domain.profile.UpdateTicketingProfileUseCase
import com.calberio.android.eticketing.ui.common.EticketMessage
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.result.Result
import com.calberio.sdk.result.Event
import com.`is`.android.sharedextensions.isAValidEmail
import java.io.IOException

class CreateTicketingProfileViewModel(
    private val createTicketingProfile: CreateTicketingProfileUseCase,
    private val updateTicketingProfile: UpdateTicketingProfileUseCase
) : ViewModel() {

    /**
     * Each setter replaces this with a copy rather than changing it. A create or update call made
     * before any setter runs against the default ProfileForm.
     */
    private var profile = ProfileForm()

    private val _enableValidation = MutableLiveData<Event<Boolean>>()
    val enableValidation: LiveData<Event<Boolean>> = _enableValidation

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _created = MutableLiveData<Event<Unit>>()
    val created: LiveData<Event<Unit>> = _created

    private val _updated = MutableLiveData<Event<Unit>>()
    val updated: LiveData<Event<Unit>> = _updated

    private val _error = MutableLiveData<Event<EticketMessage>>()
    val error: LiveData<Event<EticketMessage>> = _error

    /**
     * update picks the rule set: true checks isUpdateValid, and false (the default) checks
     * isCreationValid. A new Event is set on every call, even when the result has not changed.
     */
    fun validate(update: Boolean = false) {
        _enableValidation.value = Event(if (update) profile.isUpdateValid() else profile.isCreationValid())
    }

    fun updateFirstName(firstName: String, update: Boolean = false) {
        profile = profile.copy(firstName = firstName)
        validate(update)
    }

    fun updateLastName(lastName: String, update: Boolean = false) {
        profile = profile.copy(lastName = lastName)
        validate(update)
    }

    fun updateEmail(email: String) {
        // An address that fails isAValidEmail is stored as empty, so an invalid entry after a
        // valid one clears the stored email. Validation here always uses the creation rules.
        profile = if (email.isAValidEmail()) profile.copy(email = email) else profile.copy(email = "")
        validate()
    }

    fun createProfile() {
        // If the form is invalid, the method returns without touching loading, created or error.
        if (profile.isCreationValid()) {
            viewModelScope.task(loading = _loading) {
                request {
                    TicketingProfileCreate(profile.firstName, profile.lastName, profile.email)
                        .run { createTicketingProfile(this) }
                }
                success { _created.value = Event(Unit) }
                error { _error.value = Event(processError(it)) }
            }
        }
    }

    fun updateProfile(profileId: Long) {
        if (profile.isUpdateValid()) {
            viewModelScope.task(loading = _loading) {
                // Only the names are sent, and profileId selects the profile. The stored email is
                // not part of an update.
                request {
                    TicketingProfileUpdate(profile.firstName, profile.lastName)
                        .run { updateTicketingProfile(profileId, this) }
                }
                success { _updated.value = Event(Unit) }
                error { _error.value = Event(processError(it)) }
            }
        }
    }

    private fun processError(error: Result.Error): EticketMessage {
        // Only an IOException counts as a connectivity problem. Any other exception gets the
        // service-unavailable message.
        return if (error.exception is IOException) {
            EticketMessage(
                title = R.string.offline_banner_view_text_offline,
                description = R.string.error_network_not_connected
            )
        } else {
            EticketMessage(
                title = R.string.mticket_service_not_available,
                description = R.string.mticket_service_not_available_description
            )
        }
    }
}
