/*
 * Combines app sign-in with ticketing enrolment. isConnected checks only the sign-in half and
 * isEnrolled only the ticketing half, so a signed-out user can still read as enrolled.
 */
package com.calberio.android.eticketing.data

/**
 * Whether a user is signed in to the app.
 */
enum class AuthenticationUserStatus {
    AUTHENTICATED,
    UNAUTHENTICATED
}

/**
 * The signed-in state of the app's user with the state of its ticketing account.
 */
data class UserStatus(
    val authenticationStatus: AuthenticationUserStatus,
    val ticketingStatus: TicketingUserStatus
) {
    fun isConnected(): Boolean = authenticationStatus == AuthenticationUserStatus.AUTHENTICATED

    /**
     * A user with a selected profile is enrolled too.
     */
    fun isEnrolled(): Boolean = ticketingStatus != TicketingUserStatus.NOT_ENROLLED
}
