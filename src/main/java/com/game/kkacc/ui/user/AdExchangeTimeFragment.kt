/*
 * Shows daily rewarded-video progress, the K-coin balance, the membership expiry and a list of
 * K-coin exchange offers. onResume asks reAdVM and reUserInfoVM to reload, and initObserve renders
 * whatever their LiveData deliver. The play button opens IncentiveADActivity. An offer's exchange
 * button posts an ExchangeRequestBody through apiService and, on success, reloads the offers and
 * the user info. Both actions check login first.
 */
package com.game.kkacc.ui.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.IncentiveADActivity
import com.game.kkacc.R
import com.game.kkacc.app.base.BaseFragment
import com.game.kkacc.app.network.RetrofitApiCallHelper
import com.game.kkacc.app.network.RetrofitApiCallback
import com.game.kkacc.app.network.apiService
import com.game.kkacc.databinding.FragmentAdExchangeTimeBinding
import com.game.kkacc.ui.adapter.KcoinExchangeAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L
import model.bean.ExchangeRequestBody
import model.bean.KcoinExchangeInfo
import model.bean.NetExchangeTimes

/**
 * Watch a rewarded video for K-coin, and exchange K-coin for acceleration time.
 */
class AdExchangeTimeFragment : BaseFragment() {
    private var _binding: FragmentAdExchangeTimeBinding? = null
    private val binding
        get() = _binding!!
    /**
     * Starts with an empty list and is filled by setList when kcoinExchangeList delivers.
     */
    private val adapter = KcoinExchangeAdapter(arrayListOf())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdExchangeTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTopBar.setTitle("看视频领时长")
        binding.mTopBar.addLeftImageButton(R.drawable.ic_back, 0).setOnClickListener {
            findNavController().navigateUp()
        }
        binding.adTaskListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.adTaskListRecyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.item_btn_exchange)
        // Only taps on item_btn_exchange reach this listener, as registered just above. The
        // adapter's data entry at that index is the offer to exchange.
        adapter.setOnItemChildClickListener { baseQuickAdapter, _, i ->
            exchange(baseQuickAdapter.data[i] as KcoinExchangeInfo)
        }
        binding.layoutFmtAdJumpPay.setOnClickListener {
            findNavController().navigate(R.id.navigation_user_pay)
        }
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so the counts follow a video just watched.
        reAdVM.getWatchVideoInfo("1")
        reAdVM.getKcoinExchangeList()
        reUserInfoVM.getUserInfo(false)
    }

    private fun initObserve() {
        reAdVM.watchVideoInfo.observe(viewLifecycleOwner) { info ->
            val total = info.total_count.toIntOrNull() ?: 0
            val surplus = info.surplus_count.toIntOrNull() ?: 0
            val watched = total - surplus
            binding.textFmtAdExchangeDes.text = "每看完一个视频奖励${info.reward_kcoin}K币"
            binding.textFmtAdProgressDes.text = "今日已观看 $watched/$total"
            // The total > 0 check keeps a zero total out of the division and leaves the bar at 0.
            binding.barFmAdTaskProgress.progress = if (total > 0) 100f * watched / total else 0f
            // The click listener is replaced on every update, so it always acts on the latest
            // info.
            binding.btnPlayVideo.setOnClickListener {
                if (!userInfoVM.checkLogin()) return@setOnClickListener
                // The server flag can_watch must be "1" and at least one view must remain;
                // otherwise the tap only shows a toast.
                if (info.can_watch != "1" || surplus <= 0) {
                    ToastUtils.showShort("今日观看次数已用完")
                    return@setOnClickListener
                }
                startActivity(Intent(requireContext(), IncentiveADActivity::class.java)
                    .putExtra("rewardMsg", info.reward_kcoin))
            }
        }
        reAdVM.kcoinExchangeList.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
        // Either a login change or fresh user data redraws the balance and expiry from
        // userInfoVM.userInfo.
        userInfoVM.loginStatusCall.observe(viewLifecycleOwner) { showUserInfo() }
        reUserInfoVM.userResult.observe(viewLifecycleOwner) { showUserInfo() }
    }

    private fun showUserInfo() {
        // Without user info, the balance shows 0 and the expiry is blank.
        binding.textFmtAdKcoin.text = "当前K币：${userInfoVM.userInfo?.kcoin ?: "0"}"
        binding.textFmtAdExchangeTime.text = "会员到期：${userInfoVM.userInfo?.expiry_date ?: ""}"
    }

    private fun exchange(item: KcoinExchangeInfo) {
        if (!userInfoVM.checkLogin()) return
        // An offer with no remaining times stops here with a toast and sends no request.
        if (item.surplus_times.toInt() <= 0) {
            ToastUtils.showShort("已领完")
            return
        }
        RetrofitApiCallHelper.call(apiService.exchange(ExchangeRequestBody(item.id)),
            object : RetrofitApiCallback<JsonObject> {
                override fun onSuccess(t: JsonObject) {
                    val resp = Gson().fromJson(t, NetExchangeTimes::class.java)
                    // errcode "0" marks success. Any other code shows the server's errinfo as the
                    // toast.
                    if (resp.errcode == "0") {
                        ToastUtils.showShort("兑换成功")
                        // After a successful exchange, the offers and user info reload, so the
                        // remaining times and the balance refresh.
                        reAdVM.getKcoinExchangeList()
                        reUserInfoVM.getUserInfo(false)
                    } else {
                        ToastUtils.showShort(resp.errinfo)
                    }
                }

                override fun onFailed(throwable: Throwable?) {
                    // A request failure shows a generic toast and logs the throwable.
                    ToastUtils.showShort("兑换失败")
                    L.e("kcoin exchange", throwable)
                }
            })
    }
}
