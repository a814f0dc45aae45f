/*
 * Bundles an AccStatus with optional msg and AttachGameInfo; only game is immutable.
 */
package viewmodel.state

import model.bean.AttachGameInfo

data class AccCallBackEntity(
    var status: AccStatus,
    var msg: String? = null,
    val game: AttachGameInfo? = null
)
