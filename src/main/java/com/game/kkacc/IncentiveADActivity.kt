/*
 * Loads and plays a rewarded video ad, then shows a popup naming the reward amount passed in by
 * the caller. onCreate reads the amount, builds the ad with this activity as its listener,
 * attaches server-side verification data with the user's uid, and starts loading. onADLoad plays
 * the ad only if it has not been shown and is still valid. onReward shows the success popup, and
 * closing the ad or any error finishes the activity.
 */
package com.game.kkacc

import android.os.Bundle
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.game.kkacc.app.base.BaseActivity
import com.game.kkacc.databinding.ActivityIncentiveAdBinding
import com.game.kkacc.ui.popup.KCoinPaySuccessPopup
import com.lxj.xpopup.XPopup
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError
import com.safframework.log.L

class IncentiveADActivity : BaseActivity() ,RewardVideoADListener{
    companion object{
        const val POS_ID = "YOUR_REWARD_VIDEO_POS_ID"
    }
    private var _binding: ActivityIncentiveAdBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityIncentiveAdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The caller must put a "rewardMsg" string extra, or the !! throws here.
        rewardMsg = intent.getStringExtra("rewardMsg")!!
        rewardVideoAD = null
        rewardVideoAD = RewardVideoAD(this, POS_ID, this, true)

        rewardVideoAD?.setServerSideVerificationOptions(
            ServerSideVerificationOptions.Builder()
                .setUserId(userInfoVM.userInfo?.uid)
                .setCustomData("1")
                .build()
        );
        rewardVideoAD?.loadAD()
    }
    private lateinit var rewardMsg: String
    private var rewardVideoAD: RewardVideoAD? = null
    override fun onADLoad() {
        // An already shown or expired ad only produces a toast; the activity stays open because no
        // finish() is called on these paths.
        if (rewardVideoAD?.hasShown() == false ) {
            if(rewardVideoAD != null && rewardVideoAD?.isValid == true) {
                rewardVideoAD?.showAD()

            } else {
                Toast.makeText(this, "激励视频广告已过期", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "此条广告已经展示过", Toast.LENGTH_LONG).show();
        }
    }

    override fun onVideoCached() {
        L.i("ad onVideoCached")
    }

    override fun onADShow() {
        L.i("ad on ADShow")
    }

    override fun onADExpose() {
        L.i("ad on ADExpose")
    }


    override fun onReward(rest: MutableMap<String, Any>?) {
        if (rest != null) {
            for ((key, value) in rest) {
                L.i("ad onReward key:$key value:$value")
            }
        }
        // The popup is attached to whichever activity is on top rather than to this one, and it is
        // destroyed when dismissed.
        val topActivity = ActivityUtils.getTopActivity()
        XPopup.Builder(topActivity).dismissOnTouchOutside(true).
        hasNavigationBar(false).hasShadowBg(false).
        isDestroyOnDismiss(true).
        atView(topActivity.window.decorView)
            .asCustom(KCoinPaySuccessPopup(topActivity, "已获得${rewardMsg}K币奖励"))
            .show()

    }

    override fun onADClick() { L.i("ad onADClick") }

    override fun onVideoComplete() { L.i("ad onVideoComplete") }

    override fun onADClose() {
        L.i("ad onADClose")
        finish()
    }

    override fun onError(err: AdError?) {
        // On error, only the message is logged before closing; no reward popup is shown.
        L.e(err?.errorMsg)
        finish()
    }

}
