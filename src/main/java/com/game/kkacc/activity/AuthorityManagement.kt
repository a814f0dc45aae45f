/*
 * Shows whether the app holds four permissions: phone state, package install, fine location and
 * camera. Each one appears as a checkbox with a label. onCreate builds the screen and attaches the
 * click listeners once, and onStart re-reads every grant each time the activity becomes visible.
 * Every checkbox and every row opens the app's system details page. The permission is never
 * requested in place, so any change happens in system settings and is picked up on return.
 */
package com.game.kkacc.activity

import android.Manifest
import android.os.Bundle
import com.blankj.utilcode.util.PermissionUtils
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityAuthorityManagementBinding
import com.permissionx.guolindev.PermissionX

class AuthorityManagement : BaseActivity() {


    /**
     * Set in onCreate. The binding getter throws if it is read before that.
     */
    private var _binding : ActivityAuthorityManagementBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAuthorityManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mTopBar.setTitle("权限管理")
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back,0)?.setOnClickListener {
            finish()
        }
        initListener()
    }

    /**
     * The refresh runs here rather than in onCreate. Coming back from the system settings page
     * restarts this activity, so the boxes then match the real grants.
     */
    override fun onStart() {
        super.onStart()
        initUIData()
    }

    /**
     * Each checkbox is checked when the permission is granted. Its label becomes "已授权" when
     * granted and a prompt otherwise: "权限管理" for the phone-state box and "授权管理" for the other
     * three.
     */
    private fun initUIData(){
        var isGranted  = PermissionX.isGranted(appEntry.instance,Manifest.permission.READ_PHONE_STATE)
        binding.cbDevAuthority.isChecked = isGranted
        if (isGranted){
            binding.cbDevAuthority.text = "已授权"
        }else{
            binding.cbDevAuthority.text = "权限管理"
        }
        // Package install is not a runtime permission, so its state comes from the package manager
        // rather than from PermissionX.
        isGranted = AppEntry.instance.packageManager.canRequestPackageInstalls()
        binding.cbSaveAuthority.isChecked = isGranted
        if (isGranted){
            binding.cbSaveAuthority.text = "已授权"
        }else{
            binding.cbSaveAuthority.text = "授权管理"
        }
        isGranted = PermissionX.isGranted(appEntry.instance,Manifest.permission.ACCESS_FINE_LOCATION)
        binding.cbLocationAuthority.isChecked = isGranted
        if (isGranted){
            binding.cbLocationAuthority.text = "已授权"
        }else{
            binding.cbLocationAuthority.text = "授权管理"
        }

        isGranted = PermissionX.isGranted(appEntry.instance,Manifest.permission.CAMERA)
        binding.cbCameraAuthority.isChecked = isGranted
        if (isGranted){
            binding.cbCameraAuthority.text = "已授权"
        }else{
            binding.cbCameraAuthority.text = "授权管理"
        }
    }


    /**
     * Tapping a checkbox toggles it locally before the settings page opens. onStart resets it from
     * the actual grant when the user returns.
     */
    private fun initListener(){
        binding.cbCameraAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.cbDevAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.cbLocationAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.cbSaveAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }

        binding.layoutDevAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }

        binding.layoutLocationAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.layoutSaveAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        binding.layoutCameraAuthority.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
    }
}
