package com.calberio.android.eticketing.data.products

import android.content.Intent
import android.os.Bundle
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Either opens a fragment class with its argument bundle, or launches an intent.
 */
sealed class BottomSheetAction {
    class OpenFragment(val fragment: Class<out NavigationFragment>, val bundle: Bundle, val requireUser: Boolean = false) : BottomSheetAction()
    class OpenIntent(val intent: Intent) : BottomSheetAction()
}
