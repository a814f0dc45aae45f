/*
 * Renders each AttachGameInfo as a row whose single action button takes its label from one ordered
 * check: installed and current (or download not supported), finished download, running download,
 * or nothing yet. convert applies that order to choose the text and show either the button or the
 * progress bar. btnEventFilter repeats the same order when the button is tapped, so the action
 * matches the label. Acceleration goes through areaCheck, which either opens an area picker or
 * starts acceleration at once. All view models come from the application DI container.
 */
package com.game.kkacc.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.ui.popup.GameAreaPopup
import com.game.kkacc.ui.popup.NotDownloadPopup
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import model.bean.AttachGameInfo
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import utils.VerUtil
import viewmodel.request.AttachParametersViewModel
import viewmodel.state.AccStatus
import viewmodel.state.AccWinStatus
import viewmodel.state.AppDownloadViewModel
import viewmodel.state.GameAccViewModel
import viewmodel.state.GameAreaViewModel
import viewmodel.state.UserGamesViewModel

/**
 * content is the Context used to build the area popup, while the dialogs and Glide use the
 * adapter's own context.
 */
class GameListAdapter(val content: Context, dataList: ArrayList<AttachGameInfo> ) : BaseQuickAdapter<AttachGameInfo, BaseViewHolder>(R.layout.item_game, dataList),DIAware {
    override val di: DI by closestDI(AppEntry.instance)
    private val gameAcc : GameAccViewModel by instance()
    private val gameAreaEntry by instance<GameAreaViewModel>()
    private val downloadVM by instance<AppDownloadViewModel>()
    private val userGamesInfoVM by instance<UserGamesViewModel>()
    private val attachVM by instance<AttachParametersViewModel>()

    /**
     * Searches a copy of data by equals and returns -1 when the item is not in the list.
     */
    override fun getItemPosition(item: AttachGameInfo?): Int {
        return data.toMutableList().indexOf(item)
    }
    override fun convert(holder: BaseViewHolder, item: AttachGameInfo) {
        val startbtn = holder.getView<QMUIRoundButton>(R.id.item_user_game_addgame)
        val progressbar=holder.getView<QMUIProgressBar>(R.id.item_user_game_download_progress)
        // Tapping the bar pauses this item's download. The bar is only visible while a download is
        // running.
        progressbar.setOnClickListener {
           downloadVM.pauseDownloadGame(item)//暂停
        }
        val progressLayout = holder.getView<ConstraintLayout>(R.id.item_user_game_download_progress_layout)
        startbtn.setOnClickListener {
            btnEventFilter(item,startbtn)
        }
        holder.setText(R.id.item_game_name,item.name)
        // isUpdate is true only when the package is installed and canUpdate reports a newer remote
        // version.
        var isUpdate = canUpdate(item) && AppUtils.isAppInstalled(item.package_name)
        val gameicon =holder.getView<ImageView>(R.id.item_game_icon)
        // When open_detail is not "1", the listener is cleared so a recycled icon does not keep
        // the previous item's detail jump.
        if(item.open_detail=="1"){
           gameicon.setOnClickListener {
               attachVM.gameDetailsJump(item)
           }
        }else gameicon.setOnClickListener(null)
        // && binds tighter than ||, so this reads (installed and not outdated) or support_download
        // != "1". A game with support_download "0" therefore shows the accelerate label even when
        // it is not installed.
        if (AppUtils.isAppInstalled(item.package_name) && !isUpdate || item.support_download != "1") {
            holder.setText(R.id.item_user_game_addgame,"立即加速")
            startbtn.visibility=View.VISIBLE
            progressLayout.visibility=View.GONE
        } else if (downloadVM.downloadTaskCompleted(item)){
            if (isUpdate) {
                holder.setText(R.id.item_user_game_addgame,"更新")
            }else{
                holder.setText(R.id.item_user_game_addgame,"安装")
            }
            startbtn.visibility=View.VISIBLE
            progressLayout.visibility=View.GONE
        }else if(downloadVM.downloadIsRunning(item)){
            startbtn.visibility=View.GONE
            progressLayout.visibility=View.VISIBLE
            val task = downloadVM.getDownloadTask(item)
            task?.let {
                // The fraction of bytes written so far. For example, currentOffset 250 of
                // totalLength 1000 gives 0.25, which becomes 25 on a bar of max 100.
                val progress = task.currentOffset.toDouble() / task.totalLength
                progressbar.maxValue=100
                progressbar.progress=(progress * 100).toInt()//更新进度条
            }
        }else {
            if (isUpdate) {
                holder.setText(R.id.item_user_game_addgame,"更新")
            }else{
                holder.setText(R.id.item_user_game_addgame,"下载")
            }
            startbtn.visibility=View.VISIBLE
            progressLayout.visibility=View.GONE
        }

        // This runs after the state branches, so the game being accelerated always shows the
        // accelerating label, whatever its install state.
        if (gameAcc.getGameStatus() == AccStatus.Started && gameAcc.currentAccGame?.id == item.id) {
            holder.setText(R.id.item_user_game_addgame,"加速中")
        }
        // Glide's RoundedCorners radius is given in pixels.
        val options = RequestOptions.bitmapTransform(RoundedCorners(4))
        Glide.with(context)
            .load(item.icon)//图片地址
            .placeholder( ResourceUtils.getDrawable(R.drawable.ic_defgame) )//设置图片加载成功之前要显示的图片
            .apply(options)
            .into(holder.getView<ImageView>(R.id.item_game_icon))
    }

