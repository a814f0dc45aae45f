/*
 * Shows one message in detail. The message arrives as a JSON string in the navigation argument
 * "msg", is parsed into MsgInfo with Gson, and its title, creation time and content are written
 * into three text views. The back button navigates up rather than to a fixed destination.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserMsgContentBinding

import model.bean.MsgInfo

class UserMessageContentFragment : BaseFragment() {

    private var _binding : FragmentUserMsgContentBinding?=null
    /**
     * Non-null view of _binding; it throws if read before onCreateView runs.
     */
    private val binding : FragmentUserMsgContentBinding get() =_binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       _binding=FragmentUserMsgContentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTopBar.setTitle("消息")
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back,0).setOnClickListener {
            this.findNavController().navigateUp()
        }
        // A TypeToken supplies the target type to GsonUtils.fromJson.
        val type=object : TypeToken<MsgInfo?>(){}.type
        // The argument's toString() output is what gets parsed, so the argument is expected to
        // hold MsgInfo JSON.
        val msgInfo: MsgInfo =GsonUtils.fromJson(arguments?.get("msg").toString(),type)
        initMsgInfo(msgInfo)
    }

    private fun initMsgInfo(msg: MsgInfo) {
        binding.textContentMsgTitle.text=msg.title
        binding.textContentMsgTime.text=msg.create_time
        binding.textContentMsgContent.text=msg.content
    }


}
