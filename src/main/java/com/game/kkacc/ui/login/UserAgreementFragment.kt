/*
 * Shows either the service agreement or the general agreement page in a WebView, chosen by the
 * "type" argument, under a top bar whose back button pops the navigation stack. onViewCreated
 * resolves jumpUrl first, then wires the back button, then builds the WebView, attaches its client
 * and loads the page. The WebView is created in code and added into webLayout rather than declared
 * in the layout.
 */
package com.game.kkacc.ui.login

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
import com.game.kkacc.databinding.FragmentUserAgreementBinding

class UserAgreementFragment: BaseFragment() {
    private var _binding: FragmentUserAgreementBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onViewCreated before loadUrl reads it; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var jumpUrl:String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle, a missing "type" key or any value other than "service" all
        // fall through to the general agreement URL.
        if(arguments?.get("type")=="service"){
            jumpUrl =resources.getString(R.string.kk_service_agreement_url)
        }else{
            jumpUrl =resources.getString(R.string.kk_agreement_url)
        }
        // addLeftImageButton returns the created button, so the click listener is attached
        // straight to it.
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back,0)
            .setOnClickListener{
                findNavController().navigateUp()
            }
        // Built with AppEntry.instance as its context, and a new one is added to webLayout on
        // every onViewCreated.
        val mWebView= WebView(AppEntry.instance)
        binding.webLayout.addView(mWebView)
        mWebView.webViewClient=object :WebViewClient(){
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // On a load error, allow mixed (http inside https) content
                mWebView.settings.mixedContentMode=WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            // Returning false lets this WebView load every navigated link itself instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }
        mWebView.loadUrl(jumpUrl)
    }
}
