/*
 * Shows the exchange page in a WebView, but only after the user passes the login check.
 * onViewCreated sets the title and back button, then builds a WebView on the application context.
 * It enables JavaScript, zoom and wide-viewport layout, adds the view to webLayout at full height,
 * and loads the exchange page with the cached token as its code parameter. Links opened inside the
 * page load in the same WebView.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentExchangeCodeWebBinding
import utils.CacheUtil

class ExchangeCodeWebFragment : BaseFragment() {
    private var _binding: FragmentExchangeCodeWebBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExchangeCodeWebBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //check login
        if (!userInfoVM.checkLogin()) return

        // Reached only when checkLogin returned true; otherwise the view stays without title, back
        // button or web content.
        binding.mTopBar.setTitle("时长兑换")
        //back
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0)
            .setOnClickListener {
                findNavController().navigateUp()
            }

        //webview
        val webView = WebView(AppEntry.instance)

        // The WebView is built from AppEntry.instance, not the fragment's context, and a new one
        // is created on every onViewCreated.
        val webSet = webView.settings
        //js交互
        webSet.javaScriptEnabled = true
        //支持缩放，默认为true。是下面那个的前提。
        webSet.setSupportZoom(true)
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSet.builtInZoomControls = true
        //自适应屏幕
        webSet.useWideViewPort = true
        // Together with useWideViewPort, this zooms the page out so its wide layout fits the
        // screen width.
        webSet.loadWithOverviewMode = true
        //设置默认的文本编码
        webSet.defaultTextEncodingName = "UTF-8"
        //自适应屏幕
        webSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        // layoutParams exist only after addView, so the height is changed after adding;
        // MATCH_PARENT makes the WebView fill webLayout vertically.
        binding.webLayout.addView(webView)
        val lp = webView.layoutParams
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        webView.layoutParams = lp

        webView.webViewClient = object: WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // On any load error, mixed content mode switches to compatibility; this only
                // affects later loads, and the failed request is not retried.
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false
            }
        }

        // The code parameter carries CacheUtil.token as is, so the page receives the current
        // token.
        webView.loadUrl("https://m.exchange.example/exchange?code=${CacheUtil.token}")
    }
}
