/*
 * Converts the server's newest-version JSON into the update library's UpdateEntity. It compares
 * the remote version code with the installed one to decide whether an update exists, and a forced
 * update is also marked as not ignorable. Parsing is synchronous, and a null json yields null.
 */
package viewmodel.request

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.listener.IUpdateParseCallback
import com.xuexiang.xupdate.proxy.IUpdateParser

import model.bean.NetGetNewestVersion

class CustomUpdateParser : IUpdateParser {
    /**
     * 解析服务端返回数据
     */
    override fun parseJson(json: String?): UpdateEntity? {
        var versionEntity: UpdateEntity? = null
        if (json != null) {
            val updateInfo: NetGetNewestVersion = Gson().fromJson(json, NetGetNewestVersion::class.java)

            // A missing or blank version_code becomes 0, while a non-numeric one makes toInt throw
            // out of parseJson.
            val versionCode = updateInfo?.versionInfo?.version_code.let { if (!it.isNullOrBlank()) it.toInt() else 0 }
            val size = updateInfo?.versionInfo?.size.let { if (!it.isNullOrBlank()) it.toLong() else 0L }
            // Only a strictly greater code counts, so an equal code or the default 0 reports no
            // update.
            val hasUpdate = versionCode > AppUtils.getAppVersionCode()
            val forceUpdate = updateInfo?.versionInfo?.forced_update == "1"
            val isIgnorable = !forceUpdate
            val updateEntity = UpdateEntity().apply {
                setVersionCode(versionCode)
                // Integer division truncates, e.g. a size of 5000000 becomes 4882.
                setSize(size / 1024)
                setForce(forceUpdate)
                setDownloadUrl(updateInfo?.versionInfo?.download_url)
                setVersionName(updateInfo?.versionInfo?.version)
                setHasUpdate(hasUpdate)
                setIsIgnorable(isIgnorable)
                // Literal backslash-n pairs in the notes become real line breaks.
                setUpdateContent(updateInfo?.versionInfo?.update_notes?.replace("\\n", "\n"))
                setMd5(updateInfo?.versionInfo?.md5)
            }
            versionEntity = updateEntity
        }
        return versionEntity
    }

    /**
     * 异步解析（未实现）
     *
     * @param json     网络请求回来的json字符串
     * @param callback 解析回调接口
     */
    override fun parseJson(json: String?, callback: IUpdateParseCallback?) {
        TODO("Not yet implemented")
    }

    /**
     * 是否为耗时解析工作
     */
    override fun isAsyncParser(): Boolean {
        // Returning false tells the library to use the single-argument parseJson above.
        return false
    }
}
