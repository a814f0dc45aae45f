// Stand-in for the logging interceptor's LogProxy (cn.netdiscovery.http.interceptor.log): a log sink by level.
package cn.netdiscovery.http.interceptor.log

interface LogProxy {
    fun e(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun d(tag: String, msg: String)
}
