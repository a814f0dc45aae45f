package viewmodel.state

import com.blankj.utilcode.util.ToastUtils
import com.game.kkacc.app.network.RetrofitApiCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.safframework.log.L
import model.bean.AttachGameInfo
import model.bean.GameInfo
import model.bean.NetAccelerationStatus
import model.bean.NetGetServerList

/**
 * Answer of getServerList during startGameAcc: hands the nodes to accGame, which picks one and
 * starts the service; no nodes or a failed request stop the start.
 */
class ServerListCallback(
    private val vm: GameAccViewModel,
    game: AttachGameInfo,
    private val gameInfo: GameInfo
) : RetrofitApiCallback<JsonObject> {

    override fun onSuccess(t: JsonObject) {
        val rs = Gson().fromJson(t, NetGetServerList::class.java)
        val nodes = rs.nodeListInfo
        if (rs.errcode != "0") {
            ToastUtils.showShort("线路请求失败:${rs.errinfo}")
            vm.stopGameAcc()
        } else if (nodes.isNullOrEmpty()) {
            ToastUtils.showShort("暂无可用线路")
            vm.stopGameAcc()
        } else {
            vm.accGame(nodes, gameInfo)
        }
    }

    override fun onFailed(throwable: Throwable?) {
        L.e("get server list", throwable)
        ToastUtils.showShort("线路请求失败,请检查网络")
        vm.stopGameAcc()
    }
}

/**
 * Answer of the accelerationStatus report; the report changes nothing locally, so it is only logged.
 */
class AccelerationStatusCallback : RetrofitApiCallback<JsonObject> {
    override fun onSuccess(t: JsonObject) {
        val rs = Gson().fromJson(t, NetAccelerationStatus::class.java)
        if (rs.ret != "0") L.w("acceleration status", "${rs.errcode} ${rs.errinfo}")
    }

    override fun onFailed(throwable: Throwable?) {
        L.e("acceleration status", throwable)
    }
}
