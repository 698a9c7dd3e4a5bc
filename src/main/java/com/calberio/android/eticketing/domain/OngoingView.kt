package com.calberio.android.eticketing.domain

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.`is`.android.sharedextensions.bundleOf

/**
 * Class which represent the navigation to an ongoing
 * view.
 */
sealed class OngoingView(val args: Bundle = bundleOf()) {

    /**
     * States that the ongoing view should
     * be a fragment [clazz].
     */
    class FragmentOngoing<T : Fragment>(val clazz: Class<T>) : OngoingView()

    /**
     * States that the ongoing view should
     * be an activity [clazz].
     */
    class ActivityOngoing<T : AppCompatActivity>(val clazz: Class<T>) : OngoingView()

}
