/*
 * Binds each game row of a RecyclerView: the name and rounded icon, the attach labels, a message
 * link, the accelerate, download, install and update controls, and a comma-split tag list. convert
 * picks one of three control groups to show: the single button, the area-selection layout or the
 * download progress. It decides from the acceleration state, download support, the audit flag, the
 * install status and a version comparison. All three buttons route through btnEventFilter, which
 * installs, downloads or hands off to accCheck. accCheck deals with a running acceleration, then
 * calls areaCheck, which either opens the area picker or starts acceleration.
 */
package com.game.kkacc.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.game.kkacc.ui.popup.GameFunctionPopup
import com.game.kkacc.ui.popup.NotDownloadPopup
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.XPopup
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.safframework.log.L
import model.bean.AttachGameInfo
import model.bean.Attachs
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import utils.CacheUtil
import utils.VerUtil
import viewmodel.request.AttachParametersViewModel
import viewmodel.state.AccStatus
import viewmodel.state.AccWinStatus
import viewmodel.state.AppDownloadViewModel
import viewmodel.state.GameAccViewModel
import viewmodel.state.GameAreaViewModel
import viewmodel.state.UserGamesViewModel

/**
 * userGameList only decides whether the function-menu button is visible. The list passed in is the
 * adapter's backing data.
 */
