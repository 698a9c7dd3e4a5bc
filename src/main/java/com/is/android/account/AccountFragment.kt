/*
 * Builds the account screen in code: a status line, a sign-in or sign-out button, a button to the
 * saved cards and a list of profile cards. On each resume showUser reads the user once and rewires
 * the screen. Without a user, the button opens AuthenticationFragment and the list empties. With
 * one, the button runs SignOut off the main thread and then redraws. Every ProfileCardDelegate in
 * Koin supplies both the list's adapter delegates and, loaded in the background, its cards.
 */
package com.`is`.android.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.android.eticketing.ui.cards.UserCreditCardFragment
import com.calberio.authentication.SignInStandIn
import com.calberio.authentication.ui.AuthenticationFragment
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.utilities.result.Result
import com.calberio.model.authentication.data.profile.ProfileCard
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.`is`.android.annemasse.R
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin

/**
 * The account screen: who is signed in, sign-in or sign-out, and the card of each feature that
 * registered a [ProfileCardDelegate].
 */
class AccountFragment : NavigationFragment() {

    private val signIn: SignInStandIn by lazy { get() }
    private val cardDelegates: List<ProfileCardDelegate> by lazy {
        // Resolved on first use and then kept, so the same delegates feed both the adapter and the
        // card load. sortedBy is stable, so delegates with equal order() keep the order Koin lists
        // them in.
        getKoin().getAll<ProfileCardDelegate>().sortedBy { it.order() }
    }
    private lateinit var status: TextView
    private lateinit var button: Button
    private lateinit var savedCards: Button
    private lateinit var cards: AsyncListDifferDelegationAdapter<ProfileCard>
    /**
     * The card load in flight. showUser cancels it first, so a load started for an earlier state
     * cannot write its cards over a newer one.
     */
    private var cardsLoad: Job? = null

    override fun hasToolbar() = ToolbarOptions(title = getString(R.string.account_title))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val screen = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        status = TextView(context)
        button = Button(context)
        savedCards = Button(context).apply {
            setText(R.string.eticketing_saved_cards_title)
            setOnClickListener { findNavController().navigate(UserCreditCardFragment()) }
        }
        val manager = AdapterDelegatesManager<List<ProfileCard>>()
        cardDelegates.flatMap { it.getCustomDelegates(this) }.forEach { manager.addDelegate(it) }
        cards = AsyncListDifferDelegationAdapter(CardDiff(), manager)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = cards }
        listOf(status, button, savedCards, list).forEach(screen::addView)
        return screen
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        cardsLoad?.cancel()
        // A snapshot: later changes to the user are not observed and show only at the next resume
        // or sign-out.
        val user = signIn.user.value
        savedCards.isVisible = user != null
        if (user == null) {
            status.setText(R.string.account_not_signed_in)
            button.setText(R.string.account_sign_in)
            button.setOnClickListener { findNavController().navigate(AuthenticationFragment()) }
            // The load was cancelled above, so the emptied list stays empty.
            cards.items = emptyList()
            return
        }
        status.text = getString(R.string.account_signed_in_as, "${user.name} (${user.email})")
        button.setText(R.string.account_sign_out)
        button.setOnClickListener {
            // Tied to the view's lifecycle: if the view is destroyed during sign-out, the redraw
            // is cancelled with it.
            viewLifecycleOwner.lifecycleScope.launch {
                // SignOut is a Koin factory, so each click gets a new one; the trailing () invokes
                // its steps on the IO dispatcher.
                withContext(Dispatchers.IO) { get<SignOut>()() }
                showUser()
            }
        }
        cardsLoad = viewLifecycleOwner.lifecycleScope.launch {
            cards.items = withContext(Dispatchers.IO) {
                // Only delegates answering Result.Success give a card; errors are dropped. Cards
                // are sorted by their own order, not their delegate's: cards ordered 2 and 1 show
                // the 1 first.
                cardDelegates.mapNotNull { (it.getAdapterItems() as? Result.Success)?.data }.sortedBy { it.order }
            }
        }
    }

    private class CardDiff : DiffUtil.ItemCallback<ProfileCard>() {
        override fun areItemsTheSame(oldItem: ProfileCard, newItem: ProfileCard) = oldItem.isTheSameAs(newItem)
        override fun areContentsTheSame(oldItem: ProfileCard, newItem: ProfileCard) = oldItem.hasTheSameContentAs(newItem)
    }
}
