/*
 * Starts the activity that the manifest names as launcher, as a device launch would. It checks
 * that the Application is ISApp and that the first screen is HomeFragment showing its welcome
 * text. Koin is stopped after the test so the next Application start can start it again.
 */
package com.`is`.android

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.`is`.android.annemasse.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.stopKoin

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun stopApp() = stopKoin()

    @Test
    fun launcherActivityStartsOnTheAppHome() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertTrue(app is ISApp)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        // Intent(launch) copies the launch intent, so the activity gets the same component and
        // categories.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup().get()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(screen is HomeFragment)
        assertEquals(
            activity.getString(R.string.home_welcome),
            activity.findViewById<TextView>(R.id.home_welcome).text.toString()
        )
    }
}
