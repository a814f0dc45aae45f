package viewmodel.state

import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import utils.PingUtils

// The timers GameAccViewModel schedules once connected.

/** Every 5 min: refreshes the user info, whose observer stops acceleration once VIP has lapsed. */
class CheckUserInfoTask(private val vm: GameAccViewModel) : TimerTask() {
    private val main = Handler(Looper.getMainLooper())

    override fun run() {
        main.post { vm.checkUserInfo() }
    }
}

/** Every 10 s: TCP ping of the node in use into accDelayStr ("--" when unreachable). */
class PingTask(private val vm: GameAccViewModel) : TimerTask() {
    override fun run() {
        vm.accDelayStr = pingCurrentNode(vm)
    }
}

/** Every 1 s: the running time as a clock string; accTime counts the elapsed ms. */
class AccTimeTask(private val vm: GameAccViewModel) : TimerTask() {
    override fun run() {
        vm._accTimeStr.postValue(vm.formatDuring(vm.accTime))
        vm.accTime += 1000
    }
}

internal fun pingCurrentNode(vm: GameAccViewModel): String {
    val node = vm.currentNode ?: return "--"
    val delay = PingUtils.tcping(node.connect_domain, node.connect_port.toInt())
    return if (delay < 0) "--" else delay.toString()
}
