package com.calberio.model.core.data.type

import androidx.annotation.StringRes

/**
 * A text given by its string resource, resolved where it is shown.
 */
data class StringResource(@StringRes val id: Int)
