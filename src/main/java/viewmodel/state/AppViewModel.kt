/*
 * Sets up the app's third-party SDKs against the shared Application instance: analytics and push
 * first, then one of two ad SDKs chosen by the adType argument. initApp is the entry point, and it
 * stores the chosen type in adType for later reads. Each SDK setup it calls is wrapped in its own
 * try/catch, so an exception is logged instead of aborting app start-up. The ROM info is logged
 * last.
 */
package viewmodel.state

import android.app.Application

import com.blankj.utilcode.util.RomUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.game.kkacc.AppEntry
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.safframework.log.L
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate

import model.local.ADConstants

import thirdparty.PushHelper
import thirdparty.TTAdManagerHolder

import utils.CacheUtil

class AppViewModel : BaseViewModel() {
    val instance: Application = AppEntry.instance

    var adType = "1"

    /**
     * adType "2" selects the TTAdManagerHolder path. Any other value, including the default "1",
     * selects GDTAdSdk. The analytics and push setup runs first in every case.
     */
    fun initApp(adType: String = "1") {
        initUAPPSDK()
        // The type is stored before the ad SDK starts, so it reflects the request even if that
        // init throws and is caught.
        this.adType = adType
        if(adType == "2") {
            initOpenAdSDK()
        } else {
            initAdSDK()
        }
        L.i(RomUtils.getRomInfo().toString())
    }

    private fun initUAPPSDK() {
        try {
            // The cached channel is passed on as the analytics channel, the same value initAdSDK
            // uses to pick its setting.
            UMConfigure.init(instance,
                "YOUR_UMENG_APP_KEY",
                CacheUtil.cacheChannel,
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET"
            )
            UMConfigure.setLogEnabled(true)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            PushHelper.init(instance)
            Thread {
                PushHelper.init(instance)
            }.start()
        } catch (e: Exception) {
            L.e(e)
        }
    }

    /**
     * Checks for updates over any network using GET requests, logs update failures, and routes
     * HTTP through IUpdateHttpService. init must end the chain.
     */
    private fun xUpdateInit() {
        XUpdate.get()
            .debug(true)
            .isWifiOnly(false)               //设置不只在wifi下检查版本更新
            .isGet(true)                     //默认设置使用get请求检查版本
            .setOnUpdateFailureListener {
                //设置版本更新出错的监听
                L.e(it)
            }
            .setIUpdateHttpService(webservice.IUpdateHttpService())
            .init(instance)                   //这个必须初始化
    }


    private fun initOpenAdSDK() {
        try {
            L.d("init csj ad sdk")
            TTAdManagerHolder.init(instance)
            L.d("open ad sdk verison:" + TTAdSdk.getAdManager().sdkVersion)
        } catch (e: Exception) {
            L.e(e)
        }
    }

    private fun initAdSDK() {
        try {
            L.d("init ylh ad sdk")
            GDTAdSdk.init(instance, ADConstants.APPID)
            // "baidu" and "yyb" each map to their own setting, and any other channel falls through
            // to the last branch.
            val cacheChannel = CacheUtil.cacheChannel
            if(cacheChannel == "baidu") {
                GlobalSetting.setChannel(1)
            } else if(cacheChannel == "yyb") {
                GlobalSetting.setChannel(9)
            } else {
                GlobalSetting.setChannel(3)
            }
            // Mediation is enabled after the channel is set, inside the same try, so a failure at
            // either step is only logged.
            GlobalSetting.setEnableMediationTool(true)
        } catch (e: Exception) {
            L.e(e)
        }
    }
}
