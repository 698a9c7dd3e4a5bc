/*
 * Shows a web page in a navigation fragment, taking the URL, a title resource and a dismissible
 * flag from its arguments. The flag and title decide whether a toolbar appears and whether it has
 * a back button. After the view is created, the WebView is set up with two client objects that
 * drive a progress bar while pages load.
 */
package com.calberio.eticketingsms.ui.tools

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.calberio.eticketingsms.R
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.inflate
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

class BaseContentWebViewFragment : NavigationFragment() {
    private val urlToLoad by lazy { arguments?.getString(INTENT_URL) }
    /**
     * getInt falls back to -1 when the key is missing, and takeUnless turns that into null;
     * missing arguments also give null.
     */
    private val titleResources by lazy { arguments?.getInt(INTENT_TITLE, -1).takeUnless { it == -1 } }

    private lateinit var webView: WebView
    private lateinit var webViewProgress: ProgressBar

    override fun hasToolbar(): ToolbarOptions? {
        val isDismissible = arguments?.getBoolean(INTENT_IS_DISMISSIBLE) ?: false
        // Without a title, a non-dismissible screen shows no toolbar at all
        val title = titleResources?.let(::getString) ?: if (isDismissible) "" else return null.also { setAddStatusBarPadding(true) }

        return ToolbarOptions(
            backVisibility = !isDismissible,
            title = title
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflate(R.layout.eticketingsms_webview_fragment)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webView)
        webViewProgress = view.findViewById(R.id.webview_progress)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = mWebViewClient
        webView.webChromeClient = mWebChromeClient

        // A null or empty URL is only logged; the WebView stays blank.
        if (!urlToLoad.isNullOrEmpty())
            urlToLoad?.let { webView.loadUrl(it) }
        else {
            Timber.wtf("URL to load is empty")
        }
    }

    /**
     * Returns the dismissible flag, but defaults to true when there are no arguments, unlike
     * hasToolbar's false.
     */
    override fun onBackPressed() = arguments?.getBoolean(INTENT_IS_DISMISSIBLE) ?: true

    /**
     * The clients are created with the fragment, but their callbacks touch webViewProgress, which
     * is assigned only in onViewCreated before any page loads.
     */
    private val mWebViewClient = object : WebViewClient() {
        // Pages open in this same WebView, loaded here once; true tells the WebView not to load
        // them again, and a null URL loads nothing.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return url?.let{
                view?.loadUrl(url)
                true
            } ?: true
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            webViewProgress.visibility = View.VISIBLE
        }
    }

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            webViewProgress.progress = newProgress
            // Hidden at 100 percent; the next onPageStarted shows it again.
            if (newProgress == 100) {
                webViewProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Keys under which the arguments bundle carries the title resource, the dismissible flag and
     * the URL.
     */
    companion object {
        const val INTENT_TITLE = "INTENT_TITLE"
        const val INTENT_IS_DISMISSIBLE = "INTENT_IS_DISMISSIBLE"
        const val INTENT_URL = "INTENT_HTML"
    }
}
