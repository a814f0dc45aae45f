// Stand-in for the GDT rewarded video's server-side verification data (user id and custom data).
package com.qq.e.ads.rewardvideo

class ServerSideVerificationOptions private constructor(val userId: String?, val customData: String?) {
    class Builder {
        private var userId: String? = null
        private var customData: String? = null

        fun setUserId(userId: String?) = apply { this.userId = userId }

        fun setCustomData(customData: String?) = apply { this.customData = customData }

        fun build() = ServerSideVerificationOptions(userId, customData)
    }
}
