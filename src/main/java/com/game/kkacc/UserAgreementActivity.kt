/*
 * Shows one of two agreement web pages inside the screen. The "type" intent extra picks the page
 * URL from string resources, a top-bar back button finishes the activity, and a WebView created in
 * code is added to webLayout before it loads the URL.
 */
package com.game.kkacc

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityUserAgreementBinding

class UserAgreementActivity : BaseActivity() {

    private var _binding: ActivityUserAgreementBinding? = null
    private val binding get() = _binding!!

    private lateinit var jumpUrl: String;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityUserAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the exact value 服务协议 selects the service agreement. Any other value, or a missing
        // extra, gives kk_agreement_url.
        jumpUrl = if (intent.getStringExtra("type") == "服务协议") {
            resources.getString(R.string.kk_service_agreement_url)
        } else {
            resources.getString(R.string.kk_agreement_url)
        }

        val iconBack = binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0)
        iconBack.setOnClickListener { finish() }

        // Built with AppEntry.instance as its context rather than this activity, then added to the
        // layout in code.
        val web = WebView(AppEntry.instance)
        binding.webLayout.addView(web)

        web.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false lets this WebView load every link it navigates to itself,
                // instead of handing the link to another app.
                return false
            }
        }

        web.loadUrl(jumpUrl)
    }
}
