/*
 * Loads the VIP month cards and shows them as a horizontally scrolling selectable list. The
 * selected card is sent to userPayVM through setCurrentPay. onViewCreated attaches the
 * vipTypeResult observer, then asks reVipCardList for VIPType.vip cards. A success result reaches
 * fillCardList, which preselects the first card and rebinds the selection on each tap of a card's
 * layout_vip_card_layout view.
 */
package com.game.kkacc.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentVipPayPageBinding
import com.game.kkacc.ui.adapter.VipTypeListAdapter
import model.bean.MonthCardInfo
import model.local.VIPCardResultStatus
import viewmodel.request.VIPType

class VipPageFragment:BaseFragment() {
    private var _binding: FragmentVipPayPageBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVipPayPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        // Requested after initObserver so the result lands in fillCardList.
        reVipCardList.getMonthCardList(VIPType.vip)
    }
    /**
     * An empty list fails at cards.first() with NoSuchElementException.
     */
    private fun fillCardList(cards:ArrayList<MonthCardInfo>){
        val adapter=VipTypeListAdapter(cards)
        // The adapter highlights by card id. Here the first card's id is marked and that card
        // becomes the current pay choice without a tap.
        adapter.setClickPosition(cards.first().id)
        userPayVM.setCurrentPay(cards.first())
        adapter.addChildClickViewIds(R.id.layout_vip_card_layout)
        // getItem(i) is cast to MonthCardInfo, which matches the list the adapter was built from.
        adapter.setOnItemChildClickListener { baseQuickAdapter, _, i ->
            val clickInfo=baseQuickAdapter.getItem(i) as MonthCardInfo
            userPayVM.setCurrentPay(clickInfo)
            adapter.setClickPosition(clickInfo.id)
            // The whole list is rebound so the previously highlighted card drops its highlight.
            adapter.notifyDataSetChanged()
        }
        // Horizontal, non-reversed layout, so cards run left to right in list order.
        binding.fmVipCardPageRecView.layoutManager=LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.fmVipCardPageRecView.adapter=adapter
    }
    private fun initObserver(){
        // The observer uses viewLifecycleOwner, so it stops receiving results once this view is
        // gone.
        reVipCardList.vipTypeResult.observe(viewLifecycleOwner){
            if(it.resultStatus== VIPCardResultStatus.success){
                // Non-success results are ignored; a success without cardListInfo or monthCardList
                // throws from !!.
                fillCardList(it.cardListInfo?.monthCardList!!)
            }
        }
    }
}
