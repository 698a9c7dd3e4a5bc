/*
 * Loads and deletes the user's saved cards through two use cases. Each call runs as a task in
 * viewModelScope that reports progress through the shared isWorking flag. Results are published as
 * LiveData: the card list, and a one-shot Event saying whether the last delete succeeded.
 */
package com.calberio.android.eticketing.ui.cards

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.android.eticketing.domain.DeleteCreditCardUseCase
import com.calberio.android.eticketing.domain.GetSavedCardUseCase
import com.calberio.android.eticketing.ui.resumes.FormCard
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event

class UserCreditCardViewModel(
    private val getCreditCards: GetSavedCardUseCase,
    private val deleteCard: DeleteCreditCardUseCase
) : ViewModel() {

    val viewState = ObservableField(RetrieveState.NODATA)
    private val _creditCardList = MutableLiveData<List<FormCard>>()
    val creditCardList: LiveData<List<FormCard>> = _creditCardList

    private val _deleteCardState = MutableLiveData<Event<Boolean>>()
    val deleteCardState: LiveData<Event<Boolean>> = _deleteCardState

    private val _isWorking = MutableLiveData<Boolean>()
    val isWorking: LiveData<Boolean> = _isWorking

    fun retrieveCreditCards() {
        viewModelScope.task(loading = _isWorking) {
            request { getCreditCards() }
            success { _creditCardList.value = it }
            // A failed load publishes an empty list, so the screen shows no cards instead of
            // keeping the previous ones.
            error { _creditCardList.value = emptyList() }
        }
    }

    fun deleteCreditCard(card: FormCard) {
        viewModelScope.task(loading = _isWorking) {
            request { deleteCard(card.id) }
            // The outcome is wrapped in an Event so the fragment's observeEvent reacts to each
            // delete once, not again after re-subscribing.
            success { _deleteCardState.value = Event(true) }
            error { _deleteCardState.value = Event(false) }
        }
    }
}
