/*
 * Holds the profile form's inputs. Creating a profile needs first name, last name and email to be
 * non-blank, while updating one ignores email.
 */
package com.calberio.android.eticketing.ui.profile

internal data class ProfileForm(val firstName: String = "", val lastName: String = "", val email: String = "") {
    fun isCreationValid() = listOf(firstName, lastName, email).all { it.isNotBlank() }
    fun isUpdateValid() = listOf(firstName, lastName).all { it.isNotBlank() }
}
