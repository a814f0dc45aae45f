/*
 * Builds a screen with a two-page view pager under a scrollable tab bar, a shortcut icon for the
 * first applet in a list, and a message entry whose status comes from the newest user message.
 * onViewCreated sets up the tabs, then the click listeners and observers, and only then asks
 * reMsgList and reAppletVM to load, so both observers exist before any result is requested. The
 * applet observer stores the first item in webAppInfo, which the shortcut's click handler reads
 * later.
 */
package com.game.kkacc.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentGameLibraryBinding
import com.game.kkacc.ui.adapter.BaseFragmentPagerAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment
import com.qmuiteam.qmui.widget.tab.QMUITab
import model.bean.AppletInfo
import utils.DateUtils

class GameLibFragment : BaseFragment() {
    private var _binding: FragmentGameLibraryBinding? = null
    /**
     * Non-null accessor over _binding; it throws if used before onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    /**
     * Outlives the view: initTabsegment fills it only while empty, so a recreated view reuses the
     * same two child fragments instead of adding duplicates.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameLibraryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabsegment()
        initListener()
        initObserver()
        reMsgList.getUserMsg()
        reAppletVM.getAppletList()
    }

    /**
     * Written by the applet observer and read by the shortcut click; while null the click does
     * nothing. An empty list hides the icon but leaves any earlier value here.
     */
    private var webAppInfo: AppletInfo? = null
    private fun initObserver() {
        reAppletVM.appletListInfo.observe(viewLifecycleOwner) {
            // Only the first applet is shown; an empty list sets the shortcut to GONE, so it takes
            // no layout space.
            if (it.any()) {
                webAppInfo = it.first()
                Glide.with(requireContext())
                    .load(webAppInfo?.icon)
                    .placeholder(ResourceUtils.getDrawable(R.drawable.ic_defgame))
                    .into(binding.webApp)
                binding.webApp.visibility = View.VISIBLE
            } else {
                binding.webApp.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        binding.webApp.setOnClickListener {
            // Inside apply, attach and name are fields of the stored AppletInfo; a null attach
            // passes a null jumpui along.
            webAppInfo?.apply {
                attachParametersVM.attachJump(attach?.jumpui, name)
            }
        }
        binding.fmGameLibraryMsg.setOnClickListener {
            findNavController().navigate(R.id.navigation_home_to_navigation_user_msg)
        }
        // Registered here, before onViewCreated calls getUserMsg, so the first result is not
        // missed.
        reMsgList.userMsgResult.observe(viewLifecycleOwner) {
            val msgInfo = it.msgListInfo?.msgList?.firstOrNull()
            msgInfo?.apply {
                // Only the first message is checked: the status turns on when it was created today
                // and its read flag is the string "0". Nothing in this observer sets the status
                // back to false.
                if (TimeUtils.isToday(DateUtils.strToDateLong(create_time)) && read == "0") {
                    binding.fmGameLibraryMsg.setMsgStatus(true)
                }
            }

        }
    }

    private fun initTabsegment() {
        val tabNames = ArrayList<String>().apply {
            add("全部")
            add("精选")
        }
        if (fragments.isEmpty()) fragments.apply {
            add(GameListFragment())
            add(
                GameSortFragment()
            )
        }
        // The pages belong to childFragmentManager, and their order matches tabNames, so index 0
        // is the first tab.
        val mAdapter = BaseFragmentPagerAdapter(childFragmentManager, fragments)
        binding.mViewPager.adapter = mAdapter
        binding.mViewPager.currentItem = 0

        // With no indicator, the selected tab is marked only by its color and larger text.
        binding.gameLibTabs.setIndicator(null)
        val itemHorizontalSpace = QMUIDisplayHelper.dp2px(context, 12)
        binding.gameLibTabs.setItemSpaceInScrollMode(itemHorizontalSpace)
        binding.gameLibTabs.setPadding(itemHorizontalSpace, 0, itemHorizontalSpace, 0)
        binding.gameLibTabs.setMode(QMUIBasicTabSegment.MODE_SCROLLABLE)
        binding.gameLibTabs.setRight(itemHorizontalSpace)
        // setTextSize takes the unselected size first, then the selected one: 16dp normally, 18dp
        // when selected.
        val tabTextSizeSelect = QMUIDisplayHelper.dp2px(context, 18)
        val tabTextSizeUnSelect = QMUIDisplayHelper.dp2px(context, 16)
        val builder = binding.gameLibTabs.tabBuilder()
            .apply {
                skinChangeSelectedWithTintColor(false)
                skinChangeNormalWithTintColor(false)
                setSelectColor(Color.parseColor("#F7B500"))
                setNormalColor(Color.parseColor("#FFFFFF"))
                setTextSize(tabTextSizeUnSelect, tabTextSizeSelect)
                setDynamicChangeIconColor(false)
            }
        val tabs = ArrayList<QMUITab>()
        tabNames.forEach {
            // The one builder is reused and only its text changes, so every tab shares the colors
            // and sizes set above.
            tabs.add(builder.setText(it).build(context))
        }
        tabs.forEach {
            binding.gameLibTabs.addTab(it)
        }
        // false is passed so the tabs added above are kept rather than rebuilt from adapter
        // titles.
        binding.gameLibTabs.setupWithViewPager(
            binding.mViewPager, false
        )
        binding.gameLibTabs.addOnTabSelectedListener(object : QMUIBasicTabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {

            }

            override fun onTabUnselected(index: Int) {
            }

            override fun onTabReselected(index: Int) {
            }

            override fun onDoubleTap(index: Int) {
            }
        })


    }
}
