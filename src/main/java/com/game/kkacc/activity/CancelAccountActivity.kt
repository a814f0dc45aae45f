/*
 * Shows the account cancellation screen, with a back button and a link that opens the cancellation
 * agreement in an external viewer.
 */
package com.game.kkacc.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityCancelAccountBinding
import com.qmuiteam.qmui.kotlin.onClick

class CancelAccountActivity : BaseActivity() {


    private var _binding : ActivityCancelAccountBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCancelAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mTopBar.setTitle("账号注销")
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back,0)?.setOnClickListener {
            finish()
        }
        // The intent carries the URL from string resources, typed as HTML and marked browsable, so
        // a browser can take it. If no app matches, startActivity throws
        // ActivityNotFoundException.
        binding.textCancelAgreement.onClick {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(
                Uri.parse(getString(R.string.cancel_account_url)),
                "text/html"
            )
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            startActivity(intent)
        }
    }
}
