/*
 * Bridges the Activity Result API and the in-app scanner. createIntent turns a QrCodeData into an
 * intent carrying its texts and flag, and parseResult turns the scanner's reply into a
 * QrCodeResult. The extra-key constants in the companion are the contract both sides must share.
 */
package com.calberio.core.feature.recognizer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the app's QR code scanner, the activity that answers [ACTION_SCAN], and gives back what it
 * read. A scanner that returns without a code gives a CANCELLED result.
 */
class ScanQrCodeContract : ActivityResultContract<QrCodeData, QrCodeResult>() {

    /**
     * setPackage limits resolution to this app, so only a scanner declared in the app's own
     * package answers the action.
     */
    override fun createIntent(context: Context, input: QrCodeData): Intent =
        Intent(ACTION_SCAN).setPackage(context.packageName)
            .putExtra(EXTRA_TITLE, input.title)
            .putExtra(EXTRA_SUBTITLE, input.subtitle)
            .putExtra(EXTRA_ALLOW_HANDWRITTEN, input.allowHandwritten)

    override fun parseResult(resultCode: Int, intent: Intent?): QrCodeResult {
        val value = intent?.getStringExtra(EXTRA_VALUE)
        // A non-OK code or a missing intent gives CANCELLED with no value, even when a value was
        // sent.
        if (resultCode != Activity.RESULT_OK || intent == null) return QrCodeResult(QrCodeResult.Type.CANCELLED, null)
        // A missing type extra defaults to QRCODE. A present one must be an exact Type name, or
        // valueOf throws IllegalArgumentException.
        val type = intent.getStringExtra(EXTRA_TYPE)?.let { QrCodeResult.Type.valueOf(it) } ?: QrCodeResult.Type.QRCODE
        return QrCodeResult(type, value)
    }

    companion object {
        const val ACTION_SCAN = "com.calberio.core.feature.recognizer.SCAN_QRCODE"
        /**
         * The keys are plain strings, so the scanner activity must read and write exactly these
         * keys.
         */
        const val EXTRA_TITLE = "title"
        const val EXTRA_SUBTITLE = "subtitle"
        const val EXTRA_ALLOW_HANDWRITTEN = "allowHandwritten"
        /** Result extras: the code read and its [QrCodeResult.Type] name. */
        const val EXTRA_VALUE = "value"
        const val EXTRA_TYPE = "type"
    }
}
