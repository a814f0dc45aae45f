// Stand-in for the GDT ad SDK's global settings: accepted, nothing uses them without an ad network.
package com.qq.e.comm.managers.setting

object GlobalSetting {
    @JvmStatic
    fun setChannel(channel: Int) {}

    @JvmStatic
    fun setEnableMediationTool(enable: Boolean) {}
}
