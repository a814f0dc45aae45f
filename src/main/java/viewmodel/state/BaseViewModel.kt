/*
 * Gives each view model in these files access to the app's Kodein container and to shared view
 * models and request objects taken from it. Each protected property is resolved lazily by
 * instance() on first read, so a missing binding fails at that read, not at construction.
 */
package viewmodel.state

import androidx.lifecycle.ViewModel

import com.game.kkacc.AppEntry

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.android.closestDI

import viewmodel.request.AttachParametersViewModel
import viewmodel.request.RequestAppLetViewModel
import viewmodel.request.RequestLoginViewModel
import viewmodel.request.RequestUserInfoViewModel
import viewmodel.request.RequestUserMsgInfoViewModel
import viewmodel.request.RequestVipTypeViewModel

open class BaseViewModel : ViewModel(), DIAware {
    /**
     * closestDI is given the application entry object, so lookups go to its container rather than
     * to any screen's.
     */
    override val di: DI by closestDI(AppEntry.instance)

    protected val userInfoVM: UserInfoViewModel by instance()

    protected val userGamesInfoVM: UserGamesViewModel by instance()

     protected val gameListVM: GameListViewModel by instance()

    protected val gameAccVM: GameAccViewModel by instance()

    protected val reLogin: RequestLoginViewModel by instance()

    protected val reMsgList: RequestUserMsgInfoViewModel by instance()

    protected val reVipCardList: RequestVipTypeViewModel by instance()

    protected val userPayVM: UserPayViewModel by instance()

    protected val reUserInfo: RequestUserInfoViewModel by instance()

    protected val appEntry: AppViewModel by instance()

    protected val gameAreaEntry: GameAreaViewModel by instance()

    protected val attachParametersVM: AttachParametersViewModel by instance()

    protected val reAppletVM: RequestAppLetViewModel by instance()
}
