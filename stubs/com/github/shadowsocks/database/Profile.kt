// Stand-in for the shadowsocks server profile: the fields the app sets before starting the service.
package com.github.shadowsocks.database

class Profile {
    var id = 0L
    var name: String? = ""
    var host = ""
    var remotePort = 8388
    var password = ""
    var method = "aes-256-gcm"
    var route = "all"
    var remoteDns = "dns.google"
    var proxyApps = false
    var bypass = false
    var udpdns = false
    /** Package names proxied when proxyApps is set, one a line. */
    var individual = ""
    var dirty = false
}
