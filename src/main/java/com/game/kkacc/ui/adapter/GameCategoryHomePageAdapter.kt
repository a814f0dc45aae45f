/*
 * Shows home-page game categories, each row with an icon, a title and a horizontal list of the
 * games whose ids appear in the category's comma-separated game_ids. Games come from the shared
 * GameListViewModel's gameSource. Each bound row registers observers for download,
 * acceleration-status and install events, and each observer redraws only the matching game item.
 * The row stores the removal of those observers in the inner list's tag, and onViewRecycled runs
 * it.
 */
package com.game.kkacc.ui.adapter

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.gamedownload.taskbean.DownloadEvent
import com.safframework.log.L
import model.bean.AttachGameInfo
import model.bean.GameCategoryInfo
import model.local.InstallEvent
import model.local.InstallStatus
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import viewmodel.state.AccCallBackEntity
import viewmodel.state.AppDownloadViewModel
import viewmodel.state.GameAccViewModel
import viewmodel.state.GameListViewModel

class GameCategoryHomePageAdapter(
    data: MutableList<GameCategoryInfo>,
    val owner: LifecycleOwner
) : BaseQuickAdapter<GameCategoryInfo, BaseViewHolder>(R.layout.item_game_category, data), DIAware {

    override val di: DI by closestDI(AppEntry.instance)
    private val gameList: GameListViewModel by instance()
    private val downloadVM: AppDownloadViewModel by instance()
    private val gameAccVM: GameAccViewModel by instance()

    override fun convert(holder: BaseViewHolder, item: GameCategoryInfo) {
        Glide.with(context)
            .load(item.icon)
            .placeholder(ResourceUtils.getDrawable(R.drawable.ic_defgame))
            .into(holder.getView<ImageView>(R.id.item_game_category_icon))
        holder.setText(R.id.item_game_category_title, item.homepage_name)
        // Ids are matched by exact string equality with no trimming, so "12,34" matches ids 12 and
        // 34, but "12, 34" yields " 34", which matches neither 34 nor any other id.
        val gameIds = item.params.game_ids.split(',')
        if (!gameIds.any()) {
            L.w("category game is null")
            return
        }
        // A null gameSource makes games null, and the else branch then clears the list.
        val games =  gameList.gameSource?.filter { gameIds.contains(it.id) }
        if (!games.isNullOrEmpty()) {
            val listView = holder.getView<RecyclerView>(R.id.item_game_category_list)
            // The matched games are copied into a new list owned by the inner adapter; their order
            // follows gameSource, not game_ids.
            val adapter = GameListAdapter(context, arrayListOf<AttachGameInfo>().apply { addAll(games) })
            listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, the frequent notifyItemChanged calls below redraw items
            // without change animations.
            listView.itemAnimator = null
            listView.adapter = adapter
            // The item whose download_url equals the task url is redrawn; events for games outside
            // this row find nothing and are ignored.
            val onDownload = Observer<DownloadEvent> {
                adapter.data.find { d->
                    d.download_url == it.task.url
                }?.also {
                    adapter.notifyItemChanged(adapter.getItemPosition(it))
                }
            }
            downloadVM.downloadEvent.observe(owner, onDownload)
            val onStatus = Observer<AccCallBackEntity> { s->
                adapter.data.find {
                    it.id == s.game?.id
                }?.also {
                    adapter.notifyItemChanged(adapter.getItemPosition(it))
                }
            }
            gameAccVM.gameStatusCall.observe(owner, onStatus)
            // Only INSTALL_END triggers a redraw, of each installed game in p.games that is also
            // in this row.
            val onInstall = Observer<InstallEvent> { p->
                when(p.status){
                    InstallStatus.INSTALL_END -> {
                        for (g in p.games){
                            adapter.data.find { it.id == g.id }?.let {
                                adapter.notifyItemChanged(adapter.getItemPosition(it))
                            }
                        }
                    }
                    else -> {
                        //nothing
                    }
                }
            }
            downloadVM.installEvent.observe(owner, onInstall)
            // The row keeps its observers' removal, which runs when the row is recycled, so rows
            // rebound on a scroll or a new list leave none behind.
            listView.tag = Runnable {
                downloadVM.downloadEvent.removeObserver(onDownload)
                gameAccVM.gameStatusCall.removeObserver(onStatus)
                downloadVM.installEvent.removeObserver(onInstall)
            }
        } else {
            L.w("not found category games")
            holder.getView<RecyclerView>(R.id.item_game_category_list).adapter = null
        }
    }

    /**
     * The cast yields null when the tag holds no Runnable, so nothing runs for a row that was
     * never given observers.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        (holder.getView<RecyclerView>(R.id.item_game_category_list).tag as? Runnable)?.run()
    }
}
