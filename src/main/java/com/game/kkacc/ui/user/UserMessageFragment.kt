/*
 * Shows a paged list of user messages in two categories, type "1" for the system tab and "2" for
 * the personal tab. Each full reload resets the page to 1 and calls reMsgList.getUserMsg. Its
 * answer arrives through the userMsgResult observer, which rebuilds the adapter in fillMsgList.
 * Later pages are fetched straight from the load-more listener on the IO dispatcher and appended.
 * currentType, currentPageIndex, morePage and msgAdapter are shared by both paths, and initObserve
 * must be registered in onViewCreated before onStart sends the first request.
 */
package com.game.kkacc.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.apiService
import com.game.kkacc.databinding.FragmentUserMsgBinding
import com.game.kkacc.ui.adapter.UserMsgListAdapter
import com.game.kkacc.ui.custom.CustomLoadMoreView
import com.google.gson.Gson
import com.safframework.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.bean.MsgInfo
import model.bean.NetGetUserMsgList
import model.local.UserMsgStatus

class UserMessageFragment : BaseFragment() {
    private var _binding: FragmentUserMsgBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set from the server's "more" flag being "1", and decides whether the load-more listener asks
     * for another page or ends loading.
     */
    private var morePage = false
    private var msgAdapter: UserMsgListAdapter? = null
    /**
     * One-based page number sent with each request; full reloads reset it to 1, and each load-more
     * adds 1 before requesting, so the second page is requested as "2" with a size of "10".
     */
    private var currentPageIndex = 1
    private var pageSize = 10
    private var currentType = "1"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentUserMsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserve()
    }

    private fun initListener() {
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener {
            findNavController().navigateUp()
        }
        // The new list comes back through the observer in initObserve, which also stops the
        // refresh spinner.
        binding.userMsgListSwipeRefresh.setOnRefreshListener {
            currentPageIndex = 1
            reMsgList.getUserMsg(currentType)
        }

        binding.radioBtnSystemMsg.setOnClickListener {
            currentType = "1"
            // The selected tab is drawn at 17.5 and the other at 15.5.
            binding.radioBtnPersonalMsg.textSize = 15.5f
            binding.radioBtnSystemMsg.textSize = 17.5f
            currentPageIndex = 1
            reMsgList.getUserMsg(currentType)
        }

        binding.radioBtnPersonalMsg.setOnClickListener {
            currentType = "2"
            binding.radioBtnPersonalMsg.textSize = 17.5f
            binding.radioBtnSystemMsg.textSize = 15.5f
            currentPageIndex = 1
            reMsgList.getUserMsg(currentType)
        }
    }

    override fun onStart() {
        // Runs only while no adapter has been built, so a later onStart does not reset the tab or
        // reload.
        if (msgAdapter == null) {
            initUserMsgInfo()
        }
        super.onStart()
    }

    private fun initUserMsgInfo() {
        binding.groupUserMsgType.check(binding.radioBtnSystemMsg.id)
        currentPageIndex = 1
        currentType = "1"
        reMsgList.getUserMsg(currentType)
    }

    private fun fillMsgList(msgs: ArrayList<MsgInfo>?) {
        if (msgs != null) {
            if (msgs.any()) {
                if (msgs.size > 1) {
                    // Sorts by id as a number, so ids "3", "12" and "7" end up as 12, 7, 3, newest
                    // first if ids grow over time.
                    msgs.sortByDescending { l -> l.id.toInt() }
                }
            }
        }
        // A new adapter replaces the old one on every full reload, which is what lets the check
        // before appending drop stale pages.
        msgAdapter = UserMsgListAdapter(msgs).apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.setOnLoadMoreListener {
                if (morePage) {
                    currentPageIndex += 1
                    lifecycleScope.launch {
                        val msgData = withContext(Dispatchers.IO) {
                            var result: NetGetUserMsgList? = null
                            runCatching {
                                RetrofitApiCallHelper.call(
                                    apiService.getUserMsgList(
                                        "$currentPageIndex",
                                        "$pageSize",
                                        currentType
                                    )
                                )
                            }.onSuccess {
                                runCatching {
                                    result =
                                        Gson().fromJson(it, NetGetUserMsgList::class.java)
                                    // A ret other than "0" counts as a failure, so the server's
                                    // errinfo is shown and logged, and the page is treated as
                                    // empty.
                                    if (result!!.ret != "0") {
                                        ToastUtils.showShort(result?.errinfo)
                                        L.e(result?.errinfo)
                                        result = null
                                    }
                                }.onFailure {
                                    L.e(it)
                                    result = null
                                }
                            }.onFailure {
                                L.e(it)
                            }
                            return@withContext result
                        }
                        // A page asked for by a list that a tab switch or refresh has since replaced
                        // is dropped.
                        if (msgAdapter !== this@apply) return@launch
                        // A failed or empty fetch leaves msgData null, which sets morePage to
                        // false and ends paging.
                        morePage = msgData?.more == "1"
                        if (msgData?.msgList != null) {
                            msgAdapter!!.addData(msgData.msgList!!.toList())
                            msgAdapter!!.loadMoreModule.loadMoreComplete()
                        } else {
                            msgAdapter!!.loadMoreModule.loadMoreEnd(false)
                        }
                    }
                } else {
                    msgAdapter!!.loadMoreModule.loadMoreEnd(false)
                }
            }
            addChildClickViewIds(R.id.layout_item_msg)
            setOnItemChildClickListener { adapter, _, position ->
                val msg = adapter.getItem(position) as MsgInfo
                // The message is marked read before any navigation.
                reMsgList.submitMsgRead(msg.id)
                // A message whose attachment names a target page_id is handed to
                // attachParametersVM with its title; any other message is serialized to JSON under
                // "msg" for the content screen.
                if (msg.attach?.jumpui?.page_id != null) {
                    attachParametersVM.attachJump(msg.attach.jumpui, msg.title)
                } else {
                    val bundle = Bundle()
                    bundle.putString("msg", GsonUtils.toJson(msg))
                    findNavController().navigate(
                        R.id.action_navigation_user_msg_to_navigation_user_msg_content,
                        bundle
                    )
                }
            }
            binding.userMsgListRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.userMsgListRecyclerView.adapter = this
        }
        // A null list leaves the adapter empty and shows the empty-message layout instead.
        if (msgs == null) {
            msgAdapter?.data?.clear()
            msgAdapter?.setEmptyView(R.layout.layout_msg_empty)
            msgAdapter?.notifyDataSetChanged()
        }
    }

    private fun initObserve() {
        reMsgList.userMsgResult.observe(viewLifecycleOwner) {
            if (it.msgStatus == UserMsgStatus.success) {
                // Only a successful result updates morePage; on failure it keeps its previous
                // value, while the list is still rebuilt from whatever msgList came back.
                morePage = it.msgListInfo?.more == "1"
                fillMsgList(it.msgListInfo?.msgList)
            } else {
                fillMsgList(it.msgListInfo?.msgList)
            }

            if (binding.userMsgListSwipeRefresh.isRefreshing) {
                binding.userMsgListSwipeRefresh.isRefreshing = false
            }
        }
    }
}
