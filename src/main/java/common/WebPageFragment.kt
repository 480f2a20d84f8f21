/*
 * Shows a web page in a WebView with JavaScript and DOM storage turned on. The URL and a
 * transparent-background flag come from the arguments that newInstance sets. A progress bar is
 * visible from each page start until that page finishes. The binding exists from onCreateView
 * until onDestroyView. canGoBack and goBack read it through the nullable field, so with no view
 * they return false or do nothing.
 */
package common

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebFragmentBinding
import dialogs.BaseFragment

/**
 * Shows a web page inside the app. A back press goes back in the page's history first, so the
 * host asks canGoBack before it leaves the screen.
 */
class WebPageFragment : BaseFragment() {

    private var _binding: WebFragmentBinding? = null
    /**
     * This getter throws once _binding is null, so it is used only inside onCreateView. The page
     * callbacks and the back methods go through _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = WebFragmentBinding.inflate(inflater, container, false)
        val url = arguments?.getString("url")
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Only an explicit true makes the background transparent. A missing flag or missing
        // arguments keep the default background.
        if (arguments?.getBoolean("background") == true) {
            binding.webView.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                _binding?.progressBar?.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                _binding?.progressBar?.visibility = View.GONE
            }
        }
        // A null URL loads nothing, and the WebView stays blank.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun canGoBack(): Boolean = _binding?.webView?.canGoBack() ?: false

    fun goBack() {
        _binding?.webView?.goBack()
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String?): WebPageFragment = newInstance(url, false, false)

        /**
         * withZelt and background are kept in the arguments; background shows the page on the
         * screen's own background.
         */
        @JvmStatic
        fun newInstance(url: String?, withZelt: Boolean, background: Boolean): WebPageFragment {
            val fragment = WebPageFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("with_zelt", withZelt)
            bundle.putBoolean("background", background)
            fragment.arguments = bundle
            return fragment
        }
    }
}
