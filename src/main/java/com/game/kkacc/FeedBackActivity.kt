/*
 * Collects a feedback text and an optional contact detail. On submit, it uploads the local log
 * file when that file has content, then sends the feedback along with the upload result. onCreate
 * sets the view binding and must run before initListening, because the binding getter fails until
 * then. The network work runs on the IO dispatcher inside a main-thread coroutine, which shows a
 * progress layout, shows a toast and closes the screen.
 */
package com.game.kkacc

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityUserFeedbackBinding
import com.safframework.log.L
import unnamed.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedBackActivity : BaseActivity() {
    /**
     * Assigned in onCreate; reading binding before then throws a NullPointerException.
     */
    private var _binding: ActivityUserFeedbackBinding? = null

    private val binding: ActivityUserFeedbackBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityUserFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mTopBar.setTitle("意见反馈")
        initListening()


    }



    private fun initListening() {
        binding.btnFeedback.setOnClickListener {
            val content = binding.editFeedbackDes.text
            // A null or empty description stops here with a toast, so no log is uploaded and no
            // feedback is sent.
            if (content.isNullOrEmpty()) {
                ToastUtils.showShort("问题内容不能为空")
                return@setOnClickListener
            }
            val way = binding.editContactWay.text
            CoroutineScope(Dispatchers.Main).launch {
                binding.layoutFeedbackProgress.visibility = View.VISIBLE
                val msg = withContext(Dispatchers.IO) {
                    // Stays empty when the log file has no content or no upload info comes back,
                    // and the empty value is still passed to feedBack.
                    var logUrl = ""
                    // Upload the local log file first, if there is one, and attach its result
                    if (LogManager.logFile!!.length > 0) {
                        val info = reFeedBack.getAliYunUploadInfo()
                        if (info != null) {
                            logUrl = reFeedBack.uploadFileToAliyun(LogManager.logFile!!, info, "androidLog")
                            L.d(logUrl)
                        }
                    }
                    reFeedBack.feedBack(content.toString(), way.toString(), logUrl)
                }
                // A null or blank reply counts as success; any other text is shown as it was
                // returned.
                if (msg.isNullOrBlank()) {
                    ToastUtils.showShort("反馈成功.")
                } else {
                    ToastUtils.showShort(msg)
                }
                // The screen closes after either toast, so a returned error message does not keep
                // the form open.
                finish()
            }
        }
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener {
            finish()
        }
    }
}
