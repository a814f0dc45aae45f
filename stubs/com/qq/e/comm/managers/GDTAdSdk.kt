// Stand-in for the GDT ad SDK entry: there is no ad network to register the app id with.
package com.qq.e.comm.managers

import android.content.Context

object GDTAdSdk {
    @JvmStatic
    fun init(context: Context, appId: String) {}
}
