package model.local

import model.bean.AttachGameInfo

/**
 * Install progress of the games in games; status is one of InstallStatus.
 */
data class InstallEvent(
    val status: Int,
    val games: List<AttachGameInfo>
)

/**
 * Int constants, so a when over a status need not list every state.
 */
object InstallStatus {
    const val INSTALL_LOADING = 0
    const val INSTALL_IDLE = 1
    const val INSTALL_ERROR = 2
    const val INSTALL_END = 3
}
