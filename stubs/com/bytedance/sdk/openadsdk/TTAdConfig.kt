// Stand-in for the Pangle SDK init config.
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor(val appId: String) {
    class Builder {
        private var appId = ""

        fun appId(appId: String) = apply { this.appId = appId }

        fun build() = TTAdConfig(appId)
    }
}
