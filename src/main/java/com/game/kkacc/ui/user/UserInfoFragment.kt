/*
 * Shows the signed-in user's avatar and nickname and lets the user rename, change the avatar or
 * log out. The initial values come from userInfoVM.userInfo, and every edit goes through
 * reUserInfoVM.updateUserInfo. Its userResult LiveData then calls initUserInfo again, so the
 * screen re-renders after each save. A new avatar passes through a storage permission request, a
 * photo picker, a square crop, an upload on the IO dispatcher, and finally a profile update.
 * Logging out while acceleration is running asks for confirmation and stops the acceleration
 * first.
 */
package com.game.kkacc.ui.user

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserInfoBinding
import com.permissionx.guolindev.PermissionX
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import model.bean.AliyunInfo

import utils.PhotoUtils

import viewmodel.state.AccStatus

class UserInfoFragment : BaseFragment() {

    private var _binding : FragmentUserInfoBinding?=null
    /**
     * Non-null view of _binding; reading it before onCreateView assigns _binding throws a
     * NullPointerException.
     */
    private val binding : FragmentUserInfoBinding get() =_binding!!
    private lateinit var picLaunch: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding=FragmentUserInfoBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered against viewLifecycleOwner before the first render, so
        // updates only reach this view while it exists.
        initObserver()
        initListening()
        initUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun initUserInfo() {
        binding.mTopBar.setTitle("个人信息")
        Glide.with(this)
            .load(userInfoVM.userInfo?.avatar_url)
            .placeholder(ContextCompat.getDrawable(AppEntry.instance,R.drawable.ic_user_nologin))
            .into(binding.imageUserinfoIcon)
        // The nickname is shown as a hint, not text. If the nickname is null or empty the hint
        // falls back to the mobile number, e.g. nickname "" with mobile "138…" shows the mobile.
        if(userInfoVM.userInfo?.nickname.isNullOrEmpty()){
            binding.textUserinfoNickName.hint = userInfoVM.userInfo?.mobile
        }else{
            binding.textUserinfoNickName.hint = userInfoVM.userInfo?.nickname
        }
    }

    private fun initObserver() {
        reUserInfoVM.userResult.observe(viewLifecycleOwner){
            initUserInfo()
            // Clearing focus ends the edit mode that the nickname row click turns on.
            binding.textUserinfoNickName.clearFocus()
        }
    }

    private fun initListening() {
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back,0).setOnClickListener {
            this.findNavController().navigate(R.id.navigation_user)
        }
        binding.btnLogout.setOnClickListener{
            // Confirmation is only asked when acceleration is Started; in any other state the user
            // is signed out at once.
            if(gameAccVM.getGameStatus()==AccStatus.Started){
                QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("提示")
                    .setMessage("正在加速中,登出将导致加速断开您确定要登出吗？")
                    .addAction("取消") { dialog, index -> dialog.dismiss() }
                    .addAction(
                        0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE
                    ) { dialog, index ->
                        dialog.dismiss()
                        // Acceleration is stopped before signOut, and only then does the screen
                        // return to the user page.
                        gameAccVM.stopGameAcc()
                        reLoginVM.signOut()
                        this.findNavController().navigate(R.id.navigation_user)

                    }
                    .show()
            }else{
                reLoginVM.signOut()
                this.findNavController().navigate(R.id.navigation_user)
            }
        }
        binding.layoutUserNickname.setOnClickListener {
            // Makes the field focusable in touch mode so that requestFocus succeeds and the
            // keyboard has a target.
            binding.textUserinfoNickName.isFocusable = true
            binding.textUserinfoNickName.isFocusableInTouchMode = true
            binding.textUserinfoNickName.requestFocus()
            KeyboardUtils.showSoftInput()
        }
        binding.imageUserinfoIcon.setOnClickListener {
            // Asks for storage access with explain and go-to-settings dialogs; the picker opens
            // only when every requested permission is granted.
            PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "上传头像需要读写权限", "确定", "取消")
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "请手动开启读写权限", "确定", "取消")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        PhotoUtils.select(this){uri,isSelected,selectData->
                            if(isSelected){
                                // Crops to a 1:1 aspect at 300×300 pixels; uri!! relies on the
                                // picker giving a non-null uri whenever isSelected is true.
                                PhotoUtils.crop(this).apply { setAspect(1,1); setOutput(300,300) }.build(uri!!){resultUri,isCropSuccessed,cropData->
                                    if(isCropSuccessed){
                                        // The upload runs on Dispatchers.IO and the result is
                                        // applied back on Main, where the views can be touched.
                                        CoroutineScope(Dispatchers.Main).launch {
                                            val url=withContext(Dispatchers.IO){
                                                val uploadInfo: AliyunInfo?=reFeedBack.getAliYunUploadInfo()
                                                // An empty string stands for "no upload info", so
                                                // the later isNotEmpty check skips saving.
                                                if(uploadInfo==null) return@withContext  ""
                                                reFeedBack.uploadFileToAliyun(UriUtils.uri2File(resultUri).path,uploadInfo,"avatar")

                                            }
                                            // context?.let skips the UI update if the fragment has
                                            // been detached by the time the upload ends. Glide
                                            // still loads an empty url, which shows the
                                            // placeholder.
                                            context?.let { ctx ->
                                                Glide.with(ctx)
                                                    .load(url)
                                                    .placeholder(ContextCompat.getDrawable(AppEntry.instance,R.drawable.ic_user_nologin))
                                                    .into(binding.imageUserinfoIcon)
                                                if(url.isNotEmpty()){
                                                    // The current nickname text is sent together with
                                                    // the new url, so the avatar save carries the
                                                    // field's name along with it.
                                                    reUserInfoVM.updateUserInfo(binding.textUserinfoNickName.text.toString(),url)
                                                }
                                            }
                                        }
                                        }
                                    }
                                }
                        }
                    } else {
                        ToastUtils.showShort("权限不足")
                    }
                }
        }
        // Only DONE is handled. Returning true consumes the action and keeps the keyboard open
        // (empty or unchanged name), while false after saving lets TextView's default DONE
        // handling run.
        binding.textUserinfoNickName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val nickName = binding.textUserinfoNickName.text.toString()
                if(nickName.isEmpty()){
                    Toast.makeText(AppEntry.instance,"输入昵称不能为空",Toast.LENGTH_LONG).show()
                    true
                }else{
                    if(nickName==userInfoVM.userInfo?.nickname){
                        true
                    }else{
                        // Sends an empty string as the avatar argument alongside the new nickname.
                        reUserInfoVM.updateUserInfo(binding.textUserinfoNickName.text.toString(),"")
                        false
                    }
                }
            } else {
                // 其他按键事件的处理
                true
            }
        }
    }



}