class UserGameListAdapter(val content:Context, data: ArrayList<AttachGameInfo>, val userGameList:Boolean =false)
    : BaseQuickAdapter<AttachGameInfo, BaseViewHolder>(R.layout.item_user_game, data), DIAware {

    /**
     * The DI container comes from the application entry object, so the view models injected below
     * are looked up there rather than in the row's own context.
     */
    override val di by closestDI(AppEntry.instance)

    private val gameAcc: GameAccViewModel by instance()
    private val gameArea: GameAreaViewModel by instance()
    private val downloadVM: AppDownloadViewModel by instance()
    private val userGamesInfoVM: UserGamesViewModel by instance()

    private val attachVM: AttachParametersViewModel by instance()

    override fun convert(holder: BaseViewHolder, item: AttachGameInfo) {
        // Several branches below only hide views and never make them visible again, for example
        // the tag list at the end. Because holders are not recycled, a hidden view cannot carry
        // over to another game's row.
        holder.setIsRecyclable(false)
        holder.setText(R.id.item_user_game_name, item.name)

        // Corner radius of 4 is applied to both the loaded icon and the placeholder request.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(4))

        Glide.with(context).
        load(item.icon).
        placeholder(ResourceUtils.getDrawable(R.drawable.ic_defgame))
            .apply(requestOptions)
            .into(holder.getView<ImageView>(R.id.item_user_game_icon))

        holder.getView<ImageView>(R.id.item_user_game_icon).setOnClickListener {

            // open_detail is compared as a string. Any value other than "1", including null, makes
            // an icon tap do nothing.
            if(item.open_detail == "1"){
                L.d("jump game details:${item.name}")
                attachVM.gameDetailsJump(item)
            }
        }

        //游戏标签
        val rv_game_labels: RecyclerView = holder.getView(R.id.list_game_labels)
        val attachs = item.attach?.attachs
        // A null or empty attachs list hides the label grid, so initGameLabelsList is never called
        // with zero items.
        if(attachs!=null && attachs.any()){
            rv_game_labels.visibility = View.VISIBLE
            initGameLabelsList(rv_game_labels,attachs)
        }else rv_game_labels.visibility= View.GONE

        val layout_game_msg: LinearLayoutCompat = holder.getView(R.id.item_layout_game_msg)

        layout_game_msg.setOnClickListener {

            // jumpui and text may be null here. The listener is attached even when the message
            // layout ends up hidden.
            attachVM.attachJump(item.attach?.jumpui,item.attach?.text)
        }

        val item_text_game_msg: TextView = holder.getView(R.id.item_text_game_msg)

        if(item.attach?.text.isNullOrEmpty().not())
        {
            layout_game_msg.visibility = View.VISIBLE
            item_text_game_msg.text = item.attach?.text
        }else layout_game_msg.visibility = View.GONE

        val layout_select_area: LinearLayoutCompat = holder.getView(R.id.layout_user_game_area_select)

        //单独加速按钮
        val item_user_game_accbutton: QMUIRoundButton = holder.getView(R.id.item_user_game_accbutton)
        //游戏服加速按钮
        val item_user_game_area_accbutton: QMUIRoundButton = holder.getView(R.id.item_user_game_area_accbutton)
        //游戏切换分区加速按钮
        val item_user_game_select_area_accbutton: QMUIRoundButton = holder.getView(R.id.item_user_game_select_area_accbutton)
        //游戏安装下载进度显示
        val item_local_user_game_download_progress: QMUIProgressBar = holder.getView(R.id.item_local_user_game_download_progress)
        val item_local_user_game_download_progress_layout: ConstraintLayout = holder.getView(R.id.item_local_user_game_download_progress_layout)

        //游戏功能菜单按钮
        val item_imgfun_menu: LinearLayoutCompat = holder.getView(R.id.item_img_fun_menu)

        // INVISIBLE rather than GONE keeps the menu's space, so rows line up whether or not the
        // menu is shown.
        if(!userGameList){
            item_imgfun_menu.visibility = View.INVISIBLE
        }else item_imgfun_menu.visibility = View.VISIBLE

        item_imgfun_menu.setOnClickListener {
            // currentActivity is force-unwrapped for the popup, so a tap while it is null throws.
            XPopup.Builder(gameAcc.currentActivity)
                // 依附于当前Activity的decorView
                .atView(gameAcc.currentActivity?.window?.decorView)
                .asCustom(GameFunctionPopup(item,gameAcc.currentActivity!!))
                .show()

        }

        // Tapping the progress bar pauses the running download for this game.
        item_local_user_game_download_progress.setOnClickListener {
            downloadVM.pauseDownloadGame(item)
        }

        item_user_game_accbutton.setOnClickListener {

            btnEventFilter(it,item)
        }

        item_user_game_area_accbutton.setOnClickListener {
            btnEventFilter(it,item)
        }

        item_user_game_select_area_accbutton.setOnClickListener {
            btnEventFilter(it,item)
        }

        // True only when the game is installed and the server version is newer. canUpdate is
        // called first, so its comparison also runs for games that are not installed.
        val isUpdate = canUpdate(item) && AppUtils.isAppInstalled(item.package_name)

        // The labelled run lets return@base leave the status branches early while the tag-list
        // code after the block still runs.
        run base@{

            // If this game is the one currently being accelerated, only the single button is
            // shown, labelled "加速中", and all download and area logic is skipped.
            if (gameAcc.getGameStatus() == AccStatus.Started && gameAcc.currentAccGame?.id == item.id) {

                item_user_game_accbutton.visibility = View.VISIBLE
                layout_select_area.visibility = View.GONE
                item_local_user_game_download_progress_layout.visibility = View.GONE

                holder.setText(R.id.item_user_game_accbutton,"加速中")

                return@base
            }

            // auditStatus must be exactly false. A null audit status falls to the else branch, as
            // audit mode does.
            if(item.support_download == "1" && CacheUtil.auditStatus == false){
                item_user_game_accbutton.visibility = View.VISIBLE
                layout_select_area.visibility = View.GONE
                item_local_user_game_download_progress_layout.visibility = View.GONE

                // The game is installed and up to date, so acceleration is offered.
                if(AppUtils.isAppInstalled(item.package_name) && !isUpdate){

                    // With an area list, the area layout replaces the single button. The
                    // remembered area (getGameArea with "" as its default) is shown by its area_cn
                    // name, but only if it is still in the list.
                    item.area_cn_list?.run {

                        item_user_game_accbutton.visibility = View.GONE
                        item_local_user_game_download_progress_layout.visibility = View.GONE
                        layout_select_area.visibility = View.VISIBLE

                        val hisArea = gameArea.getGameArea(item.id, "")

                        if(!hisArea.isNullOrEmpty()){
                            var area = this.find { it.area  == hisArea}
                            area?.run {
                                holder.setText(R.id.item_user_game_area_accbutton, area_cn)
                            }
                        }
                    }?:run {
                        item_user_game_accbutton.visibility = View.VISIBLE
                        layout_select_area.visibility = View.GONE
                        item_local_user_game_download_progress_layout.visibility = View.GONE
                    }

                    holder.setText(R.id.item_user_game_accbutton, "立即加速")

                }else {
                    // A finished download means the file only needs installing. It is labelled
                    // "更新" if an older version is installed, otherwise "安装".
                    if(downloadVM.downloadTaskCompleted(item))
                    {
                        if(isUpdate)
                            holder.setText(R.id.item_user_game_accbutton, "更新")
                        else
                            holder.setText(R.id.item_user_game_accbutton, "安装")
                    }else{
                        if(downloadVM.downloadIsRunning(item)){
                            item_user_game_accbutton.visibility = View.GONE
                            layout_select_area.visibility = View.GONE
                            item_local_user_game_download_progress_layout.visibility = View.VISIBLE

                            downloadVM.getDownloadTask(item)?.let {
                                // The fraction done is scaled to 0–100. For example, 25,000,000 of
                                // 100,000,000 bytes gives 0.25, shown as 25.
                                val process = it.currentOffset.toDouble()/it.totalLength.toDouble()
                                item_local_user_game_download_progress.maxValue = 100
                                item_local_user_game_download_progress.progress = (100*process).toInt()
                            }
                        }else if(isUpdate){
                            holder.setText(R.id.item_user_game_accbutton, "更新")
                        }else
                            holder.setText(R.id.item_user_game_accbutton, "下载")
                    }
                }

            }else{
                // Games that are not downloadable, and every game in audit mode, ignore install
                // state. An area list alone decides between the area layout and the single button.
                item.area_cn_list?.run {

                    item_user_game_accbutton.visibility = View.GONE
                    item_local_user_game_download_progress_layout.visibility = View.GONE
                    layout_select_area.visibility = View.VISIBLE

                    val hisArea = gameArea.getGameArea(item.id, "")
                    if(!hisArea.isNullOrEmpty()){
                        var area = this.find { it.area  == hisArea}
                        area?.run {
                            holder.setText(R.id.item_user_game_area_accbutton, area_cn)
                        }
                    }

                }?:run {
                    item_user_game_accbutton.visibility = View.VISIBLE
                    layout_select_area.visibility = View.GONE
                    item_local_user_game_download_progress_layout.visibility = View.GONE
                }
            }
        }

        val rv_game_label: RecyclerView = holder.getView(R.id.review_game_label)
        // Empty pieces are dropped, so "a,,b," yields [a, b].
        val list = item.label?.split(",")?.filter { it.isNotEmpty() }
        if(list!=null && list.any()){
            val adapter = GameLabelAdapter(list.toMutableList())
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.setFlexDirection(FlexDirection.ROW)
            rv_game_label.layoutManager = layoutManager
            rv_game_label.adapter = adapter
        }else rv_game_label.visibility = View.GONE


    }
    /**
     * A positive numeric version_code is compared with the installed version code, so "12" against
     * an installed 10 gives true. Otherwise VerUtil.compareVersions compares version_name with the
     * installed version name. Callers AND the result with isAppInstalled, so it only matters for
     * installed apps.
     */
    private fun canUpdate(item: AttachGameInfo): Boolean {
        var newVersionCode = item.version_code?.toIntOrNull()
        if(newVersionCode != null && newVersionCode > 0){
            return newVersionCode>AppUtils.getAppVersionCode(item.package_name)
        }else return VerUtil.compareVersions(item.version_name, AppUtils.getAppVersionName(item.package_name))
    }
    private fun btnEventFilter(v:View, item:AttachGameInfo){

        val isUpdate = canUpdate(item) && AppUtils.isAppInstalled(item.package_name)

        // All three buttons share this handler and are told apart by view id.
        when (v.id) {
            R.id.item_user_game_accbutton -> {

                // The single button downloads or installs only for downloadable games that are
                // missing or outdated, outside audit mode. Installed, current apps, and every game
                // in audit mode, go straight to acceleration, as convert lays the button out.
                if(item.support_download == "1" && CacheUtil.auditStatus == false && (!AppUtils.isAppInstalled(item.package_name) || isUpdate))
                {
                    // A completed download file is installed instead of being fetched again.
                    if(downloadVM.downloadTaskCompleted(item))
                    {
                        downloadVM.installApp(item)
                    }else{

                        if(item.support_download == "0"){
                            XPopup.Builder(gameAcc.currentActivity)
                                .dismissOnTouchOutside(true)
                                .atView(gameAcc.currentActivity?.window?.decorView)
                                .asCustom(NotDownloadPopup(gameAcc.currentActivity!!))
                                .show()

                            return
                        }

                        // Starting a download also adds the game to the user's game list through
                        // userGamesInfoVM.
                        downloadVM.downloadGame(item)
                        userGamesInfoVM.addGame(item)
                    }
                }else {
                    accCheck(item)
                }
            }
            R.id.item_user_game_area_accbutton -> {

                // The area button needs a non-null id. A null id throws here.
                val hisArea = gameArea.getGameArea(item.id!!, "")

                if(!hisArea.isNullOrEmpty())
                {
                    var hisAreaValue = gameArea.getGameArea(item.id, "")
                    // Checks that the remembered area is still offered. If the list is null,
                    // ischeck is null, but the null check on area_cn_list runs first, so the !!
                    // never sees it.
                    var ischeck =  item.area_cn_list?.any { it.area == hisAreaValue }

                    if(item.area_cn_list!=null && ischeck!!)
                    {
                        // A remembered area that is still in the list is stored as the current
                        // game and area, and accCheck is called with bcheck false, which skips the
                        // picker. For example, a saved "hk" still in the list starts acceleration
                        // on it at once, while a saved area that has been removed opens the
                        // picker.
                        gameArea.currentGameInfo = item

                        var match = item.area_cn_list?.filter {
                            it.area == hisAreaValue
                        }

                        // first() cannot fail, because ischeck already showed at least one match.
                        gameArea.currentAreaInfo = match?.first()
                        accCheck(item,false)
                    }
                    else  accCheck(item)
                }else{
                    accCheck(item)
                }
            }
            // The switch-area button always goes through accCheck with bcheck true, so the picker
            // opens whenever the game has areas.
            R.id.item_user_game_select_area_accbutton -> {
                accCheck(item)
            }
        }
    }
    /**
     * bcheck is passed through to areaCheck. When it is false, the area picker is skipped.
     */
    private fun accCheck(game:AttachGameInfo, bcheck:Boolean=true){

        L.i("status", (gameAcc.getGameStatus().toString()))

        // If a different game is being accelerated, the user must confirm. "确定" continues to
        // areaCheck, while "取消" only closes the dialog, leaving the current acceleration running.
        if (gameAcc.getGameStatus() == AccStatus.Started && gameAcc.currentAccGame?.id != game.id) {
            QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("正在加速中,您确定要断开当前加速吗？")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, { dialog, _ ->
                    dialog.dismiss()
                    areaCheck(game,bcheck)
                })
                .show()
            return
        }

        // Tapping the game that is already being accelerated does not restart it. It only sets the
        // acceleration window status to Normal.
        if(gameAcc.getGameStatus() == AccStatus.Started && gameAcc.currentAccGame?.id == game.id){
            gameAcc.setAccWinStatus(AccWinStatus.Normal)
            return
        }
        areaCheck(game,bcheck)
    }
    /**
     * currentGameInfo is set before the picker opens. The picker cannot be dismissed by touching
     * outside it. Games without areas, or calls with bcheck false, start acceleration directly.
     */
    private fun areaCheck(game:AttachGameInfo, bcheck:Boolean=true){

        if(game.area_cn_list!=null && bcheck){
            gameArea.currentGameInfo = game
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .atView(ActivityUtils.getTopActivity().window.decorView)
                .asCustom(GameAreaPopup(context))
                .show()
        }
        else{
            gameAcc.startGameAcc(game)
        }
    }
    /**
     * The span count equals the number of labels, so they all sit in one row. The caller only
     * passes non-empty lists, which keeps the span count at 1 or more.
     */
    private fun initGameLabelsList(recyclerview: RecyclerView, datas: ArrayList<Attachs>) {
        //设置布局管理器
        val adapter = GameInfoLabelsAdapter(datas)
        recyclerview.layoutManager = GridLayoutManager(context, datas.size)
        recyclerview.adapter = adapter

    }

}
