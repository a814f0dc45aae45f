/*
 * Shows a web page inside the fragment. onCreateView inflates the binding. onViewCreated then
 * builds a WebView in code, wires its progress bar and link handling, loads the "url" argument and
 * adds a back button that pops the navigation stack. The binding lives in _binding and is read
 * through binding, so the view must only be touched after onCreateView has run.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentWebJumpBinding

/**
 * Shows the web page given by the "url" argument, titled by the optional "title" argument.
 */
class WebJumpFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading binding while this is still null throws.
     */
    private var _binding: FragmentWebJumpBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWebJumpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initListener()
    }

    private fun initUI() {
        binding.mTopBar.setTitle(arguments?.getString("title") ?: "")
        // Created with AppEntry.instance as its context instead of the fragment's. It is added by
        // code to webJumpLayout and fills it in both directions, so the layout itself holds no
        // WebView.
        val webView = WebView(AppEntry.instance)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        binding.webJumpLayout.addView(webView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Progress runs from 0 to 100. The bar shows the value while it is below 100 (a report of
        // 40 shows 40%) and is hidden once the page reports 100.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.webLoadingProgress.progress = newProgress
                binding.webLoadingProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Every link stays inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }
        }
        // With no "url" argument this loads an empty string, just as a missing "title" leaves the
        // top bar blank.
        webView.loadUrl(arguments?.getString("url") ?: "")
    }

    private fun initListener() {
        // A click goes back one destination in the navigation graph instead of finishing the
        // activity.
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0)
            .setOnClickListener {
                findNavController().navigateUp()
            }
    }
}
