// Stand-in for the ticket SDK's presentation screen, which is not served here: it shows the
// ticket's QR code text that it is started with, under the "token" extra.
package fr.airweb.mticketsdk.ui

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class TicketPresentationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = android.R.id.text1
            gravity = Gravity.CENTER
            textSize = 20f
            text = intent.getStringExtra("token")
        })
    }
}
