/*
 * Pairs an action with a stored callback; calling the instance as a function runs that callback.
 */
package com.calberio.core.data.actions

import com.calberio.model.core.data.action.Action

/**
 * An [action] with the function that runs it again, for an error handler to offer a retry.
 */
class ActionFunction(val action: Action, private val function: () -> Unit) {
    operator fun invoke() = function()
}
