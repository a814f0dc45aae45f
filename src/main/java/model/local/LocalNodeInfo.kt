package model.local

import model.bean.GameNodeInfo

/**
 * A node as the node list shows it: its measured delay in ms (-1 when unreachable) and whether it
 * is the node in use. recommended marks the one node the list suggests.
 */
data class LocalNodeInfo(
    val nodeInfo: GameNodeInfo,
    val delay: Int,
    val inUse: Boolean = false
) {
    var recommended = false
}
