/*
 * Bottom sheet of actions for the single game passed in at construction. It can remove the game
 * through the user-games view model, delete its download task through the download view model, or
 * simply close. Every action ends by dismissing the popup. The binding set in addInnerContent must
 * exist before onCreate wires the buttons.
 */
package com.game.kkacc.ui.popup

import android.content.Context
import android.view.LayoutInflater

import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.databinding.LayoutPopupUserGameFunctionAreaBinding
import com.lxj.xpopup.core.BottomPopupView

import model.bean.AttachGameInfo

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import viewmodel.state.AppDownloadViewModel
import viewmodel.state.UserGamesViewModel

class GameFunctionPopup(val gameInfo: AttachGameInfo, context: Context) : BottomPopupView(context),
    DIAware {
    override val di: DI by closestDI(AppEntry.instance)

    private val downloadVM: AppDownloadViewModel by instance()
    private val localGameVM: UserGamesViewModel by instance()

    private var _binding: LayoutPopupUserGameFunctionAreaBinding? = null
    private val binding get() = _binding!!
    override fun onCreate() {
        super.onCreate()
        initListener()

    }

    private fun initListener() {
        binding.layoutHideGame.setOnClickListener {
            // Hiding only removes the game through the user-games view model; no download data is
            // touched here.
            localGameVM.removeGame(gameInfo)
            dismiss()
        }
        binding.layoutDelGameCache.setOnClickListener() {
            // The cache option deletes this game's download task.
            downloadVM.deleteDownloadTask(gameInfo)
            dismiss()
        }
        binding.textCloseGameTools.setOnClickListener {
            dismiss()
        }
    }

    override fun addInnerContent() {
        _binding = LayoutPopupUserGameFunctionAreaBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
        bottomPopupContainer.addView(binding.root)
    }

    /**
     * Names the same layout that the binding inflates in addInnerContent.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_popup_user_game_function_area;
    }
}
