/*
 * Collects a problem description and optional contact details and submits them as feedback. On
 * submit, a coroutine shows a progress layout and switches to the IO dispatcher. There it uploads
 * LogManager's log file if it has content, then passes the upload result with the text to
 * reFeedBack.feedBack. Back on the main thread it shows a success toast or the returned message.
 * The upload must come first because its result is sent with the feedback.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserFeedbackBinding
import com.safframework.log.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LogManager

class FeedBackFragment : BaseFragment() {
    private var _binding: FragmentUserFeedbackBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTopBar.setTitle("意见反馈")
        initListening()
    }

    private fun initListening(){
        //submit feedback
        binding.btnFeedback.setOnClickListener {
            // Only the description is required; the contact field may be empty.
            if (binding.editFeedbackDes.text.isNullOrEmpty()){
                ToastUtils.showShort("问题内容不能为空")
                return@setOnClickListener
            }
            // These hold the editable text objects, which are turned into strings only inside the
            // IO block.
            val desc = binding.editFeedbackDes.text
            val contactWay = binding.editContactWay.text

            // Starts on Main so the progress layout shows before the work moves to IO.
            CoroutineScope(Dispatchers.Main).launch {
                binding.layoutFeedbackProgress.visibility = View.VISIBLE

                val msg = withContext(Dispatchers.IO){
                    // Stays empty, and is sent empty, when the log has zero length or no upload
                    // info is returned.
                    var logInfo = ""
                    //upload the log file first when there is one
                    if (LogManager.logFile!!.length > 0){
                        // A null result skips the upload, and the feedback is still sent without a
                        // log reference.
                        val ossInfo = reFeedBack.getAliYunUploadInfo()
                        if (ossInfo != null){
                            logInfo = reFeedBack.uploadFileToAliyun(LogManager.logFile!!,ossInfo,"androidLog")
                            L.d(logInfo)
                        }
                    }

                    // The value returned here becomes msg: blank means success, and any other text
                    // is shown to the user as is.
                    reFeedBack.feedBack(desc.toString(),contactWay.toString(),logInfo)
                }

                // For example, a null or "  " msg shows the success toast, while "timeout" is
                // shown as the toast text.
                if (msg.isNullOrBlank()){
                    ToastUtils.showShort("反馈成功.")
                }else{
                    ToastUtils.showShort(msg)
                }
                // Navigates away whether or not the feedback succeeded, unless the user already left.
                if (isAdded) findNavController().navigate(R.id.navigation_user)
            }
        }

        //back
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0)
            .setOnClickListener {
                // Back goes to the user destination with navigate, rather than popping the stack.
                findNavController().navigate(R.id.navigation_user)
            }
    }
}
