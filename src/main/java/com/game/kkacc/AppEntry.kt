/*
 * Sets up the application process. On creation it stores itself in the companion, installs a crash
 * handler that stops a running game acceleration before logging, then starts storage, logging,
 * Core, utility, animation, page-state, swipe-back and download libraries in a fixed order. View
 * models come from a lazily built Kodein container: provider bindings give a new object per
 * lookup, singleton bindings share one. The companion members read instance, so they work only
 * after onCreate has assigned it.
 */
package com.game.kkacc

import android.app.Application
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.airbnb.lottie.LottieComposition
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.game.kkacc.app.weight.loadCallBack.EmptyCallback
import com.game.kkacc.app.weight.loadCallBack.ErrorCallback
import com.game.kkacc.app.weight.loadCallBack.LoadingCallback
import com.game.kkacc.app.weight.loadCallBack.RetryCallback
import com.github.shadowsocks.Core
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager
import com.safframework.log.L
import com.safframework.log.LogLevel
import com.tencent.mmkv.MMKV
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.util.concurrent.TimeUnit
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.LazyDI
import org.kodein.di.android.x.androidXModule
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import unnamed.LogManager
import utils.CacheUtil
import webservice.KKMobileService
import viewmodel.request.RequestAdViewModel
import viewmodel.request.RequestBannerViewModel
import viewmodel.request.RequestFeedBackViewModel
import viewmodel.request.RequestGameListViewModel
import viewmodel.request.RequestLoginViewModel
import viewmodel.request.RequestUserInfoViewModel
import viewmodel.state.UserPayViewModel
import viewmodel.state.UserAgreementViewModel
import viewmodel.request.RequestUserMsgInfoViewModel
import viewmodel.request.RequestVipTypeViewModel
import viewmodel.state.AccStatus
import viewmodel.state.AppDownloadViewModel
import viewmodel.state.AppViewModel
import viewmodel.request.RequestAppLetViewModel
import viewmodel.request.AttachParametersViewModel
import viewmodel.state.GameAccViewModel
import viewmodel.state.GameAreaViewModel
import viewmodel.state.GameListViewModel
import viewmodel.state.LoginViewModel
import viewmodel.request.RequestUpdateAppViewModel
import viewmodel.state.UserGamesViewModel
import viewmodel.state.UserInfoViewModel

class AppEntry : Application(), DIAware {

    companion object{
        /**
         * Assigned first in onCreate; any read before that throws
         * UninitializedPropertyAccessException, including through channel and packChannel.
         */
        lateinit var instance: AppEntry
        /**
         * Filled synchronously by initResources during startup; the !! there makes a missing or
         * unparsable asset crash onCreate.
         */
        lateinit var accAnimation: LottieComposition
        lateinit var appChannel:String
        val channel:String
            get() {
                // A non-empty cached value is returned directly, so the channel reader runs only
                // while the cache is still empty.
                if(CacheUtil.cacheChannel != ""){
                    return CacheUtil.cacheChannel
                }
                // A null from the reader becomes "android", and that fallback is cached too, so
                // later reads return "android" without retrying the reader.
                var channel = ChannelReaderUtil.getChannel(instance.applicationContext)?:"android"
                CacheUtil.cacheChannel = channel
                return channel
            }
        /**
         * Unlike channel, this skips CacheUtil and reads the package on every call, so it can
         * differ from channel once the cache holds another value.
         */
        val packChannel: String get(){
            return ChannelReaderUtil.getChannel(instance.applicationContext)?:"android"
        }
    }

    /**
     * Resolved from di on first access, which may be inside the crash handler; the singleton
     * binding makes it the instance every other lookup in this container gets.
     */
    val gameAccVM:GameAccViewModel by instance()

