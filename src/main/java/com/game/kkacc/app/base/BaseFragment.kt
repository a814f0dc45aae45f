/*
 * Supplies fragments with view models taken lazily from a Kodein container. Each property
 * delegates to instance<T>(), so its type is looked up in di the first time the property is read,
 * not when the fragment is created, and a type with no binding fails only at that read. Whether
 * two fragments get the same object depends on how that type is bound in the container.
 */
package com.game.kkacc.app.base

import androidx.fragment.app.Fragment

import com.game.kkacc.AppEntry

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import viewmodel.request.AttachParametersViewModel
import viewmodel.request.RequestAdViewModel
import viewmodel.request.RequestAppLetViewModel
import viewmodel.request.RequestBannerViewModel
import viewmodel.request.RequestFeedBackViewModel
import viewmodel.request.RequestGameListViewModel
import viewmodel.request.RequestLoginViewModel
import viewmodel.request.RequestUserInfoViewModel
import viewmodel.request.RequestUserMsgInfoViewModel
import viewmodel.request.RequestVipTypeViewModel
import viewmodel.state.AppDownloadViewModel
import viewmodel.state.AppViewModel
import viewmodel.state.GameAccViewModel
import viewmodel.state.GameAreaViewModel
import viewmodel.state.GameListViewModel
import viewmodel.state.LoginViewModel
import viewmodel.state.UserAgreementViewModel
import viewmodel.state.UserGamesViewModel
import viewmodel.state.UserInfoViewModel
import viewmodel.state.UserPayViewModel

/**
 * Abstract, so screens extend it and use the inherited properties instead of resolving view models
 * themselves.
 */
abstract class BaseFragment: Fragment(), DIAware {
    /**
     * Bindings come from the container reached through AppEntry.instance, not from the host
     * activity, so every subclass resolves against the same source.
     */
    override val di by closestDI(AppEntry.instance)

    /**数据请求*/
    protected val reLoginVM by instance<RequestLoginViewModel>()
    protected val userInfoVM by instance<UserInfoViewModel>()

    /**获取用户信息*/
    val reUserInfoVM by instance<RequestUserInfoViewModel>()

    /**游戏列表   我的游戏  */
    protected val reGameListVM by instance<RequestGameListViewModel>()
    /**
     * Protected properties such as this one are visible only to subclasses, while those without a
     * modifier, such as reUserInfoVM and gameAccVM, are public.
     */
    protected val gameListVM by instance<GameListViewModel>()

    /**我玩过的游戏*/
    val userGamesVM by instance<UserGamesViewModel>()

    /**游戏账号*/
    val gameAccVM by instance<GameAccViewModel>()
    protected val loginVM by instance<LoginViewModel>()

    /**系统消息*/
    protected val reMsgList by instance<RequestUserMsgInfoViewModel>()

    /**vip卡密*/
    protected val reVipCardList by instance<RequestVipTypeViewModel>()

    /**支付数据*/
    protected val userPayVM by instance<UserPayViewModel>()

    /**用户反馈*/
    val reFeedBack by instance<RequestFeedBackViewModel>()

    /**用户协议*/
    protected val userAgreementVM by instance<UserAgreementViewModel>()

    /**跳转数据*/
    protected val gameAreaEntry by instance<GameAreaViewModel>()

    /**banner数据*/
    protected val reBannerVM by instance<RequestBannerViewModel>()

    /**广告数据*/
    protected val reAdVM by instance<RequestAdViewModel>()

    /**下载数据*/
    protected val downloadVM by instance<AppDownloadViewModel>()
    protected val attachParametersVM by instance<AttachParametersViewModel>()

    /**小程序*/
    protected val reAppletVM by instance<RequestAppLetViewModel>()
    /**
     * Resolved as AppViewModel despite its name, and like the rest it is looked up on first read.
     */
    protected val appEntry by instance<AppViewModel>()

}
