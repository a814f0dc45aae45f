// Stand-in for VasDolly's ChannelReaderUtil: the APKs built here carry no channel in their signing block.
package com.tencent.vasdolly.helper

import android.content.Context

object ChannelReaderUtil {

    /** No channel block is ever written into these builds, so there is no channel to read. */
    @JvmStatic
    fun getChannel(context: Context): String? = null
}
