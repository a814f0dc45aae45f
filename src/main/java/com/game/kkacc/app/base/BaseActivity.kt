/*
 * Serves as a shared base for activities: it binds a Kodein container found from the application
 * entry, exposes request and state view models resolved from it, and requests portrait orientation
 * before the platform creates the activity. Subclasses read the view model properties directly and
 * need no extra setup beyond calling super.onCreate.
 */
package com.game.kkacc.app.base

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.game.kkacc.AppEntry
import com.qmuiteam.qmui.arch.QMUIActivity
import com.safframework.log.L
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import viewmodel.request.AttachParametersViewModel
import viewmodel.request.RequestAppLetViewModel
import viewmodel.request.RequestFeedBackViewModel
import viewmodel.request.RequestGameListViewModel
import viewmodel.request.RequestLoginViewModel
import viewmodel.request.RequestUpdateAppViewModel
import viewmodel.request.RequestUserInfoViewModel
import viewmodel.state.AppDownloadViewModel
import viewmodel.state.AppViewModel
import viewmodel.state.GameAccViewModel
import viewmodel.state.GameAreaViewModel
import viewmodel.state.GameListViewModel
import viewmodel.state.UserAgreementViewModel
import viewmodel.state.UserGamesViewModel
import viewmodel.state.UserInfoViewModel
import viewmodel.state.UserPayViewModel

/**
 * @Description: Activity基类
 *
 * 竖屏幕设置,默认竖屏显示.
 *
 */
open class BaseActivity : QMUIActivity(), DIAware {

    /**
     * closestDI looks up the nearest DI container, anchored here on AppEntry.instance, and every
     * view model property below is resolved through it.
     */
    override val di by closestDI(AppEntry.instance)

    /**
     * Each property is a Kodein delegate, so the lookup runs on first read rather than at
     * construction, and a subclass that never touches a view model never looks it up.
     */
    val reLoginVM: RequestLoginViewModel by instance()
    val reUserInfoVM: RequestUserInfoViewModel by instance()
    val reGameListVM: RequestGameListViewModel by instance()
    val gameAccVM: GameAccViewModel by instance()
    val updateAppVM: RequestUpdateAppViewModel by instance()
    val userPay: UserPayViewModel by instance()
    val userInfoVM: UserInfoViewModel by instance()
    val userAgreementVM: UserAgreementViewModel by instance()
    val appEntry: AppViewModel by instance()
    val download: AppDownloadViewModel by instance()
    val gameListVM: GameListViewModel by instance()
    val attachParametersVM: AttachParametersViewModel by instance()
    val gameAreaEntry: GameAreaViewModel by instance()
    val userGamesInfoVM: UserGamesViewModel by instance()
    val reAppletVM: RequestAppLetViewModel by instance()
    val reFeedBack: RequestFeedBackViewModel by instance()


    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 26 the orientation is left unset
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.O) {
            // This runs before super.onCreate, so the request is already set when the base class
            // creates the activity. The check is an exact equality test, so API 25 and API 27 both
            // get portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            L.i("set requestedOrientation  portrait")
        }
        // A subclass overriding onCreate must call super, or this orientation step is skipped.
        super.onCreate(savedInstanceState)
    }
}
