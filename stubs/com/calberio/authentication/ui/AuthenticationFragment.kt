// Stand-in for the outside sign-in service's screen (Feature.Authentication's main class), which
// this build does not include: a user signs in with a name and an email, without a password, and
// the screen closes; a signed-in user sees who is signed in and can sign out.
package com.calberio.authentication.ui

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.calberio.authentication.SignInStandIn
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject

class AuthenticationFragment : NavigationFragment() {

    private val signIn by inject<SignInStandIn>()

    override fun hasToolbar() = ToolbarOptions(title = "Sign in")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val screen = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        val user = signIn.user.value
        if (user != null) {
            screen.addView(TextView(context).apply { text = "Signed in as ${user.name} (${user.email})" })
            screen.addView(Button(context).apply {
                text = "Sign out"
                setOnClickListener { signIn.signOut(); findNavController().popBack() }
            })
            return screen
        }
        val name = EditText(context).apply { id = NAME; hint = "Name"; isSingleLine = true }
        val email = EditText(context).apply {
            id = EMAIL
            hint = "Email"
            isSingleLine = true
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val button = Button(context).apply {
            id = SIGN_IN
            text = "Sign in"
            setOnClickListener {
                if (name.text.isBlank()) {
                    name.error = "Enter your name"
                } else if (email.text.isBlank()) {
                    email.error = "Enter your email"
                } else {
                    signIn.signIn(name.text.toString(), email.text.toString())
                    findNavController().popBack()
                }
            }
        }
        listOf(name, email, button).forEach(screen::addView)
        return screen
    }

    companion object {
        val NAME = View.generateViewId()
        val EMAIL = View.generateViewId()
        val SIGN_IN = View.generateViewId()
    }
}
