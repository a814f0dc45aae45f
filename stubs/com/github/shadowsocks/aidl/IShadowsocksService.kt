// Stand-in for the shadowsocks service binder interface (in-process here, see Core).
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    /** Ordinal of the service's BaseService.State. */
    val state: Int
}
