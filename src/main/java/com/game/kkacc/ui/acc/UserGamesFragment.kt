/*
 * Shows the user's local games in a list and keeps each row in step with acceleration, download,
 * install and download-removal events from shared view models. onViewCreated registers the
 * observers first, then asks for local games; checkLocalGame runs the background query with a
 * loading state, and pull-to-refresh runs the same query on demand. Each new game list replaces
 * the adapter, while event callbacks refresh single rows of the current adapter. A message-button
 * dot is raised from the newest user message.
 */
package com.game.kkacc.ui.acc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentUserGamesBinding
import com.game.kkacc.ui.adapter.UserGameListAdapter
import com.safframework.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.bean.AttachGameInfo
import model.local.InstallStatus
import utils.DateUtils
import viewmodel.state.AccStatus

class UserGamesFragment : BaseFragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected; after this the binding getter
        // throws until onCreateView runs again.
        _binding = null
    }
    val binding
        get() = _binding!!
    private var _binding: FragmentUserGamesBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here (false) because the fragment manager adds the returned
        // root to the container itself.
        _binding = FragmentUserGamesBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTopBar.setTitle("我的加速")
        // Observers are registered before the loads below start, so results those loads publish
        // reach the list and the empty-state layout.
        initObserve()
        initListener()
        userGamesVM.initLocalGame()
        checkLocalGame()
        reMsgList.getUserMsg()
    }

    /**
     * Null until the first non-null list arrives; each fillGameList call replaces it with a new
     * adapter.
     */
    private var userGamelistAdapter: UserGameListAdapter? = null


    private fun initObserve(){
        //游戏状态变更回调
        gameAccVM.gameStatusCall.observe(viewLifecycleOwner) {
            //停止加速回调,更新适配器数据源
            if (it.status == AccStatus.Stopped && userGamelistAdapter != null){
                fillGameList(userGamesVM.localGameSource.value)
            }
        }

        //本地游戏数据源改变
        userGamesVM.localGameSource.observe(viewLifecycleOwner){
            if(!it.any()){
                // The empty layout is not shown while the loading layout is visible, so the two
                // never overlap.
                if (binding.layoutAccGameInfoLaoding.visibility == View.GONE)
                binding.layoutAccGameInfoEmptyGame.visibility = View.VISIBLE
            }else{
                binding.layoutAccGameInfoEmptyGame.visibility = View.GONE
            }
            fillGameList(it)
        }
        //游戏下载任务过程回调
        downloadVM.downloadEvent.observe(viewLifecycleOwner){
            userGamelistAdapter?.let { adapter->
                //刷新具体的item状态
                val item = adapter.data.firstOrNull { model-> model.download_url == it.task.url }
                val position = adapter.getItemPosition(item)
                adapter.notifyItemChanged(position)
            }
        }
        //游戏安装过程回调
        downloadVM.installEvent.observe(viewLifecycleOwner){
            userGamelistAdapter?.let { adapter->
                //安装完成后刷新对应的item
                when(it.status){
                    // Only the end of an install changes rows; every game in the event that is in
                    // the list is redrawn by id.
                    InstallStatus.INSTALL_END ->{
                        val installedGames = it.games
                        installedGames.forEach { game ->
                            val item = adapter.data.firstOrNull { model-> model.id == game.id }
                            val position = adapter.getItemPosition(item)
                            adapter.notifyItemChanged(position)
                        }
                    }
                    else -> {}
                }
            }
        }
        reMsgList.userMsgResult.observe(viewLifecycleOwner){
            // Only the first message is checked: the dot is set when it was created today and its
            // read flag is "0".
            val msgMo =  it.msgListInfo?.msgList?.firstOrNull()
            msgMo?.let {
                if (TimeUtils.isToday(DateUtils.strToDateLong(it.create_time))&&it.read=="0")
                    binding.fmGameLibraryMsg.setMsgStatus(true)
            }

        }
        //移除下载任务回调
        downloadVM.removeDownloadEvent.observe(viewLifecycleOwner){
            userGamelistAdapter?.let { adapter->
                //刷新具体的item状态
                val position = adapter.getItemPosition(it)
                adapter.notifyItemChanged(position)
            }
        }
    }

    private fun checkLocalGame(){
        //本地游戏为空或首次加载时,尝试查询本地游戏
        if (userGamesVM.localGameSource.value?.any() == false || userGamesVM.firstLoadUserGame.value == true){
            lifecycleScope.launch {
                try {
                    if (userGamesVM.localGameSource.value?.any() == false){
                        // The loading state replaces the empty state only when the list is already
                        // known to be empty.
                        binding.layoutAccGameInfoEmptyGame.visibility = View.GONE
                        binding.layoutAccGameInfoLaoding.visibility = View.VISIBLE
                    }
                    // The query runs off the main thread; localGameSource is read again once it
                    // returns.
                    withContext(Dispatchers.IO) {
                        userGamesVM.selectLocalGame()
                    }
                   if (userGamesVM.localGameSource.value?.any() == false){
                       binding.layoutAccGameInfoEmptyGame.visibility = View.VISIBLE
                   }
                    // Cleared so later calls query only when the list is empty.
                    userGamesVM.firstLoadUserGame.value = false
                    if (isActive)
                    binding.layoutAccGameInfoLaoding.visibility = View.GONE
                }catch (e: java.util.concurrent.CancellationException){
                    System.out.print(e.stackTrace)
                }catch (e: Exception){
                    System.out.print(e.message)
                }
            }
        }
    }

    private fun fillGameList(gameList: ArrayList<AttachGameInfo>?) {
        if (gameList == null) return
        if (gameList.size >= 0) {
            // A fresh layout manager and adapter are set on each call, so the whole list is
            // redrawn rather than diffed.
            binding.usergamelistrecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            userGamelistAdapter = UserGameListAdapter(requireContext(),gameList,true)
            // With no item animator, the per-row notifyItemChanged calls redraw in place without
            // change animations.
            binding.usergamelistrecyclerView.itemAnimator = null
            binding.usergamelistrecyclerView.adapter = userGamelistAdapter
        }
    }



    private fun initListener(){
        binding.btnAccSelectGame.setOnClickListener {
            findNavController().navigate(R.id.navigation_home)
        }
        binding.swipeUserGames.setOnRefreshListener {
            lifecycleScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        userGamesVM.selectLocalGame()
                    }
                    // The toast appears only when the query completes without throwing.
                    ToastUtils.showShort("本地游戏已同步到最新")
                    // The refresh spinner is cleared once the query ends, with or without an
                    // exception.
                    binding.swipeUserGames.isRefreshing = false
                }catch (e: java.util.concurrent.CancellationException){
                    System.out.print(e.stackTrace)
                }catch (e: Exception){
                   L.e(e)
                   binding.swipeUserGames.isRefreshing = false
                }
            }
        }
        binding.fmGameLibraryMsg.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_game_to_navigation_msg)
        }
    }






}
