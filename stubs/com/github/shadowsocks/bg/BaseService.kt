// Stand-in for the shadowsocks background service: only its state set (the state machine is in Core).
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
