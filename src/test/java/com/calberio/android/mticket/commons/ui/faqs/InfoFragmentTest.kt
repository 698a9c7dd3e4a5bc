/*
 * Opens a help page through MainActivity's navController and checks what the fragment container
 * shows. It must show the title from a string resource, each line of a string array, and the
 * numbers 1 to n. Pressing the close button must bring back HomeFragment. Each navigation is
 * followed by idling the main looper so the fragment change has run before the views are read.
 */
package com.calberio.android.mticket.commons.ui.faqs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calberio.android.mticket.commons.R
import com.`is`.android.HomeFragment
import com.`is`.android.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InfoFragmentTest {

    /**
     * Koin is stopped after each test so the next one does not begin with a running Koin context.
     */
    @After
    fun stopApp() = stopKoin()

    @Test
    fun aHelpPageShowsItsTitleAndNumberedLinesAndCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navController.navigate(InfoFragment.newInstance(R.string.app_name, R.array.mticket_travel_faq_info))
        ShadowLooper.idleMainLooper()

        val lines = activity.resources.getStringArray(R.array.mticket_travel_faq_info)
        val shown = texts(activity.findViewById(R.id.fragment_container))
        assertTrue(shown.contains(activity.getString(R.string.app_name)))
        // A line may sit inside a longer text, so a match by contains is enough.
        lines.forEach { line -> assertTrue("$line in $shown", shown.any { it.contains(line) }) }
        // For an array of three lines, "1", "2" and "3" must each be a text of their own.
        assertTrue(shown.containsAll(lines.indices.map { "${it + 1}" }))

        activity.findViewById<View>(R.id.closeButton).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(HomeFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
    }

    /**
     * Gathers the text of every TextView under view, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
