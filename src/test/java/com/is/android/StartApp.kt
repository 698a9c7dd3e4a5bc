/*
 * Runs the app against a local StandInServer that serves the SMS, e-ticketing and MaaS routes,
 * then prints what the launcher screen shows and saves it as a PNG. Native graphics mode makes
 * Robolectric draw real pixels, which the screenshot needs. The order is fixed: start the server,
 * store its URL as the server address, then build the activity, so the app's first requests
 * already go to that server.
 */
package com.`is`.android

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.EticketingRoutes
import stubs.server.MaasRoutes
import stubs.server.SmsRoutes
import stubs.server.StandInServer
import java.io.File

/**
 * The README's start command (not part of the test run): starts the stand-in servers and points the
 * app's server setting at them, starts the manifest's launcher activity with its Application,
 * prints the text the visible screen shows and saves a screenshot of it as
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val server = StandInServer(listOf(SmsRoutes(), EticketingRoutes(), MaasRoutes())).start()
        Parameters.setAddress(app, server.url, true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class comes from the launch intent and is loaded by name, so the printout
        // follows whatever the manifest declares as launcher.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().visible().get()
        val root = activity.window.decorView

        println("== ${launch.component!!.className} shows:")
        printText(root)

        // The decor view is measured and laid out at exactly 1080 by 1920 pixels, the bitmap's
        // size, so the whole window is drawn into it.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The screenshot.dir system property overrides the folder, and mkdirs creates the folder
        // when it is absent.
        val file = File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${file.absolutePath}")
    }

    private fun printText(view: View) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printText(view.getChildAt(i))
    }
}
