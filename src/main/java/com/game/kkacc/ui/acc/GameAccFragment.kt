/*
 * Drives the screen for a game that is being accelerated, reading and changing state through
 * gameAccVM. After the view is inflated, it registers LiveData observers, wires click listeners
 * and fills the header from the current game and node. Status updates re-run the same setup
 * helpers: Starting rebuilds the header, Started shows the running details, and Stopped returns to
 * the game screen. Tapping the timer area fetches a server list, TCP-pings each node on the IO
 * dispatcher and builds a list; picking a node that is not in use restarts acceleration with it
 * after confirmation.
 */
package com.game.kkacc.ui.acc

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.game.kkacc.AppEntry
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.game.kkacc.databinding.FragmentGameAccBinding
import com.game.kkacc.ui.adapter.NodeListAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.safframework.log.L
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.bean.GameNodeInfo
import model.bean.NetGetServerList
import model.local.LocalNodeInfo
import org.kodein.di.DIAware
import utils.PingUtils
import utils.UIConverterUtil
import viewmodel.state.AccMode
import viewmodel.state.AccStatus
import viewmodel.state.AccWinStatus

/**
 * Implements DIAware; gameAccVM is used throughout but is not declared here.
 */
class GameAccFragment : BaseFragment(), DIAware {


    /**
     * Set in onCreateView; every view access in this class goes through binding.
     */
    private var _binding: FragmentGameAccBinding? = null


