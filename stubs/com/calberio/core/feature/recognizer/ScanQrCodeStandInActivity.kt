// Stand-in for the app's camera QR code scanner, which needs a camera this build does not have:
// the code is typed instead (as the scanner's handwritten entry would take it) and returned to
// ScanQrCodeContract as a scanned QR code; going back returns no code.
package com.calberio.core.feature.recognizer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ScanQrCodeStandInActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = EditText(this).apply {
            id = android.R.id.input
            hint = intent.getStringExtra(ScanQrCodeContract.EXTRA_SUBTITLE)
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        val ok = Button(this).apply {
            id = android.R.id.button1
            setText(android.R.string.ok)
            setOnClickListener { returnCode(code.text.toString().trim()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(this@ScanQrCodeStandInActivity).apply { text = intent.getStringExtra(ScanQrCodeContract.EXTRA_TITLE) })
            addView(code)
            addView(ok)
        })
    }

    private fun returnCode(value: String) {
        if (value.isEmpty()) return
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(ScanQrCodeContract.EXTRA_VALUE, value)
                .putExtra(ScanQrCodeContract.EXTRA_TYPE, QrCodeResult.Type.QRCODE.name)
        )
        finish()
    }
}