    /**
     * A version_code that parses to a positive Int is compared with the installed version code.
     * For example, "120" against an installed 110 gives true. A null, non-numeric, zero or
     * negative code falls back to comparing version names with VerUtil.
     */
    private fun canUpdate(item: AttachGameInfo):Boolean{
        return  item.version_code?.toIntOrNull()?.takeIf { it > 0 }?.let { newVersionCode ->
            newVersionCode > AppUtils.getAppVersionCode(item.package_name)
        } ?: VerUtil.compareVersions(item.version_name,AppUtils.getAppVersionName(item.package_name))

    }

    /**
     * A running download has no branch here because convert hides the button in that state.
     */
    private fun btnEventFilter(item: AttachGameInfo,btn: QMUIRoundButton){
        var isUpdate = canUpdate(item) && AppUtils.isAppInstalled(item.package_name)
        if (AppUtils.isAppInstalled(item.package_name) && !isUpdate || item.support_download != "1") {
            // 检测当前加速状态
            if (gameAcc.getGameStatus() == AccStatus.Started && gameAcc.currentAccGame?.id != item.id) {
                // Switching games while another game is accelerating needs confirmation. Only the
                // confirm action reaches areaCheck, and the return stops the click from falling
                // through.
                QMUIDialog.MessageDialogBuilder(context).setTitle("提示")
                    .setMessage("正在加速中,您确定要断开当前加速吗？")
                    .addAction("取消") { dialog, _ -> dialog.dismiss() }
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                        dialog.dismiss()
                        areaCheck(item)
                    }
                    .show()
                return
            }
            // The game is already accelerating, so only the window status is reset and
            // acceleration is not restarted.
            if (gameAcc.getGameStatus() == AccStatus.Started && gameAcc.currentAccGame?.id == item.id) {// 这款游戏已经加速
                gameAcc.setAccWinStatus(AccWinStatus.Normal)
            } else {// 没有游戏在加速
                areaCheck(item)
            }
        }else if(downloadVM.downloadTaskCompleted(item)){
            // The package is already downloaded, so it is installed instead of downloaded again.
            downloadVM.installApp(item)// 本地存在安装包且下载有效

        }else{// 需要下载包和加速包
            if (item.support_download =="0"){
                XPopup.Builder(gameAcc.currentActivity)
                    .dismissOnTouchOutside(true)
                    .atView(gameAcc.currentActivity?.window?.decorView) // 指定依附在某个View附近。
                    .asCustom(NotDownloadPopup(gameAcc.currentActivity!!)).show()
                return
            }
            // Starts the download and also records the game in the user's game list.
            downloadVM.downloadGame(item)
            userGamesInfoVM.addGame(item)

        }

    }

    private fun areaCheck(game: AttachGameInfo) {
        // Any non-null list opens the picker, even an empty one. The game is stored in
        // GameAreaViewModel first so the popup can read which game it is for.
        if (game.area_cn_list != null) {
            gameAreaEntry.currentGameInfo = game
            // dismissOnTouchOutside(false) means the popup can only be closed through its own
            // controls.
            XPopup.Builder(this.content).dismissOnTouchOutside(false)
                .atView(ActivityUtils.getTopActivity().window.decorView)
                .asCustom(GameAreaPopup(this.content)).show()
        } else {
            gameAcc.startGameAcc(game)
        }

    }

}
