/*
 * Offers two ways to check for and install a newer app build. xUpdateApp hands the whole flow to
 * XUpdate with a custom parser and styled prompt. updateApp fetches the newest release-channel
 * version itself and drops replies that are not newer or that lack a download link or notes. It
 * then asks for storage and install permissions through PermissionX and drives UpdateAppUtils with
 * a custom dialog and download settings. The two methods share no state, and each needs the
 * hosting FragmentActivity for its dialogs and permission requests.
 */
package viewmodel.request

import android.Manifest
import android.graphics.Color
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.game.kkacc.R
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.permissionx.guolindev.PermissionX
import com.safframework.log.L
import com.xuexiang.xupdate.XUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.UpdateDownloadListener
import model.UiConfig
import model.UpdateConfig
import model.bean.NetGetNewestVersion
import update.UpdateAppUtils
import utils.VerUtil
import viewmodel.state.BaseViewModel

/**
 *
 *xUpdateApp
 *
 *updateApp
 *
 */
class RequestUpdateAppViewModel : BaseViewModel() {

    fun xUpdateApp(at: FragmentActivity) {
        // The updateUrl string goes to XUpdate as is, and CustomUpdateParser turns its reply into
        // update data. APKs are cached in the app's external cache directory, and the prompt spans
        // 90% of the screen width.
        XUpdate.newBuild(at)
            .updateUrl("getNewestVersion")
            .updateParser(CustomUpdateParser())
            .apkCacheDir(PathUtils.getExternalAppCachePath())
            .promptThemeColor(ColorUtils.string2Int("#FFF7B500"))
            .promptWidthRatio(0.9f)
            .promptButtonTextColor(-0x1)
            .update()
    }


    //只查询 release 渠道的最新版本
    fun updateApp(at: FragmentActivity) {
        // Runs in viewModelScope, so the request is tied to this ViewModel's lifetime; the
        // coroutine starts on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            RetrofitApiCallHelper.call(apiService.getNewestVersion(tag = "release"), object :
                RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    // Only ret equal to "0" counts as success; any other value falls through to
                    // the errinfo warning at the end.
                    val versioninfo = Gson().fromJson(t, NetGetNewestVersion::class.java)
                    if (versioninfo.ret == "0") {
                        // Continues only when VerUtil.compareVersions returns true for the server
                        // version against the installed version name; otherwise it quietly stops.
                        if (!VerUtil.compareVersions(versioninfo.versionInfo?.version, AppUtils.getAppVersionName())) {
                            return
                        }
                        //检查下载链接
                        if (versioninfo.versionInfo!!.download_url.isEmpty()) {
                            // An empty download URL or empty update notes ends the flow with only
                            // a warning log, so the user sees nothing.
                            L.w("version", "download_url is null")
                            return
                        } else if (versioninfo.versionInfo!!.update_notes.isEmpty()) {
                            L.w("version", "update_notes")
                            return
                        }

                        // On API 23 and above REQUEST_INSTALL_PACKAGES is requested too; older
                        // devices ask only for WRITE_EXTERNAL_STORAGE.
                        val requestPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            PermissionX.init(at).permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.REQUEST_INSTALL_PACKAGES
                            )
                        } else {
                            PermissionX.init(at)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        // The rationale dialog covers permissions the user may be asked for again,
                        // the settings dialog covers ones that can only be enabled there, and
                        // request receives the final outcome.
                        requestPermission
                            .onExplainRequestReason { scope, deniedList ->
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    "更新需要权限请手动打开", "确定", "取消"
                                )
                            }
                            .onForwardToSettings { scope, deniedList ->
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "请手动开启权限否则无法进行更新", "确定", "取消"
                                )
                            }
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted || DeviceUtils.isEmulator()) {
                                    // Reached when every permission is granted or the device is an
                                    // emulator; otherwise nothing happens. The notes are split at
                                    // each literal backslash-n pair, so "a\nb" with a real
                                    // backslash becomes two lines "a" and "b".
                                    val newVersionInfoAry =
                                        versioninfo.versionInfo?.update_notes?.split("\\n")
                                    // Each note piece becomes its own line, and bold italic is
                                    // applied later when the text is created for the dialog
                                    // content.
                                    val notes = SpanUtils()
                                    newVersionInfoAry?.forEach { notes.appendLine(it) }

                                    /**
                                     * 配置UI，并更新
                                     */
                                    val uiConfig = UiConfig()
                                    // Uses the custom layout layout_update with an 18sp title and
                                    // grey content text instead of the library's default dialog.
                                    uiConfig.uiType = "CUSTOM"
                                    uiConfig.customLayoutId = R.layout.layout_update
                                    uiConfig.titleTextSize = 18.0f
                                    uiConfig.contentTextColor = Color.parseColor("#FF9C9C9C")
                                    // This is the same external cache path that xUpdateApp uses
                                    // for its APKs.
                                    val saveUpdatePath = PathUtils.getExternalAppCachePath()
                                    L.i (saveUpdatePath)

                                    val updateConfig = UpdateConfig().apply {
                                        // Forced only when forced_update is exactly "1"; any other
                                        // value, including null, gives an optional update.
                                        force = versioninfo.versionInfo?.forced_update == "1"
                                        // Downloads proceed on any network, without an MD5 check,
                                        // and show a notification with the app logo.
                                        checkWifi = false
                                        needCheckMd5 = false
                                        showNotification = true
                                        notifyImgRes = R.drawable.ic_logo
                                        apkSavePath = saveUpdatePath
                                    }
                                    // The title shows the server version, e.g. version "2.1.0"
                                    // gives "发现新版本v2.1.0".
                                    UpdateAppUtils.getInstance()
                                        .apkUrl(versioninfo.versionInfo!!.download_url)
                                        .updateTitle("发现新版本v${versioninfo.versionInfo!!.version}")
                                        .updateContent(notes.setBoldItalic().create())
                                        .updateConfig(updateConfig)
                                        .uiConfig(uiConfig)
                                        .setUpdateDownloadListener(object :
                                            UpdateDownloadListener {

                                            // Only errors are acted on, by logging; start,
                                            // progress and finish are ignored.
                                            override fun onError(e: Throwable) {
                                                L.e("update", e)
                                            }

                                            override fun onDownload(progress: Int) {

                                            }

                                            override fun onFinish() {

                                            }

                                            override fun onStart() {

                                            }
                                        })
                                        .update()
                                }
                            }
                    } else {
                        // For a non-zero ret the server's errinfo is logged and no update is
                        // offered.
                        L.w("version", versioninfo.errinfo)
                    }
                }

                // Transport failures are only logged; the user gets no feedback.
                override fun onFailed(throwable: Throwable?) {
                    L.e("version", "onFailed() called with: throwable = [$throwable]")
                }
            })
        }
    }




}
