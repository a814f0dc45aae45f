/*
 * Shows the system settings menu. One row opens account cancellation, the other opens permission
 * management, and the back button finishes this activity.
 */
package com.game.kkacc.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivitySystemSettingBinding
import com.qmuiteam.qmui.kotlin.onClick

class SystemSettingActivity : BaseActivity() {


    private var _binding : ActivitySystemSettingBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySystemSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mTopBar.setTitle("系统设置")
        // addLeftImageButton may return null, so the back listener is attached only through a safe
        // call.
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back,0)?.setOnClickListener {
            finish()
        }
        binding.layoutCancelAccount.onClick {
            ActivityUtils.startActivity(this,CancelAccountActivity::class.java)
        }
        binding.layoutAuthorityManagement.onClick {
            ActivityUtils.startActivity(this,AuthorityManagement::class.java)
        }
    }
}