    /**
     * Throws if read while _binding is null, so it must not be used before onCreateView has run.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it.
        _binding = FragmentGameAccBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are bound to viewLifecycleOwner, which exists only once the view is created, so
     * they are registered here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserve()
        initListener()
        initAccInfo()
    }

    private fun initListener() {


        // Stopping is confirmed first; only the second action, styled as negative, actually calls
        // stopGameAcc.
        binding.btnStop.setOnClickListener {
            QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage("正在加速中,您确定要断开当前加速吗？")
                .addAction("取消") { dialog, _ ->
                    dialog?.dismiss()
                }
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                    dialog?.dismiss()
                    gameAccVM.stopGameAcc()
                }
                .show()
        }

        // Back does not stop acceleration: it navigates to the game screen with fm set to "acc",
        // then marks the window as minimised.
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back_down, 0).setOnClickListener {
            findNavController().apply {
                navigate(R.id.navigation_game, bundleOf("fm" to "acc"))
            }.let {
                // let runs after navigate returns, so the minimise status is set once navigation
                // has been requested.
                gameAccVM.setAccWinStatus(AccWinStatus.Minimize)
            }

        }


        binding.layoutAccTime.setOnClickListener {
            // The node list can only be opened while acceleration is Started; any other status
            // ignores the tap.
            if (gameAccVM.getGameStatus() != AccStatus.Started) return@setOnClickListener

            binding.layoutNodelist.visibility = View.VISIBLE
            // Each opening refetches and re-pings the nodes, so the list always reflects the
            // latest latency.
            getNodes()

        }

        binding.btnCloseNodelist.setOnClickListener {
            binding.layoutNodelist.visibility = View.INVISIBLE
        }


        //开始游戏
        binding.btnStartGame.setOnClickListener {
            L.d("start app :${gameAccVM.currentAccGame?.package_name}")
            // The launch action depends on the type string. "1" starts an installed app by package
            // name, "3" opens the official URL in a browser, and any other type does nothing.
            if (gameAccVM.currentAccGame?.type == "1") {
                if (AppUtils.isAppInstalled(gameAccVM.currentAccGame?.package_name)) {
                    try {
                        AppUtils.launchApp(gameAccVM.currentAccGame?.package_name)
                    } catch (e: Exception) {
                        ToastUtils.showShort("游戏启动失败")
                        L.e(e)
                    }
                } else {
                    ToastUtils.showShort("该游戏未安装")
                }
            } else if (gameAccVM.currentAccGame?.type == "3") {
                if (gameAccVM.currentAccGame?.official_url.isNullOrBlank()) {
                    ToastUtils.showShort("尚未收录该游戏网站")
                } else {
                    var intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val contentUrl = Uri.parse(gameAccVM.currentAccGame?.official_url)
                    // The text/html type with the BROWSABLE category targets a browser that can
                    // show the game's website.
                    intent.setDataAndType(contentUrl, "text/html")
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    this@GameAccFragment.startActivity(intent)
                }
            }


        }


    }

    /**
     * Expects currentAccGame to be set, because its id is forced non-null when the request map is
     * built.
     */
    private fun getNodes() {
        // Clearing the adapter first prevents a stale list from showing under the loading
        // indicator while the request runs.
        binding.nodelistrecyclerView.adapter = null
        binding.nodelLoading.visibility = View.VISIBLE
        RetrofitApiCallHelper.call(apiService.getServerList(
            mutableMapOf(
                "gameId" to gameAccVM.currentAccGame?.id!!,
                "region" to gameAccVM.getNodeArea()
            )
        ),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(model: JsonObject) {
                    val rs =
                        Gson().fromJson<NetGetServerList>(model, NetGetServerList::class.java)
                    // errcode "0" is the only value treated as success; anything else shows
                    // errinfo in a toast.
                    if (rs.errcode == "0") {

                        // On an empty or missing list nothing is built and the loading indicator
                        // is hidden.
                        if (rs.nodeListInfo != null && rs.nodeListInfo!!.any()) {
                            fillNodeList(rs.nodeListInfo!!)
                        } else {
                            binding.nodelLoading.visibility = View.INVISIBLE
                        }
                    } else {
                        ToastUtils.showShort("线路请求失败:${rs.errinfo}")
                        binding.nodelLoading.visibility = View.INVISIBLE
                    }

                }

                // On a network failure the whole node panel is hidden, not just the loading
                // indicator.
                override fun onFailed(throwable: Throwable?) {
                    L.e("get nods", throwable)
                    ToastUtils.showShort("线路请求失败,请检查网络")
                    binding.layoutNodelist.visibility = View.GONE
                }


            })
    }

    /**
     * Called only with a non-empty list, so rs[0] below always exists.
     */
    private fun fillNodeList(nodes: ArrayList<GameNodeInfo>) {
        // Started on Main so that the adapter and visibility changes after withContext run on the
        // UI thread; the list is built only while the fragment's view lives, and minimising
        // destroys that view.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            // Ping every node off the main thread, then order them by user count
            val localNodeList = withContext(Dispatchers.IO) {
                val rs = ArrayList<LocalNodeInfo>();

                nodes.forEach {
                    // The port arrives as a string and is converted with toInt; the result of
                    // tcping is stored as the node's delay.
                    val delay = PingUtils.tcping(it.connect_domain, it.connect_port.toInt())
                    val localnode =
                        LocalNodeInfo(
                            it,
                            delay,
                            inUse = gameAccVM.currentNode?.id == it.id
                        )
                    rs.add(localnode)
                }
                // sortBy orders ascending, so nodes with the fewest users come first, and a null
                // count sorts ahead of any number; for example, counts 30, 5 and 12 give the order
                // 5, 12, 30.
                if (rs.size > 1) {
                    rs.sortBy { it.nodeInfo.user_count?.toInt() }
                }
                // The first node after sorting, the one with the lowest user count, is flagged as
                // recommended.
                rs[0].recommended = true
                return@withContext rs
            }

            binding.apply {
                val listAdapter = NodeListAdapter(localNodeList)

                // Only taps on the btn_acc_node child view reach the listener below.
                listAdapter.addChildClickViewIds(R.id.btn_acc_node)
                listAdapter.setOnItemChildClickListener(OnItemChildClickListener { adapter, view, position ->
                    val node = adapter.getItem(position) as LocalNodeInfo
                    // Tapping the node already in use does nothing; any other node asks for
                    // confirmation before switching.
                    if (!node.inUse) {
                        QMUIDialog.MessageDialogBuilder(context)
                            .setTitle("提示")
                            .setMessage("正在加速中,您确定要断开当前加速吗？")
                            .addAction("取消") { dialog, _ ->
                                dialog?.dismiss()
                            }
                            .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, _ ->
                                dialog?.dismiss()
                                // startGameAcc is called with the current game and the chosen
                                // node, and the result comes back through gameStatusCall.
                                gameAccVM.currentAccGame?.let {
                                    gameAccVM.startGameAcc(it, node)
                                }
                            }
                            .show()
                    }
                })
                nodelistrecyclerView.layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                nodelistrecyclerView.adapter = listAdapter
                // The loading indicator is hidden only after the adapter is attached.
                nodelLoading.visibility = View.INVISIBLE
            }
        }


    }

    /**
     * Fills the header from the view model and is called again on the Starting status, so it must
     * stay safe to run more than once.
     */
    private fun initAccInfo() {

        binding.apply {
            // The animation is loaded paused and only plays once initAccStatedInfo runs.
            animationView.setComposition(AppEntry.accAnimation)
            animationView.pauseAnimation()
            mTopBar.setTitle(gameAccVM.currentAccGame?.name)

            context?.let {
                // Glide is tied to the context, and the load is skipped when the fragment has no
                // context.
                Glide.with(it)
                    .load(gameAccVM.currentAccGame?.icon)
                    .placeholder(ResourceUtils.getDrawable(R.drawable.ic_defgame))
                    .into(imgAccIcon)
            }

            // A null current node name is shown as the default "智能线路" label.
            textNodeName.text = gameAccVM.currentNode?.name ?: "智能线路"
            textEfficiency.text = gameAccVM.accEfficiencyStr


            // When the screen opens mid-acceleration, the running details are drawn immediately
            // instead of waiting for the next status event.
            if (gameAccVM.getGameStatus() == AccStatus.Started) {
                initAccStatedInfo()
            }
            if (gameAccVM.currentAccGame?.type == "3") {
                btnStartGame.text = "前往官网"
            }
        }

    }

    /**
     * Shows the running state: starts the animation, shows the status layout, sets the optional
     * badges and the remark balloon, and sets the mode label.
     */
    private fun initAccStatedInfo() {
        binding.apply {
            animationView.playAnimation()
            textNodeName.text = gameAccVM.currentNode?.name ?: "智能线路"
            layoutAccStatus.visibility = View.VISIBLE
            // The operator badge shows only when operator_type is not blank, and its text and
            // colour both come from that value.
            if (!gameAccVM.currentNode?.operator_type.isNullOrBlank()) {
                btnOperatorType.visibility = View.VISIBLE
                btnOperatorType.text =
                    UIConverterUtil.getNodeOperatorDes(gameAccVM.currentNode?.operator_type)
                btnOperatorType.setBackgroundColor(
                    UIConverterUtil.getNodeOperatorColor(
                        gameAccVM.currentNode?.operator_type
                    )
                )
            } else {
                btnOperatorType.visibility = View.GONE
            }
            // is_dedicated is read again for each use; the badge shows only when it holds
            // non-blank text and is hidden otherwise.
            if (!gameAccVM.currentNode?.is_dedicated.isNullOrBlank()) {
                btnNodeType.visibility = View.VISIBLE
                btnNodeType.text =
                    UIConverterUtil.getNodeDesText(gameAccVM.currentNode?.is_dedicated)
                btnNodeType.setBackgroundColor(
                    UIConverterUtil.getNodeDesColor(
                        gameAccVM.currentNode?.is_dedicated
                    )
                )
            } else {
                btnNodeType.visibility = View.GONE
            }
            // The remark balloon appears only when the node has non-blank remark text, and it is
            // forced non-null after that check.
            if (!gameAccVM.currentNode?.remark.isNullOrBlank()) {
                val toolBalloon = Balloon.Builder(requireContext())
                    .setWidthRatio(1.0f)
                    .setText(gameAccVM.currentNode?.remark!!)
                    .setTextColor(ColorUtils.string2Int("#9AABC1"))
                    .setTextSize(12f)
                    .setArrowSize(10)
                    .setArrowPosition(0.5f)
                    .setPadding(12)
                    .setCornerRadius(8f)
                    .setAlpha(0.98f)
                    .setBackgroundColor(ColorUtils.string2Int("#272829"))
                    .setBalloonAnimation(BalloonAnimation.ELASTIC)
                    .setLifecycleOwner(viewLifecycleOwner)
                    .setAutoDismissDuration(2000L)
                    .build()

                // The balloon is anchored above imageNodeMark, closes itself after 2000 ms and is
                // bound to the view lifecycle.
                binding.imageNodeMark.showAlignTop(toolBalloon)
            }
            // AccMode.app shows "(一)" and any other mode shows "(二)".
            accMode.text = if (gameAccVM.getCurrentAccMode() == AccMode.app){"(一)"}else{"(二)"}
        }


    }

    private fun initObserve() {
        // Every timer tick also refreshes the delay and the node name; as in initAccInfo, a null
        // name shows "智能线路".
        gameAccVM.accTimeStrCall.observe(viewLifecycleOwner) { it ->
            binding.apply {
                textAccTime.text = it
                textDelay.text = gameAccVM.accDelayStr

                textNodeName.text = gameAccVM.currentNode?.name ?: "智能线路"
            }


        }
        // Reacts to acceleration status changes; statuses not listed are ignored.
        gameAccVM.gameStatusCall.observe(viewLifecycleOwner) { it ->

            when (it.status) {

                AccStatus.Starting -> {
                    initAccInfo()
                }
                AccStatus.Started -> {
                    initAccStatedInfo()
                }
                // On Stopped the animation is paused and the screen navigates back to the game
                // screen without arguments.
                AccStatus.Stopped -> {
                    binding.animationView.pauseAnimation()
                    findNavController().navigate(R.id.navigation_game)
                }
                // Progress events only update the status text with their message.
                AccStatus.Progress -> {
                    binding.textAccDes.text = it.msg
                }
                else -> {}
            }
        }
    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }


}
