/*
 * Turns a server-supplied jump descriptor into navigation. A game id becomes a deep-link intent. A
 * page id selects one of five actions: joining a QQ group, opening a web page, the ad-exchange
 * screen, the payment screen, or a destination found by resource name. Every screen is opened
 * through gameAccVM.currentActivity, so nothing happens while that is null.
 */
package viewmodel.request

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.blankj.utilcode.util.ResourceUtils
import com.game.kkacc.MainActivity
import com.game.kkacc.R
import com.safframework.log.L

import model.bean.AttachGameInfo
import model.bean.AttachJumpInfo

import utils.CacheUtil
import utils.SettingUtil

import viewmodel.state.BaseViewModel

class AttachParametersViewModel : BaseViewModel() {
    fun gameDetailsJump(game: AttachGameInfo) {
        val intent = Intent("android.intent.action.VIEW", Uri.parse("kkapp://android/gamedetails?gameId=${game.id}"))
        gameAccVM.currentActivity?.startActivity(intent)
    }

    fun attachJump(attach: AttachJumpInfo?, title: String?) {
        try {
            // A null attach makes page_id null, so it falls through to the else branch.
            when (attach?.page_id) {
                "qq_group" -> {
                    val key = attach?.arguments?.group_key
                    if (key != null && key.length > 0) {
                        SettingUtil.joinQQGroup(key)
                    } else {
                        L.w("banner jump argument is null")
                    }
                }

                "webpage" -> {
                    var url = attach?.arguments?.url
                    if (url != null && url.length > 0) {
                        if (attach?.carry_token == "1") {
                            // When checkLogin returns false, the whole jump is dropped before any
                            // url is built or opened.
                            if (!userInfoVM.checkLogin()) {
                                return
                            }
                            // A url with no '?' gains '?code=' plus the token, and one that
                            // already holds a '?' gains '&code=' instead.
                            url += (if ("?" in url) "&" else "?") + "code=${CacheUtil.token}"
                        }
                        L.d("banner jump url $url")

                        val bundle = Bundle().apply {
                            putString("url", url)
                            // The title is put only when it is non-empty, so otherwise the
                            // destination finds no title key at all.
                            if (!title.isNullOrEmpty()) {
                                putString("title", title)
                            }
                        }

                        gameAccVM.currentActivity?.navController(R.id.navigation_jump_web, bundle)
                    }
                }

                "ad" -> {
                    gameAccVM.currentActivity?.navController(R.id.navigation_ad_exchange_time)
                }

                "recharge" -> {
                    gameAccVM.currentActivity?.navController(R.id.navigation_user_pay)
                }

                else -> {
                    // Any other page id is treated as the name of a navigation destination id
                    val id = attach?.page_id
                    // A positive id means the page id matched a resource name, and that id is the
                    // destination; zero or less is logged and ignored.
                    if (ResourceUtils.getIdByName(id) > 0) {
                        gameAccVM.currentActivity?.navController(ResourceUtils.getIdByName(id))
                    } else {
                        L.w("banner jump page id not found")
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception raised while routing is logged and swallowed, so callers never see it.
            L.e(e)
        }
    }
}
