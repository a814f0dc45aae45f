/*
 * Loads the SVIP month cards and shows them in a horizontal list with one card selected, reporting
 * the selection to userPayVM. Control runs from onViewCreated to initObserver, then to
 * getMonthCardList on reVipCardList, whose vipTypeResult emission reaches fillCardList.
 * fillCardList builds the adapter and preselects the first card. Each tap on a card's
 * layout_vip_card_layout view moves the selection and updates userPayVM.
 */
package com.game.kkacc.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.databinding.FragmentSvipPageBinding
import com.game.kkacc.ui.adapter.SVipTypeListAdapter
import model.bean.MonthCardInfo
import model.local.VIPCardResultStatus
import viewmodel.request.VIPType

class SVipPageFragment:BaseFragment() {
    private var _binding: FragmentSvipPageBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSvipPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        // The observer is attached before the request so the returned list reaches fillCardList.
        reVipCardList.getMonthCardList(VIPType.svip)
    }
    /**
     * cards must hold at least one entry; first() throws NoSuchElementException on an empty list.
     */
    private fun fillCardList(cards:ArrayList<MonthCardInfo>){
        val adapter=SVipTypeListAdapter(cards)
        // The first card starts highlighted and is passed to setCurrentPay, so a current pay item
        // exists before the user taps anything.
        adapter.setClickPosition(cards.first().id)
        userPayVM.setCurrentPay(cards.first())
        // Only taps on this child view fire the listener below, not taps elsewhere on the item.
        adapter.addChildClickViewIds(R.id.layout_vip_card_layout)
        // i is the adapter position, so getItem(i) returns the tapped card.
        adapter.setOnItemChildClickListener { baseQuickAdapter, _, i ->
            val clickInfo=baseQuickAdapter.getItem(i) as MonthCardInfo
            userPayVM.setCurrentPay(clickInfo)
            adapter.setClickPosition(clickInfo.id)
            // Redraws every item so the old highlight clears and the new one shows, since the
            // adapter tracks the selection by card id, not position.
            adapter.notifyDataSetChanged()
        }
        binding.fmSvipCardPageRecView.layoutManager=LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        binding.fmSvipCardPageRecView.adapter=adapter
    }
    private fun initObserver(){
        // Bound to viewLifecycleOwner, so the observer is removed when this fragment's view is
        // destroyed.
        reVipCardList.vipTypeResult.observe(viewLifecycleOwner){
            if(it.resultStatus== VIPCardResultStatus.success){
                // Only success results fill the list; a success with a null cardListInfo or
                // monthCardList throws here.
                fillCardList(it.cardListInfo?.monthCardList!!)
            }
        }
    }
}
