/*
 * Shows a compact panel for a running game acceleration, with the game icon, name, node and
 * elapsed time, all read from gameAccVM. onViewCreated fills the panel once through initUI. Two
 * observers then keep it current: the elapsed-time stream rewrites the time, name and node on each
 * update, and the status stream reruns initUI. Tapping the panel asks the view model to go back to
 * the normal window state. The stop button opens a confirmation dialog before acceleration is
 * stopped.
 */
package com.game.kkacc.ui.acc

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentAccMinBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import viewmodel.state.AccStatus
import viewmodel.state.AccWinStatus

class GameAccMinimizeFragment : BaseFragment() {
    private var _binding: FragmentAccMinBinding? = null
    /**
     * Non-null accessor over _binding; reading it before onCreateView assigns _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAccMinBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        binding.butAccStop.setOnClickListener {
            QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("正在加速中,您确定要断开当前加速吗？")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, index ->
                    dialog.dismiss()
                    gameAccVM.stopGameAcc()
                }
                .show()
        }
        binding.gameAccPanel.setOnClickListener {
            gameAccVM.setAccWinStatus(AccWinStatus.Normal)
        }
        gameAccVM.accTimeStrCall.observe(viewLifecycleOwner) {
            binding.textAccTime.text = it
            // Name and node are also refreshed on every time update, so they follow changes to the
            // current game or node even when no status change arrives.
            binding.textGameName.text = gameAccVM.currentAccGame?.name
            binding.textGameNode.text = gameAccVM.currentNode?.name
        }
        gameAccVM.gameStatusCall.observe(viewLifecycleOwner) {
            initUI()
        }
    }

    private fun initUI() {
        // Only the Started status fills the views; any other status leaves the icon and text as
        // they were.
        when (gameAccVM.getGameStatus()) {
            AccStatus.Started -> {
                Glide.with(this)
                    .load(gameAccVM.currentAccGame?.icon)
                    .placeholder(ColorDrawable(Color.BLACK))
                    .into(binding.imageGameIcon)
                binding.textGameName.text = gameAccVM.currentAccGame?.name
                binding.textGameNode.text = gameAccVM.currentNode?.name
            }
            else -> {

            }
        }

    }
}
