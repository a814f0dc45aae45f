package model.local

import model.bean.Attach

/**
 * Notice shown in the marquee: type is the notice id, msg its text, jumpInfo where a tap leads.
 */
class NoticeResult {
    var type: String = ""
    var msg: String = ""
    var jumpInfo: Attach? = null
}
