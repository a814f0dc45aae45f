/*
 * Stores the channel, token, unique id and permission version in the MMKV store "app", reading or
 * writing it on each property access. The token getter returns the in-memory temporary token if
 * set, else an empty string while auditStatus is true, else the stored token.
 */
package utils

import com.tencent.mmkv.MMKV

/**
 * 缓存
 */
object CacheUtil {

    var cacheChannel: String
        get() = MMKV.mmkvWithID("app").decodeString("channel", "")
        set(channel) {
            MMKV.mmkvWithID("app").encode("channel", channel)
        }

    /**
     * 审核状态，为true时token返回空字符串
     */
    var auditStatus = false
        set(value) {
            field = value
        }

    private var tempToken = ""

    /*获取Token*/
    val token: String
        get() {
            // tempToken and auditStatus live only in memory, so they reset on restart while stored
            // values persist.
            if (tempToken.isNotEmpty()) { //临时Token不为空时优先使用
                return tempToken
            }
            return if (auditStatus) "" else MMKV.mmkvWithID("app").decodeString("token", "")
        }

    /*设置临时Token*/
    fun setTempToken(token: String){
        tempToken = token
    }

    /*更新Token*/
    fun setToken(token: String, outSignUp: Boolean = false) {
        if (outSignUp) {
            //退出登录，清掉临时token和审核状态
            tempToken = ""
            // Without these resets, a leftover temporary token would still shadow the newly stored
            // token.
            auditStatus = false
        }
        MMKV.mmkvWithID("app").encode("token", token)
    }

    var uniqueId: String
        get() = MMKV.mmkvWithID("app").decodeString("unquine_id_r", "")
        set(id) {
            MMKV.mmkvWithID("app").encode("unquine_id_r", id)
        }

    /*获取权限版本号*/
    var aclVersion: String
        get() = MMKV.mmkvWithID("app").decodeString("acl_ver", "1.0.0")
        set(ver) {
            MMKV.mmkvWithID("app").encode("acl_ver", ver)
        }
}
