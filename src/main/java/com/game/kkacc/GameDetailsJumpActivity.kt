/*
 * Shows a game's web detail page in a WebView built at runtime, and drives one action button that
 * downloads, installs or updates the game, or starts acceleration, depending on its state.
 * onCreate looks up the game by the gameId query parameter in gameListVM.gameSource and finishes
 * at once if there is none. Otherwise it sets gameInfo, then sets up the UI, listeners and
 * observers, and loads the page. Download and install events from the shared download object
 * re-run initUI to refresh the button label and progress bar. Choosing acceleration goes through
 * areaCheck, which sets needAcc and finishes; the acceleration itself starts in onDestroy.
 */
package com.game.kkacc

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityGameDetailsWebBinding
import com.game.kkacc.gamedownload.taskbean.DownloadStatus
import com.game.kkacc.ui.popup.GameAreaPopup
import com.game.kkacc.ui.popup.NotDownloadPopup
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.skydoves.progressview.ProgressView

import model.bean.AttachGameInfo
import model.local.InstallStatus

import utils.VerUtil

import viewmodel.state.AccStatus
import viewmodel.state.AccWinStatus

class GameDetailsJumpActivity : BaseActivity() {
    private var _binding: ActivityGameDetailsWebBinding? = null
    /**
     * Throws until onCreate has inflated _binding, so it may only be read from onCreate onward.
     */
    private val binding get() = _binding!!
    lateinit var jumpUrl:String
    lateinit var gameInfo: AttachGameInfo
    /**
     * Set only by areaCheck right before finish(); onDestroy reads it so that acceleration for
     * gameInfo starts as this screen is torn down.
     */
    private var needAcc = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityGameDetailsWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val uData = intent.data
        // A missing or empty gameId closes the screen before any UI setup or game lookup.
        if (uData?.getQueryParameter("gameId").isNullOrEmpty()){
            finish()
            return
        }
        // A null game list or no id match gives null, and the else branch finishes the activity.
        val info = gameListVM.gameSource?.firstOrNull {
            it.id == uData?.getQueryParameter("gameId")
        }