    /** Base URL of the backend for the calls made outside Retrofit. */
    fun getHttpUrl(): String = KKMobileService.SERVER_URL
    override fun onCreate() {
        super.onCreate()
        // Must come before initBasicPlugin, because initResources loads the animation through
        // instance.
        instance= this
        // Crash reports go under the external-first files path; the handler stops acceleration
        // only when its status is Started, then logs the throwable and prints its stack trace.
        CrashUtils.init(PathUtils.getFilesPathExternalFirst()) { crashInfo ->
            if(gameAccVM.getGameStatus() ==AccStatus.Started){
                gameAccVM.stopGameAcc()
            }
            L.e(crashInfo.throwable)
            crashInfo.throwable.printStackTrace()
        }
        initBasicPlugin()
        L.i("app entry start")
        L.i("app ver:${AppUtils.getAppVersionName()}")
        // Read after initBasicPlugin, so instance and the libraries started there are already set
        // up when the channel is first resolved.
        L.i("channel", channel)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs on every configuration change, so Core's notification channels are updated after
        // each one.
        Core.updateNotificationChannels()
    }

    // Each view model is bound without a tag inside its own named module
    override val di: LazyDI by DI.lazy {
        import(androidXModule(this@AppEntry))
        import(DI.Module("re_login") { bind { provider { RequestLoginViewModel() } } })
        import(DI.Module("re_user") { bind { provider { RequestUserInfoViewModel() } } })
        import(DI.Module("re_games") { bind { provider { RequestGameListViewModel() } } })
        import(DI.Module("user") { bind { singleton { UserInfoViewModel() } } })
        import(DI.Module("games") { bind { singleton { GameListViewModel() } } })
        import(DI.Module("user_games") { bind { singleton { UserGamesViewModel() } } })
        import(DI.Module("acc_game") { bind { singleton { GameAccViewModel() } } })
        import(DI.Module("update_app") { bind { singleton { RequestUpdateAppViewModel() } } })
        import(DI.Module("login") { bind { singleton { LoginViewModel() } } })
        import(DI.Module("user_msg") { bind { provider { RequestUserMsgInfoViewModel() } } })
        import(DI.Module("vip_list") { bind { provider { RequestVipTypeViewModel() } } })
        import(DI.Module("user_pay") { bind { singleton { UserPayViewModel() } } })
        import(DI.Module("feed_back") { bind { provider { RequestFeedBackViewModel() } } })
        import(DI.Module("user_agreement") { bind { singleton { UserAgreementViewModel() } } })
        import(DI.Module("app") { bind { singleton { AppViewModel() } } })
        import(DI.Module("game_area") { bind { singleton { GameAreaViewModel() } } })
        import(DI.Module("re_banner") { bind { provider { RequestBannerViewModel() } } })
        import(DI.Module("re_ad") { bind { provider { RequestAdViewModel() } } })
        import(DI.Module("app_download") { bind { singleton { AppDownloadViewModel() } } })
        import(DI.Module("attach_parameters") { bind { singleton { AttachParametersViewModel() } } })
        import(DI.Module("applet") { bind { singleton { RequestAppLetViewModel() } } })

    }

    private fun initResources() {
        accAnimation = LottieComposition.Factory.fromFileSync(instance, "acc_data.json")!!
    }

    private fun initBasicPlugin() {
        // Started first, with its data under filesDir/kk_cache, so that every later step in this
        // method runs after MMKV has been initialised.
        MMKV.initialize(this.filesDir.absolutePath + "/kk_cache")
        MultiDex.install(this)
        // Debug builds use LogManager's default level; all other build types log from INFO upward.
        if (BuildConfig.BUILD_TYPE == "debug") {
            LogManager.initLog(this)
        } else {
            LogManager.initLog(this, LogLevel.INFO)
        }
        // Core receives MainActivity's class for its own use.
        Core.init(this, MainActivity::class)
        Utils.init(this)
        initResources()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // The four callbacks are registered globally, and SuccessCallback as default means each
        // page managed by LoadSir starts out showing its content.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .addCallback(RetryCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
        QMUISwipeBackActivityManager.init(this)
        // Connect, call, read and write timeouts are each 10000 ms, that is 10 seconds.
        val factory = DownloadOkHttp3Connection.Factory()
        factory.builder()
            .connectTimeout(10000, TimeUnit.MILLISECONDS)
            .callTimeout(10000, TimeUnit.MILLISECONDS)
            .readTimeout(10000, TimeUnit.MILLISECONDS)
            .writeTimeout(10000, TimeUnit.MILLISECONDS)
        // Sets the process-wide OkDownload instance; it has to run before the first
        // OkDownload.with() call, or that call builds its own default instance instead.
        OkDownload.setSingletonInstance(OkDownload.Builder(this).connectionFactory(factory).build())
    }
}
