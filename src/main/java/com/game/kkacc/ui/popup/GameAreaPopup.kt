/*
 * Bottom sheet for choosing a server area for the view model's current game. After addInnerContent
 * inflates the binding, onCreate wires the close button and fills a grid with the game's areas,
 * one of them preselected. Tapping an item's area button stores that area, starts acceleration for
 * the game and dismisses the popup.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutAccAreaSelectBinding
import com.game.kkacc.ui.adapter.GameAreaAdapter
import com.lxj.xpopup.core.BottomPopupView

import model.bean.AreaInfo
import model.bean.AttachGameInfo

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import viewmodel.state.GameAccViewModel
import viewmodel.state.GameAreaViewModel

class GameAreaPopup(context: Context) : BottomPopupView(context), DIAware {
    override val di: DI by closestDI(AppEntry.instance)

    private val gameAreaEntry: GameAreaViewModel by instance()
    private val gameAccVM: GameAccViewModel by instance()

    private var _binding: LayoutAccAreaSelectBinding? = null
    /**
     * Throws if read before addInnerContent has set _binding, so the listeners in onCreate depend
     * on that order.
     */
    private val binding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        initListener()
        // Requires currentGameInfo to be set before the popup is shown, or the !! throws.
        initAreaInfo(gameAreaEntry.currentGameInfo!!)
    }

    private fun initListener() {
        binding.btnCloseArea.setOnClickListener {
            // Closing discards the area info and starts nothing.
            gameAreaEntry.clearAreaInfo()
            dismiss()
        }
    }

    private fun initAreaInfo(game: AttachGameInfo) {

        // Fallback preselection: the stored area selection if there is one, else the game's own
        // area field.
        val curArea = if (gameAreaEntry.currentAreaInfo != null) {
            gameAreaEntry.currentAreaInfo?.area
        } else {
            gameAreaEntry.currentGameInfo?.area
        }
        // An area saved for this game takes precedence over the current selection
        val matched = game.area_cn_list?.firstOrNull {
            // Looked up only when the game has both an area and an id; otherwise gameArea is null
            // and only an entry with a null area could match.
            val gameArea = game.area?.let { gameAreaName ->
                game.id?.let { id -> gameAreaEntry.getGameArea(id, gameAreaName) }
            }
            it.area == gameArea
        }
        val defArea = if (matched != null) matched.area else curArea
        // The list must be non-null here, even though the search above tolerates a null list.
        val adapter = GameAreaAdapter(game.area_cn_list!!.toMutableList(), defArea)
        adapter.addChildClickViewIds(R.id.btn_area_des)
         adapter.setOnItemChildClickListener(  OnItemChildClickListener { adapter, view, position ->
            val selectAr= adapter.getItem(position)
             // The chosen area is stored before startGameAcc is called for the same game.
             gameAreaEntry.setGameArea(selectAr as AreaInfo)
             gameAccVM.startGameAcc(game)
             dismiss()
        })
        // Four areas per row.
        binding.gameAreaRecyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.gameAreaRecyclerView.adapter = adapter
    }

    override fun addInnerContent() {
        _binding = LayoutAccAreaSelectBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        bottomPopupContainer.addView(binding.root)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_acc_area_select;
    }
}