        if(info != null){
            // Must be assigned before initUI, initListening and initObserver, because all three
            // read gameInfo.
            gameInfo = info
            initUI()
            initListening()
            initObserver()

            jumpUrl = "https://m.gamesite.example/gameInfo/${gameInfo.id}"
            binding.mTopBar.setTitle(gameInfo.name)
            binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener {
                finish()
            }

            val webView = WebView(AppEntry.instance)

            webView.settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)         // 设置是否支持缩放
                builtInZoomControls = true   // 设置是否使用内置的缩放机制
                useWideViewPort = true       // 设置是否使用超出屏幕的视图
                loadWithOverviewMode = true  // 设置是否加载全局界面
                defaultTextEncodingName = "UTF-8" // 设置文本编码
                setAppCacheEnabled(true)
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            }

            // Transparent background, so the layout behind shows through until the page draws.
            webView.setBackgroundColor(0)

            binding.gameDetailsWebJumpLayout.addView(webView)
            // addView has already given the WebView layout params from the parent, so they are
            // non-null here; only the height is overridden to fill the container.
            val layoutParams = webView.layoutParams
            layoutParams.height= ViewGroup.LayoutParams.MATCH_PARENT
            webView.layoutParams = layoutParams

            webView.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // The loading indicator stays visible from page start until onPageFinished
                    // hides it.
                    binding.webLoadingProgress.visibility= View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.webLoadingProgress.visibility= View.GONE
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

                    // Links with the app's own scheme are handed to the system and this page closes
                    if (request?.url?.scheme?.lowercase() == "kkapp") {
                        val intent = Intent(Intent.ACTION_VIEW, request.url)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                        // Returning true keeps the WebView from loading the custom scheme itself;
                        // every other URL falls through to default handling.
                        return true
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Only the settings change on an error; the failed request is not reloaded
                    // here.
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
            }

            webView.loadUrl(jumpUrl)
        }else{
            finish()
        }
    }


    private fun initObserver() {
        // On each download event, while this game's task runs the button is swapped for the
        // progress bar, but progress is only written when the event's task URL matches this game's
        // task URL.
        download.downloadEvent.observe(this) {
            if (download.downloadIsRunning(gameInfo)){
                if (binding.progressBarGameDownload.visibility== View.GONE){
                    binding.progressBarGameDownload.visibility = View.VISIBLE
                    binding.btnGameDetailsAcc.visibility = View.GONE
                }

                if( download.getDownloadTask(gameInfo).url == it.task.url ){
                    // Fraction of bytes received; for example, currentOffset 2,500,000 of
                    // totalLength 10,000,000 gives 0.25, shown as 25.0 with the label at 25%. A
                    // null offset gives null and skips the update.
                    val progressVal = it.progress?.currentOffset?.toFloat()?.div(it.progress!!.totalLength)
                    if (progressVal!=null){
                        val pVal = progressVal*100F
                        findViewById<ProgressView>(R.id.progress_bar_game_download).progress = pVal
                        findViewById<ProgressView>(R.id.progress_bar_game_download).labelText = "下載中 ${pVal.toInt()}% "
                    }
                }
            }

            // Any task reaching end, not only this game's, re-runs initUI.
            if (it.status == DownloadStatus.end){
                initUI()
            }
        }

        // Only INSTALL_END is handled; initUI re-runs if any game in the installed batch has this
        // game's id.
        download.installEvent.observe(this){
            when(it.status){
                InstallStatus.INSTALL_END ->{
                    it.games.forEach { app ->
                        if (app.id == gameInfo.id){
                            initUI()
                        }
                    }
                }
            }
        }
    }

    /**
     * Resets to the button and hides it while acceleration is Started. The accelerate label
     * applies if the game is installed and up to date, or if download is not supported ("1" only).
     * Otherwise a finished download offers update or install, and an idle download offers update
     * or download. A running download leaves the text as it was.
     */
    private fun initUI() {
        binding.progressBarGameDownload.visibility = View.GONE
        binding.btnGameDetailsAcc.visibility = View.VISIBLE

        if (gameAccVM.getGameStatus() == AccStatus.Started){
            binding.btnGameDetailsAcc.visibility = View.GONE
        }

        // An update needs the package installed, since canUpdate compares against the installed
        // version.
        val update = canUpdate(gameInfo) && AppUtils.isAppInstalled(gameInfo.package_name)
        if ((AppUtils.isAppInstalled(gameInfo.package_name) && !update) || gameInfo.support_download != "1"){
            binding.btnGameDetailsAcc.text = "立即加速"
        }else{
            if (download.downloadTaskCompleted(gameInfo)){
                if (update){
                    binding.btnGameDetailsAcc.text = "更新"
                }else{
                    binding.btnGameDetailsAcc.text = "安装"
                }
            }else{
                if (!download.downloadIsRunning(gameInfo)){
                    if (update){
                        binding.btnGameDetailsAcc.text = "更新"
                    }else {
                        binding.btnGameDetailsAcc.text = "下载"
                    }
                }
            }
        }
    }

    /**
     * Uses version_code when it parses to a positive int; for example, "120" against installed
     * code 115 gives true. Otherwise it returns VerUtil.compareVersions on the version names.
     */
    private fun canUpdate(item: AttachGameInfo): Boolean {
        val newVerCode = item.version_code?.toIntOrNull()
        return if(newVerCode != null && newVerCode > 0) {
            newVerCode > AppUtils.getAppVersionCode(item.package_name)
        }else {
            VerUtil.compareVersions(item.version_name,
                AppUtils.getAppVersionName(item.package_name))
        }
    }

    private fun initListening() {
        // Tapping the progress bar calls downloadGame again for the same game.
        binding.progressBarGameDownload.setOnClickListener {
            download.downloadGame(gameInfo)
        }
        binding.btnGameDetailsAcc.setOnClickListener {
            // The download branch applies only when downloads are supported and the app is missing
            // or outdated. Any other case falls through to the acceleration logic below.
            if (gameInfo.support_download == "1"){
                if (!(AppUtils.isAppInstalled(gameInfo.package_name) && !canUpdate(gameInfo))){
                    if (download.downloadTaskCompleted(gameInfo)){
                        download.installApp(gameInfo)
                    }else{
                        if (gameInfo.support_download == "0"){
                            XPopup.Builder(this@GameDetailsJumpActivity).dismissOnTouchOutside(true).
                                atView(this@GameDetailsJumpActivity.window?.decorView).
                                asCustom(NotDownloadPopup(this@GameDetailsJumpActivity)).show()
                            return@setOnClickListener
                        }
                        // The button is swapped for the progress bar before the download starts,
                        // and the game is also added to userGamesInfoVM.
                        findViewById<QMUIRoundButton>(R.id.btn_game_details_acc).visibility = View.GONE
                        findViewById<ProgressView>(R.id.progress_bar_game_download).visibility = View.VISIBLE
                        download.downloadGame(gameInfo)

                        userGamesInfoVM.addGame(gameInfo)
                    }
                    return@setOnClickListener
                }
            }

            // If another game is being accelerated, the user must confirm before areaCheck. If
            // this game is already accelerating, only the window status is set to Normal. If
            // nothing is running, areaCheck runs directly.
            if ((gameAccVM.getGameStatus() ==  AccStatus.Started) && gameAccVM.currentAccGame?.id != gameInfo.id){
                QMUIDialog.MessageDialogBuilder(this)
                    .setTitle("提示")
                    .setMessage("正在加速中,您确定要断开当前加速吗？")
                    .addAction("取消") { dialog, index -> dialog.dismiss() }
                    .addAction(0, "确定", 2) { dialog, index ->
                        dialog.dismiss()
                        areaCheck(gameInfo)
                    }
                    .show()
            }else if ((gameAccVM.getGameStatus() ==  AccStatus.Started) && gameAccVM.currentAccGame?.id == gameInfo.id){
                gameAccVM.setAccWinStatus(AccWinStatus.Normal)
            }
            else{
                areaCheck(gameInfo)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Acceleration starts only when areaCheck has set needAcc, after super.onDestroy().
        if (needAcc)
        gameAccVM.startGameAcc(gameInfo)

    }

    private fun areaCheck(game : AttachGameInfo) {
        // Games with an area list first store the game in gameAreaEntry and show GameAreaPopup. On
        // dismiss, the screen flags and finishes only if the acceleration status is no longer
        // Stopped. Games without a list flag and finish at once.
        if (game.area_cn_list != null){
            gameAreaEntry.currentGameInfo = game
            XPopup.Builder(this).dismissOnTouchOutside(false).
            atView(ActivityUtils.getTopActivity().window.decorView)
                .setPopupCallback(object : SimpleCallback(){
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        if (gameAccVM.getGameStatus() != AccStatus.Stopped){
                            needAcc = true
                            finish()
                        }
                    }
                })
                .asCustom(GameAreaPopup(this)).show()
        }else{
            needAcc = true
            finish()
        }
    }
}
