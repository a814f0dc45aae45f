/*
 * Hosts the app's navigation graph in one activity and ties a bottom navigation bar, a custom
 * back-press policy and a floating accelerator panel to destination changes. On a fresh start it
 * initialises the accelerator view model, update checks and the download manager. It then runs a
 * login bootstrap that fetches the app status on the IO dispatcher before checking the cached
 * token on the main thread. The token check, user agreement, login status and accelerator window
 * state each report through a LiveData observer registered in initObserve, and each observer picks
 * the next destination.
 */
package com.game.kkacc

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.apiService
import com.game.kkacc.databinding.ActivityMainBinding
import com.game.kkacc.gamedownload.DownloadTaskManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.safframework.log.L
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.bean.NetGetAppStatus
import update.UpdateAppUtils
import utils.CacheUtil
import viewmodel.state.AccStatus
import viewmodel.state.AccWinStatus
import viewmodel.state.GameAccViewModel

/**
 * The activity registers itself as the network listener in onCreate and unregisters in onDestroy.
 */
class MainActivity : BaseActivity(),NetworkUtils.OnNetworkStatusChangedListener  {

    private var _binding: ActivityMainBinding? = null

    /**
     * Reading this before onCreate assigns _binding throws.
     */
    private val binding get() = _binding!!



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMainBinding.inflate(layoutInflater)
        L.d("mainActivity init")
        setContentView(binding.root)
        // The system navigation bar starts hidden; the destination listener shows it again on any
        // destination that keeps the bottom bar.
        BarUtils.setNavBarVisibility(window,false)
        QMUIStatusBarHelper.translucent(this)
        NetworkUtils.registerNetworkStatusChangedListener(this)
        onBackPressedDispatcher.addCallback(this,object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // A null current destination falls through to the else branch, so it is handled
                // like a top-level page.
                when(navController.currentDestination?.id){
                    R.id.navigation_userinfo,R.id.navigation_aboutus,R.id.navigation_user_msg_content
                    ,R.id.navigation_user_msg,R.id.navigation_user_pay,R.id.navigation_user_agreement,R.id.navigation_jump_web,
                    R.id.navigation_exchange_code,R.id.navigation_feed_back,R.id.navigation_search_game,R.id.navigation_exchange_code_web,
                    R.id.navigation_ad_exchange_time ->{
                        navController.navigateUp()
                    }
                    R.id.navigation_sms -> {
                        KeyboardUtils.hideSoftInput(this@MainActivity)
                        navController.navigateUp()
                    }
                    // Back on the accelerator screen navigates forward to the game page with fm
                    // set to acc instead of popping, and minimises the accelerator window so the
                    // observer in initObserve shows the floating panel.
                    R.id.navigation_game_acc ->{
                        val bundle = Bundle()
                        bundle.putString("fm","acc")
                        navController.navigate(R.id.navigation_game,bundle)
                        gameAccVM.setAccWinStatus(AccWinStatus.Minimize)
                    }
                    R.id.navigation_onekey_login,R.id.navigation_login ->{
                        navController.navigate(R.id.navigation_home)
                    }
                    else ->{
                        // A second back press within two seconds exits the app
                        if(System.currentTimeMillis()-exitTime>2000){
                            // With exitTime at 0, the first press always lands here. For example,
                            // a press at 10000 ms stores that time, a press at 11500 ms (1500 ms
                            // later) exits, and a press at 12500 ms would show the toast again.
                            ToastUtils.showShort("再按一次退出程序")
                            exitTime = System.currentTimeMillis()
                        }else{
                            MobclickAgent.onKillProcess(AppEntry.instance)
                            finish()
                        }
                    }
                }
            }

        })
        val navView: BottomNavigationView = binding.navView
        navView.visibility = View.VISIBLE
        binding.navView.itemIconTintList = null

        navController = findNavController(R.id.nav_host_fragment_activity_main)

        navView.setupWithNavController(navController)
        // The listed destinations hide the bottom bar; every other destination shows both it and
        // the system navigation bar.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.navigation_exchange_code_web,R.id.navigation_first_page,R.id.navigation_user_agreement,R.id.navigation_jump_web,
                R.id.navigation_login,R.id.navigation_onekey_login,R.id.navigation_search_game,R.id.navigation_sms-> {
                    binding.navView.visibility = View.GONE
                }
                else -> {
                    binding.navView.visibility = View.VISIBLE
                    BarUtils.setNavBarVisibility(window,true)
                }
            }
            // Leaving the accelerator screen while acceleration is running minimises its window,
            // so the panel stays reachable from other pages.
            if(gameAccVM.getGameStatus() === AccStatus.Started && destination.id != R.id.navigation_game_acc){
                gameAccVM.setAccWinStatus(AccWinStatus.Minimize)
            }

        }
        initObserve()
        // A non-null bundle means the activity is being recreated, so update checks and download
        // setup are skipped; initActivity receives false as its second argument only when
        // acceleration is still Started.
        if(savedInstanceState!= null){
            L.d("saveInstanceState:${savedInstanceState.getString("status")}")
            if(gameAccVM.getGameStatus() === AccStatus.Started) {
                gameAccVM.initActivity(this@MainActivity, false)
            }else{
                gameAccVM.initActivity(this@MainActivity)
            }
        }else{
            gameAccVM.initActivity(this@MainActivity)
            UpdateAppUtils.init(AppEntry.instance)
            updateAppVM.updateApp(this)
            DownloadTaskManager.initManager(AppEntry.instance)
            download.init()
        }
        // accData holds the view model stored by the last onPause in the companion, so it outlives
        // this instance; here it is only logged.
        accData?.let {
            L.d(it.getGameStatus().toString())
        }
        loginInit()

    }
    companion object activityData{
        var accData : GameAccViewModel? = null
    }

    override fun onPause() {
        accData = gameAccVM
        super.onPause()
    }

    lateinit var navController : NavController

    /**
     * Writes the status value that onCreate logs on recreation; the restore branch is chosen by
     * whether a bundle exists, not by this value.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        outState.putString("status", "init")
        super.onSaveInstanceState(outState, outPersistentState)
    }

    var exitTime : Long = 0

    // Fetches the app audit status, then validates the cached login token
    private fun loginInit(){

        // Using the Main dispatcher lets the navigation after the IO block run on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO){
                try {
                    // A response that is not a JsonObject fails the cast and, like any network
                    // error, ends up in the catch block.
                    val response = RetrofitApiCallHelper.call(
                        apiService.getAppStatus("release")
                    ) as JsonObject
                    val respCheck = Gson().fromJson(
                        response,
                        NetGetAppStatus::class.java)
                    // Only ret "0" together with appInfo.status "0" stores the returned token and
                    // sets auditStatus true. For example, ret "0" with status "1", ret "1", or a
                    // thrown exception each clear the temp token and set auditStatus false.
                    if(respCheck.ret=="0"){
                        if(respCheck.appInfo?.status=="0"){
                            CacheUtil.setTempToken(respCheck.appInfo!!.token)
                            CacheUtil.auditStatus = true
                            true
                        }else{
                            CacheUtil.setTempToken("")
                            CacheUtil.auditStatus = false
                            false
                        }

                    }else{
                        CacheUtil.setTempToken("")
                        CacheUtil.auditStatus = false
                        L.e(respCheck.errinfo)
                        false
                    }

                }catch (e:Throwable){
                    CacheUtil.setTempToken("")
                    CacheUtil.auditStatus = false
                    L.e(e)
                    false
                }
            }
            // A non-empty cached token is validated and the result arrives through
            // tokenValidateResult; an empty one goes straight to one-key login.
            val cacheToken = CacheUtil.token
            if(cacheToken.isNotEmpty()) {
                reLoginVM.checkToken(cacheToken)
            }else{
                navController.navigate(R.id.navigation_onekey_login)
            }
        }
    }
    fun navController(viewId: Int,arg:Bundle?=null){
        navController.navigate(viewId,arg)
    }
    fun initObserve(){

        // Accepting the agreement reruns the login bootstrap; declining exits the app.
        userAgreementVM.userAgreementCallBack.observe(this) {
            if(it) {
                loginInit()

            }else{
                AppUtils.exitApp()
            }
        }
        // errcode "0" opens home; any other code sends the user to one-key login.
        reLoginVM.tokenValidateResult.observe(this){
            if(it.errcode=="0"){
                navController.navigate(R.id.navigation_home)
            }else{
                navController.navigate(R.id.navigation_onekey_login)
            }
        }
        userInfoVM.loginStatusCall.observe(this){
            L.d("login status changed${it}}")
            // On logout, any acceleration that is not already Stopped is stopped with a message
            // before navigating to login.
            if(it == false) {
                if(gameAccVM.getGameStatus()!= AccStatus.Stopped){
                    gameAccVM.stopGameAcc("账号已被登出")
                }
                navController.navigate(R.id.navigation_login)
                ToastUtils.showShort("账号已登出")
            }else{
                navController.navigate(R.id.navigation_home)
            }
        }
        gameAccVM.accWinStatus.observe(this){
            when(it){
                AccWinStatus.Minimize ->{
                    binding.accPanel.visibility = View.VISIBLE
                }
                AccWinStatus.Normal ->{
                    // When the window is set to Normal while acceleration is Started, the
                    // accelerator screen opens, and the destination listener does not minimise it
                    // because that screen is the destination. In every other state the panel is
                    // only hidden.
                    when(gameAccVM.getGameStatus()){
                        AccStatus.Started ->{
                            binding.accPanel.visibility = View.INVISIBLE
                            navController.navigate(R.id.navigation_game_acc)
                        }
                        else ->{
                            binding.accPanel.visibility = View.INVISIBLE
                        }
                    }

                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        // Acceleration is stopped with clear set before the network listener is dropped.
        gameAccVM.stopGameAcc(clear = true)
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        super.onDestroy()
    }

    override fun onDisconnected() {
        ToastUtils.showLong("网络已断开")
    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {}

}
