// Stand-in for XUpdate: nothing in the app calls its setup or check (RequestUpdateAppViewModel.updateApp
// offers updates instead), so these are the members those callers name, and the check does nothing.
package com.xuexiang.xupdate

import android.app.Application
import android.content.Context
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.xuexiang.xupdate.proxy.IUpdateParser

object XUpdate {
    @JvmStatic
    fun get(): XUpdate = this

    fun debug(value: Boolean) = this

    fun isWifiOnly(value: Boolean) = this

    fun isGet(value: Boolean) = this

    fun setOnUpdateFailureListener(listener: OnUpdateFailureListener) = this

    fun setIUpdateHttpService(service: IUpdateHttpService) = this

    fun init(application: Application) {}

    @JvmStatic
    fun newBuild(context: Context): UpdateBuilder = UpdateBuilder()
}

class UpdateBuilder internal constructor() {
    fun updateUrl(url: String) = this

    fun updateParser(parser: IUpdateParser) = this

    fun apkCacheDir(dir: String) = this

    fun promptThemeColor(color: Int) = this

    fun promptWidthRatio(ratio: Float) = this

    fun promptButtonTextColor(color: Int) = this

    fun update() {}
}
